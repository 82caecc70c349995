/*
 * Plain holder filled by XMLToInputPanelSetup.getResponse: the Panel flags and Mdv strings, the
 * top-level fields and combos keyed by Cod, the rules keyed by Name, and the command buttons.
 * Getters return the stored objects themselves, so its maps and lists are live. Only rules is
 * created up front, and it can never be replaced.
 */
package it.zenviro.transformer.table.form;

import it.zenviro.transformer.smeupobj.input.InputButton;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.smeupobj.input.Rule;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The setup of an input panel: its flags, the settings of its fields and combos, its rules and
 * commands. What the setup does not say is null and leaves the form as it is.
 */
public class InputPanelSetupResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed and null until a Panel sets them, so callers must check for null before unboxing.
     */
    private Boolean insert;
    private Boolean update;
    private Boolean delete;
    private Boolean check;
    private Boolean alwaysUpdate;
    private Boolean autoInsert;
    private Boolean initRow;
    /**
     * Primitive, so it is false both when Reset was not "Yes" and when no Comandi came.
     */
    private boolean resetCommands;
    /**
     * Null until the first Comandi; the buttons of every Comandi element are appended in reply
     * order.
     */
    private List<InputButton> commands;
    private String mdvStr;
    private String mdvCon;
    private String mdvId;
    private String mdvDesc;
    /**
     * Keyed by Cod in reply order, and null when the reply had no top-level Field.
     */
    private Map<String, InputField> fields;
    /**
     * Null until the first Combo; for an entry with a Fun, no listed values are read.
     */
    private Map<String, InputField> comboFields;
    /**
     * Final and created empty, so getRules() is never null and the reader adds to it in place.
     */
    private final Map<String, Rule> rules = new LinkedHashMap<>();

    public Boolean isInsert() {
        return insert;
    }

    public void setInsert(Boolean insert) {
        this.insert = insert;
    }

    public Boolean isUpdate() {
        return update;
    }

    public void setUpdate(Boolean update) {
        this.update = update;
    }

    public Boolean isDelete() {
        return delete;
    }

    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

    public Boolean isCheck() {
        return check;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }

    public Boolean isAlwaysUpdate() {
        return alwaysUpdate;
    }

    public void setAlwaysUpdate(Boolean alwaysUpdate) {
        this.alwaysUpdate = alwaysUpdate;
    }

    public Boolean isAutoInsert() {
        return autoInsert;
    }

    public void setAutoInsert(Boolean autoInsert) {
        this.autoInsert = autoInsert;
    }

    public Boolean isInitRow() {
        return initRow;
    }

    public void setInitRow(Boolean initRow) {
        this.initRow = initRow;
    }

    public boolean isResetCommands() {
        return resetCommands;
    }

    public void setResetCommands(boolean resetCommands) {
        this.resetCommands = resetCommands;
    }

    public List<InputButton> getCommands() {
        return commands;
    }

    public void setCommands(List<InputButton> commands) {
        this.commands = commands;
    }

    public String getMdvStr() {
        return mdvStr;
    }

    public void setMdvStr(String mdvStr) {
        this.mdvStr = mdvStr;
    }

    public String getMdvCon() {
        return mdvCon;
    }

    public void setMdvCon(String mdvCon) {
        this.mdvCon = mdvCon;
    }

    public String getMdvId() {
        return mdvId;
    }

    public void setMdvId(String mdvId) {
        this.mdvId = mdvId;
    }

    public String getMdvDesc() {
        return mdvDesc;
    }

    public void setMdvDesc(String mdvDesc) {
        this.mdvDesc = mdvDesc;
    }

    public Map<String, InputField> getFields() {
        return fields;
    }

    public void setFields(Map<String, InputField> fields) {
        this.fields = fields;
    }

    public Map<String, InputField> getComboFields() {
        return comboFields;
    }

    public void setComboFields(Map<String, InputField> comboFields) {
        this.comboFields = comboFields;
    }

    /**
     * @return the live map of the rules by key
     */
    public Map<String, Rule> getRules() {
        return rules;
    }
}
