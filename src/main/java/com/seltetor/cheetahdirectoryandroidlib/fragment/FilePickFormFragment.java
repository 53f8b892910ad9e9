/*
 * Lets the user pick a target group, enter a name and description, and choose a file or photo,
 * then uploads the result as a feed item. The post type from the arguments picks the layout and so
 * decides which views exist: the photo layout has a tappable preview frame, and the others have a
 * file label and a description field. restoreState wires the views and either loads the group list
 * on a fresh start or takes it from retained state; text watchers and spinner callbacks then keep
 * the form fields current. submit checks those fields and launches a FilestackUploadTask whose
 * result arrives in onTaskCompleted, while packNonConfigurationData and loadNonConfigurationData
 * carry the form across configuration changes.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.contact.data.GroupHelper;
import app.feed.FeedActionType;
import app.filestack.source.SourceStyles;
import app.fragments.BaseCheetahFragment;
import app.groupsync.FilestackUploadTask;
import app.model.BaseModel;
import app.model.ScreenType;
import app.model.UploadRequest;
import app.network.request.RequestType;
import app.network.request.TaskResult;
import app.util.AppUtils;
import app.util.LoadingIndicator;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.filestack.android.Selection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Screen prompting the user to enter and submit a file or post.
 */
@SuppressLint("NewApi")
public class FilePickFormFragment extends BaseCheetahFragment<UploadRequest>
                        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private String groupName;
    private Long groupId;
    private Long contactId;
    private String token;
    private FeedActionType postType;
    /**
     * Group objects shown in the spinner, in the same order as groupNames.
     */
    private List groups;
    private List groupNames;
    /**
     * Last spinner position reported by onItemSelected.
     */
    private int selectedGroupIndex;

    /**
     * Null whenever the name field is empty, which submit treats as missing.
     */
    private String postName;
    private String postDescription;
    /**
     * Spinner position captured in onPause; restoreState uses it to pick the group id again.
     */
    private int savedGroupIndex;

    private Spinner groupSpinner;
    private Button submitButton;
    private Button backButton;
    private EditText nameEdit;
    private EditText descriptionEdit;
    private ProgressBar loadingBar;
    private Selection selection;
    private TextView fileText;
    private SimpleDraweeView photoFrame;
    private ProgressBar loadingPhotoBar;
    /**
     * Preview URL retained across configuration changes and shown again in restoreState.
     */
    private String photoUrl;

    /**
     * groupId is stored only when given; onCreate reads it with a default of -1 and treats any
     * value not above zero as absent.
     */
    public static FilePickFormFragment newInstance(FeedActionType type, Long groupId, Long cntactId, String token) {
        FilePickFormFragment fragment = new FilePickFormFragment();
        Bundle args = new Bundle();
        args.putSerializable( "type", type );
        if (groupId != null)
            args.putLong( "groupId", groupId );
        args.putLong("myContactId", cntactId);
        args.putString( "token", token );
        fragment.setArguments(args);
        return fragment;
    }

    private AppSubItem buildAppSubItem() {
        final AppSubItem item = new AppSubItem();

        // A missing name is sent as an empty string, since a file or photo can be submitted
        // without a name.
        if (postName != null)
            item.setName(postName);
        else {
            item.setName("");
        }

        item.setAppKind(AppSubItem.APP_KIND.HTML.name());
        // Contact and group ids are set both as strings and as numbers; submit calls this only
        // after checking that groupId is not null.
        item.setPostedbyId(contactId+"");
        item.setPostedContactId(contactId);
        item.setPostedToExtGroupId(groupId+"");
        item.setPostedGroupId(groupId);
        item.setPostedToGroupName(groupName);

        item.setDescription(postDescription);
        Date currentTime = new Date();
        // The post time is written in UTC with a fixed pattern and the US locale, so it does not
        // depend on the device time zone or language.
        SimpleDateFormat dateFormatUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utcDate = dateFormatUTC.format(currentTime);
        item.setDate(utcDate);

        // Any type other than PHOTO or FILE, including POST, is sent as "item".
        if (postType == FeedActionType.PHOTO)
            item.setType("photo");
        else if (postType == FeedActionType.FILE)
            item.setType("file");
        else
            item.setType("item");
        return item;
    }

    @Override
    protected int getLayoutResId() {
        // postType is set in onCreate, so this choice needs onCreate to have run; only the photo
        // layout holds photo_frame and loading_photo_pbar.
        if (postType == FeedActionType.PHOTO)
            return R.layout.fragment_filepick_form_photo;
        else
            return R.layout.fragment_filepick_form;
    }

    @Override
    public ScreenType getFragmentType() {
        return ScreenType.FilePickForm;
    }

    @Override
    public String getName() {
        return "FilePickForm";
    }

    @Override
    public String getSubtitle() {
        switch (postType) {
            case PHOTO:
                return getString(R.string.post_a_photo);
            case FILE:
                return getString(R.string.post_a_file);
            case POST:
                return getString(R.string.post);
            default:
                return super.getSubtitle();
        }
    }

    private List groupsToNames(List groups) {
        List names = new ArrayList();
        // A null group list gives an empty name list, so the spinner adapter still gets a list.
        if (groups != null) {
            for (Object g : groups) {
                Group group = (Group) g;
                names.add(group.getName());
            }
        }
        return names;
    }

    private void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void submit() {
        // POST needs both a name and a description, PHOTO and FILE need a picked file, and every
        // type needs a group.
        if ((postType == FeedActionType.POST && (postName == null || postDescription == null)) ||
            ((postType == FeedActionType.PHOTO || postType == FeedActionType.FILE) && selection == null) ||
                groupId == null) {

            int res = R.string.name_field_error;
            // Only one message is shown, checked in this order: missing file, missing name,
            // missing description, missing group. Example: a POST with no name and no group shows
            // the name error.
            if ((postType == FeedActionType.PHOTO || postType == FeedActionType.FILE) && selection == null)
                res = R.string.file_field_error;
            else if (postType == FeedActionType.POST && postName == null)
                res = R.string.name_field_error;
            else if (postType == FeedActionType.POST && postDescription == null)
                res = R.string.desc_field_error;
            else if (groupId == null)
                res = R.string.group_id_error;
            Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
        }
        else {

            // The submit button is hidden while the upload runs; onTaskCompleted shows it again on
            // failure.
            showProgress(LoadingIndicator.ProgressBar);
            fragmentController.launchTask(new FilestackUploadTask(getName(), RequestType.UploadItem,
                    contactId, token, postType, selection, groupId, buildAppSubItem()));
        }
    }

    private void disableGroupSpinner() {
        groupSpinner.setEnabled(false);
        // The background drawable is removed as well as disabling input.
        groupSpinner.setBackground(null);
    }

    /**
     * Builds one-element lists so the spinner shows the fixed group. groupName stays null if the
     * lookup fails, and the spinner then shows an empty name.
     */
    private void setupSingleGroup() {
        groupName = loadGroupName(groupId);

        groupNames = new ArrayList<String>(1);
        groups = new ArrayList<Group>(1);

        Group g = new Group();
        g.setGroupId(groupId);
        g.setName(groupName);
        groups.add(g);

        groupNames.add(groupName != null ? groupName : "");
    }

    /**
     * Any other LoadingIndicator value leaves both views unchanged.
     */
    private void showProgress(LoadingIndicator indicator) {
        switch (indicator) {
            case ProgressBar:
                submitButton.setVisibility(View.INVISIBLE);
                loadingBar.setVisibility(View.VISIBLE);
                break;
            case Text:
                submitButton.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

/// State and Lifecycle

    @SuppressWarnings("unchecked")
    protected String loadGroupName(Long groupId) {
        // Returns null when the lookup throws; the error is only logged.
        String name = null;
        try {
            name = GroupHelper.getGroupName(groupId);
        } catch (Exception ex) {
            Log.e("FilePickForm", "Failed to load profile attributes", ex);
        }
        return name;
    }

    @SuppressWarnings("unchecked")
    protected List loadGroups() {
        // FILE and PHOTO load groups through getTopGroupsWithUpload with the post type and contact
        // id, and every other type loads top-level groups. Any failure is logged and returns null.
        switch (postType) {
            case FILE:
            case PHOTO:
                try {
                    return GroupHelper.getTopGroupsWithUpload(postType,contactId);
                } catch (Exception ex) {
                    Log.e("FilePickForm", "Failed to load profile attributes", ex);
                }

                break;
            default:
                try {
                    return GroupHelper.getTopLevelGroups2(true);
                } catch (Exception ex) {
                    Log.e("FilePickForm", "Failed to load profile attributes", ex);
                }

                break;

        }
        return null;
    }


    @Override
    protected void loadNonConfigurationData(BaseModel stateWrapper) {
        super.loadNonConfigurationData(stateWrapper);
        UploadRequest data = (UploadRequest) stateWrapper;

        // UploadRequest fields are reused under other meanings: title holds the group name,
        // attachments the groups, description the post name, url the post description, images the
        // group names, count the selected index, token the photo URL and maxFiles the saved
        // spinner position. packNonConfigurationData must write the same mapping.
        groupName = data.title;
        groups = data.attachments;
        postName = data.description;
        postDescription = data.url;
        groupNames = data.images;
        selectedGroupIndex = data.count;
        selection = data.selection;
        photoUrl = data.token;
        savedGroupIndex = data.maxFiles;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void restoreState(BaseModel stateWrapper) {
        // The retained state (null on a fresh start) is loaded first, then the views are set up.
        super.restoreState(stateWrapper);
        UploadRequest data = (UploadRequest) stateWrapper;

        loadingBar = (ProgressBar) getView().findViewById(R.id.loading_pbar);

        submitButton = (Button) getView().findViewById(R.id.submit);
        submitButton.setOnClickListener(this);

        backButton = (Button)getView().findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);

        groupSpinner = (Spinner) getView().findViewById(R.id.group_text);

        nameEdit = (EditText) getView().findViewById(R.id.name_edit);

        // The photo layout has the preview frame, and the other layouts have the file label and
        // description field, so one of these two sets of fields stays null.
        if (postType == FeedActionType.PHOTO) {
            photoFrame = (SimpleDraweeView) getView().findViewById(R.id.photo_frame);
            loadingPhotoBar = (ProgressBar) getView().findViewById(R.id.loading_photo_pbar);
            if (photoUrl != null)
                 photoFrame.setImageURI(photoUrl);
            photoFrame.setOnClickListener( this );
        } else {
            fileText = (TextView) getView().findViewById(R.id.file_text);
            descriptionEdit = (EditText) getView().findViewById(R.id.desc_edit);
        }

        // A plain post has no file, so the separator and file label are hidden.
        if (postType == FeedActionType.POST) {
            View seperator = getView().findViewById(R.id.sep2);
            seperator.setVisibility(View.GONE);
            fileText.setVisibility(View.GONE);
        }

        // Only FILE makes the label open the file picker; photos use the preview frame instead.
        if (postType == FeedActionType.FILE) {
            fileText.setOnClickListener( this );
        }

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                postName = s.toString();
                // Empty text is stored as null so that submit reports the field as missing.
                if (postName != null && postName.length() == 0) {
                    postName = null;
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // descriptionEdit exists only in the non-photo layouts.
        if (postType != FeedActionType.PHOTO) {
            descriptionEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    postDescription = s.toString();
                    if (postDescription != null && postDescription.length() == 0) {
                        postDescription = null;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // A group fixed by the arguments cannot be changed.
        if (groupId != null) {
            disableGroupSpinner();
        }

        // data is null on a fresh start: groups are then loaded and the first one preselected, or
        // the fixed group is wrapped in one-element lists. With retained state, the lists restored
        // by loadNonConfigurationData are used instead.
        if (data == null) {
            if (groupId == null) {
                groups = loadGroups();
                groupNames = groupsToNames(groups);

                if (groups != null && groups.size() > 0) {
                    // With a single group there is nothing to choose, so the spinner is disabled.
                    if (groups.size() == 1) {
                        disableGroupSpinner();
                    }
                    groupName = ((Group)(groups.get(0))).getName();
                    groupId = ((Group)(groups.get(0))).getGroupId();
                }
            } else {
                setupSingleGroup();
            }
        }

        ArrayAdapter<String> groupAdapter = new ArrayAdapter<String>( getActivity(),
                R.layout.spinner_item, groupNames );
        groupAdapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
        groupSpinner.setAdapter( groupAdapter );
        groupSpinner.setOnItemSelectedListener( this );

        // The retained spinner position picks the group id when it is a valid index. Example:
        // position 2 with three groups takes the third group's id, while -1, which Spinner returns
        // when nothing is selected, keeps the current id.
        if (data != null && groups != null && savedGroupIndex >= 0 && savedGroupIndex < groups.size())
            groupId = ((Group)(groups.get(savedGroupIndex))).getGroupId();

        // Setting the text fires the watchers, which store the same value again.
        if (postName != null)
            nameEdit.setText(postName);
        if (postDescription != null)
            descriptionEdit.setText(postDescription);


        if (selection != null && postType == FeedActionType.FILE)
            fileText.setText(selection.getName());

        // Replays the retained pick so that the file name or photo preview is drawn again.
        if (selection != null) {
            onFilePickerResult(selection);
        }

    }

    @Override
    protected UploadRequest createStateWrapper() {
        return new UploadRequest();
    }

    @Override
    protected UploadRequest packNonConfigurationData() {
        UploadRequest data = (UploadRequest) super.packNonConfigurationData();

        // Mirrors loadNonConfigurationData field for field.
        data.title = groupName;
        data.attachments = groups;
        data.description = postName;
        data.url = postDescription;
        data.images = groupNames;
        data.count = selectedGroupIndex;
        data.selection = selection;
        data.token = photoUrl;
        data.maxFiles = savedGroupIndex;

        return data;
    }



/// Events from controller

    @Override
    public void onClick(View view) {
        // Clicks are ignored unless the controller exists and is resumed.
        if (view == null || fragmentController == null || !fragmentController.isResumed()) {
            return;
        }

        if (view.getId() == R.id.file_text) {
            // The file label opens the picker with false and the photo frame with true.
            fragmentController.openFilePicker(false);
        } else if (view.getId() == R.id.photo_frame) {
            fragmentController.openFilePicker(true);
        } else if (view.getId() == R.id.submit) {

            submit();
        } else if (view.getId() == R.id.back_btn) {

            // Back goes through the host activity's normal back handling.
            fragmentController.getHostActivity().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        postType = (FeedActionType) getArguments().getSerializable("type");
        long tmp = getArguments().getLong("groupId", -1);
        // Example: a missing groupId reads as -1 and becomes null, so restoreState loads the group
        // list; a value of 12 stays as the fixed group.
        groupId = tmp > 0 ? tmp : null;
        // contactId reads as 0 if the argument is absent.
        contactId = getArguments().getLong("myContactId");
        token = getArguments().getString("token");
    }

    @Override
    public void onFilePickerResult(Selection selection) {
        this.selection = selection;
        if (selection != null) {
            // Both photo views are non-null only in the photo layout; the preview is hidden behind
            // the progress bar until the new image is set.
            if (loadingPhotoBar != null && photoFrame != null) {
                loadingPhotoBar.setVisibility(View.VISIBLE);
                photoFrame.setVisibility(View.GONE);
            }
            // The file and post layouts show the picked name in the label; the photo branch below
            // draws a preview instead.
            if (fileText != null)
                fileText.setText(selection.getName());
            else {
                String url = selection.getUri() != null ? selection.getUri().toString() : null;
                if (url == null) {
                    // for camera files: build a file url
                    if (!"camera".equalsIgnoreCase( selection.getProvider() ) || selection.getPath() == null) {
                        Integer resId = SourceStyles.getIconResId(selection.getProvider());
                        if (resId != null)
                            photoFrame.setImageResource(resId);
                    } else {
                        url = "file://" + selection.getPath();
                        photoFrame.setImageURI(url);
                    }
                } else {
                    Log.d("FilePickForm", url);
                    photoFrame.setImageURI(url);
                }
                // The frame is shown again once its image source is set.
                loadingPhotoBar.setVisibility(View.GONE);
                photoFrame.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // groups and the spinner adapter share index order, so the position picks the matching
        // group; with null groups only the index is kept.
        selectedGroupIndex = position;
        if (groups != null) {
            groupName = ((Group)(groups.get(position))).getName();
            groupId = ((Group)(groups.get(position))).getGroupId();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Returning false leaves every key, including back, to default handling.
        return false;

    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    public void onPause() {
        // The position is captured before pausing so packNonConfigurationData can retain it for
        // restoreState.
        savedGroupIndex = groupSpinner.getSelectedItemPosition();
        super.onPause();
    }

    @Override
    public void onTaskCompleted(TaskResult taskResult) {
        // On success the feed is synced and a back key is sent to the host activity to leave the
        // form.
        if (taskResult.isSuccess()) {

            hideKeyboard();

            SyncHelper.requestFeedSyncForContact( fragmentController );
            fragmentController.getHostActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        } else {
            // On failure the submit button returns, and the message depends on whether the device
            // has a network connection.
            showProgress(LoadingIndicator.Text);
            if (AppUtils.isConnectedToNetwork()) {
                Toast.makeText(getActivity(), R.string.api_server_error, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), R.string.error_check_connection, Toast.LENGTH_LONG).show();
            }
        }
    }
}
