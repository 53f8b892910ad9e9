/*
 * Request carrying two raw lists, items and keys, and a sorted flag. The lists are kept as passed,
 * so later changes by the caller show through getItems and getKeys.
 */
package app.network.request;

import java.util.List;

public class ListFlagRequest extends BaseRequest {

    private List items;
    private List keys;
    private boolean sorted;

    public ListFlagRequest(String requestId, String account, RequestType requestType, boolean me, List items, List keys, boolean sorted) {
        super(requestId, account, requestType, me);
        this.items = items;
        this.keys = keys;
        this.sorted = sorted;
    }

    public List getItems() {
        return items;
    }

    public List getKeys() {
        return keys;
    }

    public boolean isSorted() {
        return sorted;
    }
}
