package it.zenviro.transformer.table;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.io.Serializable;

/**
 * A cell of a row: its object and how it is shown.
 */
public class Cell implements Serializable {

	private static final long serialVersionUID = 1L;

	private final TelbetixObject telbetixObject;
	private boolean editable;
	/**
	 * Not serializable, so a serialized cell loses it.
	 */
	private transient CellCmp cellCmp;

	public Cell(TelbetixObject telbetixObject) {
		this.telbetixObject = telbetixObject;
	}

	public TelbetixObject getTelbetixObject() {
		return telbetixObject;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public CellCmp getCellCmp() {
		return cellCmp;
	}

	public void setCellCmp(CellCmp cellCmp) {
		this.cellCmp = cellCmp;
	}
}
