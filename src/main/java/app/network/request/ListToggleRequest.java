/*
 * Request carrying a raw item list and an enabled flag. Its constructor takes the list before the
 * me flag, unlike its sibling requests.
 */
package app.network.request;

import java.util.List;

public class ListToggleRequest extends BaseRequest {
    private List items;
    boolean enabled;

    public ListToggleRequest(String requestId, String account, RequestType requestType, List items, boolean me, boolean enabled) {
        super(requestId, account, requestType, me);
        this.items = items;
        this.enabled = enabled;
    }

    public List getItems() {
        return items;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
