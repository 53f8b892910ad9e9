/*
 * Shows a map of types to name lists as rows sorted by key. Each row has a type line and a joined
 * label line, both rendered from HTML to plain text. Rows are built once in the constructor, so
 * later changes to the map are not shown.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;

public class TypeLabelAdapter extends BaseAdapter {
  private List<Pair<String, String>> rows;
  private Map itemsByKey;
  private Context context;
  private LayoutInflater inflater;
  private int layout;
  
  public TypeLabelAdapter(Activity context, Map rows, int layout) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    
    this.layout = layout;
    this.context = context;
    
    this.itemsByKey = rows;
    int size = rows.size();
    
    // Keys must be Strings; toArray into a String[] throws ArrayStoreException otherwise.
    String[] keys = new String[size];
    itemsByKey.keySet().toArray(keys);
    // Sorting fixes row order; for example, keys "work" and "home" put "home" first.
    Arrays.sort(keys);
    
    this.rows = new ArrayList<>();
    
    for (int i = 0; i < size; i++) {
      String key = keys[i];
      // Each value is cast to a List and joined with AppUtils.joinNames to form the label text.
      this.rows.add(Pair.create(key, AppUtils.joinNames((List) itemsByKey.get(key))));
    }
  }
  
  @Override
  public int getCount() {
    return rows.size();
  }
  
  @Override
  public Object getItem(int i) {
    return rows.get(i);
  }
  
  @Override
  public long getItemId(int i) {
    return i;
  }
  
  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    Pair<String, String> row = rows.get(i);
    
    TypeLabelViewHolder holder;
    if (view == null) {
      // The supplied layout must contain views with the ids type and label.
      view = inflater.inflate(layout, viewGroup, false);
      
      holder = new TypeLabelViewHolder();
      holder.typeView = (TextView) view.findViewById(R.id.type);
      holder.labelView = (TextView) view.findViewById(R.id.label);
      view.setTag(holder);
    } else {
      holder = (TypeLabelViewHolder) view.getTag();
    }
    
    if (row.first != null) {
      // fromHtml followed by toString drops the markup, so only the text is shown.
      holder.typeView.setText((HtmlCompat.fromHtml(((String) row.first), HtmlCompat.FROM_HTML_MODE_COMPACT)).toString());
    }
    if (!TextUtils.isEmpty(row.second)) {
      holder.labelView.setText((HtmlCompat.fromHtml(((String) row.second), HtmlCompat.FROM_HTML_MODE_COMPACT)).toString());
      holder.labelView.setVisibility(View.VISIBLE);
    } else {
      // An empty or null label hides the line with GONE, so it takes no space.
      holder.labelView.setVisibility(View.GONE);
    }
    
    return view;
  }
  
  public static class TypeLabelViewHolder {
    public TextView typeView;
    public TextView labelView;
  }
}
