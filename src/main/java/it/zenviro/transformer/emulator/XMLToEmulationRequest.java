/*
 * Reads stack and buffer text from an XML event stream into an EmulationRequest, then looks for a
 * function in the fixed-position buffer. Two flags track whether a StackCode or Buffer element is
 * open, and text events are appended to the matching field.
 */
package it.zenviro.transformer.emulator;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

public class XMLToEmulationRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String STACK_TAG_NAME = "StackCode";
	private static final String BUFFER_TAG_NAME = "Buffer";

	public static EmulationRequest toEmulationRequest(XMLEventReader xmlEventReader) throws XMLStreamException {

		EmulationRequest emulationRequest = new EmulationRequest();

		boolean inStack = false;
		boolean inBuffer = false;

		try {
			// The event that nextTag returns is consumed here and never reaches the loop, so a
			// StackCode or Buffer element reached by it would not set its flag. A failure returns
			// null.
			xmlEventReader.nextTag();// skips START_DOCUMENT
		} catch (XMLStreamException ex) {
			return null;
		}

		while (xmlEventReader.hasNext()) {

			XMLEvent event = xmlEventReader.nextEvent();

			if (event.isStartElement()) {
				StartElement element = event.asStartElement();
				String vLocalPart = element.getName().getLocalPart();
				if (null != vLocalPart) {
					switch (vLocalPart) {
					case STACK_TAG_NAME:
						inStack = true;
						break;
					case BUFFER_TAG_NAME:
						inBuffer = true;
						break;
					default: {
					}
					}
				}
			} else if (event.isEndElement()) {
				EndElement element = event.asEndElement();
				String vLocalPart = element.getName().getLocalPart();
				if (null != vLocalPart) {
					switch (vLocalPart) {
					case STACK_TAG_NAME:
						inStack = false;
						break;
					case BUFFER_TAG_NAME:
						inBuffer = false;
						break;
					default: {
					}
					}
				}
			} else if (event.isCharacters()) {
				// Buffer wins if both tags are open. The parser may deliver a text in several
				// characters events, so each one is appended to what came before.
				if (inBuffer) {
					emulationRequest.setBuffer(Objects.toString(emulationRequest.getBuffer(), "") + event.asCharacters().getData());
				} else if (inStack) {
					emulationRequest.setStack(Objects.toString(emulationRequest.getStack(), "") + event.asCharacters().getData());
				}
			}
		}

		// set the function if it exists in the buffer
		String buffer = emulationRequest.getBuffer();
		// The buffer needs at least 71 characters. Columns 41 to 50 hold the operation. When it
		// trims to *ACTION, the function is everything from column 69, trimmed; otherwise it runs
		// untrimmed from the first F( anywhere in the buffer to the end. For example, *ACTION at
		// column 41 and "ABC   " from column 69 give the function "ABC".
		if (buffer != null && buffer.length() > 70) {
			String operation = buffer.substring(41, 51);
			String fun = buffer.substring(69);

			if ("*ACTION".equals(operation.trim())) {
				emulationRequest.setFun(fun.trim());
			} else {
				int idx = buffer.indexOf("F(");
				if (idx > -1) {
					emulationRequest.setFun(buffer.substring(idx));
				}
			}
		}

		return emulationRequest;
	}

	

}
