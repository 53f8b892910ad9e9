package dialog;

import androidx.fragment.app.DialogFragment;

import app.listener.RegInfoDialogListener;

/**
 * Callbacks a host activity gets from its dialogs.
 */
public final class DialogCallbacks {

    private DialogCallbacks() {
    }

    /**
     * The info/help/input dialog buttons, plus the position picked in a list dialog.
     */
    public interface Listener extends RegInfoDialogListener {

        void onItemSelected(DialogFragment dialog, int position);
    }
}
