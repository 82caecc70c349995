package com.telbetix.service;

import com.telbetix.telbetix.connector.fun.FUN;

import java.io.Serializable;
import java.util.Objects;

/**
 * A memoized call: the requested class and the FUN, equal when both are.
 */
public final class Call<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Class<T> clazz;

	private final String fun;

	public Call(Class<T> clazz, FUN fun) {
		this.clazz = clazz;
		this.fun = fun.toString();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Call && clazz.equals(((Call<?>) obj).clazz) && fun.equals(((Call<?>) obj).fun);
	}

	@Override
	public int hashCode() {
		return Objects.hash(clazz, fun);
	}
}
