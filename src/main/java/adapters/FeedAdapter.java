/*
 * Binds a paged list of feed items to five row layouts: photo, file, calendar with or without
 * poster details, a placeholder for items not yet loaded, and a default post layout.
 * getItemViewType picks a numeric view type for each item, onCreateViewHolder inflates the
 * matching layout, and bindHolder sends the item to the matching bind method. Each bind method
 * shares bindSocialRow for the poster name, likes, comments and group header. Like taps change the
 * item at once and start a background request. handleLikeEvent later reconciles the item with the
 * request's outcome, and FeedListener receives row clicks and refresh requests.
 */
package adapters;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import app.groupsync.FilestackUploadTask;

import app.network.request.ExtendedRequest;
import app.network.request.RequestType;
import app.network.request.TaskResult;

import app.util.AppUtils;
import app.util.ListTagHandler;
import app.util.SafeLinkMovementMethod;

import app.feed2.FeedFileHolder;
import app.feed2.FeedScrollHolder;
import app.feed2.FeedTitleHolder;
import app.feed2.FeedViewHolder;
import app.feed2.PhotoHolder;

import app.ui2.MainView;

import app.feed.FeedActionType;
import app.feed.FeedItemType;

import report.ContentReporter;

import app.subitem.ItemClassifier;

import app.contact.data.ContactHelper;

import app.images.ImageCache;
import app.imageloader.ImageLoader;
import imagedisplay.ImageDisplayOptions;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

public class FeedAdapter extends PagedListAdapter<AppSubItem, FeedViewHolder> implements View.OnClickListener {

    /**
     * Passed unchanged to the report binding and to host.showSubItem when a comment control is
     * tapped.
     */
    private String origin;
    protected int feedType;
    protected int accentColor;
    protected int themeTint;
    /**
     * Backgrounds for the top_texts strip, taken from two theme attributes in the constructor and
     * alternated by row position in setRowBackground.
     */
    protected int evenRowColor;
    protected int oddRowColor;
    protected FeedListener listener;
    /**
     * Set to the item's filebucket id when a comment control is tapped, and cleared again by
     * updateItemComment.
     */
    protected String pendingItemId;
    protected ImageCache imageCache = new ImageCache(75);
    /**
     * Maps an image URL to the ImageSize measured when that image was loaded, so a rebound photo
     * row can size itself before loading.
     */
    protected Map imageSizes;
    /**
     * Row positions that have a like or unlike request in flight; the like listener adds them and
     * handleLikeEvent removes them.
     */
    protected Set pendingLikes = new HashSet();
    /**
     * Computed once in the constructor from the database; when true, the row header shows the
     * top-level group name as well as the subgroup.
     */
    private boolean multipleGroups;
    private final CTU dateUtil = new CTU();
    private MainView host;
    /**
     * Keyed by posted group id; each value is a Set of permission strings checked in
     * bindSocialRow.
     */
    private Map groupPermissions;

    /**
     * Pixel size of a loaded image, stored by AspectRatioListener and read back in bindPhoto.
     */
    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Static, so every FeedAdapter instance counts toward the same threshold in maybeRefresh.
     */
    protected static int refreshCounter = 0;
    /**
     * One shared formatter for "yyyy-MM-dd HH:mm:ss" in UTC; the static block below sets the zone
     * once, when the class loads.
     */
    protected static final DateFormat UTC_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    static {
        UTC_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Lets PagedListAdapter diff pages: row identity comes from name plus both dates, and content
     * equality comes from AppSubItem.equals.
     */
    public static final DiffUtil.ItemCallback<AppSubItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<AppSubItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull AppSubItem appSubItem, @NonNull AppSubItem t1) {
            return isSameItem(appSubItem, t1);
        }

        @Override
        public boolean areContentsTheSame(@NonNull AppSubItem appSubItem, @NonNull AppSubItem s) {
            return contentsEqual(appSubItem, s);
        }

        public boolean isSameItem(AppSubItem appSubItem, AppSubItem t1) {
            // Concatenates the three fields with no separator; a null field becomes the text
            // "null", so two items with all three fields null count as the same item.
            return (appSubItem.getName() + appSubItem.getDate() + appSubItem.getDate_utc()).equals(t1.getName() + t1.getDate() + t1.getDate_utc());
        }

