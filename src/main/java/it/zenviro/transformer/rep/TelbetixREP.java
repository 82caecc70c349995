package it.zenviro.transformer.rep;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.TelbetixDataStructure;

import java.util.List;

/**
 * REP conversion intermediate representation
 */
public interface TelbetixREP extends TelbetixDataStructure {
	/**
	 * @return the debug info
	 */
	String getDebugInfo();

	/**
	 * @param debugInfo the debug info to set
	 */
	void setDebugInfo(String debugInfo);

	/**
	 * @param msgs the messages to set
	 */
	public void setMessages(List<TelbeTixMessage> msgs);

	/**
	 * @param data the data to set
	 */
	public void setData(String data);

	/**
	 * @return the data
	 */
	String getData();

	/**
	 * @param link the link to set
	 */
	public void setLink(boolean link);

	/**
	 * @return the link
	 */
	public boolean isLink();

	/**
	 * @param document the document to set
	 */
	public void setDocument(boolean document);

	/**
	 * @return the document
	 */
	public boolean isDocument();

	

}
