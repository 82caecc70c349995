/*
 * Builds the full input-panel response DTO from the library response and back. The setup and
 * update sub-responses, the input fields, the table and the setup each go to their own converter.
 * Messages and actions use helpers inherited from the data-structure converter base. Both
 * directions return null for a null argument and otherwise return a new object. Variables cross
 * over only when present and non-empty, and the back direction restores only their sch and ssc
 * expressions.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.VariablesDTO;
import com.telbetix.service.dto.inp.InputFieldDTO;
import com.telbetix.service.dto.inputpanel.InputPanelResponseDTO;
import com.telbetix.service.dto.table.TelbetixTableDTO;

import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.form.InputPanelResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class InputPanelResponse2DTOConverter extends Telbetix2DTODataStructureConverter<InputPanelResponse, InputPanelResponseDTO> {

    @Override
    public InputPanelResponseDTO convert(InputPanelResponse inputPanelResponse) {

        if (inputPanelResponse == null) {
            return null;
        }

        InputPanelResponseDTO dto = new InputPanelResponseDTO();

        // SetupResponse
        InputPanelSetupResponse2DTOConverter inputPanelSetupResponse2DTOConverter = new InputPanelSetupResponse2DTOConverter();
        // The setup and update converters return null for null input, so a response without either
        // sub-response yields a DTO with that part null.
        dto.setSetupResponse(inputPanelSetupResponse2DTOConverter.convert(inputPanelResponse.getSetupResponse()));

        // UpdateResponse
        InputPanelUpdateResponse2DTOConverter inputPanelUpdateResponse2DTOConverter = new InputPanelUpdateResponse2DTOConverter();
        dto.setUpdateResponse(inputPanelUpdateResponse2DTOConverter.convert(inputPanelResponse.getUpdateResponse()));

        // InputFields
        List<InputFieldDTO> inputFieldsDTO = new ArrayList<>();
        InputField2DTOConverter telbetixInputField2DTOConverter = new InputField2DTOConverter();
        final List<InputField> fields = inputPanelResponse.getFields();
        // A null field list is treated as empty, so the DTO always gets a list. No fields gives an
        // empty list, and fields F1 and F2 give their DTOs in that order.
        Optional.ofNullable(fields)
                .orElse(Collections.emptyList())
                .stream()
                .map((field) -> telbetixInputField2DTOConverter.convert(field))
                .forEachOrdered((fieldDTO) -> {
                    inputFieldsDTO.add(fieldDTO);
                });
        dto.setInputFields(inputFieldsDTO);

        TelbetixTable table = inputPanelResponse.getTable();
        // The table is converted only when present; otherwise the DTO's table is left unset.
        if (table != null) {
            TelbetixTable2DTOConverter tableConverter = new TelbetixTable2DTOConverter();
            dto.setTable(tableConverter.convert(table));
        }

        dto.setUpdate(inputPanelResponse.getUpdate());

        dto.setMessages(convertMessages(inputPanelResponse.getMessages()));
        dto.setActions(convertAction(inputPanelResponse.getActions()));

        dto.setDebugInfoType(inputPanelResponse.getDebugInfoType());

        Setup2DTOConverter setupConverter = new Setup2DTOConverter();
        // Setup is converted without a null check, so Setup2DTOConverter decides what a missing
        // setup becomes.
        dto.setSetup(setupConverter.convert(inputPanelResponse.getSetup()));

        // Variables are skipped when null or empty, so an empty variable set leaves the DTO's
        // variables unset.
        if (inputPanelResponse.getVariables() != null && !inputPanelResponse.getVariables().isEmpty()) {
            VariablesDTO varDto = new VariablesDTO(inputPanelResponse.getVariables());
            dto.setVariables(varDto);
        }

        return dto;
    }

    @Override
    public InputPanelResponse convertBack(InputPanelResponseDTO dto) {
        if (dto == null) {
            return null;
        }

        InputPanelResponse inputPanelResponse = new InputPanelResponse();

        // SetupResponseDTO
        InputPanelSetupResponse2DTOConverter inputPanelSetupResponse2DTOConverter = new InputPanelSetupResponse2DTOConverter();
        inputPanelResponse.setSetupResponse(inputPanelSetupResponse2DTOConverter.convertBack(dto.getSetupResponse()));

        // UpdateResponseDTO
        InputPanelUpdateResponse2DTOConverter inputPanelUpdateResponse2DTOConverter = new InputPanelUpdateResponse2DTOConverter();
        inputPanelResponse.setUpdateResponse(inputPanelUpdateResponse2DTOConverter.convertBack(dto.getUpdateResponse()));

        // InputFieldsDTO
        List<InputField> inputFields = new ArrayList<>();
        InputField2DTOConverter telbetixInputField2DTOConverter = new InputField2DTOConverter();
        final List<InputFieldDTO> fieldsDTO = dto.getInputFields();
        // The input-field list is streamed without a null check, so the DTO must supply a non-null
        // list. An empty one yields an empty field list.
        fieldsDTO.stream()
                .map(fieldDTO -> telbetixInputField2DTOConverter.convertBack(fieldDTO))
                .forEachOrdered(field -> {
                    inputFields.add(field);
                });
        inputPanelResponse.setFields(inputFields);

        TelbetixTableDTO table = dto.getTable();
        if (table != null) {
            TelbetixTable2DTOConverter tableConverter = new TelbetixTable2DTOConverter();
            inputPanelResponse.setTable(tableConverter.convertBack(table));
        }

        inputPanelResponse.setUpdate(dto.getUpdate());
        inputPanelResponse.setMessages(convertMessagesBack(dto.getMessages()));
        inputPanelResponse.setActions(convertActionsBack(dto.getActions()));

        inputPanelResponse.setDebugInfoType(dto.getDebugInfoType());

        Setup2DTOConverter setupConverter = new Setup2DTOConverter();
        inputPanelResponse.setSetup(setupConverter.convertBack(dto.getSetup()));

        if (dto.getVariables() != null && !dto.getVariables().isEmpty()) {
            // The variables object is created on demand when the new response has none, so the two
            // expression sets always have a target.
            if (inputPanelResponse.getVariables() == null) {
                inputPanelResponse.setVariables(new TelbetixVariables());
            }
            // Only the sch and ssc expressions are copied back. A DTO holding both sets gives a
            // TelbetixVariables carrying exactly those two sets, whatever else VariablesDTO holds.
            inputPanelResponse.getVariables().setSchExpressions(dto.getVariables().getSchExpressions());
            inputPanelResponse.getVariables().setSscExpressions(dto.getVariables().getSscExpressions());
        }

        return inputPanelResponse;
    }

}
