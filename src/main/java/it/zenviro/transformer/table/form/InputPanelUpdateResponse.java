package it.zenviro.transformer.table.form;

import it.zenviro.transformer.smeupobj.input.InputButton;
import it.zenviro.transformer.smeupobj.input.InputField;

import java.io.Serializable;
import java.util.List;

/**
 * The values and commands that an update reply gives an input panel; null when it gives none.
 */
public class InputPanelUpdateResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<InputField> fields;
    private List<InputButton> commands;

    public List<InputField> getFields() {
        return fields;
    }

    public void setFields(List<InputField> fields) {
        this.fields = fields;
    }

    public List<InputButton> getCommands() {
        return commands;
    }

    public void setCommands(List<InputButton> commands) {
        this.commands = commands;
    }
}
