package base;

import fragments.BaseFragment;

/**
 * The screen a registration host activity is showing (sign-up or activation code): besides the
 * BaseFragment callbacks it gets the host's info-dialog buttons and the user picked in the contact
 * picker.
 */
public interface RegActionTaker extends BaseFragment {

    void onUserSelected(int position);

    void onInfoDialogGetHelpClick();

    void onInfoDialogOkClick(boolean success);
}
