/*
 * Describes one table column: its code, header text, object type (ogg), length (lun), fill code,
 * IO code and graphical properties. Identity rests on code alone, since equals and hashCode use
 * nothing else. The ogg string yields a canonical form, cached on first use, and the
 * TelbetixObject built from that form answers the type checks such as isDate and isNumber. Length
 * and graphics are linked: setLun and the length getters write a GLUN(...) grp string, which
 * setGrp parses into a GraphicalProperties. The fill code marks key columns and decides
 * editability.
 */
package it.zenviro.transformer.table;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.input.ExtensionsManager;
import it.zenviro.transformer.smeupobj.input.GraphComp;

import java.io.Serializable;
import java.util.regex.Pattern;

import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.StringUtils;

public class Column implements Serializable {
	// matches a variable reference enclosed in square brackets
	private static final String VARIABLE_EXPRESSION = "\\[.*\\]";
	/**
	 * Used by isTelbetixClassDefined. A match anywhere in ogg, such as 'AB[X]', counts as a
	 * bracketed reference.
	 */
	private static final Pattern VARIABLE_PATTERN = Pattern.compile(VARIABLE_EXPRESSION);
	private static final long serialVersionUID = 1L;

	private String code;
	private String fieldNameForDecode;
	private String text;
	private String tip;
	private String dpy;
	private String aut;
	private String IO;
	private String lun;
	private String lunNum;
	private String fill;
	/**
	 * Starts empty rather than null, because doesItSeemAnObject and isTelbetixClassDefined call
	 * methods on it directly.
	 */
	private String ogg = "";
	private String obb;
	private String eTxt;
	private String grp;
	private GraphicalProperties graphicalProperties;
	private int maxDecimalDigitsNumberFound;
	private String cmp;
	private GraphComp graphComp;
	private String extension;
	private String columnFilterValue;
	/**
	 * Cache for getCanonicalForm, filled once from ogg and not cleared by setOgg.
	 */
	private String canonicalForm;
	private String formula;
	private String tfk;
	private String pfk;
	private String sfk;
	private String oavCanonicalForm;
	private boolean tooltip;

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public Column() {

	}

	public Column(String code) {
		super();
		this.code = code;
	}

	/**
	 * Equality uses the code only, and two null codes count as equal; hashCode matches this.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Column other = (Column) obj;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		return true;
	}

	public String getAut() {
		return aut;
	}

	public String getCanonicalForm() {
		// Computed from ogg on the first call and then kept, even if ogg changes later;
		// setCanonicalForm replaces it.
		if (null == canonicalForm) canonicalForm = calculateCanonicalForm();

		return canonicalForm;
	}

	/**
	 * Return the {@link TelbetixObject} that represent the field
	 *
	 * @return the {@link TelbetixObject}
	 */
	public TelbetixObject getColumnObject() {

		// A new TelbetixObject is built on each call, and each is* type check below builds its
		// own.
		return new TelbetixObject(getCanonicalForm());
	}

	private String calculateCanonicalForm() {
		return calculateCanonicalForm(getOgg());
	}

	/**
	 * Keeps the text before the first '|', returns an empty string if that text holds '[', and
	 * otherwise puts ';' after the first two characters: 'ABCDE|x' gives 'AB;CDE', 'AB' gives
	 * 'AB;', 'A' gives 'A;', null gives ';'.
	 */
	public static String calculateCanonicalForm(String tipoParametro) {
		if (null != tipoParametro) {
			if (tipoParametro.contains("|")) {
				tipoParametro = tipoParametro.substring(0, tipoParametro.indexOf("|"));
			}
			if (tipoParametro.contains("[")) {
				return "";
			}
			if (tipoParametro.length() > 2) {
				return tipoParametro.substring(0, 2) + ";" + tipoParametro.substring(2);
			} else {
				return tipoParametro + ";";
			}

		} else {
			return ";";
		}

	}

	public String getCode() {
		return code;
	}

	public final String getColumnFilterValue() {
		return columnFilterValue == null ? "" : columnFilterValue;
	}

	/**
	 * lun has the form 'integer;decimals': '7;2' gives '2', while '7' or '7;' gives '0'.
	 */
	public String getDecimalPrecision() {
		String[] split = getLun().split(";");
		return (split.length == 2) ? split[1] : "0";
	}

