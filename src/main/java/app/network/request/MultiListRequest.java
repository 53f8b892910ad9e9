/*
 * Request carrying three raw lists, items, ids and tags, stored as passed. Nothing here checks
 * that the lists have matching sizes or line up by index.
 */
package app.network.request;

import java.util.List;

public class MultiListRequest extends BaseRequest {

    private List items;
    private List ids;
    private List tags;

    public MultiListRequest(String requestId, String account, RequestType requestType, boolean me, List items, List ids, List tags) {
        super(requestId, account, requestType, me);
        this.items = items;
        this.ids = ids;
        this.tags = tags;
    }

    public List getItems() {
        return items;
    }

    public List getIds() {
        return ids;
    }

    public List getTags() {
        return tags;
    }
}
