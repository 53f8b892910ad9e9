/*
 * Typed view holder for the event bottom-sheet dialog layout. It exposes the layout's RecyclerView
 * and SearchView as final fields and carries a CalendarViewModel reference for a concrete subclass
 * to store. Callers get an instance from inflate, which passes the layout resource to the data
 * binding runtime so that it builds the subclass and fills the view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.map.CalendarViewModel;

import com.seltetor.cheetahdirectoryandroidlib.R;

public abstract class DialogFragmentEventBottomSheetBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SearchView searchView;

  /**
   * Written only by the subclass's setViewModel and read back through getViewModel, so it stays
   * null until a model is set.
   */
  protected CalendarViewModel mViewModel;

  protected DialogFragmentEventBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  public abstract void setViewModel(CalendarViewModel viewModel);

  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  public static DialogFragmentEventBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so inflating this way matches inflating
    // with an explicit null or default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFragmentEventBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater rules: when true the new root is added to root at once;
    // when false root only supplies layout parameters.
    return ViewDataBinding.<DialogFragmentEventBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_fragment_event_bottom_sheet, root, attachToRoot, component);
  }
}
