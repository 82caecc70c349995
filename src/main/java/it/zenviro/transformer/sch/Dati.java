/*
 * Carries the data part of a Sub: a function string, one element, a list of objects and a tree
 * node, all set and read through plain accessors.
 */
package it.zenviro.transformer.sch;

import it.zenviro.transformer.smeupele.TelbetixElement;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder. telbetixObjects and telbetixTreeNode start as empty instances, so their getters return
 * non-null unless a setter stores null. fun and element start null.
 */
public class Dati {

	private String fun;
	
	private TelbetixElement element;
	
	private List<TelbetixObject> telbetixObjects = new ArrayList<TelbetixObject>();
	
	private TelbetixTreeNode telbetixTreeNode = new TelbetixTreeNode();

	public String getFun() {
		return fun;
	}

	public void setFun(String fun) {
		this.fun = fun;
	}

	public TelbetixElement getElement() {
		return element;
	}

	public void setElement(TelbetixElement element) {
		this.element = element;
	}

	/**
	 * Returns the live list, so callers that add to it change this holder.
	 */
	public List<TelbetixObject> getTelbetixObjects() {
		return telbetixObjects;
	}

	public void setTelbetixObjects(List<TelbetixObject> telbetixObjects) {
		this.telbetixObjects = telbetixObjects;
	}

	public TelbetixTreeNode getTelbetixTreeNode() {
		return telbetixTreeNode;
	}

	public void setTelbetixTreeNode(TelbetixTreeNode telbetixTreeNode) {
		this.telbetixTreeNode = telbetixTreeNode;
	}

	@Override
	public String toString() {
		// Relies on each member's own toString; a null fun or element prints as "null".
		return "Dati [fun=" + fun + ", element=" + element + ", telbetixObjects=" + telbetixObjects + ", telbetixTreeNode="
				+ telbetixTreeNode + "]";
	}
	
}
