/*
 * Declares what a form over one table row offers its callers: capability flags for delete, insert,
 * update and check, mode flags, a read-only switch, commands, rules keyed by name, layouts of
 * field groups, and the Mdv strings and debug text. Because it extends Serializable, every
 * implementing class is serializable too, and its state must be serializable for that to succeed.
 */
package it.zenviro.transformer.table.form;

import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.smeupobj.input.InputButton;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.smeupobj.input.InputFieldGroup;
import it.zenviro.transformer.smeupobj.input.Rule;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A form over one row of a table: its input fields, what may be done with it, the mode it is in,
 * its commands, rules and layouts.
 */
public interface TelbetixForm extends Serializable {

    Map<String, Rule> getRules();

    void setRules(Map<String, Rule> rules);

    int getIndexKey();

    /**
     * The capability and mode queries return a boxed Boolean while their setters take a primitive
     * boolean, so the type allows a null result, which would throw if unboxed in a condition.
     */
    Boolean deleteEnabled();

    Boolean insertEnabled();

    Boolean updateEnabled();

    Boolean checkEnabled();

    void setDeleteEnabled(boolean deleteEnabled);

    void setInsertEnabled(boolean insertEnabled);

    void setUpdateEnabled(boolean updateEnabled);

    void setCheckEnabled(boolean checkEnabled);

    Boolean isInDeleteMode();

    Boolean isInInsertMode();

    /**
     * Update mode has no setter declared here, unlike delete and insert mode.
     */
    Boolean isInUpdateMode();

    Boolean getInitRow();

    Boolean isAlwaysUpdate();

    Boolean isAutoInsert();

    void setInDeleteMode(boolean deleteMode);

    void setInInsertMode(boolean insertMode);

    void setInitRow(boolean initRow);

    void setAlwaysUpdate(boolean alwaysUpdate);

    void setAutoInsert(boolean autoInsert);

    boolean isReadOnly();

    void setReadOnly(boolean readOnly);

    boolean isMultiFormat();

    List<InputButton> getCommands();

    void setCommands(List<InputButton> commands);

    InputField getInputFieldByName(String name);

    List<InputField> getInputFieldList();

    List<InputField> getVisibleInputFields();

    InputField getPreviousField(InputField field);

    List<NodeLayout<InputFieldGroup>> getLayouts();

    void setLayouts(List<NodeLayout<InputFieldGroup>> layouts);

    String getXml();

    int getDataRowId();

    String getMdvStr();

    void setMdvStr(String mdvStr);

    String getMdvCon();

    void setMdvCon(String mdvCon);

    String getMdvId();

    void setMdvId(String mdvId);

    String getMdvDesc();

    void setMdvDesc(String mdvDesc);

    String getDebugInfo();

    void setDebugInfo(String debugInfo);
}
