/*
 * Maps an input button and its whole subtree of child buttons between the library model and the
 * DTO. Each direction builds a new node, converts the embedded object through
 * TelbetixObject2DTOConverter and copies the flat display attributes. It then recurses over the
 * children, so the output tree mirrors the input tree in shape and order.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.btn.InputButtonDTO;

import it.zenviro.transformer.smeupobj.input.InputButton;

public class InputButton2DTOConverter {

    public InputButtonDTO convert(InputButton inputButton) {
        InputButtonDTO inputButtonDTO = new InputButtonDTO();

        // SO OBJECT
        TelbetixObject2DTOConverter telbetixObject2DTOConverter = new TelbetixObject2DTOConverter();
        inputButtonDTO.setTelbetixObject(telbetixObject2DTOConverter.convert(inputButton.getTelbetixObject()));

        inputButtonDTO.setExtParameters(inputButton.getExtParameters());
        inputButtonDTO.setIcon(inputButton.getIcon());
        inputButtonDTO.setImage(inputButton.getImage());
        inputButtonDTO.setRenderLink(inputButton.isRenderLink());
        inputButtonDTO.setDropDownButton(inputButton.isDropDownButton());
        inputButtonDTO.setTooltip(inputButton.getTooltip());
        inputButtonDTO.setPosition(inputButton.getPosition());
        inputButtonDTO.setCssClass(inputButton.getCssClass());
        inputButtonDTO.setAction(inputButton.isAction());
        inputButtonDTO.setStyle(inputButton.getStyle());

        inputButtonDTO.setHidden(inputButton.isHidden());

        // Recursion is depth-first. A button with two children, where the first child has one
        // child of its own, is converted in the order root, child 1, grandchild, child 2. The tree
        // must be acyclic, or the recursion never ends.
        for (InputButton child : inputButton.getChildren()) {
            // Children are appended to the list the new DTO already holds, so InputButtonDTO must
            // start with a non-null, modifiable children list.
            inputButtonDTO.getChildren().add(convert(child));
        }

        return inputButtonDTO;
    }

    public InputButton convertBack(InputButtonDTO dto) {
        InputButton inputButton = new InputButton();

        // SO OBJECT
        TelbetixObject2DTOConverter telbetixObject2DTOConverter = new TelbetixObject2DTOConverter();
        inputButton.setTelbetixObject(telbetixObject2DTOConverter.convertBack(dto.getTelbetixObject()));

        inputButton.setExtParameters(dto.getExtParameters());
        inputButton.setIcon(dto.getIcon());
        inputButton.setImage(dto.getImage());
        inputButton.setRenderLink(dto.isRenderLink());
        inputButton.setDropDownButton(dto.getDropDownButton());
        inputButton.setTooltip(dto.getTooltip());
        inputButton.setPosition(dto.getPosition());
        inputButton.setCssClass(dto.getCssClass());
        inputButton.setAction(dto.isAction());
        inputButton.setStyle(dto.getStyle());

        inputButton.setHidden(dto.getHidden());

        for (InputButtonDTO child : dto.getChildren()) {
            inputButton.getChildren().add(convertBack(child));
        }

        return inputButton;
    }

}
