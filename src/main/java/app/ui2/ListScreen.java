/*
 * Contract for a list screen built on BaseView that shows fragments through a FragmentStack
 * adapter. Callers set a loading mode and a FragmentFactory listener, and can add or remove
 * state-listener items. They can replace the shown list with setItems or a single entry with
 * setItemAt, show an empty state, and report changes with notifyDataChanged.
 */
package app.ui2;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.directory.FragmentStack;
import app.fragments.FragmentFactory;
import app.fragments.FragmentStateListener;
import app.fragments.LoadingMode;
import app.model.FilterType;

public interface ListScreen extends BaseView {

    // ── Lifecycle ──────────────────────────────────────────────────
    void pause();
    void resume();

    // ── Loading Mode ───────────────────────────────────────────────
    void setLoadingMode(LoadingMode mode);
    void setMode(LoadingMode mode);

    // ── Listener / Callback ────────────────────────────────────────
    void setListener(FragmentFactory listener);
    void setCallback(FragmentFactory callback);
    /**
     * Receives the list of result strings for the given request value.
     */
    void onRightMenuResult(int requestValue, List<String> results);

    // ── Item Management ────────────────────────────────────────────
    void addItem(FragmentStateListener item);
    void removeItem(FragmentStateListener item);
    void addFragment(Fragment fragment, String tag);

    // ── Data Display ───────────────────────────────────────────────
    FragmentStack getAdapter();
    void setItems(List newFragments, FilterType filter, int viewType);
    void setItemAt(int index, FilterType filter);
    void showEmpty();
    void notifyDataChanged();

}
