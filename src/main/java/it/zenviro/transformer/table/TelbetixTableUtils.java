package it.zenviro.transformer.table;

import com.telbetix.webui.gclass.GCellHelper;

import it.zenviro.transformer.smeupobj.TelbetixClass;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.XMLToTelbetixObject;
import it.zenviro.transformer.util.XMLToList;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;

/**
 * Helpers that read the grid and rows of a table and fill its cells.
 */
public class TelbetixTableUtils {

	private static final String COLUMN_TAG_NAME = "Colonna";

	private TelbetixTableUtils() {
	}

	/**
	 * Reads the {@code <Colonna>} elements of the grid, in their order. Stops after the last of them,
	 * or, when there are none, at the tag exitIfTagName (the first {@code <Riga>} when it is null),
	 * which stays pending.
	 *
	 * @return the columns by code
	 */
	public static Map<String, Column> extractColumns(XMLEventReader reader, String exitIfTagName) throws XMLStreamException {
		Map<String, Column> columns = new LinkedHashMap<>();
		String exit = exitIfTagName == null ? XMLTableToList.ROW_TAG_NAME : exitIfTagName;
		for (Column column : XMLToList.extractList(XMLColumnTransformer::transform, COLUMN_TAG_NAME, reader, exit)) {
			columns.put(column.getCode(), column);
		}
		return columns;
	}

	/**
	 * @return the values of the row's Fld attribute, '|'-separated, empty ones kept; none without
	 *         the attribute
	 */
	public static String[] pipeSeparatedFieldsToStringArray(StartElement row) {
		Attribute fields = row.getAttributeByName(new QName(XMLToTelbetixObject.FLD_ATTR_NAME));
		return fields == null ? new String[0] : fields.getValue().split("\\|", -1);
	}

	/**
	 * @return the '|'-separated parts of the text, none for null or ""
	 */
	public static String[] pipeSeparatedStringToStringArray(String text) {
		return text == null || text.isEmpty() ? new String[0] : text.split("\\|", -1);
	}

	/**
	 * @return the i-th column paired with the i-th field, "" where the fields run out
	 */
	public static Map<Column, String> zip(Collection<Column> columns, String[] fields) {
		Map<Column, String> map = new LinkedHashMap<>();
		Iterator<Column> iterator = columns.iterator();
		for (int i = 0; iterator.hasNext(); i++) {
			map.put(iterator.next(), i < fields.length ? fields[i] : "");
		}
		return map;
	}

	/**
	 * Gives the cells of columns whose object is a reference such as "[£OAVOT]" the class written in
	 * the referenced cell of the row, e.g. "CNCLI" gives CN;CLI.
	 *
	 * @param overwrite when false, a cell that already has a class keeps it
	 */
	public static void resolveRow(Collection<Column> columns, Row row, boolean overwrite) {
		for (Column column : columns) {
			Cell cell = row.get(column.getCode());
			Matcher reference = XMLRowTransformer.PATTERN.matcher(column.getOgg());
			if (cell == null || cell.getTelbetixObject() == null || column.isTelbetixClassDefined() || !reference.find()) {
				continue;
			}
			Cell referenced = row.get(reference.group(1));
			TelbetixObject object = cell.getTelbetixObject();
			if (referenced != null && referenced.getTelbetixObject() != null && (overwrite || object.getTipo().isEmpty())) {
				String[] tipoParametro = Column.calculateCanonicalForm(referenced.getTelbetixObject().getCodice()).split(";", 2);
				object.setTelbetixClass(new TelbetixClass(tipoParametro[0], tipoParametro.length > 1 ? tipoParametro[1] : ""));
			}
		}
	}

	/**
	 * Fills the empty cells of the G columns with the style of the cell above them when that cell
	 * asks for it to be repeated ({@code S(style) C(Yes)}) or is itself a repeated code.
	 */
	public static void initGColumnsValues(TelbetixTable table) {
		for (Column column : table.getColumns()) {
			if (!column.isGColumn()) {
				continue;
			}
			String repeated = null;
			for (Row row : table.getRows()) {
				Cell cell = row.get(column.getCode());
				if (cell == null || cell.getTelbetixObject() == null) {
					continue;
				}
				TelbetixObject object = cell.getTelbetixObject();
				if (object.getCodice().isEmpty()) {
					if (repeated != null) {
						object.setCodice(repeated);
					}
				} else {
					repeated = GCellHelper.getPreviousGCellClass(object);
				}
			}
		}
	}
}
