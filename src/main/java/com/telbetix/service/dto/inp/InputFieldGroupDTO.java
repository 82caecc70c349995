/*
 * A serializable holder for one group of an input panel's fields, with its name, title, fields per
 * column, position and field list, read and written through plain accessors.
 */
package com.telbetix.service.dto.inp;

import java.io.Serializable;
import java.util.List;

/**
 * A group of the fields of an input panel's layout.
 */
public class InputFieldGroupDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String title;
	/**
	 * Boxed, so null means no count was given.
	 */
	private Integer fieldsPerCol;
	private String position;
	private List<InputFieldDTO> fields;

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

	public List<InputFieldDTO> getFields() {
		return fields;
	}

	/**
	 * The list is stored and returned as given, without a copy.
	 */
	public void setFields(List<InputFieldDTO> fields) {
		this.fields = fields;
	}
}
