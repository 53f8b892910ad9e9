/*
 * Runs one periodic directory sync for the signed-in contact. runSync sends the push token, then
 * decideSyncType picks a full or incremental run from the cache write mode, the reload and
 * groupsDirty flags, stored preferences, the app version and a configured day interval. A full run
 * imports groups, contacts, favorites, channels, attribute types, statuses and new groups, all
 * stamped with one syncTime, then purges rows not stamped by this run and rebuilds derived complex
 * records. An incremental run pulls changes since the stored incremental time. finishSync then
 * saves the run's start time as the base for the next incremental run. syncFull relies on
 * syncHelper, which only the eight-argument constructor sets.
 */
package com.seltetor.cheetahdirectoryandroidlib.sync;

import database.CacheDatabaseApi;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.SyncedModelDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ComplexHelper;
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler;
import com.seltetor.cheetahdirectoryandroidlib.service.SendUserDataIntentService;
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataParsingException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataParsingException;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;
import com.orhanobut.logger.Logger;

import synctime.SyncTimer;
import app.groupsync.LogUserInAsyncCallable;
import app.sync.model.ContactInfo;
import app.util.AppUtils;
import app.util.DateTimeUtils;
import app.util.ErrorReporter;
import app.util.LockManager;
import prefs.AppDatabaseHolder;
import prefs.ConfigLoader;
import prefs.PreferencesManager;

import syncbase.BaseSyncController;
import app.sync.DirectorySyncSource;
import app.sync.GroupListener;
import syncstate.SyncStatus;

