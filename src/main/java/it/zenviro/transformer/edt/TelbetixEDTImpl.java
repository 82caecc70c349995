/*
 * Holds an EDT as fields with plain getters and setters. Nothing is validated, and lists and
 * objects passed in are kept by reference. XMLToTelbetixEDT sets the description, library and
 * data; FUNToEDT then adds the messages, setup, popup, variables and debug text.
 */
package it.zenviro.transformer.edt;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.BasicTelbetixDataStructure;

import java.util.List;

public class TelbetixEDTImpl extends BasicTelbetixDataStructure implements TelbetixEDT {

	private static final long serialVersionUID = 1L;
	private String debugInfo;
	private List<TelbeTixMessage> messages;
	private Setup setup;
	private TelbetixVariables variables;
	/**
	 * Backs both the content and the data accessors, so setData and setContent overwrite each
	 * other and getData returns whatever getContent does.
	 */
	private String content;
	private String description;
	private String library;
	/**
	 * Separate from the debugInfo string; FUNToEDT sets only the string.
	 */
	private DebugInfoType debugInfoType;
	
	private String type;
	private UIPopup uIPopup;
	

	public TelbetixVariables getVariables() {
		return variables;
	}

	public void setVariables(TelbetixVariables variables) {
		this.variables = variables;
	}

	public Setup getSetup() {
		return setup;
	}

	public void setSetup(Setup setup) {
		this.setup = setup;
	}

	public String getDebugInfo() {
		return debugInfo;
	}

	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}

	public void setMessages(List<TelbeTixMessage> msgs) {
		this.messages = msgs;
	}

	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	
	public void setContent(String content) {
		this.content = content;
	}

	

	public void setDescription(String desc) {
		this.description = desc;
	}

	public String getContent() {
		return content;
	}

	
	
	public UIPopup getUIPopup() {
		return uIPopup;
	}

	public void setUIPopup(UIPopup uIPopup) {
		this.uIPopup = uIPopup;
	}

	public void setFun(FUN fun) {
	}

	
	 
	public FUN getFun() {
		return null;
	}

	
	public void setActions(List<Action> actions) {
	}

	
	public List<Action> getActions() {
		return null;
	}

	
	public String getDescription() {
		return description;
	}

	
	/**
	 * XMLToTelbetixEDT stores the joined CDATA of Contenuto through this method, so that text is
	 * also what getContent returns.
	 */
	public void setData(String data) {
		this.content=data;

	}

	public String getData() {
		return this.content;
	}

	
	public String getLibrary() {

		return this.library;
	}

	public void setLibrary(String lib) {
		this.library=lib;

	}

	
	public DebugInfoType getDebugInfoType() {
		return this.debugInfoType;
	}

	public void setDebugInfoType(DebugInfoType dbgInfo) {
		this.debugInfoType=dbgInfo;

	}

	public Boolean isCacheEnabled() {
		return null;
	}

	public void setCacheEnabled(Boolean cacheEnabled) {
	}

	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
