/*
 * Adds title and content text views, looked up once, to the shared feed views; subclasses may
 * reassign content after calling super.
 */
package app.feed2;

import android.view.View;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;

public class FeedTitleHolder extends FeedViewHolder {


    public TextView title;
    public TextView content;

    public FeedTitleHolder(View itemView) {
        super(itemView);

        title = (TextView) itemView.findViewById(R.id.feed_title);
        content = (TextView) itemView.findViewById(R.id.feed_content);
    }

}
