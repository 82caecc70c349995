/*
 * Holds one field of a box layout: where its value comes from (a fixed value, the column header
 * text, or a table column) and which widget page renders it. initType picks the page once the
 * graph component, fixed value, column text flag, table and column are set. The is* checks read
 * that page, so they all return false until initType has run. getDefaultValue builds a value that
 * does not depend on any row. getTelbetixObject and getTelbetixObjectFromRow use it first and read
 * the column's data only when it returns null.
 */
package it.zenviro.transformer.box;

import it.zenviro.transformer.layout.LayoutObject;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.input.ExtensionsManager;
import it.zenviro.transformer.smeupobj.input.GraphComp;
import it.zenviro.transformer.table.Cell;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.Row;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.util.TelbetixID;

import java.io.Serializable;
import java.util.List;

public class BoxObject implements Serializable, LayoutObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Page identifiers stored in page; KNOB, GAUGE and CHIPS are set only through a graph
	 * component, never by initFromColumn.
	 */
	private static final String BUTTON = "button";
	private static final String CHECKBOX = "booleanCheckbox";
	private static final String DATE = "date";
	private static final String EDITOR = "editor";
	private static final String GRAPH = "graph";
	private static final String ICON = "icon";
	private static final String IMAGE = "image";
	private static final String KNOB = "knob";
	private static final String GAUGE = "gau";
	private static final String MULTICOMPLETE = "multiComplete";
	private static final String PASSWORD = "password";
	private static final String PROGRESSBAR = "progressBar";
	private static final String RADIO = "radio";
	private static final String TEXT = "text";
	private static final String CHIPS = "chips";

	private String name;
	private TelbetixTable table;
	private Column column;
	private GraphComp graphComp;
	private String fixedValue;
	private String fixedExec;
	private String oggField;
	private String xmlExtension;
	private boolean columnText;
	/**
	 * Null until initType assigns one of the constants above.
	 */
	private String page;

	/**
	 * The order of the checks gives precedence: a column-text flag or a fixed value forces TEXT
	 * even when a graph component is set, and a graph component beats any column metadata. With no
	 * table, the result is TEXT without looking at the column.
	 */
	public void initType() {
		if (hasColumnText() || hasFixedValue()) {
			this.page = TEXT;
		} else if (graphComp != null) {
			initFromGraphComp();
		} else if (this.getTable() == null) {
			this.page = TEXT;
		} else {
			initFromColumn();
		}
	}

	/**
	 * Maps each graph component constant to its page; any constant not listed falls back to TEXT.
	 */
	private void initFromGraphComp() {
		switch (this.graphComp) {
		case AML:
			this.page = MULTICOMPLETE;
			break;
		case BTN:
			this.page = BUTTON;
			break;
		case CAL:
			this.page = DATE;
			break;
		case EDT:
			this.page = EDITOR;
			break;
		case GRA:
			this.page = GRAPH;
			break;
		case CHK:
			this.page = CHECKBOX;
			break;
		case ICO:
			this.page = ICON;
			break;
		case IMG:
			this.page = IMAGE;
			break;
		case KNB:
			this.page = KNOB;
			break;
		case GAU:
			this.page = GAUGE;
			break;
		case PGB:
			this.page = PROGRESSBAR;
			break;
		case PWD:
			this.page = PASSWORD;
			break;
		case RAD:
			this.page = RADIO;
			break;
		case CHI:
			this.page = CHIPS;
			break;
		default:
			this.page = TEXT;
			break;
		}
	}

	/**
	 * A missing column, a column without a defined class, or a hidden column all give TEXT.
	 * Otherwise the first matching test wins, so the order matters: a column whose canonical form
	 * starts with "J4;BTN" is a button even if its object also reports boolean. For example, the
	 * form "D8;..." on a non-boolean object gives DATE.
	 */
	private void initFromColumn() {
		Column c = this.getColumn();
		if (c == null || !c.isTelbetixClassDefined() || c.isHidden()) {
			this.page = TEXT;
		} else {
			String cf = c.getCanonicalForm();
			if (cf.startsWith("J4;BTN")) {
				this.page = BUTTON;
			} else if (c.getColumnObject().isBoolean()) {
				this.page = CHECKBOX;
			} else if (cf.startsWith("D8")) {
				this.page = DATE;
			} else if (c.getColumnObject().isGraph()) {
				this.page = GRAPH;
			} else if (cf.startsWith("J4;ICO")) {
				this.page = ICON;
			} else if (cf.startsWith("J4;IMG")) {
				this.page = IMAGE;
			} else if (c.getColumnObject().isPassword()) {
				this.page = PASSWORD;
			} else if (cf.startsWith("J4;PGB")) {
				this.page = PROGRESSBAR;
			} else if (cf.startsWith("V2;RADIO")) {
				this.page = RADIO;
			} else if (cf.startsWith("JL;")) {
				this.page = MULTICOMPLETE;
			} else {
				this.page = TEXT;
			}
		}
	}

	/**
	 * Returns null when the column-text flag is off and there is no fixed value; callers treat
	 * null as "read the table instead".
	 */
	public TelbetixObject getDefaultValue() {
		TelbetixObject obj = null;
		if (hasColumnText()) {
			if (null != getColumn()) {
				obj = new TelbetixObject(getColumn().getText());
			}
		} else if (getFixedValue() != null) {
			if (getOggField() == null) {
				if (null != getColumn() && !getColumn().getCode().equals("_FIX_")) {
					Column column = getColumn();
					if (column != null) {
						obj = new TelbetixObject(column.getCanonicalForm() + ";" + getFixedValue());
					} else {
						obj = new TelbetixObject("", "", getFixedValue());
					}
				} else {
					obj = new TelbetixObject("", "", getFixedValue());
				}
			} else {
				// With oggField "CNCLI" and fixed value "X", this builds "CN;CLI;X", so oggField
				// needs at least two characters.
				obj = new TelbetixObject(getOggField().substring(0, 2) + ";"
						+ getOggField().substring(2, getOggField().length()) + ";" + getFixedValue());
			}
			// Only fixed values carry an exec; the column-text branch never sets one.
			obj.setExec(getFixedExec());
		}
		return obj;
	}

	public String getFixedExec() {
		return fixedExec;
	}

	public String getFixedValue() {
		return fixedValue;
	}

	public GraphComp getGraphComp() {
		return graphComp;
	}

	public String getOggField() {
		return oggField;
	}

	/**
	 * A rowIndex at or past the number of column values yields null rather than an exception.
	 */
	public TelbetixObject getTelbetixObject(int rowIndex) {
		TelbetixObject obj = getDefaultValue();
		if (obj == null && getColumn() != null) {
			List<TelbetixObject> columnValues = table.getColumnValues(getColumn().getCode());
			if (columnValues.size() > rowIndex) {
				obj = columnValues.get(rowIndex);
			}
		}
		return obj;
	}

    public TelbetixObject getTelbetixObjectFromRow(Row row) {
        TelbetixObject obj = getDefaultValue();
        // A row without a cell for this column's code yields null.
        if (obj == null && row != null && getColumn() != null) {
            Cell cell = row.get(this.getColumn().getCode());
            return cell == null ? null : cell.getTelbetixObject();
        }
        return obj;
    }

    public String getExtAttributeByName(String attribute) {
        return ExtensionsManager.getExtAttributeByName(getExtension(), attribute);
    }

    public String getExtAttributeByName(String comp, String attribute) {
        return ExtensionsManager.getResolvedExtAttributeByName(null, getExtension(), comp, attribute);
    }

	public TelbetixTable getTable() {
		return table;
	}

	public boolean hasColumnText() {
		return columnText;
	}

	public boolean hasFixedValue() {
		return fixedValue != null;
	}

	@Override
	public boolean isProgressBar() {
		return PROGRESSBAR.equals(getPage());
	}

	public boolean isBooleanCheckbox() {
		return CHECKBOX.equals(page);
	}

	public boolean isButton() {
		return BUTTON.equals(this.page);
	}

	public boolean isDate() {
		return DATE.equals(this.page);
	}

	public boolean isGraph() {
		return GRAPH.equals(this.page);
	}

	public boolean isIcon() {
		return ICON.equals(this.page);
	}

	public boolean isImage() {
		return IMAGE.equals(this.page);
	}

	public boolean isKnob() {
		return KNOB.equals(this.page);
	}

	public boolean isMultiComplete() {
		return MULTICOMPLETE.equals(this.page);
	}

	public boolean isPassword() {
		return PASSWORD.equals(this.page);
	}

	public boolean isText() {
		return TEXT.equals(getPage());
	}

	public void setColumnText(boolean columnText) {
		this.columnText = columnText;
	}

	public void setFixedExec(String fixedExec) {
		this.fixedExec = fixedExec;
	}

	public void setFixedValue(String fixedValue) {
		this.fixedValue = fixedValue;
	}

	public void setGraphComp(GraphComp graphComp) {
		this.graphComp = graphComp;
	}

	public void setOggField(String oggField) {
		this.oggField = oggField;
	}

	public void setTable(TelbetixTable table) {
		this.table = table;
	}

	public Column getColumn() {
		return column;
	}

	public void setColumn(Column column) {
		this.column = column;
	}

	/**
	 * Both accessors delegate to the column, so a column must be set before either is called.
	 */
	public String getExtension() {
		return getColumn().getExtension();
	}

	public void setExtension(String extension) {
		getColumn().setExtension(extension);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Encodes compKey and the column code together, then appends "_" and the index, so the same
	 * field gets a distinct ID for each index.
	 */
	public String getSecureID(String compKey, int index) {
        return TelbetixID.encodeId(compKey + getColumn().getCode()) + "_" + index;
	}

	public String getXmlExtension() {
		return xmlExtension;
	}

	public void setXmlExtension(String xmlExtension) {
		this.xmlExtension = xmlExtension;
	}

	public String getPage() {
		return page;
	}

}
