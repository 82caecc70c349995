package com.telbetix.interpreter.assignments;

import com.telbetix.telbetix.connector.fun.FUN;

/**
 * Reads assignment texts: a sequence of {@code NAME(value)} or bare {@code NAME}, apart or parted by
 * whitespace, where a value runs to the parenthesis that balances its opening one.
 */
public class AssigmentExecutor {

	private static final String PARAMETERS_GROUP = "P";

	private AssigmentExecutor() {
	}

	/**
	 * @throws IllegalArgumentException for a value without a name or unbalanced parentheses
	 */
	public static AssignmentList compile(String text) {
		AssignmentList list = new AssignmentList();
		int pos = 0;
		int length = text.length();
		while (pos < length) {
			if (Character.isWhitespace(text.charAt(pos))) {
				pos++;
				continue;
			}
			int start = pos;
			while (pos < length && text.charAt(pos) != '(' && text.charAt(pos) != ')'
					&& !Character.isWhitespace(text.charAt(pos))) {
				pos++;
			}
			String name = text.substring(start, pos);
			if (name.isEmpty()) {
				throw new IllegalArgumentException("A name expected at " + pos + " in: " + text);
			}
			String value = null;
			if (pos < length && text.charAt(pos) == '(') {
				int depth = 0;
				int open = pos;
				do {
					if (pos == length) {
						throw new IllegalArgumentException("Unbalanced parentheses in: " + text);
					}
					char c = text.charAt(pos++);
					depth += c == '(' ? 1 : c == ')' ? -1 : 0;
				} while (depth > 0);
				value = text.substring(open + 1, pos - 1);
			}
			list.getAssignments().add(new VariableAssignment(name, value));
		}
		return list;
	}

	/**
	 * @return the value of the named parameter in the P(...) group of the FUN, null when absent
	 */
	public static String getParamValue(FUN fun, String name) {
		VariableAssignment parameters = compile(fun.toString()).getAssignment(PARAMETERS_GROUP);
		if (parameters == null || parameters.getVariableValue() == null) {
			return null;
		}
		VariableAssignment parameter = compile(parameters.getVariableValue().getValue()).getAssignment(name);
		return parameter == null || parameter.getVariableValue() == null ? null : parameter.getVariableValue().getValue();
	}
}
