package it.zenviro.transformer.rds;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.TelbetixDataStructure;

import java.util.List;

/**
 * RDS conversion intermediate representation
 */
public interface TelbetixRds extends TelbetixDataStructure {
	/**
	 * Sentinel defaults for sd and currentId. Implementations start from these, so callers can
	 * tell a value that was never set from an empty one. Interface fields are implicitly public
	 * static final.
	 */
	public final String SD_NOT_SET = "sd_not_Set";
	public final String CURRENTID_NOT_SET = "currentId_not_Set";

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
	
	/**
	 * @param currentId the currentId to set
	 */
	public void setCurrentId(String currentId);

	/**
	 * @return the currentId
	 */
	public String getCurrentId();

	/**
	 * @param sd the sd to set
	 */
	public void setSd(String sd);

	/**
	 * @return the sd
	 */
	public String getSd();

}
