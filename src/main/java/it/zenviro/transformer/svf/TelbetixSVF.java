/*
 * Contract for the SVF result: a data string, a list of messages and debug info, added on top of
 * the shared Telbetix data structure.
 */
package it.zenviro.transformer.svf;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.TelbetixDataStructure;

import java.util.List;

public interface TelbetixSVF extends TelbetixDataStructure {

	@Override
	public String getDebugInfo();

	@Override
	public void setDebugInfo(String debugInfo);

	void setMessages(List<TelbeTixMessage> messages);

	void setData(String data);

	String getData();
}
