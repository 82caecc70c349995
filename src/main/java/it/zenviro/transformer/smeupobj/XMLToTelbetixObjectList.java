package it.zenviro.transformer.smeupobj;

import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

/**
 * Collects consecutive Oggetto elements from an event stream.
 */
public class XMLToTelbetixObjectList {

    private static final String OGGETTO_TAG_NAME = "Oggetto";

    /**
     * Appends one TelbetixObject per Oggetto start tag from the reader's current position, so list
     * must be modifiable. Text and other events are skipped. It stops before consuming the first
     * other start tag or non-Oggetto end tag, leaving it for the caller.
     */
    public static void complete(List<TelbetixObject> list, XMLEventReader reader) throws XMLStreamException {
        XMLEvent event;
        do {
            event = reader.peek();
            // peek returns null at the end of the stream, so both branches check for it.
            if (null != event && event.isStartElement()) {
                String localPart = event.asStartElement().getName().getLocalPart();
                if (localPart.equals(OGGETTO_TAG_NAME)) {
                    TelbetixObject telbetixObject = new XMLToTelbetixObject().apply(event.asStartElement());
                    list.add(telbetixObject);
                } else {
                    // only Oggetto elements are collected, any other start tag stops the scan
                    return;
                }
            }
            // an end tag other than Oggetto stops the scan
            else if (null != event && event.isEndElement()) {
                String localPart = event.asEndElement().getName().getLocalPart();
                if (!localPart.equals(OGGETTO_TAG_NAME)) {
                    return;
                }
            }
            // advance only if the peeked event has not been consumed yet
            if (event == reader.peek()) {
                if (reader.hasNext()) {
                    reader.nextEvent();
                } else {
                    return;
                }
            }
        } while (reader.hasNext());
    }
}
