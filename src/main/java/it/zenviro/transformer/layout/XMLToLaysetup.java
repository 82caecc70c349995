/*
 * Reads a Laysetup from a StAX stream by peeking forward to the first Laysetup or Layout start
 * element. Only the SubmitButton attribute of a Laysetup element is copied. If a Layout element
 * comes first, or the stream ends, a Laysetup with nothing set is returned.
 */
package it.zenviro.transformer.layout;

import it.zenviro.loocup.connector.reader.Laysetup;

import java.util.Optional;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

/**
 * Classe per fare il parsing con StAX della struttura Laysetup che contiene le
 * informazioni per l'inizializzazione delle struttura Layout, L//Components.
 */
public class XMLToLaysetup {

	private static final String LAYSETUP_ATTRIBUTE_NAME = "Laysetup";
	private static final String LAYOUT_ATTRIBUTE_NAME = "Layout";

	public final Laysetup apply(XMLEventReader reader) throws XMLStreamException {
		final Laysetup laysetup = new Laysetup();
		while (reader.hasNext()) {
			final XMLEvent event = reader.peek();
			if (event.isStartElement()) {
				final StartElement startElement = event.asStartElement();
				final String tagName = startElement.getName().getLocalPart();
				if(LAYSETUP_ATTRIBUTE_NAME.equals(tagName)) {
					// The QName has no namespace, so this matches an unqualified SubmitButton
					// attribute. A missing attribute leaves the submit button unset.
					final Attribute submitButton = startElement.getAttributeByName(new QName("SubmitButton"));
					Optional.ofNullable(submitButton)
					.ifPresent(attr -> laysetup.setSubmitButton(attr.getValue()));
					break;
				} else if (LAYOUT_ATTRIBUTE_NAME.equals(tagName)) {
					// The Layout element is only peeked, not consumed, so a later layout parser
					// can still read it.
					break; 
				}
			}
			// Consumes events that do not match, so the loop moves on to the next event.
			reader.next();
		}
		return laysetup;
	}

}
