package com.telbetix.service.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The setup of a reply: its scalars, and its entries by component code, each entry its attributes
 * (a named entry carries its name as the attribute Name).
 */
public class SetupDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String context;
	private String title;
	private String type;
	private String control;
	private Boolean usersSetupDisabled;
	private Map<String, List<Map<String, String>>> entries;

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getControl() {
		return control;
	}

	public void setControl(String control) {
		this.control = control;
	}

	public Boolean getUsersSetupDisabled() {
		return usersSetupDisabled;
	}

	public void setUsersSetupDisabled(Boolean usersSetupDisabled) {
		this.usersSetupDisabled = usersSetupDisabled;
	}

	public Map<String, List<Map<String, String>>> getEntries() {
		return entries;
	}

	public void setEntries(Map<String, List<Map<String, String>>> entries) {
		this.entries = entries;
	}
}
