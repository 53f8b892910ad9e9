/*
 * Immutable request pairing a DataRecord filter with a label, on top of the id, account, type and
 * flag passed through to BaseRequest.
 */
package app.network.request;

import app.sync.model.DataRecord;

public class FilterRequest extends BaseRequest {
    private DataRecord filter;
    private String label;

    public FilterRequest(String requestId, String account, RequestType requestType, boolean me, DataRecord filter, String label) {
        super(requestId, account, requestType, me);
        this.filter = filter;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public DataRecord getFilter() {
        return filter;
    }
}
