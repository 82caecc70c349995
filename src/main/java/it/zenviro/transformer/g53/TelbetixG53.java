package it.zenviro.transformer.g53;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.TelbetixDataStructure;

import java.util.List;

public interface TelbetixG53 extends TelbetixDataStructure {

	public void setMessages(List<TelbeTixMessage> messages);

	public String getDebugInfo();
	
	public void setDebugInfo(String debugInfo);
	
	/**
	 * When built by XMLToTelbetixG53, data holds the URL attribute of the last Link element.
	 */
	public void setData(String data);

	public String getData();

}
