/*
 * Base for row transformers. The XML-reader overload peeks the current start element without
 * consuming it, splits its pipe-separated fields into an array and passes that to the subclass's
 * String[] overload.
 */
package it.zenviro.transformer.table;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;

public abstract class AbstractTelbetixTableTransformer<T> implements TableTransformer<XMLEventReader, T> {

	private TelbetixTable telbetixTable;

	public abstract T apply(String[] fields);

	@Override
	public final T apply(XMLEventReader reader) {
		String[] fields = null;
		try {
			// peek leaves the event in the reader, and asStartElement fails if the next event is
			// not a start element.
			StartElement startElement = reader.peek().asStartElement();
			fields = TelbetixTableUtils.pipeSeparatedFieldsToStringArray(startElement);
		} catch (XMLStreamException e) {
			// Stream errors are wrapped in an unchecked exception.
			throw new RuntimeException(e);
		}
		return apply(fields);
	}

	@Override
	public TelbetixTable getTelbetixTable() {
		return telbetixTable;
	}

	@Override
	public void setTelbetixTable(TelbetixTable telbetixTable) {
		this.telbetixTable = telbetixTable;
	}

}
