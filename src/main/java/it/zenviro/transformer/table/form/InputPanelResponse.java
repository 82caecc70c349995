/*
 * Holds everything that one input-panel reply can carry, as plain state with no logic. Every
 * setter stores its argument as given, and every getter returns the stored object itself, so the
 * lists it hands out are live. XMLToInputPanelInit chains getUpdateResponse().getFields() on a
 * result, and that call depends on the update part starting out non-null.
 */
package it.zenviro.transformer.table.form;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.BasicTelbetixDataStructure;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.table.TelbetixTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply to an input panel: its fields, setup and update parts, the table behind it, its row
 * id and update flag, and the reply's side data. Messages and actions are never null, and the
 * update part is empty until a reply fills it.
 */
public class InputPanelResponse extends BasicTelbetixDataStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Null until a reader sets it. XMLToInputPanelInit takes its list from the update part, not
     * from this field.
     */
    private List<InputField> fields;
    private InputPanelSetupResponse setupResponse;
    /**
     * Starts as an empty update part so that callers can chain into a fresh response. Passing null
     * to setUpdateResponse would make that chain throw.
     */
    private InputPanelUpdateResponse updateResponse = new InputPanelUpdateResponse();
    /**
     * Kept as text, not as a flag, and null until set.
     */
    private String update;
    private TelbetixTable table;
    /**
     * False unless a reader sets it.
     */
    private boolean reloadLayout;
    /**
     * Defaults to 0, which looks the same as a real id of 0.
     */
    private int id;
    /**
     * Both lists start empty so that callers can add to them directly. Passing null to setMessages
     * or setActions gives that up.
     */
    private List<TelbeTixMessage> messages = new ArrayList<>();
    private List<Action> actions = new ArrayList<>();
    private TelbetixVariables variables;
    private String debugInfo;
    private DebugInfoType debugInfoType;
    private Setup setup;
    private FUN fun;
    private UIPopup uiPopup;
    /**
     * Boxed and null until set, so callers must check for null before unboxing.
     */
    private Boolean cacheEnabled;

    public List<InputField> getFields() {
        return fields;
    }

    public void setFields(List<InputField> fields) {
        this.fields = fields;
    }

    public InputPanelSetupResponse getSetupResponse() {
        return setupResponse;
    }

    public void setSetupResponse(InputPanelSetupResponse setupResponse) {
        this.setupResponse = setupResponse;
    }

    public InputPanelUpdateResponse getUpdateResponse() {
        return updateResponse;
    }

    public void setUpdateResponse(InputPanelUpdateResponse updateResponse) {
        this.updateResponse = updateResponse;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public TelbetixTable getTable() {
        return table;
    }

    public void setTable(TelbetixTable table) {
        this.table = table;
    }

    public boolean isReloadLayout() {
        return reloadLayout;
    }

    public void setReloadLayout(boolean reloadLayout) {
        this.reloadLayout = reloadLayout;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the live list, so changes made through it change this response.
     */
    @Override
    public List<TelbeTixMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<TelbeTixMessage> messages) {
        this.messages = messages;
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
    public TelbetixVariables getVariables() {
        return variables;
    }

    @Override
    public void setVariables(TelbetixVariables variables) {
        this.variables = variables;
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
    public Setup getSetup() {
        return setup;
    }

    @Override
    public void setSetup(Setup setup) {
        this.setup = setup;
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
    public UIPopup getUIPopup() {
        return uiPopup;
    }

    @Override
    public void setUIPopup(UIPopup uiPopup) {
        this.uiPopup = uiPopup;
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