	public int decimalPrecision() {
		// Integer.valueOf throws NumberFormatException if the decimals part is not a number.
		return Integer.valueOf(getDecimalPrecision());
	}

	/**
	 * '7;2' gives '7', '7' gives '7', and a null lun gives an empty string. It reads through
	 * getLun, so a number column with no length yields '21'.
	 */
	public String getIntegerPrecision() {
		if (null != getLun()) {
			String[] split = getLun().split(";");
			return (split.length == 2) ? split[0] : getLun();
		}
		return "";
	}

	public String getDpy() {
		return dpy;
	}

	public String getETxt() {
		return eTxt;
	}

	public String getExtension() {
		return extension;
	}

	public String getfieldNameForDecode() {
		// Rebuilt from the code on every call, so 'QTY' gives 'QTY_DECODE'; the field only holds
		// the last result.
		fieldNameForDecode = getCode() + "_DECODE";
		return fieldNameForDecode;
	}

	public String getFill() {
		return fill;
	}

	public GraphComp getGraphComp() {
		return graphComp;
	}

	public GraphicalProperties getGraphicalProperties() {
		return graphicalProperties;
	}

	public String getGrp() {
		return grp;
	}

	public boolean isButton() {
		return getColumnObject().isButton();
	}

	public boolean isDate() {
		return getColumnObject().isDate();
	}

	public boolean isNumber() {
		return getColumnObject().isNumber();
	}

	public boolean isProgressBar() {
		return getColumnObject().isProgressBar();
	}

	public boolean isTextObj() {
		return getColumnObject().isText();
	}

	public boolean isTime() {
		return getColumnObject().isTime();
	}

	public boolean isTimestamp() {
		return getColumnObject().isTimestamp();
	}

	public String getIO() {
		return IO == null ? "" : IO;
	}

	public String getLun() {
		// A number column with no length gets '21' written into lun when read, and grp is not
		// rebuilt by this step.
		if (isNumber() && (lun == null || lun.isEmpty())) {
			lun = "21";
		}
		return lun;
	}

	/**
	 * If grp is unset, builds it from lun, then keeps the part of the GLUN length before ';', so
	 * '7;2' gives '7'. The lunNum field is overwritten as it goes.
	 */
	public String getLunNum() {
		if (null == getGrp()) {
			if (null != lun) {
				setGrp("GLUN(" + lun + ")");
			} else {
				setGrp("GLUN()");
			}
		}

		lunNum = getGraphicalProperties().getgLun();

		// The index is taken on the trimmed text and applied to it again, so surrounding spaces do
		// not shift the cut; a ';' at position 0 leaves the value whole.
		int i = lunNum.trim().indexOf(";");
		if (i > 0) lunNum = lunNum.trim().substring(0, i);

		return lunNum;
	}

	/**
	 * Same grp setup as getLunNum, but returns the part after ';': '7;2' gives '2', and '7' gives
	 * null. It also overwrites lunNum with the full GLUN text.
	 */
	public String getLunDecimalsNum() {
		if (null == getGrp()) {
			if (null != lun) {
				setGrp("GLUN(" + lun + ")");
			} else {
				setGrp("GLUN()");
			}
		}

		lunNum = getGraphicalProperties().getgLun();

		int i = lunNum.trim().indexOf(";");
		if (i > 0) return lunNum.trim().substring(i + 1);
		else
			return null;
	}

	@XmlTransient
	public int getMaxDecimalDigitsNumberFound() {
		return maxDecimalDigitsNumberFound;
	}

	public String getObb() {
		return obb;
	}

	public String getOgg() {
		return ogg;
	}

	public String getText() {
		// Each '|' in the header text becomes a newline, so 'Unit|price' gives two lines.
		return text == null ? "" : text.replace("|", "\n");
	}

	public String getTip() {
		return tip;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		return result;
	}

	public boolean isGColumn() {
		return "G".equals(getIO());
	}

	public boolean isHidden() {
		// A column with IO code H, G or M counts as hidden.
		return "H".equals(getIO()) || isGColumn() || isMColumn();
	}

	public boolean isMColumn() {
		return "M".equals(getIO());
	}

	public boolean isMultiValues() {
		return GraphComp.MLV.equals(getGraphComp());
	}

	public boolean isRange() {
		return GraphComp.RNG.equals(getGraphComp());
	}

	public boolean isPColumn() {
		return "P".equals(getIO());
	}

