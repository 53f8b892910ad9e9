/*
 * Computes a signed hash for an application link and hands it to a listener as an AppSubRequest.
 * runTask picks the user id to sign with, asks UrlSigner for the hash and records the outcome in
 * the inherited succeeded flag. deliverResult builds the request from those fields, so it only
 * carries a hash after runTask has run. subItem and forceRefresh keep their constructor values, so
 * every request carries a null sub-item and forceRefresh false.
 */
package app.groupsync;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import app.db.ContactGroupDao;
import app.network.request.AppSubRequest;
import app.network.request.RequestType;
import app.util.UrlSigner;

public class AppHashAsyncCallable extends AsyncTaskBase {
    /**
     * Package-visible; starts null, and buildResult treats a null hash as a failure even when
     * succeeded is true.
     */
    String hash = null;
    private boolean forceRefresh = false;
    private RApplication application;
    private Long groupId;
    private String salt;
    private AppSubItem subItem;

    private static String logTag = "GetAppHashAsyncCallable";
    private String deviceId;

    public AppHashAsyncCallable(String taskId, RApplication app, String saltString, Long theGroupId, String theDeviceId) {
        super(taskId);
        application = app;
        salt = saltString;
        groupId = theGroupId;
        deviceId = theDeviceId;
        subItem = null;
    }

    @Override
    public void deliverResult() {
        AppSubRequest result = buildResult();
        // With no listener the built request is simply dropped.
        if (listener != null) {
            listener.onResult(result);
        }
    }

    @Override
    public RequestType getQueryType() {
        return RequestType.WebGetHash;
    }

    @Override
    public void runTask() {
        succeeded = false;
        String camperId;
        ContactGroupDao contactGroupDao = new ContactGroupDao();
        // Without a uid on the application, the external user id is looked up from this task's
        // group id and the application's group id; otherwise the application's own uid is used.
        if (application.getUid() == null) {
            camperId = contactGroupDao.findExtUserId(groupId, application.getGroupID());
        } else {
            camperId = application.getUid();
        }

        try {
            // A HashRequestException is logged as a warning and ends the task with succeeded
            // false.
            hash = UrlSigner.signItemUrl(subItem, application, camperId, salt, groupId, deviceId);
        } catch (HashRequestException ex) {
            String msg = ex.getMessage();
            Log.w(logTag, msg);
            succeeded = false;
            return;
        }

        succeeded = true;
    }// ~runTask

    public AppSubRequest buildResult() {
        AppSubRequest result;

        // A positive request needs both succeeded and a non-null hash; in any other case the
        // request carries a null hash and a false flag.
        if (succeeded && hash != null) {
            result = new AppSubRequest(taskName, getName(),  hash, application, subItem, forceRefresh, true);
        } else {
            result = new AppSubRequest(taskName, getName(), null, application, subItem, forceRefresh, false);
        }

        return result;
    }

}
