/*
 * Builds a Service qualifier value in code so the gateway can ask CDI for the bean registered
 * under a given service name.
 */
package com.telbetix.service;

import javax.enterprise.util.AnnotationLiteral;

public class ServiceAnnotationLiteral extends AnnotationLiteral<Service> implements Service {

	private static final long serialVersionUID = 1L;

	private String value = "";

	public ServiceAnnotationLiteral() {
	}

	public ServiceAnnotationLiteral(String value) {
		this.value = value;
	}

	@Override
	public String value() {
		return value;
	}

}
