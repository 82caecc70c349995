/*
 * Stand-in for the Telbetix server connector, which can't be had here: it replaces only the
 * members that the project calls.
 */
package com.telbetix.telbetix.connector.reader;

import java.io.Reader;
import java.util.NoSuchElementException;

import javax.xml.stream.XMLEventFactory;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;
import javax.xml.stream.util.EventReaderDelegate;

/**
 * Reads a reply document. CDATA sections come as CDATA events; adjacent plain text events (an
 * entity splits them) come merged into one; external entities are not resolved.
 */
public class TelbetixEventReader extends EventReaderDelegate {

    private static final XMLEventFactory EVENTS = XMLEventFactory.newInstance();

    private XMLEvent pending;

    public TelbetixEventReader(Reader reader) throws XMLStreamException {
        super(factory().createXMLEventReader(reader));
    }

    private static XMLInputFactory factory() {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty("http://java.sun.com/xml/stream/properties/report-cdata-event", Boolean.TRUE);
        factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.FALSE);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        return factory;
    }

    @Override
    public boolean hasNext() {
        return pending != null || super.hasNext();
    }

    @Override
    public XMLEvent peek() throws XMLStreamException {
        if (pending == null && super.hasNext()) {
            pending = super.nextEvent();
            if (isPlainText(pending) && isPlainText(super.peek())) {
                StringBuilder text = new StringBuilder(pending.asCharacters().getData());
                while (isPlainText(super.peek())) {
                    text.append(super.nextEvent().asCharacters().getData());
                }
                pending = EVENTS.createCharacters(text.toString());
            }
        }
        return pending;
    }

    @Override
    public XMLEvent nextEvent() throws XMLStreamException {
        XMLEvent event = peek();
        if (event == null) {
            throw new NoSuchElementException();
        }
        pending = null;
        return event;
    }

    @Override
    public Object next() {
        try {
            return nextEvent();
        } catch (XMLStreamException ex) {
            throw new NoSuchElementException(ex.getMessage());
        }
    }

    @Override
    public XMLEvent nextTag() throws XMLStreamException {
        while (hasNext()) {
            XMLEvent event = nextEvent();
            if (event.isStartElement() || event.isEndElement()) {
                return event;
            }
            if (event.isCharacters() && !event.asCharacters().isWhiteSpace()) {
                throw new XMLStreamException("Text found where a tag was expected", event.getLocation());
            }
        }
        throw new XMLStreamException("No more tags");
    }

    private static boolean isPlainText(XMLEvent event) {
        return event != null && event.isCharacters() && !event.asCharacters().isCData();
    }
}
