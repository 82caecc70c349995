/*
 * Rewrites a table's rows in place. A RowMasquerator bound to the given table and connection turns
 * each row into a column-to-value map. The table is then rebuilt from those maps and returned as
 * the same object.
 */
package it.zenviro.transformer.table;

import com.telbetix.telbetix.connector.Connection;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class TableMasquerator implements Function<TelbetixTable, TelbetixTable> {

	private final Connection connection;

	public TableMasquerator(Connection connection) {
		this.connection = connection;
	}

	@Override
	public TelbetixTable apply(TelbetixTable t) {

		RowMasquerator rowMasquerator = new RowMasquerator(getConnection());
		rowMasquerator.setTelbetixTable(t);

		List<Map<Column, String>> maskedRows = t.getRows().stream().map(rowMasquerator)
				.collect(Collectors.toCollection(LinkedList::new));

		// All maps are collected before this clear. Clearing first would leave the stream no rows
		// to read.
		t.getRows().clear();
		maskedRows.forEach(m -> t.addNewRow(m));

		return t;
	}

	private Connection getConnection() {
		return connection;
	}
}
