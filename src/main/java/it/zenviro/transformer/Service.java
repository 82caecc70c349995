/*
 * A serializable holder for the values of a reply's Service element. XMLToService sets every field
 * and uses empty strings when a name or title is missing.
 */
package it.zenviro.transformer;

import java.io.Serializable;

/**
 * The {@code <Service>} element of a reply: the service and function that answered, two titles and
 * the number separators.
 */
public class Service implements Serializable {

	private static final long serialVersionUID = 1L;

	private String servizio;
	private String funzione;
	private String titolo1;
	private String titolo2;
	/**
	 * Default separators are '.' for grouping and ',' for decimals, the same values XMLToService
	 * uses when TSep or DSep is missing or empty. Of a longer value it keeps only the first
	 * character.
	 */
	private char groupingSeparator = '.';
	private char decimalSeparator = ',';

	public String getServizio() {
		return servizio;
	}

	public void setServizio(String servizio) {
		this.servizio = servizio;
	}

	public String getFunzione() {
		return funzione;
	}

	public void setFunzione(String funzione) {
		this.funzione = funzione;
	}

	public String getTitolo1() {
		return titolo1;
	}

	public void setTitolo1(String titolo1) {
		this.titolo1 = titolo1;
	}

	public String getTitolo2() {
		return titolo2;
	}

	public void setTitolo2(String titolo2) {
		this.titolo2 = titolo2;
	}

	public char getGroupingSeparator() {
		return groupingSeparator;
	}

	public void setGroupingSeparator(char groupingSeparator) {
		this.groupingSeparator = groupingSeparator;
	}

	public char getDecimalSeparator() {
		return decimalSeparator;
	}

	public void setDecimalSeparator(char decimalSeparator) {
		this.decimalSeparator = decimalSeparator;
	}
}
