/*
 * Turns a row's field array into a map keyed by column code, pairing fields by position with the
 * columns of the table set on the transformer.
 */
package it.zenviro.transformer.table;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

class BasicXMLRowTransformer extends AbstractTelbetixTableTransformer<Map<String, String>> implements Serializable {
	private static final long serialVersionUID = 1L;

	@Override
	public Map<String, String> apply(String[] fields) {
		Map<String, String> map = new HashMap<>();
		int i = 0;
		// setTelbetixTable must be called first, and the array needs at least as many fields as
		// there are columns.
		for (Column column : getTelbetixTable().getColumns()) {
			map.put(column.getCode(), fields[i]);
			i++;
		}
		return map;
	}
}
