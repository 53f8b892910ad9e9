/*
 * Concrete binding for the event bottom-sheet layout. Its constructor locates the SearchView and
 * RecyclerView by id, hands them to the base class and marks the binding dirty. A later pass then
 * clears that dirty state. The view model is stored as a plain reference, and nothing is read from
 * it when bindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.map.CalendarViewModel;

import com.seltetor.cheetahdirectoryandroidlib.BR;
import com.seltetor.cheetahdirectoryandroidlib.R;

public class DialogFragmentEventBottomSheetBindingImpl extends DialogFragmentEventBottomSheetBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array: the SearchView goes to slot 1 and the
    // RecyclerView to slot 2, while slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchview, 1);
    sViewsWithIds.put(R.id.recyclerview, 2);
  }
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout mboundView0;

  public DialogFragmentEventBottomSheetBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The slot count of 3 is the root plus the two ids above; a smaller count would leave no room
    // for a mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogFragmentEventBottomSheetBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.SearchView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's layout tag once the views are found, and setRootTag then attaches this
    // binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with a single bit, so hasPendingBindings reports
        // true until executeBindings resets the flags to 0.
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
    // Only the viewModel variable id is accepted; any other id returns false so that callers can
    // tell it was not applied.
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
    // Only stores the reference; it sets no dirty bit and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
