/*
 * Maps a flattened, one-row-per-contact table, complex_contacts, to ComplexContact objects through
 * the Room runtime. Rows enter through an INSERT OR REPLACE adapter. Four REPLACE…SELECT
 * statements then rewrite each stored row in place: each fills its own columns with comma-joined
 * summaries from the position, group or attribute tables and copies the rest from the row itself.
 * Reads come back as paged lists, a single contact or LiveData letter counts. The two alphabetical
 * paged queries and the two count queries share one filter on group, position type, position
 * group, favorite flag and search term. They also add one row per initial letter of the last name,
 * so counts and list positions agree.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ContactsStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write method here wraps its statement in a transaction on the shared database handle. The
 * paged reads return factories that build LimitOffsetDataSource instances over one bound
 * statement. The count reads return LiveData that recomputes when the tables it watches change.
 */
@SuppressWarnings("unchecked")
public final class ComplexContactDao_Impl extends ComplexContactDao {
    /**
     * Database handle behind every statement here; transactions, cursor queries and invalidation
     * tracking all go through it, so all methods see the same connection pool and table-change
     * notifications.
     */
    private final RoomDatabase __db;

    /**
     * Binds one ComplexContact to the 26-column INSERT OR REPLACE below; both insert overloads use
     * it, and each opens the surrounding transaction itself.
     */
    private final EntityInsertionAdapter<ComplexContact> __insertionAdapterOfComplexContact;

    /**
     * Pooled DELETE statement: acquire hands out a compiled statement, and release must give it
     * back, which removeAllData does in its finally block even when the delete throws.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

    /**
     * Pooled statement behind insertPositionAttrs; it recomputes positionTypes, positionTypeIds,
     * positionGroups, positionGroupIds and positionTidsByGids for each stored row.
     */
    private final SharedSQLiteStatement __preparedStmtOfInsertPositionAttrs;

    /**
     * Pooled statement behind insertGroupAttrs; it recomputes topLevelGroups, subGroups and
     * groupNames for each stored row.
     */
    private final SharedSQLiteStatement __preparedStmtOfInsertGroupAttrs;

    /**
     * Pooled statement behind insertPhoneAttrs; it recomputes phoneWork, phoneHome and phoneOther
     * from attribute rows.
     */
    private final SharedSQLiteStatement __preparedStmtOfInsertPhoneAttrs;

    /**
     * Pooled statement behind insertEmailAttrs; it recomputes emailWork, emailHome and emailOther
     * from attribute rows.
     */
    private final SharedSQLiteStatement __preparedStmtOfInsertEmailAttrs;

