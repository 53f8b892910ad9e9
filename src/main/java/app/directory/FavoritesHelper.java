/*
 * Adds, removes and updates a contact favorite on the server for one owner and access token. Each
 * successful change is mirrored into FavoriteRepository. Every request returns a DataRecord in
 * which isEmpty() true means success. A non-empty record is logged by its title, and a null record
 * or a thrown exception also ends in false. The most recently added favorite id is cached in
 * favoriteId and cleared on removal. All public methods are synchronized on the instance, so calls
 * on one helper do not overlap.
 */
package app.directory;

import android.util.Log;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import app.contact.data.FavoriteRepository;
import app.contacts.xml.DirectoryRequests;
import app.sync.model.DataRecord;
import app.util.AnalyticsTracker;

public class FavoritesHelper {

    private Long ownerId;
    private Long favoriteId = null;
    private String accessToken;

    public FavoritesHelper(final Long aId, final String anAccessToken)
    {
        ownerId = aId;
        accessToken = anAccessToken;
    }

    /**
     * Returns -1 when no favorite id is cached, because the field is a nullable Long.
     */
    public synchronized long getFavoriteId() { return favoriteId == null ? -1 : favoriteId; }

    public synchronized void setFavoriteId(Long fId) { favoriteId = fId; }

    public synchronized boolean setFavorite(boolean isFavorite,
                                            Long contactId,
                                            Long favoriteId)
    {
        if (isFavorite == true) {
            try {
                DataRecord data = DirectoryRequests.addFavorite(ownerId, accessToken, contactId);

                if (data != null) {
                    if (data.isEmpty() == true) {
                        // On success, the record's data is a Pair whose first value is taken as
                        // the new favorite id.
                        Pair favData = (Pair) data.getData();
                        this.favoriteId = (Long) favData.first;

                        // A null id still counts as success: nothing is stored locally, the method
                        // returns true, and getFavoriteId then reports -1.
                        if( this.favoriteId != null ) {
                            FavoriteRepository.addFavorite(ownerId, contactId, this.favoriteId);
                        }
                    } else {
                        // There was a problem with the add request.
                        String title = data.getTitle();
                        if( title != null ) {
                            Log.v("FavoritesHelper", title);
                        }
                        return false;
                    }

                } else {
                    Log.v("FavoritesHelper", "response is null while setting favorite");
                    return false;
                }
            } catch(CheetahException e) {
                // Analytics and the error log get the exception message, or a fixed text when the
                // exception has none.
                String message = e.getMessage();
                if( message == null ) {
                    message = " set favorite contact";
                }
                AnalyticsTracker.logStackFrame("FavoritesHelper", message, e);
                Log.e("FavoritesHelper", message );
                return false;
            }
        } else {
            // favoriteId here is the parameter, which shadows the field; a null value is only
            // logged, and the delete request is still sent with it.
            if (favoriteId == null) {
                Log.e("FavoritesHelper", "favoriteid is NULL in FragFavoritesActionManager");
            }
            try {
                DataRecord data = DirectoryRequests.deleteFavorite(ownerId, accessToken, favoriteId);
                if (data != null) {
                    if (data.isEmpty() == true) {
                        // Local removal is keyed by owner and contact, while the server request
                        // used the passed favorite id; the cached id is then cleared.
                        FavoriteRepository.removeFavorite(ownerId, contactId);
                        this.favoriteId = null;
                    } else {
                        // There was a problem with the remove request.
                        String title = data.getTitle();
                        if( title != null ) {
                            Log.v("FavoritesHelper", title);
                        }
                        return false;
                    }
                } else {
                    Log.v("FavoritesHelper", "response is null while setting favorite");
                    return false;
                }
            } catch(CheetahException e) {
                String message = e.getMessage();
                if( message == null ) {
                    message = "set favorite contact";
                }
                AnalyticsTracker.logStackFrame("FavoritesHelper", message, e);
                Log.e("FavoritesHelper", message );
                return false;
            }
        }
        // Reached only when the add or delete record was empty, meaning the change succeeded.
        return true;
    }

    public synchronized boolean setFavoriteAttributes( Long aFavoriteId, Long attributeId, Long duration, Long offset) {
        DataRecord data = null;
        try {
            // An exception from the request returns false before any local state is touched.
            data = DirectoryRequests.changeFavorite( ownerId, accessToken, aFavoriteId, attributeId, duration, offset );
        } catch(CheetahException e) {
            String message = e.getMessage();
            if( message == null ) {
                message = "set favorite attr";
            }
            AnalyticsTracker.logStackFrame("FavoritesHelper", message, e);
            Log.e("FavoritesHelper", message );
            return false;
        }

        if(data != null) {
            if( data.isEmpty() == true ) {
                // Only a successful update writes the new duration and offset into the local
                // defaults for that favorite and attribute.
                FavoriteRepository.updateFavoriteDefaults(aFavoriteId, attributeId, duration, offset);
                return true;
            } else {
                // There was a problem with the update request.
                String title = data.getTitle();
                if( title != null ) {
                    Log.v("FavoritesHelper", title);
                }

            }
        } else {
            Log.v("FavoritesHelper", "response is null while setting favorite attributes");
        }
        return false;
    }
}
