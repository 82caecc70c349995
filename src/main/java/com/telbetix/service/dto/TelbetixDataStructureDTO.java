/*
 * Holds the four parts shared by every DTO sent to the client as plain properties, with no copying
 * or null checks. Concrete DTOs extend it, and the data-structure converters fill and read these
 * parts through convertCommon and convertCommonBack.
 */
package com.telbetix.service.dto;

import java.util.List;

/**
 * What every data structure sent to the client carries beside its own data: messages, actions,
 * setup and variables.
 */
public abstract class TelbetixDataStructureDTO implements TelbetixDataStructureDTOInterface {

	private static final long serialVersionUID = 1L;

	private List<TelbeTixMessageDTO> messages;
	private List<TelbeTixActionDTO> actions;
	private SetupDTO setup;
	/**
	 * Stays null when the model has no variables or an empty set, since convertCommon only sets it
	 * otherwise.
	 */
	private VariablesDTO variables;

	public List<TelbeTixMessageDTO> getMessages() {
		return messages;
	}

	public void setMessages(List<TelbeTixMessageDTO> messages) {
		this.messages = messages;
	}

	public List<TelbeTixActionDTO> getActions() {
		return actions;
	}

	public void setActions(List<TelbeTixActionDTO> actions) {
		this.actions = actions;
	}

	public SetupDTO getSetup() {
		return setup;
	}

	public void setSetup(SetupDTO setup) {
		this.setup = setup;
	}

	public VariablesDTO getVariables() {
		return variables;
	}

	public void setVariables(VariablesDTO variables) {
		this.variables = variables;
	}
}
