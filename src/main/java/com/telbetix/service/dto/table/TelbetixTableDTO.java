/*
 * Table payload: the type is fixed as "TelbetixTable", with a column list, a row list and an
 * optional popup. Messages come from TelbetixDataStructureDTO.
 */
package com.telbetix.service.dto.table;

import com.telbetix.service.dto.TelbeTixMessageDTO;
import com.telbetix.service.dto.TelbetixDataStructureDTO;
import com.telbetix.service.dto.UIPopupDTO;

import java.util.LinkedList;
import java.util.List;

import javax.json.bind.annotation.JsonbPropertyOrder;

/**
 * JSON-B writes type and messages first, and the other properties after them.
 */
@JsonbPropertyOrder({ "type", "messages" })
public class TelbetixTableDTO
		extends TelbetixDataStructureDTO {

	private static final long serialVersionUID = 1L;

	// A constant with no backing field or setter, so every instance reports the same type.
	@Override
	public String getType() {
		return "TelbetixTable";
	}

	private UIPopupDTO uiPopup;
	
	// Delegates unchanged to the inherited list.
	@Override
	public List<TelbeTixMessageDTO> getMessages() {
		return super.getMessages();
	}	

	// Starts as an empty LinkedList. The getter returns the live list, so callers can append
	// columns in place, and setColumns replaces it outright.
	private List<TelbetixColumnDTO> columns = new LinkedList<>();

	public List<TelbetixColumnDTO> getColumns() {
		return columns;
	}

	public void setColumns(List<TelbetixColumnDTO> columns) {
		this.columns = columns;
	}

	// Also starts as an empty LinkedList. Rows are appended through getRows or swapped with
	// setRows.
	private List<TelbetixRowDTO> rows = new LinkedList<>();

	public List<TelbetixRowDTO> getRows() {
		return rows;
	}

	public void setRows(List<TelbetixRowDTO> rows) {
		this.rows = rows;
	}

	@Override
	public String toString() {
		return "TelbetixTableDTO [columns=" + columns + ", rows=" + rows + ", messages=" + getMessages() + "]";
	}

	public UIPopupDTO getUiPopup() {
		return uiPopup;
	}

	public void setUiPopup(UIPopupDTO uiPopup) {
		this.uiPopup = uiPopup;
	}

}
