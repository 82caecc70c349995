package com.telbetix.service.dto.inputpanel;

/**
 * A rule of an input panel: its name, the name of its function and its parameters.
 */
public class RuleDTO {

	private final String name;
	private final String function;
	private final String params;

	public RuleDTO(String name, String function, String params) {
		this.name = name;
		this.function = function;
		this.params = params;
	}

	public String getName() {
		return name;
	}

	public String getFunction() {
		return function;
	}

	public String getParams() {
		return params;
	}
}
