/*
 * Holds one form message: its gravity, a mode code, the text, and the cell id and row index it
 * refers to.
 */
package com.telbetix.service.dto.form;

public class TelbetixFormMessageDTO {
	
	public enum gravity {
		ERROR, WARN, INFO
	}
	
	public enum mode {
		TN, PN, TM, PM, HH, TS, PS, PT, TT
	}

	/**
	 * The field and the type share a name: Java reads the first word as the nested enum type and
	 * the second as the field.
	 */
	private gravity gravity;
	private mode mode;
	private String message;
	private String cellId;
	/**
	 * Primitive int, so an unset row index reads 0, which looks the same as a real row 0.
	 */
	private int rowIndex;

	public TelbetixFormMessageDTO() {

	}

	public gravity getGravity() {
		return gravity;
	}

	public void setGravity(gravity gravity) {
		this.gravity = gravity;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getCellId() {
		return cellId;
	}

	public void setCellId(String cellId) {
		this.cellId = cellId;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public mode getMode() {
		return mode;
	}

	public void setMode(mode mode) {
		this.mode = mode;
	}

}
