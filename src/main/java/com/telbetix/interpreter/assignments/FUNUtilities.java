package com.telbetix.interpreter.assignments;

/**
 * Helpers on FUN texts.
 */
public class FUNUtilities {

	private static final String SS_GROUP = "SS";

	/** Attributes of the SS group whose name starts so concern only the web UI. */
	private static final String WEBUP_PREFIX = "webup";

	private FUNUtilities() {
	}

	/**
	 * @return the FUN text with the web UI attributes dropped from its SS(...) group
	 */
	public static String removeWebupattributesFromSS(String fun) {
		AssignmentList groups = AssigmentExecutor.compile(fun);
		VariableAssignment ss = groups.getAssignment(SS_GROUP);
		if (ss == null || ss.getVariableValue() == null) {
			return fun;
		}
		AssignmentList attributes = AssigmentExecutor.compile(ss.getVariableValue().getValue());
		attributes.getAssignments().removeIf(a -> a.getVariableName().getValue().toLowerCase().startsWith(WEBUP_PREFIX));
		int index = groups.getAssignments().indexOf(ss);
		groups.getAssignments().set(index, new VariableAssignment(SS_GROUP, attributes.toString()));
		return groups.toString();
	}
}
