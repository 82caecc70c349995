/*
 * Extracts the payload of an SVF reply. It walks XML events up to the closing Contenuto element
 * and joins the CDATA sections found inside it into the data string of a new TelbetixSVFImpl.
 */
package it.zenviro.transformer.svf;

import java.io.Serializable;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

public class XMLToTelbetixSVF implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final String CONTENUTO_TAG_NAME = "Contenuto";

	public static TelbetixSVF toTelbetixSVF(XMLEventReader xmlEventReader) throws XMLStreamException {
		TelbetixSVF telbetixSVF = new TelbetixSVFImpl();
		StringBuilder sb = new StringBuilder();
		boolean contentStarted = false;
		while (xmlEventReader.hasNext()) {
			XMLEvent event = xmlEventReader.nextEvent();
			if (event.isStartElement() && CONTENUTO_TAG_NAME.equals(event.asStartElement().getName().getLocalPart())) {
				contentStarted = true;
				continue;
			}
			// Data is set only here, so if the stream ends before a closing Contenuto, the
			// returned object keeps null data.
			if (event.isEndElement() && CONTENUTO_TAG_NAME.equals(event.asEndElement().getName().getLocalPart())) {
				telbetixSVF.setData(sb.toString());
				break;
			}
			// Plain text and whitespace are skipped, and only CDATA after the opening tag counts:
			// sections 'ab' and 'cd' give 'abcd'.
			if (event.isCharacters() && event.asCharacters().isCData() && contentStarted){
				sb.append(event.asCharacters().getData());
			}
		}
		return telbetixSVF;
	}

}
