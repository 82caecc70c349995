package com.telbetix.interpreter.assignments;

import java.util.ArrayList;
import java.util.List;

/**
 * The assignments of a text, in their order.
 */
public class AssignmentList {

	private final List<VariableAssignment> assignments = new ArrayList<>();

	public List<VariableAssignment> getAssignments() {
		return assignments;
	}

	/**
	 * @return the last assignment to the name, matched exactly, or null when there is none
	 */
	public VariableAssignment getAssignment(String name) {
		VariableAssignment found = null;
		for (VariableAssignment assignment : assignments) {
			if (assignment.getVariableName().getValue().equals(name)) {
				found = assignment;
			}
		}
		return found;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (VariableAssignment assignment : assignments) {
			text.append(text.length() == 0 ? "" : " ").append(assignment);
		}
		return text.toString();
	}
}
