/*
 * Holds the data of a form result: messages, variables, a TelbetixFormDataDTO, and debug info with
 * its type are kept in fields set through their setters. The FUN, setup, popup, actions and
 * cache-flag accessors keep nothing: their setters drop the value and their getters return null. A
 * caller reading those parts from this type therefore always gets null, whatever was passed in
 * before.
 */
package it.zenviro.transformer.form;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.service.dto.form.TelbetixFormDataDTO;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.BasicTelbetixDataStructure;

import java.util.List;

public class TelbetixFormData extends BasicTelbetixDataStructure{
	public TelbetixFormData() {
	}
	
	/**
	 * Every field starts null, because the constructor fills nothing; each one changes only
	 * through its own setter.
	 */
	private TelbetixVariables variables;
	private List<TelbeTixMessage> messages;
	private TelbetixFormDataDTO telbetixFormDataDTO;
	private String debugInfo;
	private DebugInfoType debugInfoType;
	
	public void setMessages(List<TelbeTixMessage> messages) {
		this.messages = messages;
	}
	
	@Override
	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	@Override
	public void setFun(FUN fun){
		
	}
	
	@Override
	public FUN getFun() {
		return null;
	}
		
	@Override
	public Setup getSetup() {
		return null;
	}
	
	@Override
	public void setSetup(Setup setup) {

	}

	@Override
	public TelbetixVariables getVariables() {
		return variables;
	}

	@Override
	public void setVariables(TelbetixVariables telbetixVariables) {
		this.variables = telbetixVariables;
	}

	@Override
	public UIPopup getUIPopup() {
		return null;
	}

	@Override
	public void setUIPopup(UIPopup uiPopup) {
	}
	
	@Override
	public void setActions(List<Action> actions) {

	}
	
	@Override
	public List<Action> getActions() {
		return null;
	}

	@Override
	public String getDebugInfo() {
		return debugInfo;
	}

	@Override
	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}
	
	@Override
	public DebugInfoType getDebugInfoType() {
		return debugInfoType;
	}

	@Override
	public void setDebugInfoType(DebugInfoType debugInfoType) {
		this.debugInfoType = debugInfoType;		
	}
	
	/**
	 * The cache flag is a Boolean that is always null here, not false, so unboxing it directly
	 * into a boolean throws NullPointerException.
	 */
	@Override
	public Boolean isCacheEnabled() {
		// XXX Mock method
		return null;
	}
	
	@Override
	public void setCacheEnabled(Boolean cacheEnabled) {
		// XXX Mock method
		
	}

	/**
	 * The DTO is stored and returned as the same reference, with no copy and no null check.
	 */
	public TelbetixFormDataDTO getTelbetixFormDataDTO() {
		return telbetixFormDataDTO;
	}

	public void setTelbetixFormDataDTO(TelbetixFormDataDTO telbetixFormDataDTO) {
		this.telbetixFormDataDTO = telbetixFormDataDTO;
	}
}
