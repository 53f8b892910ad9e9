/*
 * Supplies the shared lifecycle of screens hosted by a MainView activity. onActivityCreated casts
 * the activity to MainView, restores the state the controller holds under getName(), sets the
 * action bar subtitle, reopens the progress dialog if the restored state says it was showing, and
 * registers the fragment with attachItem. The progress state travels in a BaseModel from
 * createStateWrapper: success carries whether the dialog was visible and statusCode carries its
 * message resource. saveState and onReplace decide whether that state is written back, and
 * onDestroyView dismisses the dialog, detaches and clears the controller; the many empty callbacks
 * are defaults for subclasses.
 */
package app.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import fragments.BaseFragment;
import com.seltetor.cheetahdirectoryandroidlib.cache.BitmapStorage;
import app.directory.ScreenMetrics;
import app.dialog.TermsDialogFragment;
import app.feed.FeedActionType;
import app.model.BaseModel;
import app.model.MessageKey;
import app.model.ScreenType;
import app.ui2.MainView;
import prefs.PreferencesManager;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.filestack.android.Selection;

import java.util.List;

public abstract class BaseCheetahFragment<FT extends BaseModel>
        extends BaseScreenFragment implements BaseFragment {

    /**
     * When true, initDialog, dismissPDialog and showPDialog return without touching the dialog;
     * onDestroyView still dismisses a showing dialog.
     */
    private boolean dialogDisabled = false;

    /**
     * onCreate clears this, so the first onStart only sets it back to true and every later onStart
     * calls onRestarted.
     */
    protected boolean pendingStart = true;
    /**
     * Set by onReplace and reset in onActivityCreated; while true, saveState writes nothing.
     */
    protected boolean replaced = false;

    /**
     * Saved into BaseModel.success and read back by loadNonConfigurationData, so a restored
     * fragment reopens the dialog in onActivityCreated.
     */
    private boolean progressShowing;
    /**
     * String resource for the dialog message; it round-trips through BaseModel.statusCode and is
     * reused by the no-argument initDialog.
     */
    private int progressMessageId = R.string.please_wait;

    /**
     * Replaced with a newly built dialog on every initDialog call.
     */
    protected AlertDialog progressDialog;
    /**
     * The host activity, cast in onActivityCreated; null before that and after onDestroyView,
     * which is why several callbacks check it.
     */
    protected MainView fragmentController;

    protected PreferencesManager viewState;

    /**
     * Filled from the "title" argument and shown by setActionBarTitle.
     */
    protected String subtitle;

    /**
     * Reuses the last message id, which may have come from restored state.
     */
    public void initDialog(){
        initDialog(getProgressMessageId());
    }

    /**
     * Unless dialogs are disabled, builds a new dialog from the progress_dialog layout; a previous
     * dialog still showing is dismissed first so two do not stack, and a hidden one is just
     * replaced. The message goes on the inflated TextView before show, and progressShowing is set
     * so a restore can reopen it.
     */
    public void initDialog(int resId){

        if (dialogDisabled){
            return;
        }
        progressMessageId = resId;
        View custView;
        TextView lMsg;
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getLayoutInflater();
        custView = inflater.inflate(R.layout.progress_dialog, null);
        lMsg = custView.findViewById(R.id.loading_msg);
        dialog.setView(custView);
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog = dialog.create();
                lMsg.setText(resId);
                progressDialog.show();
            } else {
                progressDialog.dismiss();
                progressDialog = dialog.create();
                lMsg.setText(resId);
                progressDialog.show();
            }
        } else {
            progressDialog = dialog.create();
            lMsg.setText(resId);
            progressDialog.show();
        }
        progressShowing = true;
    }


    protected void onPrepareLoad(){

    }

    /**
     * Stores the title under the same "title" key that readTitleArgument reads.
     */
    protected static Bundle bundleWithTitle(String title){
        Bundle args = new Bundle();
        args.putString("title", title);
        return args;
    }

    /**
     * Value in dp; setActionBarSubTitle converts it to pixels and adds it to the subtitle text
     * width.
     */
    protected int getTitleMaxWidth() {
        return (DCApplication.getInstance().isTablet() ? 205 : 160);
    }

    protected int getProgressMessageId(){
        return progressMessageId;
    }

    /**
     * Layout inflated by the default inflateLayout.
     */
    protected abstract int getLayoutResId();


    protected View inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }


    /**
     * Hook run by restoreState when the controller has nothing stored for this fragment.
     */
    protected void onNoSavedState(){

    }


    /**
     * This method can be overridden to add other components to the data to
     * be restored from a prior fragment instance.
     */
    protected void restoreState(BaseModel stateWrapper){
        // Null means nothing was stored under getName(), so the first-start hook runs instead of
        // loading data.
        if (stateWrapper != null){
            loadNonConfigurationData(stateWrapper);
        } else {
            onNoSavedState();
        }
    }

    protected BaseModel fetchState(){
        // The key is the simple class name from getName(), so two instances of the same fragment
        // class share one stored state.
        return fragmentController.loadState(getName());
    }


    protected void onRestarted(){

    }


    /**
     * Nothing is stored during a configuration change or after onReplace; getActivity() must be
     * non-null when this runs.
     */
    protected void saveState(){

        if (!getActivity().isChangingConfigurations()){
            if (!replaced){
                fragmentController.saveState(getName(), packNonConfigurationData());
            }
        }
    }


    protected void readTitleArgument(Bundle args){
        if (args != null){
            subtitle = args.getString("title");
        }
    }


    /**
     * Must return a non-null model, since packNonConfigurationData writes fields into it directly.
     */
    protected abstract BaseModel createStateWrapper();

    /**
     * progressShowing is cleared only when a dialog was actually showing; with no dialog the flag
     * stays as it was.
     */
    public void dismissPDialog(){

        if (!dialogDisabled){
            if (progressDialog != null){
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                    progressShowing = false;
                }
            }
        }
    }

    @Override
    public Bundle getFragmentArgs() {
        // Writes "fragment_type" into the fragment's own arguments bundle in place; without
        // arguments a new bundle is returned that is not attached to the fragment.
        Bundle args = getArguments();
        if (args == null){
            args = new Bundle();
        }
        args.putSerializable("fragment_type", getFragmentType());
        return args;
    }

    public MainView getFragmentController() {
        return fragmentController;
    }

    public abstract ScreenType getFragmentType();

    /** Tints the menu icons like the other toolbar icons (the theme's control colour). */
    protected void colorizeMenu(Menu menu) {
        TypedArray attrs = requireActivity().getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        // Falls back to white when the theme attribute does not resolve to a colour.
        int color = attrs.getColor(0, android.graphics.Color.WHITE);
        attrs.recycle();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getIcon() != null) {
                // mutate() gives the icon its own drawable state so the tint does not spread to
                // other users of the same drawable.
                menu.getItem(i).getIcon().mutate().setTint(color);
            }
        }
    }

    /** The screen's name in analytics screen views; by default the fragment's name. */
    protected String getScreenName() {
        return getName();
    }

    @Override
    public String getName() {
        // Also the key under which the controller stores and loads this fragment's state.
        return getClass().getSimpleName();
    }

    public Fragment getNewSearchedInstance(Bundle args, Bundle searchArgs){
        // Default has no searched instance and returns null.
        return null;
    }

    @Override
    public Fragment getSelfFragment() {
        return this;
    }


    public String getSubtitle() {
        return subtitle;
    }

    public boolean isDialogDisabled() {
        return dialogDisabled;
    }

    protected boolean isLandscape(){

        boolean landscape = false;
        // Reads the current resources configuration, so the answer follows the latest
        // configuration change.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            landscape = true;
        }

        return landscape;
    }


    protected void loadNonConfigurationData(BaseModel stateWrapper){
        // Mirror of packNonConfigurationData: success restores progressShowing and statusCode
        // restores progressMessageId.
        if (stateWrapper != null){
            progressShowing = stateWrapper.success;
            progressMessageId = stateWrapper.statusCode;
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try{
            fragmentController = (MainView) getActivity();
        } catch(ClassCastException e){
            // The rethrown exception names the activity that could not be cast to MainView.
            throw new ClassCastException(getActivity().toString()+" ICheetahFragmentController<FT>");
        }
        // State is restored before the title and dialog steps because progressShowing and
        // progressMessageId come from it; attachItem runs last, once the fragment is ready.
        replaced = false;
        restoreState(fetchState());

        setActionBarTitle();

        if (progressShowing){
            initDialog();
        }

        fragmentController.attachItem(this);
    }

    @Override
    public void onActivityResumed() {

    }

    public void onApplicationSelected(RApplication application){

    }

    @Override
    public void onBluetoothStateChanged(Intent info) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        viewState = new PreferencesManager();
        readTitleArgument(getArguments());
        // Cleared so the first onStart after creation does not count as a restart.
        pendingStart = false;
    }


    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View rootView = inflateLayout(inflater, container, savedInstanceState);
        // Setting even a null listener makes the root clickable, so touches on empty areas are
        // consumed here instead of reaching views underneath.
        rootView.setOnClickListener(null);

        return rootView;
    }


    @Override
    public void onDestroyView(){
        // Dismissing here keeps the dialog from outliving the fragment's view and leaking its
        // window.
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if (fragmentController != null){
            fragmentController.detachItem(this);
        }
        // With the reference cleared, later calls such as onSyncCompletedUIThread and
        // setActionBarTitle skip their controller work.
        fragmentController = null;
        super.onDestroyView();
    }

    @Override
    public boolean onDialogOkClick(DialogFragment fragment, String tag) {
        // Default reports the click as handled.
        return true;
    }

    @Override
    public void onFilePickerResult(Selection selection) {

    }

    @Override
    public void onGroupsSyncCompletedUIThread() {

    }

    @Override
    public void onLastComment(int resultType, @Nullable String boardToken, @Nullable String dateString, @Nullable String comment) {

    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {

        // Default leaves menu items unhandled.
        return false;
    }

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
    public void onPermissionResult(@NonNull final String permission, final boolean permissionGranted){

    }


    @Override
    public void onPositiveButtonClicked(DialogInterface dialog, @Nullable MessageKey key) {

    }

    @Override
    public void onRefreshFeed(@Nullable String source) {

    }

    @Override
    public void onReplace() {

        // The loaded state is not used here; the effect is marking the fragment replaced so
        // saveState skips writing its state.
        fragmentController.loadState(getName());
        replaced = true;
    }

    public void onRightMenuClose(){

    }

    public void onRightMenuOpen(){

    }

    @Override
    public void onRightMenuResult(int requestCode, @Nullable List<String> results){

    }

    @Override
    public void onStart(){
        // Runs before super.onStart so a finished sync clears the loading indicator as the
        // fragment starts.
        updateProgressBarIndeterminateVisibility();
        super.onStart();
        // Example: onCreate leaves pendingStart false, so the first onStart only sets it true; the
        // second onStart finds it true and calls onRestarted, as does every start after.
        if (pendingStart){
            onRestarted();
        } else {
            pendingStart = true;
        }
    }

    @Override
    public void onSyncCompletedUIThread(Intent results) {
        // A null intent counts as not finished; loading is cleared only when the
        // "all_syncs_finished" extra is true and a controller is attached.
        boolean done = false;
        if (results != null){
            done = results.getBooleanExtra("all_syncs_finished", false);
        }
        if (fragmentController != null){
            if (done){
                fragmentController.setLoading(false);
            }
        }

    }

    @Override
    public void onTermsButtonClicked(TermsDialogFragment.TermsButton button, FeedActionType type) {

    }


    protected BaseModel packNonConfigurationData(){
        // Writes the progress state into the subclass's wrapper; loadNonConfigurationData reads
        // the same two fields back.
        BaseModel wrapper = createStateWrapper();
        wrapper.success = progressShowing;
        wrapper.statusCode = progressMessageId;
        return wrapper;
    }

    @Override
    public BaseModel packState() {
        // Falls back to a bare BaseModel if the packed wrapper is null, then sets success from
        // progressShowing.
        BaseModel retained = packNonConfigurationData();
        if (retained == null){
            retained = new BaseModel();
        }
        retained.success = progressShowing;
        return retained;
    }


    @Override
    public void rebuildSelf(){

    }



    /**
     * Returns early when the activity has no ab_subtitle view; a null subtitle is shown as empty
     * text. The text's pixel width plus the converted getTitleMaxWidth offset decides the icon: on
     * a tablet, with 205 dp becoming 410 px and text measuring 300 px, ab_icon is visible only
     * when the screen is at least 710 px wide; on phones it is always gone.
     */
    public void setActionBarSubTitle(String subtitle) {

        // Runs only while the controller reports not visible; the argument is the subtitle shown.
        if (getActivity() != null && fragmentController != null &&
                (!fragmentController.isVisible())) {
            TextView tv = getActivity().findViewById(R.id.ab_subtitle);
            if (tv == null) {
                return;
            }
            String subTitle = "";
            if (subtitle != null) {
                subTitle = subtitle;
            }
            tv.setText(subTitle);
            Rect bounds = new Rect();
            tv.getPaint().getTextBounds(subTitle, 0, subTitle.length(), bounds);
            int w = bounds.width();
            int offset = BitmapStorage.dpToPx(getTitleMaxWidth());
            View icon = getActivity().findViewById(R.id.ab_icon);
            if (DCApplication.getInstance().isTablet() &&
                    ((ScreenMetrics.getScreenWidth(getActivity())) >= (w + offset))) {
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }

        }
    }


    public void setActionBarTitle() {

        // Same guard as setActionBarSubTitle, which checks it again; passes the subtitle read from
        // arguments.
        if (getActivity() != null && fragmentController != null &&
                (!fragmentController.isVisible())) {
            setActionBarSubTitle(getSubtitle());
        }
    }

    @Override
    public void setArgs(Bundle args){
        setArguments(args);
    }

    public void setDialogDisabled(boolean disabled) {
        this.dialogDisabled = disabled;
    }


    /**
     * Re-shows the existing dialog without rebuilding it or changing progressShowing; does nothing
     * if initDialog has not run.
     */
    public void showPDialog(){

        if (!dialogDisabled){
            if (progressDialog != null){
                progressDialog.show();
            }
        }
    }

    public void updateProgressBarIndeterminateVisibility(){
        // Only ever clears the loading state, and only when no sync is running; it never turns
        // loading on.
        if (!SyncHelper.isSyncing(getActivity())){
            if (fragmentController != null){
                fragmentController.setLoading(false);
            }
        }
    }

    @Override
    public boolean usesRightMenu() {
        // Default: this screen does not use the right menu.
        return false;
    }
}
