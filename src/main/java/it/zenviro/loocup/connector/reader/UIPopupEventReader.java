/*
 * Decorates an XMLEventReader so that each nextEvent call first peeks at the upcoming event. When
 * that event is a UIPopup start element, matched ignoring case, the parent reader is handed to
 * XMLToUIPopup and the result is stored for getUIPopup. A later popup overwrites an earlier one.
 */
package it.zenviro.loocup.connector.reader;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;
import javax.xml.stream.util.EventReaderDelegate;

public class UIPopupEventReader extends EventReaderDelegate {
	
	private UIPopup uiPopup;
	
	public UIPopupEventReader(XMLEventReader reader) {
		super(reader);
	}
	
	private XMLEvent checkEvent() throws XMLStreamException {

		XMLEvent event = super.peek(); 
		
		if (null != event) {
			if (event.isStartElement()) {
				StartElement startElement = event.asStartElement();
				String eventName = startElement.getName().getLocalPart();
				if ("UIPopup".equalsIgnoreCase(eventName)) {
					UIPopup p = XMLToUIPopup.transform(getParent());
					setUIPopup(p);
				}
			}
		}
		return event;
	}
	
	/**
	 * Draining the stream through nextEvent lets any remaining popup be captured.
	 */
	public void flush() throws XMLStreamException {
		while (hasNext()) nextEvent();
	}

	public UIPopup getUIPopup() {
		return uiPopup;
	}

	@Override
	public XMLEvent nextEvent() throws XMLStreamException {
		checkEvent();
		return super.nextEvent();
	}

	public void setUIPopup(UIPopup uiPopup) {
		this.uiPopup = uiPopup;
	}
}
