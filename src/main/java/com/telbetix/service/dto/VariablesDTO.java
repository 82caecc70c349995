/*
 * Copies four expression lists from a TelbetixVariables into a serializable DTO and never hands
 * back null. Each getter replaces a null field with a new empty LinkedList the first time it is
 * read. load does nothing for a null source. isEmpty is true only when all four lists are empty.
 */
package com.telbetix.service.dto;

import it.zenviro.setup.TelbetixVariables;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class VariablesDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> sscExpressions = null;
	private List<String> schExpressions = null;
	private List<String> comExpressions = null;
	private List<String> looExpressions = null;
	
	/**
	 * All four lists stay null until they are first read or set.
	 */
	public VariablesDTO() {
		super();
	}
	
	public VariablesDTO(TelbetixVariables var) {
		load(var);
	}
	
	/**
	 * Stores whatever lists the source's getters return, without copying them. Any null list that
	 * comes back is replaced by its getter on first read.
	 */
	public void load(TelbetixVariables var) {
		if(var != null) {
			setSchExpressions(var.getSchExpressions());
			setSscExpressions(var.getSscExpressions());
			setComExpressions(var.getComExpressions());
			setLooExpressions(var.getLooExpressions());
		}
	}

	public List<String> getSchExpressions() {
		if (null == schExpressions) {
			schExpressions = new LinkedList<String>();
		}
		return schExpressions;
	}

	public void setSchExpressions(List<String> schExpressions) {
		this.schExpressions = schExpressions;
	}

	public List<String> getSscExpressions() {
		if (null == sscExpressions) {
			sscExpressions = new LinkedList<String>();
		}
		return sscExpressions;
	}

	public void setSscExpressions(List<String> sscExpressions) {
		this.sscExpressions = sscExpressions;
	}

	public boolean isEmpty() {
		// Reading through the getters creates any missing list as an empty one, so this check also
		// fills in null fields.
		return getSscExpressions().isEmpty() && getSchExpressions().isEmpty() && getComExpressions().isEmpty() && getLooExpressions().isEmpty();
	}

	public List<String> getComExpressions() {
		if (comExpressions == null) {
			comExpressions = new LinkedList<String>();
		}
		return comExpressions;
	}

	public void setComExpressions(List<String> comExpressions) {
		this.comExpressions = comExpressions;
	}

	public List<String> getLooExpressions() {
		if (looExpressions == null) {
			looExpressions = new LinkedList<String>();
		}
		return looExpressions;
	}

	public void setLooExpressions(List<String> looExpressions) {
		this.looExpressions = looExpressions;
	}
}
