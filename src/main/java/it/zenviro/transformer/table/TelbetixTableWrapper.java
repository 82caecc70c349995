/*
 * A decorator over one target TelbetixTable. Each interface method calls the same method on
 * whatever getWrapped returns at that moment, and passes arguments and return values through
 * unchanged. The target is looked up on each call rather than captured, so setWrapped changes the
 * table behind an existing wrapper for all later calls. Apart from the target reference the
 * wrapper keeps no state, so setup, messages, rows, separators and the other properties are read
 * and written only on the target.
 */
package it.zenviro.transformer.table;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.interpreter.VariableContext;
import com.telbetix.service.GatewayFunRequest;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.Service;
import it.zenviro.transformer.rfunction.RFunction;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;

/**
 * Forwards every TelbetixTable call to the wrapped table. A subclass that overrides one method
 * changes only that call; all other calls still reach the wrapped table.
 */
public class TelbetixTableWrapper implements TelbetixTable {

	private static final long serialVersionUID = 1L;
	/**
	 * The sole target of delegation. Neither the constructor nor setWrapped checks it for null, so
	 * a null target fails with a NullPointerException only at the first forwarded call.
	 */
	private TelbetixTable wrapped;

	public TelbetixTableWrapper(TelbetixTable telbetixTable) {
		// Only the reference is stored, so the caller and this wrapper share one table object and
		// see each other's changes to it.
		wrapped = telbetixTable;
	}

	@Override
	public Setup getSetup() {
		return getWrapped().getSetup();
	}

	@Override
	public Column getColumn(int index) {
		return getWrapped().getColumn(index);
	}

	@Override
	public List<Row> getRows() {
		// The wrapper adds no copy of its own. Whether edits to the returned list reach the table
		// depends only on the target's getRows, and TableMasquerator clears and refills the list
		// it gets here.
		return getWrapped().getRows();
	}

	@Override
	public List<Row> getRowsOrderedBy(String... cols) {
		// The varargs form hands its array straight to the target and does not go through the
		// two-array overload below. A subclass that overrides only one of the two ordering methods
		// therefore leaves the other one unchanged.
		return getWrapped().getRowsOrderedBy(cols);
	}

	@Override
	public List<Row> getRowsOrderedBy(String[] cols, boolean[] descs) {
		return getWrapped().getRowsOrderedBy(cols, descs);
	}

	@Override
	public Column getColumnByName(String name) {
		return getWrapped().getColumnByName(name);
	}

	@Override
	public int getColumnCount() {
		return getWrapped().getColumnCount();
	}

	@Override
	public String getColumnName(int columnIndex) {
		return getWrapped().getColumnName(columnIndex);
	}

	@Override
	public List<String> getColumnNames() {
		return getWrapped().getColumnNames();
	}

	@Override
	public Collection<Column> getColumns() {
		return getWrapped().getColumns();
	}

	@Override
	public Map<String, Column> getColumnsMap() {
		return getWrapped().getColumnsMap();
	}

	@Override
	public List<TelbetixObject> getColumnValues(String code) {
		return getWrapped().getColumnValues(code);
	}

	@Override
	public List<Column> getVisibleColumns() {
		return getWrapped().getVisibleColumns();
	}

	@Override
	public Row getDataRow(Integer iRow) {
		// The index is passed on as a boxed Integer. Any range or null handling is the target's.
		return getWrapped().getDataRow(iRow);
	}

	@Override
	public int getRowCount() {
		return getWrapped().getRowCount();
	}

	@Override
	public int getColumnIndex(String columnName) {
		return getWrapped().getColumnIndex(columnName);
	}

	@Override
	public Column getNextColumn(String columnName) {
		return getWrapped().getNextColumn(columnName);
	}

	@Override
	public Column getPrevColumn(String columnName) {
		return getWrapped().getPrevColumn(columnName);
	}

	@Override
	public Column getPrevGColumn(String columnName) {
		return getWrapped().getPrevGColumn(columnName);
	}

	@Override
	public Column getPrevMColumn(String columnName) {
		return getWrapped().getPrevMColumn(columnName);
	}

	@Override
	public Service getService() {
		return getWrapped().getService();
	}

	@Override
	public Row getSelection() {
		return getWrapped().getSelection();
	}

	@Override
	public List<TelbeTixMessage> getMessages() {
		return getWrapped().getMessages();
	}

	@Override
	public void setMessages(List<TelbeTixMessage> messages) {
		getWrapped().setMessages(messages);
	}

	@Override
	public String getDebugInfo() {
		return getWrapped().getDebugInfo();
	}

	@Override
	public void setDebugInfo(String debugInfo) {
		getWrapped().setDebugInfo(debugInfo);
	}

	/**
	 * Every forwarded method reads the target through this getter rather than the field. A
	 * subclass that overrides it therefore redirects all calls at once.
	 */
	public TelbetixTable getWrapped() {
		return wrapped;
	}

	public void setWrapped(TelbetixTable wrapped) {
		// The new target takes effect on the next forwarded call. Nothing read from the previous
		// table is kept in the wrapper.
		this.wrapped = wrapped;
	}

	@Override
	public void setSetup(Setup setup) {
		getWrapped().setSetup(setup);
	}

