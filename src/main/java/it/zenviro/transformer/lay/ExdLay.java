/*
 * Lists the layout attributes, each mapped to the exact case-sensitive XML attribute name.
 * XMLToLay looks these names up on a start element, so a constant added here is copied by XMLToLay
 * too.
 */
package it.zenviro.transformer.lay;

public enum ExdLay {
	DEVICE_BUTTONS("DeviceBtns"),
	HIDE("Hide"),
	HEIGHT("Height"),
	WIDTH("Width"),
	POSITION("Position"),
	MENU("Menu"),
	EXAMPLE("Ese"),
	PRINTABLE("Printable"),
	REFRESH_CHILDREN("RefreshChi"),
	WINDOW_ID("WinId"),
	ENABLE_ALLSH("EnableAllsh"),
	SHOW_BTNS("ShowBtns"),
	INFINITE_SCROLL("InfiniteScroll"),
	LOOCUP_COMPATIBILITY("LoocupCompatibility"),
	CLASS("Class"),
	SHOW_TITLE("ShowTitle"),
	HIDE_STANDARD_BTN("HideStdBtn"),
	FOOTER("Footer");
	
	final String attrName;
	
	ExdLay(String attrName) {
		this.attrName = attrName;
	}
	
	public String getAttrName() {
		return attrName;
	}
}
