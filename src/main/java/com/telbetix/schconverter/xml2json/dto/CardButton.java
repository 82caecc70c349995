/*
 * Mutable bean for a button: text, an object, a grp string and a list of dynamisms, each read and
 * written through plain accessors; every field starts null.
 */
package com.telbetix.schconverter.xml2json.dto;

import java.util.List;

public class CardButton {
	private String text;
	private CardObj obj;
	private String grp;
	private List<CardDynamism> dynamisms;
	
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public CardObj getObj() {
		return obj;
	}
	public void setObj(CardObj obj) {
		this.obj = obj;
	}
	public List<CardDynamism> getDynamisms() {
		return dynamisms;
	}
	/**
	 * Keeps the caller's list reference, so later changes to that list show through getDynamisms.
	 */
	public void setDynamisms(List<CardDynamism> dynamisms) {
		this.dynamisms = dynamisms;
	}
	public String getGrp() {
		return grp;
	}
	public void setGrp(String grp) {
		this.grp = grp;
	}

}
