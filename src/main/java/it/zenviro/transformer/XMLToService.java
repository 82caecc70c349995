package it.zenviro.transformer;

import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

/**
 * Reads the {@code <Service Servizio= Funzione= Titolo1= Titolo2= TSep= DSep=/>} element of a reply.
 */
public class XMLToService {

	private static final String SERVICE_TAG_NAME = "Service";

	/** The data of a reply: the search for the service stops before them. */
	private static final Set<String> DATA_TAG_NAMES = Set.of("Griglia", "Colonna", "Riga", "Oggetto");

	private XMLToService() {
	}

	/**
	 * Consumes the events up to the Service element and the element itself, or up to the first data
	 * element, which stays pending.
	 *
	 * @return the service, or null when the reply has none before its data
	 */
	public static Service extractService(XMLEventReader reader) throws XMLStreamException {
		while (reader.hasNext()) {
			XMLEvent event = reader.peek();
			if (event.isStartElement()) {
				StartElement element = event.asStartElement();
				String name = element.getName().getLocalPart();
				if (DATA_TAG_NAMES.contains(name)) {
					return null;
				}
				if (SERVICE_TAG_NAME.equals(name)) {
					reader.nextEvent();
					Service service = new Service();
					service.setServizio(value(element, "Servizio", ""));
					service.setFunzione(value(element, "Funzione", ""));
					service.setTitolo1(value(element, "Titolo1", ""));
					service.setTitolo2(value(element, "Titolo2", ""));
					service.setGroupingSeparator(value(element, "TSep", ".").charAt(0));
					service.setDecimalSeparator(value(element, "DSep", ",").charAt(0));
					return service;
				}
			}
			reader.nextEvent();
		}
		return null;
	}

	private static String value(StartElement element, String name, String missing) {
		Attribute attribute = element.getAttributeByName(new QName(name));
		return attribute == null || attribute.getValue().isEmpty() ? missing : attribute.getValue();
	}
}
