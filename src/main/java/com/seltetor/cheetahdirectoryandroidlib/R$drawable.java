/*
 * Maps drawable resource names to the int ids that Android resource APIs take, as 523 public
 * static final int constants in a final class with no methods or instance state. Callers pass a
 * field such as back where an API wants a drawable id, so nothing here runs at call time and no
 * call order matters. The values run from 2131230760 to 2131231300, and no two fields share a
 * value. Sorting the names in ASCII byte order, where '_' (0x5F) comes before every lowercase
 * letter, gives the same order as sorting the values. Values skip 18 numbers in that range.
 */
package com.seltetor.cheetahdirectoryandroidlib;

/**
 * Holds only constants, so there is nothing to construct or initialise before use. Each field is a
 * primitive constant initialised with a literal, which makes it a compile-time constant
 * expression: javac copies the number into every class that reads it, and a field can be a switch
 * case label. A class compiled against this one therefore keeps the old number until it is
 * recompiled. Every value must also match the id the packaged resource table gives the drawable of
 * the same name, or a lookup returns a different drawable or none.
 */
public final class R$drawable {
    /**
     * Android packs a resource id as one package byte, one type byte and a 16-bit entry index.
     * Here 2131230761 is 0x7F080029: 0x7F is the package byte, 0x08 is the type byte, and 0x29
     * (41) is the entry index. Every value in the class lies between 0x7F080000 and 0x7F08FFFF, so
     * all fields share those first two bytes and differ only in the entry index. Because the top
     * bit is clear, each value is a positive int, and none is 0, which Android treats as no
     * resource.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
    public static final int abc_action_bar_item_background_material = 2131230762;
    public static final int abc_btn_borderless_material = 2131230763;
    public static final int abc_btn_check_material = 2131230764;
    public static final int abc_btn_check_material_anim = 2131230765;
    /**
     * Names ending in 000 and 015 get consecutive values, 2131230766 and 2131230767, only because
     * no other name sorts between them. Neither value is computed from the other, so code must
     * read each field by name and never add an offset to a neighbour's id.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
    public static final int abc_btn_colored_material = 2131230768;
    public static final int abc_btn_default_mtrl_shape = 2131230769;
    public static final int abc_btn_radio_material = 2131230770;
    public static final int abc_btn_radio_material_anim = 2131230771;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
    /**
     * The suffixes 00001 and 00012 are part of the names as declared. Their values, 2131230774 and
     * 2131230775, follow the ASCII order of those digit strings, and the numbers inside the names
     * play no part in the value.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
    public static final int abc_cab_background_internal_bg = 2131230776;
    public static final int abc_cab_background_top_material = 2131230777;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230778;
    public static final int abc_control_background_material = 2131230779;
    public static final int abc_dialog_material_background = 2131230780;
    public static final int abc_edit_text_material = 2131230781;
    public static final int abc_ic_ab_back_material = 2131230782;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;
    public static final int abc_ic_clear_material = 2131230784;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
    public static final int abc_ic_go_search_api_material = 2131230786;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;
    public static final int abc_ic_menu_overflow_material = 2131230789;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;
    public static final int abc_ic_search_api_material = 2131230793;
    public static final int abc_ic_voice_search_api_material = 2131230794;
    public static final int abc_item_background_holo_dark = 2131230795;
    public static final int abc_item_background_holo_light = 2131230796;
    public static final int abc_list_divider_material = 2131230797;
    public static final int abc_list_divider_mtrl_alpha = 2131230798;
    public static final int abc_list_focused_holo = 2131230799;
    public static final int abc_list_longpressed_holo = 2131230800;
    public static final int abc_list_pressed_holo_dark = 2131230801;
    public static final int abc_list_pressed_holo_light = 2131230802;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230803;
    public static final int abc_list_selector_background_transition_holo_light = 2131230804;
    public static final int abc_list_selector_disabled_holo_dark = 2131230805;
    public static final int abc_list_selector_disabled_holo_light = 2131230806;
    public static final int abc_list_selector_holo_dark = 2131230807;
    public static final int abc_list_selector_holo_light = 2131230808;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
    public static final int abc_popup_background_mtrl_mult = 2131230810;
    public static final int abc_ratingbar_indicator_material = 2131230811;
    public static final int abc_ratingbar_material = 2131230812;
    public static final int abc_ratingbar_small_material = 2131230813;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230818;
    public static final int abc_seekbar_thumb_material = 2131230819;
    public static final int abc_seekbar_tick_mark_material = 2131230820;
    public static final int abc_seekbar_track_material = 2131230821;
    public static final int abc_spinner_mtrl_am_alpha = 2131230822;
    public static final int abc_spinner_textfield_background_material = 2131230823;
    public static final int abc_star_black_48dp = 2131230824;
    public static final int abc_star_half_black_48dp = 2131230825;
    public static final int abc_switch_thumb_material = 2131230826;
    public static final int abc_switch_track_mtrl_alpha = 2131230827;
    public static final int abc_tab_indicator_material = 2131230828;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
    public static final int abc_text_cursor_material = 2131230830;
    public static final int abc_text_select_handle_left_mtrl = 2131230831;
    public static final int abc_text_select_handle_middle_mtrl = 2131230832;
    public static final int abc_text_select_handle_right_mtrl = 2131230833;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
    public static final int abc_textfield_default_mtrl_alpha = 2131230835;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_material = 2131230838;
    /**
     * Closes an unbroken run: the fields declared so far go from 2131230761 to 2131230839, which
     * is 79 values for 79 fields, each exactly one above the one before. Every name in the run
     * starts with abc_, and the fields sit in the same order as their values.
     */
    public static final int abc_vector_test = 2131230839;
    /**
     * Declared after the abc_ block but carrying the smallest value in the class, 2131230760
     * (0x7F080028), one below abc_ab_share_pack_mtrl_alpha. The value order follows ASCII, where
     * "ab_" sorts before "abc" because '_' is 0x5F and 'c' is 0x63; the declaration order does
     * not. So the declaration order here is not the value order, and code that needs ids in
     * ascending order must sort by value.
     */
    public static final int ab_menu_button_background = 2131230760;
    /**
     * Picks up at 2131230840, one above abc_vector_test's 2131230839. From here the declaration
     * order and the value order agree again down to the last field, so each later field is larger
     * than every field above it.
     */
    public static final int action_buttons_background = 2131230840;
    public static final int action_call = 2131230841;
    public static final int action_email = 2131230842;
    public static final int action_facebook = 2131230843;
    public static final int action_text = 2131230844;
    public static final int address_book = 2131230845;
    public static final int amu_bubble_mask = 2131230846;
    public static final int amu_bubble_shadow = 2131230847;
    public static final int android_phone = 2131230848;
    public static final int animated_bg = 2131230849;
    /**
     * The value jumps from 2131230849 to 2131230851, so 2131230850 belongs to no field. The ids
     * are not dense: a loop from the lowest to the highest value would reach numbers that name
     * nothing here, and a lookup with such a number can fail.
     */
    public static final int arrow_down = 2131230851;
    public static final int arrow_up = 2131230852;
    public static final int avd_hide_password = 2131230853;
    public static final int avd_show_password = 2131230854;
    public static final int back = 2131230855;
    /**
     * The fields from here to baseline_near_me_white_48 take consecutive values, 2131230856 to
     * 2131230883. Variants that differ only in a trailing number or colour word, such as the _18,
     * _24 and _36 forms, are separate resources with separate ids. A caller picks the exact field
     * it needs rather than adding to another field's id.
     */
    public static final int baseline_bell_24 = 2131230856;
    public static final int baseline_bluetooth_24 = 2131230857;
    public static final int baseline_bluetooth_white_18 = 2131230858;
    public static final int baseline_bluetooth_white_20 = 2131230859;
    public static final int baseline_bluetooth_white_24 = 2131230860;
    public static final int baseline_bluetooth_white_36 = 2131230861;
    public static final int baseline_bluetooth_white_48 = 2131230862;
    public static final int baseline_cancel_18 = 2131230863;
    public static final int baseline_cancel_24 = 2131230864;
    public static final int baseline_cancel_36 = 2131230865;
    /**
     * The name order puts every baseline_cancel_ name ending in digits ahead of those with
     * _black_, because '1' and '2' are below 'b' in ASCII. So baseline_cancel_36 gets 2131230865
     * and baseline_cancel_black_18 gets 2131230866, and the numeric suffix does not decide
     * position across the two groups.
     */
    public static final int baseline_cancel_black_18 = 2131230866;
    public static final int baseline_cancel_black_20 = 2131230867;
    public static final int baseline_cancel_black_24 = 2131230868;
    public static final int baseline_cancel_black_36 = 2131230869;
    public static final int baseline_cancel_black_48 = 2131230870;
    public static final int baseline_folder_18 = 2131230871;
    public static final int baseline_folder_24 = 2131230872;
    public static final int baseline_folder_white_18 = 2131230873;
    public static final int baseline_folder_white_20 = 2131230874;
    public static final int baseline_folder_white_24 = 2131230875;
    public static final int baseline_folder_white_36 = 2131230876;
    public static final int baseline_folder_white_48 = 2131230877;
    public static final int baseline_near_me_24 = 2131230878;
    public static final int baseline_near_me_white_18 = 2131230879;
    public static final int baseline_near_me_white_20 = 2131230880;
    public static final int baseline_near_me_white_24 = 2131230881;
    public static final int baseline_near_me_white_36 = 2131230882;
    public static final int baseline_near_me_white_48 = 2131230883;
    public static final int bg = 2131230884;
    public static final int bg_alert_popup = 2131230885;
    public static final int bg_btn_alert_popup = 2131230886;
    public static final int bg_btn_filters = 2131230887;
    public static final int bg_btn_filters_blue = 2131230888;
    public static final int bg_repeat = 2131230889;
    public static final int black_button = 2131230890;
    public static final int btn_checkbox_checked_mtrl = 2131230891;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230892;
    public static final int btn_checkbox_unchecked_mtrl = 2131230893;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230894;
    public static final int btn_radio_off_mtrl = 2131230895;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230896;
    public static final int btn_radio_on_mtrl = 2131230897;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230898;
    public static final int button_main = 2131230899;
    public static final int button_main_bottom = 2131230900;
    public static final int button_main_top = 2131230901;
    public static final int cal_attending = 2131230902;
    public static final int cal_closed = 2131230903;
    public static final int cal_full = 2131230904;
    public static final int cal_open = 2131230905;
    public static final int cal_past = 2131230906;
    public static final int cal_wait = 2131230907;
    public static final int camera = 2131230908;
    public static final int choose_photo__bg = 2131230909;
    public static final int circle_filled = 2131230910;
    public static final int circle_filled_black = 2131230911;
    public static final int circle_filled_white = 2131230912;
    public static final int circle_filled_white_trans = 2131230913;
    public static final int circle_ripple_white_trans = 2131230914;
    public static final int close = 2131230915;
    public static final int comment = 2131230916;
    public static final int comment_send_button_background = 2131230917;
    public static final int common_full_open_on_phone = 2131230918;
    /**
     * The seventeen common_google_signin_btn_ fields take 2131230919 to 2131230935 in ASCII name
     * order. Longer names that share a prefix sort after the shorter one: _dark comes before
     * _dark_focused, which comes before _dark_normal and _dark_normal_background. Adding or
     * renaming one changes the order of the names.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230919;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230920;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230921;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230922;
    public static final int common_google_signin_btn_icon_disabled = 2131230923;
    public static final int common_google_signin_btn_icon_light = 2131230924;
    public static final int common_google_signin_btn_icon_light_focused = 2131230925;
    public static final int common_google_signin_btn_icon_light_normal = 2131230926;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230927;
    public static final int common_google_signin_btn_text_dark = 2131230928;
    public static final int common_google_signin_btn_text_dark_focused = 2131230929;
    public static final int common_google_signin_btn_text_dark_normal = 2131230930;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230931;
    public static final int common_google_signin_btn_text_disabled = 2131230932;
    public static final int common_google_signin_btn_text_light = 2131230933;
    public static final int common_google_signin_btn_text_light_focused = 2131230934;
    public static final int common_google_signin_btn_text_light_normal = 2131230935;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230936;
    public static final int config_blue = 2131230937;
    public static final int configure = 2131230938;
    public static final int contact_item_bg = 2131230939;
    public static final int contact_star = 2131230940;
    public static final int contact_star_off = 2131230941;
    public static final int contacts = 2131230942;
    public static final int contacts_lg = 2131230943;
    public static final int contacts_star = 2131230944;
    public static final int contacts_star_off = 2131230945;
    public static final int cv_bg_material = 2131230946;
    public static final int design_fab_background = 2131230947;
    public static final int design_ic_visibility = 2131230948;
    public static final int design_ic_visibility_off = 2131230949;
    public static final int design_password_eye = 2131230950;
    public static final int design_snackbar_background = 2131230951;
    public static final int divider = 2131230952;
    public static final int divider_dark_gradient_horizontal = 2131230953;
    public static final int divider_light_gradient_horizontal = 2131230954;
    public static final int dividerbg = 2131230955;
    public static final int doc_background = 2131230956;
    public static final int document_excel = 2131230957;
    public static final int document_icon = 2131230958;
    public static final int document_oo = 2131230959;
    public static final int document_ppt = 2131230960;
    public static final int document_word = 2131230961;
    public static final int document_www = 2131230962;
    public static final int dot_filled_selected = 2131230963;
    public static final int dot_ripple = 2131230964;
    public static final int download = 2131230965;
    public static final int email_selected = 2131230966;
    public static final int email_tab = 2131230967;
    public static final int email_unselected = 2131230968;
    public static final int facebook_icon = 2131230969;
    public static final int fav_user = 2131230970;
    public static final int favoriteson = 2131230971;
    public static final int feed_buttons_background = 2131230972;
    public static final int feed_no_icon_image = 2131230973;
    public static final int feed_upload_buttons_bg = 2131230974;
    public static final int file = 2131230975;
    /**
     * The double underscore in filestack__ is part of each name. A field name must spell its
     * drawable's name exactly, so a change to one spelling without the other breaks the link. The
     * block's 21 fields hold 2131230976 to 2131230996.
     */
    public static final int filestack__ic_list_checkbox = 2131230976;
    public static final int filestack__ic_menu_grid_white = 2131230977;
    public static final int filestack__ic_menu_list_white = 2131230978;
    public static final int filestack__ic_menu_square_white = 2131230979;
    public static final int filestack__ic_menu_upload_done_white = 2131230980;
    public static final int filestack__ic_menu_upload_fail_white = 2131230981;
    public static final int filestack__ic_menu_upload_white = 2131230982;
    public static final int filestack__ic_source_amazon_drive = 2131230983;
    public static final int filestack__ic_source_box = 2131230984;
    public static final int filestack__ic_source_camera = 2131230985;
    public static final int filestack__ic_source_camera_video = 2131230986;
    public static final int filestack__ic_source_device = 2131230987;
    public static final int filestack__ic_source_dropbox = 2131230988;
    public static final int filestack__ic_source_facebook = 2131230989;
    public static final int filestack__ic_source_github = 2131230990;
    public static final int filestack__ic_source_gmail = 2131230991;
    public static final int filestack__ic_source_google_drive = 2131230992;
    public static final int filestack__ic_source_google_photos = 2131230993;
    public static final int filestack__ic_source_instagram = 2131230994;
    public static final int filestack__ic_source_onedrive = 2131230995;
    public static final int filestack__list_grid_divider = 2131230996;
    public static final int filter_off = 2131230997;
    public static final int filter_on = 2131230998;
    public static final int folder_manilla2 = 2131230999;
    public static final int form_button_background = 2131231000;
    public static final int googleg_disabled_color_18 = 2131231001;
    public static final int googleg_standard_color_18 = 2131231002;
    public static final int gradient_background_down = 2131231003;
    /**
     * The next field, gradient_background_up, is 2131231006, so 2131231005 belongs to no field in
     * this class. Counting from this field to find the next one gives a value that names nothing
     * here.
     */
    public static final int gradient_background_down_black = 2131231004;
    public static final int gradient_background_up = 2131231006;
    public static final int gray_ripple = 2131231007;
    public static final int gridbutton_bg_color = 2131231008;
    public static final int griditembg = 2131231009;
    public static final int head_foot_bg = 2131231010;
    public static final int headbg = 2131231011;
    public static final int header_main = 2131231012;
    public static final int header_repeat = 2131231013;
    public static final int homepage_image = 2131231014;
    public static final int homepage_profile_bg = 2131231015;
    public static final int ic_arrow_back_black_24 = 2131231016;
    public static final int ic_arrow_back_white_48dp = 2131231017;
    public static final int ic_arrow_forward_white_48dp = 2131231018;
    public static final int ic_bars_solid = 2131231019;
    public static final int ic_bars_solid_white = 2131231020;
    public static final int ic_call_answer = 2131231021;
    public static final int ic_call_answer_low = 2131231022;
    public static final int ic_call_answer_video = 2131231023;
    public static final int ic_call_answer_video_low = 2131231024;
    public static final int ic_call_decline = 2131231025;
    public static final int ic_call_decline_low = 2131231026;
    public static final int ic_clear_black_24 = 2131231027;
    public static final int ic_clock_black_24dp = 2131231028;
    public static final int ic_done_white_24dp = 2131231029;
    public static final int ic_drawer = 2131231030;
    public static final int ic_ellipsis_v_solid = 2131231031;
    public static final int ic_ellipsis_v_solid_black = 2131231032;
    public static final int ic_exchange_alt_solid = 2131231033;
    public static final int ic_filter_solid = 2131231034;
    public static final int ic_home_solid = 2131231035;
    public static final int ic_keyboard_black_24dp = 2131231036;
    public static final int ic_launcher_background = 2131231037;
    public static final int ic_list_checkbox_48 = 2131231038;
    /**
     * Ids sort with digits below letters, so ic_m3_chip_check (2131231039) follows
     * ic_list_checkbox_48 and comes before ic_more_vert_white_24dp (2131231042): after the common
     * "ic_m", the name order compares '3' (0x33) with 'o' (0x6F). The same rule puts the m3_
     * fields, from 2131231074, ahead of mail at 2131231085.
     */
    public static final int ic_m3_chip_check = 2131231039;
    public static final int ic_m3_chip_checked_circle = 2131231040;
    public static final int ic_m3_chip_close = 2131231041;
    public static final int ic_more_vert_white_24dp = 2131231042;
    public static final int ic_mtrl_checked_circle = 2131231043;
    public static final int ic_mtrl_chip_checked_black = 2131231044;
    public static final int ic_mtrl_chip_checked_circle = 2131231045;
    public static final int ic_mtrl_chip_close_circle = 2131231046;
    public static final int ic_refresh_white_48dp = 2131231047;
    public static final int ic_remove_circle_white_24dp = 2131231048;
    public static final int ic_report_problem_black_24dp = 2131231049;
    public static final int ic_report_problem_white_24dp = 2131231050;
    public static final int ic_search_black_24 = 2131231051;
    public static final int ic_site_settings = 2131231052;
    public static final int icon_fb = 2131231053;
    public static final int icon_fb_trans = 2131231054;
    public static final int icon_linkedin = 2131231055;
    public static final int icon_notification = 2131231056;
    /**
     * Set at 2131231058, two above icon_notification's 2131231056, so 2131231057 names no field.
     * This is the third value in the range that no field uses.
     */
    public static final int icon_remove = 2131231058;
    public static final int icon_skype = 2131231059;
    public static final int icon_star = 2131231060;
    public static final int icon_star_off = 2131231061;
    public static final int icon_x = 2131231062;
    public static final int indeterminate_static = 2131231063;
    public static final int input_search = 2131231064;
    public static final int item_star = 2131231065;
    public static final int layer_list_ab_indeterminate_progress_bar = 2131231066;
    public static final int left_menu_button_background = 2131231067;
    public static final int like = 2131231068;
    public static final int like_full = 2131231069;
    public static final int line = 2131231070;
    public static final int line_drawable = 2131231071;
    public static final int link_icon = 2131231072;
    public static final int locked = 2131231073;
    public static final int m3_avd_hide_password = 2131231074;
    public static final int m3_avd_show_password = 2131231075;
    public static final int m3_bottom_sheet_drag_handle = 2131231076;
    public static final int m3_password_eye = 2131231077;
    public static final int m3_popupmenu_background_overlay = 2131231078;
    public static final int m3_radiobutton_ripple = 2131231079;
    public static final int m3_selection_control_ripple = 2131231080;
    public static final int m3_tabs_background = 2131231081;
    public static final int m3_tabs_line_indicator = 2131231082;
    public static final int m3_tabs_rounded_line_indicator = 2131231083;
    public static final int m3_tabs_transparent_background = 2131231084;
    public static final int mail = 2131231085;
    public static final int mail_off = 2131231086;
    public static final int marker_attending = 2131231087;
    public static final int marker_closed = 2131231088;
    public static final int marker_full = 2131231089;
    public static final int marker_open = 2131231090;
    public static final int marker_waiting_list = 2131231091;
    public static final int material_cursor_drawable = 2131231092;
    public static final int material_ic_calendar_black_24dp = 2131231093;
    public static final int material_ic_clear_black_24dp = 2131231094;
    public static final int material_ic_edit_black_24dp = 2131231095;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231096;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231097;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231098;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231099;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231100;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231101;
    public static final int menu_calendar = 2131231102;
    public static final int menu_contacts = 2131231103;
    public static final int menu_favorites = 2131231104;
    public static final int menu_feed = 2131231105;
    public static final int menu_home = 2131231106;
    public static final int menu_icon = 2131231107;
    public static final int menu_item = 2131231108;
    public static final int menu_item_selected = 2131231109;
    public static final int menu_profile = 2131231110;
    public static final int menu_spots = 2131231111;
    public static final int mtrl_bottomsheet_drag_handle = 2131231112;
    public static final int mtrl_checkbox_button = 2131231113;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231114;
    public static final int mtrl_checkbox_button_icon = 2131231115;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231116;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231117;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231118;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231119;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231120;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231121;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231122;
    public static final int mtrl_dialog_background = 2131231123;
    public static final int mtrl_dropdown_arrow = 2131231124;
    public static final int mtrl_ic_arrow_drop_down = 2131231125;
    public static final int mtrl_ic_arrow_drop_up = 2131231126;
    public static final int mtrl_ic_cancel = 2131231127;
    public static final int mtrl_ic_check_mark = 2131231128;
    public static final int mtrl_ic_checkbox_checked = 2131231129;
    public static final int mtrl_ic_checkbox_unchecked = 2131231130;
    public static final int mtrl_ic_error = 2131231131;
    public static final int mtrl_ic_indeterminate = 2131231132;
    public static final int mtrl_navigation_bar_item_background = 2131231133;
    public static final int mtrl_popupmenu_background = 2131231134;
    public static final int mtrl_popupmenu_background_overlay = 2131231135;
    public static final int mtrl_switch_thumb = 2131231136;
    public static final int mtrl_switch_thumb_checked = 2131231137;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231138;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231139;
    public static final int mtrl_switch_thumb_pressed = 2131231140;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231141;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231142;
    public static final int mtrl_switch_thumb_unchecked = 2131231143;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231144;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231145;
    public static final int mtrl_switch_track = 2131231146;
    public static final int mtrl_switch_track_decoration = 2131231147;
    public static final int mtrl_tabs_default_indicator = 2131231148;
    /**
     * Set at 2131231149, below the myedittexttheme_ fields from 2131231151, because my_profile_bg
     * sorts first in ASCII: after "my", '_' (0x5F) comes before 'e' (0x65). The same rule puts
     * my_rating_bar (2131231150) before them too.
     */
    public static final int my_profile_bg = 2131231149;
    public static final int my_rating_bar = 2131231150;
    public static final int myedittexttheme_edit_text_holo_light = 2131231151;
    public static final int myedittexttheme_textfield_activated_holo_light = 2131231152;
    public static final int myedittexttheme_textfield_default_holo_light = 2131231153;
    public static final int myedittexttheme_textfield_disabled_focused_holo_light = 2131231154;
    public static final int myedittexttheme_textfield_disabled_holo_light = 2131231155;
    public static final int myedittexttheme_textfield_focused_holo_light = 2131231156;
    public static final int nav_list_item_bg_normal = 2131231157;
    public static final int nav_list_item_bg_pressed = 2131231158;
    public static final int nav_list_selector = 2131231159;
    public static final int navigation_empty_icon = 2131231160;
    public static final int next = 2131231161;
    public static final int no_icon_image = 2131231162;
    /**
     * Starts at 2131231164, while no_icon_image above holds 2131231162, so 2131231163 belongs to
     * no field. Because these are compile-time constants, matching that gap in a caller would mean
     * recompiling the caller whenever the values move.
     */
    public static final int notification_action_background = 2131231164;
    public static final int notification_bg = 2131231165;
    public static final int notification_bg_low = 2131231166;
    public static final int notification_bg_low_normal = 2131231167;
    public static final int notification_bg_low_pressed = 2131231168;
    public static final int notification_bg_normal = 2131231169;
    public static final int notification_bg_normal_pressed = 2131231170;
    public static final int notification_icon_background = 2131231171;
    public static final int notification_oversize_large_icon_bg = 2131231172;
    public static final int notification_template_icon_bg = 2131231173;
    public static final int notification_template_icon_low_bg = 2131231174;
    public static final int notification_tile_bg = 2131231175;
    public static final int notify_panel_notification_icon_bg = 2131231176;
    public static final int outline_list_24 = 2131231177;
    public static final int outline_list_white_18 = 2131231178;
    public static final int outline_list_white_20 = 2131231179;
    public static final int outline_list_white_24 = 2131231180;
    public static final int outline_list_white_36 = 2131231181;
    public static final int outline_list_white_48 = 2131231182;
    public static final int outline_settings_24 = 2131231183;
    public static final int outline_settings_white_18 = 2131231184;
    public static final int outline_settings_white_20 = 2131231185;
    public static final int outline_settings_white_24 = 2131231186;
    public static final int outline_settings_white_36 = 2131231187;
    public static final int outline_settings_white_48 = 2131231188;
    public static final int outline_travel_explore_20 = 2131231189;
    public static final int outline_travel_explore_24 = 2131231190;
    public static final int outline_travel_explore_white_18 = 2131231191;
    public static final int outline_travel_explore_white_20 = 2131231192;
    public static final int outline_travel_explore_white_24 = 2131231193;
    public static final int outline_travel_explore_white_36 = 2131231194;
    public static final int outline_travel_explore_white_48 = 2131231195;
    public static final int pbar = 2131231196;
    public static final int pdf_background = 2131231197;
    public static final int pdf_icon = 2131231198;
    public static final int pencil = 2131231199;
    public static final int people = 2131231200;
    public static final int phone = 2131231201;
    public static final int phone_off = 2131231202;
    public static final int phone_selected = 2131231203;
    public static final int phone_tab = 2131231204;
    public static final int phone_unselected = 2131231205;
    public static final int photo = 2131231206;
    public static final int pin = 2131231207;
    public static final int plus = 2131231208;
    public static final int post = 2131231209;
    public static final int ppt_background = 2131231210;
    public static final int ppt_icon = 2131231211;
    public static final int private_gradient_bottom = 2131231212;
    public static final int private_gradient_top = 2131231213;
    public static final int private_locked = 2131231214;
    public static final int private_unlocked = 2131231215;
    public static final int profile_buttons_background = 2131231216;
    public static final int profile_configure_icon = 2131231217;
    public static final int profile_logout_icon = 2131231218;
    public static final int profile_refresh_icon = 2131231219;
    public static final int progress_bar_states = 2131231220;
    /**
     * The largest gap in the class: progress_bar_states holds 2131231220 and this field
     * 2131231233, so the 12 values from 2131231221 to 2131231232 belong to no field. Code that
     * checks ids against a range, say 2131230760 to 2131231300, would accept those 12 and must
     * still test for a match with a field.
     */
    public static final int recyclerview_divider = 2131231233;
    public static final int recyclerview_divider_gray = 2131231234;
    public static final int refresh = 2131231235;
    public static final int refresh_bar = 2131231236;
    /**
     * Set at 2131231238, two above refresh_bar's 2131231236, so 2131231237 names no field. The
     * spare values are spread through the range rather than grouped at the end, which is another
     * reason not to treat a value's distance from the minimum as an index into this list.
     */
    public static final int reg_buttons_background = 2131231238;
    public static final int reg_start_button_background = 2131231239;
    public static final int reload_button_background = 2131231240;
    public static final int right_menu_edit_bg = 2131231241;
    public static final int right_menu_left_button_bg = 2131231242;
    public static final int right_menu_right_button_bg = 2131231243;
    public static final int right_menu_switch_bg = 2131231244;
    public static final int round_edge = 2131231245;
    public static final int rounded_header = 2131231246;
    public static final int roundedcorners = 2131231247;
    public static final int roundedcorners_dark_gray = 2131231248;
    public static final int roundedcorners_gray = 2131231249;
    public static final int roundedcorners_light_gray = 2131231250;
    public static final int roundedcorners_permissions = 2131231251;
    public static final int roundedcorners_perms_bottom_white = 2131231252;
    public static final int roundedcorners_perms_top_white = 2131231253;
    public static final int roundedcorners_perms_white = 2131231254;
    public static final int search_clear = 2131231255;
    public static final int search_edit = 2131231256;
    public static final int shadow = 2131231257;
    public static final int star = 2131231258;
    public static final int star_selector = 2131231259;
    public static final int starsmall_empty = 2131231260;
    public static final int starsmall_full = 2131231261;
    public static final int stg_bg = 2131231262;
    /**
     * Set at 2131231264, with stg_bg at 2131231262, so 2131231263 names no field. That makes the
     * seventh and last gap: 1 + 1 + 1 + 1 + 12 + 1 + 1 gives the 18 spare values in the range.
     */
    public static final int stopwatch = 2131231264;
    public static final int switch_bg_deselected_left = 2131231265;
    public static final int switch_bg_deselected_right = 2131231266;
    public static final int switch_bg_selected_left = 2131231267;
    public static final int switch_bg_selected_right = 2131231268;
    public static final int test_level_drawable = 2131231269;
    public static final int text = 2131231270;
    public static final int text_color = 2131231271;
    public static final int text_off = 2131231272;
    public static final int textview_gray = 2131231273;
    public static final int thumb = 2131231274;
    public static final int thumb_drawable = 2131231275;
    public static final int toolbar_calendar = 2131231276;
    public static final int toolbar_calendar_dark = 2131231277;
    public static final int toolbar_contacts = 2131231278;
    public static final int toolbar_contacts_dark = 2131231279;
    public static final int toolbar_exit = 2131231280;
    public static final int toolbar_favorites = 2131231281;
    public static final int toolbar_favorites_dark = 2131231282;
    public static final int toolbar_groups = 2131231283;
    public static final int toolbar_groups_dark = 2131231284;
    public static final int toolbar_logout = 2131231285;
    public static final int toolbar_profile = 2131231286;
    public static final int toolbar_profile_dark = 2131231287;
    public static final int toolbar_refresh = 2131231288;
    public static final int toolbar_search = 2131231289;
    public static final int toolbar_shadow = 2131231290;
    public static final int tooltip_frame_dark = 2131231291;
    public static final int tooltip_frame_light = 2131231292;
    public static final int ui_back = 2131231293;
    public static final int web_buttons_bg = 2131231294;
    public static final int wheel_bg_hor = 2131231295;
    public static final int wheel_bg_ver = 2131231296;
    public static final int wheel_val = 2131231297;
    public static final int white_button_bg = 2131231298;
    public static final int white_ripple = 2131231299;
    /**
     * The largest value, 2131231300 (0x7F080244, entry index 580). Since the smallest is
     * 2131230760 (index 0x28, 40), the span covers 541 values; 523 fields use 523 of them and 18
     * are spare. Any new field must take a value that no other field here uses, and callers must
     * be recompiled before they see it.
     */
    public static final int xls_background = 2131231300;
}
