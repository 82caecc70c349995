/*
 * Adds one new row to the bound table from an array of field values. The table's columns and the
 * array are combined through TelbetixTableUtils.zip, and the resulting map is added with
 * addNewRow.
 */
package it.zenviro.transformer.table;

import java.io.Serializable;
import java.util.regex.Pattern;

class XMLRowTransformer extends AbstractTelbetixTableTransformer<Row> implements Serializable {

	private static final long serialVersionUID = 1L;

	static final Pattern PATTERN = Pattern.compile("\\[([^\\]]*)\\]");

	@Override
	public Row apply(String[] fields) {
		return getTelbetixTable().addNewRow(
				TelbetixTableUtils.zip(getTelbetixTable().getColumns(), fields));
	}
}
