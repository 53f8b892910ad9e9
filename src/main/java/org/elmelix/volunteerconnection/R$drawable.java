/*
 * Holds a flat table of 541 public int constants, one per name, whose values run without gaps from
 * 0x7f080028 to 0x7f080244 and rise by exactly one from each declaration to the next. The names
 * appear in ascending character-code order, so sorting by name and sorting by value give the same
 * sequence. There are no methods, no mutable state and no call order: other code only reads these
 * fields by name. Each field is static final and set from a literal, so Java treats it as a
 * constant variable and copies its value into every class that uses it when that class is
 * compiled.
 */
package org.elmelix.volunteerconnection;

/**
 * Being final, the class cannot be subclassed, so nothing can add or shadow entries through
 * inheritance. It still has the implicit public no-argument constructor, but an instance carries
 * nothing because every member is static. Any field here can serve as a case label in a switch,
 * and since all the values are distinct, a switch over several of them never hits a
 * duplicate-label error.
 */
public final class R$drawable {
    /**
     * First value of the run. Every later entry equals this one plus its distance in declarations,
     * e.g. abc_btn_borderless_material three declarations down is 0x7f080028 + 3 = 0x7f08002b.
     */
    public static final int ab_menu_button_background = 0x7f080028;
    /**
     * The abc_ entries from here through abc_vector_test occupy 0x7f080029 to 0x7f080077, that is
     * 0x77 - 0x29 + 1 = 79 consecutive values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;
    public static final int abc_action_bar_item_background_material = 0x7f08002a;
    public static final int abc_btn_borderless_material = 0x7f08002b;
    public static final int abc_btn_check_material = 0x7f08002c;
    public static final int abc_btn_check_material_anim = 0x7f08002d;
    /**
     * The _000 and _015 pair differs only by suffix, so the two sit side by side with adjacent
     * values 0x7f08002e and 0x7f08002f; the digits belong to the names and carry no numeric
     * meaning in this class.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;
    public static final int abc_btn_colored_material = 0x7f080030;
    public static final int abc_btn_default_mtrl_shape = 0x7f080031;
    public static final int abc_btn_radio_material = 0x7f080032;
    public static final int abc_btn_radio_material_anim = 0x7f080033;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;
    /**
     * Suffix digits sort as characters, not as numbers: _00001 precedes _00012 because '0' is
     * lower than '1' at the fourth digit, and the values follow that textual order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;
    public static final int abc_cab_background_internal_bg = 0x7f080038;
    public static final int abc_cab_background_top_material = 0x7f080039;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;
    public static final int abc_control_background_material = 0x7f08003b;
    public static final int abc_dialog_material_background = 0x7f08003c;
    public static final int abc_edit_text_material = 0x7f08003d;
    public static final int abc_ic_ab_back_material = 0x7f08003e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;
    public static final int abc_ic_clear_material = 0x7f080040;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;
    public static final int abc_ic_go_search_api_material = 0x7f080042;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;
    public static final int abc_ic_menu_overflow_material = 0x7f080045;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;
    public static final int abc_ic_search_api_material = 0x7f080049;
    public static final int abc_ic_voice_search_api_material = 0x7f08004a;
    /**
     * 'd' sorts before 'l', so each _dark variant gets the lower value of its pair, here
     * 0x7f08004b against 0x7f08004c for the _light one.
     */
    public static final int abc_item_background_holo_dark = 0x7f08004b;
    public static final int abc_item_background_holo_light = 0x7f08004c;
    public static final int abc_list_divider_material = 0x7f08004d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;
    public static final int abc_list_focused_holo = 0x7f08004f;
    public static final int abc_list_longpressed_holo = 0x7f080050;
    public static final int abc_list_pressed_holo_dark = 0x7f080051;
    public static final int abc_list_pressed_holo_light = 0x7f080052;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080056;
    public static final int abc_list_selector_holo_dark = 0x7f080057;
    public static final int abc_list_selector_holo_light = 0x7f080058;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;
    public static final int abc_popup_background_mtrl_mult = 0x7f08005a;
    public static final int abc_ratingbar_indicator_material = 0x7f08005b;
    public static final int abc_ratingbar_material = 0x7f08005c;
    public static final int abc_ratingbar_small_material = 0x7f08005d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;
    public static final int abc_seekbar_thumb_material = 0x7f080063;
    public static final int abc_seekbar_tick_mark_material = 0x7f080064;
    public static final int abc_seekbar_track_material = 0x7f080065;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;
    public static final int abc_spinner_textfield_background_material = 0x7f080067;
    public static final int abc_star_black_48dp = 0x7f080068;
    public static final int abc_star_half_black_48dp = 0x7f080069;
    public static final int abc_switch_thumb_material = 0x7f08006a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;
    public static final int abc_tab_indicator_material = 0x7f08006c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;
    public static final int abc_text_cursor_material = 0x7f08006e;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080071;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;
    public static final int abc_textfield_search_material = 0x7f080076;
    /**
     * Last of the abc_ block at 0x7f080077; the next name, action_buttons_background, takes
     * 0x7f080078, so moving from one prefix group to another opens no gap in the numbering.
     */
    public static final int abc_vector_test = 0x7f080077;
    public static final int action_buttons_background = 0x7f080078;
    public static final int action_call = 0x7f080079;
    public static final int action_email = 0x7f08007a;
    public static final int action_facebook = 0x7f08007b;
    public static final int action_text = 0x7f08007c;
    public static final int address_book = 0x7f08007d;
    public static final int amu_bubble_mask = 0x7f08007e;
    public static final int amu_bubble_shadow = 0x7f08007f;
    public static final int android_phone = 0x7f080080;
    public static final int animated_bg = 0x7f080081;
    public static final int app_bg = 0x7f080082;
    public static final int arrow_down = 0x7f080083;

