/*
 * Builds a Function annotation value in code; the no-argument form keeps value empty, which the
 * gateway's method matching accepts for any function.
 */
package com.telbetix.service;

import javax.enterprise.util.AnnotationLiteral;

public class FunctionAnnotationLiteral extends AnnotationLiteral<Function> implements Function {

	private static final long serialVersionUID = 1L;

	private String value = "";

	public FunctionAnnotationLiteral() {
	}

	public FunctionAnnotationLiteral(String value) {
		this.value = value;
	}

	@Override
	public String value() {
		return value;
	}

}
