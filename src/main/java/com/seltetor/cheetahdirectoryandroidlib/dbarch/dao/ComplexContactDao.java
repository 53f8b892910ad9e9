/*
 * Room access to the complex_contacts rows, declared as an abstract class so Room supplies the
 * bodies. Writes come in bulk inserts, four parameterless attribute inserts and a full wipe for
 * IRemovable. Reads are filtered by the same five arguments: paged factories feed the list, and
 * LiveData lists of ContactsStats come from a matching query.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ContactsStats;

import java.util.List;

/**
 * Access to complex_contacts, the flattened contact rows the contact list pages and filters over.
 * The statements are those of the generated ComplexContactDao_Impl.
 */
@Dao
public abstract class ComplexContactDao extends BaseAbsDao implements IRemovable {

    public abstract void insert(ComplexContact complexContact);

    public abstract void insert(List<? extends ComplexContact> complexContacts);

    @Override
    public abstract void removeAllData();

    /**
     * These four take no parameters, so what they add depends only on their statements.
     */
    public abstract void insertPositionAttrs();

    public abstract void insertGroupAttrs();

    public abstract void insertPhoneAttrs();

    public abstract void insertEmailAttrs();

    /**
     * The unfiltered paged source; its Integer key is the item position used by paging.
     */
    public abstract DataSource.Factory<Integer, ComplexContact> getAllContacts();

    /**
     * Every filtered query, paged or stats, takes this parameter list in this order.
     */
    public abstract DataSource.Factory<Integer, ComplexContact> getAllContactsByAlpha(long groupId,
            long positionTypeId, long positionGroupId, boolean isFavorite, String searchTerm);

    public abstract DataSource.Factory<Integer, ComplexContact> getAllContactsByAlphaA8Hack(
            long groupId, long positionTypeId, long positionGroupId, boolean isFavorite, String searchTerm);

    /**
     * Loads the one row for a contact id.
     */
    public abstract ComplexContact getComplexContact(long contactId);

    public abstract LiveData<List<ContactsStats>> getContactsStats(long groupId,
            long positionTypeId, long positionGroupId, boolean isFavorite, String searchTerm);

    public abstract LiveData<List<ContactsStats>> getContactsStatsA8Hack(long groupId,
            long positionTypeId, long positionGroupId, boolean isFavorite, String searchTerm);
}
