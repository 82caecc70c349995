package com.telbetix.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Marks a service bean with the name of the service it runs; the gateway selects the bean by it.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
public @interface Service {

	/**
	 * The name of the service (i.e. JA_00_05); empty for the default service
	 * 
	 * @return the name of the service
	 */
	String value() default "";

}
