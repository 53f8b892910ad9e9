/*
 * Loads names and ids for the given feed ids through ContactHelper and delivers them as two lists
 * in a ListFlagRequest, each headed by "View All", along with the includeAll flag from the
 * constructor.
 */
package app.groupsync;

import android.util.Log;

import java.util.List;

import app.contact.data.ContactHelper;
import app.network.request.ListFlagRequest;
import app.network.request.RequestType;

public class FeedFilterDataAsyncCallable extends AsyncTaskBase {

    private List feedFilterNames;
    private List feedFilterIds;
    private boolean includeAll;
    private long[] feedIds;
    private static String logTag = "GetFeedFilterDataFromDBAsyncCallable";

    public FeedFilterDataAsyncCallable(String taskName, long[] feedIds, boolean includeAll) {
        super(taskName);

        this.feedIds = feedIds;
        this.includeAll = includeAll;
    }


    @Override
    public void deliverResult() {
        ListFlagRequest result = new ListFlagRequest(taskName, getName(), RequestType.FeedFiltersQuery, succeeded, feedFilterNames, feedFilterIds, includeAll);
        listener.onResult(result);
    }


    @Override
    protected void runTask() {
        succeeded = false;

        try {
            feedFilterNames = ContactHelper.getItemsByIds(feedIds);

            // Both lists get the same first entry so names and ids keep matching positions; the
            // returned lists must accept add, and any exception ends the task with succeeded
            // false.
            feedFilterNames.add(0, "View All");
            feedFilterIds = ContactHelper.getByIds(feedIds);
            feedFilterIds.add(0, "View All");

        } catch (Exception ex) {
            String msg = ex.getMessage();
            Log.w(logTag, String.valueOf(msg));
            succeeded = false;
            return;
        }

        succeeded = true;
    }

}
