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

import app.feed.FeedActionType;
import app.util.AppUtils;
import app.util.SafeLinkMovementMethod;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;

public class TermsDialogFragment extends DialogFragment {

    TermsDialogListener listener;

    /**
     * These values tell the host which of the two buttons was pressed.
     */
    public enum TermsButton {
        OK, Cancel
    }

    /**
     * The upload type is stored in the arguments and returned with the button press, so the host
     * knows which upload the choice applies to.
     */
    public static TermsDialogFragment newInstance(FeedActionType uploadType) {
    	TermsDialogFragment frag = new TermsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("uploadType", uploadType);
        frag.setArguments(args);
        return frag;
    }

    /*
     * The host interface for sending events from this dialog
     */
    public interface TermsDialogListener {
        /**
         * Called with the button the user pressed and the upload type.
         */
        public void onTermsButtonClicked(TermsButton button, FeedActionType uploadType);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host (the screen that opened the dialog, else the activity) implements
        // the callback interface
        try {
            // Keep the host as listener so we can send events to it
            listener = (TermsDialogListener) (getParentFragment() != null ? getParentFragment() : context);
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString()
                    + " must implement ITermsDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
    	LayoutInflater inflater = getActivity().getLayoutInflater();
    	// The upload type is final so both click listeners can capture it.
    	final FeedActionType uType = (FeedActionType) getArguments().getSerializable("uploadType");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View contentView = inflater.inflate(R.layout.tac_dialog, null);
        
        TextView termsTextView = (TextView) contentView.findViewById(R.id.terms);
        // The terms resource is treated as HTML. A movement method is needed for links inside a
        // TextView to react to taps.
        termsTextView.setText(AppUtils.fromHtml(getString(R.string.terms_and_conditions)));
        termsTextView.setMovementMethod(SafeLinkMovementMethod.getInstance());

        builder.setView(contentView);
        builder.setTitle(getResources().getString(R.string.terms_and_conditions_title));
        builder.setIcon(DCApplication.getInstance().getAppIcon());
        builder.setPositiveButton(R.string.dialog_get_confirm_btn,
                new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            // The host is notified before the dialog is cancelled. cancel() also
                            // runs any cancel listener before dismissing.
                            listener.onTermsButtonClicked(TermsButton.OK, uType);
                           dialog.cancel();
                       }
                });

        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            // Cancel reports the same upload type as OK, so the host can tell
                            // which upload was declined.
                            listener.onTermsButtonClicked(TermsButton.Cancel, uType);
                           dialog.cancel();
                       }
                   });

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
