/*
 * Builds a Column from the attributes of the XML start element the reader is about to return,
 * without consuming that element. Each attribute whose name equals a ColumnAttribute constant is
 * read. When present, its value is passed to the matching Column setter, and when absent the
 * Column keeps whatever value it already had. Two attributes get more than a plain copy: Cmp also
 * sets a GraphComp parsed from the same text, and Tooltip becomes a boolean.
 */
package it.zenviro.transformer.table;

import it.zenviro.transformer.smeupobj.input.GraphComp;

import java.io.Serializable;
import java.util.Optional;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;

class XMLColumnTransformer implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Constant names serve as attribute names exactly as written, case included. For example, the
	 * attribute Cod feeds setCode and Formula feeds setFormula.
	 */
	private static enum ColumnAttribute {
		Cod, Txt, Tip, Lun, Ogg, Fill, IO, Dpy, Aut, ETxt, Grp, Cmp, Ext, Formula, TfK, PfK, SfK, Tooltip
	}

	private static void setAut(Column c, StartElement startElement) {
		// Each setter below follows this pattern. getAttributeByName returns null for a missing
		// attribute, and Optional turns that into a no-op instead of a NullPointerException.
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.Aut.name())))
				.ifPresent(attr -> c.setAut(attr.getValue()));
	}

	private static void setCode(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.Cod.name())))
				.ifPresent(attr -> c.setCode(attr.getValue()));
	}

	private static void setDpy(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.Dpy.name())))
				.ifPresent(attr -> c.setDpy(attr.getValue()));
	}

	private static void setETxt(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.ETxt.name())))
				.ifPresent(attr -> c.setETxt(attr.getValue()));
	}

	private static void setFill(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.Fill.name())))
				.ifPresent(attr -> c.setFill(attr.getValue()));
	}

	private static void setGrp(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.Grp.name())))
				.ifPresent(attr -> c.setGrp(attr.getValue()));
	}

	private static void setInputOutput(Column c, StartElement startElement) {
		// The attribute IO is read here and stored with setIO.
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.IO.name())))
				.ifPresent(attr -> c.setIO(attr.getValue()));
	}

	private static void setFormula(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.Formula.name())))
				.ifPresent(attr -> c.setFormula(attr.getValue()));
	}

	private static void setLun(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.Lun.name())))
				.ifPresent(attr -> c.setLun(attr.getValue()));
	}

	private static void setTelbetixClass(Column c, StartElement startElement) {
		// The value comes from the Ogg attribute and is stored with setOgg.
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.Ogg.name())))
				.ifPresent(attr -> c.setOgg(attr.getValue()));
	}

	private static void setText(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.Txt.name())))
				.ifPresent(attr -> c.setText(attr.getValue()));
	}

	private static void setTip(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.Tip.name())))
				.ifPresent(attr -> c.setTip(attr.getValue()));
	}

	private static void setCmp(Column c, StartElement startElement) {
		// The raw text and the GraphComp parsed from it are set together from one value. A missing
		// Cmp leaves both untouched.
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.Cmp.name()))).map(attr -> attr.getValue()).ifPresent(value -> {
			c.setCmp(value);
			c.setGraphComp(GraphComp.fromString(value));
		});
	}

	private static void setExt(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.Ext.name())))
				.ifPresent(attr -> c.setExtension(attr.getValue()));
	}

	private static void setTfK(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.TfK.name())))
				.ifPresent(attr -> c.setTfk(attr.getValue()));
	}

	private static void setPfK(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.PfK.name())))
				.ifPresent(attr -> c.setPfk(attr.getValue()));
	}

	private static void setSfK(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.SfK.name())))
				.ifPresent(attr -> c.setSfk(attr.getValue()));
	}

	private static void setTooltip(Column c, StartElement startElement) {
		Optional.ofNullable(startElement.getAttributeByName(new QName(ColumnAttribute.Tooltip.name())))
				.ifPresent(attr -> c.setTooltip(attr.getValue().equalsIgnoreCase("Yes")));
	}

	/**
	 * The next event must be a start element. asStartElement on any other event type fails with a
	 * ClassCastException, which this method does not catch.
	 */
	public static Column transform(XMLEventReader reader) {

		final Column column = new Column();

		try {
			// peek does not advance the reader, so the caller's next read still returns this same
			// start element.
			final StartElement startElement = reader.peek().asStartElement();
			setCode(column, startElement);
			setText(column, startElement);
			setLun(column, startElement);
			setFill(column, startElement);
			setDpy(column, startElement);
			setTip(column, startElement);
			setAut(column, startElement);
			setETxt(column, startElement);
			setGrp(column, startElement);
			setTelbetixClass(column, startElement);
			setInputOutput(column, startElement);
			setCmp(column, startElement);
			setExt(column, startElement);
			setFormula(column, startElement);
			setTfK(column, startElement);
			setPfK(column, startElement);
			setSfK(column, startElement);
			setTooltip(column, startElement);

		} catch (XMLStreamException e) {
			// A checked StAX error from peek is rethrown unchecked, so transform declares no
			// exceptions but still surfaces the failure.
			throw new RuntimeException(e);
		}
		return column;
	}
}
