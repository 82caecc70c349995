/*
 * Drains an XML event stream to its end, keeps the last Elemento start tag it meets, and wraps
 * that element in a new TelbetixElementData.
 */
package it.zenviro.transformer.smeupele;

import java.io.Serializable;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XMLToTelbetixElementData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER =
            LoggerFactory.getLogger(XMLToTelbetixElementData.class);

    private static final String ELEMENTO_TAG_NAME = "Elemento";

    /**
     * Always returns a new object: with no Elemento tag the element is null, and with several the
     * last one wins. Only start tags are inspected and only their attributes are used; text and
     * end tags are skipped. Reading to the end matters because transform reads the wrapping
     * readers' results after this returns.
     */
    public static TelbetixElementData toTelbetixElementData(
            XMLEventReader xmlEventReader) throws XMLStreamException {

        TelbetixElement telbetixElement = null;
        XMLEvent xmlEvent;
        while (xmlEventReader.hasNext()) {
            xmlEvent = xmlEventReader.nextEvent();
            if (xmlEvent.isStartElement()) {
                StartElement startElement = xmlEvent.asStartElement();
                LOGGER.debug(
                        "OPEN_TAG: " + startElement.getName().getLocalPart());
                // Elemento tag
                String localPart = startElement.getName().getLocalPart();
                if (localPart.equals(ELEMENTO_TAG_NAME)) {
                    telbetixElement = new XMLToTelbetixElement().apply(startElement);
                    continue;
                }
            }
        }
        TelbetixElementData telbetixElementData = new TelbetixElementData();
        telbetixElementData.setElement(telbetixElement);
        return telbetixElementData;
    }
}
