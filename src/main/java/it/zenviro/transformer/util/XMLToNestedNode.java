package it.zenviro.transformer.util;

import java.io.Serializable;
import java.util.function.Function;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

/**
 * This class offer the facility to transform a list of nested tag in an XML file into nodes
 *
 */
public class XMLToNestedNode {
	public static <U extends Node<V>, V extends Serializable> XMLEvent complete(XMLEventReader reader, NestedTagTransformer<V, U> transformer, U parentNode, String tagName) throws XMLStreamException {
		return complete(
				reader,
				transformer,
				parentNode,
				tagName,
				null);
	}

	/**
	 * Starts working on the current event. Picks the first tag with the name specified in tagName, transforms it into a node
	 * through the transformer (passing parentNode) and completes it with all of its nested tags.
	 * @param reader
	 * @param transformer
	 * @param parentNode
	 * @param tagName
	 * @param stopWhenCloseTag
	 * @return The event on which the parsing stopped
	 * @throws XMLStreamException
	 */
	public static <U extends Node<V>, V extends Serializable> XMLEvent complete(
			XMLEventReader reader,
			NestedTagTransformer<V, U> transformer,
			U parentNode,
			String tagName,
			String stopWhenCloseTag) throws XMLStreamException {
		
		Function<XMLEventReader, V> contentTransformer = transformer.getContentTransformer();
		XMLEvent event = reader.peek();
		U node = null;
		QName currentOpenTag = null;
		int nestingLevelCurrent = 0;
		boolean found = false;

		// Depth counts only tags with the QName of the first start tag seen. Before one is seen,
		// any end tag lowers it. Dropping below zero means an enclosing element closed, and that
		// end tag is returned unconsumed.
		do {
			event = reader.peek();
			if(event != null && event.isStartElement()) {
				QName tmp = event.asStartElement().getName();
				if(null == currentOpenTag) {
					currentOpenTag = tmp;
					nestingLevelCurrent ++;
				}
				else {
					if(tmp.equals(currentOpenTag)) {
						nestingLevelCurrent ++;
					}
				}
			}
			else if(event != null && event.isEndElement()) {
				if(event.asEndElement().getName().getLocalPart().equals(stopWhenCloseTag)) {
					return event;
				}
				
				QName tmp = event.asEndElement().getName();
				if(currentOpenTag == null || tmp.equals(currentOpenTag)) {
					nestingLevelCurrent --;
				}
				if(nestingLevelCurrent < 0) {
					return event;
				}
				else if(0 == nestingLevelCurrent) {
					if(null != currentOpenTag) {
						currentOpenTag = null;
					}
				}
			}

			if (event != null && event.isStartElement() && event.asStartElement().getName().getLocalPart().equals(tagName)) {
				if (null == node) {
					if(!found) {
						found = true;
					}
					node = transformer.transform(event.asStartElement(), parentNode);
				} else {
					// A nested tagName tag met while a node is open is completed recursively, with
					// the open node as its parent.
					complete(reader, transformer, node, tagName);
				}
			} else if (event != null && event.isStartElement()){
				if (null != node && null != contentTransformer) {
					node.setContent(contentTransformer.apply(reader));
				}
				else if(null == node && found) {
					// A different tag found after a node was closed ends this call, returning that
					// event unconsumed.
					return event;
				}
			} else if (event != null && event.isEndElement() && event.asEndElement().getName().getLocalPart().equals(tagName)) {
				if(node == null) {
					return event;
				}
				node = null;
			}
			else if (event != null && event.isEndElement() && !event.asEndElement().getName().getLocalPart().equals(tagName) && null == node && found) {
				return event;
			}
			// An unchanged peek result means nothing above consumed the event, so the loop steps
			// past it. If a transformer or the recursive call advanced the reader, the new event
			// is handled on the next pass.
			if(event == reader.peek()) {
				if(!reader.hasNext()) {
					return event;
				}
				reader.nextEvent();
				event = reader.peek();
			}			
		}while(reader.hasNext());
		return event;
	}
}
