/*
 * Holds one dynamism read from XML: its target names, title, triggering event, source, enabled and
 * load flags, exec, and variable expressions. The targets, variables and implicit variables are
 * created empty the first time they are read. Their getters therefore never return null, and
 * additions made through the returned objects persist.
 */
package it.zenviro.transformer.dyn;

import it.zenviro.setup.TelbetixVariables;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Dyn implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_EVENT = "defaultevent";
	private List<String> targets;
	private String title;
	/**
	 * Stays "defaultevent" unless a When attribute overrides it.
	 */
	private String event = DEFAULT_EVENT;
	private String source;
	private String enabled;
	private String load;
	private TelbetixVariables variables;
	private Map<String, String> implicitVariables;
	private String exec;

	public String getEnabled() {
		return enabled;
	}

	public String getEvent() {
		return event;
	}

	public String getExec() {
		return exec;
	}

	public List<String> getTargets() {
		if (null==targets)
			targets=new LinkedList<String>();
		return targets;
	}

	public Map<String, String> getImplicitVariables() {
		if (null == implicitVariables)
			implicitVariables = new HashMap<String, String>();
		return implicitVariables;
	}

	public String getTitle() {
		return title;
	}

	public TelbetixVariables getVariables() {
		if (null == variables)
			variables = new TelbetixVariables();
		return variables;
	}

	public void setExec(String v) {
		exec = v;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	/**
	 * Passing null here makes the next getTargets call create a fresh empty list.
	 */
	public void setTargets(List<String> targets) {
		this.targets = targets;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVariables(TelbetixVariables variables) {
		this.variables = variables;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getLoad() {
		return load;
	}

	public void setLoad(String load) {
		this.load = load;
	}

	/**
	 * Case-insensitive, so "D" and "d" both count; a null load gives false.
	 */
	public boolean isDynamicLoad() {
		return "D".equalsIgnoreCase(getLoad());
	}

	@Override
	public String toString() {
		// Reads the fields directly, so collections that were never read print as null.
		return "Dyn [targets=" + targets + ", title=" + title + ", event=" + event + ", source=" + source
				+ ", enabled=" + enabled + ", variables=" + variables + ", implicitVariables=" + implicitVariables
				+ ", exec=" + exec + ", load=" + load + "]";
	}

}