	@Override
	public TelbetixObject sum(Column column) {
		// Sum, average and count are computed entirely by the target from the Column given.
		return getWrapped().sum(column);
	}

	@Override
	public TelbetixObject avg(Column column) {
		return getWrapped().avg(column);
	}

	@Override
	public TelbetixObject count(Column column) {
		return getWrapped().count(column);
	}

	@Override
	public TelbetixVariables getVariables() {
		return getWrapped().getVariables();
	}

	@Override
	public void setVariables(TelbetixVariables variables) {
		getWrapped().setVariables(variables);
	}

	@Override
	public List<TelbetixObject> getColumnValuesByIndex(Integer columnIndex) {
		return getWrapped().getColumnValuesByIndex(columnIndex);
	}

	@Override
	public UIPopup getUIPopup() {
		return getWrapped().getUIPopup();
	}

	@Override
	public void setUIPopup(UIPopup popup) {
		getWrapped().setUIPopup(popup);
	}

	@Override
	public void setFun(FUN fun) {
		getWrapped().setFun(fun);
	}

	@Override
	public FUN getFun() {
		return getWrapped().getFun();
	}

	@Override
	public void setService(Service service) {
		getWrapped().setService(service);
	}

	@Override
	public void addRow(Map<String, TelbetixObject> row) {
		getWrapped().addRow(row);
	}

	@Override
	public void addRow(Row row) {
		getWrapped().addRow(row);
	}

	@Override
	public Row addNewRow(Map<Column, String> map) {
		// The returned Row comes from the target, and this is the entry point XMLRowTransformer
		// and TableMasquerator use to add rows.
		return getWrapped().addNewRow(map);
	}

	@Override
	public Row addEmptyRow() {
		return getWrapped().addEmptyRow();
	}

	@Override
	public Row newEmptyRow() {
		return getWrapped().newEmptyRow();
	}

	@Override
	public Comparator<Row> getRowComparator(String[] colsForComparison, boolean[] descs) {
		// The comparator comes from the target, so sorting with it matches the target's own
		// ordering of the same columns and directions.
		return getWrapped().getRowComparator(colsForComparison, descs);
	}

	@Override
	public void sortBy(String[] cols) {
		// Like the ordering pair above, the two sortBy overloads forward separately. Overriding
		// one does not affect the other.
		getWrapped().sortBy(cols);
	}

	@Override
	public void sortBy(String[] cols, boolean[] descs) {
		getWrapped().sortBy(cols, descs);
	}

	@Override
	public String getVisibleColumnName(int visibleColumnIndex) {
		return getWrapped().getVisibleColumnName(visibleColumnIndex);
	}

	@Override
	public Column getVisibleColumn(int visibleColumnIndex) {
		return getWrapped().getVisibleColumn(visibleColumnIndex);
	}

	@Override
	public void setActions(List<Action> actions) {
		getWrapped().setActions(actions);
	}

	@Override
	public List<Action> getActions() {
		return getWrapped().getActions();
	}

	@Override
	public ScriptEngine scriptEngine() {
		return getWrapped().scriptEngine();
	}

	@Override
	public VariableContext getVariableContext() {
		return getWrapped().getVariableContext();
	}

	@Override
	public void setVariableContext(VariableContext variableContext) {
		getWrapped().setVariableContext(variableContext);
	}

	@Override
	public String getGrid() {
		return getWrapped().getGrid();
	}

	@Override
	public void setGrid(String grid) {
		getWrapped().setGrid(grid);
	}

	@Override
	public String getRowObject() {
		return getWrapped().getRowObject();
	}

	@Override
	public DebugInfoType getDebugInfoType() {
		return getWrapped().getDebugInfoType();
	}

	@Override
	public void setDebugInfoType(DebugInfoType debugInfoType) {
		getWrapped().setDebugInfoType(debugInfoType);
	}

	@Override
	public Boolean isCacheEnabled() {
		return getWrapped().isCacheEnabled();
	}

	@Override
	public void setCacheEnabled(Boolean cacheEnabled) {
		getWrapped().setCacheEnabled(cacheEnabled);
	}

	@Override
	public GatewayFunRequest getGatewayFunRequest() {
		return getWrapped().getGatewayFunRequest();
	}

	@Override
	public void setGatewayFunRequest(GatewayFunRequest request) {
		getWrapped().setGatewayFunRequest(request);
	}

	@Override
	public String getDecimalSeparator() {
		// Both separators are always read from and written to the target, so a wrapper never
		// reports a separator that differs from its table's.
		return getWrapped().getDecimalSeparator();
	}

	@Override
	public String getThousandSeparator() {
		return getWrapped().getThousandSeparator();
	}

	@Override
	public void setDecimalSeparator(String decimalSeparator) {
		getWrapped().setDecimalSeparator(decimalSeparator);
	}

	@Override
	public void setThousandSeparator(String thousandSeparator) {
		getWrapped().setThousandSeparator(thousandSeparator);
	}

	@Override
	public RFunction getRFunction() {
		return getWrapped().getRFunction();
	}

	@Override
	public void setRFunction(RFunction rFunction) {
		getWrapped().setRFunction(rFunction);
	}

	@Override
	public List<ExtraColumn> getExtraColumns() {
		return getWrapped().getExtraColumns();
	}

}
