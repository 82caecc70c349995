/*
 * Describes one input field of a panel. It holds the field's name, its current and previous value,
 * an attached message and object, combo settings, a graph component, a position, style and tip
 * data, and several short code strings. It is a plain bean: each getter returns the stored value
 * and each setter replaces it with no checks or copies. JSON-B writes name first and orders the
 * remaining properties by its own default rules.
 */
package com.telbetix.service.dto.inp;

import com.telbetix.service.dto.TelbeTixMessageDTO;
import com.telbetix.service.dto.TelbetixObjectDTO;

import it.zenviro.transformer.smeupobj.input.GraphComp;

import java.io.Serializable;
import java.util.List;

import javax.json.bind.annotation.JsonbPropertyOrder;

@JsonbPropertyOrder(value = { "name" })
public class InputFieldDTO implements Serializable {

	// Java serialization also writes message, telbetixObject, comboValues and graphComp. Each must be
	// serializable at runtime, or writing fails.
	private static final long serialVersionUID = 1L;

	private String name;

	private TelbeTixMessageDTO message;

	private TelbetixObjectDTO telbetixObject;

	// The two values are stored independently, and nothing here copies value into oldValue when
	// value changes.
	private String oldValue;
	private String value;

	// Boxed, so it has three states; unboxing the result of isAutoEnter throws
	// NullPointerException when the value was never set.
	private Boolean autoEnter;

	private String io;

	private String comboFun;

	// The caller's list is stored by reference, so edits made to it later also change this field.
	private List<TelbetixObjectDTO> comboValues;

	private GraphComp graphComp;

	private String extension;

	private String pfk;
	private String tfk;
	private String sfk;

	// Kept as strings, so no numeric range or format is checked here.
	private String row;
	private String col;
	// These protected fields can be read and written directly by subclasses, bypassing the
	// setters.
	protected String fieldStyle;
	protected String fieldClass;
	protected String tip;
	protected Boolean tooltip;
	private String autoEnterOperation;
	protected String obb;
	protected String ctl;
	
 
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	

	public String getOldValue() {
		return oldValue;
	}

	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public TelbeTixMessageDTO getMessage() {
		return message;
	}

	public void setMessage(TelbeTixMessageDTO message) {
		this.message = message;
	}

	

	public TelbetixObjectDTO getTelbetixObject() {
		return telbetixObject;
	}

	public void setTelbetixObject(TelbetixObjectDTO telbetixObject) {
		this.telbetixObject = telbetixObject;
	}

	

	public String getComboFun() {
		return comboFun;
	}

	public void setComboFun(String comboFun) {
		this.comboFun = comboFun;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getIo() {
		return io;
	}

	public void setIo(String io) {
		this.io = io;
	}

	public GraphComp getGraphComp() {
		return graphComp;
	}

	public void setGraphComp(GraphComp graphComp) {
		this.graphComp = graphComp;
	}

	public List<TelbetixObjectDTO> getComboValues() {
		return comboValues;
	}

	public void setComboValues(List<TelbetixObjectDTO> comboValues) {
		this.comboValues = comboValues;
	}

	public Boolean isAutoEnter() {
		return autoEnter;
	}

	public void setAutoEnter(Boolean autoEnter) {
		this.autoEnter = autoEnter;
	}

	public String getPfk() {
		return pfk;
	}

	public void setPfk(String pfk) {
		this.pfk = pfk;
	}

	public String getTfk() {
		return tfk;
	}

	public void setTfk(String tfk) {
		this.tfk = tfk;
	}

	public String getSfk() {
		return sfk;
	}

	public void setSfk(String sfk) {
		this.sfk = sfk;
	}

	// Lists message, name, object, both values, autoEnter, io, the combo data, graphComp,
	// extension and the three fk codes, and calls toString on each nested object. Row, column,
	// style, tip, operation and control fields are not printed.
	@Override
	public String toString() {
		return "InputFieldDTO [message=" + message + ", name=" + name + ", telbetixObject="
				+ telbetixObject + ", oldValue=" + oldValue + ", value=" + value + ", autoEnter=" + autoEnter + ", io="
				+ io + ", comboFun=" + comboFun + ", comboValues=" + comboValues + ", graphComp=" + graphComp
				+ ", extension=" + extension + ", pfk=" + pfk + ", tfk=" + tfk + ", sfk=" + sfk + "]";
	}

	public String getRow() {
		return row;
	}

	public void setRow(String row) {
		this.row = row;
	}

	public String getCol() {
		return col;
	}

	public void setCol(String col) {
		this.col = col;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public Boolean getTooltip() {
		return tooltip;
	}

	// Takes a primitive boolean, so this setter cannot put tooltip back to null; passing a null
	// Boolean throws NullPointerException on unboxing.
	public void setTooltip(boolean tooltip) {
		this.tooltip = tooltip;
	}

	public String getAutoEnterOperation() {
		return autoEnterOperation;
	}

	public void setAutoEnterOperation(String autoEnterOperation) {
		this.autoEnterOperation = autoEnterOperation;
	}
	
	public String getFieldStyle() {
		return fieldStyle;
	}

	public String getFieldClass() {
		return fieldClass;
	}

	public void setFieldStyle(String fieldStyle) {
		this.fieldStyle = fieldStyle;
	}

	public void setFieldClass(String fieldClass) {
		this.fieldClass = fieldClass;
	}

	public String getObb() {
		return obb;
	}

	public void setObb(String obb) {
		this.obb = obb;
	}

	public String getCtl() {
		return ctl;
	}

	public void setCtl(String ctl) {
		this.ctl = ctl;
	}


	

}
