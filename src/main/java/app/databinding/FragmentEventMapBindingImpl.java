/*
 * Concrete binding for the event map layout, whose root is a ConstraintLayout. A static table maps
 * 18 view ids to array slots. The constructor casts each slot into the base class's fields and
 * then schedules a bind pass. Dirty flags under the binding's monitor track whether that pass is
 * pending. The view model is kept as a plain reference, and the pass only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.map.CalendarViewModel;

import com.seltetor.cheetahdirectoryandroidlib.BR;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.CustomCalendarLayout;

public class FragmentEventMapBindingImpl extends FragmentEventMapBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts are declared.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 10 use the same ids and numbers as the calendar listing table; from slot 11 the
    // numbering differs because this layout has no list, empty or loading views.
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
    sViewsWithIds.put(R.id.attending_filter_container, 11);
    sViewsWithIds.put(R.id.left_switch, 12);
    sViewsWithIds.put(R.id.right_switch, 13);
    sViewsWithIds.put(R.id.filters, 14);
    sViewsWithIds.put(R.id.calendar_fab_container, 15);
    sViewsWithIds.put(R.id.fab_calendar, 16);
    sViewsWithIds.put(R.id.fab_event_map_container, 17);
    sViewsWithIds.put(R.id.fab_event_list, 18);
  }
  /**
   * All bits are set at first; the constructor's invalidateAll replaces this with a single bit.
   */
  private long mDirtyFlags = -1L;
  // views
  private final ConstraintLayout mboundView0;

  public FragmentEventMapBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 19 slots equal the root plus the 18 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentEventMapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor; for example, fabEventList comes from slot 18
    // and its container from slot 17.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[15]
        , (CustomCalendarLayout) bindings[8]
        , (CalendarView) bindings[9]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.Button) bindings[14]
        , (android.widget.Button) bindings[12]
        , (android.widget.Button) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextSwitcher) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextSwitcher) bindings[4]
        , (android.widget.TextSwitcher) bindings[6]
        );
    // The ConstraintLayout root stays private in slot 0, because the base class has no field for
    // it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root's tag and calling setRootTag lets the runtime look up this binding from
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only a nonzero value matters; hasPendingBindings stays true until executeBindings clears
        // it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // A viewModel value that is not a CalendarViewModel fails the cast with ClassCastException;
    // other ids return false.
    if (BR.viewModel == variableId) {
      setViewModel((CalendarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CalendarViewModel ViewModel) {
    // Stores the reference only; no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so change notifications never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The bind pass writes no views; it only resets the flags.
        mDirtyFlags = 0;
    }
  }
}
