/*
 * Binds one event list row: it copies the event name of the bound CalendarItem into eventName and
 * sends clicks on the root layout to the listener. Setters store a value, set a bit in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears the flags under the object lock,
 * then updates only the views whose bits were set. onClick reads the current item and listener
 * when the click happens, so a click always sees the latest values even before a rebind runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltetor.cheetahdirectoryandroidlib.BR;

import app.adapters.ItemClickCallbackImpl;
import app.calendar.CalendarItem;
import app.events.ui.EventSelectionListener;

public class ListItemEventBindingImpl extends ListItemEventBinding implements ItemClickCallbackImpl.ItemClickCallbackHandler  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 bound views: slot 0 is the root ConstraintLayout and slot 1 the
        // name text view, which is the order the casts in the private constructor rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the mapped views, and setRootTag then marks the root so the binding
        // can be looked up from its view.
        this.mboundView0.setTag(null);
        this.eventName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.adapters.ItemClickCallbackImpl(this, 1);
        // Sets flag 0x4 so the first executeBindings both attaches the click listener and sets the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits; 0x4 alone is enough because it is
                // inside both masks tested in executeBindings (0x4 and 0x5).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before invalidateAll has run, since mDirtyFlags starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // item maps to setEventItem and eventCallback to setListener; any other id leaves the
        // binding unchanged and returns false.
        if (BR.item == variableId) {
            setEventItem((CalendarItem) variable);
        }
        else if (BR.eventCallback == variableId) {
            setListener((EventSelectionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventItem(@Nullable CalendarItem EventItem) {
        this.eventItem = EventItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but no step in executeBindings tests that bit: the listener is read only
     * inside onClick, so changing it updates no view.
     */
    @Override
    public void setListener(@Nullable EventSelectionListener EventListener) {
        this.listener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventCallback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.calendar.CalendarItem eventItem = this.eventItem;
        java.lang.String eventItemEventName = null;

        // Mask 0x5 matches an item change (0x1) or full invalidation (0x4). For example, after
        // setEventItem alone the flags are 0x1: 0x1 & 0x5 is nonzero, so the text updates, while
        // 0x1 & 0x4 is 0, so the click listener is not attached again.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves the name null, and that null is passed to setText.
                if (eventItem != null) {
                    // read eventItem.eventName
                    eventItemEventName = eventItem.getEventName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener is a fixed object created in the constructor, so it only needs
            // attaching on full invalidation.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, eventItemEventName);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // eventItem
        app.calendar.CalendarItem eventItem = this.eventItem;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;
        // eventListener
        app.events.ui.EventSelectionListener eventListener = this.listener;

        // A null listener makes the click do nothing; the item is passed on even if it is null.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {

            eventListener.onEventSelected(eventItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventItem
        flag 1 (0x2L): eventListener
        flag 2 (0x4L): null
    flag mapping end*/
}
