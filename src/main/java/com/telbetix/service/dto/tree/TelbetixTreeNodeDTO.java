/*
 * A node of a recursive tree. It carries a content object, an optional row and column list, and
 * child nodes of the same type. getType always reports "TelbetixTreeNode", and messages come from
 * TelbetixDataStructureDTO.
 */
package com.telbetix.service.dto.tree;

import com.telbetix.service.dto.TelbetixDataStructureDTO;
import com.telbetix.service.dto.TelbetixObjectDTO;
import com.telbetix.service.dto.table.TelbetixColumnDTO;
import com.telbetix.service.dto.table.TelbetixRowDTO;

import java.util.LinkedList;
import java.util.List;

import javax.json.bind.annotation.JsonbPropertyOrder;

/**
 * In JSON, type, messages, content and children come first, and other properties such as row and
 * columns follow.
 */
@JsonbPropertyOrder({ "type", "messages", "content", "children" })
public class TelbetixTreeNodeDTO extends TelbetixDataStructureDTO {

	private static final long serialVersionUID = 1L;
	
	// Null until setRow is called; nothing fills it from content.
	private TelbetixRowDTO row;
	
	/*
	 * QUESTO ATTRIBUTO ENTRA IN LINEA CON IL PATTERN USATO IN SMEUPTABLEDTO
	 */
	private List<TelbetixColumnDTO> columns;
	
	private TelbetixObjectDTO content;

	public TelbetixRowDTO getRow() {
		return row;
	}

	public void setRow(TelbetixRowDTO row) {
		this.row = row;
	}

	@Override
	public String getType() {
		return "TelbetixTreeNode";
	}

	// Starts as an empty LinkedList, so a leaf has an empty list, not null. Children are appended
	// through the live list from getChildren.
	private List<TelbetixTreeNodeDTO> children = new LinkedList<>();

	public TelbetixObjectDTO getContent() {
		return content;
	}

	public void setContent(TelbetixObjectDTO content) {
		this.content = content;
	}

	public List<TelbetixTreeNodeDTO> getChildren() {
		return children;
	}

	public void setChildren(List<TelbetixTreeNodeDTO> children) {
		this.children = children;
	}

	// Calls each child's toString in turn, so the text covers the whole subtree and grows with it.
	// Row and columns are not printed.
	@Override
	public String toString() {
		return "TelbetixTreeNodeDTO [content=" + content + ", children=" + children + ", messages=" + getMessages() + "]";
	}

	// Unlike TelbetixTableDTO, this list has no initializer and returns null until setColumns is
	// called.
	public List<TelbetixColumnDTO> getColumns() {
		return columns;
	}

	public void setColumns(List<TelbetixColumnDTO> columns) {
		this.columns = columns;
	}
}
