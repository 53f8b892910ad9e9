/*
 * Typed view holder for the event map screen. It exposes the same calendar widget, text switchers,
 * filter buttons and calendar FAB as the calendar listing layout. Where that layout has a map
 * button, this one has a button for switching to the list, and it has no list, empty or loading
 * views. It carries a CalendarViewModel reference, readable through getViewModel. The static
 * inflate methods always inflate without a parent, and the data binding runtime builds the
 * subclass and fills the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.map.CalendarViewModel;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.CustomCalendarLayout;

public abstract class FragmentEventMapBinding extends ViewDataBinding {
  public final LinearLayout attendingFilterContainer;

  public final FrameLayout calendarContent;

  public final FrameLayout calendarFabContainer;

  public final CustomCalendarLayout calendarLayout;

  public final CalendarView calendarView;

  public final FloatingActionButton fabCalendar;

  /**
   * Filled from the view with id fab_event_list.
   */
  public final FloatingActionButton fabEventList;

  /**
   * Filled from the view with id fab_event_map_container.
   */
  public final FrameLayout fabEventMapContainer;

  public final Button filters;

  public final Button leftSwitch;

  public final Button rightSwitch;

  public final TextView centerText;

  public final TextView leftText;

  public final TextView rightText;

  public final TextSwitcher centerSwitcher;

  public final RelativeLayout switcherContainer;

  public final TextSwitcher leftSwitcher;

  public final TextSwitcher rightSwitcher;

  /**
   * Set only by the subclass's setViewModel, and null until then.
   */
  protected CalendarViewModel mViewModel;

  /**
   * Fields are filled positionally by the subclass, so the parameter order must match its super
   * call; the three Buttons and three TextSwitchers share types and would not show a swap at
   * compile time.
   */
  protected FragmentEventMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attendingFilterContainer, FrameLayout calendarContent,
      FrameLayout calendarFabContainer, CustomCalendarLayout calendarLayout,
      CalendarView calendarView, FloatingActionButton fabCalendar,
      FloatingActionButton fabEventList, FrameLayout fabEventMapContainer, Button filters,
      Button leftSwitch, Button rightSwitch, TextView centerText, TextView leftText,
      TextView rightText, TextSwitcher centerSwitcher, RelativeLayout switcherContainer,
      TextSwitcher leftSwitcher, TextSwitcher rightSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendingFilterContainer = attendingFilterContainer;
    this.calendarContent = calendarContent;
    this.calendarFabContainer = calendarFabContainer;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.fabCalendar = fabCalendar;
    this.fabEventList = fabEventList;
    this.fabEventMapContainer = fabEventMapContainer;
    this.filters = filters;
    this.leftSwitch = leftSwitch;
    this.rightSwitch = rightSwitch;
    this.centerText = centerText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.centerSwitcher = centerSwitcher;
    this.switcherContainer = switcherContainer;
    this.leftSwitcher = leftSwitcher;
    this.rightSwitcher = rightSwitcher;
  }

  public abstract void setViewModel(CalendarViewModel viewModel);

  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default DataBindingComponent.
   */
  public static FragmentEventMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEventMapBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with a null parent and attachToRoot false, so the caller receives a detached root
    // and must add it to a container itself.
    return ViewDataBinding.<FragmentEventMapBinding>inflateInternal(inflater, R.layout.fragment_event_map, null, false, component);
  }
}
