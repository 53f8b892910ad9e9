/*
 * Verifies the saved login with the server and, on success, refreshes stored identity, analytics
 * and sync state. performLogin is the shared static path: it reads the saved contact id and token,
 * passes them to a LoginListener, checks top group, network and maintenance, calls verifyLogin,
 * turns the reply into a status string and, only on "ok", does the follow-up work and then calls
 * onLoginSucceeded. As a task this class is its own listener, so runTask stores status, ids and
 * error code in fields that deliverResult sends as a LabelRequest; loginWithDefaults uses a
 * listener that only keeps values.
 */
package app.groupsync;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataParsingException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataParsingException;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;
import com.seltetor.cheetahdirectoryandroidlib.utils.MaintenanceInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.logger.Logger;

import java.util.Date;
import java.util.List;

import app.sync.model.DataRecord;
import app.contacts.xml.DirectoryRequests;
import app.contacts.xml.DirectoryXmlRequests;
import app.contacts.xml.LoginVerifyRequest;
import app.network.request.LabelRequest;
import app.network.request.RequestType;
import app.util.AppUtils;
import app.util.DeviceInfo;
import app.util.ErrorCodes;
import app.util.ErrorReporter;
import messaging.PushNotifications;
import prefs.PreferencesManager;

public class LogUserInAsyncCallable extends GroupDataSync implements LoginListener {
    private String status;
    private Long contactId;
    private String token;
    /**
     * Initial value; it is delivered unchanged unless the login path calls setErrorCode.
     */
    private int errorCode = -3;

    public LogUserInAsyncCallable(String taskId) {
        super(taskId);
    }

    /**
     * Listener that only stores what it receives; its onLoginSucceeded does nothing, so no group
     * sync follows a default login.
     */
    public static LoginListener createNoOpListener() {
        return new LoginListener() {
            private String status;
            private Long contactId;
            private String token;
            private int errorCode;

            @Override
            public void setErrorCode(int code) {
                errorCode = code;
            }

            @Override
            public void onLoginSucceeded() {
            }

            @Override
            public void setStatus(String loginStatus) {
                status = loginStatus;
            }

            @Override
            public void setLoginInfo(Long myContactId, String loginToken) {
                contactId = myContactId;
                token = loginToken;
            }
        };
    }

    public static void loginWithDefaults() throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException {
        performLogin(null);
    }

