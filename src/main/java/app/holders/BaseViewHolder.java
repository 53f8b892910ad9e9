package app.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common parent of the list row holders that keep their views as fields.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
