package it.zenviro.loocup.connector.reader;

import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.util.XMLUtils;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

/**
 * Reads a {@code <Setup Context= Title= Type= Control= UsersSetupDisabled=>} block. Each child is
 * named by the component it configures, its attributes form one entry of that component (the
 * {@code Name} attribute names the entry) and its text is kept as the component's XML:
 * {@code <EXB Name="V2" Parent="**" Columns="COD"/>}. It starts on the peeked Setup start tag and
 * stops with its end tag still pending.
 */
public class XMLToSetup {

	private static final String SETUP_TAG_NAME = "Setup";

	private XMLToSetup() {
	}

	/**
	 * @return every attribute, by local name, in document order
	 */
	public static Map<String, String> toMap(Iterator<Attribute> attributes) {
		Map<String, String> map = new LinkedHashMap<>();
		attributes.forEachRemaining(a -> map.put(a.getName().getLocalPart(), a.getValue()));
		return map;
	}

	public static Setup transform(XMLEventReader reader) throws XMLStreamException {
		Setup setup = new Setup();
		StartElement start = reader.nextEvent().asStartElement();
		setup.setContext(XMLUtils.attributeValue(start, "Context"));
		setup.setTitle(XMLUtils.attributeValue(start, "Title"));
		setup.setType(XMLUtils.attributeValue(start, "Type"));
		setup.setControl(XMLUtils.attributeValue(start, "Control"));
		String usersSetupDisabled = XMLUtils.attributeValue(start, "UsersSetupDisabled");
		if (usersSetupDisabled != null) {
			setup.setIsUsersSetupDisabled("Yes".equalsIgnoreCase(usersSetupDisabled));
		}
		while (reader.hasNext()) {
			XMLEvent event = reader.peek();
			if (event.isEndElement() && SETUP_TAG_NAME.equalsIgnoreCase(event.asEndElement().getName().getLocalPart())) {
				break;
			}
			if (event.isStartElement()) {
				StartElement component = event.asStartElement();
				String xml = copyElement(reader);
				Arrays.stream(SetupKey.values()).filter(k -> k.name().equals(component.getName().getLocalPart()))
						.findFirst().ifPresent(key -> {
							setup.setAttributes(key, toMap(component.getAttributes()));
							String before = setup.getSetupAsXML(key);
							setup.setSetupAsXML(key, before == null ? xml : before + xml);
						});
			} else {
				reader.nextEvent();
			}
		}
		return setup;
	}


	/**
	 * Consumes the element at the reader and everything in it.
	 *
	 * @return the element as XML text
	 */
	private static String copyElement(XMLEventReader reader) throws XMLStreamException {
		StringWriter text = new StringWriter();
		XMLEventWriter writer = XMLOutputFactory.newInstance().createXMLEventWriter(text);
		int depth = 0;
		do {
			XMLEvent event = reader.nextEvent();
			depth += event.isStartElement() ? 1 : event.isEndElement() ? -1 : 0;
			writer.add(event);
		} while (depth > 0);
		writer.close();
		return text.toString();
	}
}
