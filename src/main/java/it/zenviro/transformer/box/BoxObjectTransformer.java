/*
 * Turns the "Fld" elements of an XML stream into BoxObjects, using "Sez" as the second tag name
 * passed to XMLToList.extractList. transform reads only the attributes of the current start
 * element and fills the name, graph component, fixed value, column-text flag, object field and
 * extension. It leaves the table, column and page unset, so initType has to run after those are
 * supplied. Any XMLStreamException is rethrown unchecked.
 */
package it.zenviro.transformer.box;

import it.zenviro.transformer.smeupobj.input.GraphComp;
import it.zenviro.transformer.util.XMLToList;

import java.util.LinkedList;
import java.util.Optional;
import java.util.function.Function;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;

public class BoxObjectTransformer implements Function<XMLEventReader, LinkedList<BoxObject>> {

	private static final String SOURCE = "Ori";
	private static final String DERIVED = "D";
	private static final String FIXED_VALUE = "FIX";
	private static final String PARAMETER = "Par";
	private static final String HEAD_VALUE = "HEAD";
	private static final String EXT = "Ext";

	private static BoxObject transform(XMLEventReader reader) {
		BoxObject bo = new BoxObject();
		try {
			// peek does not consume the event, and asStartElement throws if the current event is
			// not a start element.
			StartElement element = reader.peek().asStartElement();

			String name = null;
			if (element.getAttributeByName(new QName("Nam")) != null) {
				name = element.getAttributeByName(new QName("Nam")).getValue();
			}
			bo.setName(name);

			String ogg = null;
			if (element.getAttributeByName(new QName("Ogg")) != null) {
				ogg = element.getAttributeByName(new QName("Ogg")).getValue();
			}
			String graphComp = null;
			if (element.getAttributeByName(new QName("Cmp")) != null) {
				graphComp = element.getAttributeByName(new QName("Cmp")).getValue();
			}

			String fixedValue = null;
			boolean columnText = false;
			// Only Ori="D" with a Fun attribute counts. Fun="FIX" takes the fixed value from Par,
			// or an empty string when Par is absent. Fun="HEAD" sets the column-text flag instead.
			if (element.getAttributeByName(new QName(SOURCE)) != null
					&& DERIVED.equals(element.getAttributeByName(new QName(SOURCE)).getValue())
					&& element.getAttributeByName(new QName("Fun")) != null) {
				if (FIXED_VALUE.equals(element.getAttributeByName(new QName("Fun")).getValue())) {
					fixedValue = element.getAttributeByName(new QName(PARAMETER)) != null
							? getValueFromConstant(element.getAttributeByName(new QName(PARAMETER)).getValue())
							: "";
				} else if (HEAD_VALUE.equals(element.getAttributeByName(new QName("Fun")).getValue())) {
					columnText = true;
				}
			}
			bo.setGraphComp(GraphComp.fromString(graphComp));
			bo.setFixedValue(fixedValue);
			bo.setColumnText(columnText);
			bo.setOggField(ogg);
			// xmlExtension stays null when there is no Ext attribute.
			Optional.ofNullable(element.getAttributeByName(new QName(EXT))).map(attr -> attr.getValue())
					.ifPresent(val -> bo.setXmlExtension(val));
		} catch (XMLStreamException e) {
			throw new RuntimeException(e);
		}

		return bo;
	}

	@Override
	public LinkedList<BoxObject> apply(XMLEventReader reader) {
		LinkedList<BoxObject> boxObjects = new LinkedList<>();
		try {
			boxObjects.addAll(XMLToList.extractList((t) -> BoxObjectTransformer.transform(t), "Fld", reader, "Sez"));
		} catch (XMLStreamException e) {
			throw new RuntimeException(e);
		}
		return boxObjects;
	}

	/**
	 * Drops the first four characters and the last one, so "abcdXYZe" becomes "XYZ". The value
	 * must be at least five characters long.
	 */
	private static String getValueFromConstant(String value) {
		return value.substring(4, value.length() - 1);
	}

}
