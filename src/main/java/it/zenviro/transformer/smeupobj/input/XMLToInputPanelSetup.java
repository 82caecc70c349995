package it.zenviro.transformer.smeupobj.input;

import it.zenviro.loocup.connector.reader.XMLToMessage;
import it.zenviro.transformer.smeupobj.XMLToTelbetixObject;
import it.zenviro.transformer.table.form.InputPanelSetupResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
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

	public static InputPanelSetupResponse getResponse(XMLEventReader reader) throws XMLStreamException {
		InputPanelSetupResponse response = new InputPanelSetupResponse();
		String container = null;
		boolean inLine = false;
		InputFieldPlaceHolder field = null;
		InputFieldPlaceHolder combo = null;
		while (reader.hasNext()) {
			XMLEvent event = reader.nextEvent();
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
				if (!inLine) {
					field = readField(element);
					fields(response).put(field.getName(), field);
				}
			}
			case "Messaggio" -> {
				if (field != null) {
					field.setMessage(new XMLToMessage().apply(element));
				}
			}
			case "Combo" -> {
				container = "Combo";
				combo = new InputFieldPlaceHolder();
				combo.setName(value(element, "Cod"));
				combo.setComboFun(value(element, "Fun"));
				if (response.getComboFields() == null) {
					response.setComboFields(new LinkedHashMap<>());
				}
				response.getComboFields().put(combo.getName(), combo);
			}
			case "Rule" -> response.getRules().put(value(element, "Name"),
					new Rule(value(element, "Name"), value(element, "Function"), value(element, "Params")));
			case "Comandi" -> {
				container = "Comandi";
				response.setResetCommands("Yes".equalsIgnoreCase(value(element, "Reset")));
				if (response.getCommands() == null) {
					response.setCommands(new LinkedList<>());
				}
			}
			case "Oggetto" -> {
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

	private static Map<String, InputField> fields(InputPanelSetupResponse response) {
		if (response.getFields() == null) {
			response.setFields(new LinkedHashMap<>());
		}
		return response.getFields();
	}

	private static void readPanel(InputPanelSetupResponse response, StartElement element) {
		response.setInsert(flag(element, "Insert"));
		response.setUpdate(flag(element, "Update"));
		response.setDelete(flag(element, "Delete"));
		response.setCheck(flag(element, "Check"));
		response.setAlwaysUpdate(flag(element, "AlwaysUpdate"));
		response.setAutoInsert(flag(element, "AutoInsert"));
		response.setInitRow(flag(element, "InitRow"));
		response.setMdvStr(value(element, "MdvStr"));
		response.setMdvCon(value(element, "MdvCon"));
		response.setMdvId(value(element, "MdvId"));
		response.setMdvDesc(value(element, "MdvDesc"));
	}

	private static InputFieldPlaceHolder readField(StartElement element) {
		InputFieldPlaceHolder field = new InputFieldPlaceHolder();
		field.setName(value(element, "Cod"));
		field.setIO(value(element, "IO"));
		field.setUseAs(value(element, "UseAs"));
		field.setObb(value(element, "Obb"));
		field.setCtl(value(element, "Ctl"));
		field.setGraphComp(GraphComp.fromString(value(element, "Cmp")));
		field.setExtension(value(element, "Ext"));
		field.setStyle(value(element, "Style"));
		field.setGroup(value(element, "Grp"));
		field.setLength(value(element, "Lun"));
		field.setFmt(value(element, "Fmt"));
		field.setTfk(value(element, "TfK"));
		field.setPfk(value(element, "PfK"));
		field.setSfk(value(element, "SfK"));
		field.setTooltip(flag(element, "Tooltip"));
		field.setAutoEnter(flag(element, "AutoEnter"));
		field.setAutoEnterOperation(value(element, "AutoEnterOperation"));
		field.setRow(value(element, "Row"));
		field.setCol(value(element, "Col"));
		field.setFieldStyle(value(element, "FieldStyle"));
		field.setFieldClass(value(element, "FieldClass"));
		return field;
	}

	private static String value(StartElement element, String name) {
		Attribute attribute = element.getAttributeByName(new QName(name));
		return attribute == null ? null : attribute.getValue();
	}

	private static Boolean flag(StartElement element, String name) {
		String value = value(element, name);
		return value == null ? null : "Yes".equalsIgnoreCase(value.trim());
	}
}
