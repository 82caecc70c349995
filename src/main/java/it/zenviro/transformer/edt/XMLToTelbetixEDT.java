/*
 * Parses an EDT result stream into a new TelbetixEDTImpl, reading events until the Contenuto
 * element closes or the stream ends. The Testo attribute of K1 becomes the description and the
 * Codice attribute of K2 the library. CDATA sections inside Contenuto are joined into the data.
 */
package it.zenviro.transformer.edt;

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

public class XMLToTelbetixEDT implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger LOGGER = LoggerFactory.getLogger(XMLToTelbetixEDT.class);

	private static final String CONTENUTO_TAG_NAME = "Contenuto";
	private static final String K1_TAG_NAME = "K1";
	private static final String K2_TAG_NAME = "K2";

	

	public static TelbetixEDT toTelbetixEDT(XMLEventReader xmlEventReader) throws XMLStreamException {
		TelbetixEDT telbetixEDT = new TelbetixEDTImpl();

		boolean inContenuto = false;

		StringBuilder sb = new StringBuilder();

		while (xmlEventReader.hasNext()) {
			XMLEvent event = xmlEventReader.nextEvent();
			
			// K1 and K2 are matched wherever they appear, so a later element overwrites the value
			// taken from an earlier one.
			if (event.isStartElement() && K1_TAG_NAME.equals(event.asStartElement().getName().getLocalPart())) {
				StartElement startElement = event.asStartElement();
				Attribute attribute = startElement.getAttributeByName(new QName("Testo"));
				if (null != attribute) {
					telbetixEDT.setDescription(attribute.getValue());
				}
			} else if (event.isStartElement()&& K2_TAG_NAME.equals(event.asStartElement().getName().getLocalPart())) {
				StartElement startElement = event.asStartElement();
				Attribute attribute = startElement.getAttributeByName(new QName("Codice"));
				if (null != attribute) {
					telbetixEDT.setLibrary(attribute.getValue());
				}
			} else if (event.isStartElement()
					&& CONTENUTO_TAG_NAME.equals(event.asStartElement().getName().getLocalPart())) {
				inContenuto = true;
			}

			if (event.isEndElement()) {
				EndElement element = event.asEndElement();
				LOGGER.debug("CLOSE_TAG: " + element.getName().getLocalPart());
				String vLocalPart = element.getName().getLocalPart();
				if (CONTENUTO_TAG_NAME.equals(vLocalPart)) {
					// For example, CDATA sections "ab" and "cd" inside Contenuto give the data
					// "abcd". The break leaves the rest of the stream unread. If Contenuto never
					// closes, the data stays null.
					telbetixEDT.setData(sb.toString());
					break;
				}
			} else if (event.isCharacters()) {
				// Plain text inside Contenuto is skipped; only CDATA sections are collected.
				if (event.asCharacters().isCData() && inContenuto) {
					sb.append(event.asCharacters().getData());
				} 
			}
		}

		return telbetixEDT;
	}

	
}
