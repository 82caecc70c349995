package it.zenviro.transformer.imd;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.TelbetixDataStructure;

import java.util.List;

public interface TelbetixIMD  extends TelbetixDataStructure {
	
	

	@Override
	public String getDebugInfo();

	@Override
	public void setDebugInfo(String debugInfo);

	public void setMessages(List<TelbeTixMessage> messages);

	/**
	 * Holds the URL of the last Link element, as set by XMLToTelbetixIMD.
	 */
	public void setData(String link);
	public String getData();

}
