/*
 * Copies the eight display attributes of a table cell component between the library cell object
 * and its DTO, in both directions: character size, component code, extension, width, the three fk
 * values and the focus flag.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.CmpDTO;

import it.zenviro.transformer.table.CellCmp;

public class Cmp2DTOConverter {

    /**
     * There is no null check, so a null cell makes the first getter throw a NullPointerException.
     */
    public CmpDTO convert(CellCmp cellCmp) {
        CmpDTO dto = new CmpDTO();

        dto.setCharsSize(cellCmp.getCharsSize());
        dto.setCmp(cellCmp.getCmp());
        dto.setExt(cellCmp.getExt());
        dto.setWidth(cellCmp.getWidth());
        dto.setPfk(cellCmp.getPfk());
        dto.setSfk(cellCmp.getSfk());
        dto.setTfk(cellCmp.getTfk());
        dto.setFocused(cellCmp.isFocused());
        
        return dto;
    }

    public CellCmp convertBack(CmpDTO dto) {
        CellCmp cellCmp = new CellCmp();

        cellCmp.setCharsSize(dto.getCharsSize());
        cellCmp.setCmp(dto.getCmp());
        cellCmp.setExt(dto.getExt());
        cellCmp.setPfk(dto.getPfk());
        cellCmp.setSfk(dto.getSfk());
        cellCmp.setTfk(dto.getTfk());
        cellCmp.setWidth(dto.getWidth());
        cellCmp.setFocused(dto.isFocused());
        
        return cellCmp;
    }

}
