package it.zenviro.transformer.smeupobj.input;

import it.zenviro.transformer.smeupobj.XMLToTelbetixObject;
import it.zenviro.transformer.util.XMLUtils;

import java.util.function.Function;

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
		button.setIcon(XMLUtils.attributeValue(element, "Ico"));
		button.setImage(XMLUtils.attributeValue(element, "Img"));
		button.setTooltip(XMLUtils.attributeValue(element, "Tooltip"));
		button.setPosition(XMLUtils.attributeValue(element, "Pos"));
		button.setCssClass(XMLUtils.attributeValue(element, "Class"));
		button.setStyle(XMLUtils.attributeValue(element, "Style"));
		button.setExtParameters(XMLUtils.attributeValue(element, "Ext"));
		button.setHidden(XMLUtils.attributeFlag(element, "Hidden"));
		button.setAction(XMLUtils.attributeFlag(element, "Action"));
		button.setRenderLink(XMLUtils.attributeFlag(element, "Link"));
		button.setDropDownButton(XMLUtils.attributeFlag(element, "DropDown"));
		return button;
	}
}
