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

/**
 * REP conversion intermediate representation
 */
public class TelbetixREPImpl extends BasicTelbetixDataStructure implements TelbetixREP {
	
	/**
	 * Fixed serial version. Changing the fields without it can break deserializing older forms.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * debugInfo and data start null, and link and document start false. XMLToTelbetixREP sets link
	 * together with the Codice value as data.
	 */
	private String debugInfo;

	private List<TelbeTixMessage> messages;

	private Setup setup;

	private TelbetixVariables variables;

	private String data;

	private boolean link;

	private boolean document;

	/**
	 * Kept and returned, unlike UIPopup, FUN, actions and the cache flag, whose getters always
	 * return null.
	 */
	private DebugInfoType debugInfoType;

	/**
	 * @return the variables
	 */
	public TelbetixVariables getVariables() {
		return variables;
	}
	
	public void setVariables(TelbetixVariables telbetixVariables) {
		this.variables = telbetixVariables;		
	}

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
	 * @return the debug info
	 */
	public String getDebugInfo() {
		return debugInfo;
	}

	/**
	 * @param debugInfo the debug info to set
	 */
	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}

	/**
	 * @param msgs the messages to set
	 */
	public void setMessages(List<TelbeTixMessage> msgs) {
		// Stored by reference. FUNToREPContent passes the list taken from its message reader.
		this.messages = msgs;
	}

	/**
	 * @return the messages
	 */
	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(String data) {
		this.data = data;
	}

	/**
	 * @return the data
	 */
	public String getData() {
		return data;
	}

	/**
	 * @return the link
	 */
	public boolean isLink() {
		return link;
	}

	/**
	 * @param link the link to set
	 */
	public void setLink(boolean link) {
		this.link = link;
	}

	/**
	 * @return the document
	 */
	public boolean isDocument() {
		return document;
	}

	/**
	 * @param document the document to set
	 */
	public void setDocument(boolean document) {
		this.document = document;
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
		return this.debugInfoType;
	}

	@Override
	public void setDebugInfoType(DebugInfoType debugInfoType) {
		this.debugInfoType=debugInfoType;
	}

	@Override
	public Boolean isCacheEnabled() {
		return null;
	}

	@Override
	public void setCacheEnabled(Boolean cacheEnabled) {
		
	}
}
