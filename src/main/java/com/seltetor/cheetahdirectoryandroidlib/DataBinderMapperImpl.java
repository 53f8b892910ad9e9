/*
 * Maps the data binding layout ids of seven layouts to their generated binding classes. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small index from 1 to 7.
 * The root view's tag must then match the expected "layout/<name>_0" string before the binding is
 * built. Two nested tables give the reverse paths, from tag to layout id and from binding id to
 * variable name. collectDependencies returns the mappers of two other packages alongside this one.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.DialogFragmentEventBottomSheetBindingImpl;
import app.databinding.FragmentCalendarListingBindingImpl;
import app.databinding.FragmentEventFiltersBindingImpl;
import app.databinding.FragmentEventMapBindingImpl;
import app.databinding.QrCodeBinding;
import app.databinding.ListItemEventBindingImpl;
import app.databinding.ListItemEventHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means the
   * layout is not one of these seven.
   */
  private static final int LAYOUT_DIALOGFRAGMENTEVENTBOTTOMSHEET = 1;

  private static final int LAYOUT_FRAGMENTCALENDARLISTING = 2;

  private static final int LAYOUT_FRAGMENTEVENTFILTERS = 3;

  private static final int LAYOUT_FRAGMENTEVENTMAP = 4;

  private static final int LAYOUT_FRAGMENTQRMC = 5;

  private static final int LAYOUT_LISTITEMEVENT = 6;

  private static final int LAYOUT_LISTITEMEVENTHEADER = 7;

  /**
   * Keyed by layout resource id; the initial capacity matches the seven entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_event_bottom_sheet, LAYOUT_DIALOGFRAGMENTEVENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_listing, LAYOUT_FRAGMENTCALENDARLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_filters, LAYOUT_FRAGMENTEVENTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_map, LAYOUT_FRAGMENTEVENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrmc, LAYOUT_FRAGMENTQRMC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event_header, LAYOUT_LISTITEMEVENTHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this case
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTEVENTBOTTOMSHEET: {
          if ("layout/dialog_fragment_event_bottom_sheet_0".equals(tag)) {
            return new DialogFragmentEventBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_event_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDARLISTING: {
          if ("layout/fragment_calendar_listing_0".equals(tag)) {
            return new FragmentCalendarListingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTFILTERS: {
          if ("layout/fragment_event_filters_0".equals(tag)) {
            return new FragmentEventFiltersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTMAP: {
          if ("layout/fragment_event_map_0".equals(tag)) {
            return new FragmentEventMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRMC: {
          // The fragment_qrmc layout is bound with QrCodeBinding, a class whose name is not
          // derived from the layout name like the others.
          if ("layout/fragment_qrmc_0".equals(tag)) {
            return new QrCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qrmc is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEVENT: {
          if ("layout/list_item_event_0".equals(tag)) {
            return new ListItemEventBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEVENTHEADER: {
          if ("layout/list_item_event_header_0".equals(tag)) {
            return new ListItemEventHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_event_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new antistatic.spinnerwheel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding ids to variable names. Id 0 is "_all", and viewModel and viewmodel are separate
   * entries because the names differ in case.
   */
  private abstract static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "eventCallback");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "viewmodel");
    }
  }

  private abstract static class InnerLayoutIdLookup {
    /**
     * Each key is the same tag string that getDataBinder compares against, so both tables must be
     * edited together when a layout is added or renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dialog_fragment_event_bottom_sheet_0", R.layout.dialog_fragment_event_bottom_sheet);
      sKeys.put("layout/fragment_calendar_listing_0", R.layout.fragment_calendar_listing);
      sKeys.put("layout/fragment_event_filters_0", R.layout.fragment_event_filters);
      sKeys.put("layout/fragment_event_map_0", R.layout.fragment_event_map);
      sKeys.put("layout/fragment_qrmc_0", R.layout.fragment_qrmc);
      sKeys.put("layout/list_item_event_0", R.layout.list_item_event);
      sKeys.put("layout/list_item_event_header_0", R.layout.list_item_event_header);
    }
  }
}
