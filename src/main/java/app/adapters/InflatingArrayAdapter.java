/*
 * Base ArrayAdapter that inflates the given layout for a new row or reuses the recycled one, then
 * hands the item to the subclass's bindView. createView ignores the item, so subclasses can
 * override it to vary the layout. Null items are not bound, which leaves the view as it was
 * inflated or recycled.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Boilerplate class to reduce the quantity of view inflation
 * code in an ArrayAdapter
 */
public abstract class InflatingArrayAdapter extends ArrayAdapter{

	protected int layoutResId;
	protected LayoutInflater inflater;
	
	public InflatingArrayAdapter(Activity activity, int layoutResourceId, List dataList) {
		super(activity, layoutResourceId, dataList);
		layoutResId = layoutResourceId;
		inflater = LayoutInflater.from(activity);
		
	}
	
	protected View createView(Object obj){
		return inflater.inflate(layoutResId, null);
	}
	
	protected abstract void bindView(Object obj, View view, int position);
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		Object obj = this.getItem(position);
		View view = null;
		
		if(convertView == null)
			view = createView(obj);
		else
			view = convertView;
		
		if(obj != null)
			bindView(obj, view, position);
		
		return view;
	}
}
