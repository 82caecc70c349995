/*
 * Converts feedback data, which holds only messages and actions, to and from its DTO by passing
 * each list through the message and action helpers inherited from the shared data-structure
 * converter base.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.fbk.FBKDTO;

import it.zenviro.transformer.fbk.FBKData;

public class FBK2DTOConverter extends Telbetix2DTODataStructureConverter<FBKData, FBKDTO> {

    @Override
    public FBKDTO convert(FBKData data) {
        FBKDTO dto = new FBKDTO();
        dto.setMessages(convertMessages(data.getMessages()));
        dto.setActions(convertAction(data.getActions()));
        return dto;
    }

    @Override
    public FBKData convertBack(FBKDTO dto) {
        FBKData data = new FBKData();
        data.setMessages(convertMessagesBack(dto.getMessages()));
        data.setActions(convertActionsBack(dto.getActions()));
        return data;
    }
}
