/*
 * Read-only contract for a contact: a numeric id, name parts, title and photo URL.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces;

public interface IContact {
    long getContactId();

    String getFirstName();

    String getFullName();

    String getLastName();

    String getMiddleName();

    String getPhotoUrl();

    String getTitle();
}
