/*
 * Shows the action dialog for one contact attribute taken from an adapter, and sends the user's
 * choice back through the AttributeDialogView helper. While a sync is running it shows a sync
 * error dialog instead. Email attributes get a one-item list to add or remove a favorite email.
 * Phone attributes get a call/SMS multi-choice list whose checked state lives in the helper's
 * flags and is confirmed with a save button. Other categories get no dialog, and the finished
 * builder goes to helper.buildDialog rather than being shown here.
 */
package app.directory;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Adapter;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;

import app.contact.data.DialogController;
import app.contact.data.SocialAttributeIndex;
import app.ui2.AttributeDialogView;
import app.util.ClickEventType;

public class FavoriteAttributeDialog {
    private Activity activity;
    private AttributeDialogView helper;

    public FavoriteAttributeDialog(Activity parentActivity, AttributeDialogView manager) {
        activity = parentActivity;
        helper = manager;
    }

    public void showAttributeDialog(
            final int position,
            final Adapter adapter,
            final ClickEventType click,
            final DialogController controller) {

        // While syncing, no attribute is read; the controller builds and shows the sync error
        // message.
        if (SyncHelper.isSyncing(activity)) {
            controller.createCustomDialog(activity, R.string.sync_err_contact_fav_attr);
            controller.show();

        } else {
            // The item at position must be a ComplexAttribute, or this cast throws
            // ClassCastException.
            final ComplexAttribute attr = (ComplexAttribute)adapter.getItem(position);
            Resources res = activity.getResources();

            // Lowercased category; only email and phone attributes get a dialog.
            final String category = attr.getCategory().toLowerCase();

            if (category.equals(SocialAttributeIndex.AttributeCategory.EMAIL.getLabel()) ||
                    category.equals(SocialAttributeIndex.AttributeCategory.PHONE.getLabel())) {

                // Single option, only filled in for email attributes.
                final CharSequence[] options = new CharSequence[1];

                // Only the email branch fills options; the phone dialog builds its own two-item
                // array below.
                if( category.equals(SocialAttributeIndex.AttributeCategory.EMAIL.getLabel()) ) {
                    // An attribute whose id equals helper.getDuration() is offered the remove
                    // option; any other id gets the add option, with tab characters stripped from
                    // its text.
                    if( attr.getAttributeId() == helper.getDuration() ) {
                        options[0] = res.getString(R.string.contact_activity_remove_fav_longer_email);
                    } else {
                        options[0] = res.getString(R.string.contact_activity_add_fav_email).replaceAll("\t", "");
                    }
                }
                // How to handle the choice of the user.
                DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // For the email list, i is the picked item index; for the phone dialog's
                        // save button, i is the positive-button constant, not an item index.
                        helper.bindAttribute(attr, category, i);
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                if( category.equals(SocialAttributeIndex.AttributeCategory.EMAIL.getLabel()) ) {
                    builder.setTitle(res.getString(R.string.contact_activity_pick_action));
                    builder.setItems(options, itemListener);
                } else {
                    // PHONE number has mutiple options in the dialog
                    if( attr.getAttributeId() == helper.getOffset() ) {
                        // Flag 0 backs the call item and is checked only when the attribute id
                        // equals helper.getOffset().
                        helper.setFlag(0, true);
                    } else {
                        helper.setFlag(0, false);
                    }
                    // Flag 1 backs the SMS item and is checked only when the id equals
                    // helper.getStartTime(); both flags are rewritten each time a phone dialog is
                    // built.
                    if( attr.getAttributeId() == helper.getStartTime() ) {
                        helper.setFlag(1, true);
                    } else {
                        helper.setFlag(1, false);
                    }

                    boolean[] selectedFlags = helper.getSelectedFlags();
                    boolean[] defaultFlags = helper.getDefaultFlags();
                    // When stored default flags exist, they replace the per-attribute flags as the
                    // initial checks and are written back through setDefaultFlags.
                    if (defaultFlags != null) {
                        selectedFlags = defaultFlags;
                        helper.setDefaultFlags(selectedFlags);
                    }

                    builder.setTitle(res.getString(R.string.contact_activity_favorite_attr_multichoice_title));
                    builder.setMultiChoiceItems(
                            new String[]{res.getString(R.string.contact_profile_call),
                                    res.getString(R.string.contact_profile_sms)},
                            selectedFlags,
                            new DialogInterface.OnMultiChoiceClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                                    // Index 0 is the call entry and any other index the SMS entry,
                                    // matching the two-item array; the flags array is then passed
                                    // back through setSelectedFlags.
                                    if (i == 0) {
                                        helper.setFlag(0, b);
                                    } else {
                                        helper.setFlag(1, b);
                                    }
                                    helper.setSelectedFlags(helper.getSelectedFlags());
                                }
                            });
                    // Save reuses itemListener, so bindAttribute runs once on save rather than on
                    // each checkbox toggle.
                    builder.setPositiveButton(res.getString(R.string.save), itemListener);
                }

                helper.buildDialog(builder);
            }
        }
    }
}
