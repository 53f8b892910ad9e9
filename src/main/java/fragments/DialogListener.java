package fragments;

import androidx.fragment.app.DialogFragment;

/**
 * A host of the input and password dialogs: OK with the typed text (true closes the dialog), cancel,
 * and the help button (wrongPassword tells whether a wrong entry led there).
 */
public interface DialogListener {

    boolean onDialogOkClick(DialogFragment dialog, String input);

    void onDialogCancelled(DialogFragment dialog, boolean wrongPassword);

    void onHelpRequested(DialogFragment dialog, boolean wrongPassword);
}