    /**
     * Blank lines in the source do not interrupt the sequence: arrow_down holds 0x7f080083 and
     * arrow_up continues at 0x7f080084.
     */
    public static final int arrow_up = 0x7f080084;
    public static final int avd_hide_password = 0x7f080085;
    public static final int avd_show_password = 0x7f080086;
    public static final int back = 0x7f080087;

    /**
     * The baseline_ family covers 0x7f080088 through 0x7f0800a3, 28 values. The trailing sizes 18,
     * 20, 24, 36 and 48 sort as text, which here matches numeric order only because each has
     * exactly two digits.
     */
    public static final int baseline_bell_24 = 0x7f080088;
    public static final int baseline_bluetooth_24 = 0x7f080089;
    public static final int baseline_bluetooth_white_18 = 0x7f08008a;
    public static final int baseline_bluetooth_white_20 = 0x7f08008b;
    public static final int baseline_bluetooth_white_24 = 0x7f08008c;
    public static final int baseline_bluetooth_white_36 = 0x7f08008d;
    public static final int baseline_bluetooth_white_48 = 0x7f08008e;
    /**
     * Digits sort before lowercase letters, which is why baseline_cancel_36 (0x7f080091) comes
     * before every baseline_cancel_black_ entry (0x7f080092 onwards).
     */
    public static final int baseline_cancel_18 = 0x7f08008f;
    public static final int baseline_cancel_24 = 0x7f080090;
    public static final int baseline_cancel_36 = 0x7f080091;
    public static final int baseline_cancel_black_18 = 0x7f080092;
    public static final int baseline_cancel_black_20 = 0x7f080093;
    public static final int baseline_cancel_black_24 = 0x7f080094;
    public static final int baseline_cancel_black_36 = 0x7f080095;
    public static final int baseline_cancel_black_48 = 0x7f080096;
    public static final int baseline_folder_18 = 0x7f080097;
    public static final int baseline_folder_24 = 0x7f080098;
    public static final int baseline_folder_white_18 = 0x7f080099;
    public static final int baseline_folder_white_20 = 0x7f08009a;
    public static final int baseline_folder_white_24 = 0x7f08009b;
    public static final int baseline_folder_white_36 = 0x7f08009c;
    public static final int baseline_folder_white_48 = 0x7f08009d;
    public static final int baseline_near_me_24 = 0x7f08009e;
    public static final int baseline_near_me_white_18 = 0x7f08009f;
    public static final int baseline_near_me_white_20 = 0x7f0800a0;
    public static final int baseline_near_me_white_24 = 0x7f0800a1;
    public static final int baseline_near_me_white_36 = 0x7f0800a2;
    public static final int baseline_near_me_white_48 = 0x7f0800a3;
    public static final int bg = 0x7f0800a4;
    public static final int bg_alert_popup = 0x7f0800a5;
    public static final int bg_btn_alert_popup = 0x7f0800a6;
    public static final int bg_btn_filters = 0x7f0800a7;
    public static final int bg_btn_filters_blue = 0x7f0800a8;
    public static final int bg_repeat = 0x7f0800a9;
    public static final int black_button = 0x7f0800aa;
    /**
     * The btn_ and button_ groups are neighbours because "btn" precedes "but" at the second
     * character ('t' < 'u'); together they run from 0x7f0800ab to 0x7f0800b5.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800ab;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ac;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ad;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ae;
    public static final int btn_radio_off_mtrl = 0x7f0800af;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800b0;
    public static final int btn_radio_on_mtrl = 0x7f0800b1;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800b2;
    public static final int button_main = 0x7f0800b3;
    public static final int button_main_bottom = 0x7f0800b4;
    public static final int button_main_top = 0x7f0800b5;

    /**
     * The six cal_ entries take 0x7f0800b6 to 0x7f0800bb. The marker_ names further down reuse
     * four of these suffixes (attending, closed, full, open), and for those the distance happens
     * to be 0xb9, e.g. 0x7f0800b6 + 0xb9 = 0x7f08016f. cal_past has no marker_ partner, and
     * cal_wait + 0xb9 gives 0x7f080174, which is material_cursor_drawable rather than
     * marker_waiting_list at 0x7f080173. Inserting any name between the two groups would also
     * change that distance.
     */
    public static final int cal_attending = 0x7f0800b6;
    public static final int cal_closed = 0x7f0800b7;
    public static final int cal_full = 0x7f0800b8;
    public static final int cal_open = 0x7f0800b9;
    public static final int cal_past = 0x7f0800ba;
    public static final int cal_wait = 0x7f0800bb;

