/*
 * Rebuilds the complex_contacts and complex-attribute tables through AppDatabase, and trims a
 * contact's photos to those from one source. recreateComplexContacts clears complex_contacts and
 * fills it with one INSERT ... SELECT over contact, favorite and photo. It then runs the attribute
 * steps, which are logged as setting columns on those rows, so they come after the insert.
 * consolidateVmsPhotos works alone on the photo table for one contact.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ComplexHelper {
    private static final String TAG = "ComplexHelper";

    /**
     * The LEFT OUTER JOINs keep contacts that have no favorite or photo row. photoUrl falls back
     * from the photo's full URL, to the photo's thumbnail, to the contact's own URL. If only
     * photo.thumbnailUrl is set, it fills both photoUrl and thumbnailUrl. isFavorite is 1 when a
     * favorite row points at the contact through favoriteContactId.
     */
    private static void fillMainFields() {
        AppDatabase.shared().executeWritableQuery(" INSERT OR REPLACE INTO complex_contacts (" +
                " contactId, " +
                " type, " +
                " title, " +
                " preferredName, " +
                " firstName, " +
                " middleName, " +
                " lastName, " +
                " suffix, " +
                " photoUrl, " +
                " thumbnailUrl," +
                " isFavorite " +
                ") " +
                " SELECT " +
                " contact.contactId, " +
                " contact.type, " +
                " contact.title, " +
                " contact.preferredName, " +
                " contact.firstName, " +
                " contact.middleName, " +
                " contact.lastName, " +
                " contact.suffix, " +
                " COALESCE(photo.photoUrl, photo.thumbnailUrl, contact.photoUrl) AS photoUrl, " +
                " COALESCE(photo.thumbnailUrl, contact.thumbnailUrl) AS thumbnailUrl, " +
                " CASE WHEN favorite.contactId IS NOT NULL THEN 1 ELSE 0 END AS isFavorite " +
                " FROM contact " +
                " LEFT OUTER JOIN favorite ON contact.contactId = favorite.favoriteContactId " +
                " LEFT OUTER JOIN photo ON contact.contactId = photo.contactId ");
    }


    /**
     * Keeps only the photos from the same source as the newest photo, VMS or directory API, and
     * deletes the rest. A null or empty list leaves everything as it is. For example, if a VMS
     * photo has the latest upload time, every non-VMS photo of that contact is removed.
     */
    public static void consolidateVmsPhotos(long contactId) {
        List<Photo> photos = AppDatabase.shared().photoModel().getPhotosByContactId(contactId);

        if (photos != null && photos.size() > 0) {
            Collections.sort(photos, new Comparator<Photo>() {
                  @Override
                  public int compare(Photo o1, Photo o2) {
                      String date1 = o1.getUploadDateTime();
                      String date2 = o2.getUploadDateTime();

                      // A missing upload time becomes an empty string, which sorts after every
                      // real value in this descending order, so an undated photo is never picked
                      // as newest while any dated one exists.
                      if (date1 == null) {
                          date1 = "";
                      }
                      if (date2 == null) {
                          date2 = "";
                      }

                      // The arguments are compared in reverse, giving newest first. This is plain
                      // string order, so it follows time only for fixed-width date text such as
                      // yyyy-MM-dd HH:mm:ss.
                      return date2.compareTo(date1);
                  }
              });

            Photo latestPhoto = photos.get(0);
            //there is a photo coming from vms in the list
            if (latestPhoto.isFrom_vms()) {
                //Keep all photos from vms
                AppDatabase.shared().photoModel().removeByContactIdAndFromVMS(contactId, false);
            } else {
                //Keep all photos from directory api
                AppDatabase.shared().photoModel().removeByContactIdAndFromVMS(contactId, true);
            }
        }
    }
    /**
     * Public, so it can refresh the attribute columns of existing complex_contacts rows without
     * rebuilding the main fields.
     */
    public static void fillAttrFields() {
        Log.d(TAG, "complex_contacts SET positionTypes");
        AppDatabase.shared().complexContactModel().insertPositionAttrs();
        Log.d(TAG, "complex_contacts SET topLevelGroups and subGroups");
        AppDatabase.shared().complexContactModel().insertGroupAttrs();
        Log.d(TAG, "complex_contacts SET phones");
        AppDatabase.shared().complexContactModel().insertPhoneAttrs();
        Log.d(TAG, "complex_contacts SET emails ");
        AppDatabase.shared().complexContactModel().insertEmailAttrs();
    }



    /**
     * Order matters: clear the table, insert the base rows, then fill the attribute columns on
     * those rows.
     */
    public static void recreateComplexContacts() {
        AppDatabase.shared().complexContactModel().removeAllData();
        fillMainFields();
        fillAttrFields();
    }


    /**
     * Clears the complex attributes and builds them again in full through the model's create call.
     */
    public static void recreateComplexAttributes() {
        AppDatabase.shared().complexAttributeModel().removeAllData();
        AppDatabase.shared().complexAttributeModel().create();
    }
}
