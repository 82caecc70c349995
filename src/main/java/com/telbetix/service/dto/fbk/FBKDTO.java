/*
 * Marks a data structure as FBK data by fixing its type name, and has JSON-B write the type before
 * the messages. The messages come unchanged from the parent class.
 */
package com.telbetix.service.dto.fbk;

import com.telbetix.service.dto.TelbeTixMessageDTO;
import com.telbetix.service.dto.TelbetixDataStructureDTO;

import java.util.List;

import javax.json.bind.annotation.JsonbPropertyOrder;

@JsonbPropertyOrder(value = { "type", "messages" })
public class FBKDTO extends TelbetixDataStructureDTO {

	private static final long serialVersionUID = 1L;

	@Override
	public String getType() {
		return "FBKData";
	}

	// Returns the parent's list as it is, so the list the parent holds is the one that gets
	// serialized and printed.
	@Override
	public List<TelbeTixMessageDTO> getMessages() {
		return super.getMessages();
	}

	@Override
	public String toString() {
		return "FBKDTO [messages=" + getMessages() + "]";
	}

}
