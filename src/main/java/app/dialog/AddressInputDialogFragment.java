/*
 * Builds a non-cancelable dialog with an optional title, a message and a text field, and keeps it
 * open until the host accepts the entered text. newInstance stores the title and message in the
 * arguments bundle, and onCreateDialog reads them back and inflates the layout. After the dialog
 * is shown, onCreateDialog replaces the OK button's click handling so that the listener set by
 * BaseDialogFragment.onAttach decides, through its boolean return, whether the dialog closes.
 * getInputField gives the anonymous click handler access to the text field.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.R;

public class AddressInputDialogFragment extends BaseDialogFragment{

	private TextView titleView, messageView;
	private EditText inputField;

	private View inflateContentView() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View contentView = inflater.inflate(R.layout.dialog_fragment_address_input, null);
		return contentView;
	}
	
	public static AddressInputDialogFragment newInstance(String title, String message) {
		AddressInputDialogFragment frag = new AddressInputDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", message);
        args.putBoolean("success", false);
        frag.setArguments(args);
        return frag;
    }
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		 String title = getArguments().getString("title");
		 String message = getArguments().getString("msg");

		 View contentView = inflateContentView();

		 messageView = (TextView) contentView.findViewById(R.id.msg);
		 messageView.setText(message);

		 // A null title hides the title view with GONE so it takes no space, while any non-null
		 // title, even an empty one, is made visible.
		 if (title != null) {
			 titleView = (TextView) contentView.findViewById(R.id.title);
			 titleView.setText(title);
			 titleView.setVisibility(View.VISIBLE);
		 } else {
			 titleView = (TextView) contentView.findViewById(R.id.title);
			 titleView.setVisibility(View.GONE);
		 }

         inputField = (EditText) contentView.findViewById(R.id.edit);
         // Puts focus in the text field when the dialog first appears, so typing goes straight
         // into it.
         inputField.requestFocus();
		 
		 // Use the Builder class for convenient dialog construction
		 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		 // Set the dialog view
		 builder.setView(contentView);
		 // Add action buttons
		 builder.setPositiveButton(R.string.dialog_get_ok_btn, new DialogInterface.OnClickListener() {
	        	// This empty handler still makes the builder create the OK button; the real
	        	// behaviour is attached to the button after show().
	        	@Override
	               public void onClick(DialogInterface dialog, int id) {
	        		// handled below to prevent hiding the dialog immediately
	               }
	        })
	        .setNegativeButton(R.string.dialog_get_cancel_btn, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                   dialog.dismiss();
	               }
	           })

	        .setCancelable(false);

	    final AlertDialog dialog = builder.create();
	    // The dialog is shown here because AlertDialog creates its button views only then, and
	    // getButton would return null before that.
	    dialog.show();
		// A View listener on the button bypasses AlertDialog's automatic dismiss. If
		// onDialogOkClick returns false, the dialog stays open and the typed text is kept; if it
		// returns true, the dialog is closed here.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener.onDialogOkClick(AddressInputDialogFragment.this, getInputField(AddressInputDialogFragment.this).getText().toString())){
					dialog.dismiss();
				}
			}
		});

		return dialog;
	}
	
	/**
	 * Static accessor that the anonymous click handler uses to reach this fragment's text field.
	 */
	static EditText getInputField(AddressInputDialogFragment f){
		return f.inputField;
	}

}
