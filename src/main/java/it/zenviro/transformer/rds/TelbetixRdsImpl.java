package it.zenviro.transformer.rds;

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
 * Rds localData conversion intermediate representation
 */
public class TelbetixRdsImpl extends BasicTelbetixDataStructure implements TelbetixRds {
	
	/**
	 * Fixed serial version. If the fields change without changing this, older serialized forms may
	 * no longer deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All other fields are null or false until their setter runs.
	 */
	private String debugInfo;

	/**
	 * Stored by reference with no copy, so later changes to the caller's list show here.
	 */
	private List<TelbeTixMessage> messages;

	private Setup setup;

	private TelbetixVariables variables;

	private String data;

	private boolean link;

	private boolean document;

	private DebugInfoType debugInfoType;

	/**
	 * The field has the same name as its type. Return and parameter types still resolve to the
	 * class, but a bare UIPopup inside an expression means this field.
	 */
	private UIPopup UIPopup;
	
	/**
	 * Starts at the TelbetixRds sentinels instead of null. Compare against those constants to know
	 * whether a setter ever ran.
	 */
	private String currentId = CURRENTID_NOT_SET;
	
	private String sd = SD_NOT_SET;
	
	@Override
	public String getCurrentId() {
		return currentId;
	}

	@Override
	public void setCurrentId(String currentId) {
		this.currentId = currentId;
	}

	@Override
	public String getSd() {
		return sd;
	}

	@Override
	public void setSd(String sd) {
		this.sd = sd;
	}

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

	public UIPopup getUIPopup() {
		return UIPopup;
	}

	public void setUIPopup(UIPopup uiPopup) {
		this.UIPopup = uiPopup;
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
