/*
 * Copies an entry's application, applicationId (stored as groupId) and external group id so that
 * each sub-item can carry them.
 */
package app.subitem;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

public class ItemData {

    public RApplication application;
    public Long groupId;
    public String extGroupId;

    public ItemData( ApplicationEntry entry ) {
        this.application = entry.application;
        this.groupId = entry.applicationId;
        this.extGroupId = entry.extGroupId;
    }
}
