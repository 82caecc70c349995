package com.telbetix.service.dto.table;

import com.telbetix.service.dto.CmpDTO;
import com.telbetix.service.dto.TelbetixObjectDTO;

import java.io.Serializable;

/**
 * One cell of a table row: a field name bound to an object, with optional styling, component and
 * message.
 */
public class OutputFieldDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private TelbetixObjectDTO telbetixObject;
	private String cssClass;
	private CmpDTO fieldCmp;
	private OutputFieldMessageDTO fieldMessage;
	private boolean tooltip;

	/**
	 * Leaves every reference null and tooltip false, so a bean-style reader can build the object
	 * through the setters.
	 */
	public OutputFieldDTO() {

	}

	public OutputFieldDTO(String name, TelbetixObjectDTO telbetixObject) {
		this.name = name;
		this.telbetixObject = telbetixObject;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the telbetixObject
	 */
	public TelbetixObjectDTO getTelbetixObject() {
		return telbetixObject;
	}

	/**
	 * @param telbetixObject
	 *            the telbetixObject to set
	 */
	public void setTelbetixObject(TelbetixObjectDTO telbetixObject) {
		this.telbetixObject = telbetixObject;
	}

	/**
	 * @return the cssClass
	 */
	public String getCssClass() {
		return cssClass;
	}

	/**
	 * @param cssClass
	 *            the cssClass to set
	 */
	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	/**
	 * @return the tooltip
	 */
	public boolean getTooltip() {
		return tooltip;
	}

	/**
	 * @param tooltip
	 *            the tooltip to set
	 */
	public void setTooltip(boolean tooltip) {
		this.tooltip = tooltip;
	}

	/**
	 * Only name and telbetixObject are printed; cssClass, fieldCmp, fieldMessage and tooltip never
	 * appear.
	 */
	@Override
	public String toString() {
		return "OutputFieldDTO [name=" + name + ", telbetixObject="
				+ telbetixObject + "]";
	}

	/**
	 * @return the fieldCmp
	 */
	public CmpDTO getFieldCmp() {
		return fieldCmp;
	}

	/**
	 * @param fieldCmp
	 *            the fieldCmp to set
	 */
	public void setFieldCmp(CmpDTO fieldCmp) {
		this.fieldCmp = fieldCmp;
	}

	/**
	 * @return the fieldMessage
	 */
	public OutputFieldMessageDTO getFieldMessage() {
		return fieldMessage;
	}

	/**
	 * @param fieldMessage
	 *            the fieldMessage to set
	 */
	public void setFieldMessage(OutputFieldMessageDTO fieldMessage) {
		this.fieldMessage = fieldMessage;
	}

}
