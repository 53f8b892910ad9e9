/*
 * Base for fragments hosted by a ListScreen activity, sliding in and out with animator resources.
 * onActivityCreated casts the activity to ListScreen and loads the state stored under getName();
 * restoreAndAttach then copies its statusCode into savedState, hands the model to setupViews and
 * registers the fragment with addItem, and onDestroyView removes it again.
 * packNonConfigurationData writes savedState back into a fresh wrapper from createStateWrapper, so
 * the integer round-trips between instances. The listener callbacks default to doing nothing.
 */
package app.fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.fragments.FragmentStateListener;
import app.dialog.TermsDialogFragment;
import app.feed.FeedActionType;
import app.model.BaseModel;
import app.model.MessageKey;
import app.model.ScreenType;
import app.ui2.ListScreen;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.filestack.android.Selection;

public abstract class ControllerFragment<FT extends BaseModel>
        extends Fragment implements FragmentStateListener {

    /**
     * onCreate clears this, so the first onStart only sets it back to true and each later onStart
     * calls onRestarted.
     */
    protected boolean pendingStart = true;
    protected boolean replaced = false;

    /**
     * Host activity cast in onActivityCreated; null before that and after onDestroyView.
     */
    protected ListScreen controller;

    /**
     * Integer carried in BaseModel.statusCode between instances; this class only copies it in and
     * out.
     */
    private int savedState;

    private boolean dirty = false;

    /**
     * Set from the "title" argument by readArguments.
     */
    protected String title;
    /**
     * From the "position" argument, -1 when that key is missing; stays 0 when there are no
     * arguments at all.
     */
    protected int position;
    protected int subPosition;

    /**
     * Data is loaded before setupViews binds views, and addItem runs last. The cast is unchecked,
     * so the stored model must be the FT type the subclass expects; null passes through as a first
     * start.
     */
    @SuppressWarnings("unchecked")
    protected void restoreAndAttach(BaseModel stateWrapper){
        loadNonConfigurationData(stateWrapper);
        setupViews((FT) stateWrapper);
        controller.addItem(this);
    }

    /**
     * Binds the views once the retained state (null on a first start) is loaded.
     */
    protected void setupViews(FT data){
    }

    protected BaseModel fetchState(){
        // Returns whatever ListScreen holds under getName(), null when nothing was stored.
        return controller.loadState(getName());
    }


    protected void onRestarted(){

    }

    protected void readArguments(Bundle args){
        if (args != null){
            position = args.getInt("position", -1);
            subPosition = args.getInt("subPosition", 0);
            title = args.getString("title");
        }
    }


    protected abstract int getLayoutResId();


    protected abstract BaseModel createStateWrapper();

    @Override
    public Bundle getFragmentArgs() {
        // The arguments bundle is used without a null check, so arguments must have been set, for
        // example through setArgs; "fragment_type" is written into it in place.
        final Bundle args = getArguments();
        args.putSerializable("fragment_type", getFragmentType());
        return args;
    }

    public abstract ScreenType getFragmentType();

    @Override
    public Fragment getSelfFragment() {
        return this;
    }


    protected void loadNonConfigurationData(BaseModel stateWrapper){
        // Null leaves savedState at its current value.
        if (stateWrapper != null){
            savedState = stateWrapper.statusCode;
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try{
            controller = (ListScreen) getActivity();
        } catch(ClassCastException e){
            // The rethrown exception names the activity that could not be cast to ListScreen.
            throw new ClassCastException(getActivity().toString()+" ICheetahFragmentController<FT>");
        }
        replaced = false;
        restoreAndAttach(fetchState());
    }

    @Override
    public void onBluetoothStateChanged(Intent info) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        pendingStart = false;
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // transit and nextAnim are ignored. Entering uses slide_from_bottom_enter and leaving uses
        // slide_from_top_exit; on exit the activity is added as a listener, so it must implement
        // Animator.AnimatorListener or the cast throws.
        int id = enter ? R.animator.slide_from_bottom_enter : R.animator.slide_from_top_exit;
        Animator anim = AnimatorInflater.loadAnimator(getActivity(), id);
        if(!enter && getActivity() != null){
            anim.addListener((Animator.AnimatorListener)getActivity());
        }
        return anim;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        final View rootView = inflater.inflate(getLayoutResId(), container, false);
        // Setting a null listener still makes the root clickable, so touches do not pass through
        // to views underneath.
        rootView.setOnClickListener(null);

        return rootView;
    }


    @Override
    public void onDestroyView(){
        // removeItem pairs with addItem in restoreAndAttach; clearing controller afterwards stops
        // later calls from reaching a destroyed host.
        if (controller != null){
            controller.removeItem(this);
        }
        controller = null;
        super.onDestroyView();
    }

    @Override
    public boolean onDialogOkClick(DialogFragment fragment, String tag) {
        return true;
    }

    @Override
    public void onFilePickerResult(Selection selection) {

    }

    @Override
    public void onGroupsSyncCompletedUIThread() {}


    @Override
    public void onNegativeButtonClicked(DialogInterface dialog, @Nullable MessageKey key) {

    }

    @Override
    public void onNeutralButtonClicked(DialogInterface dialog, @Nullable MessageKey key) {

    }

    @Override
    public void onPanelClosed() {

    }

    @Override
    public void onPanelOpened() {

    }

    @Override
    public void onPositiveButtonClicked(DialogInterface dialog, @Nullable MessageKey key) {

    }

    @Override
    public void onReplace() {
        // The loaded state is not used here; the effect is the replaced flag, which
        // onActivityCreated resets.
        controller.loadState(getName());
        replaced = true;
    }


    @Override
    public void onStart(){
        super.onStart();
        if (pendingStart){
            onRestarted();
        } else {
            pendingStart = true;
        }
    }

    @Override
    public void onSyncCompletedUIThread(Intent results) {

    }

    @Override
    public void onTermsButtonClicked(TermsDialogFragment.TermsButton button, FeedActionType type) {

    }


    protected BaseModel packNonConfigurationData(){
        // createStateWrapper must not return null, because statusCode is written into it directly.
        BaseModel wrapper = createStateWrapper();
        wrapper.statusCode = savedState;
        return wrapper;
    }

    @Override
    public BaseModel packState() {
        // Falls back to a bare BaseModel when the packed wrapper is null.
        BaseModel retained = packNonConfigurationData();
        if (retained == null){
            retained = new BaseModel();
        }
        return retained;
    }


    @Override
    public void rebuildSelf(){

    }

    @Override
    public void setArgs(Bundle args){
        setArguments(args);
    }
}
