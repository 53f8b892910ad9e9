/*
 * Takes the same constructor arguments as AppSubItemRequest and likewise fixes the type to
 * RequestType.WebGetHash. Of the values it stores, only the application and the hash are readable
 * through getters.
 */
package app.network.request;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

public class AppSubRequest extends BaseRequest {

    private boolean flag;

    private String hash;

    private RApplication application;

    private AppSubItem subItem;


    public AppSubRequest(String requestId, String directory, String hash, RApplication application, AppSubItem subItem, boolean flag, boolean me) {
        super(requestId, directory, RequestType.WebGetHash, me);
        this.hash = hash;
        this.application = application;
        this.subItem = subItem;
        this.flag = flag;
    }

    public RApplication getApplication() {
        return application;
    }

    public String getHash() {
        return hash;
    }

}
