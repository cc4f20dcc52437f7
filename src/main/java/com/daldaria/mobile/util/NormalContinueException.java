package com.daldaria.mobile.util;

/**
 * Thrown to leave a block early and reach its catch, where the code goes on normally: it marks
 * an expected path, not a failure.
 */
public class NormalContinueException extends Exception {

    public NormalContinueException() {
        super();
    }

    public NormalContinueException(String message) {
        super(message);
    }
}