    public static final int camera = 0x7f0800bc;
    public static final int choose_photo__bg = 0x7f0800bd;
    public static final int circle_filled = 0x7f0800be;
    public static final int circle_filled_black = 0x7f0800bf;
    public static final int circle_filled_white = 0x7f0800c0;
    public static final int circle_filled_white_trans = 0x7f0800c1;
    public static final int circle_ripple_white_trans = 0x7f0800c2;
    public static final int close = 0x7f0800c3;
    public static final int comment = 0x7f0800c4;
    public static final int comment_send_button_background = 0x7f0800c5;
    /**
     * The common_ sign-in button entries span 0x7f0800c7 to 0x7f0800d8. The _dark and _light
     * variants each come in plain, _focused, _normal and _normal_background forms, while _disabled
     * has a single name, and all of them line up consecutively in text order.
     */
    public static final int common_full_open_on_phone = 0x7f0800c6;
    public static final int common_google_signin_btn_icon_dark = 0x7f0800c7;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800c8;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800c9;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800ca;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0800cb;
    public static final int common_google_signin_btn_icon_light = 0x7f0800cc;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800cd;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800ce;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800cf;
    public static final int common_google_signin_btn_text_dark = 0x7f0800d0;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800d1;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800d2;

    /**
     * The blank line above falls in the middle of the text_dark group; this entry still continues
     * at 0x7f0800d3 straight after 0x7f0800d2.
     */
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800d3;
    public static final int common_google_signin_btn_text_disabled = 0x7f0800d4;
    public static final int common_google_signin_btn_text_light = 0x7f0800d5;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0800d6;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0800d7;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800d8;
    /**
     * config_blue sorts before configure because '_' (0x5F) is lower than 'u' (0x75), giving
     * 0x7f0800d9 and 0x7f0800da.
     */
    public static final int config_blue = 0x7f0800d9;
    public static final int configure = 0x7f0800da;
    public static final int contact_item_bg = 0x7f0800db;
    public static final int contact_star = 0x7f0800dc;
    public static final int contact_star_off = 0x7f0800dd;

    /**
     * contacts at 0x7f0800de follows contact_star_off at 0x7f0800dd: the two names first differ at
     * the eighth character, where '_' precedes 's'.
     */
    public static final int contacts = 0x7f0800de;
    public static final int contacts_lg = 0x7f0800df;
    public static final int contacts_star = 0x7f0800e0;
    public static final int contacts_star_off = 0x7f0800e1;
    public static final int cv_bg_material = 0x7f0800e2;
    public static final int design_fab_background = 0x7f0800e3;
    public static final int design_ic_visibility = 0x7f0800e4;
    public static final int design_ic_visibility_off = 0x7f0800e5;
    public static final int design_password_eye = 0x7f0800e6;
    public static final int design_snackbar_background = 0x7f0800e7;
    /**
     * The bare name divider comes first (0x7f0800e8), then its underscore forms, then dividerbg
     * (0x7f0800eb), since '_' (0x5F) is below 'b' (0x62).
     */
    public static final int divider = 0x7f0800e8;
    public static final int divider_dark_gradient_horizontal = 0x7f0800e9;
    public static final int divider_light_gradient_horizontal = 0x7f0800ea;
    public static final int dividerbg = 0x7f0800eb;
    /**
     * doc_background at 0x7f0800ec precedes the document_ group (0x7f0800ed to 0x7f0800f2) because
     * "doc_" wins over "docu" at the fourth character.
     */
    public static final int doc_background = 0x7f0800ec;
    public static final int document_excel = 0x7f0800ed;
    public static final int document_icon = 0x7f0800ee;
    public static final int document_oo = 0x7f0800ef;
    public static final int document_ppt = 0x7f0800f0;
    public static final int document_word = 0x7f0800f1;
    public static final int document_www = 0x7f0800f2;
    public static final int dot_filled_selected = 0x7f0800f3;
    public static final int dot_ripple = 0x7f0800f4;
    public static final int download = 0x7f0800f5;
    /**
     * Within the email_ triple the order selected, tab, unselected comes from s < t < u. The
     * phone_ triple at 0x7f0801e3 to 0x7f0801e5 has the same internal order, so in both the _tab
     * value is the _selected value plus one.
     */
    public static final int email_selected = 0x7f0800f6;
    public static final int email_tab = 0x7f0800f7;
    public static final int email_unselected = 0x7f0800f8;
    public static final int facebook_icon = 0x7f0800f9;
    public static final int fav_user = 0x7f0800fa;

