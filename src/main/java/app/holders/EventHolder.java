/*
 * Caches an event row's views on top of TitleHolder's title. clearText first runs the parent to
 * empty the title, then blanks the event's top label, date, duration, description, calendar image
 * and marker so a recycled row shows nothing stale.
 */
package app.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;

public class EventHolder extends TitleHolder {

        public LinearLayout topTextInclude;
        public TextView topLeftText;
        public TextView eventDate;
        public TextView eventReminder;
        public TextView eventDuration;
        public TextView eventDescription;
        public ImageView calendarImage;
        public TextView calendarMarker;

        public View spacer;
        public View topLine;
        public View bottomSpacer;

        public EventHolder(View itemView) {
                super(itemView);
                this.topTextInclude = itemView.findViewById(R.id.top_text_include);
                this.topLeftText = itemView.findViewById(R.id.top_left_text);
                this.eventDate = itemView.findViewById(R.id.event_date);
                this.eventReminder = itemView.findViewById(R.id.event_reminder);
                this.eventDuration = itemView.findViewById(R.id.event_duration);
                this.eventDescription = itemView.findViewById(R.id.event_description);
                this.calendarImage = itemView.findViewById(R.id.calendar_image);
                this.calendarMarker = itemView.findViewById(R.id.calendar_marker);
                this.spacer = itemView.findViewById(R.id.spacer);
                this.topLine = itemView.findViewById(R.id.top_line);
                this.bottomSpacer = itemView.findViewById(R.id.bottom_spacer);
        }

        /**
         * eventReminder is not cleared here, and the spacer, line and include views keep whatever
         * visibility an adapter last gave them.
         */
        @Override
        public void clearText(){
                super.clearText();
                topLeftText.setText(null);
                eventDate.setText(null);
                eventDuration.setText(null);
                eventDescription.setText(null);
                calendarImage.setImageDrawable(null);
                calendarMarker.setText(null);

        }
}
