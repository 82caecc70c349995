package it.zenviro.loocup.connector.reader;

import java.io.Serializable;

/**
 * The {@code <Laysetup>} element that follows a layout.
 */
public class Laysetup implements Serializable {

	private static final long serialVersionUID = 1L;

	private String submitButton;

	public String getSubmitButton() {
		return submitButton;
	}

	public void setSubmitButton(String submitButton) {
		this.submitButton = submitButton;
	}
}
