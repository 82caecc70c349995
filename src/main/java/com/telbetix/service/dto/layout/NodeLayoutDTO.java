package com.telbetix.service.dto.layout;

import java.io.Serializable;

/**
 * A node of a layout sent to the client. LayoutInputPanelDTO holds them; no member of it is used
 * yet.
 */
public class NodeLayoutDTO<T> implements Serializable {

	private static final long serialVersionUID = 1L;
}
