package it.zenviro.transformer.rep;

import java.io.Serializable;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts an XML to TelbetixREP
 * 
 */
public class XMLToTelbetixREP implements Serializable
{

	private static final long serialVersionUID = 1L;

	private static final Logger LOGGER = LoggerFactory.getLogger(XMLToTelbetixREP.class);

	/**
	 * Element names are compared by local part only, ignoring any namespace. The attribute is
	 * looked up with no namespace.
	 */
	private static final String OGGETTO_TAG_NAME = "Oggetto";

	private static final String CODICE_ATTRIBUTE_NAME = "Codice";

	/** Costruttore vuoto. */
	public XMLToTelbetixREP()
	{
	}

	/**
	 * @param xmlEventReader the XML source
	 * @return the TelbetixREP
	 */
	public static TelbetixREP toTelbetixREP(XMLEventReader xmlEventReader) throws XMLStreamException
	{
		// Reads until the stream ends unless the document branch breaks out. Each Oggetto start
		// element with a Codice overwrites data with its value, so the last one wins.
		TelbetixREP telbetixREP = new TelbetixREPImpl();
		StartElement element = null;
		EndElement endElement = null;
		XMLEvent event = null;
		String vLocalPart = null;

		// Collects character text only while document is set. The text replaces data at the
		// Oggetto end tag.
		StringBuilder sb = new StringBuilder();
		while (xmlEventReader.hasNext()) {
			event = xmlEventReader.nextEvent();
			if (event.isStartElement()) {
				element = event.asStartElement();
				LOGGER.debug("OPEN_TAG: " + element.getName().getLocalPart());
				vLocalPart = element.getName().getLocalPart();
				// An Oggetto with a Codice attribute is a link to it; one without is a document
				// whose text is collected up to its end tag.
				if (OGGETTO_TAG_NAME.equals(vLocalPart) && null != element.getAttributeByName(new QName(CODICE_ATTRIBUTE_NAME))) {
					String codice = element.getAttributeByName(new QName(CODICE_ATTRIBUTE_NAME)).getValue();
					telbetixREP.setData(codice);				
					telbetixREP.setLink(true);
				}
				else if (OGGETTO_TAG_NAME.equals(vLocalPart)) {
					telbetixREP.setDocument(true);
				}
			}
			else if (event.isEndElement()) {
				endElement = event.asEndElement();
				LOGGER.debug("CLOSE_TAG: " + endElement.getName().getLocalPart());
				vLocalPart = endElement.getName().getLocalPart();
				if (OGGETTO_TAG_NAME.equals(vLocalPart)) {
					if (telbetixREP.isDocument()) {
						telbetixREP.setData(sb.toString());						
						break;
					}
				}
			}
			else if (event.isCharacters()) {
				if (telbetixREP.isDocument()) {
					sb.append(event.asCharacters().getData());						
				}
			}
		}
		return telbetixREP;
	}

}
