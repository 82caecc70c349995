/*
 * A named value whose object is stored as three strings, tipo, parametro and codice.
 * getValueAsObject turns the three strings into a TelbetixObject when asked.
 */
package com.telbetix.service.oav;

import it.zenviro.transformer.smeupobj.TelbetixObject;

public class VarOav {
	private String name;
	private String tipoValue;
	private String parametroValue;
	private String codiceValue;

	/**
	 * Stores the arguments without checks, so null parts pass through to getValueAsObject.
	 */
	public VarOav(String name, String tipoValue, String parametroValue, String codiceValue) {
		super();
		this.name = name;
		this.tipoValue = tipoValue;
		this.parametroValue = parametroValue;
		this.codiceValue = codiceValue;
	}

	/**
	 * Fills all three value parts with empty strings, so a name-only variable has no null parts.
	 */
	public VarOav(String name) {
		this(name, "", "", "");
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTipoValue() {
		return tipoValue;
	}

	public void setTipoValue(String tipoValue) {
		this.tipoValue = tipoValue;
	}

	public String getParametroValue() {
		return parametroValue;
	}

	public void setParametroValue(String parametroValue) {
		this.parametroValue = parametroValue;
	}

	public String getCodiceValue() {
		return codiceValue;
	}

	public void setCodiceValue(String codiceValue) {
		this.codiceValue = codiceValue;
	}

	/**
	 * Builds a new TelbetixObject from the current parts on each call, so later setter calls do not
	 * alter objects already returned.
	 */
	public TelbetixObject getValueAsObject() {
		// Passes the parts in the order tipo, parametro, codice. Swapping fields here would change
		// the object built.
		return new TelbetixObject(tipoValue, parametroValue, codiceValue);
	}

	/**
	 * Prints the name and all three value parts.
	 */
	@Override
	public String toString() {
		return "VarOav [name=" + name + ", tipoValue=" + tipoValue + ", parametroValue=" + parametroValue
				+ ", codiceValue=" + codiceValue + "]";
	}

}
