/*
 * Signs the link for one app sub-item and delivers the hash as an AppSubItemRequest. runTask loads
 * the sub-item's application from the Room database, resolves the external user and group ids and
 * signs; it fills application, hash and succeeded, which deliverResult then reads.
 */
package app.groupsync;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import app.db.ContactGroupDao;
import app.network.request.AppSubItemRequest;
import app.util.UrlSigner;

public class AppHashRoomAsyncCallable extends AsyncTaskBase {
    String hash = null;
    private boolean forceRefresh = false;
    private RApplication application;
    private Long contactId;
    private String salt;
    private AppSubItem subItem;

    private static String logTag = "GetAppHashRoomAsyncCallable";

    public AppHashRoomAsyncCallable(String showAppHashRoom, AppSubItem appSubItem, Long contactID, String messagesWallPostSalt) {
        super(showAppHashRoom);

        contactId = contactID;
        salt = messagesWallPostSalt;
        subItem = appSubItem;
    }

    @Override
    public void deliverResult() {
        // A success with a null hash delivers nothing at all, while a failure reaches any non-null
        // listener with a null hash and succeeded false.
        if (succeeded) {
            if (hash != null && listener != null) {
                AppSubItemRequest result = new AppSubItemRequest(taskName, logTag,  hash, application, subItem, forceRefresh, succeeded);
                listener.onResult(result);
            }
        } else {
            if (listener != null) {
                AppSubItemRequest result = new AppSubItemRequest(taskName, logTag,  null, application, subItem, forceRefresh, succeeded);
                listener.onResult(result);
            }
        }
    }


    @Override
    protected void runTask() {
        succeeded = false;

        AppDatabase db = AppDatabase.shared();

        // application is kept in a field because both delivery paths pass it on to the listener.
        application = db.applicationModel().getApplicationByApplicationId(subItem.getApplicationId());

        ContactGroupDao contactGroupDao = new ContactGroupDao();

        // contactId is the first key of the external user lookup, and the application's group id
        // is mapped to the external group id handed to the signer.
        String camperId = contactGroupDao.findExtUserId(contactId, application.getGroupId());
        String groupId = db.groupModel().getExtGroupId(application.getGroupId());

        try {
            // Unlike AppHashAsyncCallable, this call passes the external group id, then the
            // contact id, then the salt.
            hash = UrlSigner.signItemUrl(subItem, application, camperId, groupId, contactId, salt);
        } catch (HashRequestException ex) {
            String msg = ex.getMessage();
            Log.w(logTag, msg);
            succeeded = false;
            return;
        }

        succeeded = true;
    }// ~runTask


}
