package app.ui2;

import androidx.appcompat.app.AppCompatActivity;

import app.groupsync.AsyncTaskBase;
import app.model.BaseModel;
import app.network.request.TaskResult;

/**
 * Every view is also a SessionExtras, so it supplies a token, a sequence number and extras.
 */
public interface BaseView extends SessionExtras {

    // ── Listener Registration ──────────────────────────────────────
    void registerListener(AsyncTaskBase listener);
    /**
     * Takes the same AsyncTaskBase type as registerListener.
     */
    void unregisterListener(AsyncTaskBase listener);

    // ── Task Handling ──────────────────────────────────────────────
    boolean canHandle(TaskResult result);

    // ── Activity Reference ─────────────────────────────────────────
    AppCompatActivity getHostActivity();

    // ── Lifecycle / State ──────────────────────────────────────────
    boolean isResumed();

    // ── State Persistence ──────────────────────────────────────────
    void saveState(String key, BaseModel model);
    /**
     * getState and loadState both map a key to a BaseModel; saveState is the only writer declared
     * here.
     */
    BaseModel getState(String key);
    BaseModel loadState(String key);
}
