/*
 * Translates a single input field between the library model and its DTO. It copies identity,
 * value, auto-enter, I/O and combo settings, function keys, tips, grid position, style and the
 * attached message. Nested values go to their own converters: the embedded object and each combo
 * value go through TelbetixObject2DTOConverter, and the message goes through
 * TelbeTixMessage2DTOConverter. The back direction builds an InputFieldPlaceHolder and returns it
 * as an InputField.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.TelbetixObjectDTO;
import com.telbetix.service.dto.inp.InputFieldDTO;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.smeupobj.input.InputFieldPlaceHolder;

import java.util.ArrayList;
import java.util.List;

public class InputField2DTOConverter {

    public InputFieldDTO convert(InputField inputField) {
        InputFieldDTO inputFieldDTO = new InputFieldDTO();

        // SO OBJECT
        TelbetixObject2DTOConverter telbetixObject2DTOConverter = new TelbetixObject2DTOConverter();
        // The embedded object is converted without a null check, so its converter decides what a
        // missing object becomes.
        inputFieldDTO.setTelbetixObject(telbetixObject2DTOConverter.convert(inputField.getTelbetixObject()));

        inputFieldDTO.setName(inputField.getName());
        inputFieldDTO.setValue(inputField.getValue());
        inputFieldDTO.setAutoEnter(inputField.getAutoEnter());
        inputFieldDTO.setAutoEnterOperation(inputField.getAutoEnterOperation());
        inputFieldDTO.setIo(inputField.getIO());
        inputFieldDTO.setComboFun(inputField.getComboFun());
        inputFieldDTO.setCtl(inputField.getCtl());
        inputFieldDTO.setObb(inputField.getObb());

        // Combo values are converted only when present. A null list skips the setter and leaves
        // whatever the DTO already holds, while an empty list becomes a new empty list.
        if (inputField.getComboValues() != null) {
            List<TelbetixObjectDTO> comboValuesDTO = new ArrayList<>();
            // One object converter instance serves every combo value, and order is kept: values A,
            // B, C become DTOs A, B, C.
            inputField.getComboValues().forEach((so) -> {
                comboValuesDTO.add(telbetixObject2DTOConverter.convert(so));
            });
            inputFieldDTO.setComboValues(comboValuesDTO);
        }

        inputFieldDTO.setGraphComp(inputField.getGraphComp());

        inputFieldDTO.setExtension(inputField.getExtension());
        inputFieldDTO.setPfk(inputField.getPfk());
        inputFieldDTO.setTfk(inputField.getTfk());
        inputFieldDTO.setSfk(inputField.getSfk());
        inputFieldDTO.setTip(inputField.getTip());
        inputFieldDTO.setTooltip(inputField.getTooltip());

        // Field position
        inputFieldDTO.setRow(inputField.getRow());
        inputFieldDTO.setCol(inputField.getCol());
        inputFieldDTO.setFieldStyle(inputField.getFieldStyle());
        inputFieldDTO.setFieldClass(inputField.getFieldClass());
        // The message is converted without a null check, so the result for a null message is
        // whatever TelbeTixMessage2DTOConverter returns.
        TelbeTixMessage2DTOConverter telbetixMessage2DTOConverter = new TelbeTixMessage2DTOConverter();
        inputFieldDTO.setMessage(telbetixMessage2DTOConverter.convert(inputField.getMessage()));

        return inputFieldDTO;
    }

    public InputField convertBack(InputFieldDTO dto) {
        // InputFieldPlaceHolder is the concrete type built here, and callers receive it through
        // the InputField return type.
        InputFieldPlaceHolder inputField = new InputFieldPlaceHolder();

        // SO OBJECT
        TelbetixObject2DTOConverter telbetixObject2DTOConverter = new TelbetixObject2DTOConverter();
        inputField.setTelbetixObject(telbetixObject2DTOConverter.convertBack(dto.getTelbetixObject()));

        inputField.setName(dto.getName());
        inputField.setValue(dto.getValue());
        inputField.setAutoEnter(dto.isAutoEnter());
        inputField.setAutoEnterOperation(dto.getAutoEnterOperation());
        inputField.setIO(dto.getIo());
        inputField.setComboFun(dto.getComboFun());
        inputField.setCtl(dto.getCtl());
        inputField.setObb(dto.getObb());

        // As in convert, the combo list is rebuilt only when the DTO carries one, and element
        // order is preserved.
        if (dto.getComboValues() != null) {
            List<TelbetixObject> comboValues = new ArrayList<>();
            dto.getComboValues().forEach((soDTO) -> {
                comboValues.add(telbetixObject2DTOConverter.convertBack(soDTO));
            });
            inputField.setComboValues(comboValues);
        }

        inputField.setGraphComp(dto.getGraphComp());

        inputField.setExtension(dto.getExtension());
        inputField.setPfk(dto.getPfk());
        inputField.setTfk(dto.getTfk());
        inputField.setSfk(dto.getSfk());

        // Field position
        inputField.setRow(dto.getRow());
        inputField.setCol(dto.getCol());
        inputField.setFieldStyle(dto.getFieldStyle());
        inputField.setFieldClass(dto.getFieldClass());
        inputField.setTip(dto.getTip());
        inputField.setTooltip(dto.getTooltip());
        TelbeTixMessage2DTOConverter telbetixMessage2DTOConverter = new TelbeTixMessage2DTOConverter();
        inputField.setMessage(telbetixMessage2DTOConverter.convertBack(dto.getMessage()));

        return inputField;
    }

}