    public static final int favoriteson = 0x7f0800fb;
    public static final int feed_buttons_background = 0x7f0800fc;
    public static final int feed_no_icon_image = 0x7f0800fd;
    public static final int feed_upload_buttons_bg = 0x7f0800fe;
    public static final int file = 0x7f0800ff;
    /**
     * The entries with the doubled underscore after their prefix take 21 values, 0x7f080100
     * through 0x7f080114. The doubled '_' is part of each identifier, and they sort straight after
     * file (0x7f0800ff) because file is their common prefix.
     */
    public static final int filestack__ic_list_checkbox = 0x7f080100;
    public static final int filestack__ic_menu_grid_white = 0x7f080101;
    public static final int filestack__ic_menu_list_white = 0x7f080102;
    public static final int filestack__ic_menu_square_white = 0x7f080103;
    public static final int filestack__ic_menu_upload_done_white = 0x7f080104;
    public static final int filestack__ic_menu_upload_fail_white = 0x7f080105;
    public static final int filestack__ic_menu_upload_white = 0x7f080106;
    public static final int filestack__ic_source_amazon_drive = 0x7f080107;
    public static final int filestack__ic_source_box = 0x7f080108;
    public static final int filestack__ic_source_camera = 0x7f080109;
    public static final int filestack__ic_source_camera_video = 0x7f08010a;
    public static final int filestack__ic_source_device = 0x7f08010b;
    public static final int filestack__ic_source_dropbox = 0x7f08010c;
    public static final int filestack__ic_source_facebook = 0x7f08010d;
    public static final int filestack__ic_source_github = 0x7f08010e;
    public static final int filestack__ic_source_gmail = 0x7f08010f;
    public static final int filestack__ic_source_google_drive = 0x7f080110;
    public static final int filestack__ic_source_google_photos = 0x7f080111;
    public static final int filestack__ic_source_instagram = 0x7f080112;
    public static final int filestack__ic_source_onedrive = 0x7f080113;
    public static final int filestack__list_grid_divider = 0x7f080114;
    /**
     * _off (0x7f080115) precedes _on (0x7f080116) because the suffixes first differ at their
     * second letter, where 'f' is lower than 'n'.
     */
    public static final int filter_off = 0x7f080115;
    public static final int filter_on = 0x7f080116;

    /**
     * Inserting a new name anywhere inside this sorted run while keeping values contiguous would
     * raise every later value by one. Because callers hold copies of these constants from their
     * own compilation, any class compiled before such a change keeps the old number until it is
     * rebuilt.
     */
    public static final int folder_manilla2 = 0x7f080117;
    public static final int form_button_background = 0x7f080118;
    public static final int googleg_disabled_color_18 = 0x7f080119;
    public static final int googleg_standard_color_18 = 0x7f08011a;
    /**
     * The order down, down_black, red, up shows both rules at work: a name that is a prefix of
     * another sorts first, and after that 'd' < 'r' < 'u'.
     */
    public static final int gradient_background_down = 0x7f08011b;
    public static final int gradient_background_down_black = 0x7f08011c;
    public static final int gradient_background_red = 0x7f08011d;
    public static final int gradient_background_up = 0x7f08011e;
    public static final int gray_ripple = 0x7f08011f;
    public static final int gridbutton_bg_color = 0x7f080120;
    public static final int griditembg = 0x7f080121;
    public static final int head_foot_bg = 0x7f080122;
    public static final int headbg = 0x7f080123;
    public static final int header_main = 0x7f080124;
    public static final int header_repeat = 0x7f080125;
    public static final int homepage_image = 0x7f080126;
    public static final int homepage_profile_bg = 0x7f080127;
    /**
     * The ic_ entries run from 0x7f080128 to 0x7f08014c, 37 values across two blank lines; icon_
     * then continues at 0x7f08014d because "ic_" precedes "ico" ('_' is lower than 'o').
     */
    public static final int ic_arrow_back_black_24 = 0x7f080128;

    public static final int ic_arrow_back_white_48dp = 0x7f080129;
    public static final int ic_arrow_forward_white_48dp = 0x7f08012a;
    public static final int ic_bars_solid = 0x7f08012b;
    public static final int ic_bars_solid_white = 0x7f08012c;
    public static final int ic_call_answer = 0x7f08012d;
    public static final int ic_call_answer_low = 0x7f08012e;
    public static final int ic_call_answer_video = 0x7f08012f;
    public static final int ic_call_answer_video_low = 0x7f080130;
    public static final int ic_call_decline = 0x7f080131;

