/*
 * Holds the messages, setup and variables of a reply as a plain data bean. Every other member
 * inherited from BasicTelbetixDataStructure stores nothing: its setter drops the argument and its
 * getter returns null. Unlike TelbetixIMDImpl, it keeps no debug info, debug info type or link
 * data.
 */
package it.zenviro.transformer.imd;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.BasicTelbetixDataStructure;

import java.util.List;

public class IMDData extends BasicTelbetixDataStructure {

	private static final long serialVersionUID = 1L;

	
	private List<TelbeTixMessage> messages;
	private Setup setup;
	private TelbetixVariables variables;
	
	// ------------------------------------------
    // GETTER & SETTER
    // ------------------------------------------
		
	@Override
	public Setup getSetup() {
		return this.setup;
	}

	@Override
	public void setSetup(Setup setup) {
		this.setup = setup;
	}
	
	@Override
	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	public void setMessages(List<TelbeTixMessage> messages) {
		this.messages = messages;
	}
	
	
	@Override
	public TelbetixVariables getVariables() {
		return variables;
	}

	@Override
	public void setVariables(TelbetixVariables s) {
		this.variables = s;
	}

	/**
	 * Always returns null, because setUIPopup below does not keep its argument, so a popup set on
	 * this object is lost.
	 */
	@Override
	public UIPopup getUIPopup() {
		return null;
	}

	@Override
	public void setUIPopup(UIPopup p) {
		
	}
	
	@Override
	public void setFun(FUN f) {
		
	}
	
	@Override
	public FUN getFun() {
		return null;
	}
	
	@Override
	public void setActions(List<Action> actions) {
		
	}
	
	@Override
	public List<Action> getActions() {
		return null;
	}
	
	/**
	 * Debug info is not kept, so this returns null even after setDebugInfo has been called with a
	 * value.
	 */
	@Override
	public String getDebugInfo() {
		return null;
	}

	@Override
	public void setDebugInfo(String connectorDebugInfo) {
		
	}

	@Override
	public DebugInfoType getDebugInfoType() {
		return null;
	}

	@Override
	public void setDebugInfoType(DebugInfoType debugInfoType) {
		
	}

	/**
	 * Returns a null Boolean, not false, so unboxing the result into a primitive boolean throws
	 * NullPointerException.
	 */
	@Override
	public Boolean isCacheEnabled() {
		return null;
	}

	@Override
	public void setCacheEnabled(Boolean cacheEnabled) {
		
	}

}
