/*
 * Carries a FUN's feedback, its messages and actions, together with the parts that every data
 * structure shares. Unlike RawData it keeps actions and has no data text. The popup and FUN
 * getters always return null, and their setters store nothing.
 */
package it.zenviro.transformer.fbk;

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
 * Feedback of a FUN: messages and actions, with setup, variables and debug info. Popup and FUN are
 * dropped.
 */
public class FBKData extends BasicTelbetixDataStructure {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setMessages is called, and returned as stored.
	 */
	private List<TelbeTixMessage> messages;
	private Setup setup;
	private String debugInfo;
	private TelbetixVariables variables;
	/**
	 * Stored and returned as given, so changes to the caller's list show through here.
	 */
	private List<Action> actions;
	private DebugInfoType debugInfoType;
	/**
	 * Boxed, so null means the reply said nothing about caching.
	 */
	private Boolean cacheEnabled;

	@Override
	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	public void setMessages(List<TelbeTixMessage> messages) {
		this.messages = messages;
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

	@Override
	public TelbetixVariables getVariables() {
		return variables;
	}

	@Override
	public void setVariables(TelbetixVariables variables) {
		this.variables = variables;
	}

	@Override
	public UIPopup getUIPopup() {
		// Null whatever was passed to setUIPopup.
		return null;
	}

	/**
	 * The popup is discarded.
	 */
	@Override
	public void setUIPopup(UIPopup uiPopup) {
	}

	@Override
	public FUN getFun() {
		return null;
	}

	/**
	 * The FUN is discarded, so getFun stays null.
	 */
	@Override
	public void setFun(FUN fun) {
	}

	@Override
	public List<Action> getActions() {
		return actions;
	}

	@Override
	public void setActions(List<Action> actions) {
		this.actions = actions;
	}

	@Override
	public DebugInfoType getDebugInfoType() {
		return debugInfoType;
	}

	@Override
	public void setDebugInfoType(DebugInfoType debugInfoType) {
		this.debugInfoType = debugInfoType;
	}

	@Override
	public Boolean isCacheEnabled() {
		return cacheEnabled;
	}

	@Override
	public void setCacheEnabled(Boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}
}
