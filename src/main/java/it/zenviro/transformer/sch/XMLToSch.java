/*
 * Builds an Sch from a StAX event stream in one forward pass, keeping the currently open Sez and
 * Sub as local state. It fills them from start tags and attaches them on their end tags, so tags
 * at Sub level act on the Sub opened last and document order matters. Layout, UIPopup, Styles,
 * Variables and Oggetto hand the same reader to other parsers. After the stream ends, results held
 * by the wrapping readers are copied in, and completeNodeLayout links layout nodes to the parsed
 * Sez objects by name.
 */
package it.zenviro.transformer.sch;

import it.zenviro.loocup.connector.reader.ActionsEventReader;
import it.zenviro.loocup.connector.reader.MessageEventReader;
import it.zenviro.loocup.connector.reader.RFunctionEventReader;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.loocup.connector.reader.XMLToSetup;
import it.zenviro.loocup.connector.reader.XMLToUIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.setup.XMLToSetupVariables;
import it.zenviro.transformer.dyn.Dyn;
import it.zenviro.transformer.dyn.XMLToDyn;
import it.zenviro.transformer.lay.XMLToLay;
import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.layout.XMLToLayout;
import it.zenviro.transformer.smeupele.TelbetixElement;
import it.zenviro.transformer.smeupele.XMLToTelbetixElement;
import it.zenviro.transformer.style.XMLToTelbetixStyle;
import it.zenviro.transformer.tree.XMLToTelbetixTreeNode;

