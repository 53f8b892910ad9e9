/*
 * Data binding mapper for this module. Its own layout tables are empty, so both getDataBinder
 * forms return null for every id, while collectDependencies supplies the base adapters mapper and
 * the library's mapper. convertBrIdToString turns binding variable ids 0 to 4 into their names.
 * getLayoutId maps a layout tag to an id, returning 0 for a null or unknown tag.
 */
package org.elmelix.volunteerconnection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray tagRequiredLayouts;

  static {
    final SparseIntArray layouts = new SparseIntArray(0);
    tagRequiredLayouts = layouts;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View v, int id) {
    // SparseIntArray.get returns 0 for an absent key, so with the empty table this check never
    // throws.
    if(DataBinderMapperImpl.tagRequiredLayouts.get(id) > 0) {
      if(v.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int id) {
		// A null or empty view array returns null before views[0] is read.
		if(views == null || views.length == 0) {
			return null;
		}
    if(DataBinderMapperImpl.tagRequiredLayouts.get(id) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> mapperList = new ArrayList<DataBinderMapper>(2);
    mapperList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mapperList.add(new com.seltetor.cheetahdirectoryandroidlib.DataBinderMapperImpl());
    return mapperList;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 4 give null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);  
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    return id != null ? id : 0;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "eventCallback");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "viewmodel");
    }
    private InnerBrLookup() {}
  }
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    private InnerLayoutIdLookup() {}
  }
}
