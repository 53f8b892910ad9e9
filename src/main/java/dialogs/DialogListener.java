package dialogs;

/**
 * A screen that gets the host's info-dialog buttons and the user picked in the contact picker.
 */
public interface DialogListener {

    void onInfoDialogGetHelpClick();

    void onInfoDialogOkClick(boolean changeFragment);

    void onUserSelected(int which);
}
