/*
 * Describes one calculated column by a semicolon-separated formula string, from which the
 * constructor derives the source column, parameter type, requested object and optional attribute.
 * The lookup table, the column to copy and the calculated column code are filled through setters
 * after construction, and the parsed fields can be overwritten the same way. equals and hashCode
 * cover the same ten fields and leave the lookup table out, so two instances with different tables
 * still compare equal.
 */
package it.zenviro.transformer.table;

import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;

public class ExtraColumn {

    private String formula;
    /**
     * Set by the constructor to ";;" + formula + ";;;"; getDescription reads its second field.
     */
    private String completeFormula;
    /**
     * Stays empty unless the formula has at least three fields and is not a DEC formula.
     */
    private Optional<String> attribute = Optional.empty();
    private String sourceColumn;
    private String requestedObject;
    private String object;
    private String paramType;
    private String columnToAdd;
    private String calculatedColumnCode;
    private TelbetixTable data;
    private String caption;
    /**
     * Matches only when the whole formula ends in ";DEC;" followed by optional whitespace, because
     * String.matches anchors the pattern at both ends.
     */
    private final static String DEC_REGEX = ".*;DEC;\\s*";

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * A null formula fails at the split with NullPointerException. A formula with no ';' leaves
     * sourceColumn, paramType and requestedObject null.
     */
    public ExtraColumn(String formula) {
        this.formula = formula;

        completeFormula = ";;" + formula + ";;;";

        // Trasformo la formula in un array di parametri
        String[] params = getFormula().split(";");

        // Se c'è più di un parametro, estraggo colonna sorgente, tipo e oggetto richiesto
        if (params.length > 1) {
            // The first field is split on single backslashes. With two pieces the second is the
            // source column and paramType is empty; with three the third is paramType; any other
            // count leaves both null. Example: "A\B;C" gives sourceColumn "B", paramType "" and
            // requestedObject "C".
            String[] sourceAndTarget = params[0].split("\\\\");
            switch (sourceAndTarget.length) {
                case 2:
                    sourceColumn = sourceAndTarget[1];
                    paramType = "";
                    break;
                case 3:
                    sourceColumn = sourceAndTarget[1];
                    paramType = sourceAndTarget[2];
                    break;
                default:
                    break;
            }

            // split drops trailing empty fields, so "A\B;DEC;" has only two fields, while
            // "A\B;DEC; " has three but matches DEC_REGEX and leaves attribute empty. Otherwise
            // the third field, with every backslash removed, becomes the attribute. params[2] is
            // never null, so this Optional is always present.
            if (!isDecColumn(this.formula) && params.length > 2) {
                attribute = Optional.ofNullable(params[2].replaceAll("\\\\", ""));
            }

            requestedObject = params[1];
        }

    }

    public ExtraColumn() {
    }

    /**
     * @return the formula
     */
    public String getFormula() {
        return formula;
    }

    /**
     * @param formula the formula to set
     */
    public void setFormula(String formula) {
        this.formula = formula;
    }

    /**
     * @return the completeFormula
     */
    public String getCompleteFormula() {
        return completeFormula;
    }

    /**
     * @param completeFormula the completeFormula to set
     */
    public void setCompleteFormula(String completeFormula) {
        this.completeFormula = completeFormula;
    }

    /**
     * @return the attribute
     */
    public Optional<String> getAttribute() {
        return attribute;
    }

    /**
     * @param attribute the attribute to set
     */
    public void setAttribute(Optional<String> attribute) {
        this.attribute = attribute;
    }

    /**
     * @param sourceColumn the sourceColumn to set
     */
    public void setSourceColumn(String sourceColumn) {
        this.sourceColumn = sourceColumn;
    }

    /**
     * @return the object
     */
    public String getObject() {
        return object;
    }

    /**
     * @param object the object to set
     */
    public void setObject(String object) {
        this.object = object;
    }

    /**
     * @return the paramType
     */
    public String getParamType() {
        return paramType;
    }

    /**
     * @param paramType the paramType to set
     */
    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    /**
     * @return the requestedObject
     */
    public String getRequestedObject() {
        return requestedObject;
    }

    /**
     * @param object the object to set
     */
    public void setRequestedObject(String object) {
        this.requestedObject = object;
    }

