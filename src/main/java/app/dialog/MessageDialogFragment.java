/*
 * Shows a non-cancelable message dialog with a single OK button that passes the stored success
 * flag to the host listener's onOkClicked. The two factories differ only in whether the flag is
 * fixed to false or supplied by the caller. onCreateDialog reads both values back from the
 * arguments bundle.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.R;

public class MessageDialogFragment extends BaseDialogFragment{

    public static MessageDialogFragment newInstance(String message) {
        MessageDialogFragment frag = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", message);
        args.putBoolean("success", false);
        frag.setArguments(args);
        return frag;
    }
    
    /**
     * Passing a null success throws NullPointerException when it is unboxed for putBoolean.
     */
    public static MessageDialogFragment newInstanceWithStatus(String message, Boolean success) {
        MessageDialogFragment frag = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", message);
        args.putBoolean("success", success);
        frag.setArguments(args);
        return frag;
    }
	
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		 String message = getArguments().getString("msg");
		 // Final so the OK handler can capture it. If the key is absent it reads as false.
		 final boolean success = getArguments().getBoolean("success");

		 // Use the Builder class for convenient dialog construction
		 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		 builder.setMessage(message)
	        .setPositiveButton(R.string.dialog_get_ok_btn, new DialogInterface.OnClickListener() {
	        	@Override
	               public void onClick(DialogInterface dialog, int id) {
                     // AlertDialog dismisses itself after this callback returns.
                     listener.onOkClicked(MessageDialogFragment.this, success);
	               }
	           }).setCancelable(false);

	    // Create the AlertDialog object and return it
	    return builder.create();
	}
}
