/*
 * Carries the setup answer for an input panel: rules and fields keyed by string, a separate map of
 * combo fields, and six on/off switches. Every member starts null, and setters store the maps by
 * reference. Getters for the switches use the is prefix even though they return Boolean.
 */
package com.telbetix.service.dto.inputpanel;

import com.telbetix.service.dto.inp.InputFieldDTO;

import java.util.Map;

public class InputPanelSetupResponseDTO {

	/**
	 * Keyed by string like the field maps; the keys are whatever the caller puts in, and no check
	 * here ties them to field names.
	 */
	private Map<String, RuleDTO> rules;

	private Map<String, InputFieldDTO> fields;

	private Map<String, InputFieldDTO> comboFields;

	/**
	 * Each switch is a boxed Boolean with three states; null means unset, and unboxing an unset
	 * switch from its is-getter throws NullPointerException.
	 */
	private Boolean delete;
	private Boolean insert;
	private Boolean update;
	private Boolean check;
	private Boolean alwaysUpdate;
	private Boolean autoInsert;

	public Map<String, InputFieldDTO> getFields() {
		return fields;
	}

	public void setFields(Map<String, InputFieldDTO> fields) {
		this.fields = fields;
	}

	public Map<String, InputFieldDTO> getComboFields() {
		return comboFields;
	}

	public void setComboFields(Map<String, InputFieldDTO> comboFields) {
		this.comboFields = comboFields;
	}

	public Boolean isDelete() {
		return delete;
	}

	public void setDelete(Boolean delete) {
		this.delete = delete;
	}

	public Boolean isInsert() {
		return insert;
	}

	public void setInsert(Boolean insert) {
		this.insert = insert;
	}

	public Boolean isUpdate() {
		return update;
	}

	public void setUpdate(Boolean update) {
		this.update = update;
	}

	public Boolean isAlwaysUpdate() {
		return alwaysUpdate;
	}

	public void setAlwaysUpdate(Boolean alwaysUpdate) {
		this.alwaysUpdate = alwaysUpdate;
	}

	public Boolean isAutoInsert() {
		return autoInsert;
	}

	public void setAutoInsert(Boolean autoInsert) {
		this.autoInsert = autoInsert;
	}

	public Boolean isCheck() {
		return check;
	}

	public void setCheck(Boolean check) {
		this.check = check;
	}

	/**
	 * Prints the fields, combo fields and all six switches, but not the rules map.
	 */
	@Override
	public String toString() {
		return "InputPanelSetupResponseDTO [fields=" + fields + ", comboFields=" + comboFields + ", delete=" + delete
				+ ", insert=" + insert + ", update=" + update + ", check=" + check + ", alwaysUpdate=" + alwaysUpdate
				+ ", autoInsert=" + autoInsert + "]";
	}

	public Map<String, RuleDTO> getRules() {
		return rules;
	}

	public void setRules(Map<String, RuleDTO> rules) {
		this.rules = rules;
	}

}
