/*
 * Serializable holder for one section of a Sch, filled through setters; only the sub list has no
 * setter, so subs are added through the list that getSubs returns.
 */
package it.zenviro.transformer.sch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A section of a Sch: its name, type, style class and subs.
 */
public class Sez implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String type;
	private String styleClass;
	/**
	 * Created empty and never reassigned, so it is never null.
	 */
	private List<Sub> subs = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<Sub> getSubs() {
		return subs;
	}

	@Override
	public String toString() {
		return "Sez [name=" + name + ", type=" + type + ", styleClass=" + styleClass + ", subs=" + subs + "]";
	}
}
