/*
 * A table row that implements Map<String, Cell> by delegating every map operation to an
 * insertion-ordered map keyed by column code. It also holds two optional menu trees and a
 * selectability flag. Header and footer grouping rows are ordinary rows whose cell under
 * GROUPING_ROW_COLUMN_CODE carries HEADER or FOOTER as its parametro. equals and hashCode are not
 * overridden, so rows compare by identity, unlike other Map implementations.
 */
package it.zenviro.transformer.table;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A generic row of a {@link TelbetixTable}. It extends from a map.
 *
 */
public class Row implements Serializable, Map<String, Cell> {

    private static final long serialVersionUID = 1L;
    public static final String GROUPING_ROW_COLUMN_CODE = "groupingRowColumnCode";
    public static final String GROUPING_ROW_COLUMN_CODE_LEV = "groupingRowColumnCodeLevel";
    public static final String HEADER = "HEADER";
    public static final String FOOTER = "FOOTER";
    /**
     * LinkedHashMap keeps columns in insertion order, and entrySet, keySet, values and forEach
     * follow that order. Replacing an existing key keeps its position.
     */
    private final Map<String, Cell> row = new LinkedHashMap<>();
    private TelbetixTreeNode rowObjectMenu;
    private TelbetixTreeNode variableDefaultRowObjectMenu;
    private boolean unselectable;

    /**
     * Scans cells in column order and returns the key of the first cell that is editable, has a
     * non-null cell component and is focused, or null if there is none.
     */
    public String getFocusedCellColumn() {
        Optional<Entry<String, Cell>> entry = row.entrySet().stream().filter(e
                -> e.getValue().isEditable()
                && e.getValue().getCellCmp() != null
                && e.getValue().getCellCmp().isFocused()).findFirst();
        return entry.isPresent() ? entry.get().getKey() : null;
    }

    /**
     * Each TelbetixObject is wrapped in a new Cell. A null map gives an empty row.
     */
    public Row(Map<String, TelbetixObject> objects) {
        if (objects != null) {
            objects.forEach((k, v) -> {
                row.put(k, new Cell(v));
            });
        }
    }

    /**
     * Stores the given Cell instances themselves rather than wrapping them. The boolean keeps this
     * constructor's erased signature distinct from Row(Map), since both take a Map.
     */
    public Row(Map<String, Cell> cells, boolean ok) {
        if (cells != null) {
            cells.forEach((k, v) -> {
                row.put(k, v);
            });
        }
    }

    /**
     * True only when the grouping cell exists and its object's parametro equals HEADER; a null
     * parametro yields false.
     */
    public boolean isHeaderRow() {
        if (row != null && row.containsKey(GROUPING_ROW_COLUMN_CODE)) {
            return (HEADER.equals(row.get(GROUPING_ROW_COLUMN_CODE).getTelbetixObject().getParametro()));
        } else {
            return false;
        }
    }

    /**
     * Same test as isHeaderRow, made against FOOTER.
     */
    public boolean isFooterRow() {
        if (row != null && row.containsKey(GROUPING_ROW_COLUMN_CODE)) {
            return (FOOTER.equals(row.get(GROUPING_ROW_COLUMN_CODE).getTelbetixObject().getParametro()));
        } else {
            return false;
        }
    }

    @Override
    public void clear() {
        row.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return row.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return row.containsValue(value);
    }

    @Override
    public Set<Entry<String, Cell>> entrySet() {
        return row.entrySet();
    }

    @Override
    public void forEach(BiConsumer<? super String, ? super Cell> action) {
        row.forEach(action);
    }

    @Override
    public Cell get(Object key) {
        return row.get(key);
    }

    /**
     * Requires a cell under TelbetixTable.ROW_KEY_NAME; without it, row.get returns null and this
     * throws NullPointerException.
     */
    public String getRowId() {
        return row.get(TelbetixTable.ROW_KEY_NAME).getTelbetixObject().getCodice();
    }

