/*
 * Label codes, each paired with an Italian default text.
 */
package com.telbetix.service.oav;

public enum OavTranslation {
	LAB_VALORE("LAB.0023", "Valore"),
	LAB_SIGNIFICATO("LAB.0352", "Significato"),
	LAB_TIPO_OGGETTO("LAB.0353", "Tipo oggetto"),
	LAB_DECODIFICA("LAB.0351", "Decodifica"),
	LAB_NUMERO("LAB.0354", "Numero"),
	LAB_ATTRIBUTO("LAB.0355", "Attributo"),
	LAB_CATEGORIA("LAB.0170", "Categoria"),
	LAB_AUTORIZZAZIONE("LAB.0356", "Autorizzazione");
	
	private String code;
	private String defaultTranslation;
	/**
	 * Both values are fixed per constant, and no setters exist. For example, LAB_VALORE gives code
	 * "LAB.0023" and default "Valore".
	 */
	private OavTranslation(String code, String defaultTranslation) {
		this.code = code;
		this.defaultTranslation = defaultTranslation;
	}
	
	public String getCode() {
		return code;
	}
	public String getDefaultTranslation() {
		return defaultTranslation;
	}
}
