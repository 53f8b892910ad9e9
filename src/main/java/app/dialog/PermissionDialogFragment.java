package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.R;

public class PermissionDialogFragment extends DialogFragment {

	PermissionDialogListener listener;
	
    /**
     * The message and permissions are stored in the arguments so they survive recreation. The
     * permissions array is read back only when the button is pressed.
     */
    public static PermissionDialogFragment newInstance(String message, String[] permissions) {
    	Bundle args = new Bundle();
    	PermissionDialogFragment frag = new PermissionDialogFragment();
        args.putString("msg", message);
        args.putStringArray("permissions", permissions);
        frag.setArguments(args);
        return frag;

    }
    
    /**
     * The host activity must implement this interface, otherwise onAttach throws
     * ClassCastException.
     */
    public interface PermissionDialogListener {
        public void onPermissionsRequested(String[] permissions);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Keep the host as listener so we can send events to it
            listener = (PermissionDialogListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString()
                    + " must implement IPermissionDialogListener");
        }
    }
    
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		 Bundle args = getArguments();
		 String msg = args.getString("msg");

		// Use the Builder class for convenient dialog construction
		 AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
		 builder.setMessage(msg)
		        .setTitle(R.string.perm_dialog_title)
                .setPositiveButton(R.string.perm_dialog_change, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The permissions are passed as they were given to newInstance, read from
                        // the arguments at click time.
                        listener.onPermissionsRequested(getArguments().getStringArray("permissions"));
                    }
                });

	    // Create the AlertDialog object and return it
	    Dialog d = builder.create();
	    // Only a positive button is added, and cancelling is turned off on the dialog. The change
	    // button is the intended way out.
	    d.setCancelable(false);
	    return d;
	}
}
