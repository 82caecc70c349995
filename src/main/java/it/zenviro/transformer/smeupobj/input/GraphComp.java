package it.zenviro.transformer.smeupobj.input;

import java.util.Arrays;

/**
 * The graphic component of a field, as the {@code Cmp} attribute writes it.
 */
public enum GraphComp {
	AML("AML"), BTN("BTN"), CAL("CAL"), CHI("CHI"), CHK("CHK"), EDT("EDT"), GAU("GAU"), GRA("GRA"), ICO("ICO"),
	IMG("IMG"), KNB("KNB"), MLV("MLV"), PGB("PGB"), PWD("PWD"), RAD("RAD"), RNG("RNG");

	private final String xmlAttributeValue;

	GraphComp(String xmlAttributeValue) {
		this.xmlAttributeValue = xmlAttributeValue;
	}

	public String getXmlAttributeValue() {
		return xmlAttributeValue;
	}

	/**
	 * @return the component written as the code, in any letter case; null for null, blank or an
	 *         unknown code
	 */
	public static GraphComp fromString(String cmp) {
		return cmp == null ? null
				: Arrays.stream(values()).filter(g -> g.xmlAttributeValue.equalsIgnoreCase(cmp.trim())).findFirst().orElse(null);
	}
}
