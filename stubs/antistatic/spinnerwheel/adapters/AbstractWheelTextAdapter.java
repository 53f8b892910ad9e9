// Stand-in for antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter (android-spinnerwheel, not
// served): inflates the item layout and puts getItemText(index) into its text view.
package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;
    protected int itemResourceId;
    protected int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    public abstract int getItemCount();

    protected abstract CharSequence getItemText(int index);

    @Override
    public int getItemsCount() {
        return getItemCount();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) return null;
        // This stub always inflates itemResourceId; the library's adapter builds a plain TextView
        // instead when given its text-view marker resource.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        TextView text = itemTextResourceId != 0 ? view.findViewById(itemTextResourceId)
                : view instanceof TextView ? (TextView) view : null;
        if (text != null) text.setText(getItemText(index));
        return view;
    }
}
