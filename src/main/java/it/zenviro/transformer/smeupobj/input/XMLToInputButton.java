package it.zenviro.transformer.smeupobj.input;

import it.zenviro.transformer.smeupobj.XMLToTelbetixObject;

import java.util.function.Function;

import javax.xml.namespace.QName;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;

/**
 * Maps an {@code <Oggetto>} of {@code <Comandi>} onto a button: its object attributes, and
 * {@code Ico Img Tooltip Pos Class Style Ext}, and the flags {@code Hidden Action Link DropDown}
 * (true for "Yes").
 */
public class XMLToInputButton implements Function<StartElement, InputButton> {

	@Override
	public InputButton apply(StartElement element) {
		InputButton button = new InputButton();
		button.setTelbetixObject(new XMLToTelbetixObject().apply(element));
		button.setIcon(value(element, "Ico"));
		button.setImage(value(element, "Img"));
		button.setTooltip(value(element, "Tooltip"));
		button.setPosition(value(element, "Pos"));
		button.setCssClass(value(element, "Class"));
		button.setStyle(value(element, "Style"));
		button.setExtParameters(value(element, "Ext"));
		button.setHidden(flag(element, "Hidden"));
		button.setAction(flag(element, "Action"));
		button.setRenderLink(flag(element, "Link"));
		button.setDropDownButton(flag(element, "DropDown"));
		return button;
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
