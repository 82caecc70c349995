package it.zenviro.transformer.table;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.interpreter.VariableContext;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.BasicTelbetixDataStructure;
import it.zenviro.transformer.Service;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

/**
 * A table read from a reply: its columns in order, its rows, and the reply's side data. Every row
 * gets a {@value #ROW_KEY_NAME} cell holding its position when it was added.
 */
public class TelbetixTableImpl extends BasicTelbetixDataStructure implements TelbetixTable {

	private static final long serialVersionUID = 1L;

	private static final String SCRIPT_ENGINE_NAME = "JavaScript";

	private final Map<String, Column> columnsMap = new LinkedHashMap<>();
	private final List<Row> rows = new ArrayList<>();
	private Service service;
	private String decimalSeparator = ",";
	private String thousandSeparator = ".";
	private String grid;
	private VariableContext variableContext;
	private List<TelbeTixMessage> messages;
	private Setup setup;
	private String debugInfo;
	private DebugInfoType debugInfoType;
	private TelbetixVariables variables;
	private UIPopup uiPopup;
	private List<Action> actions;
	private FUN fun;
	private Boolean cacheEnabled;

	@Override
	public Row newEmptyRow() {
		Row row = new Row(null);
		for (Column column : getColumns()) {
			row.putTelbetixObject(column.getCode(), column.getColumnObject());
		}
		return row;
	}

	@Override
	public Row addEmptyRow() {
		Row row = newEmptyRow();
		addRow(row);
		return row;
	}

	/**
	 * Each cell gets the class of its column and the value as its codice.
	 */
	@Override
	public Row addNewRow(Map<Column, String> columnValues) {
		Row row = new Row(null);
		columnValues.forEach((column, value) -> {
			TelbetixObject object = column.getColumnObject();
			object.setCodice(value);
			row.putTelbetixObject(column.getCode(), object);
		});
		addRow(row);
		return row;
	}

	@Override
	public void addRow(Map<String, TelbetixObject> values) {
		addRow(new Row(values));
	}

	@Override
	public void addRow(Row row) {
		if (!row.containsKey(ROW_KEY_NAME)) {
			row.putTelbetixObject(ROW_KEY_NAME, new TelbetixObject("", "", String.valueOf(rows.size())));
		}
		rows.add(row);
	}

	/**
	 * @return the sum of the column's number cells
	 */
	@Override
	public TelbetixObject sum(Column column) {
		return new TelbetixObject("NR", "", numbers(column).stream().reduce(BigDecimal.ZERO, BigDecimal::add).toPlainString());
	}

	/**
	 * @return the average of the column's number cells, zero when there are none
	 */
	@Override
	public TelbetixObject avg(Column column) {
		List<BigDecimal> numbers = numbers(column);
		BigDecimal sum = numbers.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
		BigDecimal avg = numbers.isEmpty() ? BigDecimal.ZERO
				: sum.divide(BigDecimal.valueOf(numbers.size()), MathContext.DECIMAL64).stripTrailingZeros();
		return new TelbetixObject("NR", "", avg.toPlainString());
	}

	/**
	 * @return the number of the column's number cells
	 */
	@Override
	public TelbetixObject count(Column column) {
		return new TelbetixObject("NR", "", String.valueOf(numbers(column).size()));
	}

	private List<BigDecimal> numbers(Column column) {
		return getColumnValues(column.getCode()).stream().filter(o -> o != null && o.isNumber())
				.map(TelbetixObject::asNumber).collect(Collectors.toList());
	}

	@Override
	public Column getColumn(int index) {
		return new ArrayList<>(columnsMap.values()).get(index);
	}

	@Override
	public Column getColumnByName(String name) {
		return columnsMap.get(name);
	}

	@Override
	public int getColumnCount() {
		return columnsMap.size();
	}

	@Override
	public int getColumnIndex(String name) {
		return getColumnNames().indexOf(name);
	}

	@Override
	public String getColumnName(int index) {
		return getColumn(index).getCode();
	}

	@Override
	public List<String> getColumnNames() {
		return new ArrayList<>(columnsMap.keySet());
	}

	/**
	 * @return the columns in their order
	 */
	@Override
	public Collection<Column> getColumns() {
		return columnsMap.values();
	}

	/**
	 * @return the live map of the columns, in their order
	 */
	@Override
	public Map<String, Column> getColumnsMap() {
		return columnsMap;
	}

	/**
	 * @return the column's cell objects in row order, null for a row without the cell
	 */
	@Override
	public List<TelbetixObject> getColumnValues(String columnCode) {
		List<TelbetixObject> values = new ArrayList<>();
		for (Row row : rows) {
			Cell cell = row.get(columnCode);
			values.add(cell == null ? null : cell.getTelbetixObject());
		}
		return values;
	}

	@Override
	public List<TelbetixObject> getColumnValuesByIndex(Integer index) {
		return getColumnValues(getColumnName(index));
	}

	@Override
	public Column getNextColumn(String name) {
		int index = getColumnIndex(name);
		return index < 0 || index + 1 >= getColumnCount() ? null : getColumn(index + 1);
	}

	@Override
	public Column getPrevColumn(String name) {
		int index = getColumnIndex(name);
		return index <= 0 ? null : getColumn(index - 1);
	}

	/**
	 * @return the nearest column before the named one whose IO is G, or null
	 */
	@Override
	public Column getPrevGColumn(String name) {
		for (int i = getColumnIndex(name) - 1; i >= 0; i--) {
			if (getColumn(i).isGColumn()) {
				return getColumn(i);
			}
		}
		return null;
	}

