/*
 * Stores the parts of a G53 result in plain fields. XMLToTelbetixG53 creates the object and sets
 * data while parsing; FUNToG53Content then fills messages, setup, variables and debug info. Each
 * getter returns the same reference its setter received, with no copy or check, and each field
 * stays null until set.
 */
package it.zenviro.transformer.g53;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.BasicTelbetixDataStructure;

import java.util.List;

/**
 * G53 result built by XMLToTelbetixG53 and completed by FUNToG53Content. It also stores debug info
 * type, which TelbetixG53 does not declare. FUN, popup, actions and cache flag are not kept: their
 * setters ignore the value and their getters return null.
 */
public class TelbetixG53Impl  extends BasicTelbetixDataStructure implements TelbetixG53 {
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible while fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Filled by FUNToG53Content from the prepared statement's debug info after parsing ends.
	 */
	private String debugInfo;
	private List<TelbeTixMessage> messages;
	private Setup setup;
	private TelbetixVariables variables;
	/**
	 * Stays null when the parsed stream held no Link element.
	 */
	private String data;
	/**
	 * Neither XMLToTelbetixG53 nor FUNToG53Content sets this field, so it stays null unless a
	 * caller sets it.
	 */
	private DebugInfoType debugInfoType;
	
	public TelbetixG53Impl() {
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
	public Setup getSetup() {
		return setup;
	}
	
	@Override
	public void setSetup(Setup setup) {
		this.setup = setup;
		
	}

	@Override
	public String getDebugInfo() {
		return debugInfo;
	}

	@Override
	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}
	
	/**
	 * The list is kept as given, so later changes made by the caller show through getMessages.
	 */
	@Override
	public void setMessages(List<TelbeTixMessage> msgs) {
		messages = msgs;
	}
	
	@Override
	public List<TelbeTixMessage> getMessages() {
		return messages;
	}
	
	public void setData(String data) {
		this.data = data;
	}
	
	public String getData() {
		return data;
	}
	
	@Override
	public UIPopup getUIPopup() {
    return null;
	}

	@Override
	public void setUIPopup(UIPopup uiPopup) {
    
	}
	
	@Override
	public void setFun(FUN fun){
		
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
	
	@Override
	public DebugInfoType getDebugInfoType() {
		return debugInfoType;
	}

	@Override
	public void setDebugInfoType(DebugInfoType debugInfoType) {
		this.debugInfoType = debugInfoType;
	}
	
	/**
	 * The cache flag is always a null Boolean, never false, so callers must test for null before
	 * unboxing.
	 */
	@Override
	public Boolean isCacheEnabled() {
		return null;
	}

	@Override
	public void setCacheEnabled(Boolean cacheEnabled) {
	}
}
