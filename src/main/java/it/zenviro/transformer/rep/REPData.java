/*
 * Holds the messages, setup and variables of a report conversion in its own fields, while each
 * other accessor required by the base type keeps nothing and its getter returns null.
 */
package it.zenviro.transformer.rep;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.BasicTelbetixDataStructure;

import java.util.List;

public class REPData extends BasicTelbetixDataStructure {

	private static final long serialVersionUID = 1L;

	/**
	 * These three fields start null until their setters run, and each setter stores the given
	 * reference as is.
	 */
	private List<TelbeTixMessage> messages;

	private Setup setup;

	private TelbetixVariables variables;

	/**
	 * @return the setup
	 */
	public Setup getSetup() {
		return setup;
	}

	/**
	 * @param setup the setup to set
	 */
	public void setSetup(Setup setup) {
		this.setup = setup;
	}

	/**
	 * @return the messages
	 */
	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	/**
	 * @param msgs the messages to set
	 */
	public void setMessages(List<TelbeTixMessage> msgs) {
		this.messages = msgs;
	}

	public TelbetixVariables getVariables() {
		return variables;
	}

	public void setVariables(TelbetixVariables telbetixVariables) {
		this.variables = telbetixVariables;
	}

	/**
	 * From here down every setter discards its argument, so debug info and its type are lost here,
	 * whereas TelbetixREPImpl keeps both.
	 */
	@Override
	public UIPopup getUIPopup() {
		return null;
	}

	@Override
	public void setUIPopup(UIPopup uiPopup) {
	}

	@Override
	public void setFun(FUN fun) {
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
	 * Returns a null Boolean, so unboxing it in a condition throws NullPointerException.
	 */
	@Override
	public Boolean isCacheEnabled() {
		return null;
	}

	@Override
	public void setCacheEnabled(Boolean cacheEnabled) {
		
	}
}
