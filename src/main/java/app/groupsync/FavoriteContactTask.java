/*
 * Sets the favorite flag held in a FavoriteContactHelper on one contact and reports the flag and
 * the outcome as a FlagRequest. When setFavorite returns true, the combined contact and attribute
 * data are rebuilt.
 */
package app.groupsync;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ComplexHelper;

import app.contact.data.FavoriteContactHelper;
import app.network.request.FlagRequest;
import app.network.request.RequestType;
import app.util.AnalyticsTracker;

public class FavoriteContactTask extends DataTask {

    private boolean favorite;
    private Long contactId;
    private static String logTag = FavoriteContactTask.class.getSimpleName();


    public FavoriteContactTask(String name, FavoriteContactHelper dataSource, Long contactId) {
        super(name, dataSource);

        this.contactId = contactId;
        // String resource id stored in the inherited progress field.
        this.progress = R.string.contact_activity_favorite_contact_add_remove;

    }

    @Override
    public void deliverResult() {
        listener.onResult(new FlagRequest(taskName, getName(), RequestType.FavoriteContact, succeeded, favorite));
    }

    @Override
    protected void runTask() {
        FavoriteContactHelper helper = dataSource;
        // favorite is copied from the helper before the call, so it is reported even when
        // setFavorite returns false or throws.
        boolean isAdded = helper.favorited;
        favorite = isAdded;
        try {
            boolean success = helper.contactData.setFavorite(isAdded, helper.sourceId, contactId);
            succeeded = success;
            if (success) {
                ComplexHelper.recreateComplexContacts();
                ComplexHelper.recreateComplexAttributes();
            }
        } catch (Exception e1) {
            succeeded = false;
            String message = e1.getMessage();
            // A null exception message is replaced so the tracker and the log get non-null text.
            String msg = message != null ? message : "set favorite task";
            AnalyticsTracker.logStackFrame(logTag, msg, e1);
            Log.w(logTag, msg);
        }
    }

}
