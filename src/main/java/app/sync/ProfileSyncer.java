/*
 * Refreshes the signed-in contact's profile attributes from the viewer XML of every profile-update
 * application. run checks the contact id, loads those applications and hands them to syncProfiles.
 * syncProfiles renews any expired application hash, then updateAttributes fetches and parses each
 * viewer list and rewrites the contact's stored attributes and photos. contactId and token come
 * from the constructor's bundle and are shared by every step.
 */
package app.sync;

import android.content.Context;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupMemberDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ComplexHelper;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager;
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.OutsideListParserManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.credentials.Credentials;
import app.groupsync.AppHashAsyncCallable;
import app.sync.xml.ViewerProfile;
import app.util.AppLog;
import app.util.DateTimeUtils;
import app.util.ErrorReporter;
import hashparams.HashParamsBuilder;
import app.model.AppType;

public class ProfileSyncer {

    String tag = AppLog.tagFor(this.getClass());
    protected Context context;
    protected Bundle args;
    protected Long contactId;
    protected String token;
    protected boolean updated;

    public ProfileSyncer(Context context, Bundle bundle) {
        this.context = context;
        args = bundle;
        // Becomes -1 when the bundle has no myContactId; run treats any negative id as nothing to
        // sync and returns false before touching the database.
        contactId = bundle.getLong("myContactId", -1);
        token = bundle.getString("token", null);
    }

    /**
     * Fetches the viewer profiles of the given applications and replaces the stored attributes.
     *
     * @return false if a group member is missing or the connection failed
     */
    private boolean updateAttributes(List<RApplication> appList) {
        List<ViewerProfile> aggregatedProfiles = new LinkedList<>();
        Iterator<RApplication> iterator = appList.iterator();
        while (iterator.hasNext()) {
            RApplication app = iterator.next();

            GroupMemberDao.ExtUserGroup extUserGroup = AppDatabase.shared()
                    .groupMemberModel().getExtUserIdFromTopLevelGroupMember(contactId, app.getGroupId());
            // A single application whose group has no member row for this contact aborts the whole
            // update, so nothing is removed or written even if earlier applications were fetched.
            if (extUserGroup == null) {
                return false;
            }

            Credentials credentials = new Credentials(extUserGroup.getExtUserId(), extUserGroup.getExtGroupId());
            credentials.fallbackUid = new HashParamsBuilder(app, extUserGroup.getExtUserId(), extUserGroup.getExtGroupId(), contactId, token);
            OutsideListParserManager manager = new OutsideListParserManager(credentials, app);
            try {
                List<ViewerProfile> profiles = manager.fetchList(app.getViewer_xml_url() + "&uwectype=xml", ViewerProfile.class);
                if (profiles == null) continue;
                Iterator<ViewerProfile> aggr_iter = profiles.iterator();
                while (aggr_iter.hasNext()) {
                    ViewerProfile aggr = aggr_iter.next();
                    Long appGroupId = app.getGroupId();
                    aggr.setGroupId(appGroupId);
                }
                aggregatedProfiles.addAll(profiles);
            } catch (BaseOutsideParserManager.OutsideConnectionException e) {
                // A connection failure returns false and leaves stored data untouched; the parse
                // and hash errors caught below are only reported, and the loop continues with the
                // next application.
                Logger.e(e + "");
                FirebaseCrashlytics.getInstance().recordException(e);
                return false;
            } catch (BaseOutsideParserManager.OutsideParsingException | HashRequestException err) {
                ErrorReporter.recordException2(err);
                Logger.e(err + "");
            }
        }

        if (aggregatedProfiles.size() > 0) {
            // Existing attributes are deleted only when at least one profile arrived; if every
            // fetch returned null or failed to parse, the old attributes stay.
            AppDatabase.shared().attributeModel().removeByContactId(contactId);
            List<Photo> photos = AppDatabase.shared().photoModel().getPhotosByContactId(contactId);
            ArrayList<Attribute> attributes = new ArrayList<>(aggregatedProfiles.size());
            Date now = new Date();
            String nowDate = DateTimeUtils.formatUtc(now);
            if (aggregatedProfiles.size() > 0) {
                // Only the first aggregated profile is copied into attributes; with two
                // applications returning one profile each, the second application's attributes are
                // not stored.
                ViewerProfile viewerProfile = aggregatedProfiles.get(0);
                for (Attribute attribute : viewerProfile.getAttributes()) {
                    attribute.setContactId(contactId);
                    attribute.setGroupId(viewerProfile.getGroupId());
                    attribute.setVms_modified_date(nowDate);
                    attribute.setFrom_vms(true);
                    attributes.add(attribute);
                }
            }

            if (photos != null && photos.size() > 0) {
                // The photos read above are written back unchanged after removal, and complex
                // contacts are rebuilt only when there was at least one photo.
                AppDatabase.shared().photoModel().removeByContactId(contactId);
                AppDatabase.shared().photoModel().insert(photos);
                ComplexHelper.recreateComplexContacts();
            }
            AppDatabase.shared().attributeModel().insertAll(attributes);
            ComplexHelper.recreateComplexAttributes();
        }


        // Reached even when no profile was fetched, so updated means the loop finished without an
        // early return, not that data changed.
        updated = true;

        return true;
    }

    private void syncProfiles(List<RApplication> appList) {
        if (appList == null) return;
        UserAccountData userData = UserAccountData.instance();
        Iterator<RApplication> iterator = appList.iterator();
        while (iterator.hasNext()) {
            RApplication next = iterator.next();

            Date expirationTime = next.getExpirationTimeAsDate();
            // An application without an expiration time ends the whole method, so no application
            // gets its attributes updated, including ones already checked.
            if (expirationTime == null)
                return;
            if (new Date().after(expirationTime)) {
                // An expired application gets a fresh hash first; if that yields no hash, the
                // attribute update is skipped entirely.
                AppHashAsyncCallable asyncCallable = new AppHashAsyncCallable("ProfileVMSSyncer", next, next.getExtGroupID(), contactId, token);
                asyncCallable.runTask();
                if (asyncCallable.buildResult().getHash() == null)
                    return;
            }
        }

        boolean updated = updateAttributes(appList);
    }

    public boolean run() {
        if (contactId < 0)
            return false;

        try {
            List<RApplication> appList = AppDatabase.shared().applicationModel().getApplicationsByAppType(AppType.PROFILE_UPDATE.getTypeName());
            syncProfiles(appList);
        } catch (Exception err) {
            // Any exception from loading or syncing becomes false; otherwise run returns true,
            // even when syncProfiles returned early.
            return false;
        }

        return true;
    }
}
