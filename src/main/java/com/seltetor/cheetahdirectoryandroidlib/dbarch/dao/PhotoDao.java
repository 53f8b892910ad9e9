/*
 * Room data-access contract for the photo table: replace-on-conflict inserts, lookups by contact
 * or photo id, deletes by contact, and a cleanup that removes photos not listed in synced_model
 * for a given sync_id.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo;

import java.util.List;

@Dao
public abstract class PhotoDao extends BaseAbsDao implements IRemovable {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Photo> s);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Photo s);

    @Override
    @Query(" DELETE FROM photo ")
    public abstract void removeAllData();

    @Query(" SELECT photo.* FROM photo WHERE photo.contactId = :contactId ")
    public abstract List<Photo> getPhotosByContactId(long contactId);

    @Query(" SELECT photo.* FROM photo WHERE photo.photoId = :photoId ")
    public abstract Photo getPhotoByPhotoId(long photoId);

    @Query(" DELETE FROM photo WHERE photo.contactId = :contactId")
    public abstract void removeByContactId(long contactId);

    @Query("  DELETE FROM photo  WHERE photo.contactId = :contactId  AND photo.from_vms = :fromVMS ")
    public abstract void removeByContactIdAndFromVMS(long contactId, boolean fromVMS);

    /**
     * Returns the newest photo by uploadDateTime for the contact. Room returns null when the
     * contact has none.
     */
    @Query("  SELECT photo.* FROM photo  WHERE photo.contactId = :contactId  ORDER BY photo.uploadDateTime DESC  LIMIT 1 ")
    public abstract Photo getLatestPhotoByContactId(long contactId);

    /**
     * A photo survives only if its photoId and contactId, joined with '-', match a photo entry in
     * synced_model for sync_id. Photo 12 of contact 3 gives '12-3' and is kept only if there is a
     * row with model_id 12 and contact_id 3. If sync_id has no photo entries, every photo is
     * deleted.
     */
    @Override
    @Query("   DELETE FROM photo   WHERE   photo.photoId || '-' || photo.contactId   NOT IN   (   SELECT s.model_id || '-' ||  s.contact_id    FROM synced_model s    WHERE s.sync_id = :sync_id    AND s.modelName = 'photo'   )    ")
    public abstract void deleteByAbsentFromSync(long sync_id);
}
