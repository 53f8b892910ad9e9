/*
 * Declares how recruit rows are read and written. It offers a live feed list built by joining
 * recruits to cached app items, a single lookup by external contact and group, a replacing insert,
 * and a clear of the whole table.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;

import java.util.List;

@Dao
public interface RecruitDao extends IRemovable {
	/**
	 * The inner join yields one row for each app_items_cache entry whose postedContactId matches,
	 * so a recruit posted several times is listed several times. The LEFT JOIN keeps recruits with
	 * no GroupMember match, but repeats a row when several members match.
	 */
	@Query("  SELECT recruit.* "
		+ " FROM recruit "
		+ " JOIN app_items_cache ON app_items_cache.postedContactId = recruit.contactId "
		+ " LEFT JOIN GroupMember ON app_items_cache.postedbyId = GroupMember.extUserId "
		+ " AND recruit.contactId = GroupMember.contactId ")
	LiveData<List<Recruit>> getLiveDataFeedContacts();

	/**
	 * A row qualifies when it has a last name, or when its last failed request is older than
	 * lfr_timeStamp. For example, a null lastName with lastFailedRequest 100 matches at timestamp
	 * 200 but not at 50.
	 */
	@Query("  SELECT r.* "
		+ " FROM recruit r "
		+ " WHERE "
		+ " (r.lastName IS NOT NULL "
		+ " OR ("
		+ "     r.lastFailedRequest IS NOT NULL "
		+ "     AND r.lastFailedRequest < :lfr_timeStamp"
		+ "    )"
		+ " ) "
		+ " AND extContactId = :extUserID "
		+ " AND groupId = :groupId ")
	Recruit getRecruitByExtUserID(String extUserID, long lfr_timeStamp, long groupId);

	/**
	 * REPLACE removes a conflicting existing row before writing this one, so the insert never
	 * fails on a key clash.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insert(Recruit recruit);

	@Override
	@Query("DELETE FROM recruit ")
	void removeAllData();
}
