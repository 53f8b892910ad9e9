/*
 * Request holding a DataRecord filter, a label, a refresh flag, a boxed page id and a cursor
 * string, all fixed at construction.
 */
package app.network.request;

import app.sync.model.DataRecord;

public class PagedRequest extends BaseRequest {
    private DataRecord filter;

    private String label;
    private boolean refresh;
    private Long pageId;
    private String cursor;


    public PagedRequest(String requestId, String account, RequestType requestType, boolean me, DataRecord filter, String label, boolean refresh, Long pageId, String cursor) {
        super(requestId, account, requestType, me);
        this.filter = filter;
        this.label = label;
        this.refresh = refresh;
        this.pageId = pageId;
        this.cursor = cursor;
    }

    /**
     * A Long, so it is null when the caller passes none; unbox it only after checking.
     */
    public  Long getPageId(){
        return pageId;
    }

    public DataRecord getFilter() {
        return filter;
    }

    public String getCursor() {
        return cursor;
    }

    public boolean isRefresh() {
        return refresh;
    }

}
