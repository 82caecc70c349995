/*
 * Converts a table and its DTO in both directions. To the DTO it copies the shared parts, then
 * maps each column and each row, passing each cell's object and component and the popup's tree to
 * their own converters. Back, it builds a new table, restores the shared parts and messages,
 * rebuilds the columns keyed by code, then adds one row per row DTO. The column and popup helpers
 * are static and package-visible, so other converters in the package can call them.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.UIPopupDTO;
import com.telbetix.service.dto.table.OutputFieldDTO;
import com.telbetix.service.dto.table.TelbetixColumnDTO;
import com.telbetix.service.dto.table.TelbetixRowDTO;
import com.telbetix.service.dto.table.TelbetixTableDTO;

import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.transformer.table.Cell;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.Row;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.TelbetixTableImpl;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Converts a table to its DTO and back: columns in their order, rows with their cells, popup and
 * the parts of every data structure.
 */
public class TelbetixTable2DTOConverter extends Telbetix2DTODataStructureConverter<TelbetixTable, TelbetixTableDTO> {

    /**
     * It holds no state of its own, so one instance serves every row and cell.
     */
    private final TelbetixObject2DTOConverter objects = new TelbetixObject2DTOConverter();

    @Override
    public TelbetixTableDTO convert(TelbetixTable table) {
        TelbetixTableDTO dto = new TelbetixTableDTO();
        convertCommon(table, dto);
        dto.setColumns(convertColumns(table.getColumns()));
        // Rows keep the table's order; each goes through convertRow.
        dto.setRows(table.getRows().stream().map(this::convertRow).collect(Collectors.toList()));
        dto.setUiPopup(convertPopup(table.getUIPopup()));
        return dto;
    }

    @Override
    public TelbetixTable convertBack(TelbetixTableDTO dto) {
        TelbetixTable table = new TelbetixTableImpl();
        convertCommonBack(dto, table);
        // Messages need this separate call, as convertCommonBack leaves them out.
        table.setMessages(convertMessagesBack(dto.getMessages()));
        // Columns are keyed by code in DTO order; two columns with the same code leave one entry,
        // holding the later column at the earlier position.
        table.getColumnsMap().putAll(convertColumnsBack(dto.getColumns()));
        // The DTO's rows and columns must not be null, or iterating them throws
        // NullPointerException.
        for (TelbetixRowDTO rowDTO : dto.getRows()) {
            Map<String, Cell> cells = new LinkedHashMap<>();
            rowDTO.getFields().forEach((name, field) -> cells.put(name, new Cell(objects.convertBack(field.getTelbetixObject()))));
            Row row = new Row(cells, true);
            // A null flag counts as selectable.
            row.setUnselectable(Boolean.TRUE.equals(rowDTO.getUnselectable()));
            table.addRow(row);
        }
        table.setUIPopup(convertPopupBack(dto.getUiPopup()));
        return table;
    }

    private TelbetixRowDTO convertRow(Row row) {
        TelbetixRowDTO dto = new TelbetixRowDTO();
        row.forEach((name, cell) -> {
            OutputFieldDTO field = new OutputFieldDTO(name, objects.convert(cell.getTelbetixObject()));
            // The component is converted only when the cell has one; otherwise the field's
            // component stays unset.
            if (cell.getCellCmp() != null) {
                field.setFieldCmp(new Cmp2DTOConverter().convert(cell.getCellCmp()));
            }
            dto.getFields().put(name, field);
        });
        // The row's flag is copied as is, so convertBack reads it back unchanged.
        dto.setUnselectable(row.isUnselectable());
        return dto;
    }

    /**
     * Null gives null; otherwise only the popup's tree node is carried over.
     */
    static UIPopupDTO convertPopup(UIPopup popup) {
        if (popup == null) {
            return null;
        }
        UIPopupDTO dto = new UIPopupDTO();
        dto.setTelbetixTreeNode(new TelbetixTreeNode2DTOConverter().convert(popup.getTelbetixTreeNode()));
        return dto;
    }

    static UIPopup convertPopupBack(UIPopupDTO dto) {
        if (dto == null) {
            return null;
        }
        UIPopup popup = new UIPopup();
        // The same tree converter handles the node in both directions, so the popup's round trip
        // depends on it.
        popup.setTelbetixTreeNode(new TelbetixTreeNode2DTOConverter().convertBack(dto.getTelbetixTreeNode()));
        return popup;
    }

    /**
     * Column DTOs keep the collection's iteration order; a null collection throws
     * NullPointerException.
     */
    static List<TelbetixColumnDTO> convertColumns(Collection<Column> columns) {
        return columns.stream().map(column -> {
            TelbetixColumnDTO dto = new TelbetixColumnDTO();
            dto.setCode(column.getCode());
            dto.setFieldNameForDecode(column.getfieldNameForDecode());
            dto.setText(column.getText());
            dto.setTip(column.getTip());
            dto.setDpy(column.getDpy());
            dto.setAut(column.getAut());
            dto.setIO(column.getIO());
            dto.setLun(column.getLun());
            dto.setLunNum(column.getLunNum());
            dto.setFill(column.getFill());
            dto.setOgg(column.getOgg());
            dto.setObb(column.getObb());
            dto.seteTxt(column.getETxt());
            dto.setGrp(column.getGrp());
            dto.setExtension(column.getExtension());
            dto.setFormula(column.getFormula());
            dto.setTfk(column.getTfk());
            dto.setPfk(column.getPfk());
            dto.setSfk(column.getSfk());
            dto.setFilterValue(column.getColumnFilterValue());
            dto.setCmp(column.getCmp());
            dto.setGraphComp(column.getGraphComp());
            dto.setOavCanonicalForm(column.getOavCanonicalForm());
            dto.setTooltip(column.getTooltip());
            dto.setCanonicalForm(column.getCanonicalForm());
            return dto;
        }).collect(Collectors.toList());
    }

    /**
     * @return the columns by code, in their order; the text gets back its '|' line breaks
     */
    static Map<String, Column> convertColumnsBack(List<TelbetixColumnDTO> columns) {
        Map<String, Column> map = new LinkedHashMap<>();
        for (TelbetixColumnDTO dto : columns) {
            // The code given here is also the column's key in the returned map.
            Column column = new Column(dto.getCode());
            // A null text stays null; for example "Total\nDue" becomes "Total|Due".
            column.setText(dto.getText() == null ? null : dto.getText().replace("\n", "|"));
            column.setTip(dto.getTip());
            column.setDpy(dto.getDpy());
            column.setAut(dto.getAut());
            column.setIO(dto.getIO());
            column.setLun(dto.getLun());
            column.setGrp(dto.getGrp());
            column.setLunNum(dto.getLunNum());
            column.setFill(dto.getFill());
            column.setOgg(dto.getOgg());
            column.setObb(dto.getObb());
            column.setETxt(dto.geteTxt());
            column.setExtension(dto.getExtension());
            column.setFormula(dto.getFormula());
            column.setTfk(dto.getTfk());
            column.setPfk(dto.getPfk());
            column.setSfk(dto.getSfk());
            column.setColumnFilterValue(dto.getFilterValue());
            column.setCmp(dto.getCmp());
            column.setGraphComp(dto.getGraphComp());
            column.setOavCanonicalForm(dto.getOavCanonicalForm());
            // A null tooltip becomes false.
            column.setTooltip(Boolean.TRUE.equals(dto.getTooltip()));
            map.put(column.getCode(), column);
        }
        return map;
    }
}
