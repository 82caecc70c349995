package com.telbetix.service.dto.layout;

import com.telbetix.service.dto.inp.InputFieldGroupDTO;

import it.zenviro.loocup.connector.reader.Laysetup;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder for an input panel layout: a list of node layouts carrying input field
 * groups, plus layout setup and debug text. Setters store the given references as they are, with
 * no copy or null check.
 */
public class LayoutInputPanelDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<NodeLayoutDTO<InputFieldGroupDTO>> nodeLayouts;
	
	private Laysetup laySetup;
	private String debugInfo;

	/**
	 * @return the debugInfo
	 */
	public String getDebugInfo() {
		return debugInfo;
	}

	/**
	 * @param debugInfo the debugInfo to set
	 */
	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}

	/**
	 * @return the nodeLayouts
	 */
	public List<NodeLayoutDTO<InputFieldGroupDTO>> getNodeLayouts() {
		return nodeLayouts;
	}

	/**
	 * @param nodeLayouts the nodeLayouts to set
	 */
	public void setNodeLayouts(List<NodeLayoutDTO<InputFieldGroupDTO>> nodeLayouts) {
		this.nodeLayouts = nodeLayouts;
	}

	/**
	 * @return the laySetup
	 */
	public Laysetup getLaySetup() {
		return laySetup;
	}

	/**
	 * @param laySetup the laySetup to set
	 */
	public void setLaySetup(Laysetup laySetup) {
		this.laySetup = laySetup;
	}

}