    /**
     * @return the sourceColumn
     */
    public String getSourceColumn() {
        return sourceColumn;
    }

    /**
     * Returns the text from "ATT(" through the first ')' in the string, so "X;ATT(AB);Y" gives
     * "ATT(AB)". The input must contain "ATT(" with the first ')' after it; if "ATT(" is missing,
     * the start index is -1 and StringIndexOutOfBoundsException is thrown.
     */
    String getFormula(String formula) {
        int startIndex = formula.indexOf("ATT(");
        int endIndex = formula.indexOf(")");
        return formula.substring(startIndex, endIndex + 1);
    }

    /**
     * Returns the second ';'-separated field of completeFormula, so "X;Total;Y" gives "Total". It
     * returns "" when completeFormula is null or empty or has fewer than two fields.
     */
    public String getDescription() {
        if (!StringUtils.isEmpty(getCompleteFormula())) {
            String[] params = getCompleteFormula().split(";");
            if (params.length >= 2) {
                return params[1];
            }
        }
        return "";
    }

    /**
     *
     * @return the table holding the extra column data
     */
    public TelbetixTable getData() {
        return data;
    }

    public void setData(TelbetixTable data) {
        this.data = data;
    }

    public String getColumnToAdd() {
        return columnToAdd;
    }

    public void setColumnToAdd(String columnToAdd) {
        this.columnToAdd = columnToAdd;
    }

    public String getCalculatedColumnCode() {
        return calculatedColumnCode;
    }

    public void setCalculatedColumnCode(String calculatedColumnCode) {
        this.calculatedColumnCode = calculatedColumnCode;
    }

    /**
     * Takes the raw formula string; a null argument throws NullPointerException.
     */
    public static boolean isDecColumn(String formula) {
        return formula.matches(DEC_REGEX);
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (!(obj instanceof ExtraColumn)) {
            return false;
        }

        ExtraColumn other = (ExtraColumn) obj;

        if (!stringsAreEqual(getFormula(), other.getFormula())) {
            return false;
        }
        if (!stringsAreEqual(getCompleteFormula(), other.getCompleteFormula())) {
            return false;
        }
        // Attributes are compared by their contained string, with an empty Optional counting as
        // null.
        if (!stringsAreEqual(getAttribute().orElse(null), other.getAttribute().orElse(null))) {
            return false;
        }
        if (!stringsAreEqual(getSourceColumn(), other.getSourceColumn())) {
            return false;
        }
        if (!stringsAreEqual(getRequestedObject(), other.getRequestedObject())) {
            return false;
        }
        if (!stringsAreEqual(getObject(), other.getObject())) {
            return false;
        }
        if (!stringsAreEqual(getParamType(), other.getParamType())) {
            return false;
        }
        if (!stringsAreEqual(getColumnToAdd(), other.getColumnToAdd())) {
            return false;
        }
        if (!stringsAreEqual(getCalculatedColumnCode(), other.getCalculatedColumnCode())) {
            return false;
        }
        if (!stringsAreEqual(getCaption(), other.getCaption())) {
            return false;
        }

        return true;
    }

    private static boolean stringsAreEqual(String s1, String s2) {
        if (s1 == null && s2 == null) {
            return true;
        }

        if (s1 == null || s2 == null) {
            return false;
        }

        return s1.equals(s2);
    }

    @Override
    public int hashCode() {
        // Combines the same ten fields as equals. Hashing the Optional attribute agrees with
        // comparing its contents, because Optional's hash is that of its value, or 0 when empty.
        int hash = 3;
        hash = 17 * hash + Objects.hashCode(this.formula);
        hash = 17 * hash + Objects.hashCode(this.completeFormula);
        hash = 17 * hash + Objects.hashCode(this.attribute);
        hash = 17 * hash + Objects.hashCode(this.sourceColumn);
        hash = 17 * hash + Objects.hashCode(this.requestedObject);
        hash = 17 * hash + Objects.hashCode(this.object);
        hash = 17 * hash + Objects.hashCode(this.paramType);
        hash = 17 * hash + Objects.hashCode(this.columnToAdd);
        hash = 17 * hash + Objects.hashCode(this.calculatedColumnCode);
        hash = 17 * hash + Objects.hashCode(this.caption);
        return hash;
    }
}
