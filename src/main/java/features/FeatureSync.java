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
    }
}
