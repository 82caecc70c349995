package it.zenviro.loocup.connector.reader;

import it.zenviro.transformer.dyn.XMLToDyn;
import it.zenviro.transformer.tree.TelbetixTreeNode;
import it.zenviro.transformer.tree.XMLToTelbetixTreeNode;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

/**
 * Reads a {@code <UIPopup>} block: its {@code <Oggetto>} children are the entries of the popup,
 * its {@code <Target>} children its dynamisms. It starts on the peeked UIPopup start tag and stops
 * with its end tag still pending.
 */
public class XMLToUIPopup {

	private static final String POPUP_TAG_NAME = "UIPopup";
	private static final String OGGETTO_TAG_NAME = "Oggetto";
	private static final String TARGET_TAG_NAME = "Target";

	private XMLToUIPopup() {
	}

	public static UIPopup transform(XMLEventReader reader) throws XMLStreamException {
		UIPopup popup = new UIPopup();
		popup.setTelbetixTreeNode(new TelbetixTreeNode());
		reader.nextEvent();
		while (reader.hasNext()) {
			XMLEvent event = reader.peek();
			if (event.isEndElement() && POPUP_TAG_NAME.equalsIgnoreCase(event.asEndElement().getName().getLocalPart())) {
				break;
			}
			String name = event.isStartElement() ? event.asStartElement().getName().getLocalPart() : "";
			if (OGGETTO_TAG_NAME.equals(name)) {
				XMLToTelbetixTreeNode.completeNoService(popup.getTelbetixTreeNode(), reader);
			} else {
				if (TARGET_TAG_NAME.equals(name)) {
					popup.addDynamism(XMLToDyn.transform(event.asStartElement()));
				}
				reader.nextEvent();
			}
		}
		return popup;
	}
}
