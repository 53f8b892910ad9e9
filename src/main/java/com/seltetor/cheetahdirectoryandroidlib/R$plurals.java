/*
 * Holds a single int identifier, for one plurals resource.
 */
package com.seltetor.cheetahdirectoryandroidlib;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131820544;

    public R$plurals() {
    }
}
