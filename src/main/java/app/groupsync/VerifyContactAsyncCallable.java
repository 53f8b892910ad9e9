/*
 * Verifies an email or phone value with the server. After network and maintenance checks, runTask
 * calls the matching DirectoryRequests method, saves the activation when the reply record is
 * empty, and logs a success or failure analytics event. Every outcome, local errors included, ends
 * up as a DataRecord in result, which deliverResult sends with the contact value in a
 * FilterRequest. succeeded only tells whether the request finished without an exception; a
 * non-empty reply still counts as succeeded.
 */
package app.groupsync;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;
import com.seltetor.cheetahdirectoryandroidlib.utils.MaintenanceInfo;

import app.contacts.xml.DirectoryRequests;
import app.contacts.xml.ErrorResult2;
import app.network.request.FilterRequest;
import app.network.request.RequestType;
import app.sync.model.DataRecord;
import app.util.AnalyticsLogger;
import app.util.AppUtils;
import prefs.PreferencesManager;

public class VerifyContactAsyncCallable extends AsyncTaskBase {

    private String verifyType;
    private String contactValue;
    /**
     * Receives the activation method and value when the server accepts them.
     */
    private PreferencesManager userSession;
    private DataRecord result;

    public VerifyContactAsyncCallable(String taskId,  String contactValue, String verifyType) {
        super(taskId);

        this.userSession = new PreferencesManager();
        this.contactValue = contactValue;
        this.verifyType = verifyType;
    }

    /**
     * Callers pass the verify type as fieldFilter and the contact value as fieldOperator; only the
     * EMAIL value picks email events, and any other type is logged as phone.
     */
    private void reportVerifyFailure(String fieldFilter, String fieldOperator, String reasonText) {
        if (fieldFilter.equals(PreferencesManager.ActivationMethod.EMAIL.getValue())) {
            reportVerifyFailureEmail(fieldFilter, fieldOperator, reasonText);
        } else {
            reportVerifyFailurePhone(fieldFilter, fieldOperator, reasonText);
        }
    }

    private void reportVerifyFailureEmail(String fieldFilter, String fieldOperator, String reasonText) {
        AnalyticsLogger analyticsLogger = new AnalyticsLogger();
        analyticsLogger.logEvent("VerifyFailEmail", fieldOperator, "verify", false, fieldFilter, reasonText);
    }

    private void reportVerifyFailurePhone(String fieldFilter, String fieldOperator, String reasonText) {
        AnalyticsLogger analyticsLogger = new AnalyticsLogger();
        analyticsLogger.logEvent("VerifyFailPhone", fieldOperator, "verify", false, fieldFilter, reasonText);
    }

    private void reportVerifySuccess(String fieldFilter, String fieldOperator) {
        if (fieldFilter.equals(PreferencesManager.ActivationMethod.EMAIL.getValue())) {
            reportVerifySuccessEmail(fieldFilter, fieldOperator);
        } else {
            reportVerifySuccessPhone(fieldFilter, fieldOperator);
        }
    }

    private void reportVerifySuccessEmail(String fieldFilter, String fieldOperator) {
        AnalyticsLogger analyticsLogger = new AnalyticsLogger();
        analyticsLogger.logEvent("VerifySuccessEmail", fieldOperator, "verify", true, fieldFilter, null);
    }

    private void reportVerifySuccessPhone(String fieldFilter, String fieldOperator) {
        AnalyticsLogger analyticsLogger = new AnalyticsLogger();
        analyticsLogger.logEvent("VerifySuccessPhone", fieldOperator, "verify", true, fieldFilter, null);
    }

    @Override
    public void deliverResult() {
        FilterRequest filterResult = new FilterRequest(taskName, getName(), RequestType.Registration, succeeded, result, contactValue);
        listener.onResult(filterResult);
    }


    @Override
    protected void runTask() {

        // check internet connection first
        if (!AppUtils.isConnectedToNetwork()) {
            // The offline and maintenance exits build an ErrorResult2, send no analytics and leave
            // succeeded as it was.
            result = new ErrorResult2(-116);
            return;
        }

        MaintenanceInfo maintenanceInfo = AppUtils.fetchMaintenanceInfo();
        if (maintenanceInfo.maintenance) {
            result = new ErrorResult2(-117, maintenanceInfo.message);
            return;
        }

        try {
            if (verifyType.equals(PreferencesManager.ActivationMethod.EMAIL.getValue())) {
                result = DirectoryRequests.authenticateEmail(contactValue);
                // An empty record means the value was accepted, so the activation is saved;
                // otherwise the record's title becomes the failure reason.
                if (result.isEmpty()) {
                    userSession.saveActivation(PreferencesManager.ActivationMethod.EMAIL, contactValue);

                    reportVerifySuccess(verifyType, contactValue);
                } else {
                    reportVerifyFailure(verifyType, contactValue, result.getTitle());
                }
            } else if (verifyType.equals(PreferencesManager.ActivationMethod.PHONE.getValue())) {
                result = DirectoryRequests.authenticatePhone(contactValue);
                if (result.isEmpty()) {
                    userSession.saveActivation(PreferencesManager.ActivationMethod.PHONE, contactValue);

                    reportVerifySuccess(verifyType, contactValue);
                } else {
                    reportVerifyFailure(verifyType, contactValue, result.getTitle());
                }
            }
            // Also reached when verifyType matches neither method, in which case no request is
            // made and result keeps its previous value.
            succeeded = true;
        } catch (CheetahException e) {

            // A CheetahException keeps its code and message in the error record, and succeeded is
            // not set to true.
            reportVerifyFailure(verifyType, contactValue, e.getMessage());

            result = new ErrorResult2(e.getCode(), e.getMessage());
        } catch (Exception e1) {
            // Any other exception prints its stack trace and becomes an error record holding only
            // the message.
            e1.printStackTrace();

            reportVerifyFailure(verifyType, contactValue, e1.getMessage());

            result = new ErrorResult2(e1.getMessage());
        }

    }
}
