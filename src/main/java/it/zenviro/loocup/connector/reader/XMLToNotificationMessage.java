/*
 * Scans from the current event to the end of the stream, turning every Messaggio start element
 * into a notification message and attaching each UIPopup to the most recently created one. It does
 * not stop at a Messaggio end tag, so one call collects all messages left in the stream, or an
 * empty list if there are none.
 */
package it.zenviro.loocup.connector.reader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

public class XMLToNotificationMessage {

	private static final String MESSAGE_TAG_NAME = "Messaggio";
	private static final String POPUP_TAG_NAME = "UIPopup";

	public static List<TelbeTixMessage> transform(XMLEventReader reader) throws XMLStreamException {

		XMLEvent current = reader.peek();
		List<TelbeTixMessage> list = new ArrayList<>();
		TelbeTixMessage message = null;
		while (null != current) {
			if (current.isStartElement()) {
				StartElement start = current.asStartElement();
				String localPart = start.getName().getLocalPart();
				if (localPart.equals(MESSAGE_TAG_NAME)) {
					message = new XMLToMessage().apply(start);
					message.setNotification(true);
					// Replaces the construction-time timestamp with a new one.
					message.setTimestamp(new Date());
					list.add(message);
				} else if (localPart.equals(POPUP_TAG_NAME)) {
					UIPopup popup = XMLToUIPopup.transform(reader);
					message.setUipopup(popup);
				}				
			}

			if (!reader.hasNext()) {
				break;
			}
			reader.nextEvent();
			current = reader.peek();
		}
		return list;
	}

}