    public static final int ic_call_decline_low = 0x7f080132;
    public static final int ic_clear_black_24 = 0x7f080133;
    public static final int ic_clock_black_24dp = 0x7f080134;
    public static final int ic_done_white_24dp = 0x7f080135;
    public static final int ic_drawer = 0x7f080136;
    public static final int ic_ellipsis_v_solid = 0x7f080137;
    public static final int ic_ellipsis_v_solid_black = 0x7f080138;
    public static final int ic_exchange_alt_solid = 0x7f080139;
    public static final int ic_filter_solid = 0x7f08013a;
    public static final int ic_home_solid = 0x7f08013b;
    public static final int ic_keyboard_black_24dp = 0x7f08013c;
    public static final int ic_launcher_background = 0x7f08013d;
    public static final int ic_list_checkbox_48 = 0x7f08013e;
    /**
     * The ic_m3_ entries (0x7f08013f to 0x7f080141) come before ic_more_vert_white_24dp
     * (0x7f080142) because the digit '3' sorts below every lowercase letter, and ic_mtrl_ follows
     * ic_more_ since 'o' < 't'.
     */
    public static final int ic_m3_chip_check = 0x7f08013f;
    public static final int ic_m3_chip_checked_circle = 0x7f080140;
    public static final int ic_m3_chip_close = 0x7f080141;
    public static final int ic_more_vert_white_24dp = 0x7f080142;
    public static final int ic_mtrl_checked_circle = 0x7f080143;
    public static final int ic_mtrl_chip_checked_black = 0x7f080144;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080145;
    public static final int ic_mtrl_chip_close_circle = 0x7f080146;
    public static final int ic_refresh_white_48dp = 0x7f080147;
    public static final int ic_remove_circle_white_24dp = 0x7f080148;
    public static final int ic_report_problem_black_24dp = 0x7f080149;
    public static final int ic_report_problem_white_24dp = 0x7f08014a;
    public static final int ic_search_black_24 = 0x7f08014b;
    public static final int ic_site_settings = 0x7f08014c;
    public static final int icon_fb = 0x7f08014d;
    public static final int icon_fb_trans = 0x7f08014e;
    public static final int icon_linkedin = 0x7f08014f;
    public static final int icon_notification = 0x7f080150;
    public static final int icon_notification_rc = 0x7f080151;
    public static final int icon_remove = 0x7f080152;
    public static final int icon_skype = 0x7f080153;
    public static final int icon_star = 0x7f080154;
    public static final int icon_star_off = 0x7f080155;
    public static final int icon_x = 0x7f080156;
    public static final int indeterminate_static = 0x7f080157;
    public static final int input_search = 0x7f080158;
    public static final int item_star = 0x7f080159;
    public static final int layer_list_ab_indeterminate_progress_bar = 0x7f08015a;

    public static final int left_menu_button_background = 0x7f08015b;
    public static final int like = 0x7f08015c;
    public static final int like_full = 0x7f08015d;
    public static final int line = 0x7f08015e;
    public static final int line_drawable = 0x7f08015f;

    public static final int link_icon = 0x7f080160;
    public static final int locked = 0x7f080161;
    /**
     * The m3_ names (0x7f080162 to 0x7f08016c) sit before mail (0x7f08016d) for the same
     * digit-before-letter reason. The extra spaces in front of some of these names are plain
     * whitespace and do not change the identifiers.
     */
    public static final int m3_avd_hide_password = 0x7f080162;
    public static final int m3_avd_show_password = 0x7f080163;
    public static final int m3_bottom_sheet_drag_handle = 0x7f080164;
    public static final int m3_password_eye = 0x7f080165;
    public static final int  m3_popupmenu_background_overlay = 0x7f080166;
    public static final int   m3_radiobutton_ripple = 0x7f080167;
    public static final int  m3_selection_control_ripple = 0x7f080168;
    public static final int m3_tabs_background = 0x7f080169;
    public static final int m3_tabs_line_indicator = 0x7f08016a;
    public static final int m3_tabs_rounded_line_indicator = 0x7f08016b;
    public static final int m3_tabs_transparent_background = 0x7f08016c;
    public static final int mail = 0x7f08016d;
    public static final int mail_off = 0x7f08016e;
    /**
     * Five marker_ values, 0x7f08016f to 0x7f080173, with marker_waiting_list last since 'w' is
     * the highest first letter among the suffixes.
     */
    public static final int marker_attending = 0x7f08016f;
    public static final int marker_closed = 0x7f080170;
    public static final int marker_full = 0x7f080171;
    public static final int marker_open = 0x7f080172;
    public static final int marker_waiting_list = 0x7f080173;
    public static final int material_cursor_drawable = 0x7f080174;
    public static final int material_ic_calendar_black_24dp = 0x7f080175;
    public static final int material_ic_clear_black_24dp = 0x7f080176;

