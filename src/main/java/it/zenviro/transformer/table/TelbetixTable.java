package it.zenviro.transformer.table;

import com.telbetix.interpreter.VariableContext;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.Service;
import it.zenviro.transformer.TelbetixDataStructure;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.script.ScriptEngine;

/**
* Interface representing a table.
* @see Row
* @see Column
*/
public  interface TelbetixTable extends TelbetixDataStructure {

	/**
	* Name that identifies the row key column value
	*/
	public static final String ROW_KEY_NAME = "RowId";

	/**
	* Name that identifies the id column value
	*/
	public static final String ID_KEY_NAME = "ID";

	/**
	* Fill value for column OBJECT when none has been found
	*/
	public static final String ROW_OBJECT_FILL_VALUE = "K01";

	/**
	* Add a new empty row at the end
	* @return Row
	*/
	public Row addEmptyRow();

	/**
	* Inserts a new row with the column values
	* @param columnValues column values
	* @return Row
	*/
	public Row addNewRow(Map<Column,String> columnValues);

	/**
	* Inserts a new row with the given values
	* @param values
	* @see #addNewRow
	*/
	public void addRow(Map<String, TelbetixObject> values);

	/**
	* Inserts a new row
	* @param row
	*/
	public void addRow(Row row);

	/**
	* Returns the average value of the column
	* @return TelbetixObject average
	*/
	public TelbetixObject avg(final Column column);

	/**
	* Returns the counted value of the column
	* @return TelbetixObject counted
	*/
	public TelbetixObject count(final Column column);

	/**
	* Returns the summed value of the column
	* @return TelbetixObject sum
	*/
	public TelbetixObject sum(final Column column);

	/**
	* Returns the column object at the specified index
	* @param index
	* @return Column
	*/
	public Column getColumn(int index);

	/**
	* Returns the Column with the given name/code or null
	* @param name
	* @return Column
	*/
	public Column getColumnByName(String name);

	/**
	* Returns the columns count
	* @return int
	*/
	public int getColumnCount();

	/**
	* Returns the column index given it's name/code or -1 if no searched column is found
	* @param name
	* @return int
	*/
	public int getColumnIndex(String name);

	/**
	* Returns the column name or code at the given index
	* @param index
	*/
	public String getColumnName(int index);

	/**
	* Returns a list of strings representing the column names
	* @return List<String>
	*/
	public List<String> getColumnNames();

	/**
	* Returns a collection of columns
	* @return Collection<Column>
	*/
	public Collection<Column> getColumns();

	/**
	* Returns the columns map
	* @return Map<String,Column>
	*/
	public Map<String, Column> getColumnsMap();

	/**
	* Returns the column values
	* @return List<TelbetixObject>
	*/
	public List<TelbetixObject> getColumnValues(String columnCode);

	/**
	* Returns the column values given the column index
	* @return List<TelbetixObject>
	*/
	public List<TelbetixObject> getColumnValuesByIndex(Integer index);

	/**
	* Returns debug information about the table as a string
	* @return String
	*/
	@Override
	public String getDebugInfo();

	/**
	* Returns the decimal separator
	* @return String
	*/
	public String getDecimalSeparator();

	/**
	* Returns the thousand separator
	* @return String
	*/
	public String getThousandSeparator();

	/**
	* Returns the next column given the column name
	* @param name
	*/
	Column getNextColumn(String name);

	/**
	* Returns the prev column given the column name
	* @param name
	*/
	Column getPrevColumn(String name);

	/**
	* Returns the prev G column given the column name
	* @param name
	*/
	Column getPrevGColumn(String name);

	/**
	* Returns the prev M column given the column name
	* @param name
	*/
	Column getPrevMColumn(String name);

	/**
	* Returns the rows count
	* @return int
	*/
	int getRowCount();

	/**
	* Returns the rows
	* @return List<Row>
	*/
	public List<Row> getRows();

	/**
	* Returns the row at the given index or null
	* @return Row
	*/
	public Row getDataRow(Integer index);

	/**
	* Returns a comparator ordering rows by the given columns
	* @return Comparator<Row>
	*/
	Comparator<Row> getRowComparator(String[] names, boolean[] orders);

	/**
	* Returns the rows ordered by columns
	* @return List<Row>
	*/
	public List<Row> getRowsOrderedBy(String... orderBy);

