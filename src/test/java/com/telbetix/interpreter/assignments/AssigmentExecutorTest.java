/*
 * Tests that AssigmentExecutor.compile splits name(value) text whose values nest parentheses, and
 * that FUNUtilities drops Webup attributes from the SS group while leaving the other groups alone.
 */
package com.telbetix.interpreter.assignments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class AssigmentExecutorTest {

	@Test
	void valuesRunToTheBalancingParenthesis() {
		// Each value ends at the parenthesis that balances its opening one, so rgb(1,2,3) and a
		// (b) c stay whole; BARE, with no parentheses, gets a null value.
		AssignmentList list = AssigmentExecutor.compile("color(rgb(1,2,3))position(top) S(a (b) c) BARE");
		assertEquals(4, list.getAssignments().size());
		assertEquals("rgb(1,2,3)", list.getAssignment("color").getVariableValue().getValue());
		assertEquals("top", list.getAssignment("position").getVariableValue().getValue());
		assertEquals("a (b) c", list.getAssignment("S").getVariableValue().getValue());
		assertNull(list.getAssignment("BARE").getVariableValue());
		// Lookup by name is case sensitive.
		assertNull(list.getAssignment("Color"));
	}

	@Test
	void malformedTextIsRejected() {
		assertThrows(IllegalArgumentException.class, () -> AssigmentExecutor.compile("A(1 B(2)"));
		// A value with no name before it is rejected too.
		assertThrows(IllegalArgumentException.class, () -> AssigmentExecutor.compile("(1)"));
	}

	@Test
	void webUiAttributesLeaveTheSsGroup() {
		assertEquals("F(EXB;JA_00_01;LIST) SS(Ord(1) Max(2)) ID({c1})",
				FUNUtilities.removeWebupattributesFromSS("F(EXB;JA_00_01;LIST) SS(Ord(1) WebupFocus(Yes) Max(2)) ID({c1})"));
		assertEquals("PING", FUNUtilities.removeWebupattributesFromSS("PING"));
	}
}
