/*
 * Supplies the Feed section's hooks to the shared sub-item syncer: which stored applications to
 * sync, and an optional variable map built from the task extras. doFeedSync runs the inherited
 * consumeTask with the stored extras and returns true whether it finished or threw, only logging
 * any exception.
 */
package app.sync;

import android.content.Context;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.subitem.ItemLoader;
import app.util.AppLog;

public class FeedSyncTask extends AppSubItemSyncer {
    private static String tag = AppLog.tagFor(FeedSyncTask.class);

    public FeedSyncTask(Context applicationContext, Bundle extras) {
        super(applicationContext, extras);
    }

    @Override
    public ItemLoader.Section getSyncType() {
        return ItemLoader.Section.Feed;
    }

    @Override
    protected List loadModels(long[] ids) {
        List<RApplication> apps;
        // A null array or one starting with -1 loads every feed application; any other array,
        // including an empty one, loads by id. For example, {-1} loads all and {5, 7} loads two.
        if (ids != null && (ids.length <= 0 || ids[0] != -1L)) {
            apps = AppDatabase.shared().applicationModel().loadFeedApplicationsByIds(ids);
        } else {
            apps = AppDatabase.shared().applicationModel().loadFeedApplications();
        }
        Logger.d("Found %d Feed applications", apps.size());
        return (List) apps;
    }

    @Override
    protected Map buildExtraMap(Bundle extras) {
        // Without a blockUserId extra the method returns null rather than an empty map; with one,
        // the map holds just that single entry.
        String blockUserId = extras.getString("blockUserId");
        if (blockUserId != null) {
            Map<String, String> vars = new HashMap<>();
            vars.put("blockUserId", blockUserId);
            return vars;
        }
        return null;
    }

    public boolean doFeedSync() {
        try {
            Logger.d("doFeedSync()");
            this.consumeTask(getExtras());
            return true;
        } catch (Exception e) {
            Logger.e(e, "in doFeedSync()", new Object[0]);
            return true;
        }
    }
}
