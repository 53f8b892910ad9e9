/*
 * Looks up a row's title and check box once, so an adapter can bind rows without repeating view
 * lookups.
 */
package app.holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;

public class CheckableTitleHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public CheckBox check;

    public CheckableTitleHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.title);
        this.check = itemView.findViewById(R.id.check);
    }
}
