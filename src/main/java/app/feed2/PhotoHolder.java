/*
 * Holds the photo-item views, a name text and a drawee image view, in addition to the shared
 * FeedViewHolder views.
 */
package app.feed2;

import android.view.View;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoHolder extends FeedViewHolder {

    public TextView photoName;
    public SimpleDraweeView photoContent;


    public PhotoHolder(View itemView) {
        super(itemView);

        photoName = (TextView) itemView.findViewById(R.id.photo_name);
        // SimpleDraweeView comes from Fresco, so image loading into it goes through that library
        // instead of a plain ImageView.
        photoContent = (SimpleDraweeView) itemView.findViewById(R.id.feed_content_photo);

    }

}
