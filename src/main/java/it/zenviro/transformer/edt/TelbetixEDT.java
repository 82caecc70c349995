package it.zenviro.transformer.edt;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.TelbetixDataStructure;

import java.util.List;

/**
 * An EDT result: text content with the description (K1 Testo), library (K2 Codice) and type.
 */
public interface TelbetixEDT extends TelbetixDataStructure {

	String getDebugInfo();

	void setDebugInfo(String debugInfo);

	/**
	 * Set messages.
	 * 
	 * @param msgs
	 */
	void setMessages(List<TelbeTixMessage> msgs);

	/**
	 * Set EDT data.
	 * 
	 * @param data
	 */
	void setData(String data);

	

	String getContent();

	void setContent(String content);

	String getDescription();

	void setDescription(String desc);

	/**
	 * XMLToTelbetixEDT fills this from the Codice attribute of K2.
	 */
	void setLibrary(String lib);

	String getLibrary();

	void setType(String type);

	String getType();

	

}
