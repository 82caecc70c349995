/*
 * Holds the messages, variables and debug info shared by form data. Each field starts null, and
 * each setter stores the reference it is given without checks or copies.
 */
package com.telbetix.service.dto.form;

import com.telbetix.service.dto.DebugInfoDTO;

import java.util.List;

/**
 * Model of data structure returned by Telbetix services
 */
public class TelbetixFormDataStructureDTO {

	/**
	 * With JSON-B defaults, a null list is left out of the output rather than written as null.
	 */
	private List<TelbetixFormMessageDTO> messages;
	private List<TelbetixFormVariableDTO> variables;
	private DebugInfoDTO debugInfo;

	public TelbetixFormDataStructureDTO() {
	}

	public List<TelbetixFormMessageDTO> getMessages() {
		return messages;
	}

	public void setMessages(List<TelbetixFormMessageDTO> messages) {
		this.messages = messages;
	}

	public List<TelbetixFormVariableDTO> getVariables() {
		return variables;
	}

	public void setVariables(List<TelbetixFormVariableDTO> variables) {
		this.variables = variables;
	}

	public DebugInfoDTO getDebugInfo() {
		return debugInfo;
	}

	public void setDebugInfo(DebugInfoDTO debugInfo) {
		this.debugInfo = debugInfo;
	}

}
