/*
 * Holds a layout whose tree nodes carry linked lists of BoxObject as content. Only the node
 * layouts, the Laysetup and the debug text are stored. Every other getter of the data-structure
 * contract returns null, and every other setter discards its argument.
 */
package it.zenviro.transformer.layout;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Laysetup;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.BasicTelbetixDataStructure;
import it.zenviro.transformer.box.BoxObject;

import java.util.LinkedList;
import java.util.List;

public class LayoutBox extends BasicTelbetixDataStructure implements Layout<LinkedList<BoxObject>> {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept by reference, so the caller and this object share the same list and later edits to it
	 * are seen here.
	 */
	private List<NodeLayout<LinkedList<BoxObject>>> nodeLayouts;
	private Laysetup laySetup;
	private String debugInfo;

	@Override
	public List<Action> getActions() {
		// When a Layout is returned actions are not present
		return null;
	}

	@Override
	public String getDebugInfo() {
		return debugInfo;
	}

	@Override
	public DebugInfoType getDebugInfoType() {
		// Always null
		return null;
	}

	@Override
	public FUN getFun() {
		// Always null
		return null;
	}

	@Override
	public Laysetup getLaySetup() {
		return laySetup;
	}

	@Override
	public List<TelbeTixMessage> getMessages() {
		// Always null
		return null;
	}

	@Override
	public List<NodeLayout<LinkedList<BoxObject>>> getNodeLayouts() {
		return nodeLayouts;
	}

	@Override
	public Setup getSetup() {
		// Always null
		return null;
	}

	@Override
	public UIPopup getUIPopup() {
		// Always null
		return null;
	}

	@Override
	public TelbetixVariables getVariables() {
		// Always null
		return null;
	}

	/**
	 * The argument is dropped, so getActions keeps returning null even after this call.
	 */
	@Override
	public void setActions(List<Action> actions) {
	}

	@Override
	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}

	@Override
	public void setDebugInfoType(DebugInfoType debugInfoType) {
	}

	@Override
	public void setFun(FUN f) {
	}

	@Override
	public void setLaySetup(Laysetup laySetup) {
		this.laySetup = laySetup;
	}

	@Override
	public void setNodeLayouts(List<NodeLayout<LinkedList<BoxObject>>> nodeLayouts) {
		this.nodeLayouts = nodeLayouts;
	}

	@Override
	public void setSetup(Setup s) {
	}

	@Override
	public void setUIPopup(UIPopup p) {
	}

	@Override
	public void setVariables(TelbetixVariables s) {
	}

	/**
	 * Returns a null Boolean rather than false, so a caller must check for null before unboxing it
	 * into a boolean.
	 */
	@Override
	public Boolean isCacheEnabled() {
		return null;
	}
	
	/**
	 * The argument is dropped, so isCacheEnabled still yields null afterwards.
	 */
	@Override
	public void setCacheEnabled(Boolean cacheEnabled) {
	}

}
