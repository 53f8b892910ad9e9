/*
 * Adds state saving to the directory host. A ViewModel retains a presenter snapshot taken in
 * onStop and hands it to onStateRestored in the next onCreate. The same TaskStateManager also
 * holds per-key fragment states and saved bundles. Most MainView methods are empty or return
 * defaults for subclasses to override. openFilePicker starts a system document picker, and the
 * picked file goes to the current item as a Filestack Selection.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.filestack.android.Selection;
import androidx.lifecycle.ViewModelProvider;

import app.model.BaseModel;
import app.model.MessageKey;


import app.taskstate.TaskStateManager;

import app.ui2.MainView;

import app.groupsync.AsyncTaskBase;

import app.network.request.TaskResult;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;

import fragments.BaseFragment;

import app.fragments.LoadingMode;

public abstract class BaseStateSavingActivity<AT extends app.directory.BaseModel, FT extends BaseModel> extends BaseDirectoryHostActivity implements MainView {

    protected TaskStateManager stateViewModel;

    protected abstract app.directory.BaseModel createDefaultPresenter();

    protected abstract AT createPresenterForState();

    protected abstract void onStateRestored(AT prevState);

    @Override
    public String getName() {

        return this.getClass().getName();
    }

    @Override
    public BaseModel getState(String key) {

        // getState reads a fragment's state and leaves it stored; loadState removes it, so a load
        // returns it only once.
        return stateViewModel.getFragmentState(key);
    }

    @Override
    public BaseModel loadState(String key) {

        return stateViewModel.removeFragmentState(key);
    }

    @Override
    public void saveState(String key, BaseModel state) {

        stateViewModel.putFragmentState(state, key);
    }

    public Bundle getStateBundle(String key) {

        // The bundle is removed as it is read, so a second call for the same key goes through
        // another removal.
        return stateViewModel.removeSavedBundle(key);
    }

    protected void persistState() {

        // Runs from onStop, so the retained snapshot reflects the activity as it was last stopped.
        stateViewModel.setRetainedState(createPresenterForState());
    }

    @Override
    public void showInfoMessage(String message) {

    }

    @Override
    public void showErrorMessage(String message) {

    }


    @Override
    public void refresh() {

    }

    public void resetView() {

    }

    @Override
    public boolean isVisible() {

        return false;
    }

    @Override
    public void updateLabel(String key, String value) {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
    }

    @Override
    public LoadingMode getLoadingMode() {

        return null;
    }

    @Override
    public String getToken() {
        // Null here also reaches the admin check-in bundle in BaseDirectoryHostActivity unless a
        // subclass overrides it.
        return null;
    }

    @Override
    public void setEditable(boolean value) {

    }


    @Override
    public boolean canHandle(TaskResult result) {

        return true;
    }

    @Override
    public void setStatusMessage(String message, int color) {

    }

    @Override
    public AppCompatActivity getHostActivity() {

        return this;
    }

    @Override
    public String getDescription() {

        return null;
    }

    @Override
    public String getSubtitle() {

        return null;
    }

    @Override
    public void setTabIndex(int tabIndex) {

    }

    @Override
    public BaseFragment getCurrentItem() {

        // Returning null means file picker results are dropped unless a subclass returns an item.
        return null;
    }

    @Override
    public Long getMyContactId() {
        return getContactId();
    }

    @Override
    public void addFragment(Fragment fragment, String tag) {

    }

    @Override
    public void navigateTo(String tag) {

    }

    @Override
    public int indexOfItem(String tag) {

        return 0;
    }

    public void removeFragment(Fragment page) {

    }

    @Override
    protected void onSyncResult(final Intent intent) {
    }

    @Override
    public void clearSelection() {

    }

    @Override
    public void attachItem(BaseFragment fragment) {

    }

    @Override
    public void detachItem(BaseFragment fragment) {

    }

    @Override
    public void showSubItem(AppSubItem item, String tag) {

    }

    @Override
    public void createEntry(String packageId, String name, String additionalInfo, String description, String category, MessageKey messageKey) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        stateViewModel = new ViewModelProvider(this).get(TaskStateManager.class);
        // The unchecked cast assumes the retained object was produced by this class's
        // createPresenterForState. onStateRestored is called either way, with null when nothing
        // was retained.
        AT prevState = (AT) stateViewModel.consumeRetainedState();
        if (prevState != null) {

            onStateRestored(prevState);
        }
        else {

            onStateRestored(null);
        }
    }

    @Override
    protected void onStop() {

        persistState();

        super.onStop();
    }

    @Override
    public void launchTask(AsyncTaskBase task) {

    }


    /**
     * Code 8 keeps picker results apart from the code-5 settings result handled in the superclass.
     */
    private static final int FILE_PICKER_REQUEST = 8;

    @Override
    public void openFilePicker(boolean photo) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(photo ? "image/*" : "*/*");
        startActivityForResult(intent, FILE_PICKER_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is delivered only for this request, a successful pick with a content Uri and
        // a non-null current item.
        if (requestCode == FILE_PICKER_REQUEST && resultCode == RESULT_OK && data != null
                && data.getData() != null && getCurrentItem() != null) {
            getCurrentItem().onFilePickerResult(pickedFile(data.getData()));
        }
    }

    /** The picked document as a Filestack selection from the device: its name, size and type. */
    private Selection pickedFile(Uri uri) {
        // The last path segment and a size of 0 are the fallbacks when the query returns no cursor
        // or no row.
        String name = uri.getLastPathSegment();
        int size = 0;
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                size = cursor.getInt(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
            }
        }
        // getType may return null for an unknown content type, and the Selection then carries no
        // MIME type.
        return new Selection("device", null, uri, size, getContentResolver().getType(uri), name);
    }
}