    public static final int material_ic_edit_black_24dp = 0x7f080177;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080178;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080179;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08017a;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08017b;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08017c;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08017d;
    /**
     * The ten menu_ names span 0x7f08017e to 0x7f080187. Seven suffixes recur as rc_menu_ names,
     * but the distance between partners is not constant: rc_menu_calendar - menu_calendar =
     * 0x7f0801f8 - 0x7f08017e = 0x7a, menu_icon to rc_menu_icon is 0x79 because menu_home has no
     * partner, and it drops to 0x77 for _profile after the unpartnered menu_item and
     * menu_item_selected.
     */
    public static final int menu_calendar = 0x7f08017e;
    public static final int menu_contacts = 0x7f08017f;
    public static final int menu_favorites = 0x7f080180;
    public static final int menu_feed = 0x7f080181;
    public static final int menu_home = 0x7f080182;
    public static final int menu_icon = 0x7f080183;
    public static final int menu_item = 0x7f080184;
    public static final int menu_item_selected = 0x7f080185;
    public static final int menu_profile = 0x7f080186;
    public static final int menu_spots = 0x7f080187;
    /**
     * The mtrl_ entries cover 0x7f080188 to 0x7f0801ac, 37 consecutive values.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f080188;
    public static final int mtrl_checkbox_button = 0x7f080189;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08018a;
    public static final int mtrl_checkbox_button_icon = 0x7f08018b;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08018c;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08018d;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08018e;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08018f;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080190;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080191;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080192;
    public static final int mtrl_dialog_background = 0x7f080193;
    public static final int mtrl_dropdown_arrow = 0x7f080194;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080195;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080196;
    public static final int mtrl_ic_cancel = 0x7f080197;
    public static final int mtrl_ic_check_mark = 0x7f080198;
    public static final int mtrl_ic_checkbox_checked = 0x7f080199;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f08019a;
    public static final int mtrl_ic_error = 0x7f08019b;
    public static final int mtrl_ic_indeterminate = 0x7f08019c;
    public static final int mtrl_navigation_bar_item_background = 0x7f08019d;
    public static final int mtrl_popupmenu_background = 0x7f08019e;
    public static final int mtrl_popupmenu_background_overlay = 0x7f08019f;
    /**
     * The ten mtrl_switch_thumb names (0x7f0801a0 to 0x7f0801a9) list their state suffixes in text
     * order, e.g. _checked_pressed (0x7f0801a2) precedes _checked_unchecked (0x7f0801a3) since 'p'
     * < 'u'.
     */
    public static final int mtrl_switch_thumb = 0x7f0801a0;
    public static final int mtrl_switch_thumb_checked = 0x7f0801a1;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f0801a2;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0801a3;
    public static final int mtrl_switch_thumb_pressed = 0x7f0801a4;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f0801a5;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0801a6;
    public static final int mtrl_switch_thumb_unchecked = 0x7f0801a7;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0801a8;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0801a9;
    public static final int mtrl_switch_track = 0x7f0801aa;
    public static final int mtrl_switch_track_decoration = 0x7f0801ab;
    public static final int mtrl_tabs_default_indicator = 0x7f0801ac;
    /**
     * The my_ names precede the myedittexttheme_ names because '_' is lower than 'e', so the first
     * myedittexttheme_ entry starts at 0x7f0801af.
     */
    public static final int my_profile_bg = 0x7f0801ad;
    public static final int my_rating_bar = 0x7f0801ae;
    public static final int myedittexttheme_edit_text_holo_light = 0x7f0801af;
    public static final int myedittexttheme_textfield_activated_holo_light = 0x7f0801b0;
    public static final int myedittexttheme_textfield_default_holo_light = 0x7f0801b1;
    public static final int  myedittexttheme_textfield_disabled_focused_holo_light = 0x7f0801b2;
    public static final int myedittexttheme_textfield_disabled_holo_light = 0x7f0801b3;
    public static final int myedittexttheme_textfield_focused_holo_light = 0x7f0801b4;
    public static final int nav_list_item_bg_normal = 0x7f0801b5;
    public static final int nav_list_item_bg_pressed = 0x7f0801b6;
    public static final int nav_list_selector = 0x7f0801b7;
    public static final int navigation_empty_icon = 0x7f0801b8;
    public static final int next = 0x7f0801b9;
    public static final int no_icon_image = 0x7f0801ba;
    /**
     * notification at 0x7f0801bb comes before its 12 suffixed variants (0x7f0801bc to 0x7f0801c7),
     * and notify_panel_notification_icon_bg follows at 0x7f0801c8 since "notifi" precedes
     * "notify".
     */
    public static final int notification = 0x7f0801bb;
    public static final int notification_action_background = 0x7f0801bc;
    public static final int notification_bg = 0x7f0801bd;
    public static final int notification_bg_low = 0x7f0801be;
    public static final int notification_bg_low_normal = 0x7f0801bf;
    public static final int notification_bg_low_pressed = 0x7f0801c0;
    public static final int notification_bg_normal = 0x7f0801c1;
    public static final int notification_bg_normal_pressed = 0x7f0801c2;
    public static final int notification_icon_background = 0x7f0801c3;
    public static final int notification_oversize_large_icon_bg = 0x7f0801c4;
    public static final int notification_template_icon_bg = 0x7f0801c5;
    public static final int notification_template_icon_low_bg = 0x7f0801c6;
    public static final int notification_tile_bg = 0x7f0801c7;
    public static final int notify_panel_notification_icon_bg = 0x7f0801c8;
    /**
     * The outline_ entries occupy 0x7f0801c9 to 0x7f0801db, 19 values; within each stem the
     * plain-size names come before the _white_ sizes.
     */
    public static final int outline_list_24 = 0x7f0801c9;
    public static final int outline_list_white_18 = 0x7f0801ca;
    public static final int outline_list_white_20 = 0x7f0801cb;
    public static final int outline_list_white_24 = 0x7f0801cc;
    public static final int outline_list_white_36 = 0x7f0801cd;
    public static final int outline_list_white_48 = 0x7f0801ce;
    public static final int outline_settings_24 = 0x7f0801cf;
    public static final int outline_settings_white_18 = 0x7f0801d0;
    public static final int outline_settings_white_20 = 0x7f0801d1;
    public static final int outline_settings_white_24 = 0x7f0801d2;
    public static final int outline_settings_white_36 = 0x7f0801d3;
    public static final int outline_settings_white_48 = 0x7f0801d4;
    public static final int outline_travel_explore_20 = 0x7f0801d5;
    public static final int outline_travel_explore_24 = 0x7f0801d6;
    public static final int outline_travel_explore_white_18 = 0x7f0801d7;
    public static final int outline_travel_explore_white_20 = 0x7f0801d8;
    public static final int outline_travel_explore_white_24 = 0x7f0801d9;
    public static final int outline_travel_explore_white_36 = 0x7f0801da;
    public static final int outline_travel_explore_white_48 = 0x7f0801db;
    public static final int pbar = 0x7f0801dc;
    public static final int pdf_background = 0x7f0801dd;
    public static final int pdf_icon = 0x7f0801de;
    public static final int pencil = 0x7f0801df;

