/*
 * Gives each layout name a fixed int identifier as a public static final int constant, read by
 * name wherever the rest of the program refers to a layout; the class has no behaviour, state or
 * call order. Each value is a compile-time constant, so Java copies it into every class that reads
 * it when that class is compiled, and a changed number here reaches such a class only after it is
 * recompiled too. The 266 fields together use every integer from 2131558400 to 2131558665 exactly
 * once. The values rise with the names sorted by character code, not with the order the fields are
 * written in.
 */
package com.seltetor.cheetahdirectoryandroidlib;

/**
 * The class is final and holds only static fields, so there is no reason to extend it or keep an
 * instance; a field is read through the class name alone.
 */
public final class R$layout {
    /**
     * Written order and numeric order differ from here on: about_this_app_dialog is 2131558431,
     * yet the field declared six lines below it, ab_code, is 2131558400. To find a neighbour of a
     * value, sort the names rather than reading down the list.
     */
    public static final int about_this_app_dialog = 2131558431;
    public static final int activity_comments_host = 2131558432;
    public static final int activity_directory_entry_point = 2131558433;
    public static final int activity_navigation = 2131558434;
    public static final int activity_splash = 2131558435;
    public static final int activity_web = 2131558436;
    /**
     * ab_code holds the lowest value in the class. It sorts ahead of every abc_ name because '_'
     * (95) comes before 'c' (99), so ab_code 2131558400, ab_filter 2131558401 and ab_switch
     * 2131558402 sit just below abc_action_bar_title_item at 2131558403.
     */
    public static final int ab_code = 2131558400;
    public static final int advanced_settings = 2131558438;
    public static final int ab_filter = 2131558401;
    public static final int alert_dot = 2131558439;
    public static final int ab_switch = 2131558402;
    public static final int amu_info_window = 2131558440;
    public static final int amu_text_bubble = 2131558441;
    public static final int amu_webview = 2131558442;
    public static final int application_item = 2131558443;
    /**
     * add_attribute_item is 2131558437, between activity_web (2131558436) and advanced_settings
     * (2131558438), because "ad" follows "ac" and "add" comes before "adv". Its place in the
     * written list, after ab_filter, has no bearing on its value.
     */
    public static final int add_attribute_item = 2131558437;
    public static final int attribute_add_item = 2131558444;
    public static final int attribute_edit_item = 2131558445;
    public static final int barrel_item = 2131558446;
    public static final int beacon_debug_modal_bottom_sheet = 2131558447;
    public static final int border_contact = 2131558448;
    public static final int border_contact_separator = 2131558449;
    public static final int bottom_frame = 2131558450;
    public static final int bottom_sheet_hp = 2131558451;
    public static final int browser_actions_context_menu_page = 2131558452;
    /**
     * The abc_ names are spread through this stretch, but their values form one unbroken run from
     * 2131558403 to 2131558430, ending at abc_tooltip. about_this_app_dialog at 2131558431 follows
     * straight after the run.
     */
    public static final int abc_action_bar_title_item = 2131558403;
    public static final int browser_actions_context_menu_row = 2131558453;
    public static final int abc_action_bar_up_container = 2131558404;
    public static final int abc_action_menu_item_layout = 2131558405;
    public static final int abc_action_menu_layout = 2131558406;
    public static final int abc_action_mode_bar = 2131558407;
    public static final int calendar_item = 2131558454;
    public static final int abc_action_mode_close_item_material = 2131558408;
    /**
     * Here the two fields are written in swapped order against their values.
     * calendar_list_item_separator (2131558455) sorts ahead of calendar_null_item (2131558456)
     * because 'l' comes before 'n'. calendar_top_bar, written further down, then takes 2131558457.
     */
    public static final int calendar_null_item = 2131558456;
    public static final int calendar_list_item_separator = 2131558455;
    public static final int abc_activity_chooser_view = 2131558409;
    public static final int abc_activity_chooser_view_list_item = 2131558410;
    public static final int card_static_alert = 2131558458;
    public static final int check_in_account_item = 2131558459;
    public static final int check_in_admin_item = 2131558460;
    public static final int check_in_item = 2131558461;
    public static final int calendar_top_bar = 2131558457;
    public static final int abc_alert_dialog_button_bar_material = 2131558411;
    public static final int abc_alert_dialog_material = 2131558412;
    public static final int abc_alert_dialog_title_material = 2131558413;
    public static final int comment_list_item = 2131558462;
    public static final int abc_cascading_menu_item_layout = 2131558414;
    public static final int abc_dialog_title_material = 2131558415;
    public static final int abc_expanded_menu_layout = 2131558416;
    public static final int abc_list_menu_item_checkbox = 2131558417;
    public static final int contact_attribute_item = 2131558463;
    public static final int abc_list_menu_item_icon = 2131558418;
    public static final int contact_null_item = 2131558466;
    public static final int abc_list_menu_item_layout = 2131558419;
    public static final int abc_list_menu_item_radio = 2131558420;
    public static final int contact_item = 2131558465;
    /**
     * contact_attribute_item2 is 2131558464. That is one above contact_attribute_item
     * (2131558463), since a name sorts after its own shorter prefix. It is also one below
     * contact_item (2131558465), since "contact_a" sorts before "contact_i".
     */
    public static final int contact_attribute_item2 = 2131558464;
    public static final int abc_popup_menu_header_item_layout = 2131558421;
    public static final int abc_popup_menu_item_layout = 2131558422;
    public static final int abc_screen_content_include = 2131558423;
    public static final int abc_screen_simple = 2131558424;
    public static final int abc_screen_simple_overlay_action_mode = 2131558425;
    public static final int abc_screen_toolbar = 2131558426;
    public static final int abc_search_dropdown_item_icons_2line = 2131558427;
    public static final int abc_search_view = 2131558428;
    public static final int abc_select_dialog_material = 2131558429;
    public static final int contact_profile_listview_header = 2131558468;
    public static final int contact_positions_item = 2131558467;
    public static final int abc_tooltip = 2131558430;
    public static final int contacts_border_contact = 2131558469;
    /**
     * From this field down to group_toplevel_item_off, the written order and the value order
     * agree. Each field is exactly one above the field before it, running from 2131558470 to
     * 2131558557 across 88 fields.
     */
    public static final int custom_action_bar_layout = 2131558470;
    public static final int custom_dialog = 2131558471;
    public static final int custom_webactivty_ab_layout = 2131558472;
    public static final int custom_week_bar = 2131558473;
    public static final int cv_layout_calendar_view = 2131558474;
    public static final int cv_layout_vertical_calendar_view = 2131558475;
    public static final int cv_layout_vertical_month_view = 2131558476;
    public static final int cv_week_bar = 2131558477;
    public static final int design_bottom_navigation_item = 2131558478;
    public static final int design_bottom_sheet_dialog = 2131558479;
    public static final int design_layout_snackbar = 2131558480;
    public static final int design_layout_snackbar_include = 2131558481;
    public static final int design_layout_tab_icon = 2131558482;
    public static final int design_layout_tab_text = 2131558483;
    public static final int design_menu_item_action_area = 2131558484;
    public static final int design_navigation_item = 2131558485;
    public static final int design_navigation_item_header = 2131558486;
    public static final int design_navigation_item_separator = 2131558487;
    public static final int design_navigation_item_subheader = 2131558488;
    public static final int design_navigation_menu = 2131558489;
    public static final int design_navigation_menu_item = 2131558490;
    public static final int design_text_input_end_icon = 2131558491;
    public static final int design_text_input_start_icon = 2131558492;
    public static final int dialog_fragment_address_input = 2131558493;
    public static final int dialog_fragment_event_bottom_sheet = 2131558494;
    public static final int dialog_fragment_simple = 2131558495;
    public static final int dialog_popup_alert = 2131558496;
    public static final int dialog_users_activation = 2131558497;
    public static final int edit_spinner_item = 2131558498;
    public static final int feed_calendar_item = 2131558499;
    public static final int feed_calendar_item_w_contact = 2131558500;
    public static final int feed_file_item = 2131558501;
    public static final int feed_item = 2131558502;
    public static final int feed_item_bottom_bar = 2131558503;
    public static final int feed_item_top_bar = 2131558504;
    public static final int feed_listing_footer = 2131558505;
    public static final int feed_listing_top_bar = 2131558506;
    public static final int feed_null_item = 2131558507;
    public static final int feed_photo_item = 2131558508;
    public static final int feed_social_section = 2131558509;
    /**
     * The filestack__ names, with their double underscore, hold 2131558510 to 2131558517.
     * filter_item follows at 2131558518 because "files" sorts before "filte" ('s' before 't').
     */
    public static final int filestack__activity_filestack = 2131558510;
    public static final int filestack__cloud_grid_item = 2131558511;
    public static final int filestack__cloud_list_item = 2131558512;
    public static final int filestack__fragment_auth = 2131558513;
    public static final int filestack__fragment_camera = 2131558514;
    public static final int filestack__fragment_cloud_list = 2131558515;
    public static final int filestack__fragment_local_files = 2131558516;
    public static final int filestack__nav_header_filestack = 2131558517;
    public static final int filter_item = 2131558518;
    public static final int fragment_authorization = 2131558519;
    public static final int fragment_barrel_filter_bottom_box = 2131558520;
    public static final int fragment_calendar_listing = 2131558521;
    public static final int fragment_checkin_account_listing = 2131558522;
    public static final int fragment_checkin_listing = 2131558523;
    public static final int fragment_checkin_map = 2131558524;
    public static final int fragment_checkin_mapless = 2131558525;
    public static final int fragment_checkin_scan = 2131558526;
    public static final int fragment_comments = 2131558527;
    public static final int fragment_contact_myprofile = 2131558528;
    public static final int fragment_contact_myprofile_no_head = 2131558529;
    public static final int fragment_contact_profile = 2131558530;
    public static final int fragment_contact_profile_no_head = 2131558531;
    public static final int fragment_contacts_listing = 2131558532;
    public static final int fragment_event_filters = 2131558533;
    public static final int fragment_event_map = 2131558534;
    public static final int fragment_feed_discussion = 2131558535;
    public static final int fragment_feed_listing = 2131558536;
    public static final int fragment_feed_listing_room = 2131558537;
    public static final int fragment_filepick_form = 2131558538;
    public static final int fragment_filepick_form_photo = 2131558539;
    public static final int fragment_group_home = 2131558540;
    public static final int fragment_group_private_layout = 2131558541;
    public static final int fragment_home_page = 2131558542;
    public static final int fragment_navigation = 2131558543;
    public static final int fragment_oldcontacts_listing = 2131558544;
    public static final int fragment_permissions = 2131558545;
    public static final int fragment_qrmc = 2131558546;
    public static final int fragment_registration = 2131558547;
    public static final int fragment_right_menu = 2131558548;
    public static final int fragment_simple_listing = 2131558549;
    public static final int fragment_web = 2131558550;
    public static final int group_edit_item = 2131558551;
    public static final int group_edit_new_spot_item = 2131558552;
    public static final int group_item = 2131558553;
    public static final int group_sub_item = 2131558554;
    public static final int group_sub_item_mc = 2131558555;
    public static final int group_toplevel_item = 2131558556;
    public static final int group_toplevel_item_off = 2131558557;
    /**
     * This line and the one after are swapped against their values. group_toplevel_subitem_off is
     * 2131558558 and ime_base_split_test_activity is 2131558559, so from the next field on the
     * written order matches the values again, up to the end of the list.
     */
    public static final int ime_base_split_test_activity = 2131558559;
    public static final int group_toplevel_subitem_off = 2131558558;
    public static final int ime_secondary_split_test_activity = 2131558560;
    public static final int item_gridbutton = 2131558561;
    public static final int item_group = 2131558562;
    public static final int list_item_beacon = 2131558563;
    public static final int list_item_event = 2131558564;
    public static final int list_item_event_header = 2131558565;
    public static final int list_item_node = 2131558566;
    public static final int list_item_separator = 2131558567;
    public static final int list_item_separator2 = 2131558568;
    public static final int list_item_separator4 = 2131558569;
    public static final int list_item_separator_colored = 2131558570;
    /**
     * list_tem_separator3 is spelled this way and takes 2131558571. It comes after
     * list_item_separator_colored (2131558570) because "list_t" sorts after "list_i". The
     * separators before it run separator, separator2, separator4, separator_colored, because '2' <
     * '4' < '_'.
     */
    public static final int list_tem_separator3 = 2131558571;
    /**
     * The m3_ names (2131558572 to 2131558576) come before material_chip_input_combo (2131558577)
     * because '3' (51) sorts before 'a' (97).
     */
    public static final int m3_alert_dialog = 2131558572;
    public static final int m3_alert_dialog_actions = 2131558573;
    public static final int m3_alert_dialog_title = 2131558574;
    public static final int m3_auto_complete_simple_item = 2131558575;
    public static final int m3_side_sheet_dialog = 2131558576;
    public static final int material_chip_input_combo = 2131558577;
    public static final int material_clock_display = 2131558578;
    public static final int material_clock_display_divider = 2131558579;
    public static final int material_clock_period_toggle = 2131558580;
    public static final int material_clock_period_toggle_land = 2131558581;
    public static final int material_clockface_textview = 2131558582;
    public static final int material_clockface_view = 2131558583;
    public static final int material_radial_view_group = 2131558584;
    public static final int material_textinput_timepicker = 2131558585;
    public static final int material_time_chip = 2131558586;
    public static final int material_time_input = 2131558587;
    public static final int material_timepicker = 2131558588;
    public static final int material_timepicker_dialog = 2131558589;
    public static final int material_timepicker_textinput_display = 2131558590;
    public static final int menu_frame = 2131558591;
    /**
     * The mtrl_ names hold 2131558592 to 2131558623 and follow menu_frame (2131558591), because
     * "me" sorts before "mt".
     */
    public static final int mtrl_alert_dialog = 2131558592;
    public static final int mtrl_alert_dialog_actions = 2131558593;
    public static final int mtrl_alert_dialog_title = 2131558594;
    public static final int mtrl_alert_select_dialog_item = 2131558595;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558596;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558597;
    public static final int mtrl_auto_complete_simple_item = 2131558598;
    public static final int mtrl_calendar_day = 2131558599;
    public static final int mtrl_calendar_day_of_week = 2131558600;
    public static final int mtrl_calendar_days_of_week = 2131558601;
    public static final int mtrl_calendar_horizontal = 2131558602;
    public static final int mtrl_calendar_month = 2131558603;
    public static final int mtrl_calendar_month_labeled = 2131558604;
    public static final int mtrl_calendar_month_navigation = 2131558605;
    public static final int mtrl_calendar_months = 2131558606;
    public static final int mtrl_calendar_vertical = 2131558607;
    public static final int mtrl_calendar_year = 2131558608;
    public static final int mtrl_layout_snackbar = 2131558609;
    public static final int mtrl_layout_snackbar_include = 2131558610;
    public static final int mtrl_navigation_rail_item = 2131558611;
    public static final int mtrl_picker_actions = 2131558612;
    public static final int mtrl_picker_dialog = 2131558613;
    public static final int mtrl_picker_fullscreen = 2131558614;
    public static final int mtrl_picker_header_dialog = 2131558615;
    public static final int mtrl_picker_header_fullscreen = 2131558616;
    public static final int mtrl_picker_header_selection_text = 2131558617;
    public static final int mtrl_picker_header_title_text = 2131558618;
    public static final int mtrl_picker_header_toggle = 2131558619;
    public static final int mtrl_picker_text_input_date = 2131558620;
    public static final int mtrl_picker_text_input_date_range = 2131558621;
    public static final int mtrl_search_bar = 2131558622;
    public static final int mtrl_search_view = 2131558623;
    /**
     * multiattribute_add_item (2131558624) follows the last mtrl_ value because 'u' comes after
     * 't'.
     */
    public static final int multiattribute_add_item = 2131558624;
    public static final int multiattribute_edit_item = 2131558625;
    public static final int nav_list_bottom_item = 2131558626;
    public static final int nav_list_bottom_item_group_name = 2131558627;
    public static final int nav_list_hidden_item = 2131558628;
    public static final int nav_list_top_item = 2131558629;
    public static final int nav_separator = 2131558630;
    public static final int notification_action = 2131558631;
    public static final int notification_action_tombstone = 2131558632;
    public static final int notification_template_custom_big = 2131558633;
    public static final int notification_template_icon_group = 2131558634;
    public static final int notification_template_part_chronometer = 2131558635;
    public static final int notification_template_part_time = 2131558636;
    public static final int permission_item = 2131558637;
    public static final int photo = 2131558638;
    public static final int pick_action_dialog = 2131558639;
    public static final int pick_action_item = 2131558640;
    public static final int privacy_option_edit_item = 2131558641;
    public static final int private_group_item = 2131558642;
    public static final int private_group_separator = 2131558643;
    public static final int profile_attribute_item = 2131558644;
    public static final int profile_edit_viewswitcher = 2131558645;
    public static final int profile_listview_header = 2131558646;
    public static final int profile_listview_header_portrait = 2131558647;
    public static final int progress_dialog = 2131558648;
    public static final int rate_me_dialog_content = 2131558649;
    public static final int reg_email = 2131558650;
    public static final int reg_phone = 2131558651;
    public static final int registration = 2131558652;
    public static final int reload_dialog = 2131558653;
    public static final int report_content_dialog = 2131558654;
    public static final int select_dialog_item_material = 2131558655;
    public static final int select_dialog_multichoice_material = 2131558656;
    public static final int select_dialog_singlechoice_material = 2131558657;
    public static final int simple_item = 2131558658;
    public static final int spinner_item = 2131558659;
    public static final int support_simple_spinner_dropdown_item = 2131558660;
    public static final int tac_dialog = 2131558661;
    public static final int test = 2131558662;
    public static final int users_item = 2131558663;
    public static final int wait_dialog = 2131558664;
    /**
     * webfiles holds the highest value, 2131558665. All 266 values differ, so any two of these
     * fields can appear as case labels in the same switch without a duplicate-label compile error.
     */
    public static final int webfiles = 2131558665;

    /**
     * The public constructor is empty, and an instance carries no data, because every field is
     * static.
     */
    public R$layout() {
    }
}
