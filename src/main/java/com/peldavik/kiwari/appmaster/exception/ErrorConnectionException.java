/*
 * Unchecked exception whose constructors only pass the optional message to RuntimeException.
 */
package com.peldavik.kiwari.appmaster.exception;

/**
 * Thrown when the server cannot be reached.
 */
public class ErrorConnectionException extends RuntimeException {
    public ErrorConnectionException() {
        super();
    }

    public ErrorConnectionException(String message) {
        super(message);
    }
}
