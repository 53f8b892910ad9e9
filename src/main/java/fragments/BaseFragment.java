package fragments;

import android.view.MenuItem;

import java.util.List;

import app.fragments.FragmentStateListener;
import app.network.request.TaskResult;

/**
 * The current screen of a host activity (its "action taker"): besides the FragmentStateListener
 * callbacks it gets the task results named after it, menu and right-menu choices, permission
 * results, and says whether the right-side menu may be opened while it is shown.
 */
public interface BaseFragment extends FragmentStateListener {

    boolean usesRightMenu();

    void onTaskCompleted(TaskResult result);

    void onPermissionResult(String permission, boolean granted);

    boolean onMenuItemSelected(MenuItem item);

    void onRightMenuResult(int requestCode, List<String> results);

    void onRefreshFeed(String source);

    void onActivityResumed();

    void onLastComment(int resultType, String boardToken, String dateString, String comment);
}
