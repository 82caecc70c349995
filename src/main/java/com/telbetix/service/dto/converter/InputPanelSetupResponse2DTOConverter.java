/*
 * Converts the setup part of an input-panel response. It carries six boolean flags (always-update,
 * auto-insert, check, insert, update, delete), a map of named rules, and two maps of input fields
 * keyed by name: one for ordinary fields and one for combo fields. Fields in both maps go through
 * InputField2DTOConverter, and rules are rebuilt as RuleDTO or Rule from their name, function and
 * params. Both directions return null for null input.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.inp.InputFieldDTO;
import com.telbetix.service.dto.inputpanel.InputPanelSetupResponseDTO;
import com.telbetix.service.dto.inputpanel.RuleDTO;

import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.smeupobj.input.Rule;
import it.zenviro.transformer.table.form.InputPanelSetupResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class InputPanelSetupResponse2DTOConverter extends Telbetix2DTOConverter {

    public InputPanelSetupResponseDTO convert(InputPanelSetupResponse inputPanelSetupResponse) {
        if (inputPanelSetupResponse == null) {
            return null;
        }

        InputPanelSetupResponseDTO dto = new InputPanelSetupResponseDTO();

        dto.setAlwaysUpdate(inputPanelSetupResponse.isAlwaysUpdate());
        dto.setAutoInsert(inputPanelSetupResponse.isAutoInsert());
        dto.setCheck(inputPanelSetupResponse.isCheck());
        dto.setInsert(inputPanelSetupResponse.isInsert());
        dto.setUpdate(inputPanelSetupResponse.isUpdate());
        dto.setDelete(inputPanelSetupResponse.isDelete());

        // Rules
        if (!inputPanelSetupResponse.getRules().isEmpty()) {
            // A LinkedHashMap keeps the rules in the source map's iteration order, so rules R1
            // then R2 come out as R1 then R2.
            dto.setRules(new LinkedHashMap<>());
            // The rule function is passed to RuleDTO as the value returned by its name().
            inputPanelSetupResponse.getRules().entrySet().stream()
                    .forEach((e)
                            -> dto.getRules().put(e.getKey(), new RuleDTO(e.getValue().getName(), e.getValue().getFunction().name(), e.getValue().getParams()))
                    );
        }

        InputField2DTOConverter telbetixInputField2DTOConverter = new InputField2DTOConverter();
        // Fields
        if (inputPanelSetupResponse.getFields() != null) {
            // The field maps are HashMaps, so the source's key order is not kept; each key maps to
            // its own converted field.
            Map<String, InputFieldDTO> fieldsDTO = new HashMap<>();
            inputPanelSetupResponse.getFields().entrySet().forEach(entry -> fieldsDTO.put(entry.getKey(), telbetixInputField2DTOConverter.convert(entry.getValue())));
            dto.setFields(fieldsDTO);
        }

        // ComboFields
        if (inputPanelSetupResponse.getComboFields() != null) {
            Map<String, InputFieldDTO> comboFieldsDTO = new HashMap<>();
            inputPanelSetupResponse.getComboFields().entrySet().forEach(entry -> comboFieldsDTO.put(entry.getKey(), telbetixInputField2DTOConverter.convert(entry.getValue())));
            dto.setComboFields(comboFieldsDTO);
        }

        return dto;
    }

    public InputPanelSetupResponse convertBack(InputPanelSetupResponseDTO dto) {
        if (dto == null) {
            return null;
        }

        InputPanelSetupResponse inputPanelSetupResponse = new InputPanelSetupResponse();

        inputPanelSetupResponse.setAlwaysUpdate(dto.isAlwaysUpdate());
        inputPanelSetupResponse.setAutoInsert(dto.isAutoInsert());
        inputPanelSetupResponse.setCheck(dto.isCheck());
        inputPanelSetupResponse.setInsert(dto.isInsert());
        inputPanelSetupResponse.setUpdate(dto.isUpdate());
        inputPanelSetupResponse.setDelete(dto.isDelete());

        // Rules are put into the map the new response already holds, so InputPanelSetupResponse
        // must start with a non-null rules map.
        if (dto.getRules() != null && !dto.getRules().isEmpty()) {
            dto.getRules().entrySet().forEach((e) -> inputPanelSetupResponse.getRules().put(e.getKey(), new Rule(e.getValue().getName(), e.getValue().getFunction(), e.getValue().getParams())));
        }

        InputField2DTOConverter telbetixInputField2DTOConverter = new InputField2DTOConverter();
        // This map is built before the null check but attached only when the DTO has fields;
        // otherwise the response keeps whatever fields it already holds.
        Map<String, InputField> fields = new HashMap<>();
        if (dto.getFields() != null) {
            dto.getFields().entrySet().forEach(entry -> fields.put(entry.getKey(), telbetixInputField2DTOConverter.convertBack(entry.getValue())));
            inputPanelSetupResponse.setFields(fields);
        }
        if (dto.getComboFields() != null) {
            Map<String, InputField> comboFields = new HashMap<>();
            dto.getComboFields().entrySet().forEach(entry -> comboFields.put(entry.getKey(), telbetixInputField2DTOConverter.convertBack(entry.getValue())));
            inputPanelSetupResponse.setComboFields(comboFields);
        }

        return inputPanelSetupResponse;
    }

}
