/*
 * Per-cell display settings: a graphic component, width, character size, the sfk, tfk and pfk
 * strings, an extension string and a focus flag, all kept as plain properties. Two helpers derive
 * values from them: the component's XML attribute, and a named attribute parsed from the ext
 * string by ExtensionsManager.
 */
package it.zenviro.transformer.table;

import it.zenviro.transformer.smeupobj.input.ExtensionsManager;
import it.zenviro.transformer.smeupobj.input.GraphComp;

public class CellCmp {

	private GraphComp cmp;

	private String width;

	private int charsSize;

	private String sfk;

	private String tfk;

	private String pfk;

	private String ext;

	private boolean focused;

	public String getGraphCompXmlAttribute() {
		// Returns an empty string when no component is set, otherwise the component's XML
		// attribute value.
		return (getCmp() == null) ? "" : getCmp().getXmlAttributeValue();
	}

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

	public String getExtAttributeByName(String attribute) {
		// Looks the attribute up in the current ext string through ExtensionsManager.
		return ExtensionsManager.getExtAttributeByName(getExt(), attribute);
	}
}
