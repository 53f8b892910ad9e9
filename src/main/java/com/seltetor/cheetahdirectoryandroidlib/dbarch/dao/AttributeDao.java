/*
 * Room DAO for the attribute table, whose rows are flagged by from_vms as 0 or 1. Beyond plain
 * queries it offers two reconciliation methods. deleteByAbsentFromSync drops from_vms 0 rows
 * missing from a sync, then keeps only one origin per contact. insert with a contact id merges
 * incoming rows for that contact against stored ones by vms_modified_date and writes other
 * contacts' rows straight through.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Dao
public abstract class AttributeDao extends BaseAbsDao implements IRemovable {


    /**
     * Room expands the list into one placeholder per id.
     */
    @Query("SELECT a.* FROM attribute a WHERE a.attributeId IN (:attrIds)")
    public abstract List<Attribute> getByAttrIds(List<Long> attrIds);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Attribute attribute);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<Attribute> items);

    @Query("   DELETE FROM attribute   WHERE contactId = :contactId   AND from_vms = 0 ")
    public abstract void deleteNotFromVMS(long contactId);

    @Query("   DELETE FROM attribute   WHERE contactId = :contactId   AND from_vms = 1 ")
    public abstract void deleteFromVMS(long contactId);

    @Query("  SELECT a.* FROM attribute a" +
            "  WHERE from_vms = 0 " +
            " AND contactId = :contactId LIMIT 1 ")
    public abstract Attribute getAnyNotFromVMS(long contactId);

    @Query("  SELECT a.* FROM attribute a" +
            "  WHERE from_vms = 1 " +
            " AND contactId = :contactId LIMIT 1 ")
    public abstract Attribute getAnyFromVMS(long contactId);

    /**
     * Compares one arbitrary row of each origin for the contact, chosen by LIMIT 1, and keeps the
     * origin with the later vms_modified_date; e.g. from_vms 1 dated v2 against from_vms 0 dated
     * v1 deletes the from_vms 0 rows, while equal dates delete the from_vms 1 rows.
     */
    public void deleteByAbsentFromSync(long newSyncId, long contactId) {
        _deleteByAbsentFromSyncLeavingFromVMS(newSyncId);
        // Both lookups go through the shared database's attribute DAO, not this instance.
        Attribute attribute = AppDatabase.shared().attributeModel().getAnyFromVMS(contactId);
        Attribute attribute1 = AppDatabase.shared().attributeModel().getAnyNotFromVMS(contactId);
        // Nothing more is removed when the contact lacks rows of either origin or when either date
        // is null.
        if (attribute == null || attribute1 == null) {
            return;
        }
        String vms_date1 = attribute.getVms_modified_date();
        String vms_date2 = attribute1.getVms_modified_date();
        if (vms_date1 == null || vms_date2 == null) {
            return;
        }
        if (vms_date1.compareToIgnoreCase(vms_date2) > 0) {
            // all from vms is newer
            deleteNotFromVMS(contactId);
        } else {
            // all from vms is older
            deleteFromVMS(contactId);
        }
    }

    /**
     * A null contact id treats every item as the target contact's; items sharing a hash key
     * collapse to the last one in the list.
     */
    public void insert(List<Attribute> items, Long contactId) {
        if (items == null || items.size() == 0) {
            return;
        }
        Map<Serializable, Attribute> allPendingAttributes = new HashMap<>();
        Set<Long> attrIdsList = new HashSet<>(items.size());
        List<Attribute> storageAll = new ArrayList<>();
        for (Attribute attr : items) {
            if (contactId == null || attr.getContactId() == contactId) {
                allPendingAttributes.put(attr.getHashKey(), attr);
                attrIdsList.add(attr.getAttributeId());
            } else {
                storageAll.add(attr);
            }
        }
        // save all attributes  with different contact id in another contact bucket
        insertAll(storageAll);
        // Stored rows are fetched by attribute id and matched to pending ones by hash key; a
        // stored row with no pending match is left alone.
        List<Attribute> allEqIdsInDb = getByAttrIds(new ArrayList<>(attrIdsList));
        for (Attribute attr : allEqIdsInDb) {
            Attribute pendingAttr = allPendingAttributes.get(attr.getHashKey());
            if (pendingAttr == null) {
                continue;
            }
            // An incoming row without a date is dropped, keeping the stored one.
            if (pendingAttr.getVms_modified_date() == null) {
                allPendingAttributes.remove(pendingAttr.getHashKey());
                continue;
            }
            if (attr.getVms_modified_date() == null) {
                continue;
            }
            // An incoming row survives when the stored date is null or is not later than its own,
            // ignoring case; e.g. stored v3 against incoming v2 drops the incoming row.
            if (attr.getVms_modified_date().compareToIgnoreCase(pendingAttr.getVms_modified_date()) > 0) {
                allPendingAttributes.remove(pendingAttr.getHashKey());
            }
        }
        List<Attribute> allPendingAttributesList = new ArrayList<>(allPendingAttributes.values());
        if (allPendingAttributesList.size() > 0) {
            insertAll(allPendingAttributesList);
        }
    }

    @Query("DELETE FROM attribute WHERE groupId IN (:groupIds)")
    public abstract void deleteByGroupIds(List<Long> groupIds);

    @Override
    @Query("DELETE FROM attribute ")
    public abstract void removeAllData();

    @Query("DELETE FROM attribute WHERE contactId = :contactId ")
    public abstract void removeByContactId(long contactId);

    @Query("DELETE FROM attribute WHERE attributeId = :attributeId ")
    public abstract void removeById(long attributeId);

    /**
     * Rows are identified by attributeId-contactId-groupId joined with '-' and matched against
     * synced rows of model 'attribute' or 'complexattribute'; rows with from_vms other than 0 are
     * never touched here.
     */
    @Query("   DELETE FROM attribute   WHERE   attribute.attributeId || '-' || attribute.contactId || '-' || attribute.groupId   NOT IN   (   SELECT s.model_id || '-' ||  s.contact_id || '-' ||  s.group_id    FROM synced_model s   " +
            " WHERE s.sync_id = :sync_id    AND ( s.modelName = 'attribute' OR s.modelName = 'complexattribute' )   )   AND from_vms = 0    ")
    public abstract void _deleteByAbsentFromSyncLeavingFromVMS(long sync_id);

    /**
     * Case-insensitive substring match; a % or _ inside value1 still acts as a LIKE wildcard.
     */
    @Query("SELECT a.* FROM attribute a WHERE LOWER(a.value1) LIKE '%' || LOWER(:value1) || '%' ")
    public abstract List<Attribute> getByValue1(String value1);

}
