package app.fragments;

import app.model.BaseModel;
import app.model.FilterType;
import app.network.request.TaskResult;

/**
 * The right-side (filter) menu a host activity shows beside the current screen: it gets the task
 * results named after it, the value picked in the bottom filter box, and keeps its packed state
 * under getName().
 */
public interface LoadingMode {

    String getName();

    BaseModel packState();

    void onTaskCompleted(TaskResult result);

    void onFilterSelected(int selected, FilterType type);
}
