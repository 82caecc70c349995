package it.zenviro.transformer.smeupobj.input;

import java.io.Serializable;

/**
 * A named rule that a panel setup hands to the form: what it does to the fields its parameters
 * name.
 */
public class Rule implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * What a rule does.
	 */
	public enum RuleFunction {
		/** The fields must be filled. */
		REQUIRED,
		/** The fields can't be changed. */
		READONLY,
		/** The fields are not shown. */
		HIDDEN
	}

	private final String name;
	private final RuleFunction function;
	private final String params;

	/**
	 * @param function the name of a {@link RuleFunction}
	 * @throws IllegalArgumentException for an unknown function
	 */
	public Rule(String name, String function, String params) {
		this.name = name;
		this.function = RuleFunction.valueOf(function);
		this.params = params;
	}

	public String getName() {
		return name;
	}

	public RuleFunction getFunction() {
		return function;
	}

	public String getParams() {
		return params;
	}
}
