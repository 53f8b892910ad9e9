/*
 * Abstract RecyclerView holder that caches the views common to every feed item layout: poster name
 * and picture, description, date, corner texts, and the like and comment counts, icons and
 * buttons. The constructor resolves each view by id once, so binding code can reuse the fields
 * without repeated lookups. Subclasses call super and then add their own views. clearText resets
 * four of these text views before a recycled holder is bound again. If a layout lacks one of these
 * ids, findViewById returns null and that field stays null.
 */
package app.feed2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FeedViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView reportPost;
    public SimpleDraweeView profilePicture;
    public TextView feedDescription;
    public TextView feedDate;

    public TextView topLeftText;
    public TextView topRightText;

    public TextView feedItemDesc;

    public View bottomBar;

    // text views
    public TextView likes;
    public TextView comments;

    // button bar
    public View likeButton;
    public View commentButton;

    public TextView likeButtonText;
    public ImageView likeButtonImage;
    public TextView commentButtonText;

    public ImageView likeIcon;
    public ImageView commentIcon;

    public TextView commentCount;
    public ImageView commentButtonImage;
    public TextView likeCount;


    /**
     * Lookups are scoped to this item's view, so every recycled row holds its own set of
     * references.
     */
    public FeedViewHolder(View itemView) {
        super(itemView);

        nameText = (TextView) itemView.findViewById(R.id.name);
        reportPost = (TextView) itemView.findViewById(R.id.report_post);
        profilePicture = (SimpleDraweeView) itemView.findViewById(R.id.profile_picture);
        feedDescription = (TextView) itemView.findViewById(R.id.feed_description);
        feedDate = (TextView) itemView.findViewById(R.id.feed_date);

        topLeftText = (TextView) itemView.findViewById(R.id.top_left_text);
        topRightText = (TextView) itemView.findViewById(R.id.top_right_text);

        feedItemDesc = (TextView) itemView.findViewById(R.id.feed_item_desc);

        bottomBar = itemView.findViewById(R.id.bottom_bar);

        // text views
        likes = (TextView) itemView.findViewById(R.id.likes);
        comments = (TextView) itemView.findViewById(R.id.comments);

        // button bar
        likeButton = itemView.findViewById(R.id.like_btn);
        commentButton = itemView.findViewById(R.id.comment_btn);

        likeButtonText = (TextView) itemView.findViewById(R.id.like_btn_txt);
        likeButtonImage = (ImageView) itemView.findViewById(R.id.like_btn_img);
        commentButtonText = (TextView) itemView.findViewById(R.id.comment_btn_txt);


        likeIcon = (ImageView) itemView.findViewById(R.id.like_icon);
        commentIcon = (ImageView) itemView.findViewById(R.id.comment_icon);

        commentCount = (TextView) itemView.findViewById(R.id.comment_count);
        commentButtonImage = (ImageView) itemView.findViewById(R.id.comment_btn_img);
        likeCount = (TextView) itemView.findViewById(R.id.like_count);

    }

    /**
     * Only the name, description, top-left and top-right texts are cleared, and setText(null)
     * shows them as empty. The date, counts and images keep their old values, so binding code must
     * set those every time.
     */
    public void clearText() {
        nameText.setText(null);
        feedDescription.setText(null);
        topLeftText.setText(null);
        topRightText.setText(null);
    }


}
