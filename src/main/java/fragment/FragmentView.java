package fragment;

import androidx.fragment.app.Fragment;

import app.ui2.DetailView;

/**
 * A registration host (DetailView), which also says whether it is showing a dialog and hears of
 * fragment changes.
 */
public interface FragmentView extends DetailView {

    boolean isShowingDialog();

    void onFragmentChanged(Fragment fragment);
}
