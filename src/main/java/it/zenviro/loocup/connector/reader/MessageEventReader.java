/*
 * Collects the messages and the outcome state carried in a server XML response while its events
 * are read. On each Messaggio start element the underlying reader is handed to
 * XMLToMessageWithPopup.transform and the result is appended; on an Esito element its Stato
 * attribute is kept. The check runs on a peek before each nextEvent, so flush must run, or reading
 * must get past those elements, before getMessages and getStato hold their values.
 */
package it.zenviro.loocup.connector.reader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;
import javax.xml.stream.util.EventReaderDelegate;

/**
 * Reads messages sended by server, and contained into messages node
 */
@SuppressWarnings("unchecked")
public class MessageEventReader extends EventReaderDelegate {

  private static final String MESSAGGIO_TAG_NAME = "Messaggio";

  private static final String ESITO_TAG_NAME = "Esito";

  private List<TelbeTixMessage> messages;

  private String stato;

  public MessageEventReader(XMLEventReader reader) {
    super(reader);
  }

  private XMLEvent checkEvent() throws XMLStreamException {

    XMLEvent xmlEvent = super.peek();

    if (null != xmlEvent && xmlEvent.isStartElement()) {

      StartElement startElement = xmlEvent.asStartElement();
      String eventName = startElement.getName().getLocalPart();

      // Tag names are compared case-sensitively, and other elements are ignored.
      switch (eventName) {
        case MESSAGGIO_TAG_NAME:
          getMessages().add(XMLToMessageWithPopup.transform(getParent()));
          break;

        case ESITO_TAG_NAME:
          Attribute statoAttr = startElement.getAttributeByName(new QName("Stato"));
          // Without a Stato attribute the previous state is kept; with several Esito elements the
          // last one wins.
          if (statoAttr != null)
            stato = statoAttr.getValue();
          break;
      }
    }

    return xmlEvent;
  }

  public void flush() throws XMLStreamException {
    while (hasNext()) {
      nextEvent();
    }
  }

  /**
   * Return the list of message that can be declared in server data xml response
   */
  public List<TelbeTixMessage> getMessages() {

    // Created on first access, so this never returns null, even after setMessages(null).
    if (null == messages)
      messages = new ArrayList<TelbeTixMessage>();

    return messages;
  }

  @Override
  public XMLEvent nextEvent() throws XMLStreamException {

    checkEvent();

    return super.nextEvent();
  }

  /**
   * Set list of messages
   */
  public void setMessages(List<TelbeTixMessage> messages) {

    this.messages = messages;
  }

  /**
   * @return the stato
   */
  public String getStato() {
    return stato;
  }

}
