/*
 * Converts a named group of input fields, with its title, fields-per-column count and position,
 * between the library model and its DTO. Each member field is passed to InputField2DTOConverter in
 * list order.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.inp.InputFieldDTO;
import com.telbetix.service.dto.inp.InputFieldGroupDTO;

import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.smeupobj.input.InputFieldGroup;

import java.util.ArrayList;
import java.util.List;

public class InputFieldGroup2DTOConverter{

    public InputFieldGroupDTO convert(InputFieldGroup input){
        InputFieldGroupDTO output = new InputFieldGroupDTO();
        
        
        output.setName(input.getName());
        output.setTitle(input.getTitle());
        
        output.setFieldsPerCol(input.getFieldsPerCol());
        output.setPosition(input.getPosition());
        
        // A null field list leaves the output's fields unset, while an empty list yields a new
        // empty list.
        if(input.getFields()!=null)
        {
            List<InputFieldDTO> fields = new ArrayList<>();
            input.getFields().forEach((f) -> {
                // A new InputField2DTOConverter is created for each field. That class has no
                // fields, so sharing one instance across the group would give the same result.
                InputField2DTOConverter c = new InputField2DTOConverter();
                fields.add(c.convert(f));
            });
            output.setFields(fields);
        }
        
        return output;
    }
    
    public InputFieldGroup convertBack(InputFieldGroupDTO input){
        InputFieldGroup output = new InputFieldGroup();
        
        
        output.setName(input.getName());
        output.setTitle(input.getTitle());
        
        output.setFieldsPerCol(input.getFieldsPerCol());
        output.setPosition(input.getPosition());
        
        if(input.getFields()!=null)
        {
            List<InputField> fields = new ArrayList<>();
            // Each DTO field comes back as an InputFieldPlaceHolder, stored in a list typed as
            // InputField.
            input.getFields().forEach((f) -> {
                InputField2DTOConverter c = new InputField2DTOConverter();
                fields.add(c.convertBack(f));
            });
            output.setFields(fields);
        }
        
        return output;
    }
}