import java.io.Serializable;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XMLToSch implements Serializable {

	private static final Logger LOGGER = LoggerFactory.getLogger(XMLToSch.class);

	private static final long serialVersionUID = 1L;

	private static final String RFUNCTION_TAG_NAME = "RFunction";

	private static final String SEZ_TAG_NAME = "Sez";
	private static final String SUB_TAG_NAME = "Sub";

	private static final String VARIABLES_TAG_NAME = "Variables";
	private static final String LAYOUT_TAG_NAME = "Layout";
	private static final String STYLES_TAG_NAME = "Styles";

	private static final String OGGETTO_TAG_NAME = "Oggetto";
	private static final String ELEMENTO_TAG_NAME = "Elemento";

	private static final String TXT_TAG_NAME = "TXT";
	private static final String LAY_TAG_NAME = "LAY";

	private static final String DATI_TAG_NAME = "Dati";
	private static final String TARGET_TAG_NAME = "Target";
	private static final String FUNZIONE_TAG_NAME = "Funzione";

	private static final String SETUP_TAG_NAME = "Setup";
	private static final String UIPOPUP_TAG_NAME = "UIPopup";

	private static final String LINK_TAG_NAME = "Link";

	private static final String SERVICE_TAG_NAME = "Service";

	/**
	 * Loop invariant: sub is non-null only between a Sub start tag and its end tag, and sez holds
	 * the last Sez opened. The loop ends when peek yields null or hasNext is false.
	 */
	public static Sch transform(XMLEventReader reader) throws XMLStreamException {

		Sch sch = new Sch();
		Sez sez = null;
		Sub sub = null;
		NodeLayout<Sez> nodeLayout = null;

		TelbetixVariables variables = null;

		// Each reader is built on the previous one and events are pulled from the outermost; the
		// RFunction, messages and actions they expose are read after the loop.
		RFunctionEventReader rfunctionEventReader = new RFunctionEventReader(reader);
		ActionsEventReader actionsEventReader = new ActionsEventReader(rfunctionEventReader);
		MessageEventReader messageEventReader = new MessageEventReader(actionsEventReader);

		// Counts loop passes, one per event peeked, and is used only in the debug log messages.
		int xmlRow = 0;

		while (true) {

			xmlRow++;

			// peek does not consume the event; the single advance happens at the bottom of the
			// loop, after dispatch and the variables check.
			XMLEvent event = messageEventReader.peek();

			if (null == event) {
				break;
			}

			if (event.isStartElement()) {

				StartElement element = event.asStartElement();

				LOGGER.debug("OPEN_TAG (row : " + xmlRow + ") : " + element.getName().getLocalPart());

				String localPart = element.getName().getLocalPart();

				// A missing Titolo1 or Titolo2 becomes an empty string and a missing DSep becomes
				// ".", so all three Sch fields are set once a Service tag is seen.
				if (localPart.equals(SERVICE_TAG_NAME)){
					if(element.getAttributeByName(new QName("Titolo1")) != null) {
						sch.setTitle1(element.getAttributeByName(new QName("Titolo1")).getValue());
					}else {
						sch.setTitle1("");
					}
					if(element.getAttributeByName(new QName("Titolo2")) != null) {
						sch.setTitle2(element.getAttributeByName(new QName("Titolo2")).getValue());
					}else {
						sch.setTitle2("");
					}
					if(element.getAttributeByName(new QName("DSep")) != null) {
						sch.setdSep(element.getAttributeByName(new QName("DSep")).getValue());
					}else {
						sch.setdSep(".");
					}

				}
				else if (localPart.equals(SEZ_TAG_NAME)) {
					sez = XMLToSez.transform(element);
				}

				else if (localPart.equals(LAYOUT_TAG_NAME)) {
					// The tree is kept aside and linked to Sez objects only after the loop, which
					// works whether the Sez tags come before or after the Layout.
					nodeLayout = new XMLToLayout<Sez>().apply(messageEventReader);
				}

				else if (localPart.equals(LAY_TAG_NAME)) {
					sch.setLaySetup(new XMLToLay().apply(element));
				}

				else if (localPart.equals(SUB_TAG_NAME)) {
					sub = XMLToSub.transform(element);
				}

				else if (null != SubType.fromXmlTagName(localPart)) {
					sub.setSubType(SubType.fromXmlTagName(localPart));
				}

				else if (localPart.equals(TXT_TAG_NAME)) {
					// A TXT tag gives the Sub type HTM, the same mapping the Setup branch applies
					// to a _Type of TXT.
					sub.setSubType(SubType.HTM);
				}

				else if (localPart.equals(SETUP_TAG_NAME)) {
					Attribute attribute = element.getAttributeByName(new QName("_Type"));
					if (null != attribute) {
						String type = attribute.getValue();
						if ("TXT".equals(type)) {
							type = SubType.HTM.name();
						}
						try {
							final Setup s = new Setup();
							// The _Type value must match a SubType constant name exactly;
							// _Type="TXT" uses HTM's setup key, while an unknown name makes
							// valueOf throw, which is logged and leaves the Sub's setup unchanged.
							s.setAttributes(SubType.valueOf(type).getSetupKey(),
									XMLToSetup.toMap(element.getAttributes()));
							sub.setSetup(s);
						} catch (IllegalArgumentException e) {
							LOGGER.error(e.getMessage());
						}
					}
				}

				else if (localPart.equals(UIPOPUP_TAG_NAME)) {

					UIPopup uiPopup = XMLToUIPopup.transform(messageEventReader);

					// A UIPopup inside an open Sub belongs to that Sub; outside any Sub it becomes
					// the Sch's popup.
					if (null != sub) {
						sub.setUiPopup(uiPopup);
					} else {
						sch.setUiPopup(uiPopup);
					}

				}

				else if (localPart.equals(STYLES_TAG_NAME)) {
					Map<String, Map<String, String>> styles = XMLToTelbetixStyle.transform(messageEventReader);
					sch.getStyles().putAll(styles);
				}

				else if (localPart.equals(VARIABLES_TAG_NAME)) {
					// Variables read inside a Sub wait for its end; a later block there adds to them.
					TelbetixVariables read = new XMLToSetupVariables().apply(messageEventReader);
					// The first block is kept as is and later ones are merged into it until the
					// pending set is handed to the Sch below.
					if (null == variables) {
						variables = read;
					} else {
						variables.merge(read);
					}
				}

				else if (localPart.equals(DATI_TAG_NAME)) {

					String fun = null;

					if (null != element.getAttributeByName(new QName(FUNZIONE_TAG_NAME))) {
						fun = element.getAttributeByName(new QName(FUNZIONE_TAG_NAME)).getValue();
					}

					// fun stays null when Funzione is absent, so a Dati tag without it resets the
					// function on the current Sub's data.
					sub.getDati().setFun(fun);

				}

				else if (localPart.equals(LINK_TAG_NAME)) {
					if (null != sub) {
						String link = element.getAttributeByName(new QName("URL")).getValue();
						sub.setLink(link);
					}
				}

				else if (localPart.equals(OGGETTO_TAG_NAME)) {
					XMLToTelbetixTreeNode.completeNoService(sub.getDati().getTelbetixTreeNode(), messageEventReader);
				}

				else if (localPart.equals(ELEMENTO_TAG_NAME)) {
					if (null != sub) {
						TelbetixElement telbetixElement = new XMLToTelbetixElement().apply(element);
						sub.getDati().setElement(telbetixElement);
					}
				}

				else if (null != sub && element.getName().getLocalPart().equals(TARGET_TAG_NAME)) {
					Dyn dyn = XMLToDyn.transform(element);
					sub.getDyns().add(dyn);
				}

			} else if (event.isEndElement()) {

				EndElement element = (EndElement) event;

				LOGGER.debug("CLOSE_TAG (row : " + xmlRow + ") : " + element.getName().getLocalPart());

				// sez is not cleared here, so a Sub closed after this end tag but before the next
				// Sez opens is added to this same Sez.
				if (null != sez && element.getName().getLocalPart().equals(SEZ_TAG_NAME)) {
					sch.getSezs().add(sez);
				} else if (element.getName().getLocalPart().equals(SUB_TAG_NAME)) {
					// A Sub closed before any Sez has been opened is dropped.
					if (null != sez && null != sub) {
						sez.getSubs().add(sub);
					}
					// What follows the Sub's end belongs to the Sch again.
					sub = null;
				}

			}

			// If sub is null the variables belong to sch
			if (null == sub) {
				// Runs on every pass, so Variables read outside a Sub merge at once and those read
				// inside one merge on the pass that handles the Sub end tag; clearing variables
				// keeps the same set from merging twice.
				if (null != variables) {
					sch.getVariables().merge(variables);
					variables = null;
				}
			}

			if (messageEventReader.hasNext()) {
				messageEventReader.nextEvent();
			} else {
				break;
			}
		}

		// An RFunction is kept only when its fun is non-blank; empty message and action lists are
		// not copied, leaving what the Sch holds by default.
		if (rfunctionEventReader.getRFunction() != null
				&& StringUtils.isNotBlank(rfunctionEventReader.getRFunction().getFun())) {
			sch.setrFunction(rfunctionEventReader.getRFunction());
		}

		if (messageEventReader.getMessages() != null && !messageEventReader.getMessages().isEmpty()) {
			sch.setMessages(messageEventReader.getMessages());
		}

		if (actionsEventReader.getActions() != null && !actionsEventReader.getActions().isEmpty()) {
			sch.setActions(actionsEventReader.getActions());
		}

		completeNodeLayout(sch, nodeLayout);

		// nodeLayout is null when the stream had no Layout tag, and the Sch layout is then set to
		// null.
		sch.setLayout(nodeLayout);

		return sch;
	}

	/**
	 * Walks the layout tree depth first; a node whose id equals a Sez name gets that Sez as
	 * content, any one of them if several share the name, and a node with no match is left
	 * unchanged.
	 */
	private static void completeNodeLayout(Sch s, final NodeLayout<Sez> layout) {
		if (null != layout) {
			s.getSezs().stream().filter(c -> c.getName().equals(layout.getId())).findAny()
					.ifPresent(c -> layout.setContent(c));
			if (layout.getHasChildren()) {
				layout.getChildren().stream().forEach(l -> completeNodeLayout(s, l));
			}
		}
	}

}
