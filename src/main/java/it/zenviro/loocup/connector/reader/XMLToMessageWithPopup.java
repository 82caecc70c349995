package it.zenviro.loocup.connector.reader;

import java.io.Serializable;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

public class XMLToMessageWithPopup implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String MESSAGGIO_TAG_NAME = "Messaggio";
	private static final String POPUP_TAG_NAME = "UIPopup";

	/**
	 * Stops on the Messaggio end tag without consuming it and returns null if no Messaggio start
	 * was seen. A popup is attached to the most recent message; one before any message is skipped.
	 */
	public static TelbeTixMessage transform(XMLEventReader reader) throws XMLStreamException {
		TelbeTixMessage message = null;
		while (reader.hasNext()) {
			XMLEvent event = reader.peek();
			if (event.isStartElement()) {
				StartElement start = event.asStartElement();
				String localPart = start.getName().getLocalPart();
				if (localPart.equals(MESSAGGIO_TAG_NAME)) {
					message = new XMLToMessage().apply(start);
				} else if (localPart.equals(POPUP_TAG_NAME)) {
					// Receives the reader with the UIPopup start tag still unconsumed.
					UIPopup popup = XMLToUIPopup.transform(reader);
					if (message != null) {
						message.setUipopup(popup);
					}
				}
			} else if (event.isEndElement()) {
				EndElement end = event.asEndElement();
				String localPart = end.getName().getLocalPart();
				if (localPart.equals(MESSAGGIO_TAG_NAME)) {
					return message;
				}
			}
			reader.nextEvent();
		}
		return message;
	}

}
