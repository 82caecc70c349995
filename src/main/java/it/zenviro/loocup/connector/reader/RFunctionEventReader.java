/*
 * Extracts an RFunction from an XML event stream. Before each nextEvent returns, the next event is
 * peeked, and an RFunction start element sends the underlying reader to XMLToRFunction.apply,
 * whose result is stored. flush reads everything that remains, so getRFunction, null when no such
 * element appeared, reflects the whole stream.
 */
package it.zenviro.loocup.connector.reader;

import it.zenviro.transformer.rfunction.RFunction;
import it.zenviro.transformer.rfunction.XMLToRFunction;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;
import javax.xml.stream.util.EventReaderDelegate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RFunctionEventReader extends EventReaderDelegate {

  private static final Logger LOGGER = LoggerFactory.getLogger(RFunctionEventReader.class);
  
  private static final String RFUNCTION_TAG_NAME = "RFunction";

  private RFunction rFunction;

  public RFunctionEventReader(XMLEventReader reader) {
    super(reader);
  }

  @Override
  public XMLEvent nextEvent() throws XMLStreamException {

    checkEvent();

    return super.nextEvent();
  }

  private XMLEvent checkEvent() throws XMLStreamException {

    XMLEvent xmlEvent = super.peek();

    if (null != xmlEvent && xmlEvent.isStartElement()) {

      StartElement startElement = xmlEvent.asStartElement();
      String eventName = startElement.getName().getLocalPart();
      // The match is case-sensitive, and each later RFunction element overwrites the stored one.
      if (RFUNCTION_TAG_NAME.equals(eventName)) {
        LOGGER.debug("Reading rfunction...");
        // This local shadows the field; setRFunction is what stores it.
        RFunction rFunction = XMLToRFunction.apply(getParent());
        setRFunction(rFunction);
      }

    }

    return xmlEvent;
  }

  public void flush() throws XMLStreamException {

    while (hasNext())
      nextEvent();
  }

  public RFunction getRFunction() {
    return rFunction;
  }

  public void setRFunction(RFunction rFunction) {
    this.rFunction = rFunction;
  }
}
