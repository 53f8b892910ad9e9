/*
 * Hosts a single comments screen. onCreate copies the launch intent's extras into fields, and
 * onStart installs a CommentsFragment built from them unless a fragment has already attached. When
 * a fragment registers, attachItem pushes the same values into it. The fields needsLoad,
 * filebucketItemId and oldFilebucketItemId survive recreation: createPresenterForState packs them
 * into a ContactInfo and onStateRestored reads them back. Most controller callbacks are empty.
 * Task results go to the attached fragment, and loadComments ends the activity, returning the
 * current ids and flags to the caller.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import fragments.BaseFragment;
import base.CommentsView;
import app.fragments.LoadingMode;
import app.directory.ContactInfo;
import app.groupsync.AsyncTaskBase;
import app.model.BaseModel;
import app.model.MessageKey;
import app.network.request.TaskResult;
import app.ui.FragmentHelper;
import app.dialog.PermissionDialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.fragment.CommentsFragment;

public class CommentsHostActivity extends BaseStateSavingActivity<ContactInfo, BaseModel> implements CommentsFragment.CommentsController, PermissionDialogFragment.PermissionDialogListener {

  private String appId;
  private String uid;
  private String groupName;
  private String filebucketItemId;
  private String oldFilebucketItemId;
  private String firstName;
  private String lastName;
  private RApplication appModel;
  /**
   * Cleared by attachItem once a fragment registers, so onStart does not replace that fragment
   * again; it is also saved and restored through ContactInfo.favorite.
   */
  private boolean needsLoad = true;
  /**
   * The attached fragment, or null; task results, state packing and getCurrentItem all go through
   * this reference.
   */
  private BaseFragment presenter;

  /**
   * Set only by navigateTo and returned to the caller as refresh_feed by loadComments.
   */
  private boolean refreshFeed = false;

  /**
   * Tag last passed to navigateTo; it is added to the result intent only when non-null.
   */
  private String blockUserId = null;

  protected void handleIntent(Intent intent) {

  }

  @Override
  public void setRefreshing(boolean refreshing) {

  }

  @Override
  public void showSubItem(AppSubItem sub, String siteSubcribeUrl) {

  }

  @Override
  public void clearSelection() {

  }

  @Override
  public void setEditable(boolean editable) {

  }

  @Override
  public AppCompatActivity getHostActivity() {
    return this;
  }

  @Override
  public void attachItem(BaseFragment presenter) {
    needsLoad = false;
    CommentsView commentsView = (CommentsView) presenter;
    this.presenter = presenter;
    commentsView.setAppId(appId);
    commentsView.setUid(uid);
    commentsView.setGroupName(groupName);
    commentsView.setFilebucketItemId(filebucketItemId);
    commentsView.setApplication(appModel);
    commentsView.setMyContactId(this.contactId);
    commentsView.setToken(sessionToken);
  }

  @Override
  public void showInfoMessage(String message) {

  }

  @Override
  public void showErrorMessage(String message) {

  }

  @Override
  public void showSyncError(int contactId) {

  }

  @Override
  public void updateLabel(String label, String uniqueKey) {

  }

  @Override
  public void setStatusMessage(String msg, int time) {

  }

  @Override
  public String getToken() {
    // Reads the token from the saved Bundle, not from sessionToken, and returns null when no
    // Bundle exists.
    if (savedState != null) {
      return savedState.getString("token");
    }

    return null;
  }

  @Override
  public void createEntry(String subDomain, String displayName, String siteDescription, String siteUrl, String thumbPath, MessageKey msgKey) {
  }

  @Override
  public BaseFragment getCurrentItem() {
    return presenter;
  }

  @Override
  public void showFragment(Fragment fragment) {

  }

  @Override
  public void launchTaskOnPool(AsyncTaskBase task) {

  }

  @Override
  public void removeFragment(Fragment fragment) {

  }

  @Override
  public void detachItem(BaseFragment presenter) {
    if (this.presenter == presenter) {
      this.presenter = null;
    }
  }

  @Override
  public void setTabIndex(int tabPosition) {
  }

  @Override
  public void addFragment(Fragment fragment, String tag) {

  }

  @Override
  public void saveState(String key, BaseModel state) {
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Builds a new fragment only when none has attached yet, which keeps the existing one across
    // restarts.
    if (needsLoad) {
      showFragmentTask.run();
    }
  }

  @Override
  public boolean canHandle(TaskResult taskResult) {
    if (presenter != null) {
      presenter.onTaskCompleted(taskResult);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public Long getSequenceNumber() {
    return this.contactId;
  }

  @Override
  public Long getMyContactId() {
    if (savedState != null) {
      // getLong yields 0 when the key is missing from a non-null Bundle; null comes back only when
      // there is no Bundle at all.
      return savedState.getLong("myContactId");
    }
    return null;
  }

  @Override
  public BaseModel getState(String tag) {
    return stateViewModel.getFragmentState(tag);
  }

  /**
   * Replaces the fragment under the tag "tag" with a new CommentsFragment built from the fields
   * read in onCreate; the current presenter is also passed to FragmentHelper.
   */
  private Runnable showFragmentTask = new Runnable() {
    @Override
    public void run() {
      FragmentHelper.replaceFragment(CommentsFragment.newInstance(contactId, sessionToken, CommentsHostActivity.this.appId,
          CommentsHostActivity.this.uid, CommentsHostActivity.this.groupName, CommentsHostActivity.this.filebucketItemId, CommentsHostActivity.this.appModel),
          getSupportFragmentManager(), "tag", presenter);
    }
  };

  @Override
  public String getSubtitle() {
    return firstName;
  }

  @Override
  public String getDescription() {
    return lastName;
  }

  @Override
  protected void persistState() {
    super.persistState();
    if (presenter != null) {
      stateViewModel.putFragmentState(presenter.packState(), presenter.getName());
    }
  }

  @Override
  public boolean isVisible() {
    return false;
  }

  @Override
  public Bundle getExtras() {
    return savedState;
  }

  @Override
  public LoadingMode getLoadingMode() {
    return null;
  }

  @Override
  public void navigateTo(String tag) {
    refreshFeed = true;
    blockUserId = tag;
  }

  @Override
  public void onPermissionsRequested(String[] permissions) {

  }

  @Override
  public void launchTask(AsyncTaskBase task) {
    if (stateViewModel != null) {
      stateViewModel.launchTask(task);
    }
  }

  @Override
  public void refresh() {
    onBackPressed();
  }

  @Override
  public void clearAll() {

  }


  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }


  @Override
  public void setLoading(boolean show) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.appId = getIntent().getStringExtra("appId");
    this.uid = getIntent().getStringExtra("uid");
    this.groupName = getIntent().getStringExtra("groupName");
    // Fills the id from the intent only while it is still null, so a value already set is not
    // overwritten.
    if (this.filebucketItemId == null) {
      this.filebucketItemId = getIntent().getStringExtra("filebucket_item_id");
    }
    this.appModel = (RApplication) getIntent().getParcelableExtra("appModel");
    this.contactId = getIntent().getLongExtra("myContactId", -1);
    this.sessionToken = getIntent().getStringExtra("token");
    this.firstName = getIntent().getStringExtra("firstName");
    this.lastName = getIntent().getStringExtra("lastName");
  }

  protected ContactInfo createState() {
    return new ContactInfo();
  }

  protected app.directory.BaseModel createDefaultPresenter() {
    throw new AbstractMethodError();
  }

  @Override
  protected void onStateRestored(ContactInfo state) {
    setContentView(R.layout.activity_comments_host);
    setSupportActionBar(null);
    if (state != null) {
      needsLoad = state.favorite;
      this.filebucketItemId = state.firstName;
      this.oldFilebucketItemId = state.lastName;
    }
    stateViewModel.setController(this);
  }

  public void showSaveDialog() {

  }

  @Override
  public int indexOfItem(String tag) {
    return -1;
  }

  @Override
  protected ContactInfo createPresenterForState() {
    ContactInfo state = createState();
    state.favorite = needsLoad;
    state.firstName = this.filebucketItemId;
    state.lastName = this.oldFilebucketItemId;
    return state;
  }

  @Override
  public void setPaginationKey(String nxtKey) {
    // Remember the previous item id whenever a new one is set
    if (!TextUtils.equals(this.filebucketItemId, nxtKey)) {
      this.oldFilebucketItemId = this.filebucketItemId;
      this.filebucketItemId = nxtKey;
    }
  }

  @Override
  public void loadComments(String nxtKey, int limit) {
    if (nxtKey != null) {
      Intent intent = new Intent();
      intent.putExtra("howMany", limit);
      intent.putExtra("lastComment", nxtKey);
      intent.putExtra("filebucket_item_id", this.filebucketItemId);
      intent.putExtra("old_filebucket_item_id", this.oldFilebucketItemId);
      intent.putExtra("refresh_feed", refreshFeed);

      if (blockUserId != null) {
        intent.putExtra("block_user_id", blockUserId);
      }

      setResult(Activity.RESULT_OK, intent);
    }
    finish();
  }

  @Override
  public BaseModel loadState(String tag) {
    return stateViewModel.removeFragmentState(tag);
  }
}