        public boolean contentsEqual(AppSubItem appSubItem, AppSubItem t1) {
            return appSubItem.equals(t1);
        }
    };

    /**
     * Reads both row colours from the host activity's theme. Each attribute is obtained, its
     * resource id read with -1 as the fallback, and the TypedArray recycled before the next one is
     * read.
     */
    public FeedAdapter(int accent, int feedType, MainView host, Map groupPermissions, String origin, FeedListener listener) {
        super(ITEM_CALLBACK);
        this.accentColor = accent;
        this.feedType = feedType;
        this.host = host;
        this.groupPermissions = groupPermissions;
        this.listener = listener;
        this.origin = origin;
        int[] attrs = {R.attr.topTextsBackgroundColor1};
        TypedArray ta = host.getHostActivity().getTheme().obtainStyledAttributes(attrs);
        int resId = ta.getResourceId(0, -1);
        ta.recycle();
        this.evenRowColor = DCApplication.getColorCompat(resId);

        attrs = new int[]{R.attr.topTextsBackgroundColor2};
        ta = host.getHostActivity().getTheme().obtainStyledAttributes(attrs);
        resId = ta.getResourceId(0, -1);
        ta.recycle();
        this.oddRowColor = DCApplication.getColorCompat(resId);

        this.themeTint = DCApplication.getInstance().getThemeColor();

        imageSizes = new HashMap<>();

        // Runs a database count while the adapter is being built; more than one top-level group
        // switches on the group name in every row header.
        multipleGroups = AppDatabase.shared().groupModel().getTopLevelGroupsCount() > 1;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedViewHolder viewHolder, int position) {
        // The parameter already has the FeedViewHolder type, so this cast changes nothing; all
        // binding happens in bindHolder.
        FeedViewHolder holder = (FeedViewHolder) viewHolder;
        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public FeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FeedViewHolder holder;
        // These numbers must match what getItemViewType returns: 1 photo, 2 file, 3 calendar, 4
        // calendar with a contact, 5 unloaded item, anything else a post.
        switch (viewType) {
            case 1:
                holder = createPhotoHolder(parent);
                break;
            case 2:
                holder = createFileHolder(parent);
                break;
            case 3:
                holder = createCalendarHolder(parent);
                break;
            case 4:
                holder = createCalendarContactHolder(parent);
                break;
            case 5:
                holder = createNullHolder(parent);
                break;
            default:
                holder = createPostHolder(parent);
        }
        // Moves the background ripple's hotspot to the touch point; returning false leaves the
        // event unconsumed, so the row's click listener still fires.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (null != view && null != view.getBackground()) {
                    view.getBackground().setHotspot(motionEvent.getX(), motionEvent.getY());
                }
                return false;
            }
        });
        // Tells the renderer the row has no overlapping content, so alpha changes can be drawn
        // without an offscreen layer.
        holder.itemView.forceHasOverlappingRendering(false);
        return holder;
    }

    /**
     * Walks back from the end to the last non-whitespace character. For "ab  ", i goes 3, 2, then
     * stops at 1 ('b') and returns subSequence(0, 2) = "ab". All-whitespace input ends at i = -1
     * and returns an empty sequence, and null returns "".
     */
    public static CharSequence trimTrailingWhitespace(CharSequence source) {
        if (source == null) return "";
        int i = source.length();
        do {
            if (--i < 0 || !Character.isWhitespace(source.charAt(i))) {
                return source.subSequence(0, i + 1);
            }
        } while (true);
    }

    /**
     * Finds the first row whose filebucket id equals currentId and gives it itemId as its new id.
     * A null currentId means the lookup uses itemId itself.
     */
    public void updateItemComment(int commentCount, String commentText, String currentId, String itemId) {
        pendingItemId = null;
        if (currentId == null) {
            currentId = itemId;
        }
        boolean found = false;
        for (int i = 0; i < getItemCount(); i++) {
            if (found) {
                break;
            }
            AppSubItem item = getItem(i);
            if (item == null) {
                continue;
            }
            if (item.getFilebucket_item_id() != null && item.getFilebucket_item_id().equals(currentId)) {
                found = true;
                item.setFilebucket_item_id(itemId);
                // The row is redrawn only when the text is non-null and different. Otherwise the
                // id is still replaced but the comment count is left as it was.
                if (commentText != null && !commentText.equals(item.getFilebucket_last_comment())) {
                    item.setFilebucket_last_comment(commentText);
                    item.setFilebucket_comment_count((long) commentCount);
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * The request's subtitle is the filebucket id of the liked item; both lookups below match that
     * same field, so lastPos and pos name the same row.
     */
    public void handleLikeEvent(TaskResult objResult) {
        ExtendedRequest request = (ExtendedRequest) objResult;
        int lastPos = findItemPositionById(request.getSubtitle());
        if (lastPos > -1) {
            // Releases the row held by the like listener, so the next tap on that row sends a new
            // request.
            pendingLikes.remove(lastPos);
        }
        // Once the request has succeeded, compare the action that was sent with the row's current
        // local state. If the user toggled the like again meanwhile, send the opposite request.
        // Otherwise the server and the local state agree. A failed request undoes the local
        // change; a duplicate or an item without id only counts towards a refresh.
        if (request.isSuccess() && !request.isActive() && !request.isVisible()) {
            // Send the opposite request if the like state was toggled again meanwhile
            int pos = findItemPosition(request.getSubtitle());
            if (pos < 0) {
                return;
            }
            AppSubItem item = getItem(pos);
            if (item != null) {
                // For example, a LIKE request succeeds after the user has already tapped again, so
                // the item now shows not liked. An UNLIKE is then sent for that row. If the states
                // agree, only maybeRefresh is counted.
                if (request.getInfo() == FeedActionType.LIKE) {
                    if (!item.isFilebucket_i_like()) {
                        unlikeItem(item, lastPos);
                    } else {
                        maybeRefresh();
                    }
                } else if (request.getInfo() == FeedActionType.UNLIKE) {
                    if (item.isFilebucket_i_like()) {
                        likeItem(item, lastPos);
                    } else {
                        maybeRefresh();
                    }
                }
            }
        } else if (!request.isActive() && !request.isVisible()) {
            // Rolls back the optimistic change made by the like listener, but only if the item
            // still shows the state that the failed request tried to set.
            if (!request.isSuccess()) {
                //increment or decrement based on action type
                int pos = findItemPosition(request.getSubtitle());
                if (pos < 0) {
                    return;
                }
                AppSubItem item = getItem(pos);
                if (item != null && request.getInfo() == FeedActionType.LIKE) {
                    if (item.isFilebucket_i_like()) {
                        String existingLikes = item.getFilebucket_like_names();
                        String userId = host.getSubtitle();
                        String userName = host.getDescription();
                        // The count is reduced only when the names list holds both the user id and
                        // the user name; the list is then stripped of "userName, userId; " and
                        // then of a final "userName, userId".
                        if (existingLikes.contains(userId) && existingLikes.contains(userName)) {
                            item.setFilebucket_likes(item.getFilebucket_likes() - 1);
                        }
                        if (userId != null && userName != null) {
                            existingLikes = existingLikes.replace(userName + ", " + userId + "; ", "");
                            existingLikes = existingLikes.replace(userName + ", " + userId, "");
                            item.setFilebucket_like_names(existingLikes);
                        }
                        item.setFilebucket_i_like(false);
                        notifyItemChanged(pos);
                    }
                } else if (item != null && request.getInfo() == FeedActionType.UNLIKE) {
                    if (!item.isFilebucket_i_like()) {
                        item.setFilebucket_likes(item.getFilebucket_likes() + 1);
                        // Puts this user first in the list: "userName, userId" followed by "; "
                        // and the earlier names, if any.
                        String likeNames = (item.getFilebucket_like_names() == null) ? "" : "; " + item.getFilebucket_like_names();
                        String userId = host.getSubtitle();
                        String userName = host.getDescription();
                        if (userId != null && userName != null) {
                            item.setFilebucket_like_names(userName + ", " + userId + likeNames);
                        }
                        item.setFilebucket_i_like(true);
                        notifyItemChanged(pos);
                    }
                }
            }
        } else {
            // Reached when the request is still active or visible; it only moves the shared
            // refresh counter.
            maybeRefresh();
        }
    }

    /**
     * The counter goes from 0 to 20 over twenty calls, and the twenty-first call resets it to 0
     * and asks the listener to refresh. The count is shared by all adapters through the static
     * field.
     */
    protected void maybeRefresh() {
        if (refreshCounter < 20) {
            refreshCounter++;
        } else {
            refreshCounter = 0;
            this.listener.onRefreshNeeded();
        }
    }

    /**
     * Chooses the text for the report: the item description, or the image value for photo or image
     * types with a non-null image. Binds the report control only when the host has a token.
     */
    protected void trackView(FeedViewHolder viewHolder, int position, AppSubItem subItem) {
        String type = subItem.getType();
        String description = subItem.getDescription();
        if (type != null && (type.equals("photo") || type.startsWith("image")) && subItem.getImage() != null) {
            description = subItem.getImage();
        }
        if (null != host.getToken())
            ContentReporter.newInstance().bindReportClick(host, viewHolder.reportPost, host.getSequenceNumber(),
                    host.getToken(), origin, "P", subItem.getId(), subItem.getApplicationId(),
                    subItem.getGroupId(), type, subItem.getDate_utc(), subItem.getPostedbyId(), description);
    }

    protected void bindSocialRow(FeedViewHolder viewHolder, int position, final AppSubItem subItem) {
        if (null != viewHolder.nameText) {
            // The loaded contact's full name is used when it has a last name, or when there is no
            // posted-by name. With a null contact, getContactName returns the "not on your
            // contacts" string.
            if ((subItem.getPostLoadedContact() != null && subItem.getPostLoadedContact().getLastName() != null) || subItem.getPostedbyName() == null)
                viewHolder.nameText.setText(getContactName(subItem.getPostLoadedContact()));
            else
                viewHolder.nameText.setText(subItem.getPostedbyName());
        }

        final Long groupId = subItem.getPostedGroupId();

        // The social bar appears only when permissions exist for the posted group and the item has
        // a filebucket id; a missing entry hides the bar.
        if (this.groupPermissions != null && this.groupPermissions.get(groupId) != null && subItem.getFilebucket_item_id() != null) {
            boolean isCommentAllowed = ((Set) this.groupPermissions.get(groupId)).contains("activityfeedallowcomments");
            boolean isLikeAllowed = ((Set) this.groupPermissions.get(groupId)).contains("activityfeedallowlikes");
            // With neither permission the whole bar is hidden; otherwise each control is shown or
            // hidden on its own.
            if (!isCommentAllowed && !isLikeAllowed) {
                viewHolder.bottomBar.setVisibility(View.GONE);
            } else {
                viewHolder.bottomBar.setVisibility(View.VISIBLE);

                viewHolder.commentIcon.setColorFilter(accentColor);
                viewHolder.commentButtonImage.setColorFilter(accentColor);
                viewHolder.likeIcon.setColorFilter(accentColor);

                if (isCommentAllowed) {
                    viewHolder.commentButton.setVisibility(View.VISIBLE);
                    viewHolder.comments.setVisibility(View.VISIBLE);
                    viewHolder.commentIcon.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the comment button's space, so the like
                    // button stays in the same place.
                    viewHolder.commentButton.setVisibility(View.INVISIBLE);
                    viewHolder.comments.setVisibility(View.GONE);
                    viewHolder.commentIcon.setVisibility(View.GONE);
                }

                if (isLikeAllowed) {
                    if (subItem.isFilebucket_i_like()) {
                        viewHolder.likeButtonText.setText(R.string.unlike);
                        viewHolder.likeButtonImage.setImageResource(R.drawable.like_full);
                        viewHolder.likeButtonImage.setColorFilter(accentColor);
                        viewHolder.likeCount.setTextColor(Color.WHITE);
                    } else {
                        viewHolder.likeButtonText.setText(R.string.like_btn);
                        viewHolder.likeButtonImage.setImageResource(R.drawable.like);
                        viewHolder.likeButtonImage.setColorFilter(accentColor);
                        viewHolder.likeCount.setTextColor(accentColor);
                    }
                    viewHolder.likeButton.setVisibility(View.VISIBLE);
                    if (subItem.getFilebucket_likes() > 0) {
                        viewHolder.likes.setVisibility(View.VISIBLE);
                        viewHolder.likeIcon.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.likes.setVisibility(View.GONE);
                        viewHolder.likeIcon.setVisibility(View.GONE);
                    }
                    // Counts above 99 show as "99+". The comment count label is set only inside
                    // this likes-allowed branch.
                    if (subItem.getFilebucket_likes() <= 99L) {
                        viewHolder.likeCount.setText(Long.toString(subItem.getFilebucket_likes()));
                    } else {
                        viewHolder.likeCount.setText("99+");
                    }
                    if (subItem.getFilebucket_comment_count() <= 99L) {
                        viewHolder.commentCount.setText("" + subItem.getFilebucket_comment_count());
                    } else {
                        viewHolder.commentCount.setText("99+");
                    }
                } else {
                    viewHolder.likeButton.setVisibility(View.INVISIBLE);
                    viewHolder.likes.setVisibility(View.GONE);
                    viewHolder.likeIcon.setVisibility(View.GONE);
                }

                if (subItem.getFilebucket_last_comment() != null) {
                    viewHolder.comments.setText(subItem.getFilebucket_last_comment());
                } else {
                    viewHolder.comments.setText(DCApplication.getInstance().getString(R.string.comment_no_comments_yet));
                }

                // Zero likes always hides the names line; with likes but null names, the
                // visibility set above stays as it is.
                if (subItem.getFilebucket_likes() == 0) {
                    viewHolder.likes.setVisibility(View.GONE);
                } else if (subItem.getFilebucket_like_names() != null) {
                    viewHolder.likes.setVisibility(View.VISIBLE);
                    viewHolder.likes.setText(subItem.getFilebucket_like_names());
                }
            }
        } else {
            viewHolder.bottomBar.setVisibility(View.GONE);
        }

        // Captures position and subItem at bind time. The item is changed and the row redrawn
        // before the pendingLikes check, so a repeated tap while a request is in flight updates
        // only local state; handleLikeEvent compares it later.
        View.OnClickListener likeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == view) {
                    return;
                }
                if (host == null) {
                    return;
                }
                if (!host.isResumed()) {
                    return;
                }
                if (!AppUtils.isNetworkAvailable(host.getHostActivity())) {
                    Toast.makeText(host.getHostActivity(), host.getHostActivity().getResources().getString(R.string.spotitemslist_check_connection), Toast.LENGTH_LONG).show();
                    return;
                }
                if (subItem.isFilebucket_i_like()) {
                    String existingLikes = (subItem.getFilebucket_like_names() == null) ? "" : subItem.getFilebucket_like_names();
                    String userId = host.getSubtitle();
                    String userName = host.getDescription();
                    // Unliking needs a non-empty user id and name; the like path below checks them
                    // only for null.
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)) {
                        if (existingLikes.contains(userId) && existingLikes.contains(userName)) {
                            subItem.setFilebucket_likes(subItem.getFilebucket_likes() - 1);
                        }
                    }
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)) {
                        existingLikes = existingLikes.replace(userName + ", " + userId + "; ", "");
                        existingLikes = existingLikes.replace(userName + ", " + userId, "");
                        subItem.setFilebucket_like_names(existingLikes);
                    }
                    subItem.setFilebucket_i_like(false);

                    notifyRowChanged(position);

                    // The position is recorded as pending only when no request for it is in
                    // flight, and handleLikeEvent removes it again.
                    if (pendingLikes.contains(position)) {
                        return;
                    }
                    pendingLikes.add(position);

                    unlikeItem(subItem, position);
                } else {
                    subItem.setFilebucket_likes(subItem.getFilebucket_likes() + 1);
                    String likeNames = (subItem.getFilebucket_like_names() == null) ? "" : "; " + subItem.getFilebucket_like_names();
                    String userId = host.getSubtitle();
                    String userName = host.getDescription();
                    if (userId != null && userName != null) {
                        subItem.setFilebucket_like_names(userName + ", " + userId + likeNames);
                    }
                    subItem.setFilebucket_i_like(true);

                    notifyRowChanged(position);

                    if (pendingLikes.contains(position)) {
                        return;
                    }
                    pendingLikes.add(position);
                    likeItem(subItem, position);
                }
            }
        };
        viewHolder.likeButton.setOnClickListener(likeListener);

        // Stores the item's id in pendingItemId before opening the item, so updateItemComment can
        // later find the row to update.
        View.OnClickListener commentListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == view) {
                    return;
                }
                if (host == null) {
                    return;
                }
                if (!host.isResumed()) {
                    return;
                }
                pendingItemId = subItem.getFilebucket_item_id();
                host.showSubItem(subItem, origin);
            }
        };
        viewHolder.commentIcon.setOnClickListener(commentListener);
        viewHolder.comments.setOnClickListener(commentListener);
        viewHolder.commentButton.setOnClickListener(commentListener);

        // With several top-level groups, the group name goes on the left and the subgroup on the
        // right. The subgroup is left out when both names are equal, and shown alone on the right
        // when the group name is null.
        if (multipleGroups) {
            final String topName = subItem.getGroupName();

            viewHolder.topLeftText.setVisibility(View.VISIBLE);
            viewHolder.topLeftText.setText(topName);
            if (topName != null && subItem.getSubGroupName() != null && !topName.equals(subItem.getSubGroupName())) {//If group and subgroup names equal, don't show subgroup
                viewHolder.topRightText.setText(subItem.getSubGroupName() + " ");
                viewHolder.topRightText.setGravity(Gravity.RIGHT);
            } //If topname is null, show subgroupname on the right side
            else if (topName == null) {
                viewHolder.topRightText.setText(subItem.getSubGroupName());
                viewHolder.topRightText.setGravity(Gravity.RIGHT);
            } else {
                viewHolder.topRightText.setText(null);
            }
        } else if (subItem.getSubGroupName() != null) {
            viewHolder.topLeftText.setVisibility(View.GONE);
            viewHolder.topRightText.setText(subItem.getSubGroupName() + " ");
            viewHolder.topRightText.setGravity(Gravity.LEFT);
        } else {
            viewHolder.topLeftText.setText(null);
            viewHolder.topRightText.setText(null);
        }
    }

    /**
     * Every bind method calls this before loadAvatar, so a recycled row never shows the previous
     * poster's photo when the item has no avatar URL.
     */
    protected void setDefaultAvatar(ImageView img) {
        if (null != img) {
            img.setImageResource(R.drawable.contacts);
        }
    }

    /**
     * Caches the formatted date on the item on first use. A null result is not cached, so
     * formatting is tried again on each bind, and "" is returned meanwhile.
     */
    protected String getPrettyDate(AppSubItem subItem) {
        if (subItem.getPostLoadedPrettyDate() == null) {
            subItem.setPostLoadedPrettyDate(AppUtils.formatPostedDate(subItem, this.dateUtil));
        }
        if (subItem.getPostLoadedPrettyDate() == null) {
            return "";
        }
        return subItem.getPostLoadedPrettyDate();
    }

    /**
     * Any one of poster contact id, poster photo or poster id counts as poster information; this
     * chooses view type 4 over 3 for calendar items.
     */
    private boolean hasPosterInfo(AppSubItem subItem) {
        return (subItem.getPostedContactId() != null
                || subItem.getPostedbyPhoto() != null || subItem.getPostedbyId() != null);
    }

    /**
     * Even positions use evenRowColor and odd positions oddRowColor, so rows alternate; the row
     * layout must contain a view with id top_texts.
     */
    protected void setRowBackground(View view, int position) {
        View topTexts = view.findViewById(R.id.top_texts);
        if (position % 2 == 0)
            topTexts.setBackgroundColor(evenRowColor);
        else
            topTexts.setBackgroundColor(oddRowColor);
    }

    @Override
    public int getItemViewType(int position) {
        final AppSubItem subItem = getItem(position);
        if (subItem == null) {
            // A null item means the paged list has not loaded this position yet, so the
            // placeholder layout is used.
            return 5;
        }

        FeedItemType fileType = FeedItemType.fromLabel(subItem.getType());
        switch (fileType) {
            case PHOTO:
                return 1;
            case FILE:
                return 2;
            case CALENDAR:
            // Calendar and event items share the same two layouts; only poster information decides
            // which one.
            case EVENT:
                if (hasPosterInfo(subItem)) {
                    return 4;
                } else {
                    return 3;
                }
            default:
                return 0;
        }
    }

    public FeedViewHolder createCalendarHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.feed_calendar_item, parent, false);

        return new FeedScrollHolder(view);
    }

    public FeedViewHolder createCalendarContactHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.feed_calendar_item_w_contact, parent, false);

        return new FeedScrollHolder(view);
    }

    /**
     * Serves both calendar view types. Poster information decides the date prefix and whether an
     * avatar is loaded, since only the contact layout shows one.
     */
    public void bindCalendar(FeedScrollHolder holder, int position, AppSubItem item) {
        boolean hasPosterInfo = hasPosterInfo(item);
        setRowBackground(holder.itemView, position);

        bindSocialRow(holder, position, item);
        setDefaultAvatar(holder.profilePicture);

        if (hasPosterInfo) {
            holder.feedDate.setText(getPrettyDate(item));
        } else {
            holder.feedDate.setText("Posted " + getPrettyDate(item));
        }

        if (item.getName() != null) {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(AppUtils.fromHtml(item.getName()));
        } else {
            holder.content.setVisibility(View.GONE);
            holder.content.setText(null);
        }

        if (hasPosterInfo) {
            loadAvatar(holder, item, position);
        }

        String description = item.getDescription();
        if (description != null) {
            // The description is reduced to plain text by toString(), which drops HTML styling;
            // the extra fallback keeps its styled form.
            description = AppUtils.fromHtml(description).toString();
            holder.scrollDescription.setVisibility(View.VISIBLE);
            holder.scrollDescription.setText(description);
        } else if (item.getExtra() != null) {
            holder.scrollDescription.setVisibility(View.VISIBLE);
            holder.scrollDescription.setText(AppUtils.fromHtml(item.getExtra()));
        } else {
            holder.scrollDescription.setVisibility(View.GONE);
        }
    }

    public FeedViewHolder createFileHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.feed_file_item, parent, false);

        return new FeedFileHolder(view);
    }

    /**
     * Labels the row as a web page when the item has no extra data and ContactHelper does not
     * treat it as a supported file, and as a file otherwise.
     */
    public void bindFile(FeedFileHolder holder, int position, AppSubItem item) {
        setRowBackground(holder.itemView, position);

        holder.downloadIcon.setColorFilter(this.themeTint);

        bindSocialRow(holder, position, item);
        setDefaultAvatar(holder.profilePicture);
        bindFileLabel(holder.fileType, item);
        bindFileExtra(holder, item);

        String noun;
        if (item.getExtra() == null && !ContactHelper.isSupportedFile(item, true)) {
            noun = DCApplication.getInstance().getResources().getString(R.string.feed_web_page);
        } else {
            noun = DCApplication.getInstance().getResources().getString(R.string.feed_file);
        }
        holder.feedItemDesc.setText(noun);


        holder.feedDate.setText(getPrettyDate(item));

        if (item.getName() != null) {
            holder.content.setText(AppUtils.fromHtml(item.getName()));
        } else {
            holder.content.setText(null);
        }

        loadAvatar(holder, item, position);
    }

    public FeedViewHolder createPhotoHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.feed_photo_item, parent, false);

        return new PhotoHolder(view);
    }

    public void bindPhoto(final PhotoHolder holder, final int position, final AppSubItem item) {
        setRowBackground(holder.itemView, position);

        bindSocialRow(holder, position, item);
        setDefaultAvatar(holder.profilePicture);
        holder.feedDate.setText(getPrettyDate(item));

        if (item.getName() != null) {
            // Drops the caption when the name is itself an image file name or a MIME type such as
            // "image/png", so the bare file name is not shown as a title.
            String lowerName = item.getName().toLowerCase();
            if (lowerName.endsWith(".jpg")
                    || lowerName.endsWith(".jpeg")
                    || lowerName.endsWith(".png")
                    || lowerName.endsWith(".gif")
                    || lowerName.contains("image/")) {
                holder.photoName.setText(null);
            } else {
                holder.photoName.setText(item.getName());
            }
        } else {
            holder.photoName.setText(null);
        }

        loadAvatar(holder, item, position);

        String urlStr = (item.getImage() != null && Patterns.WEB_URL.matcher(item.getImage()).matches()) ? item.getImage() : item.getUrl();
        Uri imageUri = null;

        if (null != urlStr) {
            urlStr = urlStr.replace("http://", "https://");
            imageUri = Uri.parse(urlStr);
        }

        holder.photoContent.getHierarchy().setProgressBarImage(new ImageDisplayOptions());

        ImageSize size = null;
        if (urlStr != null && imageSizes.containsKey(urlStr)) {
            size = (ImageSize) imageSizes.get(urlStr);
        }
        // A size seen before sets the final aspect ratio at once. For example, a cached 1200x800
        // image gives 1200 / 800 = 1.5, so the row does not jump when the image arrives.
        if (size != null) {
            holder.photoContent.setImageURI(imageUri);
            holder.photoContent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.photoContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            holder.photoContent.setAspectRatio((float) size.width / (float) size.height);
        } else {
            // With no size yet, the view starts square (ratio 1.0), and AspectRatioListener
            // corrects the ratio and records the size once Fresco reports the image.
            holder.photoContent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.photoContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.photoContent.setAspectRatio(1.0f);

            final DraweeController controller =
                    ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                            .setUri(imageUri)
                            .setControllerListener(new AspectRatioListener(holder.photoContent, urlStr, this.imageSizes)))
                            .build();
            holder.photoContent.setController(controller);
        }
    }

    public FeedViewHolder createPostHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.feed_item, parent, false);

        return new FeedTitleHolder(view);
    }

    public void bindPost(FeedTitleHolder holder, int position, AppSubItem item) {
        setRowBackground(holder.itemView, position);

        bindSocialRow(holder, position, item);
        setDefaultAvatar(holder.profilePicture);

        FeedItemType fileType = FeedItemType.fromLabel(item.getType());

        String description = item.getDescription();

        // Sets the row's type label: DISCUSSION and REMINDER have their own labels, a type equal
        // to "post" in any case shows POST, and anything else shows NEWS ITEM.
        switch (fileType) {
            case DISCUSSION:
                holder.feedItemDesc.setText("DISCUSSION");
                break;
            case REMINDER:
                holder.feedItemDesc.setText("REMINDER");
                break;
            default:
                String noun = "post".equalsIgnoreCase(item.getType()) ? "POST" : "NEWS ITEM";
                holder.feedItemDesc.setText(noun);
                break;
        }

        if (item.getName() != null) {
            // Removes the "<u5:p></u5:p>" fragment before HTML parsing. Link handling is turned on
            // only when the text contains "www" or "http", and cleared otherwise, because recycled
            // views keep the previous movement method.
            String name = item.getName().trim().replace("<u5:p></u5:p>", "");
            holder.title.setText(trimTrailingWhitespace(AppUtils.fromHtml(name)));
            if (name.contains("www") || name.contains("http")) {
                holder.title.setMovementMethod(SafeLinkMovementMethod.getInstance());
            } else {
                holder.title.setMovementMethod(null);
            }
        } else {
            holder.title.setText(null);
        }

        holder.feedDate.setText(getPrettyDate(item));

        if (description != null) {
            holder.content.setVisibility(View.VISIBLE);
            // Newlines become <br> because Html.fromHtml treats a plain newline as whitespace;
            // ListTagHandler is passed so list tags are handled during parsing.
            description = description.trim().replace("<u5:p></u5:p>", "").replace("\n", "<br>");
            holder.content.setText(trimTrailingWhitespace(Html.fromHtml(description, null, new ListTagHandler())));
            if (description.contains("www") || description.contains("http")) {
                holder.content.setMovementMethod(SafeLinkMovementMethod.getInstance());
            } else {
                holder.content.setMovementMethod(null);
            }
        } else {
            holder.content.setVisibility(View.GONE);
            holder.content.setText(null);
        }

        loadAvatar(holder, item, position);
    }

    /**
     * Joins title, first, middle and last name, each followed by a space except the last name. A
     * contact with no last name keeps a trailing space, and one with no names gives "".
     */
    private String getContactName(IContact contact) {
        if (contact != null) {
            String contactName = "";
            if (contact.getTitle() != null) {
                contactName += contact.getTitle() + " ";
            }
            if (contact.getFirstName() != null) {
                contactName += contact.getFirstName() + " ";
            }
            if (contact.getMiddleName() != null) {
                contactName += contact.getMiddleName() + " ";
            }
            if (contact.getLastName() != null) {
                contactName += contact.getLastName();
            }
            return contactName;
        }
        return DCApplication.getInstance().getString(R.string.not_on_your_contacts);
    }

    /**
     * Prefers the loaded contact's photo URL and falls back to the posted-by photo. When both are
     * null, nothing is loaded and the default avatar stays.
     */
    protected void loadAvatar(FeedViewHolder holder, AppSubItem item, int postIndex) {
        String avatarUrl = null;
        IContact contact = item.getPostLoadedContact();
        if (contact != null) {
            avatarUrl = contact.getPhotoUrl();
        }
        if (avatarUrl == null) {
            avatarUrl = item.getPostedbyPhoto();
        }
        if (avatarUrl != null) {
            ImageLoader.load(holder.profilePicture, avatarUrl, imageCache);
        }
    }

    private void bindFileLabel(TextView labelView, AppSubItem subItem) {
        AppSubItem.FILE_TYPE type;
        AppSubItem.ITEM_TYPE itemType = AppSubItem.ITEM_TYPE.FILE;
        // Without extra data, the type comes from the URL. With it, the part before the semicolon
        // is put after "dummy." to form a file name, the same form as the URL the other branch
        // passes.
        if (subItem.getExtra() == null) {
            type = ItemClassifier.getFileType(subItem.getUrl());
        } else {
            type = ItemClassifier.getFileType("dummy." + ContactHelper.getPrefixBeforeSemicolon(subItem.getExtra()));
        }
        // When the name-based lookup finds no type, it falls back to classifying the URL as a FILE
        // item.
        if (type == null) {
            type = ItemClassifier.getFileTypeOfItem(subItem.getUrl(), itemType);
        }

        switch (type) {
            case PDF:
                labelView.setText("PDF");
                labelView.setBackgroundResource(R.drawable.pdf_background);
                break;
            case PPT:
                labelView.setText("PPT");
                labelView.setBackgroundResource(R.drawable.ppt_background);
                break;
            case XLS:
            case XLSX:
                labelView.setText("XLS");
                labelView.setBackgroundResource(R.drawable.xls_background);
                break;
            case DOC:
            case DOCX:
                labelView.setText("DOC");
                labelView.setBackgroundResource(R.drawable.doc_background);
                break;
            case TXT:
                labelView.setText("TXT");
                labelView.setBackgroundResource(R.drawable.doc_background);
                break;
            case ODT:
                labelView.setText("ODT");
                labelView.setBackgroundResource(R.drawable.doc_background);
                break;
            // Any other type, such as a web link, gets the WWW label on the document background.
            default:
                labelView.setText("WWW");
                labelView.setBackgroundResource(R.drawable.doc_background);
                break;
        }
    }

    /**
     * The size row is shown only when extra data exists, and its value is the part of extra after
     * the semicolon.
     */
    private void bindFileExtra(FeedFileHolder holder, AppSubItem subItem) {
        if (subItem.getExtra() == null) {
            holder.fileSize.setVisibility(View.GONE);
            holder.fileSizeValue.setVisibility(View.GONE);
        } else {
            holder.fileSize.setVisibility(View.VISIBLE);
            holder.fileSizeValue.setVisibility(View.VISIBLE);
            holder.fileSizeValue.setText(ContactHelper.getSuffixAfterSemicolon(subItem.getExtra()));
        }
    }

    /**
     * The row's tag is set to its item in bindHolder, so a row click sends that item to the
     * listener; untagged views are ignored.
     */
    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag != null) {
            AppSubItem subItem = (AppSubItem) tag;
            this.listener.onItemClicked(subItem);
        }
    }

    /**
     * Returns the first position whose filebucket id equals id, or -1 when none matches;
     * placeholder rows are skipped.
     */
    public int findItemPosition(String id) {
        int pos = -1;
        for (int i = 0; i < getItemCount(); i++) {
            AppSubItem item = getItem(i);
            if (null == item) {
                continue;
            }
            if (item.getFilebucket_item_id() != null && item.getFilebucket_item_id().equals(id)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Uses the same filebucket-id match as findItemPosition and returns -1 when none matches.
     */
    public int findItemPositionById(String itemId) {
        int pos = -1;
        for (int i = 0; i < getItemCount(); i++) {
            AppSubItem item = getItem(i);
            if (null == item) {
                continue;
            }
            if (item.getFilebucket_item_id() != null && item.getFilebucket_item_id().equals(itemId)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * The two comparisons together skip only a position equal to the current item count; every
     * other position is passed to notifyItemChanged.
     */
    private void notifyRowChanged(int position) {
        int itemCount = this.getItemCount();
        if (position <= itemCount && position >= itemCount) {
            return;
        }
        notifyItemChanged(position);
    }

    public FeedViewHolder createNullHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.feed_null_item, parent, false);

        return new FeedTitleHolder(view);
    }

    /**
     * likeItem and unlikeItem differ only in the FeedActionType they pass, which handleLikeEvent
     * reads back through getInfo(). The row position travels with the task as well.
     */
    private void likeItem(AppSubItem subItem, int position) {
        FilestackUploadTask bgTask = new FilestackUploadTask(host.getCurrentItem().getName(), RequestType.LikeItem, host.getSequenceNumber(), host.getToken(), FeedActionType.LIKE, subItem, position);
        this.host.launchTask(bgTask);
    }

    private void unlikeItem(AppSubItem subItem, int position) {
        FilestackUploadTask bgTask = new FilestackUploadTask(host.getCurrentItem().getName(), RequestType.LikeItem, host.getSequenceNumber(), host.getToken(), FeedActionType.UNLIKE, subItem, position);
        this.host.launchTask(bgTask);
    }

    public void bindHolder(FeedViewHolder holder, int position) {
        // The view type is worked out again from the item, so it matches the holder class chosen
        // in onCreateViewHolder and the casts below hold.
        int type = this.getItemViewType(position);
        AppSubItem item = getItem(position);

        // Unloaded rows have their text cleared and return early, before the report, tag and click
        // bindings.
        if (null == item) {
            holder.clearText();
            return;
        } else {
            switch (type) {
                case 1:
                    bindPhoto((PhotoHolder) holder, position, item);
                    break;
                case 2:
                    bindFile((FeedFileHolder) holder, position, item);
                    break;
                case 3:
                    bindCalendar((FeedScrollHolder) holder, position, item);
                    break;
                // Type 4 uses the same binder as type 3; only the inflated layout differs.
                case 4:
                    bindCalendar((FeedScrollHolder) holder, position, item);
                    break;
                default:
                    bindPost((FeedTitleHolder) holder, position, item);
                    break;
            }
        }
        // Layouts without a report control skip the report binding, and the view type is logged to
        // Crashlytics.
        if (holder.reportPost != null) {
            trackView(holder, position, item);
        } else {
            FirebaseCrashlytics.getInstance().log("No report post view " + type);
        }
        // The tag and the adapter's click listener are set on every bind, so a recycled row always
        // forwards its current item.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    /**
     * onItemClicked receives the item of a tapped row; onRefreshNeeded is called by maybeRefresh
     * on each twenty-first counted call.
     */
    public interface FeedListener {
        void onItemClicked(AppSubItem subItem);

        void onRefreshNeeded();
    }

    // Stores the loaded image's size so the row keeps its aspect ratio when rebound
    static class AspectRatioListener extends BaseControllerListener {

        private SimpleDraweeView view;
        /**
         * The same map as the adapter's imageSizes, so sizes recorded here are seen by later calls
         * to bindPhoto.
         */
        private Map sizeCache;
        private String url;

        public AspectRatioListener(SimpleDraweeView view, String url, Map imageSizeCache) {
            this.view = view;
            this.sizeCache = imageSizeCache;
            this.url = url;
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {
            ImageInfo ii = (ImageInfo) imageInfo;
            // Intermediate and final images both resize the view, so a low-resolution preview
            // already shows at the right shape.
            applyIntermediateSize(id, ii);
        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
            ImageInfo ii = (ImageInfo) imageInfo;
            applyFinalSize(id, ii, anim);
        }

        public void applyFinalSize(String id, ImageInfo imageInfo, Animatable anim) {
            applySize(imageInfo);
        }

        public void applyIntermediateSize(String id, ImageInfo imageInfo) {
            applySize(imageInfo);
        }

        void applySize(ImageInfo imageInfo) {
            if (imageInfo != null) {
                this.view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                this.view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Width over height as a float; for example 800x600 gives 800 / 600 ≈ 1.33. The
                // size is then stored under the URL so later binds of that URL use the cached
                // path.
                float ratio = (float) imageInfo.getWidth() / imageInfo.getHeight();
                this.view.setAspectRatio(ratio);
                this.sizeCache.put(url, new ImageSize(imageInfo.getWidth(), imageInfo.getHeight()));
            }
        }
    }

}
