/*
 * Immutable request with a hash, an application, a CheckInItem and a flag, whose constructor
 * always passes RequestType.WebGetHash. Of these, only the check-in item and the hash are readable
 * through getters.
 */
package app.network.request;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

public class WebHashRequest extends BaseRequest {

    private String hash;

    private RApplication application;

    private CheckInItem checkIn;

    private boolean flag;

    public WebHashRequest(String requestId, String directory, String hash, RApplication application, CheckInItem checkIn, boolean flag, boolean me) {
        super(requestId, directory, RequestType.WebGetHash, me);
        this.hash = hash;
        this.application = application;
        this.checkIn = checkIn;
        this.flag = flag;
    }

    public CheckInItem getCheckIn() {
        return checkIn;
    }

    public String getHash() {
        return hash;
    }

}
