/*
 * Builds the option lists for the contacts filter from the local database: groups every time, and
 * position groups and position types only when the group feature query enables them. Each list is
 * a Pair of parallel id and name lists, limited to parentGroupId's rows when it is set and
 * covering all rows when it is null. Each pair gets a leading "0"/"View All" row. runTask fills
 * the fields and deliverResult sends them all in one PairRequest, so the position pairs stay null
 * when the feature is off.
 */
package app.groupsync;

import android.util.Log;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IFilterItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.network.request.PairRequest;
import app.network.request.RequestType;
import app.util.GroupFeatureQueries;

public class ContactsFilterDataAsyncCallable extends AsyncTaskBase {

    /**
     * Raw Pair: first is a List<String> of ids and second a List<String> of names, matched by
     * index.
     */
    private Pair groupFilter;
    private Pair positionGroupFilter;
    private Pair positionTypeFilter;
    private boolean hasPositions;
    private Long parentGroupId;
    private static String logTag = "GetContactsFilterDataFromDBAsyncCallable";

    public ContactsFilterDataAsyncCallable(String tag, Long filterGroupId) {
        super(tag);

        parentGroupId = filterGroupId;
    }

    private Pair loadGroupFilter() {
        List<? extends IFilterItem> groups = null;
        if (parentGroupId != null) {
            groups = AppDatabase.shared().groupModel().getGroupsByParentGroupId(parentGroupId.longValue());
        } else {
            groups = AppDatabase.shared().groupModel().getAllGroups();
        }

        return toFilterPair(groups);
    }

    /**
     * Copies each item's filter id and name into two fresh ArrayLists at the same index; these can
     * grow, which lets runTask insert the "View All" row at index 0. An empty input gives two
     * empty lists.
     */
    private Pair toFilterPair(List<? extends IFilterItem> items) {
        List<String> groupIds = new ArrayList<>();
        List<String> groupNames = new ArrayList<>();

        for (IFilterItem filterItem : items) {
            groupIds.add(filterItem.getFilterId());
            groupNames.add(filterItem.getName());
        }
        return Pair.create(groupIds, groupNames);
    }

    private Pair loadPositionGroupFilter() {
        List<? extends IFilterItem> groups = null;
        if (parentGroupId != null) {
            groups = AppDatabase.shared().positionGroupModel().getPositionGroupsByGroupId(parentGroupId);
        } else {
            groups = AppDatabase.shared().positionGroupModel().getPositionGroups();
        }

        return toFilterPair(groups);
    }

    private Pair loadPositionTypeFilter() {
        List<? extends IFilterItem> groups = null;
        if (parentGroupId != null) {
            groups = AppDatabase.shared().positionTypeModel().getPositionTypesByGroupId(parentGroupId);
        } else {
            groups = AppDatabase.shared().positionTypeModel().getPositionTypes();
        }

        return toFilterPair(groups);
    }


    @Override
    public void deliverResult() {
        PairRequest result = new PairRequest(taskName, getName(), RequestType.ContactsFiltersQuery, succeeded, groupFilter, positionGroupFilter, positionTypeFilter, hasPositions);
        listener.onResult(result);
    }

    @Override
    protected void runTask() {
        succeeded = false;

        // hasPositions is delivered to the listener and also decides whether the position lists
        // are loaded.
        hasPositions = GroupFeatureQueries.isContactsFilterEnabled(parentGroupId);

        try {
            // Any exception while loading or editing the lists ends the task with succeeded false;
            // fields assigned before the failure keep their values.
            groupFilter = loadGroupFilter();
            ((List<String>)groupFilter.first).add(0, "0");
            ((List<String>)groupFilter.second).add(0, "View All");

            if (hasPositions) {
                positionGroupFilter = loadPositionGroupFilter();
                positionTypeFilter = loadPositionTypeFilter();

                // Merging runs before the "View All" row is inserted, so the inserted row takes no
                // part in it.
                mergeDuplicateEntries(positionGroupFilter);

                ((List<String>)positionGroupFilter.first).add(0, "0");
                ((List<String>)positionGroupFilter.second).add(0, "View All");

                mergeDuplicateEntries(positionTypeFilter);

                ((List<String>)positionTypeFilter.first).add(0, "0");
                ((List<String>)positionTypeFilter.second).add(0, "View All");
            }
        } catch (Exception ex) {
            String msg = ex.getMessage();
            Log.w(logTag, String.valueOf(msg));
            succeeded = false;
            return;
        }

        succeeded = true;
    }

    // Joins the ids of consecutive entries with the same name into one comma-separated id
    // and drops the repeated names.
    public void mergeDuplicateEntries(Pair ids) {
        // Lists with zero or one id are left as they are. Example: ids [a,b,c,d] with names
        // [X,X,Y,X] become ids ["a,b","c","d"] and names [X,Y,X]; only adjacent equal names are
        // merged, so a name that repeats further apart keeps separate entries.
        if (ids.first != null && ((List<String>)ids.first).size() <= 1) {
            return;
        }

        int headPos = 0;
        String lastTxt = "";
        String cumulativeIds = ((List<String>)ids.first).get(headPos) + ",";
        // An id whose name equals the previous name is appended to the running joined text and set
        // to null in place, so indexes stay aligned until the clean-up passes.
        for (int i = 1; i  < ((List<String>)ids.second).size(); i++) {
            if (((List<String>)ids.second).get(i - 1).equals(((List<String>)ids.second).get(i))) {
                cumulativeIds += ((List<String>)ids.first).get(i) + ",";
                ((List<String>)ids.first).set(i, null);
            } else {
                // A change of name closes the current run: the trailing comma is cut, the joined
                // ids are written at the run's head index, and a new run starts at i.
                cumulativeIds = cumulativeIds.substring(0, cumulativeIds.length() - 1);
                ((List<String>)ids.first).set(headPos, cumulativeIds);
                headPos = i;
                cumulativeIds = ((List<String>)ids.first).get(headPos) + ",";
            }
        }
        // The last run has no following change of name, so it is closed here.
        cumulativeIds = cumulativeIds.substring(0, cumulativeIds.length() - 1);
        ((List<String>)ids.first).set(headPos, cumulativeIds);

        // Drops names equal to the one before; these are the positions whose ids were nulled
        // above.
        for (Iterator<String> iter=((List<String>)ids.second).iterator(); iter.hasNext(); ) {
            String cur = iter.next();

            if (cur.equals(lastTxt)) {
                iter.remove();
            } else {
                lastTxt = cur;
            }
        }

        // Removing the nulled slots leaves one id entry for each run.
        for (Iterator<String> iter=((List<String>)ids.first).iterator(); iter.hasNext(); ) {
            String cur = iter.next();

            if (cur == null) {
                iter.remove();
            }
        }

    }

}
