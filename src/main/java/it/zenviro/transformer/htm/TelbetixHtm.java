/*
 * Declares the HTM result contract: content data, extra data, and link and document flags, plus
 * optional Ogg, file name, encoding and mime type. The defaults make those optional setters
 * no-ops, with getOgg returning null and the other three getters returning empty strings. An
 * implementation therefore needs to override only the parts it stores.
 */
package it.zenviro.transformer.htm;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.TelbetixDataStructure;

import java.util.List;

public interface TelbetixHtm extends TelbetixDataStructure {

	public void setMessages(List<TelbeTixMessage> messages);

	public String getDebugInfo();

	public void setDebugInfo(String debugInfo);
	
	public void setData(String data);

	public String getData();
	
	public void setExtraData(String extraData);

	public String getExtraData();
	
	public void setLink(boolean link);
	
	public boolean isLink();
	
	public void setDocument(boolean document);

	public default void setOgg(String ogg) {
	}
	public default String getOgg() {
		return null;
	}
	
	public boolean isDocument();

	public default void setFileName(String fileName) {
	}
	public default String getFileName() {
		return "";
	}
	
	public default void setEncoding(String encoding) {
	}
	public default String getEncoding() {
		return "";
	}

	public default void setMimeType(String mimeType) {
	}
	public default String getMimeType() {
		return "";
	}
}
