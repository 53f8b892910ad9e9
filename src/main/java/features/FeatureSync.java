package features;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;

import java.util.List;

/**
 * Stores the features downloaded for a contact.
 */
public class FeatureSync {
    private final Long contactId;

    public FeatureSync(Long contactId) {
        this.contactId = contactId;
    }

    /**
     * Stored rows with the same key are replaced; a null or empty list stores nothing.
     */
    public void importFeatures(List features) {
        if (features == null || features.isEmpty()) {
            Log.v("FeatureSync", "Features import: no data available for " + contactId);
            return;
        }
        AppDatabase.shared().featureModel().insert(features);
        // my_features (read by GroupFeatureQueries: the feed's upload, like and comment rights)
        // holds the features per top-level group
        androidx.sqlite.db.SupportSQLiteDatabase db = AppDatabase.shared().getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM my_features");
        db.execSQL("INSERT OR REPLACE INTO my_features (feature_name, topLevelGroupId, enabled)"
                + " SELECT f.name, COALESCE(g.topLevelGroupId, f.groupId), f.enabled FROM feature f"
                + " LEFT JOIN groups g ON g.groupId = f.groupId WHERE f.name IS NOT NULL");
    }
}
