/*
 * Keeps five ordered lists of expression strings, one for each scope. Each list starts empty, so a
 * getter returns null only after a setter has stored null.
 */
package it.zenviro.setup;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * The variable expressions of a reply, by scope: Sch, Ssc, Sec, Loo and Com.
 */
public class TelbetixVariables implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * LinkedList keeps the order in which expressions are added and keeps duplicates.
	 */
	private List<String> schExpressions = new LinkedList<>();
	private List<String> sscExpressions = new LinkedList<>();
	private List<String> secExpressions = new LinkedList<>();
	private List<String> looExpressions = new LinkedList<>();
	private List<String> comExpressions = new LinkedList<>();

	public List<String> getSchExpressions() {
		return schExpressions;
	}

	/**
	 * Replaces the list itself, so later merges add to the caller's list.
	 */
	public void setSchExpressions(List<String> schExpressions) {
		this.schExpressions = schExpressions;
	}

	public List<String> getSscExpressions() {
		return sscExpressions;
	}

	public void setSscExpressions(List<String> sscExpressions) {
		this.sscExpressions = sscExpressions;
	}

	/**
	 * Only Sch and Ssc have setters, so the other three lists change only through these getters.
	 */
	public List<String> getSecExpressions() {
		return secExpressions;
	}

	public List<String> getLooExpressions() {
		return looExpressions;
	}

	public List<String> getComExpressions() {
		return comExpressions;
	}

	/**
	 * @return true when no scope holds an expression
	 */
	public boolean isEmpty() {
		return schExpressions.isEmpty() && sscExpressions.isEmpty() && secExpressions.isEmpty()
				&& looExpressions.isEmpty() && comExpressions.isEmpty();
	}

	/**
	 * Appends the other's expressions to these, scope by scope.
	 */
	public void merge(TelbetixVariables other) {
		// Nothing is removed as duplicate: merging one holding "[V1]=A" into another holding
		// "[V1]=A" leaves two entries. A null argument throws NullPointerException.
		schExpressions.addAll(other.getSchExpressions());
		sscExpressions.addAll(other.getSscExpressions());
		secExpressions.addAll(other.getSecExpressions());
		looExpressions.addAll(other.getLooExpressions());
		comExpressions.addAll(other.getComExpressions());
	}

	@Override
	public String toString() {
		return "TelbetixVariables [sch=" + schExpressions + ", ssc=" + sscExpressions + ", sec=" + secExpressions
				+ ", loo=" + looExpressions + ", com=" + comExpressions + "]";
	}
}
