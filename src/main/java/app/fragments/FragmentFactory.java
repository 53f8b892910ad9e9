package app.fragments;

import androidx.fragment.app.Fragment;

import app.model.BaseModel;
import app.network.request.TaskResult;

/**
 * The navigation menu of a host activity: it hands out the screen already made for a feature name,
 * gets the task results named after it, and keeps its packed state under getName().
 */
public interface FragmentFactory {

    String getName();

    boolean isReady();

    Fragment getFragmentByName(String name);

    BaseModel packState();

    void onTaskCompleted(TaskResult result);
}
