/*
 * Base contract for screens, adding to the session data of SessionExtras several abilities. A
 * screen can start background tasks directly or on a pool, and can decide whether a task result
 * belongs to it. It can also reach its hosting activity, report whether it is resumed, and save
 * and read back models by key.
 */
package app.ui2;

import androidx.appcompat.app.AppCompatActivity;

import app.groupsync.AsyncTaskBase;
import app.model.BaseModel;
import app.network.request.TaskResult;

public interface BaseView extends SessionExtras {

    // ── Task Launching ─────────────────────────────────────────────
    void launchTask(AsyncTaskBase task);
    /**
     * Takes the same AsyncTaskBase type as launchTask.
     */
    void launchTaskOnPool(AsyncTaskBase task);

    // ── Task Handling ──────────────────────────────────────────────
    boolean canHandle(TaskResult result);

    // ── Activity Reference ─────────────────────────────────────────
    AppCompatActivity getHostActivity();

    // ── Lifecycle / State ──────────────────────────────────────────
    boolean isResumed();

    // ── State Persistence ──────────────────────────────────────────
    void saveState(String key, BaseModel model);
    BaseModel getState(String key);
    BaseModel loadState(String key);
}
