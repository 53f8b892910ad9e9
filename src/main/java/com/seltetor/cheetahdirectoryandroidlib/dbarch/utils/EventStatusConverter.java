/*
 * Room converters between RegistrationStatus and its stored string, going through
 * RegistrationStatus.fromString and getValue.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import androidx.room.TypeConverter;

import app.credentials.RegistrationStatus;

public class EventStatusConverter {

    @TypeConverter
    public static RegistrationStatus toEventStatus(String value) {
        return RegistrationStatus.fromString(value);
    }

    @TypeConverter
    public static String toString(RegistrationStatus status) {
        return status.getValue();
    }

}
