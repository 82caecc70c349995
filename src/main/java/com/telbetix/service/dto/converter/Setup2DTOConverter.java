/*
 * Copies a setup's five scalars to the DTO and flattens its entries into ordered attribute maps,
 * keyed by the string form of each entry's key. convertBack builds a new setup and hands every map
 * back to setAttributes. A named entry's name travels as the attribute Name, and a null key
 * travels as the text null.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.SetupDTO;

import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.SetupEntry;
import it.zenviro.setup.SetupKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts a setup to its DTO and back: its scalars and its entries by component. Null converts
 * to null.
 */
public class Setup2DTOConverter {

    private static final String NAME = "Name";

    public SetupDTO convert(Setup setup) {
        if (setup == null) {
            return null;
        }
        SetupDTO dto = new SetupDTO();
        dto.setContext(setup.getContext());
        dto.setTitle(setup.getTitle());
        dto.setType(setup.getType());
        dto.setControl(setup.getControl());
        dto.setUsersSetupDisabled(setup.getIsUsersSetupDisabled());
        // LinkedHashMap keeps keys in the order the setup yields them.
        Map<String, List<Map<String, String>>> entries = new LinkedHashMap<>();
        setup.getAllSetupEntries().forEach((key, list) -> {
            List<Map<String, String>> attributes = new ArrayList<>();
            for (SetupEntry entry : list) {
                // This is a copy, so adding Name does not change the entry; a name replaces any
                // attribute already called Name.
                Map<String, String> map = new LinkedHashMap<>(entry.getAttributes());
                if (entry.getName() != null) {
                    map.put(NAME, entry.getName());
                }
                attributes.add(map);
            }
            // String.valueOf turns a null key into the text null, which convertBack maps back to a
            // null key.
            entries.put(String.valueOf(key), attributes);
        });
        dto.setEntries(entries);
        return dto;
    }

    public Setup convertBack(SetupDTO dto) {
        if (dto == null) {
            return null;
        }
        Setup setup = new Setup();
        setup.setContext(dto.getContext());
        setup.setTitle(dto.getTitle());
        setup.setType(dto.getType());
        setup.setControl(dto.getControl());
        setup.setIsUsersSetupDisabled(dto.getUsersSetupDisabled());
        // Without entries the setup gets only its scalars.
        if (dto.getEntries() != null) {
            // Attributes go back with Name still inside, since nothing removes it here; every
            // other key text goes through SetupKey.valueOf.
            dto.getEntries().forEach((key, list) -> list.forEach(attributes -> setup.setAttributes(
                    "null".equals(key) ? null : SetupKey.valueOf(key), attributes)));
        }
        return setup;
    }
}
