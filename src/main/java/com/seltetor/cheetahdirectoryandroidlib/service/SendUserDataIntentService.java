/*
 * Uploads the user's contact-update data once per application of the contact-update type, then
 * confirms the accepted applications in one batch request. doWork loads pending data and earlier
 * failed uploads from preferences. Under the shared lock, it retries each app's failed entry,
 * sends the current data, and records new failures keyed by group id. Failed uploads are saved
 * back afterwards, and the batch result becomes the reported success.
 */
package com.seltetor.cheetahdirectoryandroidlib.service;

import android.content.Intent;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import app.db.ContactGroupDao;

import app.contact.data.ContactHelper;

import app.contacts.xml.DirectoryRequests;

import app.network.request.RequestType;

import app.sync.model.DataRecord;

import app.util.AppUtils;
import app.util.ErrorReporter;
import app.util.UrlSigner;

import app.model.AppType;

import prefs.PreferencesManager;

import app.userdata.FailedUploads;
import app.userdata.UserData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendUserDataIntentService extends BaseDCIntentService
{
    /**
     * Public and static, so any code in the process can serialize with the upload loop; the final
     * save of failed uploads happens after the lock is released.
     */
    public static final Object lock = new Object();

    private Long contactId;
    private String token;
    private PreferencesManager dataStore;

    public SendUserDataIntentService() {
        super("SendUserDataIS");
    }

    @Override
    protected int getNotificationId() {
        return 102;
    }

    @Override
    protected RequestType getTaskType() {
        return RequestType.SendUserData;
    }

    /**
     * Uses the app's uid, falling back to a lookup by contactId and group. Returns null when
     * signing fails, which trySend then treats as a failed send.
     */
    private UrlSigner.SignedParams createRequest(RApplication app)
    {
        ContactGroupDao dao = new ContactGroupDao();

        String uid = app.getUid();
        if (uid == null)
            uid = dao.findExtUserId(contactId, app.getGroupID());

        try {
            return UrlSigner.createSignedParams(null, app, uid, app.getExtGroupID(), contactId, token);
        } catch (HashRequestException e) {
            return null;
        }
    }

    private void addPending(FailedUploads failedUploads, UserData data, Long groupId)
    {
        if (data == null)
            return;

        if (failedUploads.entries == null)
            failedUploads.entries = new HashMap<>();

        // An existing key means an earlier try for this group is still pending. The new data
        // replaces it, with the passed object's attempts raised first, e.g. from 2 to 3.
        if (failedUploads.entries.containsKey(groupId)) {
            data.attempts++;
            failedUploads.entries.put(groupId, data);
        }
        else {
            failedUploads.entries.put(groupId, data);
        }
    }

    private boolean trySend(UserData data, RApplication app, boolean uploadFailed)
    {
        UrlSigner.SignedParams signed = createRequest(app);

        String extGroupId = app.getExtGroupID();
        String lastLogin = data != null ? data.lastLoginDate : null;

        try {
            DataRecord record = DirectoryRequests.sendContactUpdate(signed.url, contactId, extGroupId, lastLogin,
                    signed.toMap(), uploadFailed);

            // An empty returned record counts as success. A null record, any exception, or a null
            // signed result counts as failure; the null result fails because reading its url
            // throws inside the try.
            return record != null && record.isEmpty();
        }
        catch (Exception e) {
            ErrorReporter.recordException2(e);
            return false;
        }
    }

    private boolean sendBatch(List<RApplication> list)
    {
        // Nothing to send counts as success, so when every per-app send failed the service still
        // reports success.
        if (list == null || list.size() == 0)
            return true;

        try {
            DataRecord record = DirectoryRequests.profileWithSettings(contactId, token, list);
            if (record != null && record.isEmpty()) {
                // Runs only after the server accepted the batch; the temporary hide settings are
                // applied before the preference cache reloads.
                dataStore.applyTmpHideSettings();
                dataStore.loadAllPrefsCache();
                return true;
            }
            return false;
        }
        catch (Exception e) {
            ErrorReporter.recordException2(e);
            return false;
        }
    }

    /**
     * Despite its name, this first retries the stored entry for the app's group with uploadFailed
     * set, and drops the entry only when that retry succeeds.
     */
    private void removePending(FailedUploads failedUploads, RApplication app)
    {
        if (failedUploads == null || failedUploads.entries == null)
            return;

        UserData data = failedUploads.entries.get(app.getGroupID());

        if (data == null)
            return;

        boolean failedUploaded = trySend(data, app, true);

        if (failedUploaded)
            failedUploads.entries.remove(app.getGroupID());
    }

    private void processApplication(UserData data, FailedUploads failedUploads, RApplication app,
                                    List<RApplication> batchApps)
    {
        boolean uploaded = trySend(data, app, false);

        if (!uploaded)
            addPending(failedUploads, data, app.getGroupID());
        else
            batchApps.add(app);

        // Clears the stored pending data after every processed app, even on failure. A failed send
        // survives only through failedUploads, which doWork saves at the end.
        dataStore.setUserDataToUpload(null);
    }

    @Override
    protected void doWork(Intent intent) {

        dataStore = new PreferencesManager();
        boolean noContactDataSave = dataStore.isDcState();
        contactId = dataStore.getContactId();
        token = PreferencesManager.getDecryptedApiToken();
        FailedUploads failedUploads = null;
        UserData data = null;

        Pair<UserData, FailedUploads> pair = dataStore.getPendingUserData();
        // When isDcState is true, neither pending data nor failed uploads are used, so no retries
        // run and apps are sent only if contact info exists.
        if (!noContactDataSave) {
            data = pair.first;
            failedUploads = pair.second;
        }

        List<String> appTypes = new ArrayList<>();
        appTypes.add(AppType.CONTACT_UPDATE.getTypeName());
        List<RApplication> applications = ContactHelper.getApplicationsByTypes(appTypes);

        List<RApplication> batchApps = new ArrayList<>();

        synchronized (lock) {
            for (RApplication app : applications) {
                // Retry to send.
                removePending(failedUploads, app);

                // With no pending data, an app is processed only when contact info exists. trySend
                // then sends a null last-login date, and addPending ignores a failure.
                if (data == null) {
                    if (AppUtils.hasAnyContactInfo(dataStore)) {
                        processApplication(data, failedUploads, app, batchApps);
                    }
                }
                else {
                    processApplication(data, failedUploads, app, batchApps);
                }
            }

            // Apps whose single send succeeded go in one batch, and that batch's result alone
            // becomes the reported success.
            succeeded = sendBatch(batchApps);
        }
        dataStore.saveUserDataFailedUploads(failedUploads);
    }

}
