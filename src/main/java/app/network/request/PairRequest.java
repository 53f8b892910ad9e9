/*
 * Request holding three raw androidx Pair values, start, end and extra, and a boolean flag. The
 * Pair element types are not fixed here, so readers must cast the first and second values to
 * whatever the caller stored.
 */
package app.network.request;

import androidx.core.util.Pair;

public class PairRequest extends BaseRequest {
    private Pair startPair;
    private Pair endPair;
    private Pair extraPair;
    private boolean flag;

    public PairRequest(String requestId, String account, RequestType requestType, boolean me, Pair startPair, Pair endPair, Pair extraPair, boolean flag) {
        super(requestId, account, requestType, me);
        this.startPair = startPair;
        this.endPair = endPair;
        this.extraPair = extraPair;
        this.flag = flag;
    }

    public Pair getStartPair() {
        return startPair;
    }

    public Pair getEndPair() {
        return endPair;
    }

    public Pair getExtraPair() {
        return extraPair;
    }

    public boolean isFlag() {
        return flag;
    }
}
