/*
 * Turns one row's cells, keyed by column name, into a map from table column to an output string,
 * skipping the row-key and ID entries. If a column looks like an object and the helper says its
 * class must be masked, the helper supplies replacement text. Other numeric cells get a random
 * number within the column's observed range, and all remaining cells keep their code. The table
 * must be set before apply runs, because both mappers resolve columns through it. Column bounds
 * are computed once per column code and kept for this instance's lifetime.
 */
package it.zenviro.transformer.table;

import com.telbetix.masquerade.MasqueratorHelper;
import com.telbetix.telbetix.connector.Connection;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class RowMasquerator implements Function<Map<String, Cell>, Map<Column, String>> {
	private TelbetixTable telbetixTable;
	private final MasqueratorHelper masqueratorHelper;
	private final Connection connection;

	/**
	 * Lazily filled per column code on the first numeric cell of that column.
	 */
	private final Map<String, BigDecimal> cachedMin = new HashMap<>();
	private final Map<String, BigDecimal> cachedMax = new HashMap<>();
	private static final Comparator<BigDecimal> BIG_DECIMAL_COMPARATOR = new Comparator<BigDecimal>() {
		@Override
		public int compare(BigDecimal o1, BigDecimal o2) {
			return o1.compareTo(o2);
		}
	};

	public RowMasquerator(Connection connection) {
		super();
		this.connection = connection;
		this.masqueratorHelper = MasqueratorHelper.getInstance(connection);
	}

	@Override
	public Map<Column, String> apply(Map<String, Cell> r) {
		// toMap throws if two names resolve to the same Column or a mapped value is null.
		Map<Column, String> m = r.entrySet().stream()
				.filter(e -> !TelbetixTable.ROW_KEY_NAME.equals(e.getKey()) && !TelbetixTable.ID_KEY_NAME.equals(e.getKey()))
				.collect(
						Collectors.toMap(keyMapper(), valueMapper()));
		return m;
	}

	public TelbetixTable getTelbetixTable() {
		return telbetixTable;
	}

	public void setTelbetixTable(TelbetixTable telbetixTable) {
		this.telbetixTable = telbetixTable;
	}

	private Function<Map.Entry<String, Cell>, Column> keyMapper() {
		return e -> getTelbetixTable().getColumnByName(e.getKey());
	}

	private Function<Map.Entry<String, Cell>, String> valueMapper() {
		// The helper is fetched once per apply call and shared by every entry's lambda.
		MasqueratorHelper masqueratorHelper = getMasqueratorHelper();
		return e -> {
			TelbetixObject value = e.getValue().getTelbetixObject();
			String s = value.getCodice();
			Column c = getTelbetixTable().getColumnByName(e.getKey());
			// The object check comes first, so a masked object column is never treated as a number
			// even if its value is numeric.
			if (c.doesItSeemAnObject() && masqueratorHelper.mustBeMasked(value.getTelbetixClass())) {
				s = maskText(value);
			} else if (value.isNumber()) {
				s = maskNumber(getTelbetixTable(), c, value);
			}
			return s;
		};
	}

	private String maskText(TelbetixObject telbetixObject) {
		MasqueratorHelper helper = getMasqueratorHelper();
		return helper.maskedText(getConnection(), telbetixObject);
	}

	private String maskNumber(TelbetixTable table, Column column, TelbetixObject obj) {
		String code = column.getCode();
		BigDecimal min = minForColumn(table, code);
		BigDecimal max = maxForColumn(table, code);
		// The random value is written into the cell's own object and then read back as its code.
		obj.setCodiceFromNumber(random(min, max));
		return obj.getCodice();
	}

	/**
	 * Result lies in [min, min + |max - min|). For example, min 10 and max 50 give 40·r + 10,
	 * where r is in [0,1).
	 */
	private BigDecimal random(BigDecimal min, BigDecimal max) {
		return max.subtract(min).abs() // make sure it's positive
				.multiply(new BigDecimal(Math.random())) // multiply by a number between 0 (inclusive) and 1 (exclusive)
				.add(min);
	}

	private BigDecimal minForColumn(TelbetixTable table, String code) {
		BigDecimal min = cachedMin.get(code);
		if (null == min) {
			// Every value in the column is converted with asNumber. get() throws when the column
			// has no values.
			min = table.getColumnValues(code)
					.stream()
					.map(o -> o.asNumber())
					.collect(Collectors.minBy(BIG_DECIMAL_COMPARATOR))
					.get();
			cachedMin.put(code, min);
		}
		return min;
	}

	private BigDecimal maxForColumn(TelbetixTable table, String code) {
		BigDecimal max = cachedMax.get(code);
		if (null == max) {
			max = table.getColumnValues(code)
					.stream()
					.map(o -> o.asNumber())
					.collect(Collectors.maxBy(BIG_DECIMAL_COMPARATOR))
					.get();
			cachedMax.put(code, max);
		}
		return max;
	}

	private MasqueratorHelper getMasqueratorHelper() {
		return masqueratorHelper;
	}

	private Connection getConnection() {
		return connection;
	}

}
