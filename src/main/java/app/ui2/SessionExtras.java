/*
 * Exposes per-session data: a token, a sequence number and an extras Bundle.
 */
package app.ui2;

import android.os.Bundle;

public interface SessionExtras {
    String getToken();

    Long getSequenceNumber();

    Bundle getExtras();

}
