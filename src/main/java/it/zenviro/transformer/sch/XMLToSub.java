/*
 * Turns the attributes of a Sub start tag into a new Sub, treating an absent or empty value as
 * missing. A missing title becomes "*NONE", missing icon and background image settings become
 * empty strings, and other missing attributes leave their field unset. Toolbar state and template
 * are converted by the toolbar helpers, the Yes/No flags become booleans, and Load is stored
 * trimmed.
 */
package it.zenviro.transformer.sch;

import com.telbetix.toolbar.ToolbarState;
import com.telbetix.toolbar.Toolbars;

import javax.xml.namespace.QName;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;

public class XMLToSub {

	private static final String TIT_ATTR_NAME = "Tit";
	private static final String ID_ATTR_NAME = "Id";
	private static final String CLASS_ATTR_NAME = "Class";
	private static final String ICO_ATTR_NAME = "Ico";

	private static final String TOOL_ATTR_NAME = "ToolBarState";
	private static final String TOOL_TEMPL_ATTR_NAME = "ToolTemplate";
	private static final String BACKGROUNDURL_ATTR_NAME = "Background";
	private static final String BACKGROUND_COLOR_ATTR_NAME = "BackgroundColor";
	private static final String IMAGE_REPEAT_ATTR_NAME = "BackgroundRepeat";
	private static final String IMAGE_CENTER_ATTR_NAME = "BackgroundCenter";
	private static final String IMAGE_SIZE_ATTR_NAME = "BackgroundSize";
	private static final String IMAGE_TOP_ATTR_NAME = "BackgroundTop";
	private static final String IMAGE_LEFT_ATTR_NAME = "BackgroundLeft";

	private static final String SHOW_VIEW_AS = "ShowViewAs";

	private static final String COMPONENT_SWITCH = "ComponentSwitch";

	private static final String EXPAND_BUTTON = "ExpandButton";

	private static final String REFRESH_BUTTON = "RefreshButton";

	private static final String SUB_NOTE = "SubNote";

	private static final String SPEECH_ENABLED = "SpeechEnabled";

	private static final String HIDE_OBJ_FLT = "HideObjFlt";

	private static final String DRAG = "Drag";

	private static final String LOAD = "Load";

