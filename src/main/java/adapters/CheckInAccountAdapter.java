/*
 * Shows an array of SelectableItem objects as a RecyclerView list of rows, each a checkbox with a
 * title, and writes check state straight back into those objects. Each row and its checkbox carry
 * the adapter position as their view tag, and both listeners read that tag to find the item.
 * Tapping the row toggles the item and redraws the whole list, while tapping the checkbox sets the
 * item to the box's new state.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;

import app.holders.CheckableTitleHolder;
import app.model2.SelectableItem;

public class CheckInAccountAdapter extends RecyclerView.Adapter<CheckableTitleHolder> implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Kept by reference, so toggles change the caller's own objects; a null array shows no rows.
     */
    private SelectableItem[] accounts;

    public CheckInAccountAdapter(SelectableItem[] selectableItems) {
        this.accounts = selectableItems;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int p = (Integer) compoundButton.getTag();
        accounts[p].setChecked(b);
    }

    @Override
    public void onClick(View view) {
        int p = (Integer) view.getTag();
        accounts[p].setChecked(!accounts[p].isChecked());
        notifyDataSetChanged();
    }

    public void bindItem(CheckableTitleHolder check_in_account_item, int pos) {
        check_in_account_item.itemView.setTag(pos);
        check_in_account_item.itemView.setOnClickListener(this);
        check_in_account_item.check.setTag(pos);
        // The listener is detached while the box is set, so binding does not itself fire
        // onCheckedChanged.
        check_in_account_item.check.setOnCheckedChangeListener(null);
        check_in_account_item.check.setChecked(accounts[pos].isChecked());
        check_in_account_item.check.setOnCheckedChangeListener(this);
        check_in_account_item.title.setText(accounts[pos].getLabel());
    }

    @Override
    public CheckableTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_in_account_item, parent, false);
        return new CheckableTitleHolder(v);
    }

    @Override
    public int getItemCount() {
        return accounts == null ? 0 : accounts.length;
    }

    @Override
    public void onBindViewHolder(CheckableTitleHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }
}
