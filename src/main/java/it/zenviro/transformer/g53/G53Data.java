/*
 * Holds the messages, setup and variables of a G53 result, each stored as given and null until
 * set. Every other accessor inherited from the base type is a no-op: setters drop the value, and
 * getters return null for FUN, popup, actions, debug info, debug info type and cache flag. Unlike
 * TelbetixG53Impl, it keeps no data string and no debug info.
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

public class G53Data extends BasicTelbetixDataStructure{

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private List<TelbeTixMessage> messages;
	private Setup setup;
	private TelbetixVariables variables;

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
	public Setup getSetup() {
		return setup;
	}
	
	@Override
	public void setSetup(Setup setup) {
		this.setup = setup;

	}

	
	@Override
	public void setActions(List<Action> actions) {

	}
	
	@Override
	public List<Action> getActions() {
		return null;
	}

	/**
	 * Debug info is not stored, so a value passed to setDebugInfo is lost and this getter always
	 * returns null.
	 */
	@Override
	public String getDebugInfo() {
		return null;
	}

	@Override
	public void setDebugInfo(String debugInfo) {
	}
	
	@Override
	public DebugInfoType getDebugInfoType() {
		return null;
	}

	@Override
	public void setDebugInfoType(DebugInfoType debugInfoType) {
	}
	
	/**
	 * The cache flag is always a null Boolean, never false.
	 */
	@Override
	public Boolean isCacheEnabled() {
		return null;
	}

	@Override
	public void setCacheEnabled(Boolean cacheEnabled) {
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
	public void setVariables(TelbetixVariables telbetixVariables) {
		this.variables = telbetixVariables;
	}

	@Override
	public UIPopup getUIPopup() {
		return null;
	}
}
