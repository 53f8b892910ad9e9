/*
 * Request pairing a raw list of items with a label; the list is stored as passed, without copying.
 */
package app.network.request;

import java.util.List;

public class ListRequest extends BaseRequest {
    private List items;
    private String label;

    public ListRequest(String requestId, String account, RequestType requestType, boolean me, List items, String label) {
        super(requestId, account, requestType, me);
        this.items = items;
        this.label = label;
    }

    public List getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }
}
