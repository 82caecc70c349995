/*
 * Holds one form row: its cells keyed by string and its layout.
 */
package com.telbetix.service.dto.form;

import java.util.Map;

public class TelbetixFormRowDTO {
	
	/**
	 * Key order follows whatever Map implementation the caller passes in, since this class creates
	 * no map of its own.
	 */
	private Map<String, TelbetixFormCellDTO> cells;
	private TelbetixFormLayoutDTO layout;
	
	public TelbetixFormRowDTO(){
		
	}

	public Map<String, TelbetixFormCellDTO> getCells() {
		return cells;
	}

	public void setCells(Map<String, TelbetixFormCellDTO> cells) {
		this.cells = cells;
	}

	public TelbetixFormLayoutDTO getLayout() {
		return layout;
	}

	public void setLayout(TelbetixFormLayoutDTO layout) {
		this.layout = layout;
	}
	
	
}
