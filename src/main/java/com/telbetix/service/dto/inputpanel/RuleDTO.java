package com.telbetix.service.dto.inputpanel;

import javax.json.bind.annotation.JsonbCreator;
import javax.json.bind.annotation.JsonbProperty;

/**
 * A rule of an input panel: its name, the name of its function and its parameters.
 */
public class RuleDTO {

	private final String name;
	private final String function;
	private final String params;

	@JsonbCreator
	public RuleDTO(@JsonbProperty("name") String name, @JsonbProperty("function") String function, @JsonbProperty("params") String params) {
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
