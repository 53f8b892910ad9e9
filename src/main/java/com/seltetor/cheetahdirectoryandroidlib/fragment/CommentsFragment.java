/*
 * Shows the comment thread of one item and lets the user post a new comment. Identifiers, the
 * token and the application model arrive through the argument bundle from newInstance, which
 * onCreate reads, or through the setters. A first restore launches a GetComments task and posting
 * launches an UploadComment task; onTaskCompleted handles both by replacing the list with the
 * returned items and passing the returned label to the host as its pagination key. The loaded
 * comments and their count are kept through CommentsState across configuration changes. When the
 * fragment leaves with an exit animation, the last comment's display name and the count are
 * reported to the host, which must implement CommentsController.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.CommentListAdapter;
import app.feed.FeedItem;
import app.fragments.BaseCheetahFragment;
import app.groupsync.CommentTask;
import app.model.ScreenType;
import app.model.BaseModel;
import app.network.request.ListRequest;
import app.network.request.RequestType;
import app.network.request.TaskResult;
import app.util.AppUtils;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.view.SlidingRelativeLayout;

import java.util.List;

import report.ContentReporter;

import interfaces.ScreenFragment;

public class CommentsFragment extends BaseCheetahFragment<CommentsFragment.CommentsState> implements ScreenFragment, TextWatcher, View.OnClickListener {
    private String appId;
    private String uid;
    private String groupName;
    private Long myContactId;
    private String token;
    private String filebucketItemId;
    private Button sendButton;
    private ProgressBar sendProgressBar;
    private Button backButton;
    private EditText commentInput;
    private RApplication application;
    private TextView emptyInfoView;
    private ProgressBar loadingProgressBar;
    private CommentsController controller;

    private int commentCount = 0;
    private CharSequence pendingText;
    private List comments;

    // Which of a text view / progress bar pair is shown
    private static enum ViewMode {
        Text,
        ProgressBar
    }

    /**
     * Looks the list up in the current view on every call, so it works only while the view exists.
     */
    private ListView getListView() {
        return getView().findViewById(android.R.id.list);
    }

    private BaseAdapter getListAdapter() {
        return (BaseAdapter) getListView().getAdapter();
    }

    private void setListAdapter(BaseAdapter adapter) {
        getListView().setAdapter(adapter);
    }

    /**
     * Text shows the empty-info text and hides the loading bar; ProgressBar does the reverse.
     */
    private void showLoadingState(ViewMode mode) {
        if (mode == ViewMode.Text) {
            emptyInfoView.setVisibility(View.VISIBLE);
            loadingProgressBar.setVisibility(View.GONE);
        } else {
            emptyInfoView.setVisibility(View.GONE);
            loadingProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space, so swapping the send button and its spinner does
     * not shift the layout.
     */
    private void showSendState(ViewMode mode) {
        if (mode == ViewMode.Text) {
            sendButton.setVisibility(View.VISIBLE);
            sendProgressBar.setVisibility(View.INVISIBLE);
        } else {
            sendButton.setVisibility(View.INVISIBLE);
            sendProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public static CommentsFragment newInstance(final Long myContactId, final String token, final String appId, final String uid, String groupName, String filebucketItemId, RApplication application) {
        final Bundle args = new Bundle();
        args.putString("appId", appId);
        args.putString("uid", uid);
        args.putString("groupName", groupName);
        // putLong unboxes myContactId, so a null id throws here.
        args.putLong("myContactId", myContactId);
        args.putString("token", token);
        args.putString("filebucket_item_id", filebucketItemId);
        args.putParcelable("appModel", application);

        final CommentsFragment fragment = new CommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setApplication(RApplication application) {
        this.application = application;
    }

    @Override
    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void setFilebucketItemId(String filebucketItemId) {
        this.filebucketItemId = filebucketItemId;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comments;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void setMyContactId(Long contactId) {
        this.myContactId = contactId;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public ScreenType getFragmentType() {
        return ScreenType.Comments;
    }

    @Override
    public String getName() {
        return "CommentsFragment";
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    protected CommentsState createStateWrapper() {
        return new CommentsState();
    }

    @Override
    protected void restoreState(final BaseModel stateWrapper) {
        super.restoreState(stateWrapper);
        // The state is null on a first start; that decides between reusing retained comments and
        // fetching them.
        final CommentsState bundledState = (CommentsState) stateWrapper;

        emptyInfoView = (TextView) getView().findViewById(R.id.empty_info);
        loadingProgressBar = (ProgressBar) getView().findViewById(R.id.loading_pbar);
        sendProgressBar = (ProgressBar) getView().findViewById(R.id.send_pb);

        sendButton = (Button) getView().findViewById(R.id.send_btn);
        sendButton.setOnClickListener(this);

        backButton = (Button) getView().findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);

        commentInput = (EditText) getView().findViewById(R.id.comment_input);
        commentInput.addTextChangedListener(this);

        // The host activity is cast to CommentsController, so a host that does not implement it
        // throws ClassCastException.
        controller = (CommentsController) fragmentController.getHostActivity();

        if (bundledState != null) {
            comments = bundledState.comments;
            commentCount = bundledState.commentCount;

            // Retained comments are shown without a network call, and the selection goes to the
            // last row: five comments select index 4.
            setListAdapter(new CommentListAdapter(fragmentController, comments, application.getGroupId()));
            getListView().setSelection(getListAdapter().getCount() - 1);
            ((SlidingRelativeLayout) getView().findViewById(R.id.comments_container)).setCanSetY(false);
        } else {
            // Without a controller or an application model nothing is fetched and the loading
            // indicators are left unchanged.
            if (fragmentController != null && application != null) {
                showLoadingState(ViewMode.ProgressBar);
                fragmentController.launchTask(new CommentTask(getName(), RequestType.GetComments, appId, application, uid, application.getGroupID(), myContactId, token, filebucketItemId));
            }
        }
    }

    @Override
    protected CommentsState packNonConfigurationData() {
        CommentsState state = (CommentsState) super.packNonConfigurationData();
        state.comments = comments;
        state.commentCount = commentCount;
        return state;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // Clicks are ignored while there is no controller or it is not resumed, so no task starts
        // or navigation happens in the background.
        if (fragmentController == null) {
            return;
        }

        if (!fragmentController.isResumed()) {
            return;
        }

        if (v.getId() == sendButton.getId()) {
            // The text comes from pendingText, which onTextChanged updates on every edit of the
            // input.
            final String tex = pendingText.toString();
            // The spinner replaces the send button until onTaskCompleted switches back to Text.
            showSendState(ViewMode.ProgressBar);
            if (application != null) {
                fragmentController.launchTask(new CommentTask(getName(), RequestType.UploadComment, appId, application, uid, application.getGroupID(), myContactId, token, filebucketItemId, tex));
            }
        } else {
            if (v.getId() == backButton.getId()) {
                fragmentController.getHostActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            appId = getArguments().getString("appId");
            uid = getArguments().getString("uid");
            groupName = getArguments().getString("groupName");
            filebucketItemId = getArguments().getString("filebucket_item_id");
            application = getArguments().getParcelable("appModel");
            // getLong returns 0 when the key is absent, so myContactId is not null after this
            // line.
            myContactId = getArguments().getLong("myContactId");
            token = getArguments().getString("token");

        }
    }

    @Override
    public void setActionBarTitle() {
    }

    @Override
    public android.animation.Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Only exit transitions get a custom animator, because its end callback is what reports
        // back to the host.
        if (!enter) {
            Animator animator;
            // nextAnim is the animator resource given for the transition; zero falls back to the
            // close-exit animator.
            if (nextAnim != 0) {
                animator = AnimatorInflater.loadAnimator(getActivity(), nextAnim);
            } else {
                animator = AnimatorInflater.loadAnimator(getActivity(), R.animator.activity_close_exit);
            }

            animator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Report the last loaded comment and the comment count back to the host
                    if (controller != null) {
                        // The last comment's display name goes to the paginationKey parameter. An
                        // empty or missing list sends null and a count of 0; twelve comments send
                        // the twelfth comment's name and 12.
                        String displayName = (comments == null || comments.size() <= 0) ? null : ((FeedItem) comments.get(comments.size() - 1)).getDisplayName();
                        if (comments != null) {
                            commentCount = comments.size();
                        } else {
                            commentCount = 0;
                        }
                        controller.loadComments(displayName, commentCount);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }

            });

            return animator;
        }

        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onTaskCompleted(TaskResult result) {
        // Fetching and uploading both return the list to show, so one branch handles both.
        if (result.getRequestType() == RequestType.GetComments || result.getRequestType() == RequestType.UploadComment) {
            ListRequest response = (ListRequest) result;
            if (response.isSuccess()) {
                AppUtils.hideKeyboard(fragmentController.getHostActivity());
                // The response label replaces the item id used by later requests and is also sent
                // to the host as its pagination key.
                filebucketItemId = response.getLabel();
                controller.setPaginationKey(filebucketItemId);
                // An empty or missing result list clears the adapter instead of keeping the old
                // comments.
                if (response.getItems() != null && response.getItems().size() > 0) {
                    comments = response.getItems();
                    commentCount = comments.size();
                    if (this.getListAdapter() != null) {
                        CommentListAdapter adapter = (CommentListAdapter) getListAdapter();
                        // Transcript mode is off while the data is swapped and is set to always
                        // scroll only in the posted runnable, after the smooth scroll to the last
                        // row has been started.
                        getListView().setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                        adapter.setComments(comments);
                        getListView().post(new Runnable() {
                            @Override
                            public void run() {
                                getListView().smoothScrollToPosition(getListAdapter().getCount() - 1);
                                getListView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                            }
                        });
                    } else {
                        // With no adapter yet, one is created and the list jumps straight to the
                        // last row without animation.
                        setListAdapter(new CommentListAdapter(fragmentController, comments, application.getGroupId()));
                        getListView().setSelection(getListAdapter().getCount() - 1);
                    }
                } else {
                    setListAdapter(null);
                }
            } else {
                // On failure the toast reports a connectivity problem when offline and a server
                // error otherwise.
                if (!AppUtils.isConnectedToNetwork()) {
                    Toast.makeText(getActivity(), R.string.error_check_connection, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), R.string.api_server_error, Toast.LENGTH_LONG).show();
                }
            }
        }

        if (result.getRequestType() == RequestType.ReportContent) {
            ContentReporter.newInstance().showResultToast(getActivity(), result);
        }
        // The input is cleared after every upload result, success or failure.
        if (result.getRequestType() == RequestType.UploadComment) {
            commentInput.setText(null);
        }
        // Both indicators go back to Text for every result, including request types this fragment
        // does not otherwise handle.
        showLoadingState(ViewMode.Text);
        showSendState(ViewMode.Text);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Keeps the latest text for the send click. Whitespace-only text disables sending: three
        // spaces trim to length 0.
        pendingText = sequence;
        String tex = sequence.toString();
        if (tex != null && tex.trim().length() == 0) {
            sendButton.setEnabled(false);
        } else if (tex != null) {
            sendButton.setEnabled(true);
        }
    }

    /**
     * Holds the comment list and count that packNonConfigurationData keeps and restoreState reads
     * back.
     */
    public static class CommentsState extends BaseModel {
        public List comments;
        public int commentCount;
    }

    /**
     * Must be implemented by the host activity, which restoreState casts to this type.
     */
    public interface CommentsController {
        void loadComments(String paginationKey, int recordsCount);

        void setPaginationKey(String lastSudden);
    }

}
