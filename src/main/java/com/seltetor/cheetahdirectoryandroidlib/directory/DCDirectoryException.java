/*
 * Directory-specific CheetahException that can be built with or without a message; the message is
 * passed to the parent.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

public class DCDirectoryException extends CheetahException {
    public DCDirectoryException() {
    }
    public DCDirectoryException(String message) {
        super(message);
    }
}
