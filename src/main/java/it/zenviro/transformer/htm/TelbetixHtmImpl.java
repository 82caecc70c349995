/*
 * Stores every part of an HTM result in plain fields, filled first by XMLToTelbetixHtm while
 * parsing and then by FUNToHtmContent. Link and document flags start false, file name, encoding
 * and mime type start empty, and the other references start null. FUN, actions and cache flag are
 * not kept: their setters drop the value and their getters return null. Each other getter returns
 * the same reference its setter received, with no copy.
 */
package it.zenviro.transformer.htm;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.BasicTelbetixDataStructure;

import java.util.List;

public class TelbetixHtmImpl extends BasicTelbetixDataStructure implements TelbetixHtm {
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible while fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Filled by FUNToHtmContent from the prepared statement's debug info after parsing.
	 */
	private String debugInfo;
	private List<TelbeTixMessage> messages;
	private Setup setup;
	private TelbetixVariables variables;
	/**
	 * Holds either the URL of the last Link element or the CDATA text gathered inside a Contenuto
	 * element; at the Contenuto end tag the text replaces any earlier URL.
	 */
	private String data;
	/**
	 * Neither XMLToTelbetixHtm nor FUNToHtmContent sets extraData, so it stays null unless a
	 * caller sets it.
	 */
	private String extraData;
	/**
	 * link is set by a Link element and document by a Contenuto element; both can be true when a
	 * stream holds both.
	 */
	private boolean link;
	private boolean document;
	private DebugInfoType debugInfoType;
	/**
	 * Filled by FUNToHtmContent with the popup collected by the outermost reader; the field shares
	 * its name with its type.
	 */
	private UIPopup UIPopup;
	/**
	 * File name, encoding and mime type start empty, not null, like the interface defaults. The
	 * parser replaces file name and encoding only when both are present and non-blank.
	 */
	private String fileName="";
	private String encoding="";
	private String mimeType="";
	/**
	 * Stays null unless a Link element carries an Ogg attribute.
	 */
	private String ogg;
	
	public TelbetixHtmImpl() {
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
	public boolean isLink() {
		return link;
	}

	@Override
	public void setLink(boolean link) {
		this.link = link;
	}
	
	@Override
	public boolean isDocument() {
		return document;
	}
	
	@Override
	public void setDocument(boolean document) {
		this.document = document;
	}

	@Override
	public UIPopup getUIPopup() {
		return UIPopup;
	}

	@Override
	public void setUIPopup(UIPopup uiPopup) {
		this.UIPopup = uiPopup;		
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
	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}
	@Override
	public String getExtraData() {
		return extraData;
	}
	@Override
	public String getFileName() {
		return fileName;
	}
	/**
	 * These setters accept null, which replaces the empty default; the parser passes only trimmed,
	 * non-blank values, lower-cased for encoding and mime type.
	 */
	@Override
	public void setFileName(String fileName) {
		this.fileName=fileName;
	}
	@Override
	public String getEncoding() {
		return encoding;
	}
	@Override
	public void setEncoding(String encoding) {
		this.encoding=encoding;
	}
	@Override
	public String getMimeType() {
		return mimeType;
	}
	@Override
	public void setMimeType(String mimeType) {
		this.mimeType=mimeType;
	}

	@Override
	public String getOgg() {
		return ogg;
	}

	@Override
	public void setOgg(String ogg) {
		this.ogg = ogg;
	}
	
}
