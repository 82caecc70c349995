/*
 * Captures the form setup from an XML event stream. Before each nextEvent returns, the coming
 * event is peeked, and a Setup start element, matched in any case, sends the underlying reader
 * through XMLToSetup.transform, whose result becomes the setup. After flush has read to the end,
 * getSetup gives the last setup found, or null if there was none.
 */
package it.zenviro.loocup.connector.reader;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;
import javax.xml.stream.util.EventReaderDelegate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetupEventReader extends EventReaderDelegate {

  private static final Logger LOGGER = LoggerFactory.getLogger(SetupEventReader.class);
  
  private static final String SETUP_TAG_NAME = "Setup";

  private Setup setup;

  public SetupEventReader(XMLEventReader reader) {
    super(reader);
  }

  private XMLEvent checkEvent() throws XMLStreamException {

    XMLEvent xmlEvent = super.peek();
    if (null != xmlEvent && xmlEvent.isStartElement()) {
      StartElement startElement = xmlEvent.asStartElement();
      String eventName = startElement.getName().getLocalPart();

      if (SETUP_TAG_NAME.equalsIgnoreCase(eventName)) {
        LOGGER.debug("Reading setup...");
        Setup s = XMLToSetup.transform(getParent());
        setSetup(s);
      }
    }

    return xmlEvent;
  }

  @Override
  public void close() throws XMLStreamException {
    getParent().close();
  }

  /**
   * Reading everything through nextEvent is what lets a Setup element anywhere in the stream be
   * seen.
   */
  public void flush() throws XMLStreamException {
    while (hasNext()) {
      nextEvent();
    }
  }

  public Setup getSetup() {
    return setup;
  }

  @Override
  public XMLEvent nextEvent() throws XMLStreamException {
    checkEvent();
    return super.nextEvent();
  }

  void setSetup(Setup setup) {
    this.setup = setup;
  }

}
