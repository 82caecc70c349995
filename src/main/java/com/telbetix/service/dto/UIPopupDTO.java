/*
 * Gives a popup one serializable slot for a tree node DTO. The getter returns the stored reference
 * as is, and the setter assigns without checks.
 */
package com.telbetix.service.dto;

import com.telbetix.service.dto.tree.TelbetixTreeNodeDTO;

import java.io.Serializable;

/**
 * Serializable wrapper holding one TelbetixTreeNodeDTO, which stays null until set.
 */
public class UIPopupDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Any TelbetixTreeNodeDTO stored here must also be serializable for this object to serialize.
	 */
	private TelbetixTreeNodeDTO telbetixTreeNode;

	public TelbetixTreeNodeDTO getTelbetixTreeNode() {
		return telbetixTreeNode;
	}

	public void setTelbetixTreeNode(TelbetixTreeNodeDTO telbetixTreeNode) {
		this.telbetixTreeNode = telbetixTreeNode;
	}


	
}
