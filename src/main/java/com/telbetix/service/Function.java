package com.telbetix.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation marks the methods that can be invoked for a function. Methods
 * without it are excluded from the execution; annotated methods with a value
 * are preferred to the others.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.TYPE })
public @interface Function {

	/**
	 * The name of the function (i.e. JA_00_02)
	 * 
	 * @return the name of the function, empty to match any function
	 */
	String value() default "";

}
