/*
 * Holds the configuration of a single Sub: its name, object id and title, style class, icon,
 * toolbar state and template, background image and colour, button and view options, flags, kind,
 * data payload, setup, dynamic entries, popup, link and load. All state is plain fields behind
 * getters and setters that perform no checks, so a field holds whatever a caller stores, including
 * null. styleClass starts as an empty string, dati as a new Dati and dyns as an empty list; the
 * three flags start false and the rest start null.
 */
package it.zenviro.transformer.sch;

import com.telbetix.toolbar.ToolbarState;

import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.transformer.dyn.Dyn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Sub {

	private String componentName;

	private String oId;
	
	private String oTitle;
	
	/**
	 * Defaults to an empty string rather than null, so concatenating or comparing it works before
	 * any setter runs.
	 */
	private String styleClass = "";
	
	private String ico;
	
	private ToolbarState toolState;
	
	/**
	 * A map of string keys to string values, stored by reference and not copied.
	 */
	private Map<String, String> toolTemplate;
	
	/**
	 * The image placement settings (repeat, centre, size, top, left) are all kept as raw strings;
	 * nothing here parses or validates them.
	 */
	private String backgroundURL;
	
	private String imageRepeat;
	
	private String imageCenter;
	
	private String imageSize;
	
	private String imageTop;
	
	private String imageLeft;
	
	private String showViewAs;
	
	private String componentSwitch;
	
	private String expandButton;
	
	private String refreshButton;
	
	private String subNote;
	
	/**
	 * Primitive flags, so they default to false and can never be null, unlike the String-valued
	 * options above.
	 */
	private boolean speechEnabled;
	
	private boolean hideF13filters;
	
	private boolean draggable;
	
	private String backgroundColor;
	
	/**
	 * Null until set. SubType.fromXmlTagName also returns null for an unknown tag, so readers must
	 * allow for it.
	 */
	private SubType subType;
	
	/**
	 * Starts as a fresh Dati, so getDati is non-null unless setDati stores null.
	 */
	private Dati dati = new Dati();
	
	private Setup setup;
	
	/**
	 * getDyns returns this live list, so callers add to it in place.
	 */
	private List<Dyn> dyns = new ArrayList<Dyn>();
	
	private UIPopup uiPopup;
	
	private String link;
	
	private String load;

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	/**
	 * Under JavaBeans naming, getOTitle (like getOId) exposes a property named OTitle; the O stays
	 * uppercase because the second letter is uppercase too.
	 */
	public String getOTitle() {
		return oTitle;
	}

	public void setOTitle(String oTitle) {
		this.oTitle = oTitle;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public String getIco() {
		return ico;
	}

	public void setIco(String ico) {
		this.ico = ico;
	}

	public ToolbarState getToolState() {
		return toolState;
	}

	public void setToolState(ToolbarState toolState) {
		this.toolState = toolState;
	}

	public Map<String, String> getToolTemplate() {
		return toolTemplate;
	}

	public void setToolTemplate(Map<String, String> toolTemplate) {
		this.toolTemplate = toolTemplate;
	}

	public String getBackgroundURL() {
		return backgroundURL;
	}

	public void setBackgroundURL(String backgroundURL) {
		this.backgroundURL = backgroundURL;
	}

	public String getImageRepeat() {
		return imageRepeat;
	}

	public void setImageRepeat(String imageRepeat) {
		this.imageRepeat = imageRepeat;
	}

	public String getImageCenter() {
		return imageCenter;
	}

	public void setImageCenter(String imageCenter) {
		this.imageCenter = imageCenter;
	}

	public String getImageSize() {
		return imageSize;
	}

	public void setImageSize(String imageSize) {
		this.imageSize = imageSize;
	}

	public String getImageTop() {
		return imageTop;
	}

	public void setImageTop(String imageTop) {
		this.imageTop = imageTop;
	}

	public String getImageLeft() {
		return imageLeft;
	}

	public void setImageLeft(String imageLeft) {
		this.imageLeft = imageLeft;
	}

	public String getShowViewAs() {
		return showViewAs;
	}

	public void setShowViewAs(String showViewAs) {
		this.showViewAs = showViewAs;
	}

	public String getComponentSwitch() {
		return componentSwitch;
	}

	public void setComponentSwitch(String componentSwitch) {
		this.componentSwitch = componentSwitch;
	}

	public String getExpandButton() {
		return expandButton;
	}

	public void setExpandButton(String expandButton) {
		this.expandButton = expandButton;
	}

	public String getRefreshButton() {
		return refreshButton;
	}

	public void setRefreshButton(String refreshButton) {
		this.refreshButton = refreshButton;
	}

	public String getSubNote() {
		return subNote;
	}

	public void setSubNote(String subNote) {
		this.subNote = subNote;
	}

	public boolean isSpeechEnabled() {
		return speechEnabled;
	}

	public void setSpeechEnabled(boolean speechEnabled) {
		this.speechEnabled = speechEnabled;
	}

	public boolean isHideF13filters() {
		return hideF13filters;
	}

	public void setHideF13filters(boolean hideF13filters) {
		this.hideF13filters = hideF13filters;
	}

	public boolean isDraggable() {
		return draggable;
	}

	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}

	public String getOId() {
		return oId;
	}

	public void setOId(String oId) {
		this.oId = oId;
	}

	public SubType getSubType() {
		return subType;
	}

	public void setSubType(SubType subType) {
		this.subType = subType;
	}

	public Dati getDati() {
		return dati;
	}

	public void setDati(Dati dati) {
		this.dati = dati;
	}

	public Setup getSetup() {
		return setup;
	}

	public void setSetup(Setup setup) {
		this.setup = setup;
	}

	public List<Dyn> getDyns() {
		return dyns;
	}

	public void setDyns(List<Dyn> dyns) {
		this.dyns = dyns;
	}

	public UIPopup getUiPopup() {
		return uiPopup;
	}

	public void setUiPopup(UIPopup uiPopup) {
		this.uiPopup = uiPopup;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getLoad() {
		return load;
	}

	public void setLoad(String load) {
		this.load = load;
	}

	/**
	 * Lists every field, with backgroundColor placed after backgroundURL rather than in
	 * declaration order; nested values use their own toString.
	 */
	@Override
	public String toString() {
		return "Sub [componentName=" + componentName + ", oId=" + oId + ", oTitle=" + oTitle + ", styleClass="
				+ styleClass + ", ico=" + ico + ", toolState=" + toolState + ", toolTemplate=" + toolTemplate
				+ ", backgroundURL=" + backgroundURL + ", backgroundColor=" + backgroundColor + ", imageRepeat=" + imageRepeat + ", imageCenter="
				+ imageCenter + ", imageSize=" + imageSize + ", imageTop=" + imageTop + ", imageLeft=" + imageLeft
				+ ", showViewAs=" + showViewAs + ", componentSwitch=" + componentSwitch + ", expandButton="
				+ expandButton + ", refreshButton=" + refreshButton + ", subNote=" + subNote + ", speechEnabled="
				+ speechEnabled + ", hideF13filters=" + hideF13filters + ", draggable=" + draggable + ", subType="
				+ subType + ", dati=" + dati + ", setup=" + setup + ", dyns=" + dyns + ", uiPopup=" + uiPopup
				+ ", link=" + link + ", load=" + load + "]";
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	
}