	public boolean isRColumn() {
		return "R".equalsIgnoreCase(getDpy());
	}

	public boolean isTelbetixClassDefined() {
		// True unless ogg contains a bracketed part.
		return !VARIABLE_PATTERN.matcher(getOgg()).find();
	}

	public void setAut(String aut) {
		this.aut = aut;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setColumnFilterValue(String columnFilterValue) {
		this.columnFilterValue = columnFilterValue;
	}

	public void setDpy(String dpy) {
		this.dpy = dpy;
	}

	public void setETxt(String eTxt) {
		this.eTxt = eTxt;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setFill(String fill) {
		this.fill = fill;
	}

	public void setGraphComp(GraphComp graphComp) {
		this.graphComp = graphComp;
	}

	public void setGrp(String grp) {
		// With a null grp, the previous GraphicalProperties object stays while grp itself becomes
		// null.
		if (null != grp) {
			graphicalProperties = new GraphicalProperties(grp);
		}
		this.grp = grp;
	}

	public void setIO(String inputOutput) {
		IO = inputOutput;
	}

	public void setLun(String lun) {
		this.lun = lun;

		// Each length change rewrites grp as GLUN(<lun>), replacing any other settings held in
		// grp; a null lun gives 'GLUN(null)'.
		setGrp("GLUN(" + this.lun + ")");
	}

	public void setLunNum(String lunNum) {
		this.lunNum = lunNum;
	}

	public void setMaxDecimalDigitsNumberFound(int maxDecimalDigitsNumberFound) {
		this.maxDecimalDigitsNumberFound = maxDecimalDigitsNumberFound;
	}

	public void setObb(String obb) {
		this.obb = obb;
	}

	public boolean doesItSeemAnObject() {
		// A '|' anywhere in ogg is read as a sign of an object type.
		return getOgg().indexOf('|') > -1;
	}

	public void setOgg(String ogg) {
		this.ogg = ogg;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setCanonicalForm(String canonicalForm) {
		this.canonicalForm = canonicalForm;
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

	public String getCmp() {
		return cmp;
	}

	public void setCmp(String cmp) {
		this.cmp = cmp;
	}

	public boolean isKey() {
		// A fill of K01 marks a key column; setIsKey writes either K01 or an empty fill.
		return (getFill() != null && getFill().equals("K01"));
	}

	public void setIsKey(boolean isKey) {
		if (isKey) {
			setFill("K01");
		} else {
			setFill("");
		}
	}

	/**
	 * Requires a row key and otherwise follows isFillEditable.
	 */
	public boolean isEditable(boolean hasRowKey) {
		if (!hasRowKey) return false;
		return isFillEditable(hasRowKey);
	}

	public String getOavCanonicalForm() {
		return oavCanonicalForm;
	}

	public void setOavCanonicalForm(String oavCanonicalForm) {
		this.oavCanonicalForm = oavCanonicalForm;
	}

	public TelbetixObject getOavColumnObject() {
		// Returns null when oavCanonicalForm is null or empty.
		if (StringUtils.isNotEmpty(getOavCanonicalForm())) {
			return new TelbetixObject(getOavCanonicalForm());
		}
		return null;
	}

	public boolean getTooltip() {
		return tooltip;
	}

	public void setTooltip(boolean tooltip) {
		this.tooltip = tooltip;
	}

	public String getExtAttributeByName(String attribute) {
		return ExtensionsManager.getExtAttributeByName(getExtension(), attribute);
	}

	public Boolean isFillEditable(boolean hasRowKey) {
		if (!hasRowKey) return false;
		boolean editable = false;
		// Editable only with a row key and a non-empty fill that is neither K01 nor D01: 'E01' is
		// editable, while 'K01', 'D01', '' and null are not.
		if (!StringUtils.isEmpty(this.getFill()) && !this.getFill().equals("K01") && !this.getFill().equals("D01"))
			editable = true;
		return editable;
	}

	public String getFillEditableAttribute() {
		String editableAt = "";
		// Same fill test as isFillEditable but without the row key check; it returns the fill code
		// itself, or an empty string.
		if (!StringUtils.isEmpty(this.getFill()) && !this.getFill().equals("K01") && !this.getFill().equals("D01"))
			editableAt = this.getFill();
		return editableAt == null ? "" : editableAt;
	}

}
