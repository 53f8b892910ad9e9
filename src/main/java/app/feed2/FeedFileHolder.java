/*
 * Caches the views of a file feed item: content text, file type, a size label with its separate
 * value, and a download icon. These are looked up once in the constructor, on top of the shared
 * views that FeedViewHolder resolves in super.
 */
package app.feed2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;

public class FeedFileHolder extends FeedViewHolder {

    public TextView content;
    public TextView fileType;
    public TextView fileSize; // label
    public TextView fileSizeValue; // value

    public ImageView downloadIcon;

    /**
     * super runs first, so every view shared by all feed items is already resolved before these
     * file-specific lookups.
     */
    public FeedFileHolder(View itemView) {
        super(itemView);
        content = (TextView) itemView.findViewById(R.id.feed_content);
        fileType = (TextView) itemView.findViewById(R.id.feed_file_type);
        fileSize = (TextView) itemView.findViewById(R.id.feed_file_size);
        fileSizeValue = (TextView) itemView.findViewById(R.id.feed_file_size_val);
        downloadIcon = (ImageView) itemView.findViewById(R.id.download_icon);
    }
}
