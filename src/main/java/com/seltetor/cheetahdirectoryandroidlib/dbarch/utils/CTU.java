/*
 * Holds ready-made date formatters and a PrettyTime instance, all built with the US locale in one
 * instance initializer, so each CTU object gets its own set. The formatters differ in pattern and
 * time zone. Each is a SimpleDateFormat, which keeps state while formatting or parsing, so one
 * instance should be used from one thread at a time.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.ocpsoft.prettytime.PrettyTime;

public class CTU {

    //----- Formatters/Utils
    final public DateFormat fullMonthFormatter;
    final public DateFormat displayFullMonthFormatterNoTZ;
    final public DateFormat displayFullMonthFormatterUTC;

    final public PrettyTime prettyTime;

    final public DateFormat yyyy_MM_dd__HHmmss__GMT_5;
    final public DateFormat yyyy_MM_dd__HHmmss__UTC;
    final public DateFormat yyyy_MM_dd__HHmmss__NoTZ;
    final public DateFormat yyyy_MM_dd__HHmmss__currentTZ;

    {
        fullMonthFormatter = new SimpleDateFormat("MMMM dd, yyyy h:mma", Locale.US);
        displayFullMonthFormatterNoTZ = new SimpleDateFormat("MMMM, dd yyyy 'at' hh:mm aa", Locale.US);
        displayFullMonthFormatterUTC = new SimpleDateFormat("MMMM, dd yyyy 'at' hh:mm aa", Locale.US);

        prettyTime = new PrettyTime();

        yyyy_MM_dd__HHmmss__GMT_5 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // GMT-5 is a fixed offset, so this formatter never shifts for daylight saving.
        yyyy_MM_dd__HHmmss__GMT_5.setTimeZone(TimeZone.getTimeZone("GMT-5"));

        yyyy_MM_dd__HHmmss__UTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        yyyy_MM_dd__HHmmss__UTC.setTimeZone(TimeZone.getTimeZone("UTC"));

        // No zone is set, so this uses the JVM default zone as it stood when the object was built.
        yyyy_MM_dd__HHmmss__NoTZ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        // Despite the field name, this pattern is 12-hour with an AM/PM marker and no seconds:
        // 14:05 prints as 02:05 PM.
        yyyy_MM_dd__HHmmss__currentTZ = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.US);
        // The device zone is read once here, so later changes to the default zone are not
        // followed.
        yyyy_MM_dd__HHmmss__currentTZ.setTimeZone(Calendar.getInstance().getTimeZone());

        // This zone setting is the only difference from displayFullMonthFormatterNoTZ, which has
        // the same pattern.
        displayFullMonthFormatterUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        prettyTime.setLocale(Locale.US);

    }
}
