/*
 * Collects the elements with one local name from a StAX event stream into a list, giving the
 * reader to a caller-supplied function at each matching start tag and keeping each non-null
 * result. The stream is peeked and then advanced one event per pass until it ends, an exit tag
 * appears, or a match has been seen and another tag follows.
 */
package it.zenviro.transformer.util;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

/**
 * This utility is intended to be used for parsing tags of XML documents
 *
 */
public class XMLToList implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Once more than this many results are kept, later matches are skipped without calling the
	 * transformer; the check follows the add, so at most 30001 results come back.
	 */
	private static final int MAX_ELEMENTS = 30000;

	public static <T> List<T> extractList(Function<XMLEventReader, T> transformer, String tagName, XMLEventReader reader) throws XMLStreamException {
		return extractList(transformer, tagName, reader, null);
	}
	
	public static <T> List<T> extractList(Function<XMLEventReader, T> transformer, String tagName, XMLEventReader reader, String exitIfTagName) throws XMLStreamException {
		List<T> list = new LinkedList<T>();
		int rowCount = 0;
		
		boolean maxRowsReached = false;
		boolean found = false;
		
		do {
			XMLEvent event = reader.peek();
			// Text events never end the scan, and a null exit name matches nothing; after a match,
			// any start or end tag of another name, such as the parent's close, returns.
			if(isElement(event, exitIfTagName) || event != null && found && isAnotherElement(event, tagName)) return list;
			if (event != null && event.isStartElement() && tagName.equals(event.asStartElement().getName().getLocalPart())) {
				if(!found) {
					found = true;
				}
				if(!maxRowsReached) {
					// Peek leaves the start tag unconsumed, so the transformer reads from that tag
					// onward.
					T ris = transformer.apply(reader);
					if(ris != null) {
						list.add(ris);
						rowCount ++;
					}
				}				
			}
			event = reader.peek();
			if(rowCount > MAX_ELEMENTS) {
				maxRowsReached = true;
			}
			if(!reader.hasNext()) {
				break;
			}
			reader.nextEvent();
		}while(true);
		return list;
	}
	
	private static boolean isAnotherElement(XMLEvent event, String tagName) {
		return event != null && (event.isStartElement() && !event.asStartElement().getName().getLocalPart().equals(tagName) ||
				(event.isEndElement() && !event.asEndElement().getName().getLocalPart().equals(tagName)));
	}
	
	private static boolean isElement(XMLEvent event, String tagName) {
		return event != null && (event.isStartElement() && event.asStartElement().getName().getLocalPart().equals(tagName) ||
				(event.isEndElement() && event.asEndElement().getName().getLocalPart().equals(tagName)));
	}
}
