/*
 * Shows a bottom box with a vertical spinner wheel of string choices, and reports the chosen index
 * together with the filter type to the navigation host. newInstance puts the choices, the filter
 * type and a start index into the arguments. setupViews reads them, builds the wheel and keeps
 * selectedIndex in step with wheel moves. Done, or a tap on a wheel item, calls confirm, while
 * Cancel and the back key only pause the controller. selectedIndex is carried across configuration
 * changes in the CountResponse count field: packNonConfigurationData writes it and setupViews
 * reads it back, where it wins over the start index.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.OnWheelClickedListener;
import antistatic.spinnerwheel.WheelVerticalView;

import app.fragments.ControllerFragment;
import app.model.CountResponse;
import app.model.FilterType;
import app.model.ScreenType;
import app.network.request.TaskResult;
import navigation.NavHost;

import com.seltetor.cheetahdirectoryandroidlib.R;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class BarrelFilterBottomBoxFragment extends ControllerFragment<CountResponse> implements View.OnClickListener {

    private Button cancelButton;
    private Button doneButton;

    /**
     * Read from the arguments in setupViews and passed unchanged to the host in confirm.
     */
    FilterType filterType;

    /**
     * Wheel position that confirm sends; each wheel change updates it, and retained state restores
     * it.
     */
    protected int selectedIndex = 0;

    private boolean wasSelected = false;

    /**
     * items is stored as a string list under "items" and read back in setupViews; curItem is the
     * wheel position used only when there is no retained state.
     */
    public static BarrelFilterBottomBoxFragment newInstance( ArrayList items, FilterType type, int curItem ) {

        Bundle args = new Bundle();
        args.putStringArrayList("items", items);
        args.putSerializable( "type", type );
        args.putInt("currItem", curItem);
        BarrelFilterBottomBoxFragment fragment = new BarrelFilterBottomBoxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adapter to load items into barrel
     */
    private class BarrelItemAdapter extends AbstractWheelTextAdapter {
        private List items;

        protected BarrelItemAdapter(Context context, List items) {
            super(context, R.layout.barrel_item, R.id.name );
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Each element is cast to CharSequence; the list comes from a string array list, so
            // each element is a String.
            return (CharSequence) items.get(index);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_barrel_filter_bottom_box;
    }

    @Override
    public ScreenType getFragmentType() {
        return ScreenType.BottomBox;
    }

    @Override
    public String getName() {
        return "FilterByDateFragment";
    }

    public void onActivityResumed() {
    }

    @Override
    public void onClick( View view ) {
        if ( view == null || controller == null || !controller.isResumed() )
            return;

        // Buttons are matched by id, so setupViews must have run before any click arrives.
        if ( view.getId() == cancelButton.getId() ) {
            cancel();
        } else if ( view.getId() == doneButton.getId() ) {
            confirm();
        }
    }

    @Override
    public boolean onKeyDown( int i, KeyEvent keyEvent ) {
        // The back key is consumed and pauses the controller, the same as cancel; other keys
        // return false so they are handled elsewhere.
        if (i == KeyEvent.KEYCODE_BACK ) {
            controller.pause();
            return true;

        } else
            return false;
    }

    public void onLastComment(int participantId, String name, String text, String date) {
    }

    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    public void onPermissionResult( String permission, boolean isGranted ) {
    }

    public void onRefreshFeed( String groupColor ) {
    }

    public void onRightMenuResult( int itemId, List items ) {
    }

    public void onTaskCompleted( TaskResult taskResult ) {
    }

    public boolean usesRightMenu() {
        return false;
    }

    /// State and Lifecycle

    @Override
    protected CountResponse createStateWrapper() {
        return new CountResponse();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void setupViews(CountResponse data) {
        super.setupViews(data);

        // Retained state from a configuration change overrides the start index from the arguments.
        if (data != null)
             selectedIndex = data.count;

        cancelButton = (Button) getView().findViewById(R.id.cancel);
        doneButton = (Button) getView().findViewById(R.id.done);

        cancelButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        WheelVerticalView barrel = (WheelVerticalView) getView().findViewById(R.id.barrel);
        // Five rows of the wheel are visible at once.
        barrel.setVisibleItems(5);

        List items = getArguments().getStringArrayList("items");
        filterType = (FilterType) getArguments().getSerializable( "type" );
        barrel.setViewAdapter(new BarrelItemAdapter(getActivity(), items));
        barrel.addChangingListener( new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                selectedIndex = newValue;
            }
        });
        // Tapping an item confirms at once with the current selectedIndex.
        barrel.addClickingListener( new OnWheelClickedListener() {
            @Override
            public void onItemClicked(AbstractWheel wheel, int itemIndex) {
                confirm();
            }
        });
        // Example: a restored count of 3 starts the wheel at row 3, even if the arguments gave 0.
        barrel.setCurrentItem(data != null ? selectedIndex : getArguments().getInt("currItem"));
    }

    protected void cancel() {
        controller.pause();
    }

    protected void confirm() {
        // The host receives the index and the filter type, hands them to its right menu and
        // closes the box.
        ((NavHost) controller).selectFilter( selectedIndex, filterType );
    }

    @Override
    protected CountResponse packNonConfigurationData() {
        CountResponse data = (CountResponse) super.packNonConfigurationData();

        // The count field carries the wheel position to the next setupViews call.
        data.count = selectedIndex;

        return data;
    }

}
