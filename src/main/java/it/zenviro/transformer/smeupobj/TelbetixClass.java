package it.zenviro.transformer.smeupobj;

import java.io.Serializable;

/**
 * The class of an object: its tipo and parametro, written {@code tipo;parametro}. Fields are never
 * null.
 */
public class TelbetixClass implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tipo = "";
    private String parametro = "";
    /**
     * Set while attributes are copied in bulk. No change listener is registered on a class by this
     * library, so the flag only records the caller's intent.
     */
    private boolean disableChangeListener;

    public TelbetixClass() {
    }

    public TelbetixClass(String tipo, String parametro) {
        setTipo(tipo);
        setParametro(parametro);
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo == null ? "" : tipo;
    }

    public String getParametro() {
        return parametro;
    }

    public void setParametro(String parametro) {
        this.parametro = parametro == null ? "" : parametro;
    }

    public void setDisableChangeListener(boolean disableChangeListener) {
        this.disableChangeListener = disableChangeListener;
    }

    /**
     * @return {@code tipo;parametro}
     */
    public String getCanonicalForm() {
        return tipo + ";" + parametro;
    }
}
