/*
 * Builds a name-to-value map from a template made of pieces separated by '|'. Each piece is
 * compiled as an assignment list, and only pieces that yield exactly one assignment are stored. A
 * null or empty template gives an empty map.
 */
package com.telbetix.toolbar;

import com.telbetix.interpreter.assignments.AssigmentExecutor;
import com.telbetix.interpreter.assignments.AssignmentList;
import com.telbetix.interpreter.assignments.VariableAssignment;

import java.util.HashMap;
import java.util.Map;

public class Toolbars {

	public static Map<String, String> fromToolTemplateToMap(String toolTemplate) {
		Map<String, String> map = new HashMap<String, String>();
		if (toolTemplate != null && !toolTemplate.isEmpty()) {
			// The pipe is escaped because split takes a regex. A template of three pieces gives
			// three compile calls.
			String[] split = toolTemplate.split("\\|");
			for (String string : split) {
				AssignmentList st = AssigmentExecutor.compile(string);
				if (st.getAssignments().size() == 1) {
					VariableAssignment va = st.getAssignments().get(0);
					// A later piece with the same variable name overwrites the earlier value.
					map.put(va.getVariableName().getValue(), va.getVariableValue().getValue());
				}
			}
		}
		return map;
	}

}
