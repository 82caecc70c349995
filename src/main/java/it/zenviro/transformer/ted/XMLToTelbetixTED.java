/*
 * Reads a TED's XML events to the end of the stream and fills a new TelbetixTEDImpl. The Testo
 * attribute of K1 becomes the description, Codice of K2 the library, Update of Actions the update
 * flag, and the text inside Contenuto the data. Elements are matched by local name only, and
 * attributes by unprefixed name.
 */
package it.zenviro.transformer.ted;

import java.io.Serializable;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XMLToTelbetixTED implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final String CONTENUTO_TAG_NAME = "Contenuto";
	private static final String K1_TAG_NAME = "K1";
	private static final String K2_TAG_NAME = "K2";
	private static final String ACTIONS_TAG_NAME = "Actions";

	private static final Logger LOGGER = LoggerFactory.getLogger(XMLToTelbetixTED.class.getName());
	
	public static TelbetixTED toTelbetixTED(XMLEventReader xmlEventReader) throws XMLStreamException {
		TelbetixTED telbetixTED = new TelbetixTEDImpl();
		StringBuilder sb = new StringBuilder();
		// True from a Contenuto start to its end. Any character events in between, including the
		// text of nested elements, go into sb.
		boolean contentStarted = false;
		while (xmlEventReader.hasNext()) {
			XMLEvent event = xmlEventReader.nextEvent();
			if (event.isStartElement() && K1_TAG_NAME.equals(event.asStartElement().getName().getLocalPart())) {
				StartElement startElement = event.asStartElement();
				Attribute attribute = startElement.getAttributeByName(new QName("Testo"));
				if (null != attribute) {
					telbetixTED.setDescription(attribute.getValue());
				}
			} else if (event.isStartElement() && K2_TAG_NAME.equals(event.asStartElement().getName().getLocalPart())) {
				StartElement startElement = event.asStartElement();
				Attribute attribute = startElement.getAttributeByName(new QName("Codice"));
				if (null != attribute) {
					telbetixTED.setLibrary(attribute.getValue());
				}
			}else if (event.isStartElement() && ACTIONS_TAG_NAME.equals(event.asStartElement().getName().getLocalPart())) {
				readActions(telbetixTED, event.asStartElement());
			}
			else if (event.isStartElement() && CONTENUTO_TAG_NAME.equals(event.asStartElement().getName().getLocalPart())) {
				contentStarted = true;
			}
			if (event.isEndElement()) {
				EndElement element = event.asEndElement();
				String localPart = element.getName().getLocalPart();
				// sb is never cleared, so a second Contenuto appends to the first: text "ab" then
				// "cd" leaves the data as "abcd". With no Contenuto at all, the data stays null.
				if (CONTENUTO_TAG_NAME.equals(localPart)) {
					telbetixTED.setData(sb.toString());
					contentStarted = false;
				}
			} else {
				// Character data split over several events is joined in the order it arrives.
				if (event.isCharacters() && contentStarted) {
					sb.append(event.asCharacters().getData());
				}
			}
		}
		return telbetixTED;
	}
	private static void readActions(TelbetixTED telbetixTED, StartElement element) {	
		Attribute attr = element.getAttributeByName(new QName("Update"));
		if(null != attr){
			// Any other value gives false, and a missing attribute leaves the flag untouched.
			telbetixTED.setUpdate("Yes".equalsIgnoreCase(attr.getValue()));
		}		
	}
}
