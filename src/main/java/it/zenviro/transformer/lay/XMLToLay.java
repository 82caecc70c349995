/*
 * Turns one start element into a map from attribute name to value, keeping only the attributes
 * named in ExdLay. Any other attribute is ignored, and an absent attribute adds no key. For
 * example, an element with Width="100" and Foo="x" gives {Width=100}.
 */
package it.zenviro.transformer.lay;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.xml.namespace.QName;
import javax.xml.stream.events.StartElement;

public class XMLToLay implements Function<StartElement, Map<String, String>> {

	@Override
	public Map<String, String> apply(StartElement startElement) {
		Map<String, String> setup = new HashMap<>();
		Arrays.stream(ExdLay.values())
		.map(exdLay -> exdLay.getAttrName())
		.map(attrName -> startElement.getAttributeByName(new QName(attrName)))
		.filter(attr -> attr != null)
		.forEach(attr -> setup.put(attr.getName().getLocalPart(), attr.getValue()));
		return setup;
	}

}