	/**
	* Returns the rows ordered by columns
	* @return List<Row>
	*/
	public List<Row> getRowsOrderedBy(String[] orderBy, boolean[] descending);

	/**
	* Returns the currently selected row
	* @return Row
	*/
	public Row getSelection();

	/**
	* Returns the service that can be used to execute services that will return other tables
	* @return Service
	*/
	Service getService();

	/**
	* Returns the visible column given it's index (taking into account hidden columns)
	* @param index
	* @return Column
	*/
	public Column getVisibleColumn(int index);

	/**
	* Returns the visible column name or code at the given index (taking into account hidden columns)
	* @param index
	* @return String
	*/
	public String getVisibleColumnName(int index);

	/**
	* Returns a list representing the visible columns
	* @return List<Column>
	*/
	public List<Column> getVisibleColumns();

	/**
	* Creates a new empty row given table columns
	* @return Row
	*/
	public Row newEmptyRow();

	/**
	* Sets the debug information to be returned by getDebugInfo() method
	* @param debugInfo
	*/
	@Override
	public void setDebugInfo(String debugInfo);

	/**
	* Sets the decimal separator to be used to render numeric values
	* @param separator
	*/
	public void setDecimalSeparator(String separator);

	/**
	* Sets the thousand separator to be used to render numeric values
	* @param string
	*/
	public void setThousandSeparator(String string);

	/**
	* Sets the messages to be shown to the user for an operation executed
	* @param messages
	*/
	public void setMessages(List<TelbeTixMessage> messages);

	/**
	* Sets the service reference to execute services from
	* @param service
	*/
	public void setService(Service service);

	/**
	* Sorts table rows by the specified columns
	* @param columnName
	*/
	public void sortBy(String[] columnName);

	/**
	* Sorts table rows by the specified columns
	* @param columnName
	* @param rankings
	*/
	public void sortBy(String[] columnName, boolean[] rankings);

	/**
	* Returns the script engine to be used with the table
	* @return ScriptEngine
	*/
	public ScriptEngine scriptEngine();

	/**
	* Returns the variable context
	*/
	public VariableContext getVariableContext();

	/**
	* Sets the variable context to be used for operations over the table
	* @param context
	*/
	public void setVariableContext(VariableContext context);

	/**
	* Sets the grid name for the table
	* @param gridName
	*/
	public void setGrid(String gridName);

	/**
	* Returns the grid name for the table
	* @return String
	*/
	public String getGrid();

	/**
	* Returns the row object name for the table
	* @return String
	*/
	public String getRowObject();

	/**
	* Returns the list of extra columns for the table
	* @return List<ExtraColumn>
	*/
	public List<ExtraColumn> getExtraColumns();
	

	/**
	* Returns the key column of the table
	* @return Column
	*/
	default Column getKeyColumn() {
		// Gathers every column flagged as a key, in the order getColumns returns them.
		List<Column> keyList = getColumns().stream()
		.filter(col -> col.isKey())
		.collect(Collectors.toList());

		// A single key column is returned as is, even when its code is "ID_LI".
		if(keyList.size() == 1) {
			return keyList.get(0);
		} else if(keyList.size() > 1) {
			// With several key columns, the first one whose code is not "ID_LI" wins. For keys
			// [ID_LI, CODE] this returns CODE.
			for(Column c: keyList) {
				if(c.getCode().equals("ID_LI")) {
					continue;
				} else {
					return c;
				}
			}
		}
		// Returns null when no column is a key, or when every key column has the code "ID_LI".
		return null;
	}
	
	/**
	* Return a tuple representing the focused cell (row, column)
	* @return String[]
	*/
	default String[] getFocusedCell() {
		// Slot 0 holds the row id and slot 1 the focused column. Slot 1 is filled as a side effect
		// inside the filter below.
		final String[] foc = new String[2];
		// findFirst on this sequential stream stops at the first row with a focused column. So
		// slot 1 always comes from the same row whose id goes into slot 0.
		Row row = getRows().stream().filter(r ->{
			String c = r.getFocusedCellColumn();
			if(c != null) {
				foc[1] = c;
				return true;
			}else {
				return false;
			}
		}
	).findFirst().orElse(null);

	// Returns null when no row has a focused cell. The half-filled array is then discarded.
	if(row != null) {
		foc[0] = row.getRowId();
		return foc;
	}else {
		return null;
	}
}
}
