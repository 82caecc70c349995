/*
 * Stores each value in its own field and hands back the same reference it was given, so later
 * changes to a passed list show through. Getters return null until their setter is called. The
 * debug info text and its type are kept separately.
 */
package it.zenviro.transformer.svf;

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
 * Holder filled in two steps: XMLToTelbetixSVF sets the data, then FUNToSVFContent adds messages,
 * setup, variables and debug info.
 */
public class TelbetixSVFImpl extends BasicTelbetixDataStructure implements TelbetixSVF {
	private static final long serialVersionUID = 1L;
	/**
	 * Text taken from the prepared statement's getDebugInfo in FUNToSVFContent.transform.
	 */
	private String debugInfo;
	/**
	 * Stored by reference, not copied, as handed over from MessageEventReader.
	 */
	private List<TelbeTixMessage> messages;
	private Setup setup;
	private TelbetixVariables variables;
	/**
	 * Concatenated CDATA text found inside the Contenuto element.
	 */
	private String data;
	/**
	 * Independent of debugInfo: FUNToSVFContent.transform sets only the string, so this stays null
	 * unless set elsewhere.
	 */
	private DebugInfoType debugInfoType;

	@Override
	public TelbetixVariables getVariables() {
		return variables;
	}

	@Override
	public void setVariables(TelbetixVariables variables) {
		this.variables = variables;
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
	public void setMessages(List<TelbeTixMessage> msgs) {
		messages = msgs;
	}

	@Override
	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	@Override
	public void setData(String data) {
		this.data = data;
	}

	@Override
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
	public DebugInfoType getDebugInfoType() {
		return debugInfoType;
	}

	@Override
	public void setDebugInfoType(DebugInfoType debugInfoType) {
		this.debugInfoType = debugInfoType;

	}

	@Override
	public Boolean isCacheEnabled() {
		return null;
	}

	@Override
	public void setCacheEnabled(Boolean cacheEnabled) {

	}

}
