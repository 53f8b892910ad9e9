package app.ui2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;

import fragments.BaseFragment;
import app.fragments.LoadingMode;
import app.model.MessageKey;

/**
 * Through BaseView, implementers must also provide listener, state-persistence and SessionExtras
 * methods.
 */
public interface MainView extends BaseView {

    // ── Loading / UI State ──────────────────────────────────────────
    void setLoading(boolean loading);
    void setRefreshing(boolean refreshing);
    LoadingMode getLoadingMode();

    // ── Label / Text ────────────────────────────────────────────────
    void updateLabel(String labelKey, String text);

    // ── Fragment Management ─────────────────────────────────────────
    void addFragment(Fragment fragment, String tag);
    /**
     * attachItem and detachItem require BaseFragment, which is narrower than the plain Fragment
     * taken by addFragment and showFragment.
     */
    void attachItem(BaseFragment item);
    void detachItem(BaseFragment item);
    void showFragment(Fragment fragment);
    /**
     * Looks up by the string tag and returns an int position.
     */
    int indexOfItem(String tag);
    void setTabIndex(int index);
    void clearAll();
    /**
     * Returns BaseFragment, the same type attachItem accepts.
     */
    BaseFragment getCurrentItem();

    // ── Editable ────────────────────────────────────────────────────
    void setEditable(boolean editable);
    String getSubtitle();

    // ── Dismiss / Navigation ────────────────────────────────────────
    void dismiss();
    boolean isVisible();
    void navigateTo(String destination);
    void clearSelection();

    // ── Status Messages ─────────────────────────────────────────────
    void setStatusMessage(String message, int statusCode);
    /**
     * These take text only, while setStatusMessage above also carries a status code.
     */
    void showInfoMessage(String message);
    void showErrorMessage(String message);

    // ── Item Display ────────────────────────────────────────────────
    void showSubItem(AppSubItem subItem, String context);

    // ── Creation / Refresh ──────────────────────────────────────────
    void createEntry(String context, String newListId, String draftKey,
                     String currentFolderId, String groupId, MessageKey errorKey);
    /**
     * Takes no arguments, unlike createEntry above with its six.
     */
    void refresh();

    String getName();
    String getDescription();

    /**
     * The signed-in contact's id (null when the host has none).
     */
    Long getMyContactId();

    /** The signed-in user's names (the badge tile and deep link show them); only the nav host knows them. */
    default String getMyFirstName() {
        return null;
    }

    default String getMyLastName() {
        return null;
    }

    /**
     * Opens the picker for a photo (true) or any file; the pick reaches the current screen's
     * onFilePickerResult. Only the screen hosts open it; the sign-in host has no file forms.
     */
    default void openFilePicker(boolean photo) {
    }

    /** For the texts of the dialogs shown on this view. */
    default Context getContext() {
        return DCApplication.getInstance();
    }
}
