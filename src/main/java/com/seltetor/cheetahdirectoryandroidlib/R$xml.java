/*
 * Holds int identifiers for ten xml resources, whose values rise in name order from 2132148224 to
 * 2132148234.
 */
package com.seltetor.cheetahdirectoryandroidlib;

public final class R$xml {
    public static final int animate_pressed_state = 2132148224;
    /**
     * config is 2132148226, two above animate_pressed_state. No field here holds 2132148225, so
     * the values in this class do not form one unbroken run.
     */
    public static final int config = 2132148226;
    public static final int example_dd = 2132148227;
    public static final int example_timezone = 2132148228;
    public static final int exampled = 2132148229;
    public static final int ga_ad_services_config = 2132148230;
    public static final int image_share_filepaths = 2132148231;
    public static final int network_security_config = 2132148232;
    public static final int new_backup_config = 2132148233;
    public static final int old_backup_config = 2132148234;

    public R$xml() {
    }
}
