/*
 * Presents one row of a wrapped TelbetixTable as an editable form: each column of the table
 * becomes an InputField bound to this wrapper and to the row at indexKey. The constructor wraps
 * the table and then builds the field list. reloadTelbetixTable can later swap the table and, if
 * asked, rebuild the fields. The remaining members hold the flags, layouts, commands, rules and
 * string settings that TelbetixFormUtils fills from server responses. Field lookups scan the list
 * by name, so their cost grows with the column count.
 */
package it.zenviro.transformer.table.form;

import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.smeupobj.input.InputButton;
import it.zenviro.transformer.smeupobj.input.InputDataContext;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.smeupobj.input.InputFieldGroup;
import it.zenviro.transformer.smeupobj.input.InputFieldTelbetixTable;
import it.zenviro.transformer.smeupobj.input.Rule;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.TelbetixTableWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Exposes the columns of the wrapped TelbetixTable as form input fields bound to one row; indexKey
 * selects the row read by getDataRowId.
 */
public class TelbetixFormTable extends TelbetixTableWrapper implements TelbetixForm {
    private static final long serialVersionUID = 1L;
    /**
     * One field per column, created by initInputFieldList; the list is replaced, not cleared,
     * whenever it is rebuilt.
     */
    List<InputField> inputFields = null;
    /**
     * setCommands replaces this list, while TelbetixFormUtils.completeForm clears it in place when
     * a response asks to reset commands.
     */
    private List<InputButton> commands = new LinkedList<>();
    private boolean insertEnabled = false;
    private boolean updateEnabled = false;
    private boolean deleteEnabled = false;
    private boolean checkEnabled = false;

    private boolean initRow = false;
    /**
     * insertMode and deleteMode are set separately, so both can be true at once; isInUpdateMode is
     * true only when both are false.
     */
    private boolean insertMode = false;
    private boolean deleteMode = false;
    /**
     * Defaults to true, unlike the other flags, so a form counts as always-update until a response
     * turns it off.
     */
    private boolean alwaysUpdate = true;
    private boolean autoInsert = false;
    private boolean readOnly = false;
    /**
     * When null, getDebugInfo falls back to the wrapped table's debug info.
     */
    private String debugInfo;

    private List<NodeLayout<InputFieldGroup>> layouts;

    /**
     * Changed only by the constructor and setIndexKey; reloadTelbetixTable leaves it as it is even
     * when it rebuilds fields with another index.
     */
    private int indexKey;
    private String mdvStr;
    private String mdvCon;
    private String mdvId;
    private String mdvDesc;
    private Map<String, Rule> rules;

    @Override
    public Map<String, Rule> getRules() {
        return rules;
    }

    @Override
    public void setRules(Map<String, Rule> rules) {
        this.rules = rules;
    }

    @Override
    public int getIndexKey() {
        return indexKey;
    }

    public void setIndexKey(int indexKey) {
        this.indexKey = indexKey;
    }

    /**
     * The table must be wrapped before the fields are built, because initInputFieldList reads the
     * columns through this wrapper.
     */
    public TelbetixFormTable(TelbetixTable telbetixTable, int index, InputDataContext idc) {
        super(telbetixTable);
        this.indexKey = index;
        initInputFieldList(index, idc);
    }

    @Override
    public Boolean deleteEnabled() {
        return deleteEnabled;
    }

    @Override
    public List<InputButton> getCommands() {
        return commands;
    }

    @Override
    public String getDebugInfo() {
        if (debugInfo == null) {
            return getWrapped().getDebugInfo();
        }
        return debugInfo;
    }


    @Override
    public Boolean getInitRow() {
        return initRow;
    }

    /**
     * Linear scan that returns the first field whose name equals the argument, or null when none
     * does. The argument must be non-null, since equals is called on it.
     */
    @Override
    public InputField getInputFieldByName(String inputFieldName) {
        InputField inputField = null;
        Iterator<InputField> iterator = getInputFieldList().iterator();
        while (iterator.hasNext()) {
            inputField = iterator.next();
            if (inputFieldName.equals(inputField.getName())) {
                break;
            } else {
                inputField = null;
            }
        }
        return inputField;
    }

    @Override
    public List<InputField> getInputFieldList() {
        return inputFields;
    }

    @Override
    public List<NodeLayout<InputFieldGroup>> getLayouts() {
        return layouts;
    }

    /**
     * Returns the field just before the one with the same name. For fields A, B, C: B gives A, A
     * gives null, a null argument gives null, and an unknown name X gives C, because the loop ends
     * holding the last field.
     */
    @Override
    public InputField getPreviousField(InputField field) {
        InputField prevField = null;
        if (null != field) {
            Iterator<InputField> iterator = getInputFieldList().stream().iterator();
            while (iterator.hasNext()) {
                InputField actualField = iterator.next();
                if (field.getName().equals(actualField.getName())) {
                    return prevField;
                }
                prevField = actualField;
            }
            return prevField;
        } else {
            return prevField;
        }
    }

    @Override
    public List<InputField> getVisibleInputFields() {
        // Builds a new list on each call, keeping the original order and dropping hidden fields.
        return getInputFieldList().stream().filter(f -> !f.isHidden()).collect(Collectors.toList());
    }

