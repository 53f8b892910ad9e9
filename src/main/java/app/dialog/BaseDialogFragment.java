package app.dialog;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import app.listener.RegInfoDialogListener;

/**
 * This is the base for dialogs that report to a host activity implementing RegInfoDialogListener.
 * Attaching to any other context throws ClassCastException.
 */
public class BaseDialogFragment extends DialogFragment {

	RegInfoDialogListener listener;
    

	@Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Keep the host as listener so we can send events to it
            listener = (RegInfoDialogListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString()
                    + " must implement RegInfoDialogListener");
        }
	}

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared on detach so the fragment does not hold the activity. Callbacks
        // arriving after detach would find it null.
        listener = null;
    }
    
}
