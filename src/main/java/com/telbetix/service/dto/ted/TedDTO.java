/*
 * A text-document DTO whose type tag is fixed and whose messages come from the base DTO. The other
 * fields are plain properties. JsonbPropertyOrder writes type and messages first in the JSON
 * output.
 */
package com.telbetix.service.dto.ted;

import com.telbetix.service.dto.TelbeTixMessageDTO;
import com.telbetix.service.dto.TelbetixDataStructureDTO;

import java.util.List;

import javax.json.bind.annotation.JsonbPropertyOrder;

/**
 * A text document: its content, description and library, and whether it may be updated and has
 * been read.
 */
@JsonbPropertyOrder({ "type", "messages" })
public class TedDTO extends TelbetixDataStructureDTO {

	private static final long serialVersionUID = 1L;

	private String content;
	private String description;
	private String library;
	// Both flags are false until set.
	private boolean update;
	private boolean read;

	@Override
	public String getType() {
		// Every instance reports the same type, and no setter can change it.
		return "TelbetixTED";
	}

	// Only delegates to the superclass.
	@Override
	public List<TelbeTixMessageDTO> getMessages() {
		return super.getMessages();
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLibrary() {
		return library;
	}

	public void setLibrary(String library) {
		this.library = library;
	}

	public boolean isUpdate() {
		return update;
	}

	public void setUpdate(boolean update) {
		this.update = update;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}
}