    public static void performLogin(LoginListener listener) throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException {
        // A null listener is replaced, so later calls need no null checks.
        LoginListener actualListener = (listener != null) ? listener : createNoOpListener();

        PreferencesManager preferencesManager = new PreferencesManager();
        Long myContactId = preferencesManager.getContactId();
        String token = PreferencesManager.getDecryptedApiToken();

        // Login info is handed over before any check, so even early-exit statuses are delivered
        // with the saved contact id and token.
        actualListener.setLoginInfo(myContactId, token);

        Long myGroupId = findTopGroupId();

        Logger.d("LogUserInAsyncCallable myContactId: %s, token: %s, groupId: %s", "" + myContactId, "" + token, "" + myGroupId);
        Logger.d("App uuid: %s, Android: %s, model: %s, App Name: %s, type: %s", "" + DeviceInfo.getInstance().getUuid(), "" + Build.VERSION.RELEASE, Build.MODEL, DirectoryXmlRequests.getAppInfo(), DCApplication.getInstance().getClientType());

        // A missing top group ends the login only when the task itself is the listener; a default
        // login goes on to the network check with a null group id.
        if (myGroupId == null && actualListener instanceof LogUserInAsyncCallable) {
            actualListener.setStatus("need_to_relogin");
            return;
        }

        // The offline and maintenance checks each set a status and return before any server call,
        // leaving the error code as it was.
        if (!AppUtils.isConnectedToNetwork()) {
            actualListener.setStatus("not_online");
            return;
        }

        MaintenanceInfo maintenanceInfo = AppUtils.fetchMaintenanceInfo();
        if (maintenanceInfo.maintenance) {
            actualListener.setStatus("maintenance");
            return;
        }

        // The overall status is captured before verifying so refreshUserStatus can detect a
        // change; it stays null when stored user data is empty.
        UserAccountData.ProspectiveStatus statusLetter = null;
        DataRecord record = null;

        try {
            UserAccountData currentUserData = UserAccountData.instance();
            if (!currentUserData.isEmpty()) {
                statusLetter = currentUserData.getOverallStatus();
            }

            record = DirectoryRequests.verifyLogin(myContactId, token, myGroupId);
        } catch (Exception ex) {
            String msg = ex.getMessage();
            if (msg == null) msg = "";

            // This local errorCode shadows the field; the listener gets it through setErrorCode,
            // and -8 is used for anything that is not a CheetahException.
            int errorCode = -8;
            if (ex instanceof CheetahException) {
                errorCode = ((CheetahException) ex).getCode();
                actualListener.setErrorCode(errorCode);
                Log.d("LogUserInAsyncCallable", "Exception: errorCode = " + errorCode);
            } else {
                actualListener.setErrorCode(-8);
            }

            // Transient codes and messages containing "syntax error" are not sent to the error
            // reporter; every exception still ends with status "exception" and a failed-login
            // event.
            boolean isTransient = msg.contains("syntax error") || ErrorCodes.isTransientError(errorCode);

            if (!isTransient) {
                ErrorReporter.recordExceptionWithInfo(ex, " in LogUserInAsyncCallable");
            }

            actualListener.setStatus("exception");
            logLoginFailure(myContactId);
            return;
        }

        String status = resolveLoginResult(record, myContactId, token, myGroupId, preferencesManager);

        actualListener.setStatus(status);

        // status is never null here, since resolveLoginResult starts from "server_error".
        if (status.equals("ok")) {
            UserAccountData currentUserData = UserAccountData.instance();

            // This success event is logged only for task logins; a second "login" event can follow
            // below when stored user data was empty or had no token.
            if (actualListener instanceof LogUserInAsyncCallable) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(DCApplication.getInstance());
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + myContactId);
                bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, true);
                bundle.putString(FirebaseAnalytics.Param.METHOD, "automatic");
                bundle.putString("contactId", myContactId + "");
                firebaseAnalytics.logEvent("login", bundle);
            }

            // The first top-level group in the database is saved as the top group id.
            List<Group> groups = AppDatabase.shared().groupModel().getTopLevelGroups();
            if (groups != null && groups.size() > 0) {
                Group group = groups.get(0);
                preferencesManager.setSavedTopGroupId(group.getGroupId());
            }

            // Empty user data, or data without a token, is refilled from the saved contact id, the
            // token from getApiToken and the group id.
            if (currentUserData.isEmpty() || currentUserData.isTokenEmpty()) {
                UserAccountData.updateUserData(myContactId, PreferencesManager.getApiToken(), myGroupId);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(DCApplication.getInstance());
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + myContactId);
                bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, true);
                bundle.putString(FirebaseAnalytics.Param.METHOD, "automatic");
                bundle.putString("contactId", myContactId + "");
                firebaseAnalytics.logEvent("login", bundle);

                // One-time step guarded by a preference flag: the sync state is cleared, the flag
                // is set so later logins skip this, and a full reload sync is requested.
                if (!preferencesManager.isMigration2122Done()) {
                    preferencesManager.clearSyncState();
                    preferencesManager.setMigration2122Done(true);

                    Bundle reloadBundle = new Bundle();
                    reloadBundle.putBoolean("sync-reload", true);
                    reloadBundle.putLong("myContactId", myContactId);
                    reloadBundle.putString("token", token);
                    SyncHelper.requestFullSync(DCApplication.getInstance(), reloadBundle);
                }
            }

            PushNotifications.sendRegistrationToServer(null);

            // Compares the status captured before verifying with the current one and requests a
            // full reload sync when they differ.
            refreshUserStatus(statusLetter, myContactId, token, myGroupId);

            Date lastSyncDate = preferencesManager.getLastCheckinAndCalendarSyncTime();
            Date currentDate = new Date();

            // A user sync is requested when no check-in and calendar sync time is stored, or when
            // a contact id exists and more than 3600000 ms (one hour) have passed; a last sync 61
            // minutes ago triggers it, 59 minutes ago does not.
            if (lastSyncDate == null || (myContactId != null && (currentDate.getTime() - lastSyncDate.getTime()) > 3600000L)) {
                SyncHelper.requestSyncForUser(myContactId, token, true, true);
            }

            // Called last, after all follow-up work; for the task it runs the group sync for the
            // stored contact id.
            actualListener.onLoginSucceeded();
        } else {
            // Any status other than "ok" logs a failed-login event.
            logLoginFailure(myContactId);
        }
    }

    /**
     * The top group id stored in user data comes first; otherwise the first top-level group in the
     * database is used, and null is returned when there is none.
     */
    public static Long findTopGroupId() {
        UserAccountData userData = UserAccountData.instance();

        if (userData.getTopGroupId() != null) {
            return userData.getTopGroupId();
        } else {
            List<Group> groups = AppDatabase.shared().groupModel().getTopLevelGroups();
            if (groups == null || groups.size() == 0) {
                return null;
            }
            return groups.get(0).getGroupId();
        }
    }

    /**
     * The contact id is sent as text, so a null id appears as "null".
     */
    private static void logLoginFailure(Long contactId) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(DCApplication.getInstance());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + contactId);
        bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, false);
        bundle.putString(FirebaseAnalytics.Param.METHOD, "automatic");
        bundle.putString("contactId", contactId + "");
        firebaseAnalytics.logEvent("login", bundle);
    }

    /**
     * A null captured status against a current one counts as a change; a change stores the new
     * status letter, marks user data dirty and requests a full reload sync.
     */
    private static void refreshUserStatus(UserAccountData.ProspectiveStatus statusLetter, Long contactId, String token, Long groupId) {
        UserAccountData userData = UserAccountData.instance();
        UserAccountData.ProspectiveStatus currentStatus = userData.getOverallStatus();

        if (currentStatus != statusLetter) {
            UserAccountData.updateUserDataWithStatus(groupId, currentStatus.getStatusLetter());
            UserAccountData.updateUserDataWithDirtyFlag(true);
            Bundle bundle = new Bundle();
            bundle.putBoolean("sync-reload", true);
            bundle.putLong("myContactId", contactId);
            bundle.putString("token", token);
            SyncHelper.requestFullSync(DCApplication.getInstance(), bundle);
        }
    }

    /**
     * A null record gives "server_error"; an empty record gives "ok" when its data yields a
     * non-null token and "token_error" when it does not; a non-empty record gives "token_error" if
     * its title contains "token" in any case, else "server_error".
     */
    private static String resolveLoginResult(DataRecord record, Long contactId, String token, Long groupId, PreferencesManager prefs) {
        String status = "server_error";

        if (record != null) {
            if (record.isEmpty()) {
                String newToken = ((LoginVerifyRequest) record.getData()).getRequestXml();
                if (newToken != null) {
                    status = "ok";
                    // A new token that differs from a saved non-null token replaces the stored
                    // identity; in every "ok" case the login is recorded.
                    if (token != null && !token.equals(newToken)) {
                        prefs.saveUserIdentity(contactId, newToken, groupId);
                        prefs.recordUserDataLogin();
                    } else {
                        prefs.recordUserDataLogin();
                    }
                } else {
                    status = "token_error";
                }
            } else if (record.getTitle() != null && record.getTitle().toLowerCase().contains("token")) {
                status = "token_error";
            }
        }

        return status;
    }

    @Override
    public void setErrorCode(int code) {
        errorCode = code;
    }

    @Override
    public void onLoginSucceeded() throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException {
        // Runs the inherited group sync for the contact id stored by setLoginInfo; its exceptions
        // pass out through performLogin and runTask.
        sync(contactId);
    }

    @Override
    public void setStatus(String loginStatus) {
        status = loginStatus;
    }

    @Override
    public void setLoginInfo(Long myContactId, String loginToken) {
        contactId = myContactId;
        token = loginToken;
    }

    @Override
    public void deliverResult() {
        // Sends the values the listener callbacks stored during performLogin.
        LabelRequest result = new LabelRequest(taskName, getName(), RequestType.Logging, succeeded, status, contactId, token, errorCode);
        listener.onResult(result);
    }

    @Override
    protected void runTask() throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException {
        performLogin(this);
    }
}
