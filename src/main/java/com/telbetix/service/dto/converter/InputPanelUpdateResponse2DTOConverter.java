/*
 * Converts the update part of an input-panel response, which is an ordered list of input fields
 * and an ordered list of command buttons, between the library model and its DTO. Fields go through
 * InputField2DTOConverter and commands through InputButton2DTOConverter, each list mapped element
 * by element with order kept. Both directions return null for null input.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.btn.InputButtonDTO;
import com.telbetix.service.dto.inp.InputFieldDTO;
import com.telbetix.service.dto.inputpanel.InputPanelUpdateResponseDTO;

import it.zenviro.transformer.smeupobj.input.InputButton;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.table.form.InputPanelUpdateResponse;

import java.util.List;
import java.util.stream.Collectors;

public class InputPanelUpdateResponse2DTOConverter extends Telbetix2DTOConverter {

    public InputPanelUpdateResponseDTO convert(InputPanelUpdateResponse inputPanelUpdateResponse) {
        if (inputPanelUpdateResponse == null) {
            return null;
        }

        InputPanelUpdateResponseDTO dto = new InputPanelUpdateResponseDTO();

        InputField2DTOConverter telbetixInputField2DTOConverter = new InputField2DTOConverter();
        // Fields
        if (inputPanelUpdateResponse.getFields() != null) {
            final List<InputField> fields = inputPanelUpdateResponse.getFields();
            List<InputFieldDTO> fieldsDTO = fields.stream()
                    .map(f -> telbetixInputField2DTOConverter.convert(f))
                    .collect(Collectors.toList());
            dto.setFields(fieldsDTO);
        }

        // The button converter is created even when there are no commands; it keeps no state.
        InputButton2DTOConverter telbetixInputButton2DTOConverter = new InputButton2DTOConverter();
        // Commands
        if (inputPanelUpdateResponse.getCommands() != null) {
            final List<InputButton> commands = inputPanelUpdateResponse.getCommands();
            // Each command is converted together with its whole child subtree, since
            // InputButton2DTOConverter recurses into children.
            List<InputButtonDTO> buttonsDTO = commands.stream()
                    .map(f -> telbetixInputButton2DTOConverter.convert(f))
                    .collect(Collectors.toList());
            dto.setCommands(buttonsDTO);
        }

        return dto;
    }

    public InputPanelUpdateResponse convertBack(InputPanelUpdateResponseDTO dto) {
        if (dto == null) {
            return null;
        }

        InputPanelUpdateResponse inputPanelUpdateResponse = new InputPanelUpdateResponse();

        if (dto.getFields() != null) {
            // Here the converters are created inside the null checks, so nothing is instantiated
            // for a part that is absent.
            InputField2DTOConverter telbetixInputField2DTOConverter = new InputField2DTOConverter();
            final List<InputFieldDTO> fieldsDTO = dto.getFields();
            List<InputField> fields = fieldsDTO.stream()
                    .map(f -> telbetixInputField2DTOConverter.convertBack(f))
                    .collect(Collectors.toList());
            inputPanelUpdateResponse.setFields(fields);
        }
        if (dto.getCommands() != null) {
            InputButton2DTOConverter telbetixInputButton2DTOConverter = new InputButton2DTOConverter();
            final List<InputButtonDTO> commandsDTO = dto.getCommands();
            // Buttons are rebuilt as full trees, children included, in the order the DTO lists
            // them.
            List<InputButton> buttons = commandsDTO.stream()
                    .map(f -> telbetixInputButton2DTOConverter.convertBack(f))
                    .collect(Collectors.toList());
            inputPanelUpdateResponse.setCommands(buttons);
        }

        return inputPanelUpdateResponse;
    }

}
