package app.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.filestack.android.Selection;

import app.dialog.SimpleInfoDialogFragment;
import app.dialog.TermsDialogFragment;
import app.model.BaseModel;

/**
 * A screen part the host activity keeps track of (a bottom box, or through BaseFragment the current
 * screen): the host routes keys and its own dialog, sync and Bluetooth callbacks to it, keeps its
 * packed state under getName(), and re-creates it from getFragmentArgs() through setArgs().
 */
public interface FragmentStateListener extends SimpleInfoDialogFragment.SimpleInfoDialogListener,
        TermsDialogFragment.TermsDialogListener {

    String getName();

    Fragment getSelfFragment();

    boolean onKeyDown(int keyCode, KeyEvent event);

    BaseModel packState();

    Bundle getFragmentArgs();

    void setArgs(Bundle args);

    void onReplace();

    void onPanelOpened();

    void onPanelClosed();

    void rebuildSelf();

    void onBluetoothStateChanged(Intent info);

    void onSyncCompletedUIThread(Intent results);

    void onGroupsSyncCompletedUIThread();

    boolean onDialogOkClick(DialogFragment fragment, String tag);

    void onFilePickerResult(Selection selection);
}
