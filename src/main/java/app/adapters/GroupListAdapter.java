/*
 * Lists groups with an on/off switch per row, picking one of five row layouts by whether the group
 * is on and whether it has a top-level group id. Flipping a switch updates the Group object and
 * stores the new state for the group and its descendants through AppDatabase. It then calls
 * showEmpty on the hosting activity, which must implement ListScreen. Unless allEnabled is set,
 * rows for groups that are off are disabled.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import app.ui2.ListScreen;

import java.util.List;

public class GroupListAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private int layoutResId;
	private int subitemLayoutResId;
	private List groups;
	private Context context;
	private ListScreen navController;
	private static int viewTypeCount = 5;
	private boolean allEnabled;
	
	/*
	 * When allEnabled is true, every row uses the group layout and is enabled,
	 * whatever the group's on/off state.
	 */
	public GroupListAdapter(Activity activity, boolean allEnabled, List groups, int groupLayoutResId){
		layoutResId = groupLayoutResId;
		this.groups = groups;
		this.allEnabled = allEnabled;
		context = activity;
		
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The host activity is cast once here so the switch listener can reach it. A host that is
		// not a ListScreen fails at construction with a message naming the activity.
		try{
			navController = (ListScreen) activity;
		}catch(ClassCastException e){
			throw new ClassCastException(activity.toString() + " should implement INavController interface");
		}
	}
	
	public GroupListAdapter(Activity activity, boolean allEnabled, List groups, int groupLayoutResId, int offSubGroupLayout){
		layoutResId = groupLayoutResId;
		subitemLayoutResId = offSubGroupLayout;
		this.groups = groups;
		this.allEnabled = allEnabled;
		context = activity;
		
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		try{
			navController = (ListScreen) activity;
		}catch(ClassCastException e){
			throw new ClassCastException(activity.toString() + " should implement INavController interface");
		}
	}
	
	@Override
	public int getCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getItemViewType(int position){
		Group group = (Group) groups.get(position);
		
		if(allEnabled)
			return 0;
		
		boolean isOn = group.isGroupOn();
		
		if(isOn){
			if(group.getTopLevelGroupId() == null)
				return 1;
			else
				return 2;
		}else{
			if(group.getTopLevelGroupId() == null)
				return 3;
			else
				return 4;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = null;
		Group group = (Group) groups.get(position);
		
		int viewType = this.getItemViewType(position);

		if (convertView == null){
			switch(viewType){
			case 0:
				// Types 0 and 1 share the group layout; type 2 uses the layout given as
				// offSubGroupLayout, which only the five-argument constructor sets.
				view = inflater.inflate(layoutResId, null);
				break;
			case 1:
				view = inflater.inflate(layoutResId, null);
				break;
			case 2:
				view = inflater.inflate(subitemLayoutResId, null);
				break;
			case 3:
				view = inflater.inflate(R.layout.group_toplevel_item_off, null);
				break;
			case 4:
				view = inflater.inflate(R.layout.group_toplevel_subitem_off, null);
				break;
			}
		}else
			view = convertView;

		TextView nameView = (TextView) view.findViewById(R.id.group_name);
		if(nameView != null)
			nameView.setText(group.getName());
		
		// Only rows with a top-level group id show a member count, and only if their layout has
		// that view.
		if(group.getTopLevelGroupId() != null){
			TextView mView = (TextView) view.findViewById(R.id.member_count);
			if(mView != null)
				mView.setText(""+group.getMembersCount());
		}
		
		Switch s = (Switch) view.findViewById(R.id.toggleGroup);
		if(s != null){
			// The old listener is removed before setChecked, so binding a recycled row does not
			// fire it and write the previous group's state to the database.
			s.setOnCheckedChangeListener(null);
			s.setChecked(group.isGroupOn());
			s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					
					group.setIsGroupOn(isChecked);
					AppDatabase.shared().groupModel().setIsOnForTopAndDescendants(group.getGroupId(), isChecked);
					navController.showEmpty();
				}
			});
		}

		return view;
	}
	
	/**
	 * Must stay above the largest value getItemViewType returns, which is 4.
	 */
	public int getViewTypeCount(){
		return viewTypeCount;
	}
	
	@Override
	public boolean isEnabled(int position){
		if(allEnabled)
			return true;
		
		Group group = (Group) groups.get(position);
		return group.isGroupOn();
	}
}
