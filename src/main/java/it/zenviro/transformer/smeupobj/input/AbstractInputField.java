/*
 * Base for input fields that holds the state every field kind shares: focus flag, auto-enter
 * operation, row and column, label and field styling, and the obb and ctl strings, each with a
 * plain getter and setter. Every optional feature (range, insert, popup, uploads, spotlight item,
 * color, tooltip and the knob, gauge or tree kinds) gets a neutral default here: its getter
 * returns null or false and its setter ignores the argument. A subclass that supports one of these
 * features must override both the getter and the setter, because the setter here stores nothing.
 */
package it.zenviro.transformer.smeupobj.input;

import java.util.List;

public abstract class AbstractInputField implements InputField{

	private static final long serialVersionUID = 1L;
	//free parameter to set focus in this field, mapped to a html input form attribute
	protected boolean hasFocus;
	/*the operation to launch after the enter key is hit on this field 
	 * and the modifications in the panel have been sent 
	 * (the input modifications will be sent anyway after hitting the enter key
	 *  as if an enter button was pressed in the same panel.*/
	
	private String autoEnterOperation;
	/**
	 * Row and column stay private and are held as strings, so subclasses reach them only through
	 * the accessors.
	 */
	private String row;
	private String col;
	protected String labelStyle;
	protected String fieldStyle;
	protected String fieldClass;
	protected String obb;	//bitfield
	protected String ctl;	//campo fun ctl, bitfield
	
	
	@Override
	public String getFieldStyle() {
		return fieldStyle;
	}

	@Override
	public String getFieldClass() {
		return fieldClass;
	}

	@Override
	public void setFieldStyle(String fieldStyle) {
		this.fieldStyle = fieldStyle;		
	}

	@Override
	public void setFieldClass(String fieldClass) {
		this.fieldClass = fieldClass;
	}	
	
	/**
	 * A null bound means no range; setRangeMin and setRangeMax below drop their value, so these
	 * getters stay null until a subclass overrides both sides.
	 */
	@Override
	public String getRangeMax() {
		return null;
	}

	@Override
	public String getRangeMin() {
		return null;
	}

	/**
	 * Returns a boxed false, never null, so unboxing by callers cannot fail at this level.
	 */
	@Override
	public Boolean getInsertEnabled() {
		return false;
	}

	@Override
	public Boolean getPopupEnabled() {
		return false;
	}

	@Override
	public boolean isSortInput() {
		return false;
	}

	/**
	 * Does nothing: a value set on a field that does not override this is silently lost, and
	 * getInsertEnabled still answers false.
	 */
	@Override
	public void setInsertEnabled(Boolean insertEnabled) {
	}

	@Override
	public void setPopupEnabled(Boolean popupEnabled) {
	}

	@Override
	public void setRangeMax(String rangeMax) {
	}

	@Override
	public void setRangeMin(String rangeMin) {
	}

	@Override
	public boolean isHidden() {
		return false;
	}

	@Override
	public boolean isPlaceHolder() {
		return false;
	}

	/**
	 * Returns null rather than an empty list, so callers must check for null before iterating.
	 */
	@Override
	public List<UploadedFile> getUploadedFiles() {
		return null;
	}

	@Override
	public void setUploadedFiles(List<UploadedFile> uploadedFiles) {
	}

	@Override
	public Boolean getSwitchedDisable() {
		return false;
	}

	@Override
	public void setSwitchedDisable(Boolean switchedDisable) {
	}

	@Override
	public void setSfk(String sfk) {
	}

	@Override
	public String getSfk() {
		return null;
	}

	@Override
	public boolean isInError() {
		return false;
	}

	@Override
	public String getLabelIcon() {
		return null;
	}

	@Override
	public void setLabelIcon(String labelIcon) {
	}

	@Override
	public String getJLSeparator() {
		return null;
	}

	/**
	 * No escaped form exists at this level; a caller reading the value should expect null unless a
	 * subclass provides one.
	 */
	@Override
	public String getEscapedValue() {
		return null;
	}

	@Override
	public boolean isTree() {
		return false;
	}

	@Override
	public InputDataContext getInputDataContext() {
		return null;
	}
	
	@Override
	public SpotlightItem getFieldAsSplItem() {
		return null;
	}
	
	@Override
	public void setFieldAsSplItem(SpotlightItem fieldAsSplItem) {
	}
	
	@Override
	public String getFieldAsColor() {
		return null;
	}
	
	@Override
	public void setFieldAsColor(String fieldAsColor) {
	}
	
	@Override
	public boolean isKnob() {
		return false;
	}

	@Override
	public boolean isGauge() {
		return false;
	}
	
	@Override
	public boolean isOneButton() {
		return false;
	}
	
	/**
	 * Reads the protected hasFocus field, so a subclass may also set it directly without going
	 * through setHasFocus.
	 */
	@Override
	public boolean isHasFocus() {
		return hasFocus;
	}

	@Override
	public void setHasFocus(boolean hasFocus) {
		this.hasFocus = hasFocus;
	}

	/**
	 * Returns a primitive false while setTooltip takes a Boolean and discards it, so the tooltip
	 * can only be switched on by overriding both methods.
	 */
	@Override
	public boolean getTooltip() {
		return false;
	}

	@Override
	public void setTooltip(Boolean tooltip) {
	}

	/**
	 * autoEnterOperation is private, unlike the other stored settings, so subclasses must go
	 * through this getter and its setter.
	 */
	@Override
	public String getAutoEnterOperation() {
		return autoEnterOperation;
	}

	@Override
	public void setAutoEnterOperation(String autoEnterOperation) {
		this.autoEnterOperation = autoEnterOperation;
	}
	
	@Override
	public String getRow() {
		return row;
	}

	@Override
	public void setRow(String row) {
		this.row = row;
	}

	@Override
	public String getCol() {
		return col;
	}

	@Override
	public void setCol(String col) {
		this.col = col;
	}
	
	@Override
	public String getLabelStyle() {
		return labelStyle;
	}

	@Override
	public void setLabelStyle(String labelStyle) {
		this.labelStyle = labelStyle;
	}

	@Override
	public String getObb() {
		return obb;
	}

	@Override
	public void setObb(String obb) {
		this.obb = obb;
	}

	@Override
	public String getCtl() {
		return ctl;
	}

	@Override
	public void setCtl(String ctl) {
		this.ctl = ctl;
	}
	
}
