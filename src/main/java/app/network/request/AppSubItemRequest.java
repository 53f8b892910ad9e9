/*
 * Immutable request carrying a hash, an application, a sub-item and a flag. The constructor always
 * passes RequestType.WebGetHash to BaseRequest, so callers cannot choose the type, and the
 * directory argument takes the place that other requests give to an account.
 */
package app.network.request;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

public class AppSubItemRequest extends BaseRequest {

    private boolean flag;

    private String hash;

    private RApplication application;

    private AppSubItem subItem;


    public AppSubItemRequest(String requestId, String directory, String hash, RApplication application, AppSubItem subItem, boolean flag, boolean me) {
        super(requestId, directory, RequestType.WebGetHash, me);
        this.hash = hash;
        this.application = application;
        this.subItem = subItem;
        this.flag = flag;
    }

    public RApplication getApplication() {
        return application;
    }

    public boolean isFlag() {
        return flag;
    }

    public AppSubItem getSubItem() {
        return subItem;
    }

    public String getHash() {
        return hash;
    }
}
