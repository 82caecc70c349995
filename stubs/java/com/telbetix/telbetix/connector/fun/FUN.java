/*
 * Stand-in for the Telbetix server connector, which can't be had here: it replaces only the
 * members that the project calls.
 */
package com.telbetix.telbetix.connector.fun;

import java.io.Serializable;
import java.util.List;

/**
 * A FUN: the head {@code F(component;service;function)} and its groups ({@code 1(...)},
 * {@code P(...)}, {@code ID({...})}, ...) in their order, or the bare word {@code PING}. Two FUNs
 * are equal when their texts are.
 */
public class FUN implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String service;

    private final String function;

    private final List<String> groups;

    FUN(String service, String function, List<String> groups) {
        this.service = service;
        this.function = function;
        this.groups = List.copyOf(groups);
    }

    public String getService() {
        return service;
    }

    public String getFunction() {
        return function;
    }

    @Override
    public String toString() {
        return String.join(" ", groups);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FUN && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
