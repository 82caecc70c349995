package com.telbetix.debug;

/**
 * The form of a data structure's debug info.
 */
public enum DebugInfoType {
	/** The structure itself, written as JSON by the gateway. */
	JSON
}
