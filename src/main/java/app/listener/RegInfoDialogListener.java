package app.listener;

import androidx.fragment.app.DialogFragment;

/**
 * What a host activity gets from the info, help and input dialogs built on BaseDialogFragment: the
 * OK and help buttons (with the dialog's success flag) and the text typed into an input dialog.
 */
public interface RegInfoDialogListener {

    void onOkClicked(DialogFragment dialog, boolean success);

    void onHelpClicked(DialogFragment dialog, boolean success);

    /**
     * Returns true when the dialog may close.
     */
    boolean onDialogOkClick(DialogFragment dialog, String input);
}