    /**
     * Chooses all columns or only the visible ones according to the input data context, then makes
     * one field per column. Each field takes the column code as its name and index as its row.
     */
    private void initInputFieldList(int index, InputDataContext idc) {
        inputFields = new ArrayList<>();
        Iterator<Column> iterator;
        if (idc.showOnlyVisibleColumns()) {
            iterator = getVisibleColumns().iterator();
        } else {
            iterator = getColumns().iterator();
        }

        while (iterator.hasNext()) {
            Column column = iterator.next();
            InputField inputField = new InputFieldTelbetixTable(this);
            inputField.setIndex(index);
            inputField.setName(column.getCode());

            // The starting value is stored as oldValue. TelbetixFormUtils.completeForm compares
            // incoming values against it to decide whether to clear the field's object data.
            inputField.setOldValue(inputField.getValue());
            inputField.setInputDataContext(idc);
            inputFields.add(inputField);
        }
    }

    @Override
    public Boolean insertEnabled() {
        return insertEnabled;
    }

    @Override
    public Boolean isAlwaysUpdate() {
        return alwaysUpdate;
    }

    @Override
    public Boolean isInDeleteMode() {
        return deleteMode;
    }

    @Override
    public Boolean isInInsertMode() {
        return insertMode;
    }

    @Override
    public Boolean isInUpdateMode() {
        return !isInInsertMode() && !isInDeleteMode();
    }

    @Override
    public boolean isMultiFormat() {
        // A null layout list or a single layout counts as single-format; at least two layouts are
        // needed.
        return getLayouts() != null && getLayouts().size() > 1;
    }

    @Override
    public boolean isReadOnly() {
        return this.readOnly;
    }

    /**
     * When reloadLayout is false, the existing fields are kept, with their current values and old
     * values; only the wrapped table changes.
     */
    public void reloadTelbetixTable(TelbetixTable telbetixTable, int index, InputDataContext idc, boolean reloadLayout) {
        setWrapped(telbetixTable);
        if (reloadLayout)
            initInputFieldList(index, idc);
    }

    @Override
    public Boolean isAutoInsert() {
        return autoInsert;
    }

    @Override
    public void setAutoInsert(boolean autoInsert) {
        this.autoInsert = autoInsert;
    }

    @Override
    public void setAlwaysUpdate(boolean alwaysUpdate) {
        this.alwaysUpdate = alwaysUpdate;
    }

    @Override
    public void setCommands(List<InputButton> commands) {
        this.commands = commands;
    }

    @Override
    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    @Override
    public void setDeleteEnabled(boolean deleteEnabled) {
        this.deleteEnabled = deleteEnabled;
    }

    @Override
    public void setInDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }


    @Override
    public void setInInsertMode(boolean insertMode) {
        this.insertMode = insertMode;
    }

    @Override
    public void setInitRow(boolean initRow) {
        this.initRow = initRow;
    }

    @Override
    public void setInsertEnabled(boolean insertEnabled) {
        this.insertEnabled = insertEnabled;
    }

    @Override
    public void setLayouts(List<NodeLayout<InputFieldGroup>> layouts) {
        this.layouts = layouts;
    }

    @Override
    public void setUpdateEnabled(boolean updateEnabled) {
        this.updateEnabled = updateEnabled;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public String toString() {
        return "TelbetixFormImplTable{" +
                "inputFields=" + inputFields +
                ", insertEnabled=" + insertEnabled +
                ", updateEnabled=" + updateEnabled +
                ", deleteEnabled=" + deleteEnabled +
                ", checkEnabled=" + checkEnabled +
                ", autoInit=" + initRow +
                ", insertMode=" + insertMode +
                ", debugInfo=" + debugInfo +
                '}';
    }


    @Override
    public Boolean updateEnabled() {
        return updateEnabled;
    }

    @Override
    public String getXml() {
        // Returns the wrapped table's grid.
        return getWrapped().getGrid();
    }

    /**
     * TelbetixFormUtils.findForm matches forms on this value, so every form whose row has no
     * usable ID reports the same -1.
     */
    @Override
    public int getDataRowId() {
        // Returns -1 when the index is past the last row, or the row has no ID cell or a
        // non-numeric ID. The number is narrowed with intValue.
        if (null != getRows() && getIndexKey() < getRows().size() &&
                null != getRows().get(getIndexKey()) &&
                null != getRows().get(getIndexKey()).get(ID_KEY_NAME) &&
                getRows().get(getIndexKey()).get(ID_KEY_NAME).getTelbetixObject().isNumber()) {
            return getRows().get(getIndexKey()).get(ID_KEY_NAME).getTelbetixObject().asNumber().intValue();
        } else {
            return -1;
        }
    }

    @Override
    public String getMdvStr() {
        return mdvStr;
    }

    @Override
    public void setMdvStr(String mdvStr) {
        this.mdvStr = mdvStr;
    }

    @Override
    public String getMdvCon() {
        return mdvCon;
    }

    @Override
    public void setMdvCon(String mdvCon) {
        this.mdvCon = mdvCon;
    }

    @Override
    public String getMdvId() {
        return mdvId;
    }

    @Override
    public void setMdvId(String mdvId) {
        this.mdvId = mdvId;
    }

    @Override
    public String getMdvDesc() {
        return mdvDesc;
    }

    @Override
    public void setMdvDesc(String mdvDesc) {
        this.mdvDesc = mdvDesc;
    }

    @Override
    public void setCheckEnabled(boolean checkEnabled) {
        this.checkEnabled = checkEnabled;
    }

    @Override
    public Boolean checkEnabled() {
        return checkEnabled;
    }
}
