/*
 * Tracks the favorite state of the contact a ContactFragment shows and mirrors a Favorite record
 * onto flags on that contact's phone and email attributes. The constructor and update copy the
 * fragment's contact id and adapter, rebuild the FavoritesHelper and read the default email, phone
 * and SMS attribute ids. markFavoriteAttributes sets flags from those ids, and clearFavorites
 * resets flags, ids and the record. The build methods wrap this helper into tasks, and
 * refreshAdapter redraws the list after flags change.
 */
package app.contact.data;

import android.util.Log;
import android.widget.BaseAdapter;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactFragment;

import java.util.List;

import app.adapters.CompositeAdapter;
import app.contact.channel.ContactChannel;
import app.directory.FavoritesHelper;
import app.groupsync.AsyncTaskBase;
import app.groupsync.FavoriteAttributeTask;
import app.groupsync.FavoriteContactTask;

public class FavoriteContactHelper {

    /**
     * Static, so it reflects whichever instance last ran the constructor, update, loadDefaultIds
     * or clearFavorites; -1 means there is no favorite record.
     */
    public static long currentFavoriteId = -1;
    public Favorite favorite;
    public SocialAttributeIndex attributes;
    public Long contactId;
    public FavoritesHelper contactData;

    public Long sourceId;
    public boolean favorited;

    private CompositeAdapter adapter;
    private ContactFragment fragment;

    /**
     * Default attribute ids per channel; -1 means no default, the value clearFavorites resets them
     * to.
     */
    public long defaultEmailAttributeId = -1;
    public long defaultPhoneAttributeId = -1;
    public long defaultSmsAttributeId = -1;

    private static String tag = "FavoriteAttributeHelper";

    /**
     * favorite1 sets favorited independently of the record, so a contact can be favorited while
     * favorite is null. fragment must not be null, since its contact id and adapter are read here;
     * loadDefaultIds runs last so it sees the record just assigned.
     */
    public FavoriteContactHelper(ContactFragment fragment, Favorite favorite, boolean favorite1, Long contactId, String contactName, SocialAttributeIndex flatSocialAttributes){
        this.fragment = fragment;
        this.favorited = favorite1;
        this.contactId = contactId;
        this.attributes = flatSocialAttributes;
        this.favorite = favorite;

        if (favorite != null)
        {
            currentFavoriteId = favorite.getFavoriteId();
        }else {
            currentFavoriteId = -1L;
        }

        sourceId = fragment.getContactId();
        adapter = fragment.getContactAdapterView();

        contactData = new FavoritesHelper(contactId, contactName);

        loadDefaultIds();
    }

    /**
     * With no record nothing changes here, so the default ids keep whatever values they held
     * before.
     */
    private void loadDefaultIds()
    {
        if (favorite != null)
        {
            currentFavoriteId = favorite.getFavoriteId();
            defaultEmailAttributeId = favorite.getDefaultEmailAttributeIdOrN1();
            defaultPhoneAttributeId = favorite.getDefaultPhoneAttributeIdOrN1();
            defaultSmsAttributeId = favorite.getDefaultSMSAttributeIdOrN1();
        }
    }
    /**
     * SMS defaults live on PHONE attributes (see markFavoriteAttributes), so clearing the PHONE
     * and EMAIL lists covers every channel flag.
     */
    public void clearFavorites() {
        clearAttributeFlags(attributes.getAttributesByCategory(SocialAttributeIndex.AttributeCategory.PHONE));
        clearAttributeFlags(attributes.getAttributesByCategory(SocialAttributeIndex.AttributeCategory.EMAIL));

        favorite = null;
        unmarkFavoriteAttributes(attributes.getAttributesByCategory(SocialAttributeIndex.AttributeCategory.PHONE));
        unmarkFavoriteAttributes(attributes.getAttributesByCategory(SocialAttributeIndex.AttributeCategory.EMAIL));

        defaultEmailAttributeId = -1;
        defaultPhoneAttributeId = -1;
        defaultSmsAttributeId = -1;

        currentFavoriteId = -1;
    }

