/*
 * Adds TED data to TelbetixDataStructure: debug info, messages, a content string, a description, a
 * library, and update and read flags.
 */
package it.zenviro.transformer.ted;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.TelbetixDataStructure;

import java.util.List;

public interface TelbetixTED extends TelbetixDataStructure{
	
	/**
	 * FUNToTED fills this from the prepared statement's debug info after parsing.
	 */
	public String getDebugInfo();
	public void setDebugInfo(String debugInfo);
	public void setMessages(List<TelbeTixMessage> messages);
	/**
	 * In TelbetixTEDImpl, setData and setContent write the same field.
	 */
	public void setData(String data);
	public String getContent();
	public void setContent(String value);
	public String getDescription();
	public void setDescription(String description);
	public void setLibrary(String library);
	public String getLibrary();
	/**
	 * XMLToTelbetixTED sets this from the Actions element's Update attribute, and it is true only
	 * for "Yes" in any case.
	 */
	public void setUpdate(boolean update);
	public boolean isUpdate();	
	public void setRead(boolean read);
	public boolean isRead();
		
}
