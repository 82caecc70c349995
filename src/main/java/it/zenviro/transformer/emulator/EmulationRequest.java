/*
 * Carries what one emulation call returned: the stack and buffer text, the function found in the
 * buffer, the first message and the debug text. XMLToEmulationRequest and FUNToEmulationRequest
 * fill it.
 */
package it.zenviro.transformer.emulator;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;

public class EmulationRequest {

	private String stack;

	private String buffer;

	/**
	 * Stays null unless the buffer is longer than 70 characters and a function is found in it.
	 */
	private String fun;

	private String debugInfo;

	private TelbeTixMessage msg;
	
	private String notifyFromA;
	
	
	public String getFun() {
		return fun;
	}

	public void setFun(String fun) {
		this.fun = fun;
	}

	public TelbeTixMessage getMsg() {
		return msg;
	}

	public void setMsg(TelbeTixMessage msg) {
		this.msg = msg;
	}

	public String getBuffer() {
		return buffer;
	}

	public String getNotifyFromA() {
		return this.notifyFromA;
	}

	public String getStack() {
		return stack;
	}

	public void setBuffer(String buffer) {
		this.buffer = buffer;
	}

	public void setNotifyFromA(String notif) {
		this.notifyFromA=notif;
	}

	public void setStack(String stack) {
		this.stack = stack;
	}

	public String getDebugInfo() {
		return debugInfo;
	}

	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}



}
