// Stand-in for antistatic.spinnerwheel.adapters.WheelViewAdapter (android-spinnerwheel, not served).
package antistatic.spinnerwheel.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
