/*
 * Builds pipe-separated strings from a row's cells. One joins every cell's code in the row's own
 * value order. The other follows a given column list, uses the cell's text when it is non-empty
 * and its code otherwise, escapes pipes inside values, and leaves an empty slot for a missing cell
 * or code.
 */
package it.zenviro.transformer.table;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public class RowHelper {
	private static final String PIPE_ESCAPE = "_$_PIPE_$_";

	public static String getPipedRow(Row row) {
		String values = "";
		for (Cell cell : row.values()) {
			values = values.concat(cell.getTelbetixObject().getCodice()).concat("|");
		}
		// Drops the separator added after the last value, so cells A, B and C give "A|B|C".
		values = values.substring(0, values.length() - 1);
		return values;
	}

	public static String getLeadedPipedRow(Row row, Collection<Column> columns) {
		String values ="";
		for(final Column col : columns) {
			String value = "";
			if(row.get(col.getCode()) != null &&
					row.get(col.getCode()).getTelbetixObject() != null &&
					row.get(col.getCode()).getTelbetixObject().getCodice() != null)
			{
				value = (StringUtils.isEmpty(row.get(col.getCode()).getTelbetixObject().getTesto()))?row.get(col.getCode()).getTelbetixObject().getCodice() : row.get(col.getCode()).getTelbetixObject().getTesto();
				// Embedded pipes are replaced so that splitting on "|" still yields exactly one
				// field per column.
				value = value.replace("|", PIPE_ESCAPE);
			}

			values = values.concat(value).concat("|");
		}
		values = values.substring(0,values.length() - 1);
		return values;
	}
}
