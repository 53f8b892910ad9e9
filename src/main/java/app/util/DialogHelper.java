/*
 * Shows non-cancelable alert dialogs with a single positive button: one dialog runs a given task,
 * one finishes the activity, and one only closes itself. An exception thrown by the button's
 * action is caught and logged under the caller's tag. The last two methods also catch and log
 * failures while creating or showing the dialog.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.R;

public abstract class DialogHelper {

    /**
     * Creates a dialog to run a task when dialog is closed
     *
     * @param context
     * @param msg
     * @param task
     * @param logTag
     */
    public static void showDialogWithTask(Activity context, String msg, Runnable task, String logTag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // setCancelable(false) means back presses and outside taps do not close the dialog, so the
        // only way out runs the task; the label here is the literal "Ok", while the retry dialog
        // uses a string resource.
        builder.setMessage(msg).setCancelable(false).setPositiveButton("Ok",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Runs when the button is clicked; an exception is logged with its message, or
                    // "null" if it has none, and is not rethrown.
                    task.run();
                } catch(Exception e) {
                    Log.e(logTag, "Error while running task [" + ((e.getMessage() != null ? e.getMessage() : "null") + "]"));
                }
            }
        });
        // Unlike the other two methods, create and show are not wrapped here, so an exception from
        // them reaches the caller.
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Creates a simple dialog that finishes the activity
     *
     * @param context
     * @param msg
     * @param logTag
     */
    public static void showDialogAndFinish(Activity context, CharSequence msg, String logTag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The activity passed in is finished; the dialog itself is not
                            // dismissed explicitly.
                            context.finish();
                        } catch (Exception e) {
                            Log.e(logTag, "Error while finishing the activity [" + ((e.getMessage() != null ? e.getMessage() : "null") + "]"));
                        }
                    }
                });
        AlertDialog dialog = null;
        // A failure to create or show is logged only if it carries a message, and the method then
        // returns normally.
        try {
            dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            if (e.getMessage() != null)
                Log.e(logTag, e.getMessage());
        }

    }

    /**
     * Shows a simple dialog with retry button
     *
     * @param context
     * @param msg
     * @param logTag
     */
    public static void showRetryDialog(Context context, CharSequence msg, final String logTag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_retry_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Closing the dialog is the button's only effect.
                            dialog.dismiss();
                        } catch (Exception e) {
                            // String.valueOf turns a null message into the text "null" instead of
                            // passing null to Log.e.
                            Log.e(logTag, String.valueOf(e.getMessage()));
                        }
                    }
                });
        AlertDialog dialog = null;
        try {
            dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            Log.e(logTag, String.valueOf(e.getMessage()));
        }
    }

}
