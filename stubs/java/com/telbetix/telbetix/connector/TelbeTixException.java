/*
 * Stand-in for the Telbetix server connector, which can't be had here: it replaces only the
 * members that the project calls.
 */
package com.telbetix.telbetix.connector;

/**
 * A failure of the connector or of the server behind it: a reply that can't be had or read.
 */
public class TelbeTixException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public TelbeTixException(String message, Throwable cause) {
        super(message, cause);
    }
}
