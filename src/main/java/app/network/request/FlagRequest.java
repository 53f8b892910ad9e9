/*
 * Request carrying a single boolean, enabled, set once in the constructor and read through
 * isEnabled.
 */
package app.network.request;

public class FlagRequest extends BaseRequest {
    boolean enabled;

    public FlagRequest(String requestId, String account, RequestType requestType, boolean me, boolean enabled) {
        super(requestId, account, requestType, me);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