	/**
	 * @return the nearest column before the named one whose IO is M, or null
	 */
	@Override
	public Column getPrevMColumn(String name) {
		for (int i = getColumnIndex(name) - 1; i >= 0; i--) {
			if (getColumn(i).isMColumn()) {
				return getColumn(i);
			}
		}
		return null;
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	/**
	 * @return the live list of the rows
	 */
	@Override
	public List<Row> getRows() {
		return rows;
	}

	@Override
	public Row getDataRow(Integer index) {
		return index == null || index < 0 || index >= rows.size() ? null : rows.get(index);
	}

	/**
	 * Compares rows column by column: number cells by value, others by codice. A true in orders
	 * makes that column descending.
	 */
	@Override
	public Comparator<Row> getRowComparator(String[] names, boolean[] orders) {
		Comparator<Row> comparator = (r1, r2) -> 0;
		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			Comparator<Row> byColumn = (r1, r2) -> compareCells(r1.get(name), r2.get(name));
			comparator = comparator.thenComparing(orders != null && orders[i] ? byColumn.reversed() : byColumn);
		}
		return comparator;
	}

	private static int compareCells(Cell c1, Cell c2) {
		TelbetixObject o1 = c1 == null ? null : c1.getTelbetixObject();
		TelbetixObject o2 = c2 == null ? null : c2.getTelbetixObject();
		if (o1 == null || o2 == null) {
			return o1 == null ? (o2 == null ? 0 : -1) : 1;
		}
		if (o1.isNumber() && o2.isNumber()) {
			return o1.asNumber().compareTo(o2.asNumber());
		}
		return o1.getCodice().compareTo(o2.getCodice());
	}

	@Override
	public List<Row> getRowsOrderedBy(String... orderBy) {
		return getRowsOrderedBy(orderBy, null);
	}

	@Override
	public List<Row> getRowsOrderedBy(String[] orderBy, boolean[] descending) {
		List<Row> ordered = new ArrayList<>(rows);
		ordered.sort(getRowComparator(orderBy, descending));
		return ordered;
	}

	@Override
	public void sortBy(String[] columnName) {
		sortBy(columnName, null);
	}

	@Override
	public void sortBy(String[] columnName, boolean[] rankings) {
		Collections.sort(rows, getRowComparator(columnName, rankings));
	}

	/**
	 * @return the first row with a focused editable cell, or null
	 */
	@Override
	public Row getSelection() {
		return rows.stream().filter(r -> r.getFocusedCellColumn() != null).findFirst().orElse(null);
	}

	@Override
	public Service getService() {
		return service;
	}

	@Override
	public void setService(Service service) {
		this.service = service;
	}

	@Override
	public Column getVisibleColumn(int index) {
		return getVisibleColumns().get(index);
	}

	@Override
	public String getVisibleColumnName(int index) {
		return getVisibleColumn(index).getCode();
	}

	/**
	 * @return the columns that are not hidden (IO H, G or M), in their order
	 */
	@Override
	public List<Column> getVisibleColumns() {
		return getColumns().stream().filter(c -> !c.isHidden()).collect(Collectors.toList());
	}

	@Override
	public String getDecimalSeparator() {
		return decimalSeparator;
	}

	@Override
	public void setDecimalSeparator(String separator) {
		this.decimalSeparator = separator;
	}

	@Override
	public String getThousandSeparator() {
		return thousandSeparator;
	}

	@Override
	public void setThousandSeparator(String separator) {
		this.thousandSeparator = separator;
	}

	/**
	 * @return the JavaScript engine of the runtime, null when it has none
	 */
	@Override
	public ScriptEngine scriptEngine() {
		return new ScriptEngineManager().getEngineByName(SCRIPT_ENGINE_NAME);
	}

	@Override
	public VariableContext getVariableContext() {
		return variableContext;
	}

	@Override
	public void setVariableContext(VariableContext context) {
		this.variableContext = context;
	}

	@Override
	public void setGrid(String grid) {
		this.grid = grid;
	}

	@Override
	public String getGrid() {
		return grid;
	}

	/**
	 * @return the class of the key column, the object that a row stands for, or null without one
	 */
	@Override
	public String getRowObject() {
		Column key = getKeyColumn();
		return key == null ? null : key.getCanonicalForm();
	}

	@Override
	public List<ExtraColumn> getExtraColumns() {
		return new ArrayList<>();
	}

	@Override
	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	@Override
	public void setMessages(List<TelbeTixMessage> messages) {
		this.messages = messages;
	}

	@Override
	public Setup getSetup() {
		return setup;
	}

	@Override
	public void setSetup(Setup setup) {
		this.setup = setup;
	}

	@Override
	public String getDebugInfo() {
		return debugInfo;
	}

	@Override
	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}

	@Override
	public DebugInfoType getDebugInfoType() {
		return debugInfoType;
	}

	@Override
	public void setDebugInfoType(DebugInfoType debugInfoType) {
		this.debugInfoType = debugInfoType;
	}

	@Override
	public TelbetixVariables getVariables() {
		return variables;
	}

	@Override
	public void setVariables(TelbetixVariables variables) {
		this.variables = variables;
	}

	@Override
	public UIPopup getUIPopup() {
		return uiPopup;
	}

	@Override
	public void setUIPopup(UIPopup uiPopup) {
		this.uiPopup = uiPopup;
	}

	@Override
	public List<Action> getActions() {
		return actions;
	}

	@Override
	public void setActions(List<Action> actions) {
		this.actions = actions;
	}

	@Override
	public FUN getFun() {
		return fun;
	}

	@Override
	public void setFun(FUN fun) {
		this.fun = fun;
	}

	@Override
	public Boolean isCacheEnabled() {
		return cacheEnabled;
	}

	@Override
	public void setCacheEnabled(Boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}
}
