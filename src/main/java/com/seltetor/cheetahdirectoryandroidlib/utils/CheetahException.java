/*
 * Checked exception that carries an integer code alongside the message; every constructor that
 * takes a message replaces a null message with "unknown error".
 */
package com.seltetor.cheetahdirectoryandroidlib.utils;

public class CheetahException extends Exception {

    /**
     * Stays -5 unless the (code, message) constructor sets it.
     */
    protected int code = -5;

    public CheetahException(String message) {
        super(message == null ? "unknown error" : message);
    }

    public CheetahException(int code, String message) {
        super(message == null ? "unknown error" : message);

        this.code = code;
    }

    public CheetahException() {
        super();
    }

    public CheetahException(Throwable cause) {
        super(cause);
    }

    public CheetahException(String message, Throwable cause) {
        super(message == null ? "unknown error" : message, cause);
    }

    public int getCode() {
        return code;
    }
}
