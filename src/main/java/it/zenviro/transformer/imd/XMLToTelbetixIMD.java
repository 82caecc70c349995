/*
 * Reads an XML event stream to its very end, logging each open and close tag at debug level, and
 * builds a new TelbetixIMDImpl whose data is the URL attribute of a Link element. Because the
 * whole reader is consumed, FUNToIMDContent collects messages, setup and variables from the
 * readers it chains in front of this one, not from the stream afterwards.
 */
package it.zenviro.transformer.imd;

import java.io.Serializable;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XMLToTelbetixIMD implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LoggerFactory.getLogger(XMLToTelbetixIMD.class);
	private static final String LINK_TAG_NAME = "Link";
	private static final String LINK_ATTRIBUTE_NAME = "URL";

	/**
	 * Each Link start element overwrites the data, so with two Link elements the second URL wins.
	 * A Link element without an unprefixed URL attribute makes getAttributeByName return null, and
	 * the getValue call then throws NullPointerException.
	 */
	public static TelbetixIMD toTelbetixIMD(XMLEventReader xmlEventReader) throws XMLStreamException {
		TelbetixIMD telbetixIMD = new TelbetixIMDImpl();
		while (xmlEventReader.hasNext()) {
			XMLEvent event = xmlEventReader.nextEvent();
			if (event.isStartElement()) {
				StartElement element = event.asStartElement();
				LOGGER.debug("OPEN_TAG: " + element.getName().getLocalPart());

				String vLocalPart = element.getName().getLocalPart();
				if (LINK_TAG_NAME.equals(vLocalPart)) {
					String url = element.getAttributeByName(new QName(LINK_ATTRIBUTE_NAME)).getValue();
			    	telbetixIMD.setData(url);
				}

			} else if (event.isEndElement()) {
				EndElement element = event.asEndElement();
				LOGGER.debug("CLOSE_TAG: " + element.getName().getLocalPart());
			}
		} 
		
		return telbetixIMD;
	}

	
	
}
