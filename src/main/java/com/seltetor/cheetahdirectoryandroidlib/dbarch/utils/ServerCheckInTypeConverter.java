/*
 * Room converters between CheckInItem.ServerCheckInType and its type string. A null or empty
 * string becomes a null type, and a null type becomes a null string, so the column can stay empty
 * either way.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;

public class ServerCheckInTypeConverter {

    @TypeConverter
    public static CheckInItem.ServerCheckInType toServerCheckInType(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        return CheckInItem.ServerCheckInType.fromString(value);
    }

    @TypeConverter
    public static String toString(CheckInItem.ServerCheckInType type) {
        if (type == null) {
            return null;
        }
        return type.getTypeStr();
    }

}
