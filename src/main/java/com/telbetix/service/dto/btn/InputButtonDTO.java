/*
 * Describes one button for JSON output. It holds the object the button refers to, display strings
 * such as icon, image, tooltip, style and CSS class, several nullable Boolean flags, and a list of
 * child buttons of the same type, so buttons can nest. Every setter assigns without checks.
 */
package com.telbetix.service.dto.btn;

import com.telbetix.service.dto.TelbetixObjectDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.json.bind.annotation.JsonbPropertyOrder;

@JsonbPropertyOrder("name")
public class InputButtonDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private TelbetixObjectDTO telbetixObject;
	private String extParameters;
	private String icon;
	private String image;
	/**
	 * These flags are Boolean wrappers, so null means unset. Unboxing isRenderLink, isAction,
	 * getDropDownButton or getHidden into a boolean throws NullPointerException while the value is
	 * null.
	 */
	private Boolean renderLink;
	private Boolean dropDownButton;
	private String tooltip;
	private String position;
	private String cssClass;
	private Boolean action;
	private String style;
	private Boolean hidden;
	private List<InputButtonDTO> children;

	public TelbetixObjectDTO getTelbetixObject() {
		return telbetixObject;
	}

	public void setTelbetixObject(TelbetixObjectDTO telbetixObject) {
		this.telbetixObject = telbetixObject;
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

	@Override
	public String toString() {
		// Leaves out extParameters, dropDownButton, hidden and children, so two buttons that
		// differ only in those fields print the same.
		return "InputButtonDTO [icon=" + icon + ", image=" + image + ", renderLink=" + renderLink + ", tooltip="
				+ tooltip + ", position=" + position + ", cssClass=" + cssClass + ", action=" + action + ", style="
				+ style + ", telbetixObject=" + telbetixObject + "]";
	}

	public Boolean getDropDownButton() {
		return dropDownButton;
	}

	public void setDropDownButton(Boolean dropDownButton) {
		this.dropDownButton = dropDownButton;
	}

	public List<InputButtonDTO> getChildren() {
		// Creates the list on first read so callers can add children directly. If null is passed
		// to setChildren, the next read creates a new empty list.
		if(children == null) {
			children = new ArrayList<>();
		}
		return children;
	}

	public void setChildren(List<InputButtonDTO> children) {
		this.children = children;
	}

	public Boolean getHidden() {
		return hidden;
	}

	public void setHidden(Boolean hidden) {
		this.hidden = hidden;
	}

	public String getExtParameters() {
		return extParameters;
	}

	public void setExtParameters(String extParameters) {
		this.extParameters = extParameters;
	}
	
	
	
}
