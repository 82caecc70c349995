/*
 * Builds a Sez from a Sez start tag's attributes: Name is read unconditionally, while Type and
 * Class are optional, and an empty value for any of the three leaves that field unset.
 */
package it.zenviro.transformer.sch;

import javax.xml.namespace.QName;
import javax.xml.stream.events.StartElement;

public class XMLToSez {

	private static final String NAME_ATTR_NAME = "Name";
	private static final String TYPE_ATTR_NAME = "Type";
	private static final String CLASS_ATTR_NAME = "Class";
	
	public static Sez transform(StartElement element){
		
		Sez sez = new Sez();
			
		String name = element.getAttributeByName(new QName(NAME_ATTR_NAME)).getValue();
		if(null != name && !name.isEmpty()) sez.setName(name);
		if(null != element.getAttributeByName(new QName(TYPE_ATTR_NAME))) {
			String type = element.getAttributeByName(new QName(TYPE_ATTR_NAME)).getValue();
			if(null != type && !type.isEmpty()) sez.setType(type);
		}
		
		if(null != element.getAttributeByName(new QName(CLASS_ATTR_NAME))) {
			String styleClass = element.getAttributeByName(new QName(CLASS_ATTR_NAME)).getValue();
			if(null != styleClass && !styleClass.isEmpty()) sez.setStyleClass(styleClass);
		}
		
		return sez;
	}
}
