/*
 * Keeps each field property in its own member and returns it unchanged, with no checks or derived
 * values. The exceptions are getTooltip, which reads an unset tooltip as false, isPlaceHolder,
 * which is always true, and the index, context and object-list setters, which do nothing.
 * InputFieldTelbetixTable overrides value and object to use a table cell and treats the members
 * stored here as overrides of its column's settings.
 */
package it.zenviro.transformer.smeupobj.input;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.List;

/**
 * A field that holds what it is given, such as the values of an update reply, the settings of a
 * setup reply or a field rebuilt from its DTO. Its subclass InputFieldTelbetixTable reads its
 * value and object from a cell of a form's table instead.
 */
public class InputFieldPlaceHolder extends AbstractInputField {

	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * InputFieldTelbetixTable bypasses this member: its getValue and setValue go to the cell.
	 */
	private String value;
	private String oldValue;
	private TelbeTixMessage message;
	/**
	 * The subclass reads its object from the cell, so an object set here is not returned there.
	 */
	private TelbetixObject telbetixObject;
	private Boolean autoEnter;
	/**
	 * In the subclass a null here lets the column's value show through; this holds for io,
	 * graphComp, extension, pfk, tfk, sfk, tip, length and group.
	 */
	private String io;
	private String comboFun;
	/**
	 * Kept as given, not copied, so later changes to the caller's list show here.
	 */
	private List<TelbetixObject> comboValues;
	private GraphComp graphComp;
	private String extension;
	private String pfk;
	private String tfk;
	private String sfk;
	private String tip;
	private String useAs;
	private String style;
	private String group;
	private String length;
	private String fmt;
	/**
	 * The subclass keeps its own tooltip member, so this one serves only the placeholder.
	 */
	private Boolean tooltip;

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String getOldValue() {
		return oldValue;
	}

	@Override
	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	@Override
	public TelbeTixMessage getMessage() {
		return message;
	}

	@Override
	public void setMessage(TelbeTixMessage message) {
		this.message = message;
	}

	@Override
	public TelbetixObject getTelbetixObject() {
		return telbetixObject;
	}

	/**
	 * Not declared by InputField, so callers need this concrete type to set the object.
	 */
	public void setTelbetixObject(TelbetixObject telbetixObject) {
		this.telbetixObject = telbetixObject;
	}

	@Override
	public Boolean getAutoEnter() {
		return autoEnter;
	}

	@Override
	public void setAutoEnter(Boolean autoEnter) {
		this.autoEnter = autoEnter;
	}

	@Override
	public String getIO() {
		return io;
	}

	@Override
	public void setIO(String io) {
		this.io = io;
	}

	@Override
	public String getComboFun() {
		return comboFun;
	}

	@Override
	public void setComboFun(String comboFun) {
		this.comboFun = comboFun;
	}

	@Override
	public List<TelbetixObject> getComboValues() {
		return comboValues;
	}

	@Override
	public void setComboValues(List<TelbetixObject> comboValues) {
		this.comboValues = comboValues;
	}

	@Override
	public GraphComp getGraphComp() {
		return graphComp;
	}

	@Override
	public void setGraphComp(GraphComp graphComp) {
		this.graphComp = graphComp;
	}

	@Override
	public String getExtension() {
		return extension;
	}

	@Override
	public void setExtension(String extension) {
		this.extension = extension;
	}

	@Override
	public String getPfk() {
		return pfk;
	}

	@Override
	public void setPfk(String pfk) {
		this.pfk = pfk;
	}

	@Override
	public String getTfk() {
		return tfk;
	}

	@Override
	public void setTfk(String tfk) {
		this.tfk = tfk;
	}

	@Override
	public String getSfk() {
		return sfk;
	}

	@Override
	public void setSfk(String sfk) {
		this.sfk = sfk;
	}

	@Override
	public String getTip() {
		return tip;
	}

	/**
	 * Not declared by InputField either; the interface exposes only getTip.
	 */
	public void setTip(String tip) {
		this.tip = tip;
	}

	@Override
	public String getUseAs() {
		return useAs;
	}

	@Override
	public void setUseAs(String useAs) {
		this.useAs = useAs;
	}

	@Override
	public String getStyle() {
		return style;
	}

	@Override
	public void setStyle(String style) {
		this.style = style;
	}

	@Override
	public String getGroup() {
		return group;
	}

	@Override
	public void setGroup(String group) {
		this.group = group;
	}

	@Override
	public String getLength() {
		return length;
	}

	@Override
	public void setLength(String length) {
		this.length = length;
	}

	@Override
	public String getFmt() {
		return fmt;
	}

	@Override
	public void setFmt(String fmt) {
		this.fmt = fmt;
	}

	/**
	 * @return true only when the tooltip was set to true
	 */
	@Override
	public boolean getTooltip() {
		// Comparing with Boolean.TRUE avoids unboxing null: null gives false, FALSE gives false,
		// TRUE gives true.
		return Boolean.TRUE.equals(tooltip);
	}

	@Override
	public void setTooltip(Boolean tooltip) {
		this.tooltip = tooltip;
	}

	@Override
	public boolean isPlaceHolder() {
		// The subclass returns false here.
		return true;
	}

	/**
	 * A placeholder stands for no row.
	 */
	@Override
	public void setIndex(int index) {
	}

	/**
	 * A placeholder keeps no context.
	 */
	@Override
	public void setInputDataContext(InputDataContext inputDataContext) {
	}

	/**
	 * A field keeps no list of matching objects.
	 */
	@Override
	public void setTelbetixObjectList(List<TelbetixObject> telbetixObjectList) {
	}

	/**
	 * Shows only name and value; other settings are left out.
	 */
	@Override
	public String toString() {
		return "InputFieldPlaceHolder [name=" + name + ", value=" + value + "]";
	}
}
