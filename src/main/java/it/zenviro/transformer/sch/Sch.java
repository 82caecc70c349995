/*
 * Holds the model of a whole screen: two titles, an ordered list of sections with a layout over
 * them, layout setup values, styles, variables, messages, actions and an optional RFunction.
 * SchToXML passes one instance to a Velocity template, which reads it through these getters.
 * Sections, styles and variables start as empty instances, and every other field stays null until
 * set.
 */
package it.zenviro.transformer.sch;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.rfunction.RFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sch {

	private RFunction rFunction;
	
	private String title1;
	
	private String title2;
	
	private List<Sez> sezs = new ArrayList<Sez>();

	/**
	 * Typed over Sez, so the layout arranges the same kind of element that sezs holds.
	 */
	private NodeLayout<Sez> layout;

	private Map<String, String> laySetup;
	
	private UIPopup uiPopup;
	
	/**
	 * A two-level map of strings; it starts empty and is filled only through getStyles or replaced
	 * by setStyles.
	 */
	private Map<String, Map<String, String>> styles = new HashMap<String, Map<String, String>>();
	
	private TelbetixVariables variables = new TelbetixVariables();
	
	private List<TelbeTixMessage> messages;
	
	private List<Action> actions;
	
	private String dSep;
	
	/**
	 * Returns the live list, so adding sections through it changes this Sch.
	 */
	public List<Sez> getSezs() {
		return sezs;
	}

	public void setSezs(List<Sez> sezs) {
		this.sezs = sezs;
	}

	public String getTitle1() {
		return title1;
	}

	public void setTitle1(String title1) {
		this.title1 = title1;
	}

	public String getTitle2() {
		return title2;
	}

	public void setTitle2(String title2) {
		this.title2 = title2;
	}

	public NodeLayout<Sez> getLayout() {
		return layout;
	}

	public void setLayout(NodeLayout<Sez> layout) {
		this.layout = layout;
	}

	public UIPopup getUiPopup() {
		return uiPopup;
	}

	public void setUiPopup(UIPopup uiPopup) {
		this.uiPopup = uiPopup;
	}

	public Map<String, String> getLaySetup() {
		return laySetup;
	}

	public void setLaySetup(Map<String, String> laySetup) {
		this.laySetup = laySetup;
	}

	public Map<String, Map<String, String>> getStyles() {
		return styles;
	}

	public void setStyles(Map<String, Map<String, String>> styles) {
		this.styles = styles;
	}

	public TelbetixVariables getVariables() {
		return variables;
	}

	public void setVariables(TelbetixVariables variables) {
		this.variables = variables;
	}

	@Override
	public String toString() {
		return "Sch [title1=" + title1 + ", title2=" + title2 + ", sezs=" + sezs + ", layout=" + layout + ", laySetup="
				+ laySetup + ", uiPopup=" + uiPopup + ", styles=" + styles + ", variables=" + variables + "]";
	}

	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	public void setMessages(List<TelbeTixMessage> messages) {
		this.messages = messages;
	}

	public List<Action> getActions() {
		return actions;
	}

	public void setActions(List<Action> actions) {
		this.actions = actions;
	}

	/**
	 * Under JavaBeans naming, getdSep and getrFunction expose properties named dSep and rFunction.
	 */
	public String getdSep() {
		return dSep;
	}

	public void setdSep(String dSep) {
		this.dSep = dSep;
	}

	public RFunction getrFunction() {
		return rFunction;
	}

	public void setrFunction(RFunction rFunction) {
		this.rFunction = rFunction;
	}
	
}
