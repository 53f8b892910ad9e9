/*
 * Shows a list dialog of the matching contacts and reports the tapped row's position to the host.
 * newInstance turns the contacts into plain labels stored in the fragment arguments. onAttach
 * keeps the host as listener when it implements DialogCallbacks.Listener, and onCreateDialog
 * builds the list from the stored labels.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.List;

/**
 * Lists the contacts that match the activation email or phone. The picked position goes to the
 * host activity (DialogCallbacks.Listener.onItemSelected), which hands it to the current
 * registration fragment.
 */
public class ContactPickerDialog extends DialogFragment {

    private DialogCallbacks.Listener listener;

    /**
     * Each row shows the contact's name and, when it has one, its first group's name.
     */
    public static ContactPickerDialog newInstance(List<ContactAndProps> contacts, String activationMethod) {
        ContactPickerDialog dialog = new ContactPickerDialog();
        // A null list gives an empty dialog instead of failing.
        int size = contacts == null ? 0 : contacts.size();
        String[] labels = new String[size];
        for (int i = 0; i < size; i++) {
            ContactAndProps contact = contacts.get(i);
            String label = contact.getContact().getFullName();
            List<Group> groups = contact.getGroups();
            if (groups != null && groups.size() > 0 && groups.get(0).getName() != null) {
                // Only the first group is shown, as the name followed by the group in parentheses.
                label = label + " (" + groups.get(0).getName() + ")";
            }
            labels[i] = label;
        }
        Bundle args = new Bundle();
        // Labels go in the arguments, which the fragment framework restores when it recreates the
        // dialog.
        args.putStringArray("contacts", labels);
        args.putString("activation_method", activationMethod);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DialogCallbacks.Listener) {
            // A host that does not implement the listener leaves it null, and row taps then do
            // nothing.
            listener = (DialogCallbacks.Listener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = requireArguments().getStringArray("contacts");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (listener != null) {
                    // which is the label's index, the same as the contact's index in the list
                    // passed to newInstance.
                    listener.onItemSelected(ContactPickerDialog.this, which);
                }
            }
        });
        return builder.create();
    }
}
