/*
 * Reads an XML event stream to its end and builds a TelbetixG53Impl whose data is the URL
 * attribute of a Link element. Every other start and end element is only logged at debug level.
 * Since data is set on each Link, a later Link overwrites an earlier one.
 */
package it.zenviro.transformer.g53;

import java.io.Serializable;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XMLToTelbetixG53 implements Serializable {

	private static final long serialVersionUID = 1L;



	private static final Logger LOGGER = LoggerFactory.getLogger(XMLToTelbetixG53.class);
	private static final String LINK_TAG_NAME = "Link";
	private static final String LINK_ATTRIBUTE_NAME = "URL";

	/**
	 * The loop stops only when hasNext is false, so the whole reader is consumed. Elements match
	 * by local name alone, ignoring any namespace. Example: Link URL="a" followed by Link URL="b"
	 * leaves data "b"; with no Link, data stays null.
	 */
	public static TelbetixG53 toTelbetixG53(XMLEventReader xmlEventReader) throws XMLStreamException {
		TelbetixG53 telbetixG53 = new TelbetixG53Impl();
		while (xmlEventReader.hasNext()) {
			XMLEvent event = xmlEventReader.nextEvent();
			if (event.isStartElement()) {
				StartElement element = event.asStartElement();
				LOGGER.debug("OPEN_TAG: " + element.getName().getLocalPart());
				
				String vLocalPart = element.getName().getLocalPart();
				if (LINK_TAG_NAME.equals(vLocalPart)) {
					String url = element.getAttributeByName(new QName(LINK_ATTRIBUTE_NAME)).getValue();	
					telbetixG53.setData(url);
				}
			} else if (event.isEndElement()) {
				EndElement element = event.asEndElement();
				LOGGER.debug("CLOSE_TAG: " + element.getName().getLocalPart());
			}
		}
		return telbetixG53;
	}

}
