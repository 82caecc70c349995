/*
 * Parses an XML stream into a TelbetixTable. A new table is bound to an XMLRowTransformer before
 * XMLTableToList.extract runs, so the service and columns are stored in that table. The list
 * extract returns is ignored, and the table itself is the result.
 */
package it.zenviro.transformer.table;

import java.io.Serializable;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

public class XMLToTelbetixTable implements Serializable {

    private static final long serialVersionUID = 1L;

    public static TelbetixTable toTelbetixTable(XMLEventReader xmlEventReader) throws XMLStreamException {
        return toTelbetixTable(xmlEventReader, true, null);
    }

    public static TelbetixTable toTelbetixTable(XMLEventReader xmlEventReader, boolean searchService, String exitIfTagName)
            throws XMLStreamException {
        TelbetixTable telbetixTable = new TelbetixTableImpl();
        XMLRowTransformer transformer = new XMLRowTransformer();
        transformer.setTelbetixTable(telbetixTable);
        XMLTableToList.extract(transformer, xmlEventReader, searchService, exitIfTagName);
        return telbetixTable;
    }
}
