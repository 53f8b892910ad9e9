package app.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.seltetor.cheetahdirectoryandroidlib.R;

/**
 * Row of the check-in lists (check_in_admin_item, and the date separator and empty rows). Only
 * the title is in every row layout; the other views are null where the layout lacks them. An
 * admin row is itself the SwipeLayout that slides out the scan and attendance buttons.
 */
public class CheckInHolder extends TitleHolder {

    public SwipeLayout swipeLayout;
    public Button scanButton;
    public Button attendButton;
    /**
     * The item's name, or the date on a separator row: the same view as title.
     */
    public TextView label;
    public View checkBox;
    public View rowContent;
    public View dayHeader;
    public View dayStripe;
    public TextView dayLabel;
    public View dayFooter;
    public View statusBar;
    public TextView attendeeCount;
    public TextView startsText;

    public CheckInHolder(View itemView) {
        super(itemView);
        swipeLayout = itemView instanceof SwipeLayout ? (SwipeLayout) itemView : null;
        scanButton = itemView.findViewById(R.id.scan);
        attendButton = itemView.findViewById(R.id.attendance);
        label = title;
        checkBox = itemView.findViewById(R.id.check);
        rowContent = itemView.findViewById(R.id.main_view);
        dayHeader = itemView.findViewById(R.id.top_text_include);
        dayStripe = itemView.findViewById(R.id.top_line);
        dayLabel = itemView.findViewById(R.id.top_left_text);
        dayFooter = itemView.findViewById(R.id.bottom_spacer);
        statusBar = itemView.findViewById(R.id.right_panel);
        attendeeCount = itemView.findViewById(R.id.people_count);
        startsText = itemView.findViewById(R.id.description);
    }

    @Override
    public void clearText() {
        super.clearText();
        if (startsText != null) {
            startsText.setText(null);
        }
        if (attendeeCount != null) {
            attendeeCount.setText(null);
        }
    }
}
