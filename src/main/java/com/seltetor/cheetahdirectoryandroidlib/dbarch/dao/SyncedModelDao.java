/*
 * Declares Room writes for synced_model, which records the model rows that a given sync reported.
 * It offers replace-on-conflict inserts, deletion of one sync's entries and deletion of entries
 * from all earlier syncs. The static helper turns a collection of numbered objects into entries
 * and inserts them through the shared database instance.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.INumId;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncedModel;

import java.util.Collection;
import java.util.List;

@Dao
public abstract class SyncedModelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(SyncedModel model);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<SyncedModel> list);

    @Query("DELETE FROM synced_model WHERE sync_id = :sync_id")
    public abstract void deleteBySyncId(final long sync_id);

    @Query("DELETE FROM synced_model WHERE sync_id < :sync_id")
    public abstract void deleteSyncsOlderThan(final long sync_id);

    public static <T extends INumId> void insertSyncedModels(final long sync_id, final Collection<T> objects) {
        // A negative sync id, such as -1, records nothing.
        if(sync_id < 0) {
            return;
        }
        final List<SyncedModel> syncedModels = SyncedModel.from(sync_id, objects);
        // The insert goes through AppDatabase.shared() rather than a DAO instance, which is why
        // this helper can be static.
        AppDatabase.shared().syncedModelDao().insert(syncedModels);

    }
}
