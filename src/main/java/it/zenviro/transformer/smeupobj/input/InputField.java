/*
 * Contract for one field of an input panel, held in lists by InputFieldGroup.
 * InputFieldPlaceHolder stores whatever each setter is given, while its subclass
 * InputFieldTelbetixTable reads value and object from a row of a form's table and falls back to
 * the column for settings left null.
 */
package it.zenviro.transformer.smeupobj.input;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.io.Serializable;
import java.util.List;

/**
 * A field of an input panel: its name, its value (the code of its object), the message on it and
 * how it is shown and edited.
 */
public interface InputField extends Serializable {

	String getName();

	void setName(String name);

	/**
	 * For a table-bound field this is read from the cell on each call and is null when the row or
	 * cell is missing.
	 */
	String getValue();

	void setValue(String value);

	String getOldValue();

	void setOldValue(String oldValue);

	TelbeTixMessage getMessage();

	void setMessage(TelbeTixMessage message);

	TelbetixObject getTelbetixObject();

	/**
	 * Both implementations in this package discard the list.
	 */
	void setTelbetixObjectList(List<TelbetixObject> telbetixObjectList);

	Boolean getAutoEnter();

	void setAutoEnter(Boolean autoEnter);

	String getIO();

	void setIO(String io);

	String getComboFun();

	void setComboFun(String comboFun);

	List<TelbetixObject> getComboValues();

	void setComboValues(List<TelbetixObject> comboValues);

	/**
	 * When read from a layout, null if the Cmp attribute is absent or names no known component.
	 */
	GraphComp getGraphComp();

	void setGraphComp(GraphComp graphComp);

	String getExtension();

	void setExtension(String extension);

	String getPfk();

	void setPfk(String pfk);

	String getTfk();

	void setTfk(String tfk);

	String getTip();

	/**
	 * Selects the data row a table-bound field reads; the placeholder ignores it.
	 */
	void setIndex(int index);

	void setInputDataContext(InputDataContext inputDataContext);

	String getUseAs();

	void setUseAs(String useAs);

	String getStyle();

	void setStyle(String style);

	String getGroup();

	void setGroup(String group);

	String getLength();

	void setLength(String length);

	String getFmt();

	void setFmt(String fmt);

	String getAutoEnterOperation();

	String getCol();

	String getCtl();

	String getEscapedValue();

	String getFieldAsColor();

	SpotlightItem getFieldAsSplItem();

	String getFieldClass();

	String getFieldStyle();

	InputDataContext getInputDataContext();

	Boolean getInsertEnabled();

	String getJLSeparator();

	String getLabelIcon();

	String getLabelStyle();

	String getObb();

	Boolean getPopupEnabled();

	String getRangeMax();

	String getRangeMin();

	String getRow();

	String getSfk();

	Boolean getSwitchedDisable();

	/**
	 * Returns a primitive boolean though setTooltip takes a Boolean: the placeholder reads null as
	 * false, while the table-bound field falls back to its column.
	 */
	boolean getTooltip();

	List<UploadedFile> getUploadedFiles();

	boolean isGauge();

	boolean isHasFocus();

	/**
	 * A table-bound field derives this from getIO, so an IO set by a setup overrides the column's.
	 */
	boolean isHidden();

	boolean isInError();

	boolean isKnob();

	boolean isOneButton();

	/**
	 * Tells fields that hold their own value (true) apart from those bound to a table cell
	 * (false).
	 */
	boolean isPlaceHolder();

	boolean isSortInput();

	boolean isTree();

	void setAutoEnterOperation(String autoEnterOperation);

	void setCol(String col);

	void setCtl(String ctl);

	void setFieldAsColor(String fieldAsColor);

	void setFieldAsSplItem(SpotlightItem fieldAsSplItem);

	void setFieldClass(String fieldClass);

	void setFieldStyle(String fieldStyle);

	void setHasFocus(boolean hasFocus);

	void setInsertEnabled(Boolean insertEnabled);

	void setLabelIcon(String labelIcon);

	void setLabelStyle(String labelStyle);

	void setObb(String obb);

	void setPopupEnabled(Boolean popupEnabled);

	void setRangeMax(String rangeMax);

	void setRangeMin(String rangeMin);

	void setRow(String row);

	void setSfk(String sfk);

	void setSwitchedDisable(Boolean switchedDisable);

	void setTooltip(Boolean tooltip);

	void setUploadedFiles(List<UploadedFile> uploadedFiles);
}
