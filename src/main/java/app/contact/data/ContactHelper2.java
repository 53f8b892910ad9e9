/*
 * Static facade that forwards contact and group lookups to one lazily created FeedDataDao, passing
 * each argument through unchanged and returning the DAO's result as is.
 */
package app.contact.data;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;

import java.util.Map;

import app.db.FeedDataDao;

public abstract class ContactHelper2 {

    private static FeedDataDao dataSource;

    public static IContact findContact(Long groupid, final String contactE164, Long gpId) {
        return getStore().findFeedContact(groupid, contactE164, gpId);
    }
    public static Long findIdByKey(String contactE164, Long gpId){ return getStore().findContactIdByExtUserId(contactE164, gpId);}
    public static IContact loadContact(Long groupid, final String contactE164, Long gpId) {
        return getStore().loadContactOrRecruit(groupid, contactE164, gpId);
    }
    public static String getNameById(Long groupid) {
        return getStore().getGroupName(groupid);
    }
    /**
     * Synchronized so that concurrent first callers create only one FeedDataDao; every public
     * method goes through here, and the instance is never reset in this class.
     */
    private static synchronized FeedDataDao getStore() {
        if (dataSource == null)
            dataSource = new FeedDataDao();
        return dataSource;
    }

    public static Map getContactMap(Long gpId) {
      return  getStore().getGroupExtIds(gpId);
    }
}
