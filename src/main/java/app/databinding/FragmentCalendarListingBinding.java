/*
 * Typed view holder for the calendar listing screen. It exposes the screen's calendar widget and
 * layout, its swipe-refresh list with empty and loading views, its three text switchers, its
 * filter buttons and its floating action buttons as final fields. It also carries a
 * CalendarPagingViewModel reference for the concrete subclass to store. The static inflate methods
 * always inflate without a parent, and the data binding runtime builds the subclass and fills each
 * field from its mapped slot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.view.CustomSwipeRefreshLayout;
import com.seltetor.cheetahdirectoryandroidlib.view.TouchDisablingRelativeLayout;
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CalendarPagingViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.CustomCalendarLayout;

public abstract class FragmentCalendarListingBinding extends ViewDataBinding {
  public final LinearLayout attendingFilterContainer;

  /**
   * Also the layout's root view: the concrete subclass fills it from slot 0 of the bindings array
   * rather than from an id lookup.
   */
  public final TouchDisablingRelativeLayout rootLayout;

  public final FrameLayout calendarContent;

  public final FrameLayout calendarFabContainer;

  public final CustomCalendarLayout calendarLayout;

  public final CalendarView calendarView;

  /**
   * Filled from the view with the platform id android.R.id.empty, not from one of this library's
   * own ids.
   */
  public final FrameLayout emptyView;

  public final TextView emptyInfo;

  public final FloatingActionButton fabCalendar;

  public final FloatingActionButton fabEventMap;

  public final FrameLayout fabEventMapContainer;

  public final Button filters;

  public final Button leftSwitch;

  public final ProgressBar loadingProgressBar;

  public final RecyclerView recyclerView;

  public final Button rightSwitch;

  public final CustomSwipeRefreshLayout swipeContainer;

  public final TextView centerText;

  public final TextView leftText;

  public final TextView rightText;

  public final TextSwitcher centerSwitcher;

  public final RelativeLayout switcherContainer;

  public final TextSwitcher leftSwitcher;

  public final TextSwitcher rightSwitcher;

  /**
   * Only the subclass's setViewModel writes it; this class offers no getter, so other code cannot
   * read it.
   */
  protected CalendarPagingViewModel mViewModel;

  /**
   * Each view arrives already cast by the subclass. The parameter order must match the subclass's
   * super call exactly, because neighbouring parameters share types: the four FrameLayouts, the
   * three Buttons, the three TextSwitchers and the three TextViews.
   */
  protected FragmentCalendarListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout attendingFilterContainer,
      TouchDisablingRelativeLayout rootLayout, FrameLayout calendarContent,
      FrameLayout calendarFabContainer, CustomCalendarLayout calendarLayout,
      CalendarView calendarView, FrameLayout emptyView, TextView emptyInfo,
      FloatingActionButton fabCalendar, FloatingActionButton fabEventMap,
      FrameLayout fabEventMapContainer, Button filters, Button leftSwitch,
      ProgressBar loadingProgressBar, RecyclerView recyclerView, Button rightSwitch,
      CustomSwipeRefreshLayout swipeContainer, TextView centerText, TextView leftText,
      TextView rightText, TextSwitcher centerSwitcher, RelativeLayout switcherContainer,
      TextSwitcher leftSwitcher, TextSwitcher rightSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendingFilterContainer = attendingFilterContainer;
    this.rootLayout = rootLayout;
    this.calendarContent = calendarContent;
    this.calendarFabContainer = calendarFabContainer;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.emptyView = emptyView;
    this.emptyInfo = emptyInfo;
    this.fabCalendar = fabCalendar;
    this.fabEventMap = fabEventMap;
    this.fabEventMapContainer = fabEventMapContainer;
    this.filters = filters;
    this.leftSwitch = leftSwitch;
    this.loadingProgressBar = loadingProgressBar;
    this.recyclerView = recyclerView;
    this.rightSwitch = rightSwitch;
    this.swipeContainer = swipeContainer;
    this.centerText = centerText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.centerSwitcher = centerSwitcher;
    this.switcherContainer = switcherContainer;
    this.leftSwitcher = leftSwitcher;
    this.rightSwitcher = rightSwitcher;
  }

  /**
   * Implementations decide whether setting the model updates any view; the subclass here only
   * keeps the reference.
   */
  public abstract void setViewModel(CalendarPagingViewModel viewModel);

  /**
   * Delegates with the default DataBindingComponent, so the result matches inflate(inflater,
   * null-or-default component).
   */
  public static FragmentCalendarListingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCalendarListingBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the root is created detached and its layout
    // parameters are not resolved against any container; the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentCalendarListingBinding>inflateInternal(inflater, R.layout.fragment_calendar_listing, null, false, component);
  }
}
