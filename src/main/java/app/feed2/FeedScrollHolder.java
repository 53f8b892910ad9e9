/*
 * Reuses FeedTitleHolder for scroll items, but points content at the feed_name view instead of
 * feed_content and adds a scroll description view.
 */
package app.feed2;

import android.view.View;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;

public class FeedScrollHolder extends FeedTitleHolder {

    public TextView scrollDescription;
    public FeedScrollHolder(View itemView) {
        super(itemView);
        // This overwrites the content set by FeedTitleHolder's constructor; it takes effect
        // because super runs first.
        content = (TextView) itemView.findViewById(R.id.feed_name);
        scrollDescription = (TextView) itemView.findViewById(R.id.feed_scroll_desc);
    }
}
