package app.push;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

/**
 * Removes a push token from the directory server.
 */
public interface TokenUnregistration {
    void execute() throws CheetahException;
}
