/*
 * Holds the display, sort and filter settings of one table column. Most attributes are free
 * strings, stored and returned as they are. getTooltip is the only accessor with logic: it maps an
 * unset flag to false. TelbetixTableDTO and TelbetixTreeNodeDTO keep lists of these columns, and
 * nothing here links a column to the rows' field maps.
 */
package com.telbetix.service.dto.table;

import it.zenviro.transformer.smeupobj.input.GraphComp;

import java.io.Serializable;

public class TelbetixColumnDTO implements Serializable {
	
	/**
	 * Fixed at 1. Serializing an instance with a non-null graphComp also needs GraphComp to be
	 * Serializable, or Java serialization throws NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;
	
	private String code;
	private String fieldNameForDecode;
	private String text;
	private String tip;
	private String dpy;
	private String aut;
	/**
	 * This field is upper case, unlike the others, so its accessors are getIO and setIO. setIO
	 * assigns it without this because the parameter io differs only in case.
	 */
	private String IO;
	private String lun;
	private String lunNum;
	private String fill;
	/**
	 * Starts as an empty string, so getOgg returns "" rather than null on a new column.
	 * setOgg(null) can still make it null.
	 */
	private String ogg = "";
	private String obb;
	private String eTxt;
	private String grp;
	private String extension;
	private String formula;
	private String tfk;
	private String pfk;
	private String sfk;
	
	private String cmp;
	private String ext;
	private GraphComp graphComp;
	
	private String canonicalForm;
	
	/**
	 * Kept apart from canonicalForm. No method derives one from the other, so each must be set on
	 * its own.
	 */
	private String oavCanonicalForm;
	
	/**
	 * Boxed and null until setTooltip is called. The getter hides that null state.
	 */
	private Boolean tooltip;
	
	/* SORTING FIELD */
	private String sortMode = "A";	
	
	/* FILTERING FIELDS */
	private String filterValue;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getFieldNameForDecode() {
		return fieldNameForDecode;
	}

	public void setFieldNameForDecode(String fieldNameForDecode) {
		this.fieldNameForDecode = fieldNameForDecode;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getDpy() {
		return dpy;
	}

	public void setDpy(String dpy) {
		this.dpy = dpy;
	}

	public String getAut() {
		return aut;
	}

	public void setAut(String aut) {
		this.aut = aut;
	}

	public String getIO() {
		return IO;
	}

	public void setIO(String io) {
		IO = io;
	}

	public String getLun() {
		return lun;
	}

	public void setLun(String lun) {
		this.lun = lun;
	}

	
	public String getLunNum() {
		return lunNum;
	}

	public void setLunNum(String lunNum) {
		this.lunNum = lunNum;
	}

	public String getFill() {
		return fill;
	}

	public void setFill(String fill) {
		this.fill = fill;
	}

	public String getOgg() {
		return ogg;
	}

	public void setOgg(String ogg) {
		this.ogg = ogg;
	}

	public String getObb() {
		return obb;
	}

	public void setObb(String obb) {
		this.obb = obb;
	}

	public String geteTxt() {
		return eTxt;
	}

	public void seteTxt(String eTxt) {
		this.eTxt = eTxt;
	}

	public String getGrp() {
		return grp;
	}

	public void setGrp(String grp) {
		this.grp = grp;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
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

	public String getSfk() {
		return sfk;
	}

	public void setSfk(String sfk) {
		this.sfk = sfk;
	}

	public String getFilterValue() {
		return filterValue;
	}

	public void setFilterValue(String filterValue) {
		this.filterValue = filterValue;
	}

	/**
	 * Returns "A" from the field initializer until setSortMode changes it. Any string is accepted,
	 * including null.
	 */
	public String getSortMode() {
		return sortMode;
	}

	public void setSortMode(String sortMode) {
		this.sortMode = sortMode;
	}

	public String getCmp() {
		return cmp;
	}

	public void setCmp(String cmp) {
		this.cmp = cmp;
	}

	public GraphComp getGraphComp() {
		return graphComp;
	}

	public void setGraphComp(GraphComp graphComp) {
		this.graphComp = graphComp;
	}

	/**
	 * Prints only the string attributes from code through sfk. cmp, ext, graphComp, both canonical
	 * forms, tooltip, sortMode and filterValue are left out. The label reads "ColumnDTO", not the
	 * class name, so logs must be searched by that prefix.
	 */
	@Override
	public String toString() {
		return "ColumnDTO [code=" + code + ", fieldNameForDecode=" + fieldNameForDecode + ", text=" + text + ", tip="
				+ tip + ", dpy=" + dpy + ", aut=" + aut + ", IO=" + IO + ", lun=" + lun + ", lunNum=" + lunNum
				+ ", fill=" + fill + ", ogg=" + ogg + ", obb=" + obb + ", eTxt=" + eTxt + ", grp=" + grp
				+ ", extension=" + extension + ", formula=" + formula + ", tfk=" + tfk + ", pfk=" + pfk + ", sfk=" + sfk
				+ "]";
	}
	
	public String getOavCanonicalForm() {
		return this.oavCanonicalForm;
	}
	
	public void setOavCanonicalForm(String oavCanonicalForm) {
		this.oavCanonicalForm = oavCanonicalForm;
	}
	
	/**
	 * Never returns null: an unset flag gives false. For example, a new column returns false, and
	 * after setTooltip(true) it returns true.
	 */
	public Boolean getTooltip() {
		return this.tooltip == null ? false : this.tooltip;
	}

	/**
	 * Takes a primitive, which is autoboxed, so once the flag is set this setter cannot return it
	 * to the unset null state.
	 */
	public void setTooltip(boolean tooltip) {
		this.tooltip = tooltip;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getCanonicalForm() {
		return canonicalForm;
	}

	public void setCanonicalForm(String canonicalForm) {
		this.canonicalForm = canonicalForm;
	}

}
