/*
 * Stand-in for the Telbetix server connector, which can't be had here: it replaces only the
 * members that the project calls.
 */
package com.telbetix.telbetix.connector.fun;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the text of a FUN: {@code F(component;service;function)} followed by groups
 * {@code NAME(text)} in any order, whose text may hold nested balanced parentheses; or the bare
 * word {@code PING}.
 */
public class FUNParser {

    private static final String PING = "PING";

    public FUN parse(String text) {
        String fun = text == null ? "" : text.trim();
        if (PING.equals(fun)) {
            return new FUN("", "", List.of(PING));
        }
        List<String> groups = new ArrayList<>();
        int pos = 0;
        while (pos < fun.length()) {
            int open = fun.indexOf('(', pos);
            if (open <= pos || fun.substring(pos, open).chars().anyMatch(Character::isWhitespace)) {
                throw new IllegalArgumentException("A group name and '(' expected at " + pos + " in FUN: " + fun);
            }
            int close = closing(fun, open);
            groups.add(fun.substring(pos, close + 1));
            pos = close + 1;
            while (pos < fun.length() && Character.isWhitespace(fun.charAt(pos))) {
                pos++;
            }
        }
        if (groups.isEmpty() || !groups.get(0).startsWith("F(")) {
            throw new IllegalArgumentException("A FUN begins with F(component;service;function): " + fun);
        }
        String head = groups.get(0);
        String[] parts = head.substring(2, head.length() - 1).split(";", -1);
        return new FUN(part(parts, 1), part(parts, 2), groups);
    }

    private static int closing(String fun, int open) {
        int depth = 0;
        for (int i = open; i < fun.length(); i++) {
            char c = fun.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unbalanced parentheses in FUN: " + fun);
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }
}
