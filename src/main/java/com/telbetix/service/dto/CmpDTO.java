/*
 * Carries one GraphComp together with display data in separately settable fields: a width string,
 * an int character size, four strings named sfk, tfk, pfk and ext, and a focus flag. Each field
 * starts at its Java default, which is null, 0 or false. No setter checks or converts its input.
 */
package com.telbetix.service.dto;

import it.zenviro.transformer.smeupobj.input.GraphComp;

import java.io.Serializable;

/**
 * Plain mutable holder around one GraphComp.
 */
public class CmpDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private GraphComp cmp;
	private String width;
	/**
	 * Set independently of width; nothing in this class derives one value from the other.
	 */
	private int charsSize;
	private String sfk;
	private String tfk;
	private String pfk;
	private String ext;
	/**
	 * Stays false until setFocused(true) is called.
	 */
	private boolean focused;

	public GraphComp getCmp() {
		return cmp;
	}

	public void setCmp(GraphComp cmp) {
		this.cmp = cmp;
	}

	public String getTfk() {
		return tfk;
	}

	public void setTfk(String tfk) {
		this.tfk = tfk;
	}

	public String getPfk() {
		return pfk;
	}

	public void setPfk(String pfk) {
		this.pfk = pfk;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getSfk() {
		return sfk;
	}

	public void setSfk(String sfk) {
		this.sfk = sfk;
	}

	public int getCharsSize() {
		return charsSize;
	}

	public void setCharsSize(int charsSize) {
		this.charsSize = charsSize;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public boolean isFocused() {
		return focused;
	}
	
	public void setFocused(boolean focused) {
		this.focused = focused;
	}
	
}
