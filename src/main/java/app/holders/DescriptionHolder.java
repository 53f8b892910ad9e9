/*
 * Extends TitleHolder, whose constructor looks up item_title, and adds the description text, image
 * and layout spacer views of a row. It inherits clearText unchanged, so recycling through
 * clearText only empties the title and leaves description and image as they were.
 */
package app.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;

public class DescriptionHolder extends TitleHolder {


    public LinearLayout topTextInclude;
    public TextView topLeftText;
    public TextView description;
    public ImageView image;

    public View spacer;
    public View topLine;
    public View bottomSpacer;

    public DescriptionHolder(View itemView) {
        super(itemView);
        this.topTextInclude = itemView.findViewById(R.id.top_text_include);
        this.topLeftText = itemView.findViewById(R.id.top_left_text);
        this.description = itemView.findViewById(R.id.description);
        this.image = itemView.findViewById(R.id.image);
        this.spacer = itemView.findViewById(R.id.spacer);
        this.topLine = itemView.findViewById(R.id.top_line);
        this.bottomSpacer = itemView.findViewById(R.id.bottom_spacer);
    }
}
