/*
 * Lists ContactAndProps rows with the users_item layout, showing each contact's preferred name and
 * a line of its group names. Views are recycled through a ContactViewHolder stored in the row's
 * tag, so findViewById runs only when a row is inflated.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.List;

public class ContactAdapter extends BaseAdapter {
  List<ContactAndProps> items;
  LayoutInflater inflater;

  public ContactAdapter(Context context, List<ContactAndProps> items) {
    this.items = items;
    this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
  }
  
  private String formatGroups(ContactAndProps item) {
    // Null or empty group lists give an empty string, which leaves the groups line blank.
    if (item.getGroups() == null || item.getGroups().size() == 0) {
      return "";
    } else {
      // Each group is written with getName(); the names are joined with ", ".
      String groups = ((Group) item.getGroups().get(0)).getName();
      for (int i = 1; i < item.getGroups().size(); i++) {
        groups = groups + ", " + ((Group) item.getGroups().get(i)).getName();
      }

      return groups;
    }
  }
  
  @Override
  public ContactAndProps getItem(int i) {
    return items.get(i);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public long getItemId(int i) {
    // The position doubles as the id, so ids change when rows are inserted or removed.
    return i;
  }

  @Override
  public View getView(int index, View view, ViewGroup parent) {
    ContactAndProps item = getItem(index);
    
    ContactViewHolder holder;
    if (view == null) {
      // Passing false applies the parent's layout params without attaching the row; the list
      // attaches it itself.
      view = inflater.inflate(R.layout.users_item, parent, false);
      
      holder = new ContactViewHolder();
      holder.nameView = (TextView) view.findViewById(R.id.name);
      holder.groupsView = (TextView) view.findViewById(R.id.groups);
      view.setTag(holder);
    } else {
      // A recycled view is expected to carry the holder set in the branch above.
      holder = (ContactViewHolder)view.getTag();
    }
    
    holder.nameView.setText(item.contact.getPreferredName());
    holder.groupsView.setText(formatGroups(item));
    
    return view;
  }
  
  static class ContactViewHolder {
    TextView nameView;
    TextView groupsView;
  }

}
