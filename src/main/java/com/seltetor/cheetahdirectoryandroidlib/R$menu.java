/*
 * Holds int identifiers for 16 menu resources, one per name, with no behaviour. They run without
 * gaps from 2131689472 to 2131689487 in name order, above every value in the layout constants
 * class.
 */
package com.seltetor.cheetahdirectoryandroidlib;

public final class R$menu {
    public static final int checkin_code_menu = 2131689472;
    public static final int filestack__menu = 2131689473;
    public static final int hp_menu = 2131689474;
    public static final int menu = 2131689475;
    public static final int menu_comments_host = 2131689476;
    public static final int profile_menu = 2131689477;
    public static final int profile_menu_with_share_log = 2131689478;
    public static final int report_content_menu = 2131689479;
    public static final int self_checkin_admin_menu = 2131689480;
    public static final int self_checkin_menu = 2131689481;
    public static final int with_favs = 2131689482;
    public static final int with_filter = 2131689483;
    public static final int with_filter_debug = 2131689484;
    public static final int with_group_changer = 2131689485;
    public static final int with_share_log = 2131689486;
    /**
     * withoutsearch holds the highest menu value because "witho" sorts after "with_": 'o' is 111
     * and '_' is 95.
     */
    public static final int withoutsearch = 2131689487;

    public R$menu() {
    }
}
