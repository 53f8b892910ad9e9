/*
 * Shows a non-cancelable dialog with the app icon, a caller-supplied title and message, and three
 * buttons whose labels also come from the caller. newInstance stores the five strings in the
 * arguments bundle, and onCreateDialog reads them back. Each button calls exactly one method of
 * RateMeNoStarsDialogListener. onAttach takes the attaching context as that listener, and onDetach
 * drops it again.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

public class RateMeNoStarsDialogFragment extends DialogFragment {

	private int mode = 0;
	RateMeNoStarsDialogListener listener;

	public static RateMeNoStarsDialogFragment newInstance(String title, String message, String positive,
			String neutral, String negative) {
		RateMeNoStarsDialogFragment frag = new RateMeNoStarsDialogFragment();
		Bundle args = new Bundle();
		args.putString("msg", message);
		args.putString("title", title);
		args.putString("positive", positive);
		args.putString("neutral", neutral);
		args.putString("negative", negative);
		frag.setArguments(args);
		return frag;
	}

	/**
	 * Must be implemented by the host activity. onAttach fails if it is not.
	 */
	public interface RateMeNoStarsDialogListener {
		public void onPositiveClicked();
		public void onNegativeClicked();
		public void onNeutralClicked();
	}

	/**
	 * The cast is wrapped so that a host that does not implement the interface gets a
	 * ClassCastException whose message names the required interface.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Verify that the host activity implements the callback interface
		try {
			// Keep the host as listener so we can send events to it
			listener = (RateMeNoStarsDialogListener) context;
		} catch (ClassCastException e) {
			// The context doesn't implement the interface, throw exception
			throw new ClassCastException(context.toString()
					+ " must implement OnRateMeNoStarsDialogListener");
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Get the layout inflater
		LayoutInflater inflater = getActivity().getLayoutInflater();
		String title = getArguments().getString("title");
		String message = getArguments().getString("msg");
		String positive = getArguments().getString("positive");
		String neutral = getArguments().getString("neutral");
		String negative = getArguments().getString("negative");

		// The button labels are plain strings rather than resource ids, so callers can localise or
		// vary them per call.
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		// The icon comes from the application singleton, so DCApplication must already be
		// initialised when the dialog is created.
		dialog.setIcon(DCApplication.getInstance().getAppIcon()) 
		.setMessage(message)
		.setTitle(title)
		.setCancelable(false)
		.setNegativeButton(negative, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onNegativeClicked();
			}
		})
		.setNeutralButton(neutral, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onNeutralClicked();
			}
		})
		.setPositiveButton(positive, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onPositiveClicked();
			}
		});
		// Each button also dismisses the dialog after its callback, as AlertDialog does by
		// default.
		return dialog.create();
	}

	/**
	 * Clearing the listener drops this fragment's reference to the activity once it is detached.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}
}
