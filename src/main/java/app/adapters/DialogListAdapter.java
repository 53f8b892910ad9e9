/*
 * Binds each item into a dialog row; the item is a String array holding a type label at index 0
 * and a value at index 1. A null or empty label hides the type view so only the value shows.
 */
package app.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;

import java.util.List;

public class DialogListAdapter extends InflatingArrayAdapter{

	public DialogListAdapter(Activity activity, int layoutResourceId, List logonInfo) {
		super(activity, layoutResourceId, logonInfo);
	}
	
	@Override
	protected void bindView(Object obj, View view, int position) {
		bindDialogItem((String[]) obj, view, position);
	}
	
	protected void bindDialogItem(String vals[], View view, int position){
		TextView valView = (TextView) view.findViewById(R.id.dialog_value);
		TextView typeView = (TextView) view.findViewById(R.id.dialog_type);
		
		if(!TextUtils.isEmpty(vals[0])) {
			typeView.setText(vals[0]);
			typeView.setVisibility(TextView.VISIBLE);
		}
		else
			typeView.setVisibility(TextView.GONE);
			
		valView.setText(vals[1]);
	}
}
