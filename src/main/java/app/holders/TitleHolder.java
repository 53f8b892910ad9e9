/*
 * Looks up the item_title view once per row; clearText empties it for reuse, and subclasses extend
 * clearText to reset their own views.
 */
package app.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;

public class TitleHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public TitleHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.item_title);
    }

    public void clearText(){
        title.setText(null);
    }
}
