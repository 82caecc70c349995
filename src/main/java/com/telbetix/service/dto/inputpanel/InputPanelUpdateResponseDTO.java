/*
 * Carries the update answer for an input panel: a list of command buttons and a list of fields,
 * both null until set and stored by reference.
 */
package com.telbetix.service.dto.inputpanel;

import com.telbetix.service.dto.btn.InputButtonDTO;
import com.telbetix.service.dto.inp.InputFieldDTO;

import java.util.List;

public class InputPanelUpdateResponseDTO {

	private List<InputButtonDTO> commands;

	private List<InputFieldDTO> fields;

	public List<InputButtonDTO> getCommands() {
		return commands;
	}

	public void setCommands(List<InputButtonDTO> commands) {
		this.commands = commands;
	}

	public List<InputFieldDTO> getFields() {
		return fields;
	}

	public void setFields(List<InputFieldDTO> fields) {
		this.fields = fields;
	}

	/**
	 * Prints fields before commands, the reverse of their declaration order.
	 */
	@Override
	public String toString() {
		return "InputPanelUpdateResponseDTO [fields=" + fields + ", commands=" + commands + "]";
	}

}
