/*
 * Dependent-scoped CDI builder for an eight-column table whose header texts come from
 * LanguageService, with default translations as fallback. build creates the table through
 * buildEmpty (a Service plus the columns) and then fills it through buildRows, which calls addRow.
 * addRow places values by column position, so the columns must exist before any row is added.
 * languageService must be injected or set before buildEmpty, because buildColumns calls it for
 * every header.
 */
package com.telbetix.service.builder.table;

import com.telbetix.service.commons.LanguageService;
import com.telbetix.service.oav.OavConstants;
import com.telbetix.service.oav.OavTranslation;
import com.telbetix.service.oav.VarOav;

import it.zenviro.transformer.Service;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.TelbetixTableImpl;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.Dependent;
import javax.inject.Inject;

@Dependent
public class OavTelbetixTableBuilder extends AbstractTelbetixTableBuilder {

    /**
     * Filled by the CDI container. The setter lets callers supply it when no container is present.
     */
    @Inject
    private LanguageService languageService;

    public TelbetixTable buildEmpty() {
        TelbetixTable telbetixTable = new TelbetixTableImpl();

        telbetixTable.setService(new Service());

        List<Column> columns = buildColumns();
        for (Column column : columns) {
            telbetixTable.getColumnsMap().put(column.getCode(), column);
        }

        return telbetixTable;
    }

    /**
     * Eight values are built in a fixed order and the i-th is put under the i-th column from
     * getColumns(). If the table has fewer columns, the extra values are dropped. If it has more
     * than eight, get throws IndexOutOfBoundsException.
     */
    public void addRow(TelbetixTable telbetixTable, String significato, String tipo, String parametro, String valore, String decodifica, String numero,
        String attributoName, String categoria, String autorizzazione) {
        List<TelbetixObject> telbetixObjects = new ArrayList<>();

        telbetixObjects.add(new TelbetixObject("", "", significato));
        // Plain concatenation, e.g. "AB" and "CD" give "ABCD". A null part becomes the text
        // "null".
        telbetixObjects.add(new TelbetixObject("", "", tipo + parametro));
        // This is the only cell whose type fields come from the caller's tipo and parametro.
        telbetixObjects.add(new TelbetixObject(tipo, parametro, valore));
        telbetixObjects.add(new TelbetixObject("", "", decodifica));
        telbetixObjects.add(new TelbetixObject("NR", "", numero));
        telbetixObjects.add(new TelbetixObject("OA", "AR", attributoName));
        telbetixObjects.add(new TelbetixObject("", "", categoria));
        telbetixObjects.add(new TelbetixObject("NR", "", autorizzazione));

        Map<String, TelbetixObject> row = new LinkedHashMap<>();
        int i = 0;
        for (Column column : telbetixTable.getColumns()) {
            row.put(column.getCode(), telbetixObjects.get(i));
            i++;
        }

        telbetixTable.addRow(row);
    }

    /**
     * With an empty variable list or an empty OAVNAM array, the result has the columns but no
     * rows.
     */
    public TelbetixTable build(List<VarOav> variables, String[] OAVNAM) {
        TelbetixTable telbetixTable = buildEmpty();

        buildRows(telbetixTable, OAVNAM, variables);

        return telbetixTable;
    }

    private List<Column> buildColumns() {
        List<Column> vColumns = new ArrayList<Column>();
        // Each header is looked up by its translation code, with the default text as fallback. The
        // widths are 35, 12, 25, 35, 15, 15, 10 and 2 in column order.
        vColumns.add(buildColumn("£OAVIN", languageService.getTranslation(OavTranslation.LAB_SIGNIFICATO.getCode(), OavTranslation.LAB_SIGNIFICATO.getDefaultTranslation()), "", 35, "", "", "R", ""));
        vColumns.add(buildColumn("£OAVOT", languageService.getTranslation(OavTranslation.LAB_TIPO_OGGETTO.getCode(), OavTranslation.LAB_TIPO_OGGETTO.getDefaultTranslation()), "", 12, "H", "OG", "", ""));
        vColumns.add(buildColumn("£OAVOV", languageService.getTranslation(OavTranslation.LAB_VALORE.getCode(), OavTranslation.LAB_VALORE.getDefaultTranslation()), "", 25, "", "[£OAVOT]", "", ""));
        vColumns.add(buildColumn("£OAVSI", languageService.getTranslation(OavTranslation.LAB_DECODIFICA.getCode(), OavTranslation.LAB_DECODIFICA.getDefaultTranslation()), "", 35, "", "", "", ""));
        vColumns.add(buildColumn("£OAVON", languageService.getTranslation(OavTranslation.LAB_NUMERO.getCode(), OavTranslation.LAB_NUMERO.getDefaultTranslation()), "", 15, "H", "NR", "", ""));
        vColumns.add(buildColumn("£OAVAT", languageService.getTranslation(OavTranslation.LAB_ATTRIBUTO.getCode(), OavTranslation.LAB_ATTRIBUTO.getDefaultTranslation()), "", 15, "H", "OAAR", "", ""));
        vColumns.add(buildColumn("£OAVCT", languageService.getTranslation(OavTranslation.LAB_CATEGORIA.getCode(), OavTranslation.LAB_CATEGORIA.getDefaultTranslation()), "", 10, "H", "", "", ""));
        vColumns.add(buildColumn("£OAVAU", languageService.getTranslation(OavTranslation.LAB_AUTORIZZAZIONE.getCode(), OavTranslation.LAB_AUTORIZZAZIONE.getDefaultTranslation()), "", 2, "H", "NR", "", ""));
        return vColumns;
    }

    /**
     * Adds one row per variable per name, in that nesting. For example, two variables and two
     * OAV_J07_TYPE names give four rows. Any other name, including null, throws a
     * RuntimeException. Rows added before the throw stay in the table.
     */
    private void buildRows(TelbetixTable telbetixTable, String[] OAVNAM, List<VarOav> variables) {

        for (VarOav variable : variables) {
            for (String current : OAVNAM) {
                if (OavConstants.OAV_J07_TYPE.equalsIgnoreCase(current)) {
                    // Only the meaning label, the value object's tipo, parametro and codice, and
                    // the attribute name are filled. The other cells get empty strings.
                    addRow(telbetixTable, "Oggetto valore", variable.getValueAsObject().getTipo(), variable.getValueAsObject().getParametro(), variable.getValueAsObject().getCodice(), "", "", OavConstants.OAV_J07_TYPE, "", "");
                } else {
                    throw new RuntimeException(MessageFormat.format("param Nam {0}: not yet implemented use case!", current));
                }
            }
        }
    }

    public LanguageService getLanguageService() {
        return languageService;
    }

    public void setLanguageService(LanguageService languageService) {
        this.languageService = languageService;
    }

}
