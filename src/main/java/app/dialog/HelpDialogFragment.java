/*
 * Shows a message with an OK button and a Help button, styled with AlertDialogTheme, and reports
 * the press to the host listener together with the success flag. Both factories store the message
 * and flag in the arguments bundle; newInstance always sets the flag to false. onCreateDialog
 * reads them back and wires each button to one listener method. The dialog is not cancelable, so
 * back presses and outside taps do not close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.R;

public class HelpDialogFragment extends BaseDialogFragment{

    public static HelpDialogFragment newInstance(String message) {
        HelpDialogFragment frag = new HelpDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", message);
        args.putBoolean("success", false);
        frag.setArguments(args);
        return frag;
    }
    
    /**
     * The Boolean is auto-unboxed when passed to putBoolean, so a null success throws
     * NullPointerException.
     */
    public static HelpDialogFragment newInstanceWithStatus(String message, Boolean success) {
    	HelpDialogFragment frag = new HelpDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", message);
        args.putBoolean("success", success);
        frag.setArguments(args);
        return frag;
    }
	
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		 String message = getArguments().getString("msg");
		 // Declared final so the anonymous button handlers can capture it. A missing key reads as
		 // false.
		 final boolean success = getArguments().getBoolean("success");

		 // Use the Builder class for convenient dialog construction
		 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
		 // OK uses the neutral slot and Help uses the positive slot, so the two buttons sit apart
		 // in the button bar. AlertDialog dismisses itself after either handler returns.
		 builder.setMessage(message)
                .setNeutralButton(R.string.dialog_get_ok_btn, new DialogInterface.OnClickListener() {
                    @Override
                   public void onClick(DialogInterface dialog, int id) {
                        listener.onOkClicked(HelpDialogFragment.this, success);
                   }
               })
               .setCancelable(false)
	        .setPositiveButton(R.string.dialog_get_help_btn, new DialogInterface.OnClickListener() {
	        	@Override
	               public void onClick(DialogInterface dialog, int id) {
                      listener.onHelpClicked(HelpDialogFragment.this, success);
	               }
	           });

	    // Create the AlertDialog object and return it
	    return builder.create();
	}

}
