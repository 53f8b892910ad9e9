/*
 * Room data access for feature rows. Each lookup joins feature to application through the shared
 * groupId, and registration lookups also go through check_in_items via applicationId. Several
 * single-result methods fetch one feature by its fixed name, which the caller reads as a per-group
 * or per-application setting. Because the join runs through application, a feature appears once
 * for each application in its group.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;

import java.util.List;

@Dao
public interface FeatureDao extends IRemovable {

    /**
     * Observable form of the registration lookup, narrowed to one application.
     */
    @Query("  SELECT f.*  FROM feature f JOIN application a ON f.groupId = a.groupId  JOIN check_in_items c ON a.applicationId = c.applicationId  WHERE c.registrationId = :registrationId  AND c.applicationId = :applicationId ")
    LiveData<List<Feature>> getFeaturesByRegistrationIdLiveData(long registrationId, long applicationId);

    /**
     * A feature is repeated once for every check_in_items row the registration has in an
     * application of the feature's group.
     */
    @Query("  SELECT f.*  FROM feature f JOIN application a ON f.groupId = a.groupId  JOIN check_in_items c ON a.applicationId = c.applicationId  WHERE c.registrationId = :registrationId ")
    List<Feature> getFeaturesByRegistrationId(long registrationId);

    /**
     * Returns null when no feature with this name exists for the application's group, and
     * otherwise the first matching row.
     */
    @Query("  SELECT f.*  FROM feature f JOIN application a ON f.groupId = a.groupId  WHERE a.applicationId = :applicationId  AND f.name = 'selfcheckinautomaticbeacon' ")
    Feature getSelfCheckinAutomaticBeaconFeatureByApplicationId(Long applicationId);

    @Query("  SELECT f.*  FROM feature f JOIN application a ON f.groupId = a.groupId  WHERE a.groupId = :groupId  AND f.name = 'selfcheckinhide' ")
    Feature getHideSelfCheckInFeature(Long groupId);

    /**
     * Same feature name as getNoGPSFeatureByGroupId, but found through the application id.
     */
    @Query("  SELECT f.*  FROM feature f JOIN application a ON f.groupId = a.groupId  WHERE a.applicationId = :applicationId  AND f.name = 'selfcheckinnogps' ")
    Feature getNoGPSFeatureByApplicationId(String applicationId);

    @Query("  SELECT f.*  FROM feature f JOIN application a ON f.groupId = a.groupId  WHERE a.groupId = :groupId  AND f.name = 'selfcheckinnogps' ")
    Feature getNoGPSFeatureByGroupId(Long groupId);

    @Query("  SELECT f.*  FROM feature f JOIN application a ON f.groupId = a.groupId  WHERE a.groupId = :groupId  AND f.name = 'hidemembershipcard' ")
    Feature getHideMembershipCardFeature(Long groupId);

    /**
     * LOWER on the name makes the match case-insensitive, so any name that contains uuid in any
     * case matches. Only the first matching row is returned.
     */
    @Query("  SELECT f.*  FROM feature f JOIN application a ON f.groupId = a.groupId  JOIN check_in_items c ON a.applicationId = c.applicationId  WHERE c.registrationId = :registrationId  AND LOWER(f.name) LIKE '%uuid%' ")
    Feature getBeaconUUIDFeatureByRegistrationId(long registrationId);

    /**
     * REPLACE overwrites any row that clashes on a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Feature> featureList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Feature featureList);

    /**
     * Deletes every feature row, with the same effect as deleteAll, and serves as the IRemovable
     * clear.
     */
    @Override
    @Query("DELETE FROM feature ")
    void removeAllData();

    @Query("DELETE FROM feature")
    void deleteAll();

}
