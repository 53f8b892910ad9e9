/*
 * Shows one directory contact: a header with name, photo and email, SMS and call buttons, social
 * buttons, a favorite star toggle, and a list of the contact's attributes and groups. newInstance
 * stores the contact id in the arguments and readTitleArgument reads it back. onPrepareLoad then
 * builds the list header, binds the buttons and reads the favorite, and loadDirectory checks that
 * the contact exists, loads profile and attributes, builds the FavoriteContactHelper, sets the
 * toggle and replays any interrupted click. Toggling the favorite or choosing a default attribute
 * launches a task whose result comes back through onTaskCompleted. The click type, dialog index
 * and flag arrays survive recreation through packNonConfigurationData and
 * loadNonConfigurationData.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.fragment.app.DialogFragment;

import app.model.BaseModel;
import app.model.ScreenType;

import com.seltetor.cheetahdirectoryandroidlib.BaseCheetahHostActivity;
import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.directory.DCDirectoryException;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.adapters.CompositeAdapter;
import app.contact.data.ContactAttributes;
import app.contact.data.DialogController;
import app.contact.data.FavoriteContactHelper;
import app.contact.data.FavoriteRepository;
import app.contact.data.SocialAttributeIndex;
import app.contact.data.SocialAttributeIndex.AttributeCategory;
import app.contact.data.SocialIntentHelper;
import app.db.ContactGroupDao;
import app.directory.FavoriteAttributeDialog;
import app.dialog.PermissionDialogFragment;
import app.fragments.BaseCheetahFragment;
import app.network.request.FlagRequest;
import app.network.request.TaskResult;
import app.network.request.TextRequest;
import app.ui.FragmentHelper;
import app.ui2.AttributeDialogView;
import app.util.AnalyticsTracker;
import app.util.AppUtils;
import app.util.ClickEventType;
import app.util.DialogHelper;

import model.ContactSection;
import app.images.ImageCache;
import app.imageloader.ImageLoader;
import com.seltetor.cheetahdirectoryandroidlib.cache.BitmapStorage;

/**
 * It acts as the AttributeDialogView that FavoriteAttributeDialog reads and writes
 * default-attribute ids and two-element flag arrays through. It also listens to the favorite
 * toggle as its checked-change listener and to the three header action buttons as their click
 * listener.
 */
