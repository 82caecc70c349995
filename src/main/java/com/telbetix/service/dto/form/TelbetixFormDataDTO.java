/*
 * Holds a form's columns and rows on top of the inherited messages, variables and debug info.
 * toJson turns the whole object into JSON through one static Jsonb instance. The type name is a
 * constant returned by a getter rather than a stored field, so each JSON output carries it.
 */
package com.telbetix.service.dto.form;

import com.telbetix.service.dto.TelbetixDataStructureDTOInterface;

import java.util.List;

import javax.json.bind.Jsonb;
import javax.json.bind.JsonbBuilder;

public class TelbetixFormDataDTO extends TelbetixFormDataStructureDTO implements TelbetixDataStructureDTOInterface {

	/**
	 * Built once when the class loads; if no JSON-B provider is on the classpath, class
	 * initialization fails here.
	 */
	private static final Jsonb JSONB = JsonbBuilder.create();

	/**
	 * Setters store the caller's list reference, so later changes the caller makes to that list
	 * show up in the next toJson call.
	 */
	private List<TelbetixFormColumnDTO> columns;
    private List<TelbetixFormRowDTO> rows;

    public TelbetixFormDataDTO() {
    }

    public List<TelbetixFormColumnDTO> getColumns() {
        return columns;
    }

    public void setColumns(List<TelbetixFormColumnDTO> columns) {
        this.columns = columns;
    }

    public List<TelbetixFormRowDTO> getRows() {
        return rows;
    }

    public void setRows(List<TelbetixFormRowDTO> rows) {
        this.rows = rows;
    }

    @Override
    public String getType() {
        return "TelbetixFormData";
    }

    public String toJson() {
        // One shared Jsonb instance serves every call. The inherited messages, variables and debug
        // info are serialized along with columns and rows.
        return JSONB.toJson(this);
    }
}
