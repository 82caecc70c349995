/*
 * Watches a stream of XML events for Cache elements and turns the Enabled attribute of each into a
 * CacheConfig. Callers read events through nextEvent or drain them with flush, then call
 * getCacheConfig, which stays null when no Cache element passed.
 */
package it.zenviro.loocup.connector.reader;

import com.telbetix.service.cache.CacheConfig;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;
import javax.xml.stream.util.EventReaderDelegate;

public class CacheEventReader extends EventReaderDelegate {

  private static final String CACHE_TAG_NAME = "Cache";

  private CacheConfig cacheConfig;

  public CacheEventReader(XMLEventReader reader) {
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

      // The tag is matched case-sensitively, and a later Cache element replaces the earlier
      // config.
      if (CACHE_TAG_NAME.equals(eventName)) {
        cacheConfig = new CacheConfig();
        Attribute enabledAttr = startElement.getAttributeByName(new QName("Enabled"));
        // Enabled is true only for Yes in any case; a missing attribute or any other value gives
        // false.
        cacheConfig.setEnabled(enabledAttr != null && "Yes".equalsIgnoreCase(enabledAttr.getValue()));
      }
    }

    return xmlEvent;
  }

  /**
   * Drains every remaining event through nextEvent so that no later Cache element is skipped.
   */
  public void flush() throws XMLStreamException {
    while (hasNext()) {
      nextEvent();
    }
  }

  public CacheConfig getCacheConfig() {
    return cacheConfig;
  }
}