    public static final int people = 0x7f0801e0;
    public static final int phone = 0x7f0801e1;
    public static final int phone_off = 0x7f0801e2;
    public static final int phone_selected = 0x7f0801e3;
    public static final int phone_tab = 0x7f0801e4;

    public static final int  phone_unselected = 0x7f0801e5;
    public static final int photo = 0x7f0801e6;

    public static final int pin = 0x7f0801e7;

    public static final int plus = 0x7f0801e8;

    public static final int post = 0x7f0801e9;
    public static final int ppt_background = 0x7f0801ea;
    public static final int ppt_icon = 0x7f0801eb;
    public static final int private_gradient_bottom = 0x7f0801ec;
    public static final int private_gradient_top = 0x7f0801ed;
    public static final int private_locked = 0x7f0801ee;
    public static final int private_unlocked = 0x7f0801ef;
    public static final int profile_buttons_background = 0x7f0801f0;
    public static final int profile_configure_icon = 0x7f0801f1;
    public static final int profile_logout_icon = 0x7f0801f2;
    public static final int profile_refresh_icon = 0x7f0801f3;
    public static final int progress_bar_states = 0x7f0801f4;
    /**
     * The rc_ group spans 0x7f0801f5 to 0x7f080200, 12 values across three blank lines, followed
     * directly by recyclerview_divider at 0x7f080201 because "rc" precedes "re".
     */
    public static final int rc_contact_profile_bg = 0x7f0801f5;
    public static final int rc_launch_icon = 0x7f0801f6;
    public static final int rc_logo = 0x7f0801f7;

    /**
     * rc_menu_icon sits between rc_menu_feed and rc_menu_profile just as menu_icon does between
     * menu_feed and menu_profile, so both lists keep the same relative order even though their
     * spacing differs.
     */
    public static final int rc_menu_calendar = 0x7f0801f8;
    public static final int rc_menu_contacts = 0x7f0801f9;
    public static final int rc_menu_favorites = 0x7f0801fa;

    public static final int rc_menu_feed = 0x7f0801fb;
    public static final int rc_menu_icon = 0x7f0801fc;
    public static final int rc_menu_profile = 0x7f0801fd;

    public static final int rc_menu_spots = 0x7f0801fe;
    public static final int rc_notification = 0x7f0801ff;
    public static final int rc_profile_bg = 0x7f080200;
    public static final int recyclerview_divider = 0x7f080201;
    public static final int recyclerview_divider_gray = 0x7f080202;
    public static final int refresh = 0x7f080203;

