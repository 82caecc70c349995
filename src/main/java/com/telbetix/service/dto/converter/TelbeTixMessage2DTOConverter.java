/*
 * Maps a message and its DTO field by field in both directions, building a new instance each time.
 * Its object goes through TelbetixObject2DTOConverter, so a message without an object keeps a null
 * object.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.TelbeTixMessageDTO;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;

/**
 * Converts a message to its DTO and back: its object, texts, gravity and mode. Null converts to
 * null.
 */
public class TelbeTixMessage2DTOConverter {

    public TelbeTixMessageDTO convert(TelbeTixMessage message) {
        if (message == null) {
            return null;
        }
        TelbeTixMessageDTO dto = new TelbeTixMessageDTO();
        // A fresh converter per call is enough, as that converter has no fields.
        dto.setTelbetixObject(new TelbetixObject2DTOConverter().convert(message.getTelbetixObject()));
        dto.setMessage(message.getMessage());
        dto.setFullMessage(message.getFullMessage());
        dto.setGravity(message.getGravity());
        // Gravity and mode pass through unchanged, with no check.
        dto.setMode(message.getMode());
        return dto;
    }

    public TelbeTixMessage convertBack(TelbeTixMessageDTO dto) {
        if (dto == null) {
            return null;
        }
        TelbeTixMessage message = new TelbeTixMessage();
        message.setTelbetixObject(new TelbetixObject2DTOConverter().convertBack(dto.getTelbetixObject()));
        message.setMessage(dto.getMessage());
        message.setFullMessage(dto.getFullMessage());
        message.setGravity(dto.getGravity());
        message.setMode(dto.getMode());
        return message;
    }
}
