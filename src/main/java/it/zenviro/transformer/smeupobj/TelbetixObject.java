package it.zenviro.transformer.smeupobj;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * An object of the server: its class (tipo and parametro), its codice and what a reply tells of it.
 * The canonical form is {@code tipo;parametro;codice}. Two objects are equal when their canonical
 * forms are.
 */
public class TelbetixObject implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Kinds of object, by the tipo (and parametro) of their class. */
    private static final String NUMBER = "NR";
    private static final String DATE = "D8";
    private static final String TIME = "I1";
    private static final String TIMESTAMP = "I2";
    private static final String BOOLEAN = "V2;SI/NO";
    private static final String BUTTON = "J4;BTN";
    private static final String PROGRESS_BAR = "J4;PGB";
    private static final String GRAPH = "J4;GRA";
    private static final String PASSWORD = "J4;PWD";

    private TelbetixClass telbetixClass = new TelbetixClass();
    private String codice = "";
    private String testo;
    private String nome;
    private String format;
    private String exec;
    private String fld;
    private String leaf;
    private String i;
    private String grp;
    private String style;
    /**
     * Set while attributes are copied in bulk. No change listener is registered on an object by
     * this library, so the flag only records the caller's intent.
     */
    private boolean disableChangeListener;

    public TelbetixObject() {
    }

    /**
     * @param canonicalForm {@code tipo;parametro;codice}; a missing part is "", and the codice
     *                      keeps any further ';'
     */
    public TelbetixObject(String canonicalForm) {
        String[] parts = canonicalForm == null ? new String[0] : canonicalForm.split(";", 3);
        telbetixClass = new TelbetixClass(part(parts, 0), part(parts, 1));
        setCodice(part(parts, 2));
    }

    public TelbetixObject(String tipo, String parametro, String codice) {
        telbetixClass = new TelbetixClass(tipo, parametro);
        setCodice(codice);
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index] : "";
    }

    public TelbetixClass getTelbetixClass() {
        return telbetixClass;
    }

    public void setTelbetixClass(TelbetixClass telbetixClass) {
        this.telbetixClass = telbetixClass == null ? new TelbetixClass() : telbetixClass;
    }

    public String getTipo() {
        return telbetixClass.getTipo();
    }

    public String getParametro() {
        return telbetixClass.getParametro();
    }

    public String getCodice() {
        return codice;
    }

    public void setCodice(String codice) {
        this.codice = codice == null ? "" : codice;
    }

    /**
     * @return {@code tipo;parametro;codice}
     */
    public String getCanonicalForm() {
        return telbetixClass.getCanonicalForm() + ";" + codice;
    }

    public boolean isNumber() {
        return NUMBER.equals(getTipo());
    }

    public boolean isDate() {
        return DATE.equals(getTipo());
    }

    public boolean isTime() {
        return TIME.equals(getTipo());
    }

    public boolean isTimestamp() {
        return TIMESTAMP.equals(getTipo());
    }

    public boolean isBoolean() {
        return BOOLEAN.equals(telbetixClass.getCanonicalForm());
    }

    public boolean isButton() {
        return BUTTON.equals(telbetixClass.getCanonicalForm());
    }

    public boolean isProgressBar() {
        return PROGRESS_BAR.equals(telbetixClass.getCanonicalForm());
    }

    public boolean isGraph() {
        return GRAPH.equals(telbetixClass.getCanonicalForm());
    }

    public boolean isPassword() {
        return PASSWORD.equals(telbetixClass.getCanonicalForm());
    }

    /**
     * @return true for free text, an object with no class
     */
    public boolean isText() {
        return getTipo().isEmpty();
    }

    /**
     * @return the codice as a number, written with '.' as the decimal point; zero when blank
     */
    public BigDecimal asNumber() {
        return codice.isBlank() ? BigDecimal.ZERO : new BigDecimal(codice.trim());
    }

    /**
     * Writes the number as the codice, with as many decimals as the codice had.
     */
    public void setCodiceFromNumber(BigDecimal number) {
        setCodice(number.setScale(Math.max(0, asNumber().scale()), RoundingMode.HALF_UP).toPlainString());
    }

    public String getTesto() {
        return testo;
    }

    public void setTesto(String testo) {
        this.testo = testo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getExec() {
        return exec;
    }

    public void setExec(String exec) {
        this.exec = exec;
    }

    public String getFld() {
        return fld;
    }

    public void setFld(String fld) {
        this.fld = fld;
    }

    public String getLeaf() {
        return leaf;
    }

    public void setLeaf(String leaf) {
        this.leaf = leaf;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getGrp() {
        return grp;
    }

    public void setGrp(String grp) {
        this.grp = grp;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setDisableChangeListener(boolean disableChangeListener) {
        this.disableChangeListener = disableChangeListener;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TelbetixObject && getCanonicalForm().equals(((TelbetixObject) obj).getCanonicalForm());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getTipo(), getParametro(), codice);
    }

    @Override
    public String toString() {
        return getCanonicalForm();
    }
}
