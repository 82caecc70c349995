/*
 * Copies an object's class pair and its ten own attributes into a DTO. In the other direction it
 * fills a new object and a new class separately and joins them at the end. Both directions return
 * null for null and copy every value as is, with no checks or defaults.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.TelbetixObjectDTO;

import it.zenviro.transformer.smeupobj.TelbetixClass;
import it.zenviro.transformer.smeupobj.TelbetixObject;

/**
 * Converts an object to its DTO and back; null converts to null.
 */
public class TelbetixObject2DTOConverter {

    public TelbetixObjectDTO convert(TelbetixObject object) {
        if (object == null) {
            return null;
        }
        TelbetixObjectDTO dto = new TelbetixObjectDTO();
        dto.setTipo(object.getTipo());
        dto.setParametro(object.getParametro());
        dto.setCodice(object.getCodice());
        dto.setTesto(object.getTesto());
        dto.setNome(object.getNome());
        dto.setFormat(object.getFormat());
        dto.setExec(object.getExec());
        dto.setFld(object.getFld());
        dto.setLeaf(object.getLeaf());
        dto.setI(object.getI());
        dto.setGrp(object.getGrp());
        dto.setStyle(object.getStyle());
        return dto;
    }

    /**
     * Rebuilds the object as XMLToTelbetixObject does, with the change listeners off while its
     * attributes are copied.
     */
    public TelbetixObject convertBack(TelbetixObjectDTO dto) {
        if (dto == null) {
            return null;
        }
        TelbetixObject object = new TelbetixObject();
        object.setDisableChangeListener(true);
        // Tipo and parametro are set only on this class, never on the object directly.
        TelbetixClass telbetixClass = new TelbetixClass();
        telbetixClass.setDisableChangeListener(true);
        telbetixClass.setTipo(dto.getTipo());
        telbetixClass.setParametro(dto.getParametro());
        object.setCodice(dto.getCodice());
        object.setTesto(dto.getTesto());
        object.setNome(dto.getNome());
        object.setFormat(dto.getFormat());
        object.setExec(dto.getExec());
        object.setFld(dto.getFld());
        object.setLeaf(dto.getLeaf());
        object.setI(dto.getI());
        object.setGrp(dto.getGrp());
        object.setStyle(dto.getStyle());
        // The object's listeners come back on before the class is attached, so only that last
        // setter runs with them active; the class's own are turned back on after it is attached.
        object.setDisableChangeListener(false);
        object.setTelbetixClass(telbetixClass);
        telbetixClass.setDisableChangeListener(false);
        return object;
    }
}
