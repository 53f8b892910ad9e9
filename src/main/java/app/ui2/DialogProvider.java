/*
 * Lets a holder hand out the Android Dialog it manages.
 */
package app.ui2;

import android.app.Dialog;

public interface DialogProvider {
    public abstract Dialog getDialog();
}