	/**
	 * Values are copied as read, untrimmed, except for the three flags and Load.
	 */
	public static Sub transform(StartElement element) {

		Sub sub = new Sub();

		// Lookups use a QName without a namespace, so only attributes without a namespace match.
		Attribute idAttr = element.getAttributeByName(new QName(ID_ATTR_NAME));
		Attribute titAttr = element.getAttributeByName(new QName(TIT_ATTR_NAME));
		Attribute classAttr = element.getAttributeByName(new QName(CLASS_ATTR_NAME));
		Attribute icoAttr = element.getAttributeByName(new QName(ICO_ATTR_NAME));
		Attribute toolStateAttr = element.getAttributeByName(new QName(TOOL_ATTR_NAME));
		Attribute toolTemplate = element.getAttributeByName(new QName(TOOL_TEMPL_ATTR_NAME));
		Attribute backgroundURLAttr = element.getAttributeByName(new QName(BACKGROUNDURL_ATTR_NAME));

		Attribute imageRepeatAttr = element.getAttributeByName(new QName(IMAGE_REPEAT_ATTR_NAME));
		Attribute imageCenterAttr = element.getAttributeByName(new QName(IMAGE_CENTER_ATTR_NAME));
		Attribute imageSizeAttr = element.getAttributeByName(new QName(IMAGE_SIZE_ATTR_NAME));
		Attribute imageTopAttr = element.getAttributeByName(new QName(IMAGE_TOP_ATTR_NAME));
		Attribute imageLeftAttr = element.getAttributeByName(new QName(IMAGE_LEFT_ATTR_NAME));

		Attribute showViewAs = element.getAttributeByName(new QName(SHOW_VIEW_AS));

		Attribute componentSwitch = element.getAttributeByName(new QName(COMPONENT_SWITCH));

		Attribute expandButton = element.getAttributeByName(new QName(EXPAND_BUTTON));

		Attribute refreshButton = element.getAttributeByName(new QName(REFRESH_BUTTON));

		Attribute subNote = element.getAttributeByName(new QName(SUB_NOTE));

		Attribute speechEnabled = element.getAttributeByName(new QName(SPEECH_ENABLED));

		Attribute hideObjFlt = element.getAttributeByName(new QName(HIDE_OBJ_FLT));

		Attribute drag = element.getAttributeByName(new QName(DRAG));

		Attribute backgroundColor = element.getAttributeByName(new QName(BACKGROUND_COLOR_ATTR_NAME));

		Attribute load = element.getAttributeByName(new QName(LOAD));

		if (idAttr != null && !idAttr.getValue().isEmpty()) {
			sub.setOId(idAttr.getValue());
		}

		if (titAttr != null && !titAttr.getValue().isEmpty()) {
			sub.setOTitle(titAttr.getValue());
		} else {
			// "*NONE" is stored when Tit is absent or empty, so this method never leaves the title
			// unset.
			sub.setOTitle("*NONE");
		}

		if (classAttr != null && !classAttr.getValue().isEmpty()) {
			sub.setStyleClass(classAttr.getValue());
		}
		if (icoAttr != null && !icoAttr.getValue().isEmpty()) {
			sub.setIco(icoAttr.getValue());
		} else {
			sub.setIco("");
		}
		if (toolStateAttr != null && !toolStateAttr.getValue().isEmpty()) {
			// fromStringToState yields an Optional; a value it does not recognise stores null as
			// the state, while an absent or empty attribute skips the setter.
			sub.setToolState(ToolbarState.fromStringToState(toolStateAttr.getValue()).orElse(null));
		}
		if (toolTemplate != null && !toolTemplate.getValue().isEmpty()) {
			// The ToolTemplate string is turned into a map by Toolbars, which decides its format.
			sub.setToolTemplate(Toolbars.fromToolTemplateToMap(toolTemplate.getValue()));
		}
		if (backgroundURLAttr != null && !backgroundURLAttr.getValue().isEmpty()) {
			sub.setBackgroundURL(backgroundURLAttr.getValue());
		} else {
			// Background and the five image attributes fall back to empty strings, unlike
			// BackgroundColor below, which stays unset when missing.
			sub.setBackgroundURL("");
		}
		if (imageRepeatAttr != null && !imageRepeatAttr.getValue().isEmpty()) {
			sub.setImageRepeat(imageRepeatAttr.getValue());
		} else {
			sub.setImageRepeat("");
		}
		if (imageCenterAttr != null && !imageCenterAttr.getValue().isEmpty()) {
			sub.setImageCenter(imageCenterAttr.getValue());
		} else {
			sub.setImageCenter("");
		}
		if (imageSizeAttr != null && !imageSizeAttr.getValue().isEmpty()) {
			sub.setImageSize(imageSizeAttr.getValue());
		} else {
			sub.setImageSize("");
		}
		if (imageTopAttr != null && !imageTopAttr.getValue().isEmpty()) {
			sub.setImageTop(imageTopAttr.getValue());
		} else {
			sub.setImageTop("");
		}
		if (imageLeftAttr != null && !imageLeftAttr.getValue().isEmpty()) {
			sub.setImageLeft(imageLeftAttr.getValue());
		} else {
			sub.setImageLeft("");
		}
		// ShowViewAs, ComponentSwitch, ExpandButton, RefreshButton and SubNote are stored as raw
		// strings and left unset when missing.
		if (showViewAs != null && !showViewAs.getValue().isEmpty()) {
			sub.setShowViewAs(showViewAs.getValue());
		}
		if (componentSwitch != null && !componentSwitch.getValue().isEmpty()) {
			sub.setComponentSwitch(componentSwitch.getValue());
		}
		if(expandButton != null && !expandButton.getValue().isEmpty()) {
			sub.setExpandButton(expandButton.getValue());
		}
		if(refreshButton != null && !refreshButton.getValue().isEmpty()) {
			sub.setRefreshButton(refreshButton.getValue());
		}
		if(subNote != null && !subNote.getValue().isEmpty()) {
			sub.setSubNote(subNote.getValue());
		}
		if(speechEnabled != null && !speechEnabled.getValue().isEmpty()) {
			// Trimmed and compared ignoring case: " yes " and "YES" give true, while "No", "1" or
			// "true" give false; the same rule holds for HideObjFlt and Drag.
			sub.setSpeechEnabled("Yes".equalsIgnoreCase(speechEnabled.getValue().trim()));
		}
		if(hideObjFlt != null && !hideObjFlt.getValue().isEmpty()) {
			sub.setHideF13filters("Yes".equalsIgnoreCase(hideObjFlt.getValue().trim()));
		}
		if(drag != null && !drag.getValue().isEmpty()) {
			sub.setDraggable("Yes".equalsIgnoreCase(drag.getValue().trim()));
		}
		if(load != null && !load.getValue().isEmpty()) {
			// Load is the only text value stored trimmed.
			sub.setLoad(load.getValue().trim());
		}
		if(backgroundColor != null && !backgroundColor.getValue().isEmpty()) {
			sub.setBackgroundColor(backgroundColor.getValue());
		}

		return sub;
	}
}
