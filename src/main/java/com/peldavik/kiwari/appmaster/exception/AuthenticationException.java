/*
 * Unchecked exception, so throwing methods need not declare it; both constructors pass straight to
 * RuntimeException.
 */
package com.peldavik.kiwari.appmaster.exception;

/**
 * Thrown when the server answers that the session is no longer valid.
 */
public class AuthenticationException extends RuntimeException {
    public AuthenticationException() {
        super();
    }

    public AuthenticationException(String message) {
        super(message);
    }
}
