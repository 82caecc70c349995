package it.zenviro.transformer.table;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.util.ExtraColumnsBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Extended version of a TelbetixTable.
 */
public class ExtendedTable extends TelbetixTableWrapper {

    private static final long serialVersionUID = 1L;
    private List<ExtraColumn> extraColumns = new ArrayList<>();
    private LinkedList<Row> rows;

    public final static String DESCRI = "DESCRI";
    public final static String DE_GE = "DE_GE";
    public final static String CODICE = "CODICE";
    public final static String CO_GE = "CO_GE";
    public final static String EXTRA_COLUMN_REGEX = ".*;.*;ATT(.*)";
    public final static String EXTRA_COLUMN_ADD = ";;ATT(Cos\\{0}\\{1});;;";

    /**
     * Constructor.
     * @param telbetixTable {@link TelbetixTable} to be extended
     */
    public ExtendedTable(TelbetixTable telbetixTable) {
        super(telbetixTable);
        // Does nothing at this point, because the extra column list is still empty; call it again
        // after setExtraColumns to insert the columns.
        initColumnsMap();
    }

    @Override
    public void addRow(Map<String, TelbetixObject> m) {
        addRow(new Row(m));
    }

    @Override
    public void addRow(Row r) {
        super.addRow(r);
        // Every added row rebuilds the whole row cache and joins all rows again. Any order set by
        // sortBy is lost.
        initRows();
    }

    @Override
    public List<Row> getRows() {
        if (rows == null)
            initRows();
        return rows;
    }

    /**
     * Inserts each extra column's definition right after its source column, renamed to its
     * calculated code. Does nothing when there are no extra columns.
     */
    public void initColumnsMap() {
        if (!getExtraColumns().isEmpty()) {
            Map<String, Column> oldColumns = super.getColumnsMap();

            getExtraColumns().stream().forEach(extColumn -> {
                Map<String, Column> columns = new LinkedHashMap<>();
                Column columnToAdd = extColumn.getData().getColumnByName(extColumn.getColumnToAdd());
                String columnCode = extColumn.getCalculatedColumnCode();
                // Renames the column object held by the extra column's data table.
                columnToAdd.setCode(columnCode);
                putColumnAfter(oldColumns, columns, extColumn.getSourceColumn(), columnCode, columnToAdd);
                // Writing the result back into oldColumns places the next extra column relative to
                // those already inserted, so it may use one of their codes as its source column.
                oldColumns.clear();
                oldColumns.putAll(columns);
            });
        }
    }

    @Override
    public List<TelbetixObject> getColumnValues(String code) {
        List<TelbetixObject> columnValues = new ArrayList<>();

        for (Row row : getRows())
            columnValues.add(row.get(code).getTelbetixObject());

        return columnValues;
    }

    @Override
    public Column getColumnByName(String name) {
        return getColumnsMap().get(name);
    }

    private void initRows() {
        rows = new LinkedList<>();
        rows.addAll(super.getRows());

        // For each row and extra column, the first data row whose join column equals the source
        // cell's object supplies the value. With no match, an empty TelbetixObject is stored, so the
        // calculated column exists in every row.
        rows.stream().forEach(row -> extraColumns.stream().forEach(extCol -> {
            TelbetixObject mergeObj = row.get(extCol.getSourceColumn()).getTelbetixObject();
            Optional<Row> rowToAdd = extCol.getData().getRows().stream()
                    .filter(extRow -> extRow.get(ExtraColumnsBuilder.getJoinColumn(extCol).getCode()).getTelbetixObject().equals(mergeObj))
                    .findFirst();

            if (rowToAdd.isPresent())
                row.put(extCol.getCalculatedColumnCode(), rowToAdd.get().get(extCol.getColumnToAdd()));
            else
                row.putTelbetixObject(extCol.getCalculatedColumnCode(), new TelbetixObject());

            TelbetixTableUtils.resolveRow(getColumns(), row, true);
        }));

    }

    /**
     * Utility method to copy the existing columns into a new map, inserting a new column right after a given one.
     * @param old the existing columns
     * @param columns the map to be filled
     * @param previousColumnName the name of the column after which the new column is inserted
     * @param columnName the new column name
     * @param col the new column
     */
    private void putColumnAfter(Map<String, Column> old, Map<String, Column> columns, String previousColumnName, String columnName, Column col) {
        // These checks run only with assertions enabled. Without them, a missing previous column
        // silently leaves the new one out.
        assert (old != null);
        assert !old.containsKey(columnName);
        assert old.containsKey(previousColumnName);

        for (Map.Entry<String, Column> entry : old.entrySet()) {
            columns.put(entry.getKey(), entry.getValue());

            // Putting the new column right after its predecessor keeps the order: A, B, C with
            // previous B and new X gives A, B, X, C.
            if (entry.getKey().equals(previousColumnName))
                columns.put(columnName, col);
        }
    }

    @Override
    public List<ExtraColumn> getExtraColumns() {
        return extraColumns;
    }

    public void setExtraColumns(List<ExtraColumn> extraColumns) {
        this.extraColumns = extraColumns;
    }

    @Override
    public void sortBy(String[] cols) {
        sortBy(cols, null);
    }

    @Override
    public void sortBy(String[] cols, boolean[] descs) {
        // A null descs sorts every column ascending, since a new boolean array is all false.
        boolean[] orderBy = null == descs ? new boolean[cols.length] : descs;

        // Sorts the cached copy in place; the wrapped table's rows keep their order.
        Collections.sort(getRows(), super.getRowComparator(cols, orderBy));
    }
}
