/*
 * Reads the number separators declared on a Service element of an XML event stream. Each nextEvent
 * first peeks the coming event and, for a Service start element, copies its TSep and DSep
 * attributes. Until such an element passes, or when it lacks them, the getters return the
 * defaults: a dot for thousands and a comma for decimals.
 */
package it.zenviro.loocup.connector.reader;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;
import javax.xml.stream.util.EventReaderDelegate;

public class ServiceEventReader extends EventReaderDelegate {

  private static final String SERVICE_TAG_NAME = "Service";

  private String tSep = ".";
  private String dSep = ",";

  public ServiceEventReader(XMLEventReader reader) {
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

      if (SERVICE_TAG_NAME.equals(eventName)) {

        Attribute thousandSep = startElement.getAttributeByName(new QName("TSep"));
        Attribute decimalSep = startElement.getAttributeByName(new QName("DSep"));

        // A missing attribute keeps the current value, so TSep can change while DSep stays at its
        // default.
        if (null != thousandSep)
          tSep = thousandSep.getValue();
        if (null != decimalSep)
          dSep = decimalSep.getValue();
      }

    }

    return xmlEvent;
  }

  /**
   * Reads to the end so that a Service element anywhere later still sets the separators.
   */
  public void flush() throws XMLStreamException {

    while (hasNext()) {
      nextEvent();
    }
  }

  public String gettSep() {
    return tSep;
  }

  public String getdSep() {
    return dSep;
  }

}
