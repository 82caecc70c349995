/*
 * One table row: output fields in a map keyed by string, plus an optional unselectable flag.
 */
package com.telbetix.service.dto.table;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TelbetixRowDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts as an empty HashMap, so getFields is non-null unless setFields(null) is called.
	 * HashMap iteration does not keep insertion order.
	 */
	private Map<String, OutputFieldDTO> fields = new HashMap<>();

	public Map<String, OutputFieldDTO> getFields() {
		return fields;
	}

	public void setFields(Map<String, OutputFieldDTO> fields) {
		this.fields = fields;
	}
	
	@Override
	public String toString() {
		return "TelbetixRowDTO [fields=" + fields + "]";
	}

	/**
	 * Left null until set, and the getter returns that null as it is.
	 */
	private Boolean unselectable;

	public Boolean getUnselectable() {
		return unselectable;
	}

	public void setUnselectable(Boolean unselectable) {
		this.unselectable = unselectable;
	}

}
