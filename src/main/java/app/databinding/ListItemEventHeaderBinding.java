package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltetor.cheetahdirectoryandroidlib.R;

import app.calendar.CalendarListRow;

/**
 * Binding for header rows of the event list, showing a {@link CalendarListRow}.
 */
public abstract class ListItemEventHeaderBinding extends ViewDataBinding {
    // bind/inflate methods

    /**
     * Inflate with the default binding component and optionally attach to an existing parent.
     *
     * @param inflater The inflater to use to inflate this binding instance.
     * @param parent The parent to reference when inflating the layout params.
     * @param attachToParent whether to attach the new hierarchy to the parent or not.
     * @return the inflated binding instance.
     */
    @NonNull
    public static ListItemEventHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Uses the default component from DataBindingUtil.getDefaultComponent() and delegates to
        // the four-argument overload.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with the given binding component and optionally attach to an existing parent.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent view to which the new view may be attached.
     * @param attachToParent Whether the new view should be attached to the parent.
     * @param bindingComponent The binding components
     * @return the inflated binding instance.
     */
    @NonNull
    public static ListItemEventHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent
    ) {
        // The cast holds only if list_item_event_header's binding class is this class or a
        // subclass. Renaming either breaks it at runtime.
        return (ListItemEventHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_event_header, parent, attachToParent, bindingComponent);
    }

    // setters
    public abstract void setItem(@Nullable CalendarListRow vEventItem);

    @Nullable
    public CalendarListRow getItem() {
        return item;
    }

    /**
     * Text view showing the header text.
     */
    public final android.widget.TextView headerText;
    // variables
    protected CalendarListRow item;

    /**
     * Constructor for the ListItemEventHeaderBinding.
     *
     * @param _bindingComponent The binding component instance that will be used to bind the views
     *                          in this
     *                          binding.
     * @param _root The root view to be bound in this binding.
     * @param _localFieldCount The number of local fields in this Binding instance.
     * @param headerText The text view showing the header text.
     */
    protected ListItemEventHeaderBinding(
        @Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull android.widget.TextView headerText
    ) {
        // The local field count goes to ViewDataBinding, which sizes its observed-field tracking
        // with it.
        super(_bindingComponent, _root, _localFieldCount);
        // Final and assigned once. It points at the view the subclass took from its bindings
        // array.
        this.headerText = headerText;
    }
}
