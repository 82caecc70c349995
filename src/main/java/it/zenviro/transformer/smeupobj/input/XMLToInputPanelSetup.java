/*
 * Streams the events of a setup reply once and fills one InputPanelSetupResponse. getResponse
 * dispatches each start element by its local name, passing Panel to readPanel and a top-level
 * Field to readField. Four locals carry the context that later elements need: whether a Line is
 * open, the open Field for a nested Messaggio, the current Combo, and whether Combo or Comandi
 * owns the next Oggetto. End tags clear that context, and maps and lists are created only when a
 * matching element appears.
 */
package it.zenviro.transformer.smeupobj.input;

import it.zenviro.loocup.connector.reader.XMLToMessage;
import it.zenviro.transformer.smeupobj.XMLToTelbetixObject;
import it.zenviro.transformer.table.form.InputPanelSetupResponse;
import it.zenviro.transformer.util.XMLUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

/**
 * Reads the setup of an input panel:
 * <ul>
 * <li>{@code <Panel Insert= Update= Delete= Check= AlwaysUpdate= AutoInsert= InitRow= MdvStr= MdvCon=
 * MdvId= MdvDesc=/>}, flags true for "Yes";</li>
 * <li>{@code <Field Cod= .../>} outside any {@code <Line>}, with the attributes of a column (IO,
 * UseAs, Obb, Ctl, Cmp, Ext, Style, Grp, Lun, Fmt, TfK, PfK, SfK, Tooltip, AutoEnter,
 * AutoEnterOperation, Row, Col, FieldStyle, FieldClass) and a nested {@code <Messaggio>};</li>
 * <li>{@code <Combo Cod= Fun=>} with its values as {@code <Oggetto>} children;</li>
 * <li>{@code <Rule Name= Function= Params=/>};</li>
 * <li>{@code <Comandi Reset=>} with its buttons as {@code <Oggetto>} children.</li>
 * </ul>
 * What the reply does not say stays null.
 */
public class XMLToInputPanelSetup {

	private XMLToInputPanelSetup() {
	}

	/**
	 * Reads until the reader is exhausted, so it consumes the rest of the stream. Unknown elements
	 * are skipped, but their children are still read, so a Field or Rule nested inside them still
	 * counts.
	 */
	public static InputPanelSetupResponse getResponse(XMLEventReader reader) throws XMLStreamException {
		InputPanelSetupResponse response = new InputPanelSetupResponse();
		// Name of the open Combo or Comandi element, which decides where an Oggetto goes; null
		// outside both.
		String container = null;
		boolean inLine = false;
		InputFieldPlaceHolder field = null;
		InputFieldPlaceHolder combo = null;
		while (reader.hasNext()) {
			XMLEvent event = reader.nextEvent();
			// An end tag clears only what it closes: container when the names match, inLine at
			// Line, and field at Field. StAX sends an end event even for an empty element such as
			// <Field/>, so field never outlives its element.
			if (event.isEndElement()) {
				String name = event.asEndElement().getName().getLocalPart();
				if (name.equals(container)) {
					container = null;
				}
				inLine = inLine && !"Line".equals(name);
				field = "Field".equals(name) ? null : field;
				continue;
			}
			if (!event.isStartElement()) {
				continue;
			}
			StartElement element = event.asStartElement();
			switch (element.getName().getLocalPart()) {
			case "Line" -> inLine = true;
			case "Panel" -> readPanel(response, element);
			case "Field" -> {
				// Fields inside a Line carry values, not setup, and are skipped without touching
				// field.
				if (!inLine) {
					field = readField(element);
					// A repeated Cod replaces the earlier field but keeps its first position in
					// the LinkedHashMap.
					fields(response).put(field.getName(), field);
				}
			}
			case "Messaggio" -> {
				if (field != null) {
					field.setMessage(new XMLToMessage().apply(element));
				}
			}
			case "Combo" -> {
				// Each Combo replaces combo, so Oggetto children go to the latest one; a repeated
				// Cod replaces the earlier combo entry.
				container = "Combo";
				combo = new InputFieldPlaceHolder();
				combo.setName(XMLUtils.attributeValue(element, "Cod"));
				combo.setComboFun(XMLUtils.attributeValue(element, "Fun"));
				if (response.getComboFields() == null) {
					response.setComboFields(new LinkedHashMap<>());
				}
				response.getComboFields().put(combo.getName(), combo);
			}
			// Keyed by Name, so a repeated Name keeps only the last rule; getRules() is never
			// null, so no map is created here.
			case "Rule" -> response.getRules().put(XMLUtils.attributeValue(element, "Name"),
					new Rule(XMLUtils.attributeValue(element, "Name"), XMLUtils.attributeValue(element, "Function"), XMLUtils.attributeValue(element, "Params")));
			case "Comandi" -> {
				container = "Comandi";
				// Reset counts only as "Yes" in any letter case, and a later Comandi overrides it,
				// while its buttons are appended to the same list.
				response.setResetCommands("Yes".equalsIgnoreCase(XMLUtils.attributeValue(element, "Reset")));
				if (response.getCommands() == null) {
					response.setCommands(new LinkedList<>());
				}
			}
			case "Oggetto" -> {
				// Values are kept only while getComboFun() is null; combo is never null here
				// because it is set together with container. An Oggetto outside both containers is
				// dropped.
				if ("Combo".equals(container) && combo.getComboFun() == null) {
					if (combo.getComboValues() == null) {
						combo.setComboValues(new ArrayList<>());
					}
					combo.getComboValues().add(new XMLToTelbetixObject().apply(element));
				} else if ("Comandi".equals(container)) {
					response.getCommands().add(new XMLToInputButton().apply(element));
				}
			}
			default -> {
			}
			}
		}
		return response;
	}

