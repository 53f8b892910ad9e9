/*
 * Declares the queries for the complex_attribute table. Room annotations supply the SQL for the
 * abstract methods, and AppDatabase's shared instance supplies a lookup for the one concrete
 * method. The list insert is guarded: it first checks whether the contact already has a row with
 * from_vms = 1, and if so it writes nothing. create() refills the table from attribute LEFT JOINed
 * with attributetype. Attributes with no matching type are still copied, with null type fields.
 * Each copied row resets the isFavorite, isEmailFav, isPhoneFav, isTextFav, requireChange and
 * isRemoveReady flags to 0.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;

import java.util.List;

@Dao
public abstract class ComplexAttributeDao implements IRemovable {


    /**
     * There is no WHERE clause, so from_vms rows are deleted too. Compare attributetype, which
     * offers a variant that keeps them.
     */
    @Override
    @Query("DELETE FROM complex_attribute ")
    public abstract void removeAllData();


    // Inserts only when the contact has no complex attribute coming from VMS
    public void insert(long contact_id, List<ComplexAttribute> complexAttributeList) {
        // The check uses the shared AppDatabase instance, not this object. Any row for the contact
        // with from_vms = 1 blocks the insert.
        ComplexAttribute complexAttributeVMS = AppDatabase
                .shared().complexAttributeModel()
                .getComplexAttrFromVMSByContactId(contact_id);
        // When a VMS row exists, the whole list is skipped, not merged. The items' own contactId
        // values are never compared with contact_id.
        if (complexAttributeVMS == null) {
            _insert(complexAttributeList);
        }
    }

    /**
     * This single-row insert has no VMS check, so it can add or replace rows for a contact that
     * has VMS data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ComplexAttribute complexAttribute);


    /**
     * This list insert is public and unguarded, so calling it directly bypasses the check made by
     * insert(contact_id, list).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void _insert(List<ComplexAttribute> complexAttributeList);


    /**
     * LIMIT 1 fits the caller, which only tests whether such a row exists. The method returns null
     * when there is none.
     */
    @Query("  " +
            "SELECT c.* " +
            " FROM complex_attribute c " +
            " WHERE c.contactId = :contactId " +
            " AND c.from_vms = 1 " +
            " LIMIT 1 ")
    public abstract ComplexAttribute getComplexAttrFromVMSByContactId(long contactId);


    // Rebuilds complex attributes from attributes joined with their attribute types
    @Query(
            " INSERT OR REPLACE INTO complex_attribute " +
                    "( " +
                    "   attributeId,  " +
                    "   contactId,  " +
                    "   groupId,  " +
                    "   attributeTypeId,  " +
                    "   value1,  " +
                    "   value2,  " +
                    "   value3,  " +
                    "   value4,  " +
                    "   value5,  " +
                    "   value6,  " +
                    "   value7,  " +
                    "   value8,  " +
                    "   value9,  " +
                    "   value10,  " +
                    "   attributeTypeName,  " +
                    "   attributeTypeType,  " +
                    "   attributeTypeSubtype,  " +
                    "   allowedValues,  " +
                    "   category,  " +
                    "   isFavorite,  " +
                    "   isEmailFav,  " +
                    "   isPhoneFav,  " +
                    "   isTextFav,  " +
                    "   requireChange,  " +
                    "   isRemoveReady,  " +
                    "   validated, " +
                    "   vms_modified_date, " +
                    "   from_vms " +
                    " ) " +


                    " SELECT  " +
                    "   a.attributeId,  " +
                    "   a.contactId,  " +
                    "   a.groupId,  " +
                    "   a.attributeTypeId,  " +
                    "   a.value1,  " +
                    "   a.value2,  " +
                    "   a.value3,  " +
                    "   a.value4,  " +
                    "   a.value5,  " +
                    "   a.value6,  " +
                    "   a.value7,  " +
                    "   a.value8,  " +
                    "   a.value9,  " +
                    "   a.value10,  " +
                    "   at.name,  " +
                    "   at.type,  " +
                    "   at.subtype,  " +
                    "   at.allowedValues,  " +
                    "   at.category, " +
                    "   0,  " +
                    "   0,  " +
                    "   0,  " +
                    "   0,  " +
                    "   0,  " +
                    "   0, " +

                    "   a.validated,  " +
                    "   a.vms_modified_date, " +
                    "   a.from_vms " +

                    " FROM attribute a " +
                    " LEFT JOIN attributetype at " +
                    "ON a.attributeTypeId = at.attributeTypeId "
    )
    public abstract void create();



    /**
     * Returns both VMS and non-VMS rows for the contact. With no ORDER BY clause, the row order is
     * not fixed.
     */
    @Query(
            "  SELECT c.*  " +
                    "FROM complex_attribute c  " +
                    "WHERE c.contactId = :contactId "
    )
    public abstract List<ComplexAttribute> getComplexAttrsByContactId(long contactId);
}
