package it.zenviro.transformer.smeupobj.input;

import it.zenviro.transformer.util.XMLToList;
import it.zenviro.transformer.util.XMLUtils;

import java.util.ArrayList;
import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;

/**
 * Reads the fields of a layout section: its {@code <Fld Nam= Cmp= Ext=/>} elements, each a field
 * named after the form field it places, optionally within a {@code <Grp Nam= Tit= Cols= Pos=>}
 * that names the group. It stops before the section's end tag.
 */
public class InputFieldGroupFormTransformer implements Function<XMLEventReader, InputFieldGroup> {

	private static final String GROUP_TAG_NAME = "Grp";
	private static final String FIELD_TAG_NAME = "Fld";
	private static final String SECTION_TAG_NAME = "Sez";

	@Override
	public InputFieldGroup apply(XMLEventReader reader) {
		InputFieldGroup group = new InputFieldGroup();
		try {
			StartElement start = reader.peek().asStartElement();
			if (GROUP_TAG_NAME.equals(start.getName().getLocalPart())) {
				group.setName(XMLUtils.attributeValue(start, "Nam"));
				group.setTitle(XMLUtils.attributeValue(start, "Tit"));
				String columns = XMLUtils.attributeValue(start, "Cols");
				group.setFieldsPerCol(columns == null ? null : Integer.valueOf(columns.trim()));
				group.setPosition(XMLUtils.attributeValue(start, "Pos"));
			}
			group.setFields(new ArrayList<>(XMLToList.extractList(InputFieldGroupFormTransformer::field, FIELD_TAG_NAME, reader, SECTION_TAG_NAME)));
		} catch (XMLStreamException e) {
			// Function.apply cannot throw checked exceptions, so stream errors are wrapped.
			throw new RuntimeException(e);
		}
		return group;
	}

	private static InputField field(XMLEventReader reader) {
		try {
			StartElement element = reader.peek().asStartElement();
			InputFieldPlaceHolder field = new InputFieldPlaceHolder();
			field.setName(XMLUtils.attributeValue(element, "Nam"));
			field.setGraphComp(GraphComp.fromString(XMLUtils.attributeValue(element, "Cmp")));
			field.setExtension(XMLUtils.attributeValue(element, "Ext"));
			return field;
		} catch (XMLStreamException e) {
			throw new RuntimeException(e);
		}
	}
}
