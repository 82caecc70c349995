package com.telbetix.interpreter.assignments;

/**
 * One assignment {@code NAME(value)}; a bare {@code NAME} has no value.
 */
public class VariableAssignment {

	private final Token variableName;

	private final Token variableValue;

	public VariableAssignment(String name, String value) {
		this.variableName = new Token(name);
		this.variableValue = value == null ? null : new Token(value);
	}

	public Token getVariableName() {
		return variableName;
	}

	/**
	 * @return the value, null for a bare name
	 */
	public Token getVariableValue() {
		return variableValue;
	}

	@Override
	public String toString() {
		return variableValue == null ? variableName.getValue()
				: variableName.getValue() + "(" + variableValue.getValue() + ")";
	}

	/**
	 * A piece of text of an assignment.
	 */
	public static class Token {

		private final String value;

		public Token(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
