/*
 * Wraps a popup tree whose direct children are buttons or fields identified by a TelbetixObject,
 * along with a list of dynamism objects. Lookups scan only the direct children of the root node,
 * matching by canonical form, and the *NEXT button can be removed or replaced in place. Lookups
 * and button edits dereference the root node, so it must be set first; isEmpty and toString check
 * it for null.
 */
package it.zenviro.loocup.connector.reader;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class UIPopup implements Serializable {
	
	public UIPopup() {
	}

	private static final long serialVersionUID = 1L;
	
	/**
	 * Canonical forms looked up ignoring case by getFilterButton and getNextButton.
	 */
	public static final String FILTER = "J1;KEY;*FILTER";
	public static final String NEXT = "J1;KEY;*NEXT";
	
	private TelbetixTreeNode telbetixTreeNode;	
	
	private List<Object> dynamisms;
	
	
	public void addDynamism(Object dyn) {
		getDynamisms().add(dyn);
	}
	
	/**
	 * A child matches when its canonical form equals the given object's. It also matches when its
	 * codice is empty and its class canonical form equals the given object's class, so a
	 * class-only node acts as a wildcard for every code of that class.
	 */
	public List<TelbetixTreeNode> filterByTelbetixObject(TelbetixObject telbetixObject) {
		return getTelbetixTreeNode().getChildren()
				.stream()
				.filter(c -> telbetixObject.getCanonicalForm().equals(c.getUserObject().getCanonicalForm()) ||
						(c.getUserObject().getCodice().isEmpty() && telbetixObject.getTelbetixClass().getCanonicalForm().equals(
								c.getUserObject().getTelbetixClass().getCanonicalForm())))
				.collect(Collectors.toList());
	}
	
	/**
	 * Same matches as filterByTelbetixObject, plus a third: a child with both codice and parametro
	 * empty matches on tipo alone, compared ignoring case.
	 */
	public List<TelbetixTreeNode> filterByTelbetixType(TelbetixObject telbetixObject) {
		return getTelbetixTreeNode().getChildren()
				.stream()
				.filter(c -> telbetixObject.getCanonicalForm().equals(c.getUserObject().getCanonicalForm()) ||
						(c.getUserObject().getCodice().isEmpty() && telbetixObject.getTelbetixClass().getCanonicalForm().equals(
								c.getUserObject().getTelbetixClass().getCanonicalForm())) ||
						//nodo con solo il tipo valorizzato
						(c.getUserObject().getCodice().isEmpty() && c.getUserObject().getParametro().isEmpty() && telbetixObject.getTipo().equalsIgnoreCase(
								c.getUserObject().getTipo()))
						)
				.collect(Collectors.toList());
	}
	
	/**
	 * Returns the first child whose canonical form matches ignoring case, or null when none does.
	 */
	private TelbetixTreeNode findByCanonicalForm(String canonicalForm) {
	return	getTelbetixTreeNode().getChildren()
				.stream()
				.filter(c -> canonicalForm.equalsIgnoreCase(c.getUserObject().getCanonicalForm()))
				.findFirst().orElse(null);
	}
	
	public Optional<TelbetixTreeNode> findCodVerNode() {
		return	getTelbetixTreeNode().getChildren()
				.stream()
				.filter(c -> "VO;COD_VER".equals(c.getUserObject().getTelbetixClass().getCanonicalForm()))
				.findFirst();
	}

	/**
	 * Created lazily so addDynamism and toString never meet a null list. A list passed to
	 * setDynamisms is used as given.
	 */
	public List<Object> getDynamisms() {
		if(null == dynamisms) {
			dynamisms = new LinkedList<>();
		}
		return dynamisms;
	}

	public TelbetixTreeNode getFilterButton() {
		return findByCanonicalForm(FILTER);
	}

	public TelbetixTreeNode getNextButton() {
		return findByCanonicalForm(NEXT);
	}

	public TelbetixTreeNode getTelbetixTreeNode() {
		return telbetixTreeNode;
	}
	
	public boolean isEmpty() {
		return telbetixTreeNode == null || telbetixTreeNode.getChildren() == null || telbetixTreeNode.getChildren().isEmpty();
	}
	
	/**
	 * Only the first matching child is removed, and a popup without *NEXT is left unchanged.
	 */
	public void removeNextButton() {
		TelbetixTreeNode n = getNextButton();
		if(n != null) {
			telbetixTreeNode.remove(n);
		}	
	}
	
	/**
	 * The new node is appended as the last child, not put at the old button's position.
	 */
	public void replaceNextButton(TelbetixTreeNode newNode) {
		//rimuovo il nodo *NEXT esistente
		removeNextButton();
		//aggiungo il nuovo nodo KEY *NEXT
		telbetixTreeNode.add(newNode);
	}
	
	public void setDynamisms(List<Object> dynamisms) {
		this.dynamisms = dynamisms;
	}
	
	public void setTelbetixTreeNode(TelbetixTreeNode telbetixTreeNode) {
		this.telbetixTreeNode = telbetixTreeNode;
	}

	@Override
	public String toString() {
		return "UIPopup{" +
				"telbetixTreeNode=" + telbetixTreeNode +
				" fun=" + (telbetixTreeNode == null ? null : telbetixTreeNode.getFun()) +
				"; childrenSize=" + (telbetixTreeNode == null ? 0 : telbetixTreeNode.getChildCount()) +
				"; dynamisms=" + getDynamisms() +
				'}';
	}
	
}
