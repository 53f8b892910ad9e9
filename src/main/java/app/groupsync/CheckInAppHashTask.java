/*
 * Produces a timed signed link for a check-in registration. runTask loads the check-in admin
 * application by id, resolves the external user and group ids, and signs the registration id with
 * its flex-shift flag and the token. deliverResult sends hash, application and succeeded to any
 * non-null listener as a WebHashRequest, whatever state they are in.
 */
package app.groupsync;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import app.db.ContactGroupDao;
import app.network.request.WebHashRequest;
import app.util.AppLog;
import app.util.UrlSigner;

public class CheckInAppHashTask extends AsyncTaskBase {
    String hash = null;
    private boolean forceRefresh = false;
    private Long applicationId;
    private Long contactId;
    private String token;
    private RApplication checkInApp;
    private CheckInItem checkInItem;

    private static String logTag = AppLog.tagFor(CheckInAppHashTask.class);

    public CheckInAppHashTask(String taskId, CheckInItem checkInItem, Long applicationId, Long contactId, String token) {
        super(taskId);
        this.applicationId = applicationId;
        this.contactId = contactId;
        this.token = token;
        this.checkInItem = checkInItem;
    }

    @Override
    public void deliverResult() {
        if (listener != null) {
            WebHashRequest result = new WebHashRequest(taskName, getName(), hash, checkInApp, checkInItem, forceRefresh, succeeded);
            listener.onResult(result);
        }
    }

    @Override
    protected void runTask() {
        succeeded = false;

        AppDatabase db = AppDatabase.shared();
        // Stored in a field because deliverResult passes it along; it stays null if runTask never
        // gets this far.
        checkInApp = db.applicationModel().loadCheckInAdminApplication(applicationId);

        String camperId = new ContactGroupDao().findExtUserId(contactId, checkInApp.getGroupId());
        String groupId = db.groupModel().getExtGroupId(checkInApp.getGroupId());

        // On a HashRequestException the warning is logged and hash stays null, so the request
        // carries a null hash with succeeded false.
        try {
            hash = UrlSigner.signTimedUrl(checkInItem.getRegistrationId(), checkInItem.is_flex_shift(), checkInApp, camperId, groupId, contactId, token);
        } catch (HashRequestException ex) {
            String msg = ex.getMessage();
            Log.w(logTag, msg);
            succeeded = false;
            return;
        }

        succeeded = true;
    }

}
