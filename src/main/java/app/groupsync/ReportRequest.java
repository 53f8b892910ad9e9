/*
 * Reports a feed post or comment as bad content by passing the constructor's fields to
 * DirectoryRequests.sendBadContentReport when the task runs. The task counts as succeeded only
 * when the returned record's data is Boolean TRUE; any exception is logged under the task name and
 * leaves it failed.
 */
package app.groupsync;

import android.util.Log;

import app.contacts.xml.DirectoryRequests;
import app.network.request.RequestType;
import app.sync.model.DataRecord;

/**
 * Sends a report of bad content (a feed post or a comment) to the directory server as a
 * BadContentRequest. The result is a plain TaskResult of type ReportContent.
 */
public class ReportRequest extends AsyncTaskBase {

    private final Long contactId;
    private final String token;
    private final String reportType;
    private final String itemId;
    private final Long appId;
    private final Long groupId;
    private final String itemType;
    private final String utcDate;
    private final String createdById;
    private final String content;

    public ReportRequest(String name, Long contactId, String token, String reportType, String itemId,
                         Long appId, Long groupId, String itemType, String utcDate,
                         String createdById, String content) {
        super(name);
        this.contactId = contactId;
        this.token = token;
        this.reportType = reportType;
        this.itemId = itemId;
        this.appId = appId;
        this.groupId = groupId;
        this.itemType = itemType;
        this.utcDate = utcDate;
        this.createdById = createdById;
        this.content = content;
    }

    @Override
    public RequestType getQueryType() {
        return RequestType.ReportContent;
    }

    @Override
    protected void runTask() {
        // Reset first, so an exception thrown below leaves the task marked as failed.
        succeeded = false;
        try {
            // The call's argument order differs from the constructor's: groupId comes before
            // reportType, and appId before itemId.
            DataRecord record = DirectoryRequests.sendBadContentReport(contactId, token, groupId,
                    reportType, appId, itemId, itemType, utcDate, createdById, content);
            // Boolean.TRUE.equals counts null or non-Boolean data as a failure instead of
            // throwing.
            succeeded = Boolean.TRUE.equals(record.getData());
        } catch (Exception e) {
            Log.w(getName(), "Reporting content failed", e);
        }
    }
}
