/*
 * Concrete binding for the event filter layout, whose root is a ConstraintLayout. A static table
 * maps 14 view ids to array slots, and the constructor casts each slot into the base class's
 * fields. It then schedules one bind pass. That pass only clears the dirty flag, since nothing in
 * the layout is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.view.AutoScrollTextView;

public class FragmentEventFiltersBindingImpl extends FragmentEventFiltersBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts are declared.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the top bar and slot 2 the close button; the constructor reads bindings[2] as
    // closeButton and bindings[1] as topBar.
    sViewsWithIds.put(R.id.top_bar, 1);
    sViewsWithIds.put(R.id.bt_close, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.switch_label, 4);
    sViewsWithIds.put(R.id.right_menu_switch, 5);
    sViewsWithIds.put(R.id.leftSwitch, 6);
    sViewsWithIds.put(R.id.rightSwitch, 7);
    sViewsWithIds.put(R.id.filter_by_type_label, 8);
    sViewsWithIds.put(R.id.filter_by_type, 9);
    sViewsWithIds.put(R.id.filter_by_county_label, 10);
    sViewsWithIds.put(R.id.filter_by_county, 11);
    sViewsWithIds.put(R.id.filter_by_date_range_label, 12);
    sViewsWithIds.put(R.id.sw_date_range, 13);
    sViewsWithIds.put(R.id.filter_by_date_range, 14);
  }
  /**
   * Starts all ones; invalidateAll in the constructor narrows it before any bind pass can run.
   */
  private long mDirtyFlags = -1L;
  // views
  private final ConstraintLayout mboundView0;

  public FragmentEventFiltersBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 15 slots equal the root plus the 14 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentEventFiltersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the base constructor, not the slot numbers; for example,
    // countyFilter comes from slot 11 and dateRangeFilter from slot 14.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (AutoScrollTextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (AutoScrollTextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (AutoScrollTextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.Button) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.Button) bindings[7]
        , (androidx.appcompat.widget.SwitchCompat) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // The root is a ConstraintLayout kept privately in slot 0, because the base class exposes no
    // field for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's binding tag, and setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x1, whereas the bindings that carry a view model use 0x2; either way, only a
        // nonzero value matters to hasPendingBindings.
        mDirtyFlags = 0x1L;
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
    // The layout has no variables to set, yet this method returns true for every id and stores
    // nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flag is the entire bind pass.
        mDirtyFlags = 0;
    }
  }
}
