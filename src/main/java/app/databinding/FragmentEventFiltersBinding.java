/*
 * Typed view holder for the event filter screen. It exposes the close button, the title and top
 * bar, the left and right switch buttons, the date-range toggle and the type, county and
 * date-range filter views with their labels as final fields. Unlike the other screens here, it
 * declares no view-model variable, so the binding holds only views. The inflate methods resolve
 * the layout resource, and the data binding runtime builds the concrete subclass and fills the
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.view.AutoScrollTextView;

public abstract class FragmentEventFiltersBinding extends ViewDataBinding {
  public final Button closeButton;

  /**
   * The three filters are AutoScrollTextView instances, each paired with a plain TextView label
   * declared after it.
   */
  public final AutoScrollTextView countyFilter;

  public final TextView countyLabel;

  public final AutoScrollTextView dateRangeFilter;

  public final TextView dateRangeLabel;

  public final AutoScrollTextView typeFilter;

  public final TextView typeLabel;

  public final Button leftSwitchButton;

  public final LinearLayout rightMenuSwitch;

  public final Button rightSwitch;

  /**
   * A SwitchCompat toggle for the date range, bound from the view with id sw_date_range.
   */
  public final SwitchCompat dateRangeSwitch;

  public final TextView switchLabel;

  public final TextView title;

  public final RelativeLayout topBar;

  /**
   * The subclass passes views positionally, so this parameter order must match its super call. The
   * three AutoScrollTextViews and several TextViews are interchangeable by type, so a swap would
   * compile and silently misassign fields.
   */
  protected FragmentEventFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, AutoScrollTextView countyFilter,
      TextView countyLabel, AutoScrollTextView dateRangeFilter, TextView dateRangeLabel,
      AutoScrollTextView typeFilter, TextView typeLabel, Button leftSwitchButton,
      LinearLayout rightMenuSwitch, Button rightSwitch, SwitchCompat dateRangeSwitch,
      TextView switchLabel, TextView title, RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.countyFilter = countyFilter;
    this.countyLabel = countyLabel;
    this.dateRangeFilter = dateRangeFilter;
    this.dateRangeLabel = dateRangeLabel;
    this.typeFilter = typeFilter;
    this.typeLabel = typeLabel;
    this.leftSwitchButton = leftSwitchButton;
    this.rightMenuSwitch = rightMenuSwitch;
    this.rightSwitch = rightSwitch;
    this.dateRangeSwitch = dateRangeSwitch;
    this.switchLabel = switchLabel;
    this.title = title;
    this.topBar = topBar;
  }

  public static FragmentEventFiltersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEventFiltersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated root is added to root immediately; with false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentEventFiltersBinding>inflateInternal(inflater, R.layout.fragment_event_filters, root, attachToRoot, component);
  }
}
