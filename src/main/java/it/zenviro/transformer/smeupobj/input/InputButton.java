/*
 * Serializable holder for one command button, filled field by field through setters, as
 * XMLToInputButton does from an element's attributes. The flags are boxed Booleans so an absent
 * attribute stays distinct from false, and sub-buttons hang in a list that the button owns.
 */
package it.zenviro.transformer.smeupobj.input;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A command button of an input panel: its object (what it runs) and how it is shown. Flags left
 * unset are null.
 */
public class InputButton implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setTelbetixObject is called.
	 */
	private TelbetixObject telbetixObject;
	/**
	 * Kept as the raw Ext attribute text; nothing here parses it.
	 */
	private String extParameters;
	private String icon;
	private String image;
	/**
	 * Boxed flags: the is-getters return the wrapper, so a caller that unboxes a null one, as in
	 * if (button.isHidden()), gets a NullPointerException.
	 */
	private Boolean renderLink;
	private Boolean dropDownButton;
	private String tooltip;
	private String position;
	private String cssClass;
	private Boolean action;
	private String style;
	private Boolean hidden;
	/**
	 * Final and created empty, so it is never null; with no setter, children are added through
	 * getChildren.
	 */
	private final List<InputButton> children = new ArrayList<>();

	public TelbetixObject getTelbetixObject() {
		return telbetixObject;
	}

	public void setTelbetixObject(TelbetixObject telbetixObject) {
		this.telbetixObject = telbetixObject;
	}

	public String getExtParameters() {
		return extParameters;
	}

	public void setExtParameters(String extParameters) {
		this.extParameters = extParameters;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public Boolean isRenderLink() {
		return renderLink;
	}

	public void setRenderLink(Boolean renderLink) {
		this.renderLink = renderLink;
	}

	public Boolean isDropDownButton() {
		return dropDownButton;
	}

	public void setDropDownButton(Boolean dropDownButton) {
		this.dropDownButton = dropDownButton;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getCssClass() {
		return cssClass;
	}

	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	public Boolean isAction() {
		return action;
	}

	public void setAction(Boolean action) {
		this.action = action;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public Boolean isHidden() {
		return hidden;
	}

	public void setHidden(Boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * @return the live list of the buttons below this one
	 */
	public List<InputButton> getChildren() {
		return children;
	}
}
