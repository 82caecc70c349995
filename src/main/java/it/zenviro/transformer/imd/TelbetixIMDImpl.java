/*
 * A concrete TelbetixIMD that is filled in two steps. First, XMLToTelbetixIMD creates it and sets
 * the Link URL as its data while it streams the reply. Then FUNToIMDContent sets the messages,
 * setup and variables from the chained readers, and the debug info from the prepared statement.
 * Popup, FUN, actions and the cache flag are not stored: their getters return null and their
 * setters drop the value.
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

public class TelbetixIMDImpl extends BasicTelbetixDataStructure implements TelbetixIMD {

	private static final long serialVersionUID = 1L;
	private String debugInfo;
	private List<TelbeTixMessage> messages;
	private Setup setup;
	private TelbetixVariables variables;
	/**
	 * URL attribute of the last Link element read from the reply; it stays null when the reply has
	 * no Link element.
	 */
	private String data;
	private DebugInfoType debugInfoType;

	// ------------------------------------------
	// GETTER & SETTER
	// ------------------------------------------

	@Override
	public TelbetixVariables getVariables() {
		return variables;
	}

	@Override
	public void setVariables(TelbetixVariables s) {
		this.variables = s;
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
	 * Keeps the caller's list reference, not a copy, so later changes made through that list show
	 * up here.
	 */
	@Override
	public void setMessages(List<TelbeTixMessage> msgs) {
		this.messages = msgs;

	}

	@Override
	public List<TelbeTixMessage> getMessages() {
		return this.messages;
	}

	
	@Override
	public void setData(String data) {
		this.data = data;
	}

	@Override
	public String getData() {
		return this.data;
	}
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

	@Override
	public DebugInfoType getDebugInfoType() {
		return debugInfoType;
	}

	@Override
	public void setDebugInfoType(DebugInfoType debugInfoType) {
		this.debugInfoType = debugInfoType;
	}

	/**
	 * Returns null rather than false, so unboxing the result into a primitive boolean throws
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
