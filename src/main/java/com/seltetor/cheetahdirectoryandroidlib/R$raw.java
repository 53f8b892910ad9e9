/*
 * Holds int identifiers for three raw resources, with the values 2131886080 to 2131886082 assigned
 * in name order.
 */
package com.seltetor.cheetahdirectoryandroidlib;

public final class R$raw {
    public static final int beep_short = 2131886080;
    public static final int firebase_common_keep = 2131886081;
    public static final int firebase_crashlytics_keep = 2131886082;

    public R$raw() {
    }
}
