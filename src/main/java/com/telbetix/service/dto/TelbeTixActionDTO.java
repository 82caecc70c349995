package com.telbetix.service.dto;

import java.io.Serializable;

/**
 * An action of a reply: the FUN it runs and when.
 */
public class TelbeTixActionDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String exec;
	private String type;

	public String getExec() {
		return exec;
	}

	public void setExec(String exec) {
		this.exec = exec;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "TelbeTixActionDTO [exec=" + exec + ", type=" + type + "]";
	}
}
