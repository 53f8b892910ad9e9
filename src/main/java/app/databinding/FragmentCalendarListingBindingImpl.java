/*
 * Concrete binding for the calendar listing layout. A static table maps 23 view ids to array
 * slots. The constructor collects the views into those slots, casts each one into the base class's
 * fields and uses slot 0, the root, as rootLayout. Dirty flags, guarded by the binding's monitor,
 * record whether a bind pass is pending. That pass only resets them, because no expression or
 * observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltetor.cheetahdirectoryandroidlib.BR;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.view.CustomSwipeRefreshLayout;
import com.seltetor.cheetahdirectoryandroidlib.view.TouchDisablingRelativeLayout;
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CalendarPagingViewModel;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.CustomCalendarLayout;

public class FragmentCalendarListingBindingImpl extends FragmentCalendarListingBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts are declared, so mapBindings has no nested bindings to build.
    sIncludes = null;
    // Slot numbers run from 1 to 23 in this table; for example, R.id.recyclerview maps to 12, and
    // the constructor casts bindings[12] to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textswitcher_container, 1);
    sViewsWithIds.put(R.id.textswitcher_center, 2);
    sViewsWithIds.put(R.id.text_center, 3);
    sViewsWithIds.put(R.id.textswitcher_left, 4);
    sViewsWithIds.put(R.id.text_left, 5);
    sViewsWithIds.put(R.id.textswitcher_right, 6);
    sViewsWithIds.put(R.id.text_right, 7);
    sViewsWithIds.put(R.id.calendarLayout, 8);
    sViewsWithIds.put(R.id.calendarView, 9);
    sViewsWithIds.put(R.id.calendar_content, 10);
    sViewsWithIds.put(R.id.swipe_container, 11);
    sViewsWithIds.put(R.id.recyclerview, 12);
    // The empty view is located by the platform id android.R.id.empty, which is what fills
    // emptyView from slot 13.
    sViewsWithIds.put(android.R.id.empty, 13);
    sViewsWithIds.put(R.id.loading_pbar, 14);
    sViewsWithIds.put(R.id.empty_info, 15);
    sViewsWithIds.put(R.id.attending_filter_container, 16);
    sViewsWithIds.put(R.id.left_switch, 17);
    sViewsWithIds.put(R.id.right_switch, 18);
    sViewsWithIds.put(R.id.filters, 19);
    sViewsWithIds.put(R.id.calendar_fab_container, 20);
    sViewsWithIds.put(R.id.fab_calendar, 21);
    sViewsWithIds.put(R.id.fab_event_map_container, 22);
    sViewsWithIds.put(R.id.fab_event_map, 23);
  }
  /**
   * Starts with every bit set, so a binding counts as pending even before invalidateAll narrows
   * the flags.
   */
  private long mDirtyFlags = -1L;

  public FragmentCalendarListingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 24 slots equal the root plus the 23 ids in the table above; an id mapped to 24 or higher
    // would need a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentCalendarListingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields to the base class, which matches onFieldChange having nothing to
    // observe.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[16]
        , (TouchDisablingRelativeLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[20]
        , (CustomCalendarLayout) bindings[8]
        , (CalendarView) bindings[9]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[23]
        , (android.widget.FrameLayout) bindings[22]
        , (android.widget.Button) bindings[19]
        , (android.widget.Button) bindings[17]
        , (android.widget.ProgressBar) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.Button) bindings[18]
        , (CustomSwipeRefreshLayout) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextSwitcher) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextSwitcher) bindings[4]
        , (android.widget.TextSwitcher) bindings[6]
        );
    // Slot 0 is the root, so the tag that mapBindings used to find it is cleared on rootLayout
    // itself.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the new binding dirty and schedules executeBindings, so the first bind pass runs after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is only ever tested against 0, so any nonzero flag means a pass is pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock that invalidateAll and executeBindings use for writing, so a
        // flag change on another thread is seen here.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Anything passed as viewModel must be a CalendarPagingViewModel, or the cast throws
    // ClassCastException; other ids are reported as not set.
    if (BR.viewModel == variableId) {
      setViewModel((CalendarPagingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CalendarPagingViewModel ViewModel) {
    // Stores the reference only; no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, a change notification never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting to 0 is the whole bind pass: no view properties are written.
        mDirtyFlags = 0;
    }
  }
}
