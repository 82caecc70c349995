/*
 * Holds a TelbetixTED as plain fields with no checks, and each setter stores the reference it is
 * given. The popup, FUN, actions and cache-enabled members store nothing: their setters discard
 * the argument and their getters return null.
 */
package it.zenviro.transformer.ted;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.BasicTelbetixDataStructure;

import java.util.List;

public class TelbetixTEDImpl extends BasicTelbetixDataStructure implements TelbetixTED {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Filled by FUNToTED from the prepared statement. It is kept apart from debugInfoType, which
	 * nothing in this class derives from it.
	 */
	private String debugInfo;
	private List<TelbeTixMessage> messages;
	private Setup setup;
	private TelbetixVariables variables;
	/**
	 * Backs both the content and the data accessors, so whichever of setContent or setData runs
	 * last decides the value.
	 */
	private String content;	
	private String description;
	private String library;
	private DebugInfoType debugInfoType;	
	/**
	 * Both flags default to false, and that value is kept by a TED parsed without an Update
	 * attribute on Actions.
	 */
	private boolean update;
	private boolean read;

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
	public void setMessages(List<TelbeTixMessage> messages) {
		this.messages = messages;
	}
	@Override
	public List<TelbeTixMessage> getMessages() {
		return messages;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	public String getContent() {
		return content;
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
	public String getDescription() {
		return description;
	}
	public void setData(String data) {
		this.content = data;
	}

	public String getData() {
		return this.content;
	}
	public String getLibrary() {
		return library;
	}
	public void setLibrary(String library) {
		this.library = library;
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

	@Override
	public void setUpdate(boolean update) {
		this.update = update;		
	}
	public boolean isUpdate(){
		return update;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public boolean isRead() {
		return read;
	}	
}
