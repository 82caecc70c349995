/*
 * Decorates an XMLEventReader so that each nextEvent call peeks first. On a Variables start
 * element, matched ignoring case, it converts the parent reader with XMLToSetupVariables and keeps
 * the result for getSetupVariables. Reading must go through nextEvent or flush for the variables
 * to be captured, and a later Variables block replaces an earlier one.
 */
package it.zenviro.loocup.connector.reader;

import it.zenviro.setup.TelbetixVariables;
import it.zenviro.setup.XMLToSetupVariables;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;
import javax.xml.stream.util.EventReaderDelegate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VariablesEventReader extends EventReaderDelegate {

	private static final Logger LOGGER = LoggerFactory.getLogger(VariablesEventReader.class);
	
	private static final String VARIABLES_TAG_NAME = "Variables";
	private TelbetixVariables variables;

	public VariablesEventReader(XMLEventReader reader) {
		super(reader);
	}

	private XMLEvent checkEvent() throws XMLStreamException {

		XMLEvent event = super.peek(); 		
		if (null != event) {
			if (event.isStartElement()) {
				StartElement startElement = event.asStartElement();
				String eventName = startElement.getName().getLocalPart();
				if (VARIABLES_TAG_NAME.equalsIgnoreCase(eventName)) {
					LOGGER.debug("Reading variables...");
					TelbetixVariables s = new XMLToSetupVariables().apply(getParent());
					setSetupVariables(s);
				}
			}
		}
		return event;
	}
	
	/**
	 * Closes the wrapped reader directly rather than going through the delegate's own close.
	 */
	@Override
	public void close() throws XMLStreamException {
		getParent().close();
	}
		
	/**
	 * Consumes all remaining events, each through nextEvent, so a Variables block later in the
	 * stream is still converted.
	 */
	public void flush() throws XMLStreamException {
		while (hasNext()) nextEvent();
	}

	public TelbetixVariables getSetupVariables() {
		return variables;
	}

	@Override
	public XMLEvent nextEvent() throws XMLStreamException {
		checkEvent();
		return super.nextEvent();
	}

	private void setSetupVariables(TelbetixVariables var) {
		this.variables = var;
	}

}