    /**
     * Only isFavorite is reset; the per-channel flags are handled by clearAttributeFlags. A null
     * list is skipped.
     */
    public void unmarkFavoriteAttributes(List<? extends ComplexAttribute> attributes) {
        if (attributes != null) {
            for(ComplexAttribute atr : attributes) {
                if (atr.isFavorite) {
                    atr.isFavorite = false;
                }

            }
        }
    }

    public void clearAttributeFlags(List<? extends ComplexAttribute> attributes){

        if (attributes != null) {
            for(ComplexAttribute attr : attributes) {
                attr.isEmailFav = false;
                attr.isPhoneFav = false;
                attr.isTextFav = false;
            }
        }

    }

    /**
     * favorited is set before the task is built. The local currentFavoriteId shadows the static
     * field and is null rather than -1 when there is no record.
     */
    public AsyncTaskBase buildContactFavoriteAction(boolean value) {
        Log.v(tag, "setting favorite contact");

        this.favorited = value;

        Long currentFavoriteId = null;
        if (this.favorite != null) {
            currentFavoriteId = this.favorite.getFavoriteId();
        }

        return new FavoriteContactTask(fragment.getName(), this, currentFavoriteId);
    }

    /**
     * The task is only built and returned here; the attribute id is passed on as a String with
     * this helper.
     */
    public AsyncTaskBase buildAttributeFavoriteAction(String attributeId)
    {
        Log.v(tag, "setting favorite attribute");

        return new FavoriteAttributeTask(fragment.getName(), attributeId, this);
    }

    /**
     * Re-targets this helper to another fragment and contact; unlike the constructor it leaves
     * favorited unchanged.
     */
    public void update(ContactFragment fragment, Favorite favorite, Long contactId, String contactName, SocialAttributeIndex flatSocialAttributes){

        this.fragment = fragment;
        this.favorite = favorite;

        if (favorite != null)
        {
            currentFavoriteId = favorite.getFavoriteId();
        }else {
            currentFavoriteId = -1L;
        }

        this.attributes = flatSocialAttributes;
        this.contactId = contactId;
        sourceId = fragment.getContactId();
        adapter = fragment.getContactAdapterView();
        contactData = new FavoritesHelper(contactId, contactName);

        loadDefaultIds();
    }

    /**
     * Flags are only ever set, never cleared, so call clearFavorites first to drop stale ones. SMS
     * shares the PHONE list, so phone attributes are scanned once for PHONE and once for SMS. Each
     * attribute is tested against all three ids: a phone attribute with id 7 that is both default
     * phone and default SMS gets isPhoneFav, isTextFav and isFavorite.
     */
    public void markFavoriteAttributes() {
        if (favorite == null)
            return;

        for(ContactChannel channel : ContactChannel.values()) {
            SocialAttributeIndex.AttributeCategory category = null;

            switch (channel) {
                case PHONE:
                    defaultPhoneAttributeId = favorite.getDefaultPhoneAttributeIdOrN1();
                    category = SocialAttributeIndex.AttributeCategory.PHONE;
                    break;
                case SMS:
                    defaultSmsAttributeId = favorite.getDefaultSMSAttributeIdOrN1();
                    category = SocialAttributeIndex.AttributeCategory.PHONE;
                    break;
                case EMAIL:
                    defaultEmailAttributeId = favorite.getDefaultEmailAttributeIdOrN1();
                    category = SocialAttributeIndex.AttributeCategory.EMAIL;
                    break;
            }
            List<ComplexAttribute> list = attributes.getAttributesByCategory(category);

            if (list != null && list.size() > 0){
                for(ComplexAttribute attribute : list) {

                    long attributeId = attribute.getAttributeId();

                    if (attributeId == defaultSmsAttributeId) {
                        attribute.isTextFav = true;
                        attribute.isFavorite = true;
                    }
                    if (attributeId == defaultPhoneAttributeId) {
                        attribute.isPhoneFav = true;
                        attribute.isFavorite = true;
                    }
                    if (attributeId == defaultEmailAttributeId) {
                        attribute.isEmailFav = true;
                        attribute.isFavorite = true;
                    }
                }
            }
        }
    }

    /**
     * No-op when the fragment supplied no adapter; call it after marking or clearing so the list
     * shows the new flags.
     */
    public void refreshAdapter() {
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
}
