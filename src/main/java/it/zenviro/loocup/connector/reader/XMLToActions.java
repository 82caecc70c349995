/*
 * Finds an Actions block in an event stream and turns each Action start element inside it into an
 * Action via XMLToAction. transform skips events until Actions starts and then hands off to
 * actionsFromReader. It stops with the reader positioned on the Actions end tag, which is peeked
 * but not consumed.
 */
package it.zenviro.loocup.connector.reader;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

public class XMLToActions implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public static final String ACTIONS_TAG_NAME = "Actions";
	public static final String ACTION_TAG_NAME = "Action";

	/**
	 * Returns null, not an empty list, when the stream ends without an Actions block. An Actions
	 * block with no Action children gives an empty list.
	 */
	public static List<Action> transform(XMLEventReader reader) throws XMLStreamException {
		
		List<Action> actions = null;
		XMLEvent event;
		for(;;) {
			
			event = reader.peek();
			
			// The stream has ended without an Actions block.
			if (event == null) {
				break;
			}
			
			// After actionsFromReader returns, the reader sits on the Actions end tag, so the peek
			// below sees it and the loop breaks.
			if(isActionsStartElement(event)) {
				actions = actionsFromReader(reader);
				event = reader.peek();
			}
			
			if (isActionsEndElement(event)) {
				break;
			}
			
	        if (!reader.hasNext()) {
	                break;
	        }
	        reader.nextEvent();
		}
		
		return actions;
	}

	/**
	 * Legge gli elementi Action fino alla chiusura di Actions.
	 */
	public static List<Action> actionsFromReader(XMLEventReader reader) throws XMLStreamException {
		
		List<Action> actions = new LinkedList<>();
		XMLEvent event;
		for(;;) {
			
			event = reader.peek();
			
			// The Action start tag is only peeked here; the nextEvent at the end of the loop is
			// what advances past it.
			if (isActionStartElement(event)) {
				actions.add(new XMLToAction().apply(event.asStartElement()));				
			}
			
			if (isActionsEndElement(event)) {
				break;
			}
			
	        if (!reader.hasNext()) {
	                break;
	        }
	        reader.nextEvent();
		}
		
		return actions;
	}

	private static boolean isActionStartElement(XMLEvent event) {
		return event.isStartElement() && ACTION_TAG_NAME.equals(event.asStartElement().getName().getLocalPart());
	}
	
	private static boolean isActionsStartElement(XMLEvent event) {
		return event.isStartElement() && ACTIONS_TAG_NAME.equals(event.asStartElement().getName().getLocalPart());
	}

	private static boolean isActionsEndElement(XMLEvent event) {
		return event.isEndElement() && ACTIONS_TAG_NAME.equals(event.asEndElement().getName().getLocalPart());
	}
}