    /**
     * Creates the insertion adapter and the five pooled statements up front. Each one supplies its
     * SQL text through createQuery and compiles from that text when first acquired, so building
     * them here runs no SQL.
     */
    public ComplexContactDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter's bind method must number its placeholders exactly as the column list in
        // createQuery orders them; adding or moving a column means changing both together.
        this.__insertionAdapterOfComplexContact = new EntityInsertionAdapter<ComplexContact>(__db) {
            @Override
            public String createQuery() {
                // All 26 columns are listed, so placeholder n takes the nth column. OR REPLACE
                // means a new row that collides with an existing one on a unique key deletes the
                // old row and inserts this one. Re-inserting a contact therefore overwrites every
                // column, including the summary columns that the insert…Attrs methods fill later,
                // with whatever the ComplexContact object holds.
                return "INSERT OR REPLACE INTO `complex_contacts` (`contactId`,`type`,`title`,`preferredName`,`firstName`,`middleName`,`lastName`,`suffix`,`photoUrl`,`thumbnailUrl`,`isFavorite`,`positionTypes`,`positionTypeIds`,`positionGroups`,`positionGroupIds`,`positionTidsByGids`,`topLevelGroups`,`subGroups`,`groupNames`,`phoneWork`,`phoneHome`,`phoneOther`,`emailWork`,`emailHome`,`emailOther`,`ord_lastName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, ComplexContact value) {
                // contactId is a primitive long and is bound without a null check. Every text
                // column below follows one pattern: a null getter result is bound as SQL NULL,
                // anything else as text, so an empty Java string stays an empty string rather than
                // becoming NULL.
                stmt.bindLong(1, value.getContactId());
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getPreferredName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPreferredName());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFirstName());
                }
                if (value.getMiddleName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMiddleName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLastName());
                }
                if (value.getSuffix() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSuffix());
                }
                if (value.getPhotoUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPhotoUrl());
                }
                if (value.getThumbnailUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getThumbnailUrl());
                }
                // isFavorite is a primitive boolean stored through BooleanConverter.toInt. The
                // read paths below treat any nonzero integer as true, so a value round-trips only
                // if toInt gives 0 for false and a nonzero number for true.
                final int _tmp;
                _tmp = BooleanConverter.toInt(value.isFavorite());
                stmt.bindLong(11, _tmp);
                // The summary columns from positionTypes to emailOther are bound as given here;
                // the insert…Attrs statements overwrite them later only if they are run after this
                // insert.
                if (value.getPositionTypes() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPositionTypes());
                }
                if (value.getPositionTypeIds() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPositionTypeIds());
                }
                if (value.getPositionGroups() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPositionGroups());
                }
                if (value.getPositionGroupIds() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPositionGroupIds());
                }
                if (value.getPositionTidsByGids() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPositionTidsByGids());
                }
                if (value.getTopLevelGroups() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getTopLevelGroups());
                }
                if (value.getSubGroups() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSubGroups());
                }
                if (value.getGroupNames() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getGroupNames());
                }
                if (value.getPhoneWork() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getPhoneWork());
                }
                if (value.getPhoneHome() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getPhoneHome());
                }
                if (value.getPhoneOther() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getPhoneOther());
                }
                if (value.getEmailWork() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getEmailWork());
                }
                if (value.getEmailHome() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getEmailHome());
                }
                if (value.getEmailOther() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getEmailOther());
                }
                // Column 26, ord_lastName, is written only by this adapter among the writes in
                // this class; the four REPLACE…SELECT statements leave it out of their column
                // lists.
                if (value.getOrd_lastName() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getOrd_lastName());
                }
            }
        };
        // No WHERE clause, so every row of complex_contacts goes, whatever its contactId; the
        // position, group and attribute tables the other statements read from are not touched.
        this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM complex_contacts ";
                return _query;
            }
        };
        // Reads complex_contacts itself, so it only rewrites contacts already inserted and never
        // adds new ones. Each subquery joins through the contact table, so only positions whose
        // contactId exists there count. DISTINCT in each inner select drops repeats when one
        // contact reaches the same type or group twice. A contact with no matching positions gets
        // NULL in all five position columns, because the LEFT JOINs find nothing.
        this.__preparedStmtOfInsertPositionAttrs = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Formats for a contact holding position type 4, whose position_type.groupId is 2,
                // mapped to position group 7: positionTypes '4<:>name', positionTypeIds '2<:>i4i',
                // positionGroups '7<:>name', positionGroupIds '2<:>i7i', positionTidsByGids
                // '7<:>4'. Several entries are comma-joined, in whatever order GROUP_CONCAT
                // yields. The i…i wrapping lets the LIKE filters match whole ids. ord_lastName is
                // not in the column list, so each replaced row gets that column's default rather
                // than its old value.
                final String _query = "\n         REPLACE INTO complex_contacts \n                (`contactId` , `type` , `title` , `preferredName` , `firstName` , `middleName` , \n                `lastName` , `suffix` , `photoUrl` , `thumbnailUrl` , `isFavorite`, \n                `positionTypes`, \n                `positionTypeIds`, \n                `positionGroups`, \n                `positionGroupIds`, \n                `positionTidsByGids`, \n                `topLevelGroups`, \n                `subGroups` , \n                `groupNames`, \n                `phoneWork` , `phoneHome` , `phoneOther` , `emailWork` ,`emailHome`, `emailOther`)\n                \n                SELECT \n                cc.contactId , `type` , `title` , `preferredName` , `firstName` , `middleName` , \n                `lastName` , `suffix` , `photoUrl` , `thumbnailUrl` , `isFavorite`, \n                pts.positionTypes, \n                ptids.positionTypeIds, \n                pgs.positionGroups, \n                pgids.positionGroupIds, \n                ptidsByGids.positionTidsByGids, \n                `topLevelGroups` , `subGroups`, `groupNames`, \n                `phoneWork` , `phoneHome` , `phoneOther` , `emailWork` ,`emailHome`, `emailOther`\n                FROM complex_contacts cc \n                LEFT JOIN \n                (\n                  SELECT GROUP_CONCAT(dp.positionTypeId||'<:>'||dp.name) AS positionTypes, dp.contactId\n                  FROM (\n                      SELECT DISTINCT p.contactId, pt.groupId, pt.name, pt.positionTypeId \n                      FROM position_type pt  \n                      JOIN position p ON p.positionTypeId = pt.positionTypeId \n                      JOIN contact c ON p.contactId = c.contactId \n                  ) dp\n                  GROUP BY dp.contactId\n                ) pts \n                ON cc.contactId = pts.contactId \n                LEFT JOIN \n                (\n                  SELECT GROUP_CONCAT(dp.groupId||'<:>'|| 'i' || dp.positionTypeId || 'i' ) AS positionTypeIds, dp.contactId \n                  FROM ( \n                      SELECT DISTINCT p.contactId, pt.groupId, pt.name, pt.positionTypeId  \n                      FROM position_type pt  \n                      JOIN position p ON p.positionTypeId = pt.positionTypeId \n                      JOIN contact c ON p.contactId = c.contactId \n                  ) dp \n                  GROUP BY dp.contactId \n                ) ptids \n                ON cc.contactId = ptids.contactId \n                LEFT JOIN \n                (\n                  SELECT GROUP_CONCAT(dp.positionGroupId||'<:>'||dp.name) AS positionGroups, dp.contactId \n                  FROM ( \n                      SELECT DISTINCT p.contactId, pt.groupId, pg.name, pg.positionGroupId  \n                      FROM position_group pg  \n                      JOIN position_mapping pm ON pg.positionGroupId = pm.positionGroupId \n                      JOIN position_type pt ON pm.positionTypeId = pt.positionTypeId \n                      JOIN position p ON p.positionTypeId = pt.positionTypeId \n                      JOIN contact c ON p.contactId = c.contactId \n                  ) dp \n                  GROUP BY dp.contactId \n                ) pgs \n                ON cc.contactId = pgs.contactId \n                LEFT JOIN \n                (\n                  SELECT GROUP_CONCAT(dp.groupId||'<:>'|| 'i' || dp.positionGroupId || 'i') AS positionGroupIds, dp.contactId \n                  FROM ( \n                      SELECT DISTINCT p.contactId, pt.groupId, pg.name, pg.positionGroupId  \n                      FROM position_group pg  \n                      JOIN position_mapping pm ON pg.positionGroupId = pm.positionGroupId \n                      JOIN position_type pt ON pm.positionTypeId = pt.positionTypeId \n                      JOIN position p ON p.positionTypeId = pt.positionTypeId \n                      JOIN contact c ON p.contactId = c.contactId \n                  ) dp \n                  GROUP BY dp.contactId \n                ) pgids \n                ON cc.contactId = pgids.contactId \n                LEFT JOIN \n                (\n                  SELECT GROUP_CONCAT(dp.positionGroupId||'<:>'||dp.positionTypeId) AS positionTidsByGids, dp.contactId \n                  FROM ( \n                      SELECT DISTINCT p.contactId, pt.positionTypeId, pg.name, pg.positionGroupId  \n                      FROM position_group pg  \n                      JOIN position_mapping pm ON pg.positionGroupId = pm.positionGroupId \n                      JOIN position_type pt ON pm.positionTypeId = pt.positionTypeId \n                      JOIN position p ON p.positionTypeId = pt.positionTypeId \n                      JOIN contact c ON p.contactId = c.contactId \n                  ) dp \n                  GROUP BY dp.contactId \n                ) ptidsByGids \n                ON cc.contactId = ptidsByGids.contactId \n    ";
                return _query;
            }
        };
        // Behind insertGroupAttrs. Memberships come from groupmember joined to groups and contact.
        // A group with a NULL parentGroupId counts as top level; any other group counts as a
        // subgroup. groupNames lists both kinds. DISTINCT removes repeat memberships before
        // concatenation.
        this.__preparedStmtOfInsertGroupAttrs = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Formats for a contact in top-level group 3 and in group 7, whose parent is 3:
                // topLevelGroups 'i3i', subGroups '3<:>i7i', groupNames '3<:>name,7<:>name'.
                // Filters test these with patterns like '%i7i%', which match id 7 but not 17 or
                // 70. All other columns are copied from the existing row. As in the position
                // statement, ord_lastName is left out of the column list.
                final String _query = "\n        REPLACE INTO complex_contacts \n            (`contactId` , `type` , `title` , `preferredName` , `firstName` , `middleName` , \n            `lastName` , `suffix` , `photoUrl` , `thumbnailUrl` , `isFavorite`, `positionTypes` , \n            `positionTypeIds` , `positionGroups` , `positionGroupIds`, \n            `positionTidsByGids`,`topLevelGroups` , `subGroups` , `groupNames`, \n            `phoneWork` , `phoneHome` , `phoneOther` , `emailWork` ,`emailHome`, `emailOther`)\n            \n        SELECT \n            cc.contactId , `type` , `title` , `preferredName` , `firstName` , `middleName` , \n            `lastName` , `suffix` , `photoUrl` , `thumbnailUrl` , `isFavorite`, \n            `positionTypes`, `positionTypeIds`, `positionGroups` , `positionGroupIds`, \n            `positionTidsByGids`, \n            tgs.topLevelGroups , \n            sgs.subGroups , \n            gns.groupNames, \n            `phoneWork` , `phoneHome` , `phoneOther` ,\n            `emailWork` ,`emailHome`, `emailOther`\n        FROM complex_contacts cc \n        LEFT JOIN (\n            SELECT GROUP_CONCAT('i'||dp.groupId||'i') AS topLevelGroups, dp.contactId AS contactId \n            FROM (\n                SELECT DISTINCT g.groupId AS groupId, gm.contactId AS contactId \n                FROM groups g \n                JOIN groupmember gm ON g.groupId = gm.groupId   -- groupmembers count can be massive so JOIN with contacts\n                JOIN contact c ON gm.contactId = c.contactId \n                WHERE g.parentGroupId IS NULL \n            ) dp \n            GROUP BY dp.contactId\n            ) tgs \n            ON cc.contactId = tgs.contactId \n        LEFT JOIN (\n            SELECT GROUP_CONCAT(dp.parentGroupId||'<:>'||'i'||dp.groupId||'i') AS subGroups, dp.contactId AS contactId \n            FROM (\n                SELECT DISTINCT g.groupId AS groupId, g.parentGroupId, gm.contactId AS contactId \n                FROM groups g \n                JOIN groupmember gm ON g.groupId = gm.groupId  -- groupmembers count can be massive so JOIN with contacts\n                JOIN contact c ON gm.contactId = c.contactId \n                WHERE g.parentGroupId IS NOT NULL \n            ) dp \n            GROUP BY dp.contactId \n            ) sgs \n            ON cc.contactId = sgs.contactId \n        LEFT JOIN (\n            SELECT GROUP_CONCAT(dp.groupId||'<:>'||dp.name) AS groupNames, dp.contactId AS contactId \n            FROM (\n                SELECT DISTINCT g.groupId, g.name, gm.contactId\n                FROM groups g \n                JOIN groupmember gm ON g.groupId = gm.groupId   -- groupmembers count can be massive so JOIN with contacts\n                JOIN contact c ON gm.contactId = c.contactId \n            ) dp \n            GROUP BY dp.contactId \n            ) gns \n            ON cc.contactId = gns.contactId \n    ";
                return _query;
            }
        };
        // Behind insertPhoneAttrs. For each contact it gathers attribute.value1 where the
        // attribute type's category is 'phone' and its name is 'work', 'home' or 'other'. Both are
        // compared after lower(), so stored values such as 'Phone' or 'WORK' also match.
        this.__preparedStmtOfInsertPhoneAttrs = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Several values of one kind are comma-joined: two work numbers give 'n1,n2' in
                // phoneWork, and a contact with none gets NULL there. Phone attributes with any
                // other type name land in no column. Position, group and email columns are copied
                // from the current row, so the results of the other insert…Attrs statements
                // survive this one.
                final String _query = "\n         REPLACE INTO complex_contacts \n            (`contactId` , `type` , `title` , `preferredName` , `firstName` , `middleName` , \n            `lastName` , `suffix` , `photoUrl` , `thumbnailUrl` , `isFavorite`, `positionTypes` , \n            `positionTypeIds` , `positionGroups` , `positionGroupIds` , \n            `positionTidsByGids`,`topLevelGroups` , `subGroups` , `groupNames`, \n            `phoneWork` , `phoneHome` , `phoneOther` , `emailWork` ,`emailHome`, `emailOther`) \n\n        SELECT\n            cc.contactId , `type` , `title` , `preferredName` , `firstName` , `middleName` , \n            `lastName` , `suffix` , `photoUrl` , `thumbnailUrl` , `isFavorite`, \n            `positionTypes`, `positionTypeIds`, `positionGroups` , `positionGroupIds` , \n            `positionTidsByGids`,\n            `topLevelGroups` , `subGroups`, `groupNames`, \n            wps.phoneWork , \n            hps.phoneHome , \n            ops.phoneOther , \n            `emailWork` ,`emailHome`, `emailOther`\n        FROM complex_contacts cc \n        LEFT JOIN (\n            SELECT GROUP_CONCAT(ats.value1) AS phoneWork, ats.contactId AS contactId   \n            FROM ( \n                SELECT value1, a.contactId AS contactId  \n                FROM attribute a \n                JOIN attributetype at ON a.attributeTypeId = at.attributeTypeId  \n                JOIN contact c ON a.contactId = c.contactId \n                WHERE lower(at.category) = 'phone' AND lower(at.name) = 'work'  \n            ) ats  \n            GROUP BY ats.contactId   \n        ) wps \n            ON cc.contactId = wps.contactId \n        LEFT JOIN (\n            SELECT GROUP_CONCAT(ats.value1) AS phoneHome, ats.contactId AS contactId   \n            FROM ( \n                SELECT value1, a.contactId AS contactId  \n                FROM attribute a \n                JOIN attributetype at ON a.attributeTypeId = at.attributeTypeId  \n                JOIN contact c ON a.contactId = c.contactId \n                WHERE lower(at.category) = 'phone' AND lower(at.name) = 'home'  \n            ) ats  \n            GROUP BY ats.contactId   \n        ) hps \n            ON cc.contactId = hps.contactId \n        LEFT JOIN (\n            SELECT GROUP_CONCAT(ats.value1) AS phoneOther, ats.contactId AS contactId   \n            FROM ( \n                SELECT value1, a.contactId AS contactId  \n                FROM attribute a \n                JOIN attributetype at ON a.attributeTypeId = at.attributeTypeId  \n                JOIN contact c ON a.contactId = c.contactId \n                WHERE lower(at.category) = 'phone' AND lower(at.name) = 'other'  \n            ) ats  \n            GROUP BY ats.contactId   \n        ) ops \n            ON cc.contactId = ops.contactId \n    ";
                return _query;
            }
        };
        // Behind insertEmailAttrs; same shape as the phone statement, but it selects attribute
        // types whose lowered category is 'email' and whose lowered name is 'work', 'home' or
        // 'other'.
        this.__preparedStmtOfInsertEmailAttrs = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Each email kind is a comma-joined list of value1 for that contact, or NULL when
                // the contact has none of that kind. The phone, position and group columns are
                // copied unchanged from the existing row, and ord_lastName is again not in the
                // column list.
                final String _query = "\n        REPLACE INTO complex_contacts  \n        (`contactId` , `type` , `title` , `preferredName` , `firstName` , `middleName` ,  \n        `lastName` , `suffix` , `photoUrl` , `thumbnailUrl` , `isFavorite`, `positionTypes` ,  \n        `positionTypeIds` , `positionGroups` , `positionGroupIds` , \n        `positionTidsByGids`, `topLevelGroups` , `subGroups` , `groupNames`, \n        `phoneWork` , `phoneHome` , `phoneOther` , `emailWork` ,`emailHome`, `emailOther`) \n        \n        SELECT  \n        cc.contactId , `type` , `title` , `preferredName` , `firstName` , `middleName` ,  \n        `lastName` , `suffix` , `photoUrl` , `thumbnailUrl` , `isFavorite`,  \n        `positionTypes`, `positionTypeIds`, `positionGroups` , `positionGroupIds`, \n        `positionTidsByGids`, \n        `topLevelGroups` , `subGroups`, `groupNames`, \n        `phoneWork` , `phoneHome` , `phoneOther` , \n        wes.emailWork , \n        hes.emailHome, \n        oes.emailOther \n        FROM complex_contacts cc  \n        LEFT JOIN (\n            SELECT GROUP_CONCAT(ats.value1) AS emailWork, ats.contactId AS contactId  \n            FROM (\n                SELECT value1, a.contactId AS contactId \n                FROM attribute a \n                JOIN attributetype at ON a.attributeTypeId = at.attributeTypeId \n                JOIN contact c ON a.contactId = c.contactId \n                WHERE lower(at.category) = 'email' AND lower(at.name) = 'work' \n            ) ats \n            GROUP BY ats.contactId  \n        ) wes \n        ON cc.contactId = wes.contactId  \n        LEFT JOIN (\n            SELECT GROUP_CONCAT(ats.value1) AS emailHome, ats.contactId AS contactId  \n            FROM (\n                SELECT value1, a.contactId AS contactId \n                FROM attribute a \n                JOIN attributetype at ON a.attributeTypeId = at.attributeTypeId \n                JOIN contact c ON a.contactId = c.contactId \n                WHERE lower(at.category) = 'email' AND lower(at.name) = 'home' \n            ) ats \n            GROUP BY ats.contactId  \n        ) hes \n            ON cc.contactId = hes.contactId \n        LEFT JOIN ( \n            SELECT GROUP_CONCAT(ats.value1) AS emailOther, ats.contactId AS contactId  \n            FROM (\n                SELECT value1, a.contactId AS contactId \n                FROM attribute a \n                JOIN attributetype at ON a.attributeTypeId = at.attributeTypeId \n                JOIN contact c ON a.contactId = c.contactId \n                WHERE lower(at.category) = 'email' AND lower(at.name) = 'other' \n            ) ats \n            GROUP BY ats.contactId  \n        ) oes \n            ON cc.contactId = oes.contactId\n    ";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one contact in its own transaction. If binding or execution throws,
     * endTransaction runs without setTransactionSuccessful, so the write is rolled back and the
     * exception reaches the caller.
     */
    @Override
    public void insert(final ComplexContact complexContact) {
        // Room runtime check that rejects this blocking call when it is made from inside a
        // suspending transaction on the same thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its pooled statement, binds this contact, executes it and
            // releases the statement again.
            __insertionAdapterOfComplexContact.insert(complexContact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes the whole list in one transaction: either every contact is stored or, on an
     * exception, none is. An empty list commits an empty transaction and changes nothing.
     */
    @Override
    public void insert(final List<? extends ComplexContact> complexContacts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter reuses one acquired statement for every element, rebinding all 26
            // placeholders each time, so values from one contact cannot leak into the next.
            __insertionAdapterOfComplexContact.insert(complexContacts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties complex_contacts in one transaction. Paged and LiveData reads that watch this table
     * are notified through the invalidation tracker once the transaction commits.
     */
    @Override
    public void removeAllData() {
        __db.assertNotSuspendingTransaction();
        // The pooled statement is acquired before the transaction begins and released only after
        // endTransaction, in finally, so it returns to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed; that count is dropped here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveAllData.release(_stmt);
        }
    }

    /**
     * Recomputes the position summary columns for every stored row; it is a no-op on an empty
     * table. The other three insert…Attrs statements copy these columns forward unchanged, so the
     * four can run in any order once the base rows exist. A later insert replaces a contact's
     * whole row with the object's own values.
     */
    @Override
    public void insertPositionAttrs() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertPositionAttrs.acquire();
        __db.beginTransaction();
        try {
            // executeInsert returns a row id, which is dropped. The single REPLACE may rewrite
            // many rows in this one call, all inside the transaction.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfInsertPositionAttrs.release(_stmt);
        }
    }

    /**
     * Recomputes topLevelGroups, subGroups and groupNames for every stored row in one transaction.
     * A contact with no memberships gets NULL in all three columns.
     */
    @Override
    public void insertGroupAttrs() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertGroupAttrs.acquire();
        __db.beginTransaction();
        try {
            // If the REPLACE fails partway, endTransaction rolls back every row it had rewritten,
            // so the table never holds a mix of old and new group columns.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfInsertGroupAttrs.release(_stmt);
        }
    }

    /**
     * Recomputes phoneWork, phoneHome and phoneOther for every stored row in one transaction,
     * using the same acquire-execute-release pattern as the other statements.
     */
    @Override
    public void insertPhoneAttrs() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertPhoneAttrs.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfInsertPhoneAttrs.release(_stmt);
        }
    }

    /**
     * Recomputes emailWork, emailHome and emailOther for every stored row in one transaction. Only
     * contacts already present in complex_contacts are touched.
     */
    @Override
    public void insertEmailAttrs() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertEmailAttrs.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfInsertEmailAttrs.release(_stmt);
        }
    }

    /**
     * Paged list of every stored contact ordered by lastName, with no filters and no letter rows.
     * SQLite sorts NULL last names before any text in ascending order.
     */
    @Override
    public DataSource.Factory<Integer, ComplexContact> getAllContacts() {
        final String _sql = "SELECT * FROM complex_contacts ORDER BY lastName";
        // The statement is acquired once per call and captured by the factory. Every data source
        // the factory creates, including ones rebuilt after invalidation, runs this same
        // statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, ComplexContact>() {
            @Override
            public LimitOffsetDataSource<ComplexContact> create() {
                // The data source reruns the query with a limit and offset for each page, and it
                // is invalidated when complex_contacts changes.
                return new LimitOffsetDataSource<ComplexContact>(__db, _statement, false, true, "complex_contacts") {
                    @Override
                    protected List<ComplexContact> convertRows(Cursor cursor) {
                        // Column positions are looked up by name because SELECT * follows the
                        // table's own column order. A missing column throws here instead of
                        // silently reading the wrong field.
                        final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(cursor, "preferredName");
                        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                        final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
                        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                        final int _cursorIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(cursor, "suffix");
                        final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "photoUrl");
                        final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                        final int _cursorIndexOfPositionTypes = CursorUtil.getColumnIndexOrThrow(cursor, "positionTypes");
                        final int _cursorIndexOfPositionTypeIds = CursorUtil.getColumnIndexOrThrow(cursor, "positionTypeIds");
                        final int _cursorIndexOfPositionGroups = CursorUtil.getColumnIndexOrThrow(cursor, "positionGroups");
                        final int _cursorIndexOfPositionGroupIds = CursorUtil.getColumnIndexOrThrow(cursor, "positionGroupIds");
                        final int _cursorIndexOfPositionTidsByGids = CursorUtil.getColumnIndexOrThrow(cursor, "positionTidsByGids");
                        final int _cursorIndexOfTopLevelGroups = CursorUtil.getColumnIndexOrThrow(cursor, "topLevelGroups");
                        final int _cursorIndexOfSubGroups = CursorUtil.getColumnIndexOrThrow(cursor, "subGroups");
                        final int _cursorIndexOfGroupNames = CursorUtil.getColumnIndexOrThrow(cursor, "groupNames");
                        final int _cursorIndexOfPhoneWork = CursorUtil.getColumnIndexOrThrow(cursor, "phoneWork");
                        final int _cursorIndexOfPhoneHome = CursorUtil.getColumnIndexOrThrow(cursor, "phoneHome");
                        final int _cursorIndexOfPhoneOther = CursorUtil.getColumnIndexOrThrow(cursor, "phoneOther");
                        final int _cursorIndexOfEmailWork = CursorUtil.getColumnIndexOrThrow(cursor, "emailWork");
                        final int _cursorIndexOfEmailHome = CursorUtil.getColumnIndexOrThrow(cursor, "emailHome");
                        final int _cursorIndexOfEmailOther = CursorUtil.getColumnIndexOrThrow(cursor, "emailOther");
                        final int _cursorIndexOfOrdLastName = CursorUtil.getColumnIndexOrThrow(cursor, "ord_lastName");
                        // The list is sized to the cursor's row count, which covers only the
                        // current page, and is filled in cursor order, so the ORDER BY carries
                        // through to the list.
                        final List<ComplexContact> _result = new ArrayList<ComplexContact>(cursor.getCount());
                        // moveToNext from the cursor's start visits each row once; an empty page
                        // yields an empty list, not null.
                        while(cursor.moveToNext()) {
                            final ComplexContact _item;
                            _item = new ComplexContact();
                            final long _tmpContactId;
                            _tmpContactId = cursor.getLong(_cursorIndexOfContactId);
                            _item.setContactId(_tmpContactId);
                            final String _tmpType;
                            // Each text column gets an explicit isNull check, so SQL NULL becomes
                            // Java null rather than whatever getString would give for it.
                            if (cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = cursor.getString(_cursorIndexOfType);
                            }
                            _item.setType(_tmpType);
                            final String _tmpTitle;
                            if (cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            }
                            _item.setTitle(_tmpTitle);
                            final String _tmpPreferredName;
                            if (cursor.isNull(_cursorIndexOfPreferredName)) {
                                _tmpPreferredName = null;
                            } else {
                                _tmpPreferredName = cursor.getString(_cursorIndexOfPreferredName);
                            }
                            _item.setPreferredName(_tmpPreferredName);
                            final String _tmpFirstName;
                            if (cursor.isNull(_cursorIndexOfFirstName)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
                            }
                            _item.setFirstName(_tmpFirstName);
                            final String _tmpMiddleName;
                            if (cursor.isNull(_cursorIndexOfMiddleName)) {
                                _tmpMiddleName = null;
                            } else {
                                _tmpMiddleName = cursor.getString(_cursorIndexOfMiddleName);
                            }
                            _item.setMiddleName(_tmpMiddleName);
                            final String _tmpLastName;
                            if (cursor.isNull(_cursorIndexOfLastName)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = cursor.getString(_cursorIndexOfLastName);
                            }
                            _item.setLastName(_tmpLastName);
                            final String _tmpSuffix;
                            if (cursor.isNull(_cursorIndexOfSuffix)) {
                                _tmpSuffix = null;
                            } else {
                                _tmpSuffix = cursor.getString(_cursorIndexOfSuffix);
                            }
                            _item.setSuffix(_tmpSuffix);
                            final String _tmpPhotoUrl;
                            if (cursor.isNull(_cursorIndexOfPhotoUrl)) {
                                _tmpPhotoUrl = null;
                            } else {
                                _tmpPhotoUrl = cursor.getString(_cursorIndexOfPhotoUrl);
                            }
                            _item.setPhotoUrl(_tmpPhotoUrl);
                            final String _tmpThumbnailUrl;
                            if (cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                                _tmpThumbnailUrl = null;
                            } else {
                                _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
                            }
                            _item.setThumbnailUrl(_tmpThumbnailUrl);
                            final boolean _tmpIsFavorite_converted;
                            // Any nonzero stored integer reads as true; 0 reads as false.
                            _tmpIsFavorite_converted = 0 != cursor.getInt(_cursorIndexOfIsFavorite);
                            _item.setFavorite(_tmpIsFavorite_converted);
                            final String _tmpPositionTypes;
                            if (cursor.isNull(_cursorIndexOfPositionTypes)) {
                                _tmpPositionTypes = null;
                            } else {
                                _tmpPositionTypes = cursor.getString(_cursorIndexOfPositionTypes);
                            }
                            _item.setPositionTypes(_tmpPositionTypes);
                            final String _tmpPositionTypeIds;
                            if (cursor.isNull(_cursorIndexOfPositionTypeIds)) {
                                _tmpPositionTypeIds = null;
                            } else {
                                _tmpPositionTypeIds = cursor.getString(_cursorIndexOfPositionTypeIds);
                            }
                            _item.setPositionTypeIds(_tmpPositionTypeIds);
                            final String _tmpPositionGroups;
                            if (cursor.isNull(_cursorIndexOfPositionGroups)) {
                                _tmpPositionGroups = null;
                            } else {
                                _tmpPositionGroups = cursor.getString(_cursorIndexOfPositionGroups);
                            }
                            _item.setPositionGroups(_tmpPositionGroups);
                            final String _tmpPositionGroupIds;
                            if (cursor.isNull(_cursorIndexOfPositionGroupIds)) {
                                _tmpPositionGroupIds = null;
                            } else {
                                _tmpPositionGroupIds = cursor.getString(_cursorIndexOfPositionGroupIds);
                            }
                            _item.setPositionGroupIds(_tmpPositionGroupIds);
                            final String _tmpPositionTidsByGids;
                            if (cursor.isNull(_cursorIndexOfPositionTidsByGids)) {
                                _tmpPositionTidsByGids = null;
                            } else {
                                _tmpPositionTidsByGids = cursor.getString(_cursorIndexOfPositionTidsByGids);
                            }
                            _item.setPositionTidsByGids(_tmpPositionTidsByGids);
                            final String _tmpTopLevelGroups;
                            if (cursor.isNull(_cursorIndexOfTopLevelGroups)) {
                                _tmpTopLevelGroups = null;
                            } else {
                                _tmpTopLevelGroups = cursor.getString(_cursorIndexOfTopLevelGroups);
                            }
                            _item.setTopLevelGroups(_tmpTopLevelGroups);
                            final String _tmpSubGroups;
                            if (cursor.isNull(_cursorIndexOfSubGroups)) {
                                _tmpSubGroups = null;
                            } else {
                                _tmpSubGroups = cursor.getString(_cursorIndexOfSubGroups);
                            }
                            _item.setSubGroups(_tmpSubGroups);
                            final String _tmpGroupNames;
                            if (cursor.isNull(_cursorIndexOfGroupNames)) {
                                _tmpGroupNames = null;
                            } else {
                                _tmpGroupNames = cursor.getString(_cursorIndexOfGroupNames);
                            }
                            _item.setGroupNames(_tmpGroupNames);
                            final String _tmpPhoneWork;
                            if (cursor.isNull(_cursorIndexOfPhoneWork)) {
                                _tmpPhoneWork = null;
                            } else {
                                _tmpPhoneWork = cursor.getString(_cursorIndexOfPhoneWork);
                            }
                            _item.setPhoneWork(_tmpPhoneWork);
                            final String _tmpPhoneHome;
                            if (cursor.isNull(_cursorIndexOfPhoneHome)) {
                                _tmpPhoneHome = null;
                            } else {
                                _tmpPhoneHome = cursor.getString(_cursorIndexOfPhoneHome);
                            }
                            _item.setPhoneHome(_tmpPhoneHome);
                            final String _tmpPhoneOther;
                            if (cursor.isNull(_cursorIndexOfPhoneOther)) {
                                _tmpPhoneOther = null;
                            } else {
                                _tmpPhoneOther = cursor.getString(_cursorIndexOfPhoneOther);
                            }
                            _item.setPhoneOther(_tmpPhoneOther);
                            final String _tmpEmailWork;
                            if (cursor.isNull(_cursorIndexOfEmailWork)) {
                                _tmpEmailWork = null;
                            } else {
                                _tmpEmailWork = cursor.getString(_cursorIndexOfEmailWork);
                            }
                            _item.setEmailWork(_tmpEmailWork);
                            final String _tmpEmailHome;
                            if (cursor.isNull(_cursorIndexOfEmailHome)) {
                                _tmpEmailHome = null;
                            } else {
                                _tmpEmailHome = cursor.getString(_cursorIndexOfEmailHome);
                            }
                            _item.setEmailHome(_tmpEmailHome);
                            final String _tmpEmailOther;
                            if (cursor.isNull(_cursorIndexOfEmailOther)) {
                                _tmpEmailOther = null;
                            } else {
                                _tmpEmailOther = cursor.getString(_cursorIndexOfEmailOther);
                            }
                            _item.setEmailOther(_tmpEmailOther);
                            final String _tmpOrd_lastName;
                            if (cursor.isNull(_cursorIndexOfOrdLastName)) {
                                _tmpOrd_lastName = null;
                            } else {
                                _tmpOrd_lastName = cursor.getString(_cursorIndexOfOrdLastName);
                            }
                            // ord_lastName here is the value stored by the insertion adapter,
                            // since SELECT * returns the table's own column.
                            _item.setOrd_lastName(_tmpOrd_lastName);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Paged contact list filtered by group, position type, position group, favorite flag and
     * full-text search, with one letter row interleaved before each initial letter. Pass -1 or
     * less for an id to drop that filter, false to skip the favorite filter, and a zero-length
     * searchTerm to skip the search. Letter rows carry contactId -1, the letter in lastName and
     * ord_lastName, and NULL in the other columns.
     */
    @Override
    public DataSource.Factory<Integer, ComplexContact> getAllContactsByAlpha(final long groupId,
            final long positionTypeId, final long positionGroupId, final boolean isFavorite,
            final String searchTerm) {
        // The ccf CTE collects the docids of complex_contact_fts rows matching the term, and the
        // LEFT JOIN sets ccf.exst to 1 only for those contacts. The first SELECT returns contacts;
        // the second returns one letter row per distinct lowercase first letter of lastName among
        // the same filtered rows, or '' when lastName is NULL. For last names Adams, Abel and
        // Brown the order is: letter 'a', abel, adams, letter 'b', brown, because 'a' sorts before
        // 'abel'.
        final String _sql = "\n        \n            WITH ccf AS (\n                SELECT docid, 1 AS exst \n                FROM complex_contact_fts \n                WHERE complex_contact_fts MATCH ? \n            ) \n        \n        \n                    SELECT\n                    complex_contacts.contactId, \n                    complex_contacts.title, \n                    complex_contacts.firstName, \n                    complex_contacts.middleName, \n                    complex_contacts.lastName, \n                    complex_contacts.preferredName, \n                    complex_contacts.suffix, \n                    complex_contacts.type, \n                    complex_contacts.positionTypes, \n                    complex_contacts.positionTypeIds, \n                    complex_contacts.positionGroupIds, \n                    complex_contacts.positionGroups, \n                    complex_contacts.positionTidsByGids, \n                    complex_contacts.topLevelGroups, \n                    complex_contacts.subGroups, \n                    complex_contacts.groupNames, \n                    complex_contacts.emailHome, \n                    complex_contacts.emailWork, \n                    complex_contacts.emailOther, \n                    complex_contacts.phoneHome, \n                    complex_contacts.phoneWork, \n                    complex_contacts.phoneOther, \n                    complex_contacts.isFavorite, \n                    complex_contacts.photoUrl, \n                    complex_contacts.thumbnailUrl, \n                    LOWER(complex_contacts.lastName) AS ord_lastName \n        \n            FROM complex_contacts LEFT JOIN\n            ccf ON (complex_contacts.contactId = ccf.docid)\n        \n            WHERE (\n            (\n                ? > -1\n                AND (complex_contacts.topLevelGroups LIKE '%i' || ? || 'i%' \n                    OR complex_contacts.subGroups LIKE '%i' || ? || 'i%' \n                ) \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionTypeIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionGroupIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                (? = 1 AND complex_contacts.isFavorite = 1) \n               OR (? = 0)\n            )\n            AND (\n                (LENGTH(?) > 0 AND (\n                    ccf.exst = 1   -- :searchTerm\n                    )\n                )\n                OR (\n                LENGTH(?) = 0\n                )\n            )\n        \n            UNION ALL\n        \n            SELECT DISTINCT \n            -1 AS contactId,\n            NULL AS title, \n            NULL AS firstName, \n            NULL AS middleName, \n            COALESCE(SUBSTR(LOWER(complex_contacts.lastName), 1, 1), \"\") AS lastName, \n            NULL,NULL,NULL,NULL,NULL,\n            NULL,NULL,NULL,NULL,NULL,\n            NULL,NULL,NULL,NULL,NULL,\n            NULL,NULL,NULL,NULL,NULL,\n            COALESCE(SUBSTR(LOWER(complex_contacts.lastName), 1, 1), \"\") AS ord_lastName\n        \n            FROM complex_contacts LEFT JOIN\n            ccf ON (complex_contacts.contactId = ccf.docid)\n        \n            WHERE (\n            (\n                ? > -1\n                AND (complex_contacts.topLevelGroups LIKE '%i' || ? || 'i%' \n                    OR complex_contacts.subGroups LIKE '%i' || ? || 'i%' \n                ) \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionTypeIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionGroupIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                (? = 1 AND complex_contacts.isFavorite = 1) \n               OR (? = 0)\n            )\n            AND (\n                (LENGTH(?) > 0 AND (\n                    ccf.exst = 1   -- :searchTerm\n                    )\n                )\n                OR (\n                LENGTH(?) = 0\n                )\n            )\n        \n            ORDER BY ord_lastName, contactId\n        ";
        // 29 placeholders: one for MATCH in the CTE, then 14 for each SELECT in the order they
        // appear. The 14 are four for groupId, three for positionTypeId, three for
        // positionGroupId, two for isFavorite and two for searchTerm. Any edit to the SQL means
        // renumbering these binds.
        final int _argCount = 29;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Placeholder 1 feeds MATCH. A null searchTerm also makes LENGTH(?) NULL at placeholders
        // 14, 15, 28 and 29, so neither search branch is true and no row passes. Only a
        // zero-length term turns the search off.
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 2;
        // Placeholders 2–5 fill the group test: '? > -1' enables it, the two LIKEs build
        // '%i'||id||'i%' against topLevelGroups and subGroups, and '? <= -1' lets every row
        // through. With groupId 7 the pattern is '%i7i%', which matches 'i3i,i7i' or '3<:>i7i' but
        // not 'i17i'. With -1 the test is off.
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 5;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 6;
        // Placeholders 6–8 do the same for positionTypeIds and 9–11 for positionGroupIds. Those
        // columns hold 'groupId<:>iIDi' entries, so only the id between the i marks is compared,
        // never the group id before '<:>'.
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 7;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 8;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 9;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 10;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 11;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 12;
        // isFavorite is bound as 1 or 0, twice. With 1, only rows whose isFavorite is 1 pass; with
        // 0, the '? = 0' branch lets every row pass, favorite or not.
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 13;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 14;
        // Placeholders 14 and 15 are the two LENGTH tests. A non-empty term keeps only rows found
        // by MATCH (exst = 1); an empty one keeps all rows, whatever MATCH returned.
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 15;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        // Placeholders 16–29 repeat 2–15 for the letter-row SELECT, so letter rows come only from
        // rows that pass the first SELECT's filter. No letter appears without at least one contact
        // under it.
        _argIndex = 16;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 17;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 18;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 19;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 20;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 21;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 22;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 23;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 24;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 25;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 26;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 27;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 28;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 29;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        // The factory holds the single bound statement and hands it to each data source it
        // creates, so later page loads see the arguments bound above.
        return new DataSource.Factory<Integer, ComplexContact>() {
            @Override
            public LimitOffsetDataSource<ComplexContact> create() {
                // Lists complex_contact_fts as well as complex_contacts, so a change to either
                // invalidates the paged data. Paging uses LIMIT and OFFSET over this query. The
                // contactId tie-break in ORDER BY fixes the order of rows with equal ord_lastName,
                // so page boundaries fall the same on every reload.
                return new LimitOffsetDataSource<ComplexContact>(__db, _statement, false, true, "complex_contact_fts","complex_contacts") {
                    @Override
                    protected List<ComplexContact> convertRows(Cursor cursor) {
                        // Columns are read by position, 0 to 25, in the order of this SELECT list
                        // rather than the table's. The letter-row SELECT supplies exactly 26
                        // columns so UNION ALL lines up. Its NULLs land in every field except
                        // contactId, lastName and ord_lastName.
                        final List<ComplexContact> _result = new ArrayList<ComplexContact>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final ComplexContact _item;
                            _item = new ComplexContact();
                            final long _tmpContactId;
                            // A contactId of -1 here marks a letter row from the second SELECT;
                            // other rows carry the stored id.
                            _tmpContactId = cursor.getLong(0);
                            _item.setContactId(_tmpContactId);
                            final String _tmpTitle;
                            if (cursor.isNull(1)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = cursor.getString(1);
                            }
                            _item.setTitle(_tmpTitle);
                            final String _tmpFirstName;
                            if (cursor.isNull(2)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = cursor.getString(2);
                            }
                            _item.setFirstName(_tmpFirstName);
                            final String _tmpMiddleName;
                            if (cursor.isNull(3)) {
                                _tmpMiddleName = null;
                            } else {
                                _tmpMiddleName = cursor.getString(3);
                            }
                            _item.setMiddleName(_tmpMiddleName);
                            final String _tmpLastName;
                            if (cursor.isNull(4)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = cursor.getString(4);
                            }
                            // On letter rows lastName holds the lowercase initial, or '' when the
                            // source lastName was NULL.
                            _item.setLastName(_tmpLastName);
                            final String _tmpPreferredName;
                            if (cursor.isNull(5)) {
                                _tmpPreferredName = null;
                            } else {
                                _tmpPreferredName = cursor.getString(5);
                            }
                            _item.setPreferredName(_tmpPreferredName);
                            final String _tmpSuffix;
                            if (cursor.isNull(6)) {
                                _tmpSuffix = null;
                            } else {
                                _tmpSuffix = cursor.getString(6);
                            }
                            _item.setSuffix(_tmpSuffix);
                            final String _tmpType;
                            if (cursor.isNull(7)) {
                                _tmpType = null;
                            } else {
                                _tmpType = cursor.getString(7);
                            }
                            _item.setType(_tmpType);
                            final String _tmpPositionTypes;
                            if (cursor.isNull(8)) {
                                _tmpPositionTypes = null;
                            } else {
                                _tmpPositionTypes = cursor.getString(8);
                            }
                            _item.setPositionTypes(_tmpPositionTypes);
                            final String _tmpPositionTypeIds;
                            if (cursor.isNull(9)) {
                                _tmpPositionTypeIds = null;
                            } else {
                                _tmpPositionTypeIds = cursor.getString(9);
                            }
                            _item.setPositionTypeIds(_tmpPositionTypeIds);
                            final String _tmpPositionGroupIds;
                            if (cursor.isNull(10)) {
                                _tmpPositionGroupIds = null;
                            } else {
                                _tmpPositionGroupIds = cursor.getString(10);
                            }
                            _item.setPositionGroupIds(_tmpPositionGroupIds);
                            final String _tmpPositionGroups;
                            if (cursor.isNull(11)) {
                                _tmpPositionGroups = null;
                            } else {
                                _tmpPositionGroups = cursor.getString(11);
                            }
                            _item.setPositionGroups(_tmpPositionGroups);
                            final String _tmpPositionTidsByGids;
                            if (cursor.isNull(12)) {
                                _tmpPositionTidsByGids = null;
                            } else {
                                _tmpPositionTidsByGids = cursor.getString(12);
                            }
                            _item.setPositionTidsByGids(_tmpPositionTidsByGids);
                            final String _tmpTopLevelGroups;
                            if (cursor.isNull(13)) {
                                _tmpTopLevelGroups = null;
                            } else {
                                _tmpTopLevelGroups = cursor.getString(13);
                            }
                            _item.setTopLevelGroups(_tmpTopLevelGroups);
                            final String _tmpSubGroups;
                            if (cursor.isNull(14)) {
                                _tmpSubGroups = null;
                            } else {
                                _tmpSubGroups = cursor.getString(14);
                            }
                            _item.setSubGroups(_tmpSubGroups);
                            final String _tmpGroupNames;
                            if (cursor.isNull(15)) {
                                _tmpGroupNames = null;
                            } else {
                                _tmpGroupNames = cursor.getString(15);
                            }
                            _item.setGroupNames(_tmpGroupNames);
                            final String _tmpEmailHome;
                            if (cursor.isNull(16)) {
                                _tmpEmailHome = null;
                            } else {
                                _tmpEmailHome = cursor.getString(16);
                            }
                            _item.setEmailHome(_tmpEmailHome);
                            final String _tmpEmailWork;
                            if (cursor.isNull(17)) {
                                _tmpEmailWork = null;
                            } else {
                                _tmpEmailWork = cursor.getString(17);
                            }
                            _item.setEmailWork(_tmpEmailWork);
                            final String _tmpEmailOther;
                            if (cursor.isNull(18)) {
                                _tmpEmailOther = null;
                            } else {
                                _tmpEmailOther = cursor.getString(18);
                            }
                            _item.setEmailOther(_tmpEmailOther);
                            final String _tmpPhoneHome;
                            if (cursor.isNull(19)) {
                                _tmpPhoneHome = null;
                            } else {
                                _tmpPhoneHome = cursor.getString(19);
                            }
                            _item.setPhoneHome(_tmpPhoneHome);
                            final String _tmpPhoneWork;
                            if (cursor.isNull(20)) {
                                _tmpPhoneWork = null;
                            } else {
                                _tmpPhoneWork = cursor.getString(20);
                            }
                            _item.setPhoneWork(_tmpPhoneWork);
                            final String _tmpPhoneOther;
                            if (cursor.isNull(21)) {
                                _tmpPhoneOther = null;
                            } else {
                                _tmpPhoneOther = cursor.getString(21);
                            }
                            _item.setPhoneOther(_tmpPhoneOther);
                            final boolean _tmpIsFavorite;
                            final int _tmp;
                            _tmp = cursor.getInt(22);
                            // isFavorite is column 22 of the SELECT list; nonzero means true.
                            _tmpIsFavorite = _tmp != 0;
                            _item.setFavorite(_tmpIsFavorite);
                            final String _tmpPhotoUrl;
                            if (cursor.isNull(23)) {
                                _tmpPhotoUrl = null;
                            } else {
                                _tmpPhotoUrl = cursor.getString(23);
                            }
                            _item.setPhotoUrl(_tmpPhotoUrl);
                            final String _tmpThumbnailUrl;
                            if (cursor.isNull(24)) {
                                _tmpThumbnailUrl = null;
                            } else {
                                _tmpThumbnailUrl = cursor.getString(24);
                            }
                            _item.setThumbnailUrl(_tmpThumbnailUrl);
                            // ord_lastName comes from the query, LOWER(lastName) for contacts and
                            // the letter for letter rows, not from the stored column, so it is the
                            // key the rows were sorted by.
                            final String _tmpOrd_lastName;
                            if (cursor.isNull(25)) {
                                _tmpOrd_lastName = null;
                            } else {
                                _tmpOrd_lastName = cursor.getString(25);
                            }
                            _item.setOrd_lastName(_tmpOrd_lastName);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Same result shape, filters, letter rows and ordering as getAllContactsByAlpha. The search
     * differs: it runs as case-insensitive LIKE over complex_contacts columns instead of through
     * complex_contact_fts.
     */
    @Override
    public DataSource.Factory<Integer, ComplexContact> getAllContactsByAlphaA8Hack(
            final long groupId, final long positionTypeId, final long positionGroupId,
            final boolean isFavorite, final String searchTerm) {
        // ccf marks contacts whose lowered suffix, photoUrl, thumbnailUrl or phone columns are
        // LIKE the lowered term. It also marks contacts whose space-joined names, title and emails
        // are LIKE it. The term is the whole pattern, so wildcards belong in searchTerm: 'smi%'
        // matches a value starting with smi, plain 'smi' needs an exact value. IFNULL keeps one
        // NULL name part from blanking the joined string. With an empty term every contact enters
        // ccf.
        final String _sql = "\n        \n            WITH ccf AS\n                (\n                   SELECT fcc.contactId AS docid, 1 AS exst\n                   FROM complex_contacts fcc\n                   WHERE \n                   (LENGTH(?) > 0 AND (\n                              LOWER(fcc.suffix)        LIKE  LOWER(?) \n                           OR LOWER(fcc.photoUrl)      LIKE  LOWER(?) \n                           OR LOWER(fcc.thumbnailUrl)  LIKE  LOWER(?) \n                           OR LOWER(fcc.phoneWork)     LIKE  LOWER(?) \n                           OR LOWER(fcc.phoneHome)     LIKE  LOWER(?) \n                           OR LOWER(fcc.phoneOther)    LIKE  LOWER(?) \n                           OR LOWER(IFNULL(fcc.lastName, '')) \n                           ||' '|| LOWER(IFNULL(fcc.firstName, '')) \n                           ||' '|| LOWER(IFNULL(fcc.middleName, ''))\n                           ||' '|| LOWER(IFNULL(fcc.lastName, ''))  \n                           ||' '|| LOWER(IFNULL(fcc.title, '')) \n                           ||' '|| LOWER(IFNULL(fcc.lastName, '')) \n                           ||' '|| LOWER(IFNULL(fcc.emailWork, '')) \n                           ||' '|| LOWER(IFNULL(fcc.emailHome, '')) \n                           ||' '|| LOWER(IFNULL(fcc.emailOther, '')) \n                           LIKE  LOWER(?) \n                           )\n                   )\n                   OR (\n                       LENGTH(?) = 0\n                   )\n                )\n        \n        \n                    SELECT\n                    complex_contacts.contactId, \n                    complex_contacts.title, \n                    complex_contacts.firstName, \n                    complex_contacts.middleName, \n                    complex_contacts.lastName, \n                    complex_contacts.preferredName, \n                    complex_contacts.suffix, \n                    complex_contacts.type, \n                    complex_contacts.positionTypes, \n                    complex_contacts.positionTypeIds, \n                    complex_contacts.positionGroupIds, \n                    complex_contacts.positionGroups, \n                    complex_contacts.positionTidsByGids, \n                    complex_contacts.topLevelGroups, \n                    complex_contacts.subGroups, \n                    complex_contacts.groupNames, \n                    complex_contacts.emailHome, \n                    complex_contacts.emailWork, \n                    complex_contacts.emailOther, \n                    complex_contacts.phoneHome, \n                    complex_contacts.phoneWork, \n                    complex_contacts.phoneOther, \n                    complex_contacts.isFavorite, \n                    complex_contacts.photoUrl, \n                    complex_contacts.thumbnailUrl, \n                    LOWER(complex_contacts.lastName) AS ord_lastName \n        \n            FROM complex_contacts LEFT JOIN\n            ccf ON (complex_contacts.contactId = ccf.docid)\n        \n            WHERE (\n            (\n                ? > -1\n                AND (complex_contacts.topLevelGroups LIKE '%i' || ? || 'i%' \n                    OR complex_contacts.subGroups LIKE '%i' || ? || 'i%' \n                ) \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionTypeIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionGroupIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                (? = 1 AND complex_contacts.isFavorite = 1) \n               OR (? = 0)\n            )\n            AND (\n                (LENGTH(?) > 0 AND (\n                    ccf.exst = 1   -- :searchTerm\n                    )\n                )\n                OR (\n                LENGTH(?) = 0\n                )\n            )\n        \n            UNION ALL\n        \n            SELECT DISTINCT \n            -1 AS contactId,\n            NULL AS title, \n            NULL AS firstName, \n            NULL AS middleName, \n            COALESCE(SUBSTR(LOWER(complex_contacts.lastName), 1, 1), \"\") AS lastName, \n            NULL,NULL,NULL,NULL,NULL,\n            NULL,NULL,NULL,NULL,NULL,\n            NULL,NULL,NULL,NULL,NULL,\n            NULL,NULL,NULL,NULL,NULL,\n            COALESCE(SUBSTR(LOWER(complex_contacts.lastName), 1, 1), \"\") AS ord_lastName\n        \n            FROM complex_contacts LEFT JOIN\n            ccf ON (complex_contacts.contactId = ccf.docid)\n        \n            WHERE (\n            (\n                ? > -1\n                AND (complex_contacts.topLevelGroups LIKE '%i' || ? || 'i%' \n                    OR complex_contacts.subGroups LIKE '%i' || ? || 'i%' \n                ) \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionTypeIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionGroupIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                (? = 1 AND complex_contacts.isFavorite = 1) \n               OR (? = 0)\n            )\n            AND (\n                (LENGTH(?) > 0 AND (\n                    ccf.exst = 1   -- :searchTerm\n                    )\n                )\n                OR (\n                LENGTH(?) = 0\n                )\n            )\n        \n            ORDER BY ord_lastName, contactId\n        ";
        // 37 placeholders: 9 in the CTE, which are two LENGTH tests and seven LIKE patterns all
        // fed by searchTerm, plus 14 for each SELECT. The per-SELECT order is the same as in
        // getAllContactsByAlpha.
        final int _argCount = 37;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Placeholders 1–9 all take searchTerm: 1 and 9 are the CTE's LENGTH tests, 2–8 its LIKE
        // patterns. A null term leaves ccf empty and, through the later LENGTH tests, filters out
        // every row.
        int _argIndex = 1;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 2;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 3;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 4;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 5;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 6;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 7;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 8;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 9;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 10;
        // From here the numbering is getAllContactsByAlpha's shifted by 8: groupId at 10–13 and
        // 24–27, positionTypeId at 14–16 and 28–30, positionGroupId at 17–19 and 31–33, isFavorite
        // at 20–21 and 34–35, searchTerm at 22–23 and 36–37.
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 11;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 12;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 13;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 14;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 15;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 16;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 17;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 18;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 19;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 20;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 21;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 22;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 23;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 24;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 25;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 26;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 27;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 28;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 29;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 30;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 31;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 32;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 33;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 34;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 35;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 36;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 37;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        return new DataSource.Factory<Integer, ComplexContact>() {
            @Override
            public LimitOffsetDataSource<ComplexContact> create() {
                // Watches only complex_contacts, because this query's search reads no other table.
                return new LimitOffsetDataSource<ComplexContact>(__db, _statement, false, true, "complex_contacts") {
                    @Override
                    protected List<ComplexContact> convertRows(Cursor cursor) {
                        final List<ComplexContact> _result = new ArrayList<ComplexContact>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final ComplexContact _item;
                            _item = new ComplexContact();
                            final long _tmpContactId;
                            // Rows are mapped by position exactly as in getAllContactsByAlpha,
                            // since both queries share the same 26-column SELECT lists; a
                            // contactId of -1 again marks a letter row.
                            _tmpContactId = cursor.getLong(0);
                            _item.setContactId(_tmpContactId);
                            final String _tmpTitle;
                            if (cursor.isNull(1)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = cursor.getString(1);
                            }
                            _item.setTitle(_tmpTitle);
                            final String _tmpFirstName;
                            if (cursor.isNull(2)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = cursor.getString(2);
                            }
                            _item.setFirstName(_tmpFirstName);
                            final String _tmpMiddleName;
                            if (cursor.isNull(3)) {
                                _tmpMiddleName = null;
                            } else {
                                _tmpMiddleName = cursor.getString(3);
                            }
                            _item.setMiddleName(_tmpMiddleName);
                            final String _tmpLastName;
                            if (cursor.isNull(4)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = cursor.getString(4);
                            }
                            _item.setLastName(_tmpLastName);
                            final String _tmpPreferredName;
                            if (cursor.isNull(5)) {
                                _tmpPreferredName = null;
                            } else {
                                _tmpPreferredName = cursor.getString(5);
                            }
                            _item.setPreferredName(_tmpPreferredName);
                            final String _tmpSuffix;
                            if (cursor.isNull(6)) {
                                _tmpSuffix = null;
                            } else {
                                _tmpSuffix = cursor.getString(6);
                            }
                            _item.setSuffix(_tmpSuffix);
                            final String _tmpType;
                            if (cursor.isNull(7)) {
                                _tmpType = null;
                            } else {
                                _tmpType = cursor.getString(7);
                            }
                            _item.setType(_tmpType);
                            final String _tmpPositionTypes;
                            if (cursor.isNull(8)) {
                                _tmpPositionTypes = null;
                            } else {
                                _tmpPositionTypes = cursor.getString(8);
                            }
                            _item.setPositionTypes(_tmpPositionTypes);
                            final String _tmpPositionTypeIds;
                            if (cursor.isNull(9)) {
                                _tmpPositionTypeIds = null;
                            } else {
                                _tmpPositionTypeIds = cursor.getString(9);
                            }
                            _item.setPositionTypeIds(_tmpPositionTypeIds);
                            final String _tmpPositionGroupIds;
                            if (cursor.isNull(10)) {
                                _tmpPositionGroupIds = null;
                            } else {
                                _tmpPositionGroupIds = cursor.getString(10);
                            }
                            _item.setPositionGroupIds(_tmpPositionGroupIds);
                            final String _tmpPositionGroups;
                            if (cursor.isNull(11)) {
                                _tmpPositionGroups = null;
                            } else {
                                _tmpPositionGroups = cursor.getString(11);
                            }
                            _item.setPositionGroups(_tmpPositionGroups);
                            final String _tmpPositionTidsByGids;
                            if (cursor.isNull(12)) {
                                _tmpPositionTidsByGids = null;
                            } else {
                                _tmpPositionTidsByGids = cursor.getString(12);
                            }
                            _item.setPositionTidsByGids(_tmpPositionTidsByGids);
                            final String _tmpTopLevelGroups;
                            if (cursor.isNull(13)) {
                                _tmpTopLevelGroups = null;
                            } else {
                                _tmpTopLevelGroups = cursor.getString(13);
                            }
                            _item.setTopLevelGroups(_tmpTopLevelGroups);
                            final String _tmpSubGroups;
                            if (cursor.isNull(14)) {
                                _tmpSubGroups = null;
                            } else {
                                _tmpSubGroups = cursor.getString(14);
                            }
                            _item.setSubGroups(_tmpSubGroups);
                            final String _tmpGroupNames;
                            if (cursor.isNull(15)) {
                                _tmpGroupNames = null;
                            } else {
                                _tmpGroupNames = cursor.getString(15);
                            }
                            _item.setGroupNames(_tmpGroupNames);
                            final String _tmpEmailHome;
                            if (cursor.isNull(16)) {
                                _tmpEmailHome = null;
                            } else {
                                _tmpEmailHome = cursor.getString(16);
                            }
                            _item.setEmailHome(_tmpEmailHome);
                            final String _tmpEmailWork;
                            if (cursor.isNull(17)) {
                                _tmpEmailWork = null;
                            } else {
                                _tmpEmailWork = cursor.getString(17);
                            }
                            _item.setEmailWork(_tmpEmailWork);
                            final String _tmpEmailOther;
                            if (cursor.isNull(18)) {
                                _tmpEmailOther = null;
                            } else {
                                _tmpEmailOther = cursor.getString(18);
                            }
                            _item.setEmailOther(_tmpEmailOther);
                            final String _tmpPhoneHome;
                            if (cursor.isNull(19)) {
                                _tmpPhoneHome = null;
                            } else {
                                _tmpPhoneHome = cursor.getString(19);
                            }
                            _item.setPhoneHome(_tmpPhoneHome);
                            final String _tmpPhoneWork;
                            if (cursor.isNull(20)) {
                                _tmpPhoneWork = null;
                            } else {
                                _tmpPhoneWork = cursor.getString(20);
                            }
                            _item.setPhoneWork(_tmpPhoneWork);
                            final String _tmpPhoneOther;
                            if (cursor.isNull(21)) {
                                _tmpPhoneOther = null;
                            } else {
                                _tmpPhoneOther = cursor.getString(21);
                            }
                            _item.setPhoneOther(_tmpPhoneOther);
                            final boolean _tmpIsFavorite;
                            final int _tmp;
                            _tmp = cursor.getInt(22);
                            _tmpIsFavorite = _tmp != 0;
                            _item.setFavorite(_tmpIsFavorite);
                            final String _tmpPhotoUrl;
                            if (cursor.isNull(23)) {
                                _tmpPhotoUrl = null;
                            } else {
                                _tmpPhotoUrl = cursor.getString(23);
                            }
                            _item.setPhotoUrl(_tmpPhotoUrl);
                            final String _tmpThumbnailUrl;
                            if (cursor.isNull(24)) {
                                _tmpThumbnailUrl = null;
                            } else {
                                _tmpThumbnailUrl = cursor.getString(24);
                            }
                            _item.setThumbnailUrl(_tmpThumbnailUrl);
                            final String _tmpOrd_lastName;
                            if (cursor.isNull(25)) {
                                _tmpOrd_lastName = null;
                            } else {
                                _tmpOrd_lastName = cursor.getString(25);
                            }
                            _item.setOrd_lastName(_tmpOrd_lastName);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Loads one contact by id synchronously on the calling thread and returns null when no row has
     * that id.
     */
    @Override
    public ComplexContact getComplexContact(final long contactId) {
        // Selects complex_contacts.*, so unlike the alphabetical queries, ord_lastName here is the
        // stored column value.
        final String _sql = "\n        SELECT complex_contacts.*\n        FROM complex_contacts\n        WHERE complex_contacts.contactId = ?\n        ";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contactId);
        __db.assertNotSuspendingTransaction();
        // Runs the bound statement immediately, outside any transaction; the finally block closes
        // the cursor it returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are resolved by name, since * follows the table's column order; a missing
            // column throws before any row is read.
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "suffix");
            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfPositionTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "positionTypes");
            final int _cursorIndexOfPositionTypeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "positionTypeIds");
            final int _cursorIndexOfPositionGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "positionGroups");
            final int _cursorIndexOfPositionGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "positionGroupIds");
            final int _cursorIndexOfPositionTidsByGids = CursorUtil.getColumnIndexOrThrow(_cursor, "positionTidsByGids");
            final int _cursorIndexOfTopLevelGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroups");
            final int _cursorIndexOfSubGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "subGroups");
            final int _cursorIndexOfGroupNames = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNames");
            final int _cursorIndexOfPhoneWork = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWork");
            final int _cursorIndexOfPhoneHome = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneHome");
            final int _cursorIndexOfPhoneOther = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneOther");
            final int _cursorIndexOfEmailWork = CursorUtil.getColumnIndexOrThrow(_cursor, "emailWork");
            final int _cursorIndexOfEmailHome = CursorUtil.getColumnIndexOrThrow(_cursor, "emailHome");
            final int _cursorIndexOfEmailOther = CursorUtil.getColumnIndexOrThrow(_cursor, "emailOther");
            final int _cursorIndexOfOrdLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "ord_lastName");
            final ComplexContact _result;
            // Only the first row, if any, is mapped; any further rows with the same id are
            // ignored.
            if(_cursor.moveToFirst()) {
                _result = new ComplexContact();
                final long _tmpContactId;
                _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
                _result.setContactId(_tmpContactId);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpPreferredName;
                if (_cursor.isNull(_cursorIndexOfPreferredName)) {
                    _tmpPreferredName = null;
                } else {
                    _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
                }
                _result.setPreferredName(_tmpPreferredName);
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                _result.setFirstName(_tmpFirstName);
                final String _tmpMiddleName;
                if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                    _tmpMiddleName = null;
                } else {
                    _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
                }
                _result.setMiddleName(_tmpMiddleName);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                _result.setLastName(_tmpLastName);
                final String _tmpSuffix;
                if (_cursor.isNull(_cursorIndexOfSuffix)) {
                    _tmpSuffix = null;
                } else {
                    _tmpSuffix = _cursor.getString(_cursorIndexOfSuffix);
                }
                _result.setSuffix(_tmpSuffix);
                final String _tmpPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                _result.setPhotoUrl(_tmpPhotoUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null;
                } else {
                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                _result.setThumbnailUrl(_tmpThumbnailUrl);
                final boolean _tmpIsFavorite_converted;
                _tmpIsFavorite_converted = 0 != _cursor.getInt(_cursorIndexOfIsFavorite);
                _result.setFavorite(_tmpIsFavorite_converted);
                final String _tmpPositionTypes;
                if (_cursor.isNull(_cursorIndexOfPositionTypes)) {
                    _tmpPositionTypes = null;
                } else {
                    _tmpPositionTypes = _cursor.getString(_cursorIndexOfPositionTypes);
                }
                _result.setPositionTypes(_tmpPositionTypes);
                final String _tmpPositionTypeIds;
                if (_cursor.isNull(_cursorIndexOfPositionTypeIds)) {
                    _tmpPositionTypeIds = null;
                } else {
                    _tmpPositionTypeIds = _cursor.getString(_cursorIndexOfPositionTypeIds);
                }
                _result.setPositionTypeIds(_tmpPositionTypeIds);
                final String _tmpPositionGroups;
                if (_cursor.isNull(_cursorIndexOfPositionGroups)) {
                    _tmpPositionGroups = null;
                } else {
                    _tmpPositionGroups = _cursor.getString(_cursorIndexOfPositionGroups);
                }
                _result.setPositionGroups(_tmpPositionGroups);
                final String _tmpPositionGroupIds;
                if (_cursor.isNull(_cursorIndexOfPositionGroupIds)) {
                    _tmpPositionGroupIds = null;
                } else {
                    _tmpPositionGroupIds = _cursor.getString(_cursorIndexOfPositionGroupIds);
                }
                _result.setPositionGroupIds(_tmpPositionGroupIds);
                final String _tmpPositionTidsByGids;
                if (_cursor.isNull(_cursorIndexOfPositionTidsByGids)) {
                    _tmpPositionTidsByGids = null;
                } else {
                    _tmpPositionTidsByGids = _cursor.getString(_cursorIndexOfPositionTidsByGids);
                }
                _result.setPositionTidsByGids(_tmpPositionTidsByGids);
                final String _tmpTopLevelGroups;
                if (_cursor.isNull(_cursorIndexOfTopLevelGroups)) {
                    _tmpTopLevelGroups = null;
                } else {
                    _tmpTopLevelGroups = _cursor.getString(_cursorIndexOfTopLevelGroups);
                }
                _result.setTopLevelGroups(_tmpTopLevelGroups);
                final String _tmpSubGroups;
                if (_cursor.isNull(_cursorIndexOfSubGroups)) {
                    _tmpSubGroups = null;
                } else {
                    _tmpSubGroups = _cursor.getString(_cursorIndexOfSubGroups);
                }
                _result.setSubGroups(_tmpSubGroups);
                final String _tmpGroupNames;
                if (_cursor.isNull(_cursorIndexOfGroupNames)) {
                    _tmpGroupNames = null;
                } else {
                    _tmpGroupNames = _cursor.getString(_cursorIndexOfGroupNames);
                }
                _result.setGroupNames(_tmpGroupNames);
                final String _tmpPhoneWork;
                if (_cursor.isNull(_cursorIndexOfPhoneWork)) {
                    _tmpPhoneWork = null;
                } else {
                    _tmpPhoneWork = _cursor.getString(_cursorIndexOfPhoneWork);
                }
                _result.setPhoneWork(_tmpPhoneWork);
                final String _tmpPhoneHome;
                if (_cursor.isNull(_cursorIndexOfPhoneHome)) {
                    _tmpPhoneHome = null;
                } else {
                    _tmpPhoneHome = _cursor.getString(_cursorIndexOfPhoneHome);
                }
                _result.setPhoneHome(_tmpPhoneHome);
                final String _tmpPhoneOther;
                if (_cursor.isNull(_cursorIndexOfPhoneOther)) {
                    _tmpPhoneOther = null;
                } else {
                    _tmpPhoneOther = _cursor.getString(_cursorIndexOfPhoneOther);
                }
                _result.setPhoneOther(_tmpPhoneOther);
                final String _tmpEmailWork;
                if (_cursor.isNull(_cursorIndexOfEmailWork)) {
                    _tmpEmailWork = null;
                } else {
                    _tmpEmailWork = _cursor.getString(_cursorIndexOfEmailWork);
                }
                _result.setEmailWork(_tmpEmailWork);
                final String _tmpEmailHome;
                if (_cursor.isNull(_cursorIndexOfEmailHome)) {
                    _tmpEmailHome = null;
                } else {
                    _tmpEmailHome = _cursor.getString(_cursorIndexOfEmailHome);
                }
                _result.setEmailHome(_tmpEmailHome);
                final String _tmpEmailOther;
                if (_cursor.isNull(_cursorIndexOfEmailOther)) {
                    _tmpEmailOther = null;
                } else {
                    _tmpEmailOther = _cursor.getString(_cursorIndexOfEmailOther);
                }
                _result.setEmailOther(_tmpEmailOther);
                final String _tmpOrd_lastName;
                if (_cursor.isNull(_cursorIndexOfOrdLastName)) {
                    _tmpOrd_lastName = null;
                } else {
                    _tmpOrd_lastName = _cursor.getString(_cursorIndexOfOrdLastName);
                }
                _result.setOrd_lastName(_tmpOrd_lastName);
            } else {
                // No matching id gives null, not an empty ComplexContact, so callers must check
                // the result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when mapping throws; the
            // statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData list of (letter, rowcount) pairs for the same filters as getAllContactsByAlpha,
     * with search through complex_contact_fts. Each count includes that letter's letter row, so
     * the counts add up to the number of rows in the matching paged list.
     */
    @Override
    public LiveData<List<ContactsStats>> getContactsStats(final long groupId,
            final long positionTypeId, final long positionGroupId, final boolean isFavorite,
            final String searchTerm) {
        // The inner SELECTs yield one letter per matching contact plus one more per distinct
        // letter, and the outer GROUP BY counts them. Matches Adams, Abel and Brown give ('a', 3)
        // and ('b', 2). The letter expression is identical to the letter-row key in the paged
        // query, so the counts line up with its sections.
        final String _sql = "\n        \n            WITH ccf AS (\n                SELECT docid, 1 AS exst \n                FROM complex_contact_fts \n                WHERE complex_contact_fts MATCH ? \n            ) \n        \n        SELECT letter, count(letter) AS rowcount\n        FROM (\n            SELECT inner_stats.letter\n            FROM ( \n                SELECT\n                COALESCE(SUBSTR(LOWER(complex_contacts.lastName), 1, 1), '') AS letter\n                FROM complex_contacts LEFT JOIN\n                ccf ON (complex_contacts.contactId = ccf.docid)\n                \n            WHERE (\n            (\n                ? > -1\n                AND (complex_contacts.topLevelGroups LIKE '%i' || ? || 'i%' \n                    OR complex_contacts.subGroups LIKE '%i' || ? || 'i%' \n                ) \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionTypeIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionGroupIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                (? = 1 AND complex_contacts.isFavorite = 1) \n               OR (? = 0)\n            )\n            AND (\n                (LENGTH(?) > 0 AND (\n                    ccf.exst = 1   -- :searchTerm\n                    )\n                )\n                OR (\n                LENGTH(?) = 0\n                )\n            )\n        \n                UNION ALL\n                SELECT DISTINCT\n                COALESCE(SUBSTR(LOWER(complex_contacts.lastName), 1, 1), '') AS letter\n                FROM complex_contacts LEFT JOIN\n                ccf ON (complex_contacts.contactId = ccf.docid)\n                \n            WHERE (\n            (\n                ? > -1\n                AND (complex_contacts.topLevelGroups LIKE '%i' || ? || 'i%' \n                    OR complex_contacts.subGroups LIKE '%i' || ? || 'i%' \n                ) \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionTypeIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionGroupIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                (? = 1 AND complex_contacts.isFavorite = 1) \n               OR (? = 0)\n            )\n            AND (\n                (LENGTH(?) > 0 AND (\n                    ccf.exst = 1   -- :searchTerm\n                    )\n                )\n                OR (\n                LENGTH(?) = 0\n                )\n            )\n        \n                ORDER BY letter\n            ) inner_stats\n        ) stats\n        GROUP BY letter\n    ";
        // Same 29-placeholder layout as getAllContactsByAlpha: 1 for MATCH, then 14 per inner
        // SELECT, and the same null-term rule applies.
        final int _argCount = 29;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 5;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 6;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 7;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 8;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 9;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 10;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 11;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 12;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 13;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 14;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 15;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 16;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 17;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 18;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 19;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 20;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 21;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 22;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 23;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 24;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 25;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 26;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 27;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 28;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 29;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        // The LiveData reruns the callable while observed whenever complex_contact_fts or
        // complex_contacts changes; the false flag means the query is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"complex_contact_fts","complex_contacts"}, false, new Callable<List<ContactsStats>>() {
            @Override
            public List<ContactsStats> call() throws Exception {
                // Each recompute queries with the same bound statement; the cursor is closed on
                // each run, but the statement stays held.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Sized from getCount; when no contact passes the filters the list is empty,
                    // not null.
                    final List<ContactsStats> _result = new ArrayList<ContactsStats>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ContactsStats _item;
                        final String _tmpLetter;
                        if (_cursor.isNull(0)) {
                            _tmpLetter = null;
                        } else {
                            _tmpLetter = _cursor.getString(0);
                        }
                        // ContactsStats takes the letter in its constructor, and rowcount is set
                        // on its field afterwards. COALESCE in the SQL keeps the letter column
                        // from being NULL.
                        _item = new ContactsStats(_tmpLetter);
                        final int _tmpRowcount;
                        // rowcount is count(letter) for that group, so it is at least 1 for any
                        // letter that appears.
                        _tmpRowcount = _cursor.getInt(1);
                        _item.rowcount = _tmpRowcount;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement goes back to the pool only when this callable is finalized, because
            // every recompute needs it bound; when that happens depends on garbage collection.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Letter counts for the LIKE-based search of getAllContactsByAlphaA8Hack, with the same
     * 37-placeholder layout. Wildcard rules and the null-term case carry over from there.
     */
    @Override
    public LiveData<List<ContactsStats>> getContactsStatsA8Hack(final long groupId,
            final long positionTypeId, final long positionGroupId, final boolean isFavorite,
            final String searchTerm) {
        // The ccf CTE and both filtered SELECTs are the same text as in
        // getAllContactsByAlphaA8Hack, wrapped in the counting query of getContactsStats. Each
        // letter's count again equals its contacts plus one letter row.
        final String _sql = "\n        \n            WITH ccf AS\n                (\n                   SELECT fcc.contactId AS docid, 1 AS exst\n                   FROM complex_contacts fcc\n                   WHERE \n                   (LENGTH(?) > 0 AND (\n                              LOWER(fcc.suffix)        LIKE  LOWER(?) \n                           OR LOWER(fcc.photoUrl)      LIKE  LOWER(?) \n                           OR LOWER(fcc.thumbnailUrl)  LIKE  LOWER(?) \n                           OR LOWER(fcc.phoneWork)     LIKE  LOWER(?) \n                           OR LOWER(fcc.phoneHome)     LIKE  LOWER(?) \n                           OR LOWER(fcc.phoneOther)    LIKE  LOWER(?) \n                           OR LOWER(IFNULL(fcc.lastName, '')) \n                           ||' '|| LOWER(IFNULL(fcc.firstName, '')) \n                           ||' '|| LOWER(IFNULL(fcc.middleName, ''))\n                           ||' '|| LOWER(IFNULL(fcc.lastName, ''))  \n                           ||' '|| LOWER(IFNULL(fcc.title, '')) \n                           ||' '|| LOWER(IFNULL(fcc.lastName, '')) \n                           ||' '|| LOWER(IFNULL(fcc.emailWork, '')) \n                           ||' '|| LOWER(IFNULL(fcc.emailHome, '')) \n                           ||' '|| LOWER(IFNULL(fcc.emailOther, '')) \n                           LIKE  LOWER(?) \n                           )\n                   )\n                   OR (\n                       LENGTH(?) = 0\n                   )\n                )\n        \n        SELECT letter, count(letter) AS rowcount\n        FROM (\n            SELECT inner_stats.letter\n            FROM (\n                SELECT\n                    COALESCE(SUBSTR(LOWER(complex_contacts.lastName), 1, 1), '') AS letter\n                    FROM complex_contacts LEFT JOIN\n                    ccf ON (complex_contacts.contactId = ccf.docid)\n                \n            WHERE (\n            (\n                ? > -1\n                AND (complex_contacts.topLevelGroups LIKE '%i' || ? || 'i%' \n                    OR complex_contacts.subGroups LIKE '%i' || ? || 'i%' \n                ) \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionTypeIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionGroupIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                (? = 1 AND complex_contacts.isFavorite = 1) \n               OR (? = 0)\n            )\n            AND (\n                (LENGTH(?) > 0 AND (\n                    ccf.exst = 1   -- :searchTerm\n                    )\n                )\n                OR (\n                LENGTH(?) = 0\n                )\n            )\n        \n                UNION ALL\n                SELECT DISTINCT\n                COALESCE(SUBSTR(LOWER(complex_contacts.lastName), 1, 1), '') AS letter\n                FROM complex_contacts LEFT JOIN\n                ccf ON (complex_contacts.contactId = ccf.docid)\n                \n            WHERE (\n            (\n                ? > -1\n                AND (complex_contacts.topLevelGroups LIKE '%i' || ? || 'i%' \n                    OR complex_contacts.subGroups LIKE '%i' || ? || 'i%' \n                ) \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionTypeIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                ? > -1\n                AND (complex_contacts.positionGroupIds LIKE '%i' || ? || 'i%' \n            ) \n            OR ? <= -1 \n            ) \n            AND (\n                (? = 1 AND complex_contacts.isFavorite = 1) \n               OR (? = 0)\n            )\n            AND (\n                (LENGTH(?) > 0 AND (\n                    ccf.exst = 1   -- :searchTerm\n                    )\n                )\n                OR (\n                LENGTH(?) = 0\n                )\n            )\n        \n                ORDER BY letter\n            ) inner_stats\n        ) stats\n        GROUP BY letter\n    ";
        // 9 CTE placeholders for searchTerm, then 14 per inner SELECT; the binding below follows
        // getAllContactsByAlphaA8Hack number for number.
        final int _argCount = 37;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 2;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 3;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 4;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 5;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 6;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 7;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 8;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 9;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 10;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 11;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 12;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 13;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 14;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 15;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 16;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 17;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 18;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 19;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 20;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 21;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 22;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 23;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 24;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 25;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 26;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 27;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 28;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 29;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 30;
        _statement.bindLong(_argIndex, positionTypeId);
        _argIndex = 31;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 32;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 33;
        _statement.bindLong(_argIndex, positionGroupId);
        _argIndex = 34;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 35;
        _statement.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 36;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 37;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTerm);
        }
        // Watches only complex_contacts, the sole table this query reads, so changes to
        // complex_contact_fts do not trigger a recompute.
        return __db.getInvalidationTracker().createLiveData(new String[] {"complex_contacts"}, false, new Callable<List<ContactsStats>>() {
            @Override
            public List<ContactsStats> call() throws Exception {
                // Each recompute reuses the statement bound above, so the counts always reflect
                // the arguments given when the LiveData was created.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // An empty result, for example a null searchTerm or filters no contact passes,
                    // yields an empty list.
                    final List<ContactsStats> _result = new ArrayList<ContactsStats>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ContactsStats _item;
                        final String _tmpLetter;
                        if (_cursor.isNull(0)) {
                            _tmpLetter = null;
                        } else {
                            _tmpLetter = _cursor.getString(0);
                        }
                        _item = new ContactsStats(_tmpLetter);
                        final int _tmpRowcount;
                        _tmpRowcount = _cursor.getInt(1);
                        _item.rowcount = _tmpRowcount;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As with getContactsStats, the statement is released only when the callable is
            // finalized, since every recompute reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Tells Room this DAO needs no type converters from the database; isFavorite is converted
     * inline when binding and reading instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
