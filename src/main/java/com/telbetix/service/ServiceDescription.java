package com.telbetix.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * This annotation is used to describe the class
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.FIELD })
public @interface ServiceDescription {

	/**
	 * The description of class (i.e. GENERAL_SERVICE)
	 * 
	 * @return the description of the class
	 */
	String value() default "";

}
