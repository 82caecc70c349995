package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.TelbeTixActionDTO;
import com.telbetix.service.dto.TelbeTixMessageDTO;
import com.telbetix.service.dto.TelbetixDataStructureDTO;
import com.telbetix.service.dto.VariablesDTO;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.TelbetixDataStructure;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Converts a data structure to its DTO and back, with the conversions of the parts that every data
 * structure has. A null list converts to null.
 *
 * @param <M> the model type
 * @param <D> the DTO type
 */
public abstract class Telbetix2DTODataStructureConverter<M, D extends TelbetixDataStructureDTO> extends Telbetix2DTOConverter {

    public abstract D convert(M model);

    public abstract M convertBack(D dto);

    protected List<TelbeTixMessageDTO> convertMessages(List<TelbeTixMessage> messages) {
        TelbeTixMessage2DTOConverter converter = new TelbeTixMessage2DTOConverter();
        return messages == null ? null : messages.stream().map(converter::convert).collect(Collectors.toList());
    }

    protected List<TelbeTixMessage> convertMessagesBack(List<TelbeTixMessageDTO> messages) {
        TelbeTixMessage2DTOConverter converter = new TelbeTixMessage2DTOConverter();
        return messages == null ? null : messages.stream().map(converter::convertBack).collect(Collectors.toList());
    }

    protected List<TelbeTixActionDTO> convertAction(List<Action> actions) {
        return actions == null ? null : actions.stream().map(a -> {
            TelbeTixActionDTO dto = new TelbeTixActionDTO();
            dto.setExec(a.getExec());
            dto.setType(a.getType());
            return dto;
        }).collect(Collectors.toList());
    }

    protected List<Action> convertActionsBack(List<TelbeTixActionDTO> actions) {
        return actions == null ? null : actions.stream().map(dto -> {
            Action action = new Action();
            action.setExec(dto.getExec());
            action.setType(dto.getType());
            return action;
        }).collect(Collectors.toList());
    }

    /**
     * Copies messages, actions, setup and the variables, when there are any, to the DTO.
     */
    protected void convertCommon(TelbetixDataStructure model, D dto) {
        dto.setMessages(convertMessages(model.getMessages()));
        dto.setActions(convertAction(model.getActions()));
        dto.setSetup(new Setup2DTOConverter().convert(model.getSetup()));
        TelbetixVariables variables = model.getVariables();
        if (variables != null && !variables.isEmpty()) {
            dto.setVariables(new VariablesDTO(variables));
        }
    }

    /**
     * Copies actions, setup and variables back to the model; messages are set by the caller, whose
     * types declare their own setter.
     */
    protected void convertCommonBack(D dto, TelbetixDataStructure model) {
        model.setActions(convertActionsBack(dto.getActions()));
        model.setSetup(new Setup2DTOConverter().convertBack(dto.getSetup()));
        VariablesDTO variables = dto.getVariables();
        if (variables != null) {
            TelbetixVariables back = new TelbetixVariables();
            back.setSchExpressions(variables.getSchExpressions());
            back.setSscExpressions(variables.getSscExpressions());
            back.getComExpressions().addAll(variables.getComExpressions());
            back.getLooExpressions().addAll(variables.getLooExpressions());
            model.setVariables(back);
        }
    }

}
