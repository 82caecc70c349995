/*
 * Annotation readable at runtime on methods or fields, with a single string value defaulting to
 * empty.
 */
package com.telbetix.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface XMLInit {

    String value() default "";
}
