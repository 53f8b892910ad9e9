/*
 * Room type converters that store a boolean as 1 or 0 and read any positive integer as true, and
 * null, zero or negative as false.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import androidx.room.TypeConverter;

public class BooleanConverter {

    @TypeConverter
    public static boolean toBoolean(Integer value) {
        if (value == null) {
            return false;
        }
        return value > 0;
    }

    @TypeConverter
    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }
}