    public static final int refresh_bar = 0x7f080204;
    public static final int reg_background = 0x7f080205;
    public static final int reg_buttons_background = 0x7f080206;
    public static final int reg_start_button_background = 0x7f080207;
    public static final int reload_button_background = 0x7f080208;
    public static final int right_menu_edit_bg = 0x7f080209;
    public static final int right_menu_left_button_bg = 0x7f08020a;
    public static final int right_menu_right_button_bg = 0x7f08020b;
    public static final int right_menu_switch_bg = 0x7f08020c;
    /**
     * The order round_edge, rounded_header, roundedcorners follows from '_' sorting below 'e' and
     * then below 'c' at the point where each pair of names first differs.
     */
    public static final int round_edge = 0x7f08020d;
    public static final int rounded_header = 0x7f08020e;
    /**
     * Eight roundedcorners names take 0x7f08020f to 0x7f080216; _perms_ entries come after
     * _permissions because "permi" precedes "perms".
     */
    public static final int roundedcorners = 0x7f08020f;
    public static final int roundedcorners_dark_gray = 0x7f080210;
    public static final int roundedcorners_gray = 0x7f080211;
    public static final int roundedcorners_light_gray = 0x7f080212;
    public static final int roundedcorners_permissions = 0x7f080213;
    public static final int roundedcorners_perms_bottom_white = 0x7f080214;
    public static final int roundedcorners_perms_top_white = 0x7f080215;
    public static final int roundedcorners_perms_white = 0x7f080216;
    public static final int search_clear = 0x7f080217;
    public static final int search_edit = 0x7f080218;
    public static final int shadow = 0x7f080219;
    public static final int star = 0x7f08021a;
    public static final int star_selector = 0x7f08021b;
    public static final int starsmall_empty = 0x7f08021c;
    public static final int starsmall_full = 0x7f08021d;
    public static final int stg_bg = 0x7f08021e;
    public static final int stg_menu_icon = 0x7f08021f;
    public static final int stopwatch = 0x7f080220;
    /**
     * The four switch_bg_ names pair deselected and selected with left and right; the deselected
     * pair (0x7f080221, 0x7f080222) comes first because 'd' < 's'.
     */
    public static final int switch_bg_deselected_left = 0x7f080221;
    public static final int switch_bg_deselected_right = 0x7f080222;
    public static final int switch_bg_selected_left = 0x7f080223;
    public static final int switch_bg_selected_right = 0x7f080224;
    public static final int test_level_drawable = 0x7f080225;
    public static final int text = 0x7f080226;
    public static final int text_color = 0x7f080227;
    public static final int text_off = 0x7f080228;
    public static final int textview_gray = 0x7f080229;
    public static final int thumb = 0x7f08022a;
    public static final int thumb_drawable = 0x7f08022b;
    /**
     * The toolbar_ group runs 0x7f08022c to 0x7f08023a, 15 values, and each _dark variant directly
     * follows its plain name, e.g. toolbar_calendar at 0x7f08022c and toolbar_calendar_dark at
     * 0x7f08022d.
     */
    public static final int toolbar_calendar = 0x7f08022c;
    public static final int toolbar_calendar_dark = 0x7f08022d;
    public static final int toolbar_contacts = 0x7f08022e;
    public static final int toolbar_contacts_dark = 0x7f08022f;
    public static final int toolbar_exit = 0x7f080230;
    public static final int toolbar_favorites = 0x7f080231;
    public static final int toolbar_favorites_dark = 0x7f080232;
    public static final int toolbar_groups = 0x7f080233;
    public static final int toolbar_groups_dark = 0x7f080234;
    public static final int toolbar_logout = 0x7f080235;
    public static final int toolbar_profile = 0x7f080236;
    public static final int toolbar_profile_dark = 0x7f080237;
    public static final int toolbar_refresh = 0x7f080238;
    public static final int toolbar_search = 0x7f080239;
    public static final int toolbar_shadow = 0x7f08023a;
    public static final int tooltip_frame_dark = 0x7f08023b;
    public static final int tooltip_frame_light = 0x7f08023c;
    public static final int ui_back = 0x7f08023d;
    public static final int web_buttons_bg = 0x7f08023e;
    /**
     * wheel_bg_hor precedes wheel_bg_ver ('h' < 'v'), and wheel_val follows both because the names
     * first differ after "wheel_", where 'b' is lower than 'v'.
     */
    public static final int wheel_bg_hor = 0x7f08023f;
    public static final int wheel_bg_ver = 0x7f080240;
    public static final int wheel_val = 0x7f080241;
    public static final int white_button_bg = 0x7f080242;
    public static final int white_ripple = 0x7f080243;
    /**
     * Last constant, 0x7f080244: from 0x7f080028 that is 0x244 - 0x28 = 540 steps, giving the 541
     * entries. Appending after this line is the only place where continuing the +1 pattern leaves
     * every existing value unchanged.
     */
    public static final int xls_background = 0x7f080244;
}
