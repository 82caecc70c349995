/*
 * Reads a table-shaped XML stream into a list of objects, running the steps in a fixed order on
 * one shared reader. First a service is settled, either read from the stream or built as a blank
 * default. The service is then attached to the transformer's table, and the column definitions are
 * added to that table. Finally XMLToList converts each Riga element with the transformer. Since
 * one reader is passed to each step, every step continues from where the previous one stopped.
 */
package it.zenviro.transformer.table;

import it.zenviro.transformer.NotUniqueObjectException;
import it.zenviro.transformer.Service;
import it.zenviro.transformer.XMLToService;
import it.zenviro.transformer.util.XMLToList;

import java.io.Serializable;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

public class XMLTableToList implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	static final String ROW_TAG_NAME = "Riga";

	public static <T> List<T> extract(TableTransformer<XMLEventReader, T> transformer, XMLEventReader xmlEventReader)
			throws XMLStreamException {
		return extract(transformer, xmlEventReader, true, null);
	}

	public static <T> List<T> extract(TableTransformer<XMLEventReader, T> transformer, XMLEventReader xmlEventReader,
			boolean searchService, String exitIfTagName) throws XMLStreamException {
		Service service = searchService ? XMLToService.extractService(xmlEventReader) : null;
		// Reached when searchService is false or extraction yields null. The default groups with a
		// dot and uses a comma for decimals, as in 1.234,5.
		if (service == null) {
			service = new Service();
			service.setServizio("");
			service.setFunzione("");
			service.setTitolo1("");
			service.setTitolo2("");
			service.setGroupingSeparator('.');
			service.setDecimalSeparator(',');
		}
		if (null == transformer.getTelbetixTable()) {
			transformer.setTelbetixTable(new TelbetixTableImpl());
		}
		transformer.getTelbetixTable().setService(service);
		// putAll adds to the map getColumnsMap returns, so a key already present is replaced by
		// the column read now.
		transformer.getTelbetixTable().getColumnsMap()
				.putAll(TelbetixTableUtils.extractColumns(xmlEventReader, exitIfTagName));
		return XMLToList.extractList(transformer, ROW_TAG_NAME, xmlEventReader, exitIfTagName);
	}

	public static <T> T extractUnique(TableTransformer<XMLEventReader, T> transformer, XMLEventReader reader)
			throws XMLStreamException {
		List<T> list = extract(transformer, reader);
		// No result gives null rather than an exception. Two or more results raise
		// NotUniqueObjectException.
		if (0 == list.size()) {
			return null;
		} else if (1 == list.size()) {
			return list.get(0);
		} else {
			throw new NotUniqueObjectException();
		}
	}
}
