/*
 * Collects the favorites of one contact from a directory favorites reply. startItem opens a new
 * Favorite at each favorite tag and accepts nested tags while one is open. endItem applies each
 * nested tag's text as a field, and at the favorite's end tag keeps the favorite only if its
 * favorite id is above -1. startDocument creates a fresh list for each parse, so getItems returns
 * only the latest document's favorites.
 */
package app.contacts.xml;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.SAXException;

class FavoritesXmlHandler extends ResettingXmlHandler {

    private Favorite favorite;
    private List items;
    /**
     * Set on every kept favorite at its end tag, after all fields, so it overrides any contactid
     * field from the reply.
     */
    private Long contactId;

    public FavoritesXmlHandler(Long contactId) {
        super(ResponseTag.FAVORITE_CONTACT_TAG_NAME_API_2, true);
        this.contactId = contactId;
    }

    private void applyField(Favorite favorite, String fieldName, String value) {

        // Two spellings map to each setter; for example, "id" and "favoriteid" both set the
        // favorite id. Names match case-sensitively, and a non-numeric value makes parseLong throw
        // NumberFormatException.
        if(fieldName.equals("id")) {
            favorite.setFavoriteId(Long.parseLong(value));
        } else if(fieldName.equals("fid")) {
            favorite.setFavoriteContactId(Long.parseLong(value));
        } else if(fieldName.equals("defemailattrid")) {
            favorite.setDefaultEmailAttributeId(Long.parseLong(value));
        } else if(fieldName.equals("defsmsattrid")) {
            favorite.setDefaultSMSAttributeId(Long.parseLong(value));
        } else if(fieldName.equals("defphoneattrid")) {
            favorite.setDefaultPhoneAttributeId(Long.parseLong(value));

        } else if(fieldName.equals("favoriteid")) {
            favorite.setFavoriteId(Long.parseLong(value));
        } else if(fieldName.equals("contactid")) {
            favorite.setContactId(Long.parseLong(value));
        } else if(fieldName.equals("favoritecontactid")) {
            favorite.setFavoriteContactId(Long.parseLong(value));
        } else if(fieldName.equals("defaultemailattributeid")) {
            favorite.setDefaultEmailAttributeId(Long.parseLong(value));
        } else if(fieldName.equals("defaultsmsattributeid")) {
            favorite.setDefaultSMSAttributeId(Long.parseLong(value));
        } else if(fieldName.equals("defaultphoneattributeid")) {
            favorite.setDefaultPhoneAttributeId(Long.parseLong(value));

        } else {
            Log.d("FavoriteContactsHandler", "Cannot recognize favorite contact xml tag name [" + fieldName + "]");
        }
    }

    @Override
    protected boolean endItem(String qName) {

        if (qName.equalsIgnoreCase(itemTagName)) {
            if (favorite != null && favorite.getFavoriteId() > -1) {
                favorite.setContactId(contactId);
                if (items !=null){
                    items.add(favorite);
                }
            }
            favorite = null;
            buffer.setLength(0);
            return true;
        } else if (favorite != null) {
            String value = null;
            // An empty buffer leaves the field unset and the buffer untouched.
            if (buffer.length() > 0) {
                value = buffer.toString();
            }
            if (value != null) {
                applyField(favorite, qName, value);
                buffer.setLength(0);
            }
            return true;
        } else {
            // Outside any favorite, a response end tag whose flag text contains "No favorites
            // found" sets the boolean value to true. Otherwise the boolean value is left as it
            // was.
            if (qName.equalsIgnoreCase("directoryFavoritesResponse")) {
                String text = getTextValue();
                if (text != null && text.contains("No favorites found")) {
                    setBooleanValue(true);
                }
            }
            buffer.setLength(0);
            return false;
        }
    }

    @Override
    protected boolean startItem(String qName) {

        if (qName.equalsIgnoreCase(itemTagName)) {
            favorite = new Favorite();
            return true;
        } else if (favorite != null) {
            // inside a favorite: its fields are read in endItem
            return true;
        }
        return false;
    }

    public List getItems() {
        return items;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        items = new LinkedList();
    }
}
