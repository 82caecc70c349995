/*
 * Carries an object to and from the client as twelve nullable string properties, each set and read
 * one to one by TelbetixObject2DTOConverter. On the way back tipo and parametro build the object's
 * class, while the other ten are set on the object itself. No property is checked or derived here.
 */
package com.telbetix.service.dto;

import java.io.Serializable;

/**
 * An object of the server, as the client sees it: its class, its code and what a reply tells of
 * it.
 */
public class TelbetixObjectDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * These two together describe the object's class rather than the object, and are rebuilt into
	 * a separate class by the converter.
	 */
	private String tipo;
	private String parametro;
	private String codice;
	private String testo;
	private String nome;
	private String format;
	private String exec;
	private String fld;
	private String leaf;
	private String i;
	private String grp;
	private String style;

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getParametro() {
		return parametro;
	}

	public void setParametro(String parametro) {
		this.parametro = parametro;
	}

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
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

	@Override
	public String toString() {
		// Only the class, code and text are printed; the other eight properties are left out of
		// the text.
		return "TelbetixObjectDTO [tipo=" + tipo + ", parametro=" + parametro + ", codice=" + codice + ", testo=" + testo + "]";
	}
}
