package it.zenviro.transformer.smeupobj.input;

import it.zenviro.transformer.table.form.InputPanelResponse;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

/**
 * Reads the reply to the exit of an input panel: messages, actions, variables and any values and
 * commands, in the vocabulary of the update reply.
 */
public class XMLToInputPanelExit {

	private XMLToInputPanelExit() {
	}

	public static InputPanelResponse getResponse(XMLEventReader reader) throws XMLStreamException {
		return XMLToInputPanelUpdate.toInputPanelResponse(reader);
	}
}
