/*
 * Builds an Action from the Exec and Type attributes of a start element, looked up without a
 * namespace. An absent attribute leaves the matching Action field untouched, so an element with
 * neither gives a bare Action.
 */
package it.zenviro.loocup.connector.reader;

import java.util.function.Function;

import javax.xml.namespace.QName;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;

public class XMLToAction implements Function<StartElement, Action> {

	private static final String EXEC_ATTRIBUTE_NAME = "Exec";
	private static final String TYPE_ATTRIBUTE_NAME = "Type";

	@Override
	public Action apply(StartElement startElement) {
		
		Action action = new Action();

		Attribute execAttribute = startElement.getAttributeByName(new QName(EXEC_ATTRIBUTE_NAME));
		if(execAttribute != null) {
			action.setExec(execAttribute.getValue());
		}
		
		Attribute typeAttribute = startElement.getAttributeByName(new QName(TYPE_ATTRIBUTE_NAME));
		if(typeAttribute != null) {
			action.setType(typeAttribute.getValue());
		}
		
		return action;
	}

}
