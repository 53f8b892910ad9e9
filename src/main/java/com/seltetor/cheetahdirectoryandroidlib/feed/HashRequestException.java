package com.seltetor.cheetahdirectoryandroidlib.feed;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

/**
 * Exception for failed hash requests; keeps the code of a wrapped {@link CheetahException}.
 */
public class HashRequestException extends CheetahException {
    public HashRequestException(CheetahException e) {
        super(e);
        // Copies the code so getCode reports the wrapped exception's value.
        code = e.getCode();
    }

    public HashRequestException(String errorMessage) {
        // A null message is stored as an empty string.
        super(errorMessage == null ? "" : errorMessage);
    }
}
