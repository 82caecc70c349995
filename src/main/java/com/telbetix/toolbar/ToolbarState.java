package com.telbetix.toolbar;

import java.util.Arrays;
import java.util.Optional;

/**
 * How a component's toolbar is shown.
 */
public enum ToolbarState {
	OPEN, CLOSED;

	/**
	 * @return the state named by the text, in any letter case, or empty when none is
	 */
	public static Optional<ToolbarState> fromStringToState(String state) {
		return Arrays.stream(values()).filter(s -> s.name().equalsIgnoreCase(state)).findFirst();
	}
}
