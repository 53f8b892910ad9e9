/*
 * Builds check-in and check-out result dialogs through MainView.createEntry, picking title and
 * message strings from the action, the server check-in type and whether attendance was recorded.
 * Error dialogs append an error-code line from ErrorMessages to the caller's context text. Every
 * dialog has one OK button, null for the next two arguments, and MessageKey.CHECKIN_INFO as its
 * key.
 */
package app.util;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;

import app.model.MessageKey;
import app.ui2.MainView;

public abstract class CheckInMessages {

    /**
     * The context text is used as given; with errorCode 0 the suffix is empty, so the message is
     * the context alone, while 42 appends a newline and "Error code: 42".
     */
    public static void showErrorDialog(MainView caller, CheckInAction action, String context, int errorCode) {
        if (action == CheckInAction.CheckIn) {
            caller.createEntry(caller.getContext().getString(R.string.checkin_unable),
                    context + ErrorMessages.getErrorMessageWithPrefix(errorCode),
                    caller.getContext().getString(R.string.dialog_get_ok_btn),
                    null, null, MessageKey.CHECKIN_INFO);
        } else if (action == CheckInAction.CheckOut) {
            caller.createEntry(caller.getContext().getString(R.string.checkout_unable),
                    context + ErrorMessages.getErrorMessageWithPrefix(errorCode),
                    caller.getContext().getString(R.string.dialog_get_ok_btn),
                    null, null, MessageKey.CHECKIN_INFO);
        } else {
            // Reached for Auto or a null action, and uses the generic task error title.
            caller.createEntry(caller.getContext().getString(R.string.error_task),
                    context + ErrorMessages.getErrorMessageWithPrefix(errorCode),
                    caller.getContext().getString(R.string.dialog_get_ok_btn),
                    null, null, MessageKey.CHECKIN_INFO);
        }
    }


    /**
     * Same as the full variant with isAttendanceRecorded set to false.
     */
    public static void showSuccessDialog(MainView caller, CheckInAction action, CheckInItem.ServerCheckInType serverCheckInType) {
        showSuccessDialogWithAttendance(caller, action, serverCheckInType,false);
    }

    /**
     *
     * @param isAttendanceRecorded If true, attendance is recorded, show a different message.
     */
    public static void showSuccessDialogWithAttendance(MainView caller, CheckInAction action, CheckInItem.ServerCheckInType serverCheckInType, boolean isAttendanceRecorded) {
        if (action == CheckInAction.CheckIn) {
            // Four outcomes: IN_ONLY with attendance shows the attendance-recorded text and
            // IN_ONLY without it shows the in-only text; any other type with attendance shows the
            // out-required text, and without it the in/out text.
            String message = serverCheckInType == CheckInItem.ServerCheckInType.IN_ONLY ?
                    isAttendanceRecorded ? caller.getContext().getString(R.string.checkin_success_msg_attendance_recorded) : caller.getContext().getString(R.string.checkin_success_msg_in_only) :
                    isAttendanceRecorded ? caller.getContext().getString(R.string.checkin_success_msg_inout_out_req) : caller.getContext().getString(R.string.checkin_success_msg_inout);
            caller.createEntry(caller.getContext().getString(R.string.checkin_success_title), message,
                    caller.getContext().getString(R.string.dialog_get_ok_btn), null, null, MessageKey.CHECKIN_INFO);

        } else if (action == CheckInAction.CheckOut) {
            // Check-out ignores the server check-in type; only the attendance flag changes the
            // message.
            String message = isAttendanceRecorded ? caller.getContext().getString(R.string.checkin_success_msg_attendance_recorded) : caller.getContext().getString(R.string.checkout_success_msg);
            caller.createEntry(caller.getContext().getString(R.string.checkout_success_title), message,
                    caller.getContext().getString(R.string.dialog_get_ok_btn), null, null, MessageKey.CHECKIN_INFO);
        } else {
            // Any other action, such as Auto, shows the attendance-recorded message under the
            // check-out title whatever the flag says.
            String message = caller.getContext().getString(R.string.checkin_success_msg_attendance_recorded);
            caller.createEntry(caller.getContext().getString(R.string.checkout_success_title), message,
                    caller.getContext().getString(R.string.dialog_get_ok_btn), null, null, MessageKey.CHECKIN_INFO);
        }
    }
}