    /**
     * Likewise throws NullPointerException when the row has no grouping cell. A true result from
     * isHeaderRow or isFooterRow guarantees that the cell exists.
     */
    public String getGroupingRowColumnCode() {
        return row.get(GROUPING_ROW_COLUMN_CODE).getTelbetixObject().getCodice();
    }

    @Override
    public boolean isEmpty() {
        return row.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        return row.keySet();
    }

    @Override
    public Cell put(String key, Cell value) {
        return row.put(key, value);
    }

    /**
     * Wraps the object in a new Cell, replacing any previous Cell for the key rather than updating
     * it, and returns the replaced Cell or null.
     */
    public Cell putTelbetixObject(String key, TelbetixObject value) {
        return row.put(key, new Cell(value));
    }

    @Override
    public void putAll(Map<? extends String, ? extends Cell> m) {
        row.putAll(m);
    }

    /**
     * A null map is ignored here, whereas putAll passes null to LinkedHashMap.putAll, which throws
     * NullPointerException.
     */
    public void putAllTelbetixObject(Map<? extends String, ? extends TelbetixObject> m) {
        if (m != null) {
            m.entrySet().stream().forEach((e) -> {
                row.put(e.getKey(), new Cell(e.getValue()));
            });

        }
    }

    @Override
    public Cell remove(Object key) {
        return row.remove(key);
    }

    @Override
    public int size() {
        return row.size();
    }

    @Override
    public Collection<Cell> values() {
        return row.values();
    }

    /**
     * @return the rowObjectMenu
     */
    public TelbetixTreeNode getRowObjectMenu() {
        return rowObjectMenu;
    }

    /**
     * @param rowObjectMenu the rowObjectMenu to set
     */
    public void setRowObjectMenu(TelbetixTreeNode rowObjectMenu) {
        this.rowObjectMenu = rowObjectMenu;
    }

    /**
     * @return the variableDefaultRowObjectMenu
     */
    public TelbetixTreeNode getVariableDefaultRowObjectMenu() {
        return variableDefaultRowObjectMenu;
    }

    /**
     * @param variableDefaultRowObjectMenu the variableDefaultRowObjectMenu to set
     */
    public void setVariableDefaultRowObjectMenu(TelbetixTreeNode variableDefaultRowObjectMenu) {
        this.variableDefaultRowObjectMenu = variableDefaultRowObjectMenu;
    }

    /**
     * Return a simpler data structure : a map of name/TelbetixObject
     *
     * @return the map built from this row
     */
    public Map<String, TelbetixObject> toTelbetixObjectMap() {
        // Returns a HashMap, so column order is not kept, and each Cell is reduced to its
        // TelbetixObject.
        Map<String, TelbetixObject> map = new HashMap<>();
        if (row != null) {
            row.forEach((k, v) -> {
                map.put(k, v.getTelbetixObject());
            });
        }
        return map;
    }

    /**
     * Children of the variable default menu come first, then those of the row menu. A null menu
     * adds nothing, so the result is an empty new list when both menus are null.
     */
    public List<TelbetixTreeNode> getAllRowObjects() {
        Stream<TelbetixTreeNode> variableRowObjectStream;
        if (getVariableDefaultRowObjectMenu() != null) {
            variableRowObjectStream = getVariableDefaultRowObjectMenu().getChildren().stream();
        } else {
            variableRowObjectStream = Stream.empty();
        }
        Stream<TelbetixTreeNode> rowObjectStream;
        if (getRowObjectMenu() != null) {
            rowObjectStream = getRowObjectMenu().getChildren().stream();
        } else {
            rowObjectStream = Stream.empty();
        }

        return Stream.concat(variableRowObjectStream, rowObjectStream)
                .collect(Collectors.toList());
    }

    /**
     * False until setUnselectable(true) is called.
     */
    public boolean isUnselectable() {
        return unselectable;
    }

    public void setUnselectable(boolean unselectable) {
        this.unselectable = unselectable;
    }

}
