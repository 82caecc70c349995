package it.zenviro.transformer.rfunction;

import java.io.Serializable;

/**
 * The redirect function of a reply: a FUN text that the gateway runs in place of the reply.
 */
public class RFunction implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fun;

	public String getFun() {
		return fun;
	}

	public void setFun(String fun) {
		this.fun = fun;
	}
}
