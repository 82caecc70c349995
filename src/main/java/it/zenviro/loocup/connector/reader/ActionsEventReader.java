/*
 * Wraps an XML event reader. Each time nextEvent is about to return an actions start element, with
 * the tag matched in any case, it passes the underlying reader to XMLToActions.transform and
 * stores the resulting list, which getActions then returns.
 */
package it.zenviro.loocup.connector.reader;

import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;
import javax.xml.stream.util.EventReaderDelegate;

public class ActionsEventReader extends EventReaderDelegate {
  
  private List<Action> actions;
  
  public ActionsEventReader(XMLEventReader reader) {
    super(reader);
  }

  private XMLEvent checkEvent() throws XMLStreamException {
  
    XMLEvent xmlEvent = super.peek();
  
    if (null != xmlEvent && xmlEvent.isStartElement()) {
  
      StartElement startElement = xmlEvent.asStartElement();
      String eventName = startElement.getName().getLocalPart();
  
      if (XMLToActions.ACTIONS_TAG_NAME.equalsIgnoreCase(eventName)) {
              setActions(XMLToActions.transform(getParent()));
      }
    }
    return xmlEvent;
  }

  public List<Action> getActions() {
    return actions;
  }

    /**
     * Only nextEvent runs the check; next, nextTag and peek on this delegate go straight to the
     * parent, so callers must use nextEvent for actions to be captured.
     */
    @Override
    public XMLEvent nextEvent() throws XMLStreamException {
        checkEvent();
        return super.nextEvent();
    }

  public void setActions(List<Action> actions) {
    this.actions = actions;
  }


  
}
