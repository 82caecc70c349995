/*
 * Applies server responses to TelbetixForm instances and copies state between forms. completeForm
 * with a full response runs in a fixed order: it reloads the table when one is sent, applies setup
 * settings, writes updated field values, and then sets commands. The setup overload copies only
 * the settings that are present, for the most part, and marks fields output-only when asked.
 * mergeForms copies flags and field attributes from one form into several others, matching fields
 * by name. findForm picks a form by its data row id.
 */
package it.zenviro.transformer.table.form;

import it.zenviro.transformer.smeupobj.input.FUNToInputPanelUpdate;
import it.zenviro.transformer.smeupobj.input.InputDataContext;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.table.TelbetixTable;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelbetixFormUtils {
    private final static Logger LOGGER = LoggerFactory.getLogger(TelbetixFormUtils.class);

    /**
     * Returns any form whose row id matches, or null if none does. Forms whose row has no usable
     * ID all report -1, so a lookup for -1 may return any of them.
     */
    public static TelbetixForm findForm(List<TelbetixForm> forms, int dataRowId) {
        return forms.stream().filter(f -> f.getDataRowId() == dataRowId).findAny().orElse(null);
    }

    /**
     * Steps run in a fixed order: table reload, setup, field values, then commands. Setup and
     * values must come after the reload because a reload can replace the form's field list, and
     * later writes would otherwise reach discarded fields.
     */
    public static void completeForm(InputPanelResponse response, TelbetixForm form, InputDataContext idc) {
        TelbetixTable st = response.getTable();
        if (st != null) {
            // The reload decision is stored on the response whenever a table is present, even if
            // that table has no columns and no reload follows.
            boolean reloadLayout = FUNToInputPanelUpdate.checkIfIsToReloadLayout(form, st);

            response.setReloadLayout(reloadLayout);

            if (st.getColumnCount() != 0) {
                // Only table-backed forms are reloaded, and always bound to row 0.
                if (form instanceof TelbetixFormTable) {
                    ((TelbetixFormTable) form).reloadTelbetixTable(st, 0, idc, reloadLayout);
                }
            }
        }

        completeForm(form, response.getSetupResponse(), idc.isOnlySetupFields());

        if (response.getUpdateResponse().getFields() != null) {
            response.getUpdateResponse().getFields().stream().forEach(f -> {
                InputField formField = form.getInputFieldByName(f.getName());
                if (formField != null) {
                    String val = f.getValue();
                    // The change check handles a null old value. Old "A" with new "B" counts as
                    // changed, and so do old null with new "". Old null with new null does not. A
                    // changed field has its object text emptied and its object list dropped before
                    // the new value is set.
                    if (formField.getOldValue() == null ? val != null : !formField.getOldValue().equals(val)) {
                        formField.getTelbetixObject().setTesto("");
                        formField.setTelbetixObjectList(null);
                    }
                    formField.setValue(val);
                    // The message is always overwritten, so a null message clears the previous
                    // one.
                    formField.setMessage(f.getMessage());
                }
            });
        }

        // These commands replace any set during setup, so update commands win when both are
        // present.
        if (response.getUpdateResponse().getCommands() != null) {
            form.setCommands(response.getUpdateResponse().getCommands());
        }

    }

    /**
     * Does nothing if the form or the response is null. Rules are always assigned, even when null.
     * Most other settings are copied only when the response provides a non-null value, so missing
     * settings keep the form's current state.
     */
    public static void completeForm(TelbetixForm form, InputPanelSetupResponse resp, boolean isOnlySetupFields) {
        if (form == null || resp == null) {
            return;
        }

        form.setRules(resp.getRules());
        if (resp.isInsert() != null) {
            form.setInsertEnabled(resp.isInsert());
        }
        if (resp.isUpdate() != null) {
            form.setUpdateEnabled(resp.isUpdate());
        }

        if (resp.isDelete() != null) {
            form.setDeleteEnabled(resp.isDelete());
        }

        if (resp.isCheck() != null) {
            form.setCheckEnabled(resp.isCheck());
        }

        if (resp.getMdvStr() != null) {
            form.setMdvStr(resp.getMdvStr());
        }

        if (resp.getMdvCon() != null) {
            form.setMdvCon(resp.getMdvCon());
        }

        if (resp.getMdvId() != null) {
            form.setMdvId(resp.getMdvId());
        }

        if (resp.getMdvDesc() != null) {
            form.setMdvDesc(resp.getMdvDesc());
        }

        if (resp.getFields() != null) {

            // Entries whose name matches no form field are only logged; the rest of the setup goes
            // on.
            resp.getFields().forEach((k, f) -> {
                InputField formField = form.getInputFieldByName(k);
                if (formField != null) {
                    if (f.getIO() != null) {
                        formField.setIO(f.getIO());
                    }
                    if (f.getUseAs() != null) {
                        formField.setUseAs(f.getUseAs());
                    }
                    if (f.getObb() != null) {
                        formField.setObb(f.getObb());
                    }
                    if (f.getCtl() != null) {
                        formField.setCtl(f.getCtl());
                    }
                    if (f.getGraphComp() != null) {
                        formField.setGraphComp(f.getGraphComp());
                    }
                    if (f.getExtension() != null) {
                        formField.setExtension(f.getExtension());
                    }
                    if (f.getStyle() != null) {
                        formField.setStyle(f.getStyle());
                    }
                    if (f.getGroup() != null) {
                        formField.setGroup(f.getGroup());
                    }
                    if (f.getLength() != null) {
                        formField.setLength(f.getLength());
                    }
                    if (f.getFmt() != null) {
                        formField.setFmt(f.getFmt());
                    }
                    if (f.getTfk() != null) {
                        formField.setTfk(f.getTfk());
                    }
                    if (f.getPfk() != null) {
                        formField.setPfk(f.getPfk());
                    }
                    if (f.getSfk() != null) {
                        formField.setSfk(f.getSfk());
                    }

                    // Tooltip, auto-enter, auto-enter operation and message are assigned even when
                    // null, so the response clears any earlier values.
                    formField.setTooltip(f.getTooltip());
                    formField.setAutoEnter(f.getAutoEnter());
                    formField.setAutoEnterOperation(f.getAutoEnterOperation());

                    if (f.getRow() != null) {
                        formField.setRow(f.getRow());
                    }
                    if (f.getCol() != null) {
                        formField.setCol(f.getCol());
                    }

                    if (f.getFieldStyle() != null) {
                        formField.setFieldStyle(f.getFieldStyle());
                    }
                    if (f.getFieldClass() != null) {
                        formField.setFieldClass(f.getFieldClass());
                    }
                    formField.setMessage(f.getMessage());
                } else {
                    LOGGER.warn("Field {} not found in form", k);
                }

            });
            // With visible fields A, B and C and a setup that lists only A, fields B and C are set
            // to output-only "O". This runs only when the response has a field map.
            if (isOnlySetupFields) {
                form.getVisibleInputFields()
                        .stream().filter(f -> resp.getFields().get(f.getName()) == null)
                        .forEach(f -> f.setIO("O"));
            }
        }


        if (resp.getComboFields() != null) {
            resp.getComboFields().forEach((k, f) -> {
                InputField formField = form.getInputFieldByName(k);
                if (formField != null) {
                    // Combo values are cleared first, and a combo function takes precedence over a
                    // value list. The combo function itself is not cleared, so an entry that has
                    // neither leaves the field with no values but keeps its previous function.
                    formField.setComboValues(null);
                    if (f.getComboFun() != null) {
                        formField.setComboFun(f.getComboFun());
                    } else if (f.getComboValues() != null) {
                        f.getComboValues().stream().forEach(so -> {
                            // Each combo option takes the field object's tipo and parametro before
                            // the list is assigned to the field.
                            so.getTelbetixClass().setTipo(formField.getTelbetixObject().getTipo());
                            so.getTelbetixClass().setParametro(formField.getTelbetixObject().getParametro());
                        });
                        formField.setComboValues(f.getComboValues());
                    }
                } else {
                    LOGGER.warn("Combo field {} not found in form", k);
                }
            });
        }

        if (resp.isInitRow() != null) {
            form.setInitRow(resp.isInitRow());
        }
        if (resp.isAlwaysUpdate() != null) {
            form.setAlwaysUpdate(resp.isAlwaysUpdate());
        }
        if (resp.isAutoInsert() != null) {
            form.setAutoInsert(resp.isAutoInsert());
        }

        // Clears the current list object in place, so an empty list remains when the response has
        // no commands.
        if (resp.isResetCommands() && form.getCommands() != null) {
            form.getCommands().clear();
        }

        if (resp.getCommands() != null) {
            form.setCommands(resp.getCommands());
        }
    }

    /**
     * Every target gets the source's permission and mode flags as they are, false values included.
     * Fields are then matched by name; a source field that has no match in a target is logged as
     * an error and skipped. Commands, rules, layouts and the always-update flag are not copied.
     */
    public static void mergeForms(TelbetixForm formFrom, List<TelbetixForm> telbetixFormsTo) {
        telbetixFormsTo.forEach(formTo -> {
            formTo.setInsertEnabled(formFrom.insertEnabled());
            formTo.setDeleteEnabled(formFrom.deleteEnabled());
            formTo.setUpdateEnabled(formFrom.updateEnabled());
            formTo.setCheckEnabled(formFrom.checkEnabled());

            formTo.setInInsertMode(formFrom.isInInsertMode());
            formTo.setInDeleteMode(formFrom.isInDeleteMode());
            formTo.setInitRow(formFrom.getInitRow());
            formTo.setAutoInsert(formFrom.isAutoInsert());


            if (formFrom.getInputFieldList() != null && !formFrom.getInputFieldList().isEmpty()) {
                formFrom.getInputFieldList().forEach(fieldFrom -> {
                    InputField fieldTo = formTo.getInputFieldByName(fieldFrom.getName());
                    if (fieldTo == null) {
                        LOGGER.error("Field {} not found in original form", fieldFrom.getName());
                    } else {
                        if (null != fieldFrom.getComboFun()) fieldTo.setComboFun(fieldFrom.getComboFun());
                        // Message here, and format below, are copied even when null; the other
                        // attributes are copied only when the source value is non-null.
                        fieldTo.setMessage(fieldFrom.getMessage());
                        if (null != fieldFrom.getIO()) fieldTo.setIO(fieldFrom.getIO());
                        if (null != fieldFrom.getUseAs()) fieldTo.setUseAs(fieldFrom.getUseAs());
                        if (null != fieldFrom.getObb()) fieldTo.setObb(fieldFrom.getObb());
                        if (null != fieldFrom.getCtl()) fieldTo.setCtl(fieldFrom.getCtl());
                        if (null != fieldFrom.getComboValues()) fieldTo.setComboValues(fieldFrom.getComboValues());

                        if (fieldFrom.getAutoEnter() != null) fieldTo.setAutoEnter(fieldFrom.getAutoEnter());

                        if (fieldFrom.getAutoEnterOperation() != null)
                            fieldTo.setAutoEnterOperation(fieldFrom.getAutoEnterOperation());

                        fieldTo.setFmt(fieldFrom.getFmt());

                        if (fieldFrom.getRow() != null) {
                            fieldTo.setRow(fieldFrom.getRow());
                        }

                        if (fieldFrom.getCol() != null) {
                            fieldTo.setCol(fieldFrom.getCol());
                        }

                        if (fieldFrom.getFieldStyle() != null) {
                            fieldTo.setFieldStyle(fieldFrom.getFieldStyle());
                        }

                        if (fieldFrom.getFieldClass() != null) {
                            fieldTo.setFieldClass(fieldFrom.getFieldClass());
                        }

                    }

                });
            }
        });
    }
}
