package com.telbetix.service.dto;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;

import java.io.Serializable;

/**
 * Serializable carrier for one message. Every field is null until set, and gravity and mode use
 * the connector's own enums.
 */
public class TelbeTixMessageDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private TelbetixObjectDTO telbetixObject;

	private String message;

	/**
	 * Full message value
	 */
	private String fullMessage;

	private TelbeTixMessage.Gravity gravity;

	private TelbeTixMessage.Mode mode;

	/**
	 * @return the telbetixObject
	 */
	public TelbetixObjectDTO getTelbetixObject() {
		return telbetixObject;
	}

	/**
	 * @param telbetixObject the telbetixObject to set
	 */
	public void setTelbetixObject(TelbetixObjectDTO telbetixObject) {
		this.telbetixObject = telbetixObject;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the fullMessage
	 */
	public String getFullMessage() {
		return fullMessage;
	}

	/**
	 * @param fullMessage the fullMessage to set
	 */
	public void setFullMessage(String fullMessage) {
		this.fullMessage = fullMessage;
	}

	/**
	 * @return the gravity
	 */
	public TelbeTixMessage.Gravity getGravity() {
		return gravity;
	}

	/**
	 * @param gravity the gravity to set
	 */
	public void setGravity(TelbeTixMessage.Gravity gravity) {
		this.gravity = gravity;
	}

	/**
	 * @return the mode
	 */
	public TelbeTixMessage.Mode getMode() {
		return mode;
	}

	/**
	 * @param mode the mode to set
	 */
	public void setMode(TelbeTixMessage.Mode mode) {
		this.mode = mode;
	}

	/**
	 * Reads through the getters, so subclass overrides show up here. Null fields print as "null",
	 * and telbetixObject prints through its own toString.
	 */
	@Override
	public String toString() {
		return "TelbeTixMessageDTO [message=" + getMessage() + ", fullMessage=" + getFullMessage() + ", telbetixObject="
				+ getTelbetixObject() + ", gravity=" + getGravity() + ", mode=" + getMode() + "]";
	}

}
