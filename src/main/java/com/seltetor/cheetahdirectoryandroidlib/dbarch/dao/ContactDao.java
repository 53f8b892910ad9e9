/*
 * Room data access for the contact table, plus read queries on the groups table used alongside
 * contacts. insertContactsAndProps flattens each ContactAndProps into contact, attribute, position
 * and photo lists, writes each list through the DAO that AppDatabase.shared() returns for it, and,
 * for a sync id of 0 or more, records the written rows in synced_model. deleteByAbsentFromSync
 * later removes every contact not recorded under that sync id. A sync therefore has to insert and
 * record its contacts before deleting by that id, or the contacts it just wrote are removed too.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access object for Contact.
 */
@Dao
public abstract class ContactDao extends BaseAbsDao implements IRemovable {

    /**
     * Deletes every contact whose contactId has no synced_model row with this sync id and
     * modelName 'contact'. With no such rows for the id, every contact is deleted.
     */
    @Override
    @Query("   DELETE FROM contact   WHERE   contact.contactId   NOT IN   (   SELECT s.model_id    FROM synced_model s    WHERE s.sync_id = :sync_id    AND s.modelName = 'contact'   )    ")
    public abstract void deleteByAbsentFromSync(long sync_id);

    /**
     * Yields one row per app_items_cache row that points at a contact, so one contact can appear
     * several times. The LEFT JOIN on GroupMember filters nothing out, and any extra matching
     * member rows add more copies.
     */
    @Query(" SELECT contact.*  FROM contact  JOIN app_items_cache ON app_items_cache.postedContactId = contact.contactId  LEFT JOIN GroupMember ON app_items_cache.postedbyId = GroupMember.extUserId  AND contact.contactId = GroupMember.contactId ")
    public abstract LiveData<List<Contact>> getLiveDataFeedContacts();

    @Query("SELECT count(*) FROM contact ")
    public abstract int countContacts();

    /**
     * Returns null when no contact has this id.
     */
    @Query("  SELECT contact.*  FROM contact  WHERE contactId = :contactId ")
    public abstract Contact getContactByContactId(Long contactId);

    @Query("  SELECT extGroupId  FROM groups  WHERE groupId = :groupId ")
    public abstract String getExtGroupId(Long groupId);

    /**
     * Counts membership rows, so a contact joined to the group twice is counted twice.
     */
    @Query("SELECT count(*)  FROM contact c  JOIN groupmember gm ON gm.contactId = c.contactId  WHERE gm.groupId = :groupId ")
    public abstract int countContactsInGroup(Long groupId);

    /**
     * A group is top-level when topLevelGroupId is null or equals its own groupId, and enabled
     * when isGroupOn is null or 1. With no ORDER BY, which group LIMIT 1 picks among several is
     * not fixed. Returns null when none match.
     */
    @Query(" SELECT groupId  FROM groups  WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId)  AND (groups.isGroupOn IS NULL OR groups.isGroupOn = 1)  LIMIT 1")
    public abstract Long getEnabledTopLevelGroupId();

    @Query(" SELECT groups.*  FROM groups  WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId)  AND (groups.isGroupOn IS NULL OR groups.isGroupOn = 1) ")
    public abstract List<Group> getEnabledTopLevelGroups();

    /**
     * Uses the same top-level test as above but ignores isGroupOn, so it also returns disabled
     * groups.
     */
    @Query(" SELECT groups.*  FROM groups  WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) ")
    public abstract List<Group> getTopLevelGroups();

    @Query(" SELECT count(*)  FROM groups  WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) ")
    public abstract int getTopLevelGroupsCount();

    @Query(" SELECT groups.*  FROM groups  WHERE groups.groupId = :groupId")
    public abstract Group getGroup(Long groupId);

    @Query(" SELECT groups.*  FROM groups ")
    public abstract LiveData<List<Group>> getLiveDataGroups();

    /**
     * REPLACE deletes a row that clashes on a key and writes the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Contact contact);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Contact> contactList);

    /**
     * Clears only the contact table. Attributes, positions, photos and synced_model rows are left
     * as they are.
     */
    @Override
    @Query("DELETE FROM contact ")
    public abstract void removeAllData();

    /**
     * Saves the contacts together with the attributes, positions and photos collected from
     * contactAndProps, and records them as synced models when a sync id is given.
     */
    @Transaction
    public void insertContactsAndProps(long syncId,
                                       List<ContactAndProps> contactAndProps,
                                       Long topLevelGroupId) {

        // The multipliers only set initial capacities. Each list still grows past them as needed.
        List<Contact> contacts = new ArrayList<Contact>(contactAndProps.size());
        List attributes = new ArrayList(contactAndProps.size() * 5);
        List positions = new ArrayList(contactAndProps.size() * 3);
        List photos = new ArrayList(contactAndProps.size() * 2);

        for (ContactAndProps contactAndProp : contactAndProps) {
            contacts.add(contactAndProp.contact);

            // Null property lists are skipped, so a contact without attributes, positions or
            // photos is still saved.
            if (contactAndProp.getAttributes() != null) {
                attributes.addAll(contactAndProp.getAttributes());
            }
            if (contactAndProp.getPositions() != null) {
                positions.addAll(contactAndProp.getPositions());
            }
            if (contactAndProp.getPhotos() != null) {
                photos.addAll(contactAndProp.getPhotos());
            }
        }

        // Contacts are written before their attributes, positions and photos.
        insert(contacts);
        // The attribute DAO also receives topLevelGroupId alongside the attribute rows.
        AppDatabase.shared().attributeModel().insert(attributes, topLevelGroupId);
        AppDatabase.shared().positionModel().insert(positions);
        AppDatabase.shared().photoModel().insert(photos);

        // Any sync id of 0 or more is recorded; passing -1 saves the data without recording it for
        // a sync.
        if (syncId > -1) {
            // synced_models
            List<SyncedModel> syncedModels = SyncedModel.from(syncId, contacts);
            AppDatabase.shared().syncedModelDao().insert(syncedModels);

            syncedModels = SyncedModel.from(syncId, attributes);
            AppDatabase.shared().syncedModelDao().insert(syncedModels);

            syncedModels = SyncedModel.from(syncId, positions);
            AppDatabase.shared().syncedModelDao().insert(syncedModels);

            syncedModels = SyncedModel.from(syncId, photos);
            AppDatabase.shared().syncedModelDao().insert(syncedModels);
        }
    }
}
