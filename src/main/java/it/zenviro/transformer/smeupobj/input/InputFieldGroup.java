/*
 * Serializable holder for one layout group: its header and the fields it places.
 * InputFieldGroupFormTransformer fills it, leaving the header null when the section opens with no
 * Grp element.
 */
package it.zenviro.transformer.smeupobj.input;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The fields of a section of an input panel's layout.
 */
public class InputFieldGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String title;
	/**
	 * Boxed so a missing Cols attribute stays null instead of zero.
	 */
	private Integer fieldsPerCol;
	private String position;
	private List<InputField> fields = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getFieldsPerCol() {
		return fieldsPerCol;
	}

	public void setFieldsPerCol(Integer fieldsPerCol) {
		this.fieldsPerCol = fieldsPerCol;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public List<InputField> getFields() {
		return fields;
	}

	/**
	 * Replaces the list outright, so getFields then returns the caller's list.
	 */
	public void setFields(List<InputField> fields) {
		this.fields = fields;
	}
}
