/*
 * Unchecked exception with no message or cause, since its only constructor takes no arguments.
 */
package com.seltetor.cheetahdirectoryandroidlib.utils;

public class ViewNotSupportedException extends RuntimeException {
    public ViewNotSupportedException() {
        super();
    }
}
