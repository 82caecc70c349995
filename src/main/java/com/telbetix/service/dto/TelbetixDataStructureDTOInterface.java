/*
 * Contract for serializable DTOs whose getType value JSON-B writes under the property name "type".
 */
package com.telbetix.service.dto;

import java.io.Serializable;

import javax.json.bind.annotation.JsonbProperty;

public interface TelbetixDataStructureDTOInterface extends Serializable {

	@JsonbProperty(value = "type")
	public String getType();
	
}
