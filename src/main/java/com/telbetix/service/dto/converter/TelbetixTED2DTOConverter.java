package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.ted.TedDTO;

import it.zenviro.transformer.ted.TelbetixTED;
import it.zenviro.transformer.ted.TelbetixTEDImpl;

/**
 * Converts a text document to its DTO and back: content, description, library, update and read
 * flags, and the parts of every data structure.
 */
public class TelbetixTED2DTOConverter extends Telbetix2DTODataStructureConverter<TelbetixTED, TedDTO> {

    @Override
    public TedDTO convert(TelbetixTED ted) {
        TedDTO dto = new TedDTO();
        convertCommon(ted, dto);
        dto.setContent(ted.getContent());
        dto.setDescription(ted.getDescription());
        dto.setLibrary(ted.getLibrary());
        dto.setUpdate(ted.isUpdate());
        dto.setRead(ted.isRead());
        return dto;
    }

    @Override
    public TelbetixTED convertBack(TedDTO dto) {
        TelbetixTED ted = new TelbetixTEDImpl();
        convertCommonBack(dto, ted);
        ted.setMessages(convertMessagesBack(dto.getMessages()));
        ted.setContent(dto.getContent());
        ted.setDescription(dto.getDescription());
        ted.setLibrary(dto.getLibrary());
        ted.setUpdate(dto.isUpdate());
        ted.setRead(dto.isRead());
        return ted;
    }
}