	/**
	 * Creates the map on first use, so a reply with no top-level Field leaves getFields() null.
	 */
	private static Map<String, InputField> fields(InputPanelSetupResponse response) {
		if (response.getFields() == null) {
			response.setFields(new LinkedHashMap<>());
		}
		return response.getFields();
	}

	/**
	 * Runs for each Panel, so a later Panel overwrites all eleven values, including with whatever
	 * its missing attributes yield.
	 */
	private static void readPanel(InputPanelSetupResponse response, StartElement element) {
		response.setInsert(XMLUtils.attributeFlag(element, "Insert"));
		response.setUpdate(XMLUtils.attributeFlag(element, "Update"));
		response.setDelete(XMLUtils.attributeFlag(element, "Delete"));
		response.setCheck(XMLUtils.attributeFlag(element, "Check"));
		response.setAlwaysUpdate(XMLUtils.attributeFlag(element, "AlwaysUpdate"));
		response.setAutoInsert(XMLUtils.attributeFlag(element, "AutoInsert"));
		response.setInitRow(XMLUtils.attributeFlag(element, "InitRow"));
		response.setMdvStr(XMLUtils.attributeValue(element, "MdvStr"));
		response.setMdvCon(XMLUtils.attributeValue(element, "MdvCon"));
		response.setMdvId(XMLUtils.attributeValue(element, "MdvId"));
		response.setMdvDesc(XMLUtils.attributeValue(element, "MdvDesc"));
	}

	/**
	 * Copies the attributes one to one into a new placeholder: Cmp becomes a GraphComp, Tooltip
	 * and AutoEnter become flags, and the rest stay strings.
	 */
	private static InputFieldPlaceHolder readField(StartElement element) {
		InputFieldPlaceHolder field = new InputFieldPlaceHolder();
		field.setName(XMLUtils.attributeValue(element, "Cod"));
		field.setIO(XMLUtils.attributeValue(element, "IO"));
		field.setUseAs(XMLUtils.attributeValue(element, "UseAs"));
		field.setObb(XMLUtils.attributeValue(element, "Obb"));
		field.setCtl(XMLUtils.attributeValue(element, "Ctl"));
		field.setGraphComp(GraphComp.fromString(XMLUtils.attributeValue(element, "Cmp")));
		field.setExtension(XMLUtils.attributeValue(element, "Ext"));
		field.setStyle(XMLUtils.attributeValue(element, "Style"));
		field.setGroup(XMLUtils.attributeValue(element, "Grp"));
		field.setLength(XMLUtils.attributeValue(element, "Lun"));
		field.setFmt(XMLUtils.attributeValue(element, "Fmt"));
		field.setTfk(XMLUtils.attributeValue(element, "TfK"));
		field.setPfk(XMLUtils.attributeValue(element, "PfK"));
		field.setSfk(XMLUtils.attributeValue(element, "SfK"));
		field.setTooltip(XMLUtils.attributeFlag(element, "Tooltip"));
		field.setAutoEnter(XMLUtils.attributeFlag(element, "AutoEnter"));
		field.setAutoEnterOperation(XMLUtils.attributeValue(element, "AutoEnterOperation"));
		field.setRow(XMLUtils.attributeValue(element, "Row"));
		field.setCol(XMLUtils.attributeValue(element, "Col"));
		field.setFieldStyle(XMLUtils.attributeValue(element, "FieldStyle"));
		field.setFieldClass(XMLUtils.attributeValue(element, "FieldClass"));
		return field;
	}
}