public class ContactFragment extends ContactActionFragment<ContactPickerState> implements AttributeDialogView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Used both as the log tag and as the tag handed to DialogHelper for the dialogs shown here.
     */
    private static final String TAG = "ContactActivity";

    /**
     * Sections loaded by loadAttributes and carried across recreation as state.comments; once
     * non-null they are reused rather than queried again.
     */
    private List<ContactSection> attributeList;

    /**
     * Null until loadDirectory or refreshFavorite builds it; it holds the default email, phone and
     * SMS attribute ids, which stay -1 when no default is set.
     */
    private FavoriteContactHelper favoriteState;

    /**
     * Created lazily by loadDirectory() or onSyncCompletedUIThread().
     */
    private ContactGroupDao loadState = null;

    /**
     * Cached contact; loadProfile queries the repository only while this is null, so later calls
     * just rebind the views.
     */
    private ComplexContact profile;

    /**
     * Stays true unless loadDirectory() finds the contact missing. It decides whether state is packed
     * and whether the not-found dialog appears.
     */
    private boolean isViewCreated = true;

    /**
     * Read from the "contactId" argument; Bundle.getLong gives 0 when the key is absent.
     */
    private Long contactId = null;

    /**
     * The signed-in contact's id: the owner of the favorites, set in onPrepareLoad().
     */
    private Long sourceId = null;

    /**
     * Set to null in onStop and onDestroyView, then looked up again by refreshFavorite and
     * onSyncCompletedUIThread.
     */
    public ToggleButton favoriteToggle;

    /**
     * Favorite row of the signed-in contact for this contact, read by loadFavorite or
     * refreshFavorite; null means the contact is not a favorite.
     */
    private Favorite favorite;

    /**
     * The action button last clicked or long clicked, kept so performPendingDialogAction can
     * repeat that click; its id is packed as selectedIndex.
     */
    private View headerView;

    /**
     * Button id restored from state; loadDirectory turns it back into headerView when greater than
     * zero.
     */
    private int headerViewId;

    // These buttons are used to determine which is clicked.
    private int emailButtonId = 0;

    private int smsButtonId = 0;

    /**
     * All three ids are set together in onPrepareLoad and only when all three buttons exist;
     * otherwise they stay 0.
     */
    private int callButtonId = 0;

    /**
     * Index over attributeList, rebuilt on each loadAttributes and set to null in onDestroyView,
     * which makes getFacebookHandle return null.
     */
    public SocialAttributeIndex attributes;

    /**
     * Passed to ImageLoader when the profile picture is loaded.
     */
    private final ImageCache photoTransform = new ImageCache(120, .11f);

    /**
     * Created in initAdapter; shows the dialog that sets an attribute as default when a list item
     * is long clicked.
     */
    private FavoriteAttributeDialog contactAdapter;

    /**
     * Read from the database on the first loadAttributes only, then reused for the sub-group
     * query.
     */
    private List<Long> topLevelGroupIds;

    /**
     * Two slots: index 0 selects the call default and index 1 the SMS default, as bindAttribute
     * reads them. Null after recreation until performPendingDialogAction allocates it, and
     * replaced with a fresh array after every bind and cancel.
     */
    private boolean[] favoriteFlags = null;

    /**
     * Read through getDefaultFlags and written through setSelectedFlags; packed as selectedItems
     * so the dialog's choice survives recreation.
     */
    private boolean[] savedFavoriteFlags = null;

    /**
     * The wrapper instance filled by packNonConfigurationData and read by
     * loadNonConfigurationData.
     */
    @Override
    protected ContactPickerState createStateWrapper() {
        return new ContactPickerState();
    }

    public Long getContactId() {
        return contactId;
    }

    public CompositeAdapter getContactAdapterView() {
        return adapter;
    }

    /**
     * Scans the SOCIAL attributes and keeps the value of the last one whose type name matches the
     * Facebook network name, ignoring case, so with two Facebook entries the second wins.
     * Attribute.splitPrefix is used as a regular expression in replaceAll and every match is
     * removed. Returns null when attributes is unset, the list is empty or no entry matches.
     */
    public String getFacebookHandle() {
        if (attributes == null)
            return null;

        List<ComplexAttribute> items = attributes.getAttributesByCategory(SocialAttributeIndex.AttributeCategory.SOCIAL);
        String rawSocialID = null;

        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                ComplexAttribute attr = items.get(i);
                if (attr.getAttributeTypeName()
                        .equalsIgnoreCase(SocialAttributeIndex.SocialNetwork.FACEBOOK.getNetworkName())) {
                    rawSocialID = attr.getValue();
                }
            }
            if (rawSocialID != null) {
                rawSocialID = rawSocialID.replaceAll(Attribute.splitPrefix, "");
            }
        }
        return rawSocialID;
    }

    /**
     * Called from onPrepareLoad after sourceId is set, so the favorite lookup in loadFavorite uses
     * the signed-in contact's id.
     */
    private void initAdapter() {
        contactAdapter = new FavoriteAttributeDialog(getActivity(), this);
        loadFavorite();
    }

    /**
     * The Long is unboxed by putLong, so a null contactId throws NullPointerException here.
     */
    public static ContactFragment newInstance(String title, Long contactId) {
        ContactFragment fragment = new ContactFragment();
        Bundle bundle = BaseCheetahFragment.bundleWithTitle(title);
        bundle.putLong("contactId", contactId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it shows a
     * non-cancelable permission dialog and returns false, so the caller must stop its action.
     */
    @Override
    public boolean ensurePermission(String permission, String message) {
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            DialogFragment dialog = PermissionDialogFragment.newInstance(message,
                    new String[]{permission});
            dialog.setCancelable(false);
            dialog.show(getParentFragmentManager(), "permissionDialog");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void readTitleArgument(Bundle args) {
        super.readTitleArgument(args);

        contactId = args.getLong("contactId");
    }

    /**
     * Repeats the click that was active when state was packed, using clickState and dialogMode
     * restored by loadNonConfigurationData. favoriteFlags is not packed, so it is allocated first
     * so that setFlag and bindAttribute can index it after recreation.
     */
    private void performPendingDialogAction() {
        if (favoriteFlags == null) {
            favoriteFlags = new boolean[2];
        }

        if (clickState != null) {
            Log.v(TAG, "dialogActualType!=null " + clickState.getEventName() + " " + dialogMode);
            switch (clickState) {
                case LIST_CLICK:
                    // mode == index of the list item.
                    onListItemClicked(dialogMode);
                    break;
                case LIST_LONG_CLICK:
                    // mode == index of the list item
                    contactAdapter.showAttributeDialog(dialogMode, adapter, clickState, contactHandler);
                    break;
                // The action cases rely on headerView, which loadDirectory() resolves from the saved
                // button id before this runs.
                case ACTION_CLICK:
                    handleActionClick(headerView);
                    break;
                case ACTION_LONG_CLICK:
                    showContactOptions(headerView);
                    break;
            }
        }
    }

    /**
     * Chooses the category by button id, with call and SMS both using PHONE. No attributes gives a
     * message dialog, more than one gives a picker, and exactly one launches the intent at once.
     * Example: two phone numbers and the SMS button give a picker titled with the pick-number text
     * and action CALL_INTENTS_SMS.
     */
    private void showContactOptions(View v) {
        List<? extends ComplexAttribute> attr = null;
        AttributeCategory cat;

        if (v.getId() == callButtonId || v.getId() == smsButtonId) {
            cat = SocialAttributeIndex.AttributeCategory.PHONE;
            attr = attributes.getAttributesByCategory(cat);
        } else if (v.getId() == emailButtonId) {
            cat = SocialAttributeIndex.AttributeCategory.EMAIL;
            attr = attributes.getAttributesByCategory(cat);
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        // Only a null list takes this branch; that happens when the category lookup returns null
        // or the view id matched none of the three buttons.
        if ((attr == null)) {
            if (v.getId() == callButtonId || v.getId() == smsButtonId) {
                alertDialog.setMessage(getResources().getString(R.string.contact_activity_no_number));
            } else if (v.getId() == emailButtonId) {
                alertDialog.setMessage(getResources().getString(R.string.contact_activity_no_email_listed));
            }

            alertDialog.setCancelable(false);
            // The Ok button clears clickState and the saved dialog so nothing is replayed after
            // recreation.
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    clickState = null;
                    ContactFragment.this.dialog = null;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            buildDialog(alertDialog);
        } else {

            CharSequence[] data = AppUtils.getAttributeValues(attr);

            // Values come from AppUtils.getAttributeValues, one per attribute in the same order as
            // attr.
            if (data.length > 1) {
                // pop up list with values
                ContactAction action = null;
                if (v.getId() == smsButtonId) {
                    action = ContactAction.CALL_INTENTS_SMS;
                    alertDialog.setTitle(R.string.contact_activity_pick_number_text);
                } else if (v.getId() == callButtonId) {
                    action = ContactAction.CALL_INTENTS_PHONE;
                    alertDialog.setTitle(R.string.contact_activity_pick_number_call);
                } else if (v.getId() == emailButtonId) {
                    action = ContactAction.CALL_INTENTS_EMAIL;
                    alertDialog.setTitle(R.string.contact_activity_pick_email);
                }

                showActionPicker(alertDialog, attr, action);
                buildDialog(alertDialog);
            } else {
                // just make the action work.
                String rConfirmMSG = "";
                ContactAction action = null;
                if (v.getId() == smsButtonId) {
                    action = ContactAction.CALL_INTENTS_SMS;
                    rConfirmMSG = String.format(getResources().getString(R.string.perm_sms_message),
                            DCApplication.getInstance().getAppName());
                } else if (v.getId() == callButtonId) {
                    action = ContactAction.CALL_INTENTS_PHONE;
                    rConfirmMSG = String.format(getResources().getString(R.string.perm_phone_message),
                            DCApplication.getInstance().getAppName());
                } else if (v.getId() == emailButtonId) {
                    action = ContactAction.CALL_INTENTS_EMAIL;
                }
                // With a single value there is nothing to pick, so the first value goes straight
                // to launchIntent.
                launchIntent(action, data[0].toString());
            }
        }
    }

    /**
     * Handle the contact action and follow actions.
     */
    public void handleActionClick(View v) {
        // Default attributes are unknown until loadDirectory() has built favoriteState, so clicks
        // before that are dropped.
        if (favoriteState == null) {
            return;
        }
        clickState = ClickEventType.ACTION_CLICK;
        headerView = v;
        List<? extends ComplexAttribute> attr = null;
        AttributeCategory cat = null;
        ContactAction facebookActionType = null;
        // -1 stands for no default; it stays -1 when the view matches none of the buttons, which
        // sends control to showContactOptions.
        long attributeId = -1;
        if (v.getId() == emailButtonId) {
            cat = SocialAttributeIndex.AttributeCategory.EMAIL;
            facebookActionType = ContactAction.CALL_INTENTS_EMAIL;
            if (favoriteState.defaultEmailAttributeId > -1) {
                attributeId = favoriteState.defaultEmailAttributeId;
            }
        } else if (v.getId() == callButtonId) {
            cat = SocialAttributeIndex.AttributeCategory.PHONE;
            facebookActionType = ContactAction.CALL_INTENTS_PHONE;
            if (favoriteState.defaultPhoneAttributeId > -1) {
                attributeId = favoriteState.defaultPhoneAttributeId;
            }
        } else if (v.getId() == smsButtonId) {
            cat = SocialAttributeIndex.AttributeCategory.PHONE;
            facebookActionType = ContactAction.CALL_INTENTS_SMS;
            if (favoriteState.defaultSmsAttributeId > -1) {
                attributeId = favoriteState.defaultSmsAttributeId;
            }
        }

        if (attributeId > -1) {
            if (cat != null) {
                attr = attributes.getAttributesByCategory(cat);

                // Every attribute with the matching id launches, so duplicates of one id would
                // launch more than once.
                for (ComplexAttribute attribut : attr) {
                    if (attribut.getAttributeId() == attributeId) {
                        launchIntent(facebookActionType, attribut.getValue());
                    }
                }
            }
        } else {
            showContactOptions(v);
        }
    }

    /**
     * The dialog's task presses back on the host activity, so confirming it leaves this screen.
     */
    private void showContactNotFoundError() {
        DialogHelper.showDialogWithTask(getActivity(),
                getResources().getString(R.string.sync_err_contact_not_exist), new Runnable() {
                    @Override
                    public void run() {
                        fragmentController.getHostActivity().onBackPressed();
                    }

                }, TAG);
    }

    /**
     * Built with the application context and shown long, centred at the top of the screen.
     */
    private Toast buildFavoriteErrorToast() {
        Context context = DCApplication.getInstance();
        CharSequence text =
                context.getResources()
                        .getString(R.string.contact_activity_favorite_attr_errormessage);
        int duration = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
        return toast;
    }

    /**
     * The result text is the category label of the change. On success the favorite is fetched
     * again, flags of that category are cleared and marked again from the stored defaults, and the
     * list is refreshed. On failure the PHONE flags are unmarked and re-marked from the default
     * ids, and a retry dialog is shown, worded for being offline when there is no network.
     */
    private void handleFavoriteAttributeResult(TextRequest result) {
        showPDialog();

        if (result.isSuccess()) {
            // get the favorite attribute so that it is up to date
            favoriteState.favorite =
                    FavoriteRepository.getFavorite2(favoriteState.contactId, favoriteState.sourceId);

            // if the result is for an email attribute....
            if (result.getText().equalsIgnoreCase(AttributeCategory.EMAIL.getLabel())) {
                // reset the favorite flags.
                List<? extends ComplexAttribute> attrs = null;
                // Only the category named in the result is cleared; any label other than the email
                // label is treated as PHONE.
                attrs = favoriteState.attributes.getAttributesByCategory(AttributeCategory.EMAIL);
                favoriteState.clearAttributeFlags(attrs);
            } else {
                // reset the favorite flags.
                List<? extends ComplexAttribute> attrs = null;
                attrs = favoriteState.attributes.getAttributesByCategory(AttributeCategory.PHONE);
                favoriteState.clearAttributeFlags(attrs);
            }
            favoriteState.markFavoriteAttributes();
            favoriteState.refreshAdapter();
        } else {
            dismissPDialog();
            // remove the favorite flags.
            Log.v(TAG, "reverting favorite attributes to before change");
            // After unmarking, markFavoriteAttributes below marks again from the default ids held
            // in favoriteState.
            List<? extends ComplexAttribute> attrs = favoriteState.attributes.getAttributesByCategory(AttributeCategory.PHONE);
            favoriteState.unmarkFavoriteAttributes(attrs);
            if (!AppUtils.isConnectedToNetwork()) {
                DialogHelper.showRetryDialog(getActivity(),
                        getResources().getString(R.string.error_check_connection),
                        TAG);
            } else {
                DialogHelper.showRetryDialog(getActivity(),
                        getResources().getString(R.string.contact_activity_favorite_unssucessful),
                        TAG);
            }
            favoriteState.markFavoriteAttributes();
            favoriteState.refreshAdapter();
        }
        dismissPDialog();
    }

    /**
     * isEnabled tells whether the request tried to add the favorite. Success after adding enables
     * long clicks on list items and marks defaults; success after removing disables them and
     * clears favorites. Failure restores currentFavoriteId, warns, and flips the toggle back. In
     * every case the toggle listener and clickability are enabled again at the end.
     */
    private void handleFavoriteContactResult(FlagRequest result) {
        // A result has arrived, so the saved toggle state no longer overrides the stored favorite
        // in loadDirectory().
        hasSavedToggleState = false;

        if (result.isSuccess()) {
            // The list's long-click listener is what makes default attributes editable, so it is
            // tied to whether a favorite exists.
            AdapterView<?> mAdapter = getListView();
            if (result.isEnabled()) {
                // set the highlight adapters.

                mAdapter.setOnItemLongClickListener(itemLongClickListener);
                // reload the favorite for this contact
                favoriteState.favorite =
                        FavoriteRepository.getFavorite2(favoriteState.contactId,
                                favoriteState.sourceId);

                // set the default favorite flags

                favoriteState.markFavoriteAttributes();

                favoriteState.refreshAdapter();
            } else {
                // remove the adapter highlighting
                mAdapter.setOnItemLongClickListener(null);
                // reset the current favoriteId
                favoriteState.clearFavorites();
            }

            favoriteState.refreshAdapter();
        } else {
            // errors should undo stuff.
            if (result.isEnabled()) {
                // Adding failed, so there is no favorite id; when removing failed, the previous
                // favorite id is kept if a favorite is known.
                FavoriteContactHelper.currentFavoriteId = -1;
            } else {
                if (favoriteState.favorite != null) {
                    FavoriteContactHelper.currentFavoriteId = favoriteState.favorite.getFavoriteId();
                }
            }

            Toast toast = buildFavoriteErrorToast();
            toast.show();

            if (!AppUtils.isConnectedToNetwork()) {
                DialogHelper.showRetryDialog(getActivity(),
                        getResources().getString(R.string.error_check_connection),
                        TAG);
            } else {
                DialogHelper.showRetryDialog(getActivity(),
                        getResources().getString(R.string.contact_activity_favorite_unssucessful),
                        TAG);
            }

            // The restored id is written into contactData first, because the line after the toggle
            // copies currentFavoriteId back from contactData in both outcomes.
            favoriteState.contactData.setFavoriteId(FavoriteContactHelper.currentFavoriteId);

            // Set before toggle() so onCheckedChanged consumes this programmatic flip instead of
            // launching another favorite task.
            suppressToggle = true;
            if (favoriteToggle != null) {
                favoriteToggle.toggle();
            }
        }
        // recover top level contact data.
        FavoriteContactHelper.currentFavoriteId = favoriteState.contactData.getFavoriteId();

        // Undoes the lock placed by onCheckedChanged when the task was launched.
        checkListenerEnabled = true;
        if (favoriteToggle != null) {
            favoriteToggle.setClickable(checkListenerEnabled);
        }
        dismissPDialog();
    }

    /**
     * Dispatches on the result type; each case casts to the request class that type carries, and
     * other types are ignored.
     */
    @Override
    public void onTaskCompleted(TaskResult result) {
        switch (result.getType()) {
            case FavoriteAttribute:
                handleFavoriteAttributeResult((TextRequest) result);
                break;

            case FavoriteContact:
                handleFavoriteContactResult((FlagRequest) result);
        }
    }

    /**
     * These three getters hand the dialog view the current default email, phone and SMS attribute
     * ids respectively, each -1 when unset; favoriteState must already exist.
     */
    @Override
    public long getDuration() {
        return favoriteState.defaultEmailAttributeId;
    }

    @Override
    public long getOffset() {
        return favoriteState.defaultPhoneAttributeId;
    }

    @Override
    public long getStartTime() {
        return favoriteState.defaultSmsAttributeId;
    }

    /**
     * Clears the pending list index, the clicked button and the saved flags and starts a fresh
     * flag array, so a cancelled dialog is not replayed.
     */
    @Override
    protected void onDialogCancelled() {
        dialogMode = 0;
        headerView = null;
        savedFavoriteFlags = null;
        favoriteFlags = new boolean[2];
    }

    /**
     * getDefaultFlags and setSelectedFlags work on savedFavoriteFlags, while getSelectedFlags,
     * setDefaultFlags and setFlag work on favoriteFlags.
     */
    @Override
    public boolean[] getDefaultFlags() {
        return savedFavoriteFlags;
    }

    @Override
    public boolean[] getSelectedFlags() {
        return favoriteFlags;
    }

    @Override
    public void setSelectedFlags(boolean[] flags) {
        savedFavoriteFlags = flags;
    }

    @Override
    public void setDefaultFlags(boolean[] flags) {
        favoriteFlags = flags;
    }

    /**
     * An empty adapter hides the list and shows the empty view; a null adapter, as passed by
     * onDestroyView, counts as non-empty and keeps the list visible. requireNonNull throws when
     * the layout has no empty view.
     */
    public void setListAdapter(ListAdapter adapter) {
        getListView().setAdapter(adapter);
        this.adapter = (CompositeAdapter) adapter;
        if (this.adapter != null && this.adapter.getCount() == 0) {
            getListView().setVisibility(View.GONE);
            Objects.requireNonNull(getEmptyView()).setVisibility(View.VISIBLE);
        } else {
            getListView().setVisibility(View.VISIBLE);
            Objects.requireNonNull(getEmptyView()).setVisibility(View.GONE);
        }
    }

    @Override
    public void setFlag(int index, boolean value) {
        // index must be 0 (call) or 1 (SMS) and favoriteFlags must be non-null.
        favoriteFlags[index] = value;
    }


    // Use this to store the state of the favorite toggle after rotation.
    private boolean savedFavoriteChecked;

    /**
     * True after onStart, sync completion and each favorite result; false after onStop and while a
     * favorite task is running, during which toggle changes are ignored.
     */
    private boolean checkListenerEnabled = false;

    /**
     * One-shot flag that makes the next toggle change be ignored instead of acted on.
     */
    private boolean suppressToggle = false;

    /**
     * True from a toggle tap until its result arrives; packed as flagOne so loadDirectory shows
     * the tapped state rather than the stored favorite after recreation.
     */
    private boolean hasSavedToggleState = false;

    /**
     * Applies the dialog's choice of default for one attribute and launches the attribute favorite
     * task only when a default id actually changes. Email simply switches this attribute's default
     * on or off. Phone uses favoriteFlags: both set makes it default for call and SMS, neither
     * clears it, one sets just that action. Example: defaults phone 3 and SMS -1, flags {true,
     * true}, attribute 7 unmarks all phones, needsReplaced is true since 7 differs from 3, and
     * both defaults become 7.
     */
    @Override
    public void bindAttribute(ComplexAttribute attribute, String category, int position) {
        boolean before = attribute.isFavorite;
        savedFavoriteFlags = null;
        clickState = null;

        boolean needsReplaced = true;

        if (category.equals(SocialAttributeIndex.AttributeCategory.EMAIL.getLabel())) {

            if (before) {
                // Checked off
                needsReplaced = favoriteState.defaultEmailAttributeId > -1;
                favoriteState.defaultEmailAttributeId = -1;
                attribute.isFavorite = false;
            } else {
                // Checked on
                if (favoriteState.defaultEmailAttributeId == -1) {
                    favoriteState.defaultEmailAttributeId = attribute.getAttributeId();
                    needsReplaced = true;
                } else {
                    // get the attributes
                    List<? extends ComplexAttribute> attrs =
                            attributes.getAttributesByCategory(AttributeCategory.EMAIL);
                    // reset the default flags on the others.
                    favoriteState.unmarkFavoriteAttributes(attrs);
                    // Selecting the attribute that is already the default sends nothing.
                    needsReplaced = attribute.getAttributeId() != favoriteState.defaultEmailAttributeId;
                    favoriteState.defaultEmailAttributeId = attribute.getAttributeId();
                }
                attribute.isFavorite = true;
            }

        } else if (category.equals(SocialAttributeIndex.AttributeCategory.PHONE.getLabel())) {
            // Unmarking all phone attributes first keeps at most one phone attribute flagged after
            // the change.
            if (favoriteFlags[0] && favoriteFlags[1]) {
                // set for default.
                List<? extends ComplexAttribute> attrs =
                        attributes.getAttributesByCategory(AttributeCategory.PHONE);
                // reset the defaults
                favoriteState.unmarkFavoriteAttributes(attrs);
                // True when either default differs, so a single request updates both.
                needsReplaced =
                        attribute.getAttributeId() != favoriteState.defaultPhoneAttributeId
                                || attribute.getAttributeId() != favoriteState.defaultSmsAttributeId;
                // set the default call and sms attribute
                favoriteState.defaultPhoneAttributeId = attribute.getAttributeId();
                favoriteState.defaultSmsAttributeId = attribute.getAttributeId();
                attribute.isFavorite = true;
            } else if (!favoriteFlags[0] && !favoriteFlags[1]) {
                // clear both.
                needsReplaced = favoriteState.defaultPhoneAttributeId > -1
                        || favoriteState.defaultSmsAttributeId > -1;
                if (attribute.getAttributeId() == favoriteState.defaultPhoneAttributeId) {
                    favoriteState.defaultPhoneAttributeId = -1;
                }
                if (attribute.getAttributeId() == favoriteState.defaultSmsAttributeId) {
                    favoriteState.defaultSmsAttributeId = -1;
                }
                if (favoriteState.defaultSmsAttributeId == -1
                        && favoriteState.defaultPhoneAttributeId == -1) {
                    // get the attributes
                    List<? extends ComplexAttribute> attrs =
                            attributes.getAttributesByCategory(AttributeCategory.PHONE);
                    // reset the default flags on the others.
                    favoriteState.unmarkFavoriteAttributes(attrs);
                }
                attribute.isFavorite = false;
            } else {
                // set for call or text

                if (favoriteFlags[0]) { // call select
                    // Moving the SMS default to call clears the SMS default; requiresDecrement
                    // then forces a request even when the call default already equals this
                    // attribute.
                    boolean requiresDecrement = false;
                    if (attribute.getAttributeId() == favoriteState.defaultSmsAttributeId) {
                        // reset the sms default flags
                        List<? extends ComplexAttribute> attrs =
                                attributes.getAttributesByCategory(AttributeCategory.PHONE);
                        favoriteState.unmarkFavoriteAttributes(attrs);

                        requiresDecrement = favoriteState.defaultSmsAttributeId > -1;
                        favoriteState.defaultSmsAttributeId = -1;
                    }

                    needsReplaced =
                            attribute.getAttributeId() != favoriteState.defaultPhoneAttributeId
                                    || requiresDecrement;
                    favoriteState.defaultPhoneAttributeId = attribute.getAttributeId();
                } else {
                    // Mirror of the call branch: moving the call default to SMS clears the call
                    // default and forces a request.
                    boolean requiresDecrement = false;
                    if (attribute.getAttributeId() == favoriteState.defaultPhoneAttributeId) {
                        // unset the call flags
                        List<? extends ComplexAttribute> attrs =
                                attributes.getAttributesByCategory(AttributeCategory.PHONE);
                        // reset the default flags on the others.
                        favoriteState.unmarkFavoriteAttributes(attrs);

                        requiresDecrement = favoriteState.defaultPhoneAttributeId > -1;
                        favoriteState.defaultPhoneAttributeId = -1;
                    }

                    needsReplaced =
                            attribute.getAttributeId() != favoriteState.defaultSmsAttributeId
                                    || requiresDecrement;
                    favoriteState.defaultSmsAttributeId = attribute.getAttributeId();
                }
                attribute.isFavorite = true;
            }
        }
        if (needsReplaced) {
            fragmentController.launchTask(favoriteState.buildAttributeFavoriteAction(category));
        }
        // A fresh array so flags from this dialog never leak into the next one.
        favoriteFlags = new boolean[2];
    }

    /**
     * Handles ListView item long clicks.
     **/
    AdapterView.OnItemLongClickListener itemLongClickListener =
            new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // ListView position 0 is the header added in onPrepareLoad(), so the adapter
                    // index is the position minus one. Position 3 maps to adapter item 2.
                    int idx = position - 1;
                    // Any ComplexAttribute consumes the long press by returning true, but only
                    // PHONE and EMAIL items open the dialog, and only while currentFavoriteId is
                    // set.
                    if ((adapter.getItem(idx)) instanceof ComplexAttribute) {
                        ComplexAttribute attr = (ComplexAttribute) adapter.getItem(idx);
                        if ((attr.getCategory().equalsIgnoreCase(AttributeCategory.PHONE.getLabel()))
                                || (attr.getCategory().equalsIgnoreCase(AttributeCategory.EMAIL.getLabel()))) {

                            if (FavoriteContactHelper.currentFavoriteId > -1) {
                                // dialogMode and clickState are packed, so the dialog reopens for
                                // the same item after recreation.
                                dialogMode = idx;
                                clickState = ClickEventType.LIST_LONG_CLICK;
                                contactAdapter.showAttributeDialog(idx, adapter, clickState, contactHandler);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            };

    /**
     * Handles the toggling of the add favorite state of a contact.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean switchState) {
        if (checkListenerEnabled && (progressDialog == null || !progressDialog.isShowing())) {
            if (suppressToggle) {
                suppressToggle = false;
                return;
            }
            checkListenerEnabled = false;
            favoriteToggle.setClickable(false);
            // make sure we are not synching first.
            if (!SyncHelper.isSyncing(getActivity())) {
                initDialog();
                savedFavoriteChecked = switchState;
                hasSavedToggleState = true;
                fragmentController.launchTask(favoriteState.buildContactFavoriteAction(favoriteToggle.isChecked()));
            } else {
                favoriteToggle.toggle();
                contactHandler.createCustomDialog(getActivity(), R.string.sync_err_contact_fav);
                contactHandler.show();
            }
        } else if (suppressToggle) {
            suppressToggle = false;
        }
    }

    /**
     * Clicks are dropped for a null view, a missing controller or a controller that is not
     * resumed.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (fragmentController == null) {
            return;
        }
        if (!fragmentController.isResumed()) {
            return;
        }
        handleActionClick(view);
    }

    /**
     * Releases views and handlers; setListAdapter(null) runs while the list view still exists,
     * before the fields are cleared. loadState is set to null so a new view creates a fresh one.
     */
    @Override
    public void onDestroyView() {
        loadState = null;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        favoriteToggle = null;
        attributes = null;

        setListAdapter(null);

        adapter = null;
        headerView = null;
        dialog = null;
        contactHandler = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Because profile is cached, this only rebinds the name and photo unless an earlier load
     * failed and left it null.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resume should refresh profile name
        loadProfile();
    }

    /**
     * Re-enables toggle handling that onStop disabled and clears a "CustomDialog" tag left on the
     * dialog controller.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppUtils.configureActivity(requireActivity());
        checkListenerEnabled = true;
        if (contactHandler != null && contactHandler.getTag() != null
                && contactHandler.getTag().equals("CustomDialog")) {
            contactHandler.setTag(null);
        }
    }

    /**
     * The toggle reference is dropped here, and the code that uses it next looks it up again from
     * the view first.
     */
    @Override
    public void onStop() {
        super.onStop();
        checkListenerEnabled = false;
        if (contactHandler != null) {
            contactHandler.hide();
        }
        favoriteToggle = null;
    }

    /**
     * After a sync the toggle is made usable again and the contact is reloaded if it still exists;
     * otherwise the not-found dialog sends the user back. loadDirectory reuses profile and
     * attributeList when they are already non-null, and its DCDirectoryException is only printed.
     */
    @Override
    public void onSyncCompletedUIThread(Intent resultData) {
        super.onSyncCompletedUIThread(resultData);
        clickState = null;

        // Sync is done, the toggle is clickable.
        checkListenerEnabled = true;
        if (favoriteToggle == null) {
            favoriteToggle = (ToggleButton) getView().findViewById(R.id.add_to_faves);
        }
        favoriteToggle.setClickable(checkListenerEnabled);

        // Reload the contact that has just been synced.
        if (loadState == null) {
            loadState = new ContactGroupDao();
        }
        if (loadState.hasContact(contactId)) {
            try {
                loadDirectory();
            } catch (DCDirectoryException e) {
                e.printStackTrace();
            }
        } else {
            showContactNotFoundError();
        }
    }

    @Override
    public ScreenType getFragmentType() {
        return ScreenType.Contact;
    }

    /**
     * The contact id is appended so screens for different contacts get different names.
     */
    @Override
    public String getName() {
        return "ContactFragment" + contactId;
    }

    @Override
    public String getSubtitle() {
        return DCApplication.getInstance().getResources().getString(R.string.contact_profile_title);
    }

    /**
     * On a small screen the action buttons sit in the fragment layout, and onPrepareLoad looks
     * them up in getView(); otherwise they come from the inflated list header.
     */
    @Override
    protected int getLayoutResId() {
        if (isSmallScreen()) {
            return R.layout.fragment_contact_profile;
        } else {
            return R.layout.fragment_contact_profile_no_head;
        }
    }

    /**
     * Copies the packed fields back under their own names: comments to attributeList,
     * contactHelper to clickState, position to dialogMode, selectedItems to savedFavoriteFlags,
     * flagOne and flagTwo to the toggle state. A selectedIndex above zero is a button id that
     * loadDirectory resolves once the view exists.
     */
    @Override
    protected void loadNonConfigurationData(BaseModel stateWrapper) {
        super.loadNonConfigurationData(stateWrapper);
        ContactPickerState state = (ContactPickerState) stateWrapper;

        if (state != null) {
            profile = state.contact;
            attributeList = state.comments;
            clickState = state.contactHelper;
            dialogMode = state.position;
            savedFavoriteFlags = state.selectedItems;
            dialog = state.dialog;
            contactHandler = state.callback;
            savedFavoriteChecked = state.flagTwo;
            hasSavedToggleState = state.flagOne;

            if (state.selectedIndex > 0) {
                headerViewId = state.selectedIndex;
            } else {
                headerView = null;
            }
            pendingData = state.filter;
        }
    }

    /**
     * Sets a placeholder bitmap from BitmapStorage on the background image. isViewCreated is false
     * only when loadDirectory found the contact missing, and then the not-found dialog is shown.
     */
    @Override
    public void restoreState(BaseModel pickerState) {
        super.restoreState(pickerState);

        ImageView bg = (ImageView) getView().findViewById(R.id.contact_bg);
        bg.setImageBitmap(BitmapStorage.createRoundedPlaceholder(300, 80));

        if (isViewCreated) {
            Log.v(TAG, "mOnActivityCreated");
        } else {
            showContactNotFoundError();
        }
    }

    /**
     * Packs nothing extra when the contact was missing. The visible dialog is dismissed first,
     * while the dialog reference and click state are kept so performPendingDialogAction can reopen
     * it.
     */
    @Override
    protected ContactPickerState packNonConfigurationData() {
        ContactPickerState r = (ContactPickerState) super.packNonConfigurationData();
        // Nothing is packed when loadDirectory() found the contact missing.
        if (isViewCreated) {
            dismissDialog();
            r.comments = attributeList;
            r.contact = profile;

            if (headerView != null) {
                r.selectedIndex = headerView.getId();
            }

            // Add state attributes
            r.contactHelper = clickState;
            r.flagOne = hasSavedToggleState;
            r.flagTwo = savedFavoriteChecked;

            r.position = dialogMode;
            r.selectedItems = savedFavoriteFlags;
            r.filter = pendingData;

            r.dialog = dialog;
            r.callback = contactHandler;
        }
        return r;
    }

    /**
     * Sets up the list header (includes the contact action header).
     */
    @Override
    protected void onPrepareLoad() {
        sourceId = fragmentController.getMyContactId();
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                clickState = ClickEventType.ACTION_LONG_CLICK;
                headerView = v;
                showContactOptions(v);
                return true;
            }
        };

        // This local shadows the headerView field; the field is only set by clicks, never here.
        ViewGroup headerView;
        Button emailButton;
        Button smsButton;
        Button callButton;

        ListView contactList = getListView();
        LayoutInflater inflater = getActivity().getLayoutInflater();

        contactList.setAdapter(null);

        if (isSmallScreen()) {
            headerView = (ViewGroup) inflater.inflate(R.layout.profile_listview_header_portrait, contactList,
                    false);
            emailButton = (Button) getView().findViewById(R.id.action_email);
            smsButton = (Button) getView().findViewById(R.id.action_sms);
            callButton = (Button) getView().findViewById(R.id.action_call);
        } else {
            headerView = (ViewGroup) inflater.inflate(R.layout.contact_profile_listview_header,
                    contactList, false);
            emailButton = (Button) headerView.findViewById(R.id.action_email);
            smsButton = (Button) headerView.findViewById(R.id.action_sms);
            callButton = (Button) headerView.findViewById(R.id.action_call);
        }
        // The null data and false selectable flag keep the header from being clicked as a list
        // item.
        contactList.addHeaderView(headerView, null, false);
        initAdapter();

        // listeners are only bound when all action buttons exist
        if (emailButton != null && callButton != null && smsButton != null) {
            // Bind click events to the email button.
            emailButtonId = emailButton.getId();
            emailButton.setOnLongClickListener(longClickListener);
            emailButton.setOnClickListener(this);

            // Bind click events to the SMS button.
            smsButtonId = smsButton.getId();
            smsButton.setOnLongClickListener(longClickListener);
            smsButton.setOnClickListener(this);

            // Bind click events to the phone button.
            callButtonId = callButton.getId();
            callButton.setOnLongClickListener(longClickListener);
            callButton.setOnClickListener(this);
        }

        favoriteToggle = (ToggleButton) getView().findViewById(R.id.add_to_faves);
        if (favoriteToggle != null) {
            favoriteToggle.setOnCheckedChangeListener(this);

            // tinting
            int[] toTint = {R.attr.action_button_color, R.attr.contact_star_color};
            // Reads two theme attributes; each resource id falls back to -1 when the theme does
            // not define it.
            TypedArray TypedArray =
                    getActivity().getTheme().obtainStyledAttributes(toTint);
            int colorStateListId = TypedArray.getResourceId(0, -1);
            int favoriteStarColor = TypedArray.getResourceId(1, -1);

            TypedArray.recycle();

            int cl = ContextCompat.getColor(getActivity(), colorStateListId);
            int star = ContextCompat.getColor(getActivity(), favoriteStarColor);

            // getCompoundDrawables returns left, top, right and bottom, so the buttons' icons are
            // the top drawables and the star is the right one.
            Drawable emailDrawable = emailButton.getCompoundDrawables()[1];
            Drawable callDrawable = callButton.getCompoundDrawables()[1];
            Drawable smsDrawable = smsButton.getCompoundDrawables()[1];
            Drawable favStarDrawable = favoriteToggle.getCompoundDrawables()[2];

            // tint the image
            emailButton.setTextColor(cl);
            callButton.setTextColor(cl);
            smsButton.setTextColor(cl);

            // SRC_ATOP paints the colour only over the drawable's existing pixels, keeping the
            // icon shape.
            BlendModeCompat mode = BlendModeCompat.SRC_ATOP;

            emailDrawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(cl, mode));
            callDrawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(cl, mode));
            smsDrawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(cl, mode));

            favStarDrawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(star, mode));
        }
    }

    @Override
    protected int getProgressMessageId() {
        return R.string.contact_activity_favorite_contact_add_remove;
    }

    /**
     * Reloads the favorite of this contact and updates the toggle and list.
     */
    public void refreshFavorite() {
        favorite = AppDatabase.shared().favoriteDao().getFavorite(sourceId, contactId);
        if (favoriteToggle == null) {
            favoriteToggle = (ToggleButton) getView().findViewById(R.id.add_to_faves);
        }
        if (favoriteState == null) {
            favoriteState =
                    new FavoriteContactHelper(this, favorite, favoriteToggle.isChecked(), sourceId,
                            authToken, attributes);
        } else {
            favoriteState.update(this, favorite, sourceId, authToken, attributes);
        }
        favoriteState.markFavoriteAttributes();
        if (favorite != null) {
            FavoriteContactHelper.currentFavoriteId = favorite.getFavoriteId();
            favoriteToggle.setChecked(true);
        } else {
            favoriteToggle.setChecked(false);
        }
        CompositeAdapter contactAdapterView = getContactAdapterView();
        adapter = contactAdapterView;
        if (contactAdapterView != null) {
            contactAdapterView.notifyDataSetChanged();
        }
    }

    /**
     * Loads all data.
     */
    @Override
    protected void loadDirectory() throws DCDirectoryException {
        if (contactHandler == null) {
            contactHandler = new DialogController();
        }

        // Resolved before performPendingDialogAction, whose action cases use headerView.
        if (headerViewId > 0) {
            headerView = getView().findViewById(headerViewId);
        }

        if (loadState == null) {
            loadState = new ContactGroupDao();
        }

        if (!loadState.hasContact(contactId)) {
            isViewCreated = false;
        } else {
            loadProfile();
            loadAttributes();

            // favoriteToggle must be non-null when favoriteState is first created, since its
            // checked state is read. favorite is the value loadFavorite() read during
            // onPrepareLoad(); it is not reloaded here.
            if (favoriteState == null) {
                favoriteState =
                        new FavoriteContactHelper(this, favorite, favoriteToggle.isChecked(), sourceId,
                                authToken, attributes);
            } else {
                favoriteState.update(this, favorite, sourceId, authToken, attributes);
            }
            // With a stored favorite the toggle shows checked, unless a tap is still waiting for
            // its result, in which case the tapped state is shown.
            if (favorite != null) {
                FavoriteContactHelper.currentFavoriteId = favorite.getFavoriteId();
                favoriteState.contactData
                        .setFavoriteId(FavoriteContactHelper.currentFavoriteId);
                if (favoriteToggle != null) {
                    if (hasSavedToggleState) {
                        favoriteToggle.setChecked(savedFavoriteChecked);
                    } else {
                        favoriteToggle.setChecked(true);
                    }
                }
            } else if (favoriteToggle != null) {
                // With no stored favorite the toggle is unchecked, unless a tap is awaiting its
                // result, in which case it is left as is.
                if (!hasSavedToggleState) {
                    if (hasSavedToggleState) {
                        favoriteToggle.setChecked(savedFavoriteChecked);
                    } else {
                        favoriteToggle.setChecked(false);
                    }
                }
            }
            // Requires attributes to be set, since the social lookups read it without a null
            // check.
            bindSocialButtons();
            performPendingDialogAction();
            favoriteState.markFavoriteAttributes();
            favoriteState.refreshAdapter();
        }
    }

    /**
     * Loads profile data and fill in the header fields.
     */
    private void loadProfile() {
        if (profile == null && contactId != null) {
            try {
                profile = FavoriteRepository.getComplexContact2(contactId);
            } catch (Exception e) {
                String errString =
                        ((e.getMessage() != null) ? e.getMessage() : "build profile");
                AnalyticsTracker.logStackFrame(TAG, errString, e);
                Log.e(TAG, "Failed to load profile data", e);
            }
        }

        if (profile != null) {
            TextView dcProfileContactName = (TextView) getView().findViewById(R.id.profile_name);
            if (dcProfileContactName != null) {
                dcProfileContactName.setText(profile.getName());
            }
            dcProfileContactName = (TextView) getView().findViewById(R.id.name);
            if (dcProfileContactName != null) {
                dcProfileContactName.setText(profile.getName());
            }

            // show the profile picture
            SimpleDraweeView iv = (SimpleDraweeView) getView().findViewById(R.id.profile_picture);
            String profileUrl = profile.getPhotoUrl();
            ImageLoader
                    .load(iv, profileUrl, photoTransform);

        }
    }

    /**
     * Loads attributes for the header fields.
     */
    private void loadAttributes() {
        if (attributeList == null) {
            try {
                this.attributeList =
                        ContactAttributes.getContactAttributes(contactId,
                                sourceId);
            } catch (RuntimeException e) {
                String errString =
                        ((e.getMessage() != null) ? e.getMessage() : "build attributes");
                AnalyticsTracker.logStackFrame(TAG, errString, e);
                Log.e(TAG, "Failed to load contact attributes", e);
            }
        }

        if (attributeList != null) {
            attributes = new SocialAttributeIndex(attributeList);
            if (topLevelGroupIds == null) {
                topLevelGroupIds =
                        AppDatabase.shared().groupModel().getTopLevelGroupIds();
            }
            List<Group> groups =
                    AppDatabase.shared().groupModel()
                            .getSubGroupsWithMe(contactId, topLevelGroupIds);
            Map<String, Map<String, List<String>>> positions = null;
            try {
                positions = FavoriteRepository.getPositions(contactId, null);
            } catch (RuntimeException e) {
            }
            FragmentHelper.setupContactList(this, attributeList, groups,
                    positions);
        }
    }

    /**
     * Reads the favorite with the signed-in contact's id first and this contact's id second.
     */
    private void loadFavorite() {
        this.favorite =
                FavoriteRepository.getFavorite2(this.sourceId, contactId);
    }

    /**
     * Social buttons are made INVISIBLE rather than GONE, so the layout keeps their space. The
     * first Facebook and first X attribute are used, and Facebook also needs a handle from
     * getFacebookHandle. It also installs the list item click handler and, while the contact is a
     * favorite, the long-click handler.
     */
    public void bindSocialButtons() {
        final ListView mAdapter = getListView();
        View fb = (Button) getView().findViewById(R.id.contact_facebook_btn);
        View twitter = (Button) getView().findViewById(R.id.contact_twitter_btn);

        List<ComplexAttribute> facebookAttribute =
                attributes.getAttributesByNetwork(SocialAttributeIndex.SocialNetwork.FACEBOOK);
        List<ComplexAttribute> twitterAttribute =
                attributes.getAttributesByNetwork(SocialAttributeIndex.SocialNetwork.X);

        if ((getFacebookHandle() == null) || ((facebookAttribute == null) || (facebookAttribute.size() < 1))) {
            fb.setVisibility(View.INVISIBLE);
        } else {

            final ComplexAttribute facebook = facebookAttribute.get(0);
            fb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SocialIntentHelper.openFacebookProfile(facebook.getValue(), getActivity());
                }
            });
        }
        if ((twitterAttribute == null) || (twitterAttribute.size() < 1)) {
            twitter.setVisibility(View.INVISIBLE);
        } else {
            final ComplexAttribute twit = twitterAttribute.get(0);
            twitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SocialIntentHelper.openTwitterProfile(twit.getValue(), getActivity());
                }
            });
        }

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one for the header at position 0; position 3 maps to adapter item 2.
                int idx = position - 1;
                // Exact class comparison, so a subclass of Group is not treated as a group here.
                @SuppressWarnings("rawtypes") Class c = adapter.getItem(idx).getClass();
                if (Group.class == c) {
                    Group g = (Group) adapter.getItem(idx);
                    BaseCheetahFragment fragment;
                    // is this a topLevelGrouping
                    if (g.getTopLevelGroupId() == null) {
                        fragment = GroupHomeFragment.newInstance(g.getGroupId(), g.getName());
                        fragmentController.addFragment(fragment, fragment.getSubtitle());
                    } else {
                        // is this a leaf grouping?
                        Bundle args = ((BaseCheetahHostActivity) getActivity()).buildState();
                        args.putString("title", g.getName());
                        args.putLong("groupId", g.getGroupId());
                        args.putString("group_name", g.getName());
                        args.putBoolean("show_groups", true);

                        fragment = ContactListingFragment.newInstanceFromArgs(args);
                        fragmentController.addFragment(fragment, fragment.getSubtitle());
                    }
                } else if ((adapter.getItem(idx)) instanceof ComplexAttribute) {
                    ComplexAttribute attr = (ComplexAttribute) adapter.getItem(idx);
                    if ((attr.getCategory().equalsIgnoreCase(AttributeCategory.PHONE.getLabel()))
                            || (attr.getCategory().equalsIgnoreCase(AttributeCategory.EMAIL.getLabel()))) {

                        dialogMode = idx;
                        onListItemClicked(idx);
                    } else if ((attr.getCategory().equalsIgnoreCase(AttributeCategory.SOCIAL.getLabel()))) {
                        dialogMode = idx;
                        onListItemClicked(idx);
                        clickState = null;
                    }
                }
            }
        });

        // Long clicks that edit default attributes are wired only when a favorite id is set.
        if (FavoriteContactHelper.currentFavoriteId > -1) {
            mAdapter.setOnItemLongClickListener(itemLongClickListener);
        }
    }
}
