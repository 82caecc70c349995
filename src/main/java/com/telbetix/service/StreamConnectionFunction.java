/*
 * Runtime-retained marker annotation for methods or types, carrying no values, so reflection can
 * detect it.
 */
package com.telbetix.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface StreamConnectionFunction {

}
