/*
 * Gives each drawable name a fixed int id as a public static final field of a final class with no
 * methods, so callers read a field by name and pass or compare the number it holds. The 274 values
 * run from 2131230768 to 2131232486. They form runs of consecutive numbers broken by steps of 2 up
 * to 458, so most numbers in that range have no name here. Reading the one field assigned in the
 * static initializer makes the JVM initialize this class first. Reading any other field does not,
 * because its value was already copied into the caller when the caller was compiled.
 */
package com.bramenia.tutor.module.coupon;

/**
 * This class holds one int id per drawable name. Fields are listed alphabetically, their values
 * rise in the same order, and no two values are alike. A duplicate would make two names
 * indistinguishable to any code that compares ids. Apart from the one blank final, every field
 * is a compile-time constant, so other classes copy these numbers into their own class files when
 * compiled. After changing one of those values here, a caller sees the new value only once that
 * caller is recompiled.
 */
public final class DrawableIds {
    /**
     * Smallest id in the class. Fields from here through abc_vector_test form one unbroken run:
     * each is the one before plus 1, so 79 fields span 2131230768 to 2131230846, a difference of
     * 78.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230768;
    public static final int abc_action_bar_item_background_material = 2131230769;
    public static final int abc_btn_borderless_material = 2131230770;
    public static final int abc_btn_check_material = 2131230771;
    public static final int abc_btn_check_material_anim = 2131230772;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230773;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230774;
    public static final int abc_btn_colored_material = 2131230775;
    public static final int abc_btn_default_mtrl_shape = 2131230776;
    public static final int abc_btn_radio_material = 2131230777;
    public static final int abc_btn_radio_material_anim = 2131230778;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230779;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230780;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230781;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230782;
    public static final int abc_cab_background_internal_bg = 2131230783;
    public static final int abc_cab_background_top_material = 2131230784;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230785;
    public static final int abc_control_background_material = 2131230786;
    public static final int abc_dialog_material_background = 2131230787;
    public static final int abc_edit_text_material = 2131230788;
    public static final int abc_ic_ab_back_material = 2131230789;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230790;
    public static final int abc_ic_clear_material = 2131230791;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230792;
    public static final int abc_ic_go_search_api_material = 2131230793;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230794;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230795;
    public static final int abc_ic_menu_overflow_material = 2131230796;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230797;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230798;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230799;
    public static final int abc_ic_search_api_material = 2131230800;
    public static final int abc_ic_voice_search_api_material = 2131230801;
    public static final int abc_item_background_holo_dark = 2131230802;
    public static final int abc_item_background_holo_light = 2131230803;
    public static final int abc_list_divider_material = 2131230804;
    public static final int abc_list_divider_mtrl_alpha = 2131230805;
    public static final int abc_list_focused_holo = 2131230806;
    public static final int abc_list_longpressed_holo = 2131230807;
    public static final int abc_list_pressed_holo_dark = 2131230808;
    public static final int abc_list_pressed_holo_light = 2131230809;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230810;
    public static final int abc_list_selector_background_transition_holo_light = 2131230811;
    public static final int abc_list_selector_disabled_holo_dark = 2131230812;
    public static final int abc_list_selector_disabled_holo_light = 2131230813;
    public static final int abc_list_selector_holo_dark = 2131230814;
    public static final int abc_list_selector_holo_light = 2131230815;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230816;
    public static final int abc_popup_background_mtrl_mult = 2131230817;
    public static final int abc_ratingbar_indicator_material = 2131230818;
    public static final int abc_ratingbar_material = 2131230819;
    public static final int abc_ratingbar_small_material = 2131230820;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230821;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230822;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230823;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230824;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230825;
    public static final int abc_seekbar_thumb_material = 2131230826;
    public static final int abc_seekbar_tick_mark_material = 2131230827;
    public static final int abc_seekbar_track_material = 2131230828;
    public static final int abc_spinner_mtrl_am_alpha = 2131230829;
    public static final int abc_spinner_textfield_background_material = 2131230830;
    public static final int abc_star_black_48dp = 2131230831;
    public static final int abc_star_half_black_48dp = 2131230832;
    public static final int abc_switch_thumb_material = 2131230833;
    public static final int abc_switch_track_mtrl_alpha = 2131230834;
    public static final int abc_tab_indicator_material = 2131230835;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230836;
    public static final int abc_text_cursor_material = 2131230837;
    public static final int abc_text_select_handle_left_mtrl = 2131230838;
    public static final int abc_text_select_handle_middle_mtrl = 2131230839;
    public static final int abc_text_select_handle_right_mtrl = 2131230840;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230841;
    public static final int abc_textfield_default_mtrl_alpha = 2131230842;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230843;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230844;
    public static final int abc_textfield_search_material = 2131230845;
    public static final int abc_vector_test = 2131230846;
    /**
     * Steps by 8 from abc_vector_test (2131230846), so adding 1 to the previous field's value does
     * not give this id. Each id has to be read by name.
     */
    public static final int avd_hide_password = 2131230854;
    public static final int avd_show_password = 2131230855;
    /**
     * badge_item_explorer_1 through _6 hold 2131230858 to 2131230863, so in this run the id for
     * suffix n is badge_item_explorer_1 + (n - 1). For n = 4 that gives 2131230861, matching the
     * field, but only while the six stay consecutive.
     */
    public static final int badge_item_explorer_1 = 2131230858;
    public static final int badge_item_explorer_2 = 2131230859;
    public static final int badge_item_explorer_3 = 2131230860;
    public static final int badge_item_explorer_4 = 2131230861;
    public static final int badge_item_explorer_5 = 2131230862;
    public static final int badge_item_explorer_6 = 2131230863;
    /**
     * Steps by 14 from badge_item_explorer_6 (2131230863). The eight btn_ fields that follow are
     * consecutive, 2131230877 to 2131230884.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230877;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230878;
    public static final int btn_checkbox_unchecked_mtrl = 2131230879;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230880;
    public static final int btn_radio_off_mtrl = 2131230881;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230882;
    public static final int btn_radio_on_mtrl = 2131230883;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230884;
    /**
     * Steps by 95 from btn_radio_on_to_off_mtrl_animation (2131230884). None of the numbers in
     * between is named here, so an id in that range matches no field of this class.
     */
    public static final int design_fab_background = 2131230979;
    public static final int design_ic_visibility = 2131230980;
    public static final int design_ic_visibility_off = 2131230981;
    public static final int design_password_eye = 2131230982;
    public static final int design_snackbar_background = 2131230983;
    /**
     * The six ic_call_ fields are consecutive, 2131231001 to 2131231006. A "_low" name is always
     * its base name plus 1, e.g. ic_call_decline 2131231005 and ic_call_decline_low 2131231006.
     */
    public static final int ic_call_answer = 2131231001;
    public static final int ic_call_answer_low = 2131231002;
    public static final int ic_call_answer_video = 2131231003;
    public static final int ic_call_answer_video_low = 2131231004;
    public static final int ic_call_decline = 2131231005;
    public static final int ic_call_decline_low = 2131231006;
    public static final int ic_mtrl_checked_circle = 2131231023;
    public static final int ic_mtrl_chip_checked_black = 2131231024;
    public static final int ic_mtrl_chip_checked_circle = 2131231025;
    public static final int ic_mtrl_chip_close_circle = 2131231026;
    /**
     * Steps by 458 from ic_mtrl_chip_close_circle (2131231026), the widest step in the class.
     */
    public static final int material_ic_calendar_black_24dp = 2131231484;
    public static final int material_ic_clear_black_24dp = 2131231485;
    public static final int material_ic_edit_black_24dp = 2131231486;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231487;
    /**
     * Breaks the material_ic_ run: keyboard_arrow_left is 2131231487 and this is 2131231490, a
     * step of 3, so left plus 1 does not give the right arrow.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231490;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231491;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231492;
    public static final int mtrl_dialog_background = 2131231502;
    public static final int mtrl_dropdown_arrow = 2131231503;
    public static final int mtrl_ic_arrow_drop_down = 2131231504;
    public static final int mtrl_ic_arrow_drop_up = 2131231505;
    public static final int mtrl_ic_cancel = 2131231506;
    public static final int mtrl_ic_error = 2131231507;
    /**
     * This field and mtrl_tabs_default_indicator (2131231511) each skip one value, after
     * mtrl_ic_error (2131231507) and after this field's 2131231509.
     */
    public static final int mtrl_popupmenu_background = 2131231509;
    public static final int mtrl_tabs_default_indicator = 2131231511;
    public static final int navigation_empty_icon = 2131231524;
    public static final int notification_action_background = 2131231527;
    /**
     * notification_bg through notification_oversize_large_icon_bg are eight consecutive values,
     * 2131231529 to 2131231536. The two template fields resume at 2131231538 after a skip.
     */
    public static final int notification_bg = 2131231529;
    public static final int notification_bg_low = 2131231530;
    public static final int notification_bg_low_normal = 2131231531;
    public static final int notification_bg_low_pressed = 2131231532;
    public static final int notification_bg_normal = 2131231533;
    public static final int notification_bg_normal_pressed = 2131231534;
    public static final int notification_icon_background = 2131231535;
    public static final int notification_oversize_large_icon_bg = 2131231536;
    public static final int notification_template_icon_bg = 2131231538;
    public static final int notification_template_icon_low_bg = 2131231539;
    public static final int notification_tile_bg = 2131231540;
    public static final int notify_panel_notification_icon_bg = 2131231541;
    /**
     * Steps by 284 from notify_panel_notification_icon_bg (2131231541). The six emoji ids differ
     * by 2, 2, 4, 2 and 2, so no fixed stride turns an index into one of them.
     */
    public static final int pigeon_class_space_emoji_clapping_hands_dynamic = 2131231825;
    public static final int pigeon_class_space_emoji_face_with_tears_of_joy_dynamic = 2131231827;
    public static final int pigeon_class_space_emoji_flexed_biceps_dynamic = 2131231829;
    public static final int pigeon_class_space_emoji_pensive_face_dynamic = 2131231833;
    public static final int pigeon_class_space_emoji_red_heart_dynamic = 2131231835;
    public static final int pigeon_class_space_emoji_thumbs_up_dynamic = 2131231837;
    /**
     * pigeon_earth_bg and pigeon_fullscreen_dialog_close are consecutive (2131231874, 2131231875).
     * The two mentor defaults follow 22 higher, at 2131231897 and 2131231898.
     */
    public static final int pigeon_earth_bg = 2131231874;
    public static final int pigeon_fullscreen_dialog_close = 2131231875;
    public static final int pigeon_mentor_female_default = 2131231897;
    public static final int pigeon_mentor_male_default = 2131231898;
    /**
     * Steps by 52 from pigeon_mentor_male_default (2131231898). The two tooltip frames then resume
     * 3 higher, at 2131231953 and 2131231954.
     */
    public static final int test_custom_background = 2131231950;
    public static final int tooltip_frame_dark = 2131231953;
    public static final int tooltip_frame_light = 2131231954;
    public static final int tutor_api_icon_no_network_error = 2131231973;
    public static final int tutor_api_icon_other_error = 2131231974;
    public static final int tutor_arrow_down = 2131231977;
    public static final int tutor_arrow_up = 2131231978;
    public static final int tutor_banner_entrance_placeholder = 2131231984;
    public static final int tutor_bottom_dialog_close = 2131231993;
    public static final int tutor_bottom_dialog_content_bg = 2131231994;
    public static final int tutor_comment_entrance_star = 2131231999;
    public static final int tutor_comment_star_filled = 2131232005;
    public static final int tutor_comment_star_normal = 2131232006;
    public static final int tutor_common_card_item_bg = 2131232008;
    public static final int tutor_common_share_footer = 2131232009;
    /**
     * tutor_coupon_bg (2131232011) is 6 below the first of the seven consecutive tutor_coupon_
     * fields that follow, 2131232017 to 2131232023. Adding 1 to it lands on an unnamed number.
     */
    public static final int tutor_coupon_bg = 2131232011;
    public static final int tutor_coupon_code_delete_icon = 2131232017;
    public static final int tutor_coupon_dash_line = 2131232018;
    public static final int tutor_coupon_dash_line_tile = 2131232019;
    public static final int tutor_coupon_expiring = 2131232020;
    public static final int tutor_coupon_invalid_bg = 2131232021;
    public static final int tutor_coupon_selected_label = 2131232022;
    public static final int tutor_coupon_use_bg = 2131232023;
    public static final int tutor_cursor = 2131232026;
    public static final int tutor_cursor_color = 2131232027;
    public static final int tutor_custom_tab_item_selected = 2131232028;
    public static final int tutor_episode_comment_star = 2131232035;
    public static final int tutor_footer_oda_class = 2131232065;
    /**
     * Steps by 46 from tutor_footer_oda_class (2131232065). The normal and pressed delete icons
     * are a consecutive pair, 2131232111 and 2131232112.
     */
    public static final int tutor_icon_input_delete_normal = 2131232111;
    public static final int tutor_icon_input_delete_pressed = 2131232112;
    public static final int tutor_icon_item_selected = 2131232114;
    public static final int tutor_icon_loading_monkey_grey_circle = 2131232116;
    public static final int tutor_icon_loading_monkey_white_circle = 2131232117;
    public static final int tutor_icon_navbar_back_black = 2131232124;
    public static final int tutor_icon_navbar_back_white = 2131232125;
    /**
     * Unlike its neighbours, this field has no initializer, so it is not a constant expression.
     * Other classes read it from this class at run time, it cannot be a case label in a switch,
     * and a new value reaches callers once this class alone is recompiled. Its value 2131232126
     * sits between 2131232125 above and 2131232127 below, keeping the ascending order.
     */
    public static final int tutor_icon_navbar_info_right;
    public static final int tutor_icon_navbar_share_right = 2131232127;
    /**
     * Only 2131232128 is unused between tutor_icon_navbar_share_right (2131232127) and this field
     * (2131232129). A new name sorting into that slot can take only that value, or later values
     * must move to keep both order and uniqueness.
     */
    public static final int tutor_icon_no_comments = 2131232129;
    public static final int tutor_icon_no_coupons = 2131232130;
    /**
     * The three radio icons are consecutive, 2131232147 to 2131232149, 17 above
     * tutor_icon_no_coupons (2131232130).
     */
    public static final int tutor_icon_radio_checked = 2131232147;
    public static final int tutor_icon_radio_disabled = 2131232148;
    public static final int tutor_icon_radio_unchecked = 2131232149;
    public static final int tutor_icon_status_success = 2131232159;
    public static final int tutor_image_placeholder = 2131232167;
    public static final int tutor_my_avatar_default = 2131232207;
    public static final int tutor_no_more_left_icon = 2131232224;
    public static final int tutor_no_more_right_icon = 2131232225;
    public static final int tutor_no_sessions = 2131232226;
    public static final int tutor_pr_book_1 = 2131232286;
    public static final int tutor_pr_book_2 = 2131232287;
    public static final int tutor_pr_book_3 = 2131232288;
    public static final int tutor_pr_book_4 = 2131232289;
    /**
     * tutor_pr_cloud_00 + n equals tutor_pr_cloud_nn for n from 0 to 15; for example, n = 9 gives
     * 2131232299. n = 16 lands on tutor_progress_grey_large (2131232306), not a cloud, so an index
     * past 15 needs its own check.
     */
    public static final int tutor_pr_cloud_00 = 2131232290;
    public static final int tutor_pr_cloud_01 = 2131232291;
    public static final int tutor_pr_cloud_02 = 2131232292;
    public static final int tutor_pr_cloud_03 = 2131232293;
    public static final int tutor_pr_cloud_04 = 2131232294;
    public static final int tutor_pr_cloud_05 = 2131232295;
    public static final int tutor_pr_cloud_06 = 2131232296;
    public static final int tutor_pr_cloud_07 = 2131232297;
    public static final int tutor_pr_cloud_08 = 2131232298;
    public static final int tutor_pr_cloud_09 = 2131232299;
    public static final int tutor_pr_cloud_10 = 2131232300;
    public static final int tutor_pr_cloud_11 = 2131232301;
    public static final int tutor_pr_cloud_12 = 2131232302;
    public static final int tutor_pr_cloud_13 = 2131232303;
    public static final int tutor_pr_cloud_14 = 2131232304;
    public static final int tutor_pr_cloud_15 = 2131232305;
    public static final int tutor_progress_grey_large = 2131232306;
    public static final int tutor_progress_grey_small = 2131232307;
    public static final int tutor_progress_white_large = 2131232308;
    public static final int tutor_progress_white_small = 2131232309;
    /**
     * Steps by 18 from tutor_progress_white_small (2131232309). The two pull-refresh ids are a
     * consecutive pair, 2131232327 and 2131232328.
     */
    public static final int tutor_pull_refresh_clouds = 2131232327;
    public static final int tutor_pull_refresh_monkey = 2131232328;
    public static final int tutor_right = 2131232334;
    public static final int tutor_right_arrow = 2131232335;
    public static final int tutor_ripple_foreground = 2131232336;
    public static final int tutor_selector_bottom_popup_window_item = 2131232352;
    public static final int tutor_selector_coupon_code_apply = 2131232356;
    /**
     * The four tutor_selector_dialog_ fields are consecutive, 2131232357 to 2131232360, right
     * after tutor_selector_coupon_code_apply (2131232356).
     */
    public static final int tutor_selector_dialog_common_btn = 2131232357;
    public static final int tutor_selector_dialog_common_button_left = 2131232358;
    public static final int tutor_selector_dialog_common_button_right = 2131232359;
    public static final int tutor_selector_dialog_single_button = 2131232360;
    public static final int tutor_selector_input_delete_btn = 2131232365;
    public static final int tutor_selector_normal_white_pressable = 2131232368;
    public static final int tutor_selector_radio = 2131232371;
    /**
     * The 26 fields from here through tutor_shape_common_menu_top_item_bg run unbroken from
     * 2131232380 to 2131232405. For example, tutor_shape_button_strong_small is 2131232380 + 5.
     */
    public static final int tutor_shape_button_outside_dark_blue = 2131232380;
    public static final int tutor_shape_button_outside_orange = 2131232381;
    public static final int tutor_shape_button_strong = 2131232382;
    public static final int tutor_shape_button_strong_rectangle = 2131232383;
    public static final int tutor_shape_button_strong_rectangle_blue = 2131232384;
    public static final int tutor_shape_button_strong_small = 2131232385;
    public static final int tutor_shape_button_weak = 2131232386;
    public static final int tutor_shape_button_weak_large = 2131232387;
    public static final int tutor_shape_common_btn = 2131232388;
    public static final int tutor_shape_common_btn_pressed = 2131232389;
    public static final int tutor_shape_common_button_left = 2131232390;
    public static final int tutor_shape_common_button_left_pressed = 2131232391;
    public static final int tutor_shape_common_button_right = 2131232392;
    public static final int tutor_shape_common_button_right_pressed = 2131232393;
    public static final int tutor_shape_common_dialog_bg_without_border = 2131232394;
    public static final int tutor_shape_common_dropdown_menu_bottom_item_bg = 2131232395;
    public static final int tutor_shape_common_dropdown_menu_item_bg = 2131232396;
    public static final int tutor_shape_common_dropdown_menu_item_divider = 2131232397;
    public static final int tutor_shape_common_dropdown_menu_middle_item_bg = 2131232398;
    public static final int tutor_shape_common_dropdown_menu_top_item_bg = 2131232399;
    public static final int tutor_shape_common_menu_bg = 2131232400;
    public static final int tutor_shape_common_menu_bottom_item_bg = 2131232401;
    public static final int tutor_shape_common_menu_button_bg = 2131232402;
    public static final int tutor_shape_common_menu_item_bg = 2131232403;
    public static final int tutor_shape_common_menu_item_divider = 2131232404;
    public static final int tutor_shape_common_menu_top_item_bg = 2131232405;
    /**
     * After the long run ends at 2131232405, the remaining tutor_shape_ ids skip values unevenly:
     * 2131232407, 2131232408, 2131232410, 2131232412, 2131232416. A neighbour's value cannot
     * predict the next one.
     */
    public static final int tutor_shape_custom_tab_container_bg = 2131232407;
    public static final int tutor_shape_flag_systemic = 2131232408;
    public static final int tutor_shape_loading_spinner_bg = 2131232410;
    public static final int tutor_shape_oda_bg = 2131232412;
    public static final int tutor_shape_pay_now_button = 2131232416;
    public static final int tutor_shape_rect_f5f5f5_radius_2 = 2131232417;
    public static final int tutor_shape_small_white_dot = 2131232421;
    public static final int tutor_shape_subject_flag_background = 2131232423;
    public static final int tutor_shape_toast_bg = 2131232424;
    /**
     * Steps by 45 from tutor_shape_toast_bg (2131232424). The fields that follow differ by 10, 2
     * and 5.
     */
    public static final int tutor_switch_button_md_thumb = 2131232469;
    public static final int tutor_teacher_avatar_default = 2131232479;
    public static final int tutor_teacher_default_half_photo = 2131232481;
    /**
     * Largest id in the class, 2131232486. A name sorting after tutor_trusted_wheat must take a
     * larger value, and any int up to 2147483647 keeps the order without overflow.
     */
    public static final int tutor_trusted_wheat = 2131232486;

    static {
        // This assignment is the only place the blank final declared above gets its
        // value. Java requires it to be assigned exactly once in this block, so dropping or
        // repeating the line is a compile error. It runs once, when the class is initialized, and
        // the field reads as 0 only if accessed during that initialization.
        tutor_icon_navbar_info_right = 2131232126;
    }
}
