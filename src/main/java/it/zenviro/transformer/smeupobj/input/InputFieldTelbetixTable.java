package it.zenviro.transformer.smeupobj.input;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Cell;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.Row;
import it.zenviro.transformer.table.form.TelbetixFormTable;

/**
 * A field bound to a cell of a form's table: the cell of its column in its row. Its value is the
 * code of the cell's object, read through the form, so a reloaded table is seen at once. What a
 * setup sets overrides what the column says.
 */
public class InputFieldTelbetixTable extends InputFieldPlaceHolder {

	private static final long serialVersionUID = 1L;

	private final TelbetixFormTable form;
	private int index;
	private InputDataContext inputDataContext;
	private Boolean tooltip;

	public InputFieldTelbetixTable(TelbetixFormTable form) {
		this.form = form;
	}

	private Column getColumn() {
		return form.getColumnByName(getName());
	}

	private static <T> T either(T value, T columnValue) {
		return value != null ? value : columnValue;
	}

	/**
	 * @return the object of the field's cell, null when the row or the cell is missing
	 */
	@Override
	public TelbetixObject getTelbetixObject() {
		Row row = form.getDataRow(index);
		Cell cell = row == null ? null : row.get(getName());
		return cell == null ? null : cell.getTelbetixObject();
	}

	@Override
	public String getValue() {
		TelbetixObject object = getTelbetixObject();
		return object == null ? null : object.getCodice();
	}

	@Override
	public void setValue(String value) {
		getTelbetixObject().setCodice(value);
	}

	@Override
	public String getIO() {
		return either(super.getIO(), getColumn().getIO());
	}

	/**
	 * @return true for IO H, G or M
	 */
	@Override
	public boolean isHidden() {
		return "H".equals(getIO()) || "G".equals(getIO()) || "M".equals(getIO());
	}

	@Override
	public GraphComp getGraphComp() {
		return either(super.getGraphComp(), getColumn().getGraphComp());
	}

	@Override
	public String getExtension() {
		return either(super.getExtension(), getColumn().getExtension());
	}

	@Override
	public String getTfk() {
		return either(super.getTfk(), getColumn().getTfk());
	}

	@Override
	public String getPfk() {
		return either(super.getPfk(), getColumn().getPfk());
	}

	@Override
	public String getSfk() {
		return either(super.getSfk(), getColumn().getSfk());
	}

	@Override
	public String getTip() {
		return either(super.getTip(), getColumn().getTip());
	}

	@Override
	public String getLength() {
		return either(super.getLength(), getColumn().getLun());
	}

	@Override
	public String getGroup() {
		return either(super.getGroup(), getColumn().getGrp());
	}

	@Override
	public String getObb() {
		return either(super.getObb(), getColumn().getObb());
	}

	@Override
	public boolean getTooltip() {
		return either(tooltip, getColumn().getTooltip());
	}

	@Override
	public void setTooltip(Boolean tooltip) {
		this.tooltip = tooltip;
	}

	@Override
	public boolean isPlaceHolder() {
		return false;
	}

	@Override
	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public InputDataContext getInputDataContext() {
		return inputDataContext;
	}

	@Override
	public void setInputDataContext(InputDataContext inputDataContext) {
		this.inputDataContext = inputDataContext;
	}

	@Override
	public String toString() {
		return "InputFieldTelbetixTable [name=" + getName() + ", value=" + getValue() + ", index=" + index + "]";
	}
}
