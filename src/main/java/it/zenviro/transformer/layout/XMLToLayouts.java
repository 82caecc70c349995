/*
 * Builds a list of layout trees by having XMLToList.extractList apply the configured function to
 * each "Layout" element read from the stream.
 */
package it.zenviro.transformer.layout;

import it.zenviro.transformer.util.XMLToList;

import java.io.Serializable;
import java.util.List;
import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

public class XMLToLayouts<T extends Serializable> {

	private Function<XMLEventReader, NodeLayout<T>> contentTransformer;
	
	/**
	 * The function is read at each call, so it has to be set through setContentTransformer
	 * beforehand.
	 */
	public final List<NodeLayout<T>> apply(XMLEventReader reader) throws XMLStreamException {
		return XMLToList.extractList(getContentTransformer(), "Layout", reader);
	}

	Function<XMLEventReader, NodeLayout<T>> getContentTransformer() {
		return contentTransformer;
	}

	public void setContentTransformer(Function<XMLEventReader, NodeLayout<T>> contentTransformer) {
		this.contentTransformer = contentTransformer;
	}
	
}
