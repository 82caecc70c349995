/*
 * Packs the answer to an input panel call: a setup part, an update part, a plain update string,
 * the list of input fields, a table and a debug info type, on top of the inherited messages and
 * actions. The type name is fixed, and JSON-B writes type, messages and actions before the other
 * properties. Fields other than the inherited lists start null, except the input field list.
 */
package com.telbetix.service.dto.inputpanel;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.service.dto.TelbeTixActionDTO;
import com.telbetix.service.dto.TelbeTixMessageDTO;
import com.telbetix.service.dto.TelbetixDataStructureDTO;
import com.telbetix.service.dto.inp.InputFieldDTO;
import com.telbetix.service.dto.table.TelbetixTableDTO;

import java.util.LinkedList;
import java.util.List;

import javax.json.bind.annotation.JsonbPropertyOrder;

@JsonbPropertyOrder(value = { "type", "messages", "actions" })
public class InputPanelResponseDTO extends TelbetixDataStructureDTO {

	private static final long serialVersionUID = 1L;
	
	
	@Override
	public String getType() {
		return "InputPanelResponse";
	}
	
	// Returns the parent's list as it is; this class keeps no copy of its own.
	@Override
	public List<TelbeTixMessageDTO> getMessages() {
		return super.getMessages();
	}
	
	@Override
	public List<TelbeTixActionDTO> getActions() {
		return super.getActions();
	}
	
	
	private InputPanelSetupResponseDTO setupResponse;

	private InputPanelUpdateResponseDTO updateResponse;

	private String update;

	// Starts as an empty LinkedList so callers can add fields without calling a setter first;
	// setInputFields replaces the list and also accepts null.
	private List<InputFieldDTO> inputFields = new LinkedList<>();

	private TelbetixTableDTO table;

	// Null until set, in which case toString prints "debugInfoType=null".
	private DebugInfoType debugInfoType;

	
	public List<InputFieldDTO> getInputFields() {
		return inputFields;
	}

	public void setInputFields(List<InputFieldDTO> inputFields) {
		this.inputFields = inputFields;
	}

	
	public String getUpdate() {
		return update;
	}

	public void setUpdate(String update) {
		this.update = update;
	}

	public InputPanelSetupResponseDTO getSetupResponse() {
		return setupResponse;
	}

	public void setSetupResponse(InputPanelSetupResponseDTO setupResponse) {
		this.setupResponse = setupResponse;
	}

	public InputPanelUpdateResponseDTO getUpdateResponse() {
		return updateResponse;
	}

	public void setUpdateResponse(InputPanelUpdateResponseDTO updateResponse) {
		this.updateResponse = updateResponse;
	}

	public TelbetixTableDTO getTable() {
		return table;
	}

	public void setTable(TelbetixTableDTO table) {
		this.table = table;
	}

	public DebugInfoType getDebugInfoType() {
		return debugInfoType;
	}

	public void setDebugInfoType(DebugInfoType debugInfoType) {
		this.debugInfoType = debugInfoType;
	}

	// Reads messages and actions through their getters, so it prints the inherited lists together
	// with this class's own fields.
	@Override
	public String toString() {
		return "InputPanelResponseDTO [setupResponse=" + setupResponse + ", updateResponse="
				+ updateResponse + ", update=" + update + ", inputFields=" + inputFields
				+ ", debugInfoType=" + debugInfoType 
				+ ", table=" + table
				+ ", messages=" + getMessages()
				+ ", actions=" + getActions()
				+ "]";
	}

}
