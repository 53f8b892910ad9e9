/*
 * Shows a non-cancelable dialog with a custom layout containing an optional title and a message,
 * plus up to three buttons. onCreateDialog adds a button only when its label is non-null. Every
 * click passes the dialog and the MessageKey type to the matching host method, so one host can
 * tell several such dialogs apart by type. The strings and type travel through the arguments
 * bundle from newInstance to onCreateDialog. The host listener is bound in onAttach and cleared in
 * onDetach.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.model.MessageKey;

import com.seltetor.cheetahdirectoryandroidlib.R;

public class SimpleInfoDialogFragment extends DialogFragment {

	SimpleInfoDialogListener listener;
	
	private View inflateContentView() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View contentView = inflater.inflate(R.layout.dialog_fragment_simple, null);
		return contentView;
	}
	
    public static SimpleInfoDialogFragment newInstance(String title, String message, String positive,
			String neutral, String negative, MessageKey type) {
		SimpleInfoDialogFragment frag = new SimpleInfoDialogFragment();
		Bundle args = new Bundle();
        args.putString("msg", message);
        args.putString("title", title);
        args.putString("positive", positive);
        args.putString("neutral", neutral);
        args.putString("negative", negative);
        
        // The MessageKey goes in through putSerializable and is cast back when the dialog is
        // built, so it must stay Serializable.
        args.putSerializable("type", type);
        frag.setArguments(args);
        return frag;
    }
    
    /**
     * Each callback receives the dialog, so the host can use it, and the type, so one
     * implementation can route events from several dialogs.
     */
    public interface SimpleInfoDialogListener {
        public void onPositiveButtonClicked(DialogInterface dialog, MessageKey type);
        public void onNegativeButtonClicked(DialogInterface dialog, MessageKey type);
        public void onNeutralButtonClicked(DialogInterface dialog, MessageKey type);
    }

    /**
     * A host that does not implement SimpleInfoDialogListener gets a ClassCastException naming the
     * interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Keep the host as listener so we can send events to it
            listener = (SimpleInfoDialogListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString()
                    + " must implement SimpleInfoDialogListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		 String title = getArguments().getString("title");
		 String message = getArguments().getString("msg");
		 String positive = getArguments().getString("positive");
		 String neutral = getArguments().getString("neutral");
		 String negative = getArguments().getString("negative");
		 // If no type was supplied, this is null and null is passed to every callback.
		 final MessageKey type = (MessageKey) getArguments().getSerializable("type");


		// Get the layout inflater
 		LayoutInflater inflater = getActivity().getLayoutInflater();
 		
 		// Inflated without a parent, so the layout's root layout parameters are not applied; the
 		// builder then hosts the view.
 		View contentView = inflateContentView();

 		TextView titleView = (TextView) contentView.findViewById(R.id.title);
        TextView messageView = (TextView) contentView.findViewById(R.id.msg);
        messageView.setText(message);

		 // As in the other custom dialogs, a null title hides the title view with GONE, while any
		 // non-null title is shown.
		 if (title != null) {
			 TextView titleView2 = (TextView) contentView.findViewById(R.id.title);
			 titleView2.setText(title);
			 titleView2.setVisibility(View.VISIBLE);
		 } else {
			 titleView.setVisibility(View.GONE);
		 }
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Because the dialog is not cancelable, only its buttons close it. If all three labels are
        // null, no buttons appear and the dialog stays until it is dismissed from code.
        builder.setCancelable(false);
        builder.setView(contentView);

        // For example, labels "OK", null and "Cancel" give a positive and a negative button and no
        // neutral one.
        if (positive != null) {
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // AlertDialog dismisses the dialog after this returns, so the host does not
                    // need to close it.
                    listener.onPositiveButtonClicked(dialog, type);
                }
            });
        }

        if (neutral != null) {
            builder.setNeutralButton(neutral, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    listener.onNeutralButtonClicked(dialog, type);
                }
            });
        }

        if (negative != null) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    listener.onNegativeButtonClicked(dialog, type);
                }
            });
        }
 		
 		return builder.create();
	}
}