import features.FeatureSync;
import listener.ContactsListener;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class SyncTask extends BaseSyncController {
    private static final String LOG_TAG = "SyncController";
    /**
     * Shared write lock; syncFull holds it while wiping and restoring the database.
     */
    public static final LockManager syncLock = LockManager.getInstance();
    private SyncTimer accountSession;
    private final DirectorySyncSource dataSource;
    private CacheDatabaseApi dbHelper = null;
    private Context context;
    private SyncHelper syncHelper;
    private PreferencesManager prefs = null;
    /**
     * Filled by decideSyncType and handed to the ContactsListener in syncGroups.
     */
    private Set offTopGroups = null;
    /**
     * Recomputed on every runSync; finishSync reads it to decide whether to mark the full sync
     * completed.
     */
    private SyncType syncType = SyncType.FULL;
    /**
     * Set only when decideSyncType reaches the stored-time check; syncIncremental passes it to
     * syncChangesSince.
     */
    private Date lastSyncTime = null;
    /**
     * Captured before any fetch and saved by finishSync, so changes made on the server while this
     * run is going are fetched again next time.
     */
    private Date syncStartTime = null;
    private boolean fullSyncPending = false;
    private boolean reload = false;  // true if full sync with locking DB will be forced
    private boolean groupsDirty = false;  // true if groups have changed

    /**
     * @param reload true - full sync will be forced
     */
    public SyncTask(Long myContactId, String token, DirectorySyncSource dataSource, SyncTimer accountSession, Context syncContext,
                    boolean reload, boolean groupsDirty) {
        super(myContactId, token);
        prefs = new PreferencesManager();
        dbHelper = AppDatabaseHolder.getCacheDatabase();
        this.dataSource = dataSource;
        this.accountSession = accountSession;
        this.context = syncContext;
        this.groupsDirty = groupsDirty;

        // A missing full-sync flag forces a reload even when the caller did not ask for one.
        this.reload = reload || !prefs.isFullSyncDone();

        // Tests the parameter, not the field: only an explicit caller request resets the
        // zero-full-sync flag and marks the status as reloading.
        if (reload) {
            prefs.setZeroFullSyncCompleted(false);
            SyncStatus.setReloading(true);
            fullSyncPending = true;
        }
    }

    public SyncTask(Long myContactId, String token, DirectorySyncSource dataSource, SyncTimer accountSession, Context syncContext,
                    boolean reload, boolean groupsDirty, SyncHelper syncHelper) {
        this(myContactId, token, dataSource, accountSession, syncContext, reload, groupsDirty);
        this.syncHelper = syncHelper;
    }

    /**
     * Runs only after a sync path returns normally; if a step throws, the full-sync-completed flag
     * cleared in decideSyncType stays false and the next run is full.
     */
    private void finishSync() {
        if (prefs != null) {
            if (syncType == SyncType.FULL) {
                prefs.setFullSyncCompleted(true);
                prefs.setZeroFullSyncCompleted(true);
            }
            if (syncStartTime != null) {
                prefs.setIncSyncTime(syncStartTime);
            }
        }

        // finish reload
        SyncStatus.finishReload(syncType == SyncType.FULL);

        SyncStatus.notifyFinished();
    }

    /**
     * Clears the cache on reload or when the server lists no new groups, so stale entries
     * disappear. With no reload and three groups returned, nothing is cleared, the three are
     * merged and the found flag is set.
     */
    private void syncNewGroups() throws CheetahException {
        Log.v(LOG_TAG, "Finding new groups ...");
        List data = dataSource.getNewGroups();

        if (reload || data.size() == 0) {
            dbHelper.clearData(CacheDatabaseApi.DataType.NEW_GROUPS);
        }
        if (data.size() > 0) {
            AppDatabase.shared().newSpotModel().sync(data);
            SyncStatus.setNewGroupsFound(true);
        }
    }


    private void syncFull() throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException, CheetahException {
        Log.d(LOG_TAG, "Full data sync...");

        final long syncTime = System.currentTimeMillis();
        // Drops synced-model records more than ten minutes older than this run, i.e. older than
        // syncTime minus 600000 ms.
        AppDatabase.shared().syncedModelDao().deleteSyncsOlderThan(syncTime - DateUtils.MINUTE_IN_MILLIS * 10);

        // A reload against a dirty database wipes every table. The account data is read before
        // removeAllData and inserted again, so login state survives. Reminder work is cancelled
        // first.
        if (isDbDirty()) {
            if (reload) {
                // when reloading try to store account data
                ReminderScheduler.cancelAllWork();
                try {
                    syncLock.lockWrite();
                    UserAccountData data = UserAccountData.instance();
                    AppDatabase.shared().removeAllData();
                    AppDatabase.shared().userAccountData().insert(data);
                } finally {
                    syncLock.unlockWrite();
                }
                groupsDirty = false;
            }
        } else {
            reload = false;
            groupsDirty = false;
        }

        Log.d(LOG_TAG, "groups sync...");
        if (reload || groupsDirty) {
            // Logs in again only when data is being reloaded or groups changed.
            refreshAuth();
        }

        syncFeatures();

        prefs.setGroupsLimitedSyncCompleted(this.contactId, true);


        syncHelper.broadcastStep(context, SyncHelper.SyncType.Periodic, "sync_step_groups");


        // Groups load before contacts and every other import. All of them stamp rows with the same
        // syncTime that purgeStaleRecords later compares against.
        syncGroups(syncTime);


        Log.d(LOG_TAG, "contact sync...");

        // True when the user has no contact menu items or the contact import inserted nothing; the
        // profile is then fetched on its own after the other imports.
        boolean reloadCurrentUser = syncContacts(syncTime);
        Log.d(LOG_TAG, "favorites sync...");
        syncFavorites();

        Log.d(LOG_TAG, "notification channels sync...");
        syncNotificationChannels();

        Log.d(LOG_TAG, "attribute type sync...");
        syncAttributeTypes(syncTime);

        Log.d(LOG_TAG, "group status sync...");
        syncGroupStatuses();

        Log.d(LOG_TAG, "new groups sync...");
        syncNewGroups();

        if (reloadCurrentUser) {
            refreshProfile();
        }

        // Must follow every import; any row not stamped with this syncTime is treated as gone from
        // the server.
        purgeStaleRecords(syncTime, contactId);

        // The complex tables are rebuilt after the purge so they only reflect rows that survived
        // it.
        ComplexHelper.consolidateVmsPhotos(this.contactId);

        ComplexHelper.recreateComplexContacts();

        ComplexHelper.recreateComplexAttributes();

        // isDbDirty reads this flag at the start of the next full run, so a later reload will wipe
        // the database.
        markUserDataDirty();

        syncHelper.broadcastDataChanged(context, SyncHelper.SyncType.Periodic, true);

        Log.v(LOG_TAG, "Full sync (reload=" + reload + ") took " + (System.currentTimeMillis() - syncTime));
    }

    /**
     * A null or empty list leaves existing attribute types untouched. Otherwise the types are
     * merged and recorded as synced under syncTime.
     */
    private void syncAttributeTypes(long syncTime) throws CheetahException {
        Log.v(LOG_TAG, "Importing attribute types ...");
        List attributeTypes = dataSource.getAttributeTypes();
        if ((attributeTypes != null) && (attributeTypes.size() > 0)) {
            // importing attribute types only if they are downloaded
            AppDatabase.shared().attributeTypeModel().sync(attributeTypes);
            SyncedModelDao.insertSyncedModels(syncTime, attributeTypes);
        } else {
            Log.v(LOG_TAG, "Attribute types import: no data available");
        }
    }

    /**
     * Returns whether the current user's profile must be refreshed separately.
     */
    private boolean syncContacts(final long syncTime) throws CheetahException {
        Log.v(LOG_TAG, "Importing contacts ...");
        long timeStamp = System.currentTimeMillis();

        Log.v(LOG_TAG, "Current contact data collecting took " + (System.currentTimeMillis() - timeStamp));

        UserAccountData currentData = UserAccountData.instance();
        // Users without contact menu items skip the import entirely and get a profile refresh
        // instead.
        if (!currentData.containsContactsRelatedMenuItems()) return true;

        Log.v(LOG_TAG, "Current contact data collecting took " + (System.currentTimeMillis() - timeStamp));
        int inserted = dataSource.importContacts(syncTime);
        // Zero inserted rows means the user's own contact did not arrive with the import.
        boolean reloadCurrentUser = inserted == 0;
        Log.v(LOG_TAG, "Full contact sync (inserted:" + inserted + ") took " + (System.currentTimeMillis() - timeStamp));

        return reloadCurrentUser;
    }

    /**
     * Favorites are fetched before the menu check. Users without contact menu items keep whatever
     * is stored.
     */
    private void syncFavorites() throws CheetahException {
        Log.v(LOG_TAG, "Importing favorite contacts ...");
        List favoriteContacts = dataSource.getFavorites();

        UserAccountData currentData = UserAccountData.instance();
        if (!currentData.containsContactsRelatedMenuItems()) return;
        // Only a reload clears favorites; otherwise an empty server list keeps the old ones.
        if (reload) {
            dbHelper.clearData(CacheDatabaseApi.DataType.FAVORITE);
        }
        if ((favoriteContacts != null) && (favoriteContacts.size() > 0)) {
            // import favorites
            AppDatabase.shared().favoriteDao().sync(favoriteContacts);
        } else {
            Log.v(LOG_TAG, "Favorite contacts import: no data available");
        }
    }

    /**
     * Features are cleared only on reload; FeatureSync imports them for this contact either way.
     */
    private void syncFeatures() throws CheetahException {
        Log.v(LOG_TAG, "Importing features ...");
        List features = dataSource.getFeatures();
        Log.v(LOG_TAG, features.toString());

        if (reload) {
            dbHelper.clearData(CacheDatabaseApi.DataType.FEATURE);
        }

        new FeatureSync(this.contactId).importFeatures(features);
    }

    /**
     * Inserts without clearing first, so an empty result keeps earlier statuses.
     */
    private void syncGroupStatuses() throws CheetahException {
        Log.v(LOG_TAG, "Importing group statuses ...");
        List groupStatuses = dataSource.getGroupStatuses();

        if ((groupStatuses != null) && (groupStatuses.size() > 0)) {
            // import group statuses
            AppDatabase.shared().groupStatusModel().insert(groupStatuses);
        } else {
            Log.v(LOG_TAG, "Group statuses import: no data available");
        }
    }

    /**
     * All group members are deleted before loading, so membership is rebuilt from the server on
     * every full run.
     */
    private void syncGroups(final long timeStamp) throws CheetahException {
        Log.v(LOG_TAG, "Importing groups ...");
        final long groupBatchTimeStamp = System.currentTimeMillis();
        AppDatabase.shared().groupMemberModel().deleteAll();

        ContactsListener contactsListener = new ContactsListener(this.offTopGroups, timeStamp, contactId);
        dataSource.loadGroups(contactsListener);
        // Called once after loadGroups returns, finishing the listener's work for this batch.
        contactsListener.flush();

        Log.v(LOG_TAG, "Full group sync took " + (System.currentTimeMillis() - groupBatchTimeStamp));
    }

    /**
     * Failures are logged and reported but do not stop the sync.
     */
    private void syncNotificationChannels() {
        Log.v(LOG_TAG, "Importing notification channels ...");

        try {
            List notificationChannels = dataSource.getNotificationChannels();

            // Clearing follows a successful fetch: a failed fetch keeps the old channels, while an
            // empty result leaves none.
            dbHelper.clearData(CacheDatabaseApi.DataType.NOTIFICATION_CHANNELS);
            if ((notificationChannels != null) && (notificationChannels.size() > 0)) {
                AppDatabase.shared().notificationChannelModel().insert(notificationChannels);
            } else {
                Log.v(LOG_TAG, "Notification channels import: no data available");
            }
        } catch (CheetahException e) {
            Log.e("Error", "during importNotificationChannels()", e);
            ErrorReporter.recordException(e);
        }
    }

    /**
     * Logs in and refreshes the profile on every incremental run, then applies group changes since
     * lastSyncTime.
     */
    private void syncIncremental() throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException, CheetahException {
        final long syncTime = System.currentTimeMillis();
        Log.v(LOG_TAG, "Incremental data sync ...");

        refreshAuth();

        refreshProfile();

        AppUtils.syncContactRecruits(contactId, token, dbHelper.getRawDatabase());

        // Group statuses are refetched only when syncChangesSince returns true.
        if (dataSource.syncChangesSince(lastSyncTime, new GroupListener(syncTime, contactId))) {
            syncGroupStatuses();
        }

        syncAttributeTypes(syncTime);

        syncFavorites();

        ComplexHelper.fillAttrFields();

        syncNotificationChannels();
        syncNewGroups();
        syncFeatures();

        // Falls back to a full import when at most one contact is stored, the user is not
        // prospective and has contact menu items. For example, a count of 1 with contacts enabled
        // triggers it. syncType stays INC, so finishSync does not mark a full sync completed.
        if (AppDatabase.shared().contactModel().countContacts() <= 1
                && !UserAccountData.instance().isProspective()
                && UserAccountData.instance().containsContactsRelatedMenuItems()) {
            syncFull();
        }
    }

    /**
     * Missing or empty account data counts as clean.
     */
    private boolean isDbDirty() {
        UserAccountData currentData = UserAccountData.instance();
        if ((currentData == null) || currentData.isEmpty()) return false;

        return currentData.getDbDirty();
    }

    /**
     * Set dirty flag in UserAccountData
     */
    private void markUserDataDirty() {
        UserAccountData.updateUserDataWithDirtyFlag(true);
    }

    private void refreshAuth() throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException {
        LogUserInAsyncCallable.loginWithDefaults();
    }

    /**
     * Holds both the service lock and the write lock so profile writes do not interleave with
     * user-data sends. Any exception is logged and swallowed, and the write lock is always
     * released.
     */
    private void refreshProfile() {
        Log.v(LOG_TAG, "Refreshing profile ...");
        synchronized (SendUserDataIntentService.lock) {
            try {
                LockManager.getInstance().lockWrite();

                Pair<ContactAndProps, ContactInfo> p = dataSource.getProfile();
                ContactAndProps response = p.first;
                if (response != null) {
                    Log.v(LOG_TAG, response.toString());
                    AppDatabase.shared().contactModel().insert(response.contact);
                    List<Photo> photos = response.getPhotos();
                    if (photos.size() > 0) {
                        // newest upload first
                        Collections.sort(photos, new Comparator<Photo>() {
                            @Override
                            public int compare(Photo lhs, Photo rhs) {
                                String lhsTime = lhs.getUploadDateTime() != null ? lhs.getUploadDateTime() : "";
                                String rhsTime = rhs.getUploadDateTime() != null ? rhs.getUploadDateTime() : "";
                                return -lhsTime.compareTo(rhsTime);
                            }
                        });

                        Photo latestPhoto = photos.get(0);
                        // Only an existing local photo is updated, and only when its time is
                        // missing or the converted remote time compares equal or later.
                        if (latestPhoto.getUploadDateTime() != null) {
                            Photo localPhoto = AppDatabase.shared().photoModel().getLatestPhotoByContactId(contactId);
                            if (localPhoto != null) {
                                String remoteImageDate = DateTimeUtils.convertGmt6ToUtc(latestPhoto.getUploadDateTime());
                                if ((localPhoto.getUploadDateTime() == null) || (remoteImageDate.compareToIgnoreCase(localPhoto.getUploadDateTime()) >= 0)) {
                                    localPhoto.setPhotoUrl(latestPhoto.getPhotoUrl());
                                    localPhoto.setThumbnailUrl(latestPhoto.getThumbnailUrl());
                                    localPhoto.setUploadDateTime(latestPhoto.getUploadDateTime());
                                    AppDatabase.shared().photoModel().insert(localPhoto);

                                    // Mirrors the new photo URLs into the complex contact when one
                                    // exists.
                                    final ComplexContact complexContact = AppDatabase.shared().complexContactModel().getComplexContact(contactId);
                                    if (complexContact != null) {
                                        complexContact.setPhotoUrl(localPhoto.getPhotoUrl());
                                        complexContact.setThumbnailUrl(localPhoto.getThumbnailUrl());
                                        AppDatabase.shared().complexContactModel().insert(complexContact);
                                    }
                                }
                            }
                        }
                    }

                    if (response.getAttributes() != null) {
                        AppDatabase.shared().complexAttributeModel().insert(response.contact.getContactId(), response.getAttributes());
                    }
                    if (response.getPositions() != null) {
                        AppDatabase.shared().positionModel().insert(response.getPositions());
                    }
                } else {
                    Log.v(LOG_TAG, "Profile refresh: no data available");
                }

                // Hide settings are saved even when the profile part of the response is null.
                ContactInfo contactInfo = p.second;
                if (contactInfo != null) {
                    prefs.saveHideSettings(contactInfo.hideEmail, contactInfo.hideCellPhone, contactInfo.hideHomePhone, contactInfo.hideWorkPhone, contactInfo.hideName, contactInfo.hideAddress, contactInfo.hideAll);
                }
            } catch (Exception e) {
                Log.v(LOG_TAG, e.getMessage() + "");
                e.printStackTrace();
            } finally {
                LockManager.getInstance().unlockWrite();
            }
        }
    }

    /**
     * Purge stale records in the database that were last synced prior to the current synchronization
     */
    public static void purgeStaleRecords(Long syncTime, long myContactId) {
        // A negative time skips the purge. Attributes are purged only for myContactId; the other
        // tables are purged in full.
        if (syncTime < 0) return;

        AppDatabase.shared().attributeModel().deleteByAbsentFromSync(syncTime.longValue(), myContactId);
        AppDatabase.shared().photoModel().deleteByAbsentFromSync(syncTime);
        AppDatabase.shared().attributeTypeModel().deleteByAbsentFromSync(syncTime);
        AppDatabase.shared().accessTypeModel().deleteByAbsentFromSync(syncTime);

        AppDatabase.shared().positionTypeModel().deleteByAbsentFromSync(syncTime);
        AppDatabase.shared().positionGroupModel().deleteByAbsentFromSync(syncTime);
        AppDatabase.shared().positionMappingModel().deleteByAbsentFromSync(syncTime);
        AppDatabase.shared().relationshipTypeModel().deleteByAbsentFromSync(syncTime);
        AppDatabase.shared().statusTypeModel().deleteByAbsentFromSync(syncTime);
        AppDatabase.shared().applicationModel().deleteByAbsentFromSync(syncTime);
        AppDatabase.shared().groupMemberModel().deleteByAbsentFromSync(syncTime);
        AppDatabase.shared().attributeGroupModel().deleteByAbsentFromSync(syncTime);
        AppDatabase.shared().relationshipModel().deleteByAbsentFromSync(syncTime);
    }

    /**
     * Starts from FULL and switches to INC only when every check passes. The cache write mode must
     * be unchanged, no reload or group change is pending, both full-sync flags are set, the app
     * version has not risen, an incremental time exists and the configured interval has not
     * expired.
     */
    private void decideSyncType() {
        syncType = SyncType.FULL;
        this.offTopGroups = dbHelper.getOffTopGroups();
        if ((dbHelper.getMode() != CacheDatabaseApi.WriteMode.UNCHANGED) || reload) {
            syncType = SyncType.FULL;
        } else if (groupsDirty) {
            // groups was changed or part of data requires full reload
            syncType = SyncType.FULL;
        } else if (!prefs.isFullSyncDone()) {
            // full sync was not completed
            syncType = SyncType.FULL;
        } else if (!prefs.isFullSyncCompleted()) {
            // last full sync did not finish
            syncType = SyncType.FULL;
        } else {
            // test if version was upgraded
            final long oldVersion = prefs.getApplicationVersion();
            // The current version is stored whenever this branch is reached, so an upgrade forces
            // exactly one full run.
            final long newVersion = AppUtils.getAppVersionCode();
            prefs.setApplicationVersion(newVersion);
            if (oldVersion < newVersion) {
                // app is upgraded, force full sync
                syncType = SyncType.FULL;
            } else {
                // last sync time
                lastSyncTime = prefs.getIncSyncTime();
                if (lastSyncTime == null) {
                    // no sync time, do full sync
                    syncType = SyncType.FULL;
                } else {
                    // test if time is expired
                    int fullSynInterval = 0;
                    try {
                        // retrieve time interval from configuration
                        String interval = ConfigLoader.getConfigValue(context, "full_sync_timespan_days");
                        if (interval != null) {
                            try {
                                fullSynInterval = Integer.parseInt(interval);
                            } catch (NumberFormatException e) {
                                Log.e(LOG_TAG, e.getMessage());
                            }
                        }
                    } catch (CheetahException e) {
                        Log.e(LOG_TAG, e.getMessage());
                        e.printStackTrace();
                    }
                    // A missing, unparsable, zero or negative interval means incremental sync
                    // never expires by time.
                    syncType = SyncType.INC;  // force incremental sync if interval is not set or has invalid value
                    if (fullSynInterval > 0) {
                        // test if last full sync time expired
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(lastSyncTime);
                        // With an interval of 7 and the last sync 8 days ago, expiration was one
                        // day ago and the run is FULL; with 3 days ago it stays INC.
                        cal.add(Calendar.DATE, fullSynInterval);
                        Date expiration = cal.getTime();
                        Date now = new Date();
                        if (now.after(expiration)) {
                            syncType = SyncType.FULL;
                        }
                    }
                }
            }
        }

        // Clearing the completed flag makes an interrupted full run force another full run.
        // Setting groupsDirty makes syncFull log in again unless the database is clean.
        if (syncType == SyncType.FULL) {
            fullSyncPending = true;
            groupsDirty = true;
            prefs.setFullSyncCompleted(false);
        }

        // Called after getMode has been read for this decision.
        dbHelper.finalizeUpdate();
    }

    /**
     * Delegates cancellation to the data source; a sync step blocked in it decides how to stop.
     */
    public void cancel() {
        if (dataSource != null) {
            dataSource.cancel();
        }
    }

    /**
     * Exceptions from either path propagate, so finishSync is skipped and the next run is full.
     */
    public void runSync() throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException, CheetahException {
        Log.d(LOG_TAG, "Sync start");

        sendPushToken();

        // Prospective users only log in again; no data is synced and finishSync is not called.
        if (AppUtils.isProspective2()) {
            refreshAuth();
            return;
        }

        Logger.d("Doing periodic sync myContactId:%s", "" + contactId);

        syncStartTime = new Date();
        decideSyncType();
        if (syncType == SyncType.FULL) {
            Logger.d("Full Sync");
            syncFull();
        } else {
            Logger.d("Incremental Sync");
            syncIncremental();
        }

        finishSync();
        Log.d(LOG_TAG, "Finished periodic sync");
        // Runs only after a sync finished normally.
        prefs.markMigration2122Done(false);
        Logger.d("Finished periodic sync");
        // The token is sent both before and after the sync, and failures are swallowed each time.
        sendPushToken();
    }


    /**
     * categoryId is ignored. A null incremental time makes the next decideSyncType choose FULL
     * once it reaches that check.
     */
    public void clearLastSyncTime(int categoryId) {
        prefs.setIncSyncTime(null);
    }

    /**
     * Any exception is reported and logged, so a token failure never aborts runSync.
     */
    public void sendPushToken() {
        try {
            this.dataSource.sendFirebaseToken();
        } catch (Exception e) {
            ErrorReporter.recordExceptionWithInfo(e, "sync sendFirebaseToken");
            Log.d(LOG_TAG, e.toString());
        }
    }

    /**
     * FULL replaces data through syncFull; INC applies changes since the last start time through
     * syncIncremental.
     */
    private enum SyncType {
        FULL, INC
    }
}
