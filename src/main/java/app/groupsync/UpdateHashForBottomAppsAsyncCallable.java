/*
 * Passes a list of app ids, the user id and the salt to UrlSigner.syncApps and reports only
 * whether the call threw, as a TaskResult.
 */
package app.groupsync;

import java.util.List;

import app.network.request.RequestType;
import app.network.request.TaskResult;
import app.util.UrlSigner;

public class UpdateHashForBottomAppsAsyncCallable extends AsyncTaskBase {

    protected Long userId;
    protected String salt;
    protected List appIds;
    protected boolean pending = false;
    public UpdateHashForBottomAppsAsyncCallable(List appIds, String taskId, Long myContactId, String seltetorHashSalt) {
        super(taskId);

        userId = myContactId;
        salt = seltetorHashSalt;
        this.appIds = appIds;
    }

    @Override
    public void deliverResult() {
        TaskResult result = new TaskResult(taskName, getName(), RequestType.UpdateHashForBottomApps, succeeded);
        listener.onResult(result);
    }

    @Override
    protected void runTask() {
        try {
            UrlSigner.syncApps(appIds, userId, salt);
            succeeded = true;
        } catch (Exception ex) {
            succeeded = false;
        }

    }
}
