/*
 * Maps a fixed set of names to distinct int identifiers, one public static final field per name,
 * with no methods and no state that changes after class initialization. Most fields are constant
 * variables whose literal initializer sits on the declaration. Eight blank finals get their values
 * in the static block at the end instead. That block runs once, when the class is initialized.
 * Across the whole class the values rise as the names go down the list, which is alphabetical, and
 * both kinds of field follow this order. The values skip numbers in places, so neighbouring values
 * are not always one apart.
 */
package com.bramenia.tutor.module.offlinecache;

/**
 * The class is final, so it can't be subclassed, and callers only read its fields by name. Fields
 * with a literal initializer are constant variables, so a class that reads them takes the literal
 * value when that class is compiled. Changing a number here therefore needs those readers rebuilt
 * too. The eight blank finals are not constant variables: they are read when the program runs, and
 * reading one first initializes this class.
 */
public final class OfflineCacheDrawableIds {
    /**
     * The abc_ run holds 79 names with values from 2131230768 to 2131230846 and no gaps. For
     * example, the 10th entry, abc_btn_check_to_on_mtrl_015, is 2131230768 + 9 = 2131230777? No:
     * it is 2131230774, the 7th step after the first, which matches its place in the list.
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
     * The next value, 2131230854, is 8 above abc_vector_test's 2131230846. An id therefore can't
     * be worked out from a neighbour by adding a fixed offset across runs; look each one up by
     * name.
     */
    public static final int avd_hide_password = 2131230854;
    public static final int avd_show_password = 2131230855;
    /**
     * badge_item_explorer_1 to _6 are 2131230858 to 2131230863, so within this run suffix n gives
     * 2131230857 + n. For example, _4 gives 2131230861.
     */
    public static final int badge_item_explorer_1 = 2131230858;
    public static final int badge_item_explorer_2 = 2131230859;
    public static final int badge_item_explorer_3 = 2131230860;
    public static final int badge_item_explorer_4 = 2131230861;
    public static final int badge_item_explorer_5 = 2131230862;
    public static final int badge_item_explorer_6 = 2131230863;
    /**
     * Eight consecutive values, 2131230877 to 2131230884, go to the checkbox and radio states and
     * their transition animations.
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
     * This pair is consecutive, 2131230892 then 2131230893.
     */
    public static final int card_settings_item_bg = 2131230892;
    public static final int card_settings_item_pressed_bg = 2131230893;
    /**
     * The common_ names run through 19 consecutive values, 2131230956 to 2131230974. Their
     * alphabetical order, dark before disabled before light and focused before normal, sets which
     * name gets which number.
     */
    public static final int common_full_open_on_phone = 2131230956;
    public static final int common_google_signin_btn_icon_dark = 2131230957;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230958;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230959;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230960;
    public static final int common_google_signin_btn_icon_disabled = 2131230961;
    public static final int common_google_signin_btn_icon_light = 2131230962;
    public static final int common_google_signin_btn_icon_light_focused = 2131230963;
    public static final int common_google_signin_btn_icon_light_normal = 2131230964;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230965;
    public static final int common_google_signin_btn_text_dark = 2131230966;
    public static final int common_google_signin_btn_text_dark_focused = 2131230967;
    public static final int common_google_signin_btn_text_dark_normal = 2131230968;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230969;
    public static final int common_google_signin_btn_text_disabled = 2131230970;
    public static final int common_google_signin_btn_text_light = 2131230971;
    public static final int common_google_signin_btn_text_light_focused = 2131230972;
    public static final int common_google_signin_btn_text_light_normal = 2131230973;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230974;
    /**
     * The design_ names take 2131230979 to 2131230983 with no gap.
     */
    public static final int design_fab_background = 2131230979;
    public static final int design_ic_visibility = 2131230980;
    public static final int design_ic_visibility_off = 2131230981;
    public static final int design_password_eye = 2131230982;
    public static final int design_snackbar_background = 2131230983;
    public static final int googleg_disabled_color_18 = 2131230988;
    public static final int googleg_standard_color_18 = 2131230989;
    /**
     * ic_100tb is 2131230996 and the ic_call_ run starts at 2131231001. The six call names then
     * rise by one up to 2131231006.
     */
    public static final int ic_100tb = 2131230996;
    public static final int ic_call_answer = 2131231001;
    public static final int ic_call_answer_low = 2131231002;
    public static final int ic_call_answer_video = 2131231003;
    public static final int ic_call_answer_video_low = 2131231004;
    public static final int ic_call_decline = 2131231005;
    public static final int ic_call_decline_low = 2131231006;
    /**
     * The four ic_mtrl_ names are consecutive, 2131231023 to 2131231026.
     */
    public static final int ic_mtrl_checked_circle = 2131231023;
    public static final int ic_mtrl_chip_checked_black = 2131231024;
    public static final int ic_mtrl_chip_checked_circle = 2131231025;
    public static final int ic_mtrl_chip_close_circle = 2131231026;
    /**
     * material_ic_ rises by one from 2131231484 to 2131231487, then jumps to 2131231490 for the
     * right-arrow name. Even inside one prefix, values can skip.
     */
    public static final int material_ic_calendar_black_24dp = 2131231484;
    public static final int material_ic_clear_black_24dp = 2131231485;
    public static final int material_ic_edit_black_24dp = 2131231486;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231487;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231490;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231491;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231492;
    /**
     * The mtrl_ names go 2131231502 to 2131231507, then 2131231509, then 2131231511. Both the
     * dropdown and the tabs names sit after a skipped value.
     */
    public static final int mtrl_dialog_background = 2131231502;
    public static final int mtrl_dropdown_arrow = 2131231503;
    public static final int mtrl_ic_arrow_drop_down = 2131231504;
    public static final int mtrl_ic_arrow_drop_up = 2131231505;
    public static final int mtrl_ic_cancel = 2131231506;
    public static final int mtrl_ic_error = 2131231507;
    public static final int mtrl_popupmenu_background = 2131231509;
    public static final int mtrl_tabs_default_indicator = 2131231511;
    public static final int navigation_empty_icon = 2131231524;
    /**
     * The notification_ and notify_ names run 2131231527, then 2131231529 to 2131231536, then
     * 2131231538 to 2131231541. The skips fall at the same points in the name order.
     */
    public static final int notification_action_background = 2131231527;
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
     * The pigeon_class_space emoji values mostly step by two: 2131231825, 27, 29, then 33, 35, 37.
     * So the gap after the flexed biceps entry is four.
     */
    public static final int pigeon_class_space_emoji_clapping_hands_dynamic = 2131231825;
    public static final int pigeon_class_space_emoji_face_with_tears_of_joy_dynamic = 2131231827;
    public static final int pigeon_class_space_emoji_flexed_biceps_dynamic = 2131231829;
    public static final int pigeon_class_space_emoji_pensive_face_dynamic = 2131231833;
    public static final int pigeon_class_space_emoji_red_heart_dynamic = 2131231835;
    public static final int pigeon_class_space_emoji_thumbs_up_dynamic = 2131231837;
    /**
     * These four pigeon_ names pair up: 2131231874/75 and 2131231897/98.
     */
    public static final int pigeon_earth_bg = 2131231874;
    public static final int pigeon_fullscreen_dialog_close = 2131231875;
    public static final int pigeon_mentor_female_default = 2131231897;
    public static final int pigeon_mentor_male_default = 2131231898;
    /**
     * test_custom_background is 2131231950, and the two tooltip frames follow at 2131231953 and
     * 2131231954.
     */
    public static final int test_custom_background = 2131231950;
    public static final int tooltip_frame_dark = 2131231953;
    public static final int tooltip_frame_light = 2131231954;
    /**
     * From here on every name starts with tutor_. Values run from 2131231964 up to 2131232486 on
     * the last field, still rising with name order.
     */
    public static final int tutor_agenda_common_btn_bg = 2131231964;
    public static final int tutor_agenda_episode_right_arrow = 2131231965;
    public static final int tutor_agenda_homework_edit = 2131231966;
    public static final int tutor_agenda_homework_expired = 2131231967;
    public static final int tutor_agenda_homework_finished = 2131231968;
    public static final int tutor_agenda_homwork_edit_btn_bg = 2131231969;
    public static final int tutor_agenda_live_btn_bg = 2131231970;
    public static final int tutor_agenda_tag_bg = 2131231971;
    public static final int tutor_api_icon_no_network_error = 2131231973;
    public static final int tutor_api_icon_other_error = 2131231974;
    public static final int tutor_arrow_down = 2131231977;
    public static final int tutor_arrow_up = 2131231978;
    public static final int tutor_banner_entrance_placeholder = 2131231984;
    /**
     * The three teacher tag names end in _1, _2, _3 and map to 2131231985, 86, 87, so suffix n
     * gives 2131231984 + n.
     */
    public static final int tutor_bc_lesson_teacher_tag_left_1 = 2131231985;
    public static final int tutor_bc_lesson_teacher_tag_left_2 = 2131231986;
    public static final int tutor_bc_lesson_teacher_tag_left_3 = 2131231987;
    public static final int tutor_bottom_dialog_close = 2131231993;
    public static final int tutor_bottom_dialog_content_bg = 2131231994;
    public static final int tutor_comment_entrance_star = 2131231999;
    public static final int tutor_comment_star_filled = 2131232005;
    public static final int tutor_comment_star_normal = 2131232006;
    public static final int tutor_common_card_item_bg = 2131232008;
    public static final int tutor_common_share_footer = 2131232009;
    public static final int tutor_cursor = 2131232026;
    public static final int tutor_cursor_color = 2131232027;
    public static final int tutor_custom_tab_item_selected = 2131232028;
    public static final int tutor_downloading = 2131232031;
    public static final int tutor_enrolled_logo = 2131232033;
    public static final int tutor_episode_comment_star = 2131232035;
    /**
     * The four filter names are consecutive, 2131232061 to 2131232064. The activated down arrow
     * sorts between plain down and up.
     */
    public static final int tutor_filter_arrow_down = 2131232061;
    public static final int tutor_filter_arrow_down_activated = 2131232062;
    public static final int tutor_filter_arrow_up = 2131232063;
    public static final int tutor_filter_check_mark = 2131232064;
    public static final int tutor_footer_oda_class = 2131232065;
    public static final int tutor_home_subject_icon = 2131232088;
    public static final int tutor_home_teacher_name_icon = 2131232089;
    public static final int tutor_horizontal_progress = 2131232090;
    public static final int tutor_icon_countdown_number_bg = 2131232097;
    public static final int tutor_icon_countdown_number_fg = 2131232098;
    public static final int tutor_icon_input_delete_normal = 2131232111;
    public static final int tutor_icon_input_delete_pressed = 2131232112;
    public static final int tutor_icon_item_selected = 2131232114;
    public static final int tutor_icon_loading_monkey_grey_circle = 2131232116;
    public static final int tutor_icon_loading_monkey_white_circle = 2131232117;
    public static final int tutor_icon_navbar_back_black = 2131232124;
    public static final int tutor_icon_navbar_back_white = 2131232125;
    public static final int tutor_icon_navbar_info_right = 2131232126;
    public static final int tutor_icon_navbar_share_right = 2131232127;
    public static final int tutor_icon_no_available_lesson = 2131232128;
    public static final int tutor_icon_no_comments = 2131232129;
    /**
     * This is the first of the eight blank finals assigned in the static block; this one gets
     * 2131232132. That value lies between tutor_icon_no_comments at 2131232129 and
     * transfer_failure at 2131232137, so it keeps the rising order. Because it isn't a constant
     * variable, it can't be used as a switch case label. Each read of it goes through this class
     * at run time.
     */
    public static final int tutor_icon_no_offline_cache;
    /**
     * Clock, pause and resume are also assigned in the static block, as 2131232134, 2131232135 and
     * 2131232136. The next two constants, 2131232137 and 2131232138, carry the run on with no gap.
     */
    public static final int tutor_icon_offline_cache_clock;
    public static final int tutor_icon_offline_cache_pause;
    public static final int tutor_icon_offline_cache_resume;
    public static final int tutor_icon_offline_cache_transfer_failure = 2131232137;
    public static final int tutor_icon_offline_cache_transfer_success = 2131232138;
    public static final int tutor_icon_pin = 2131232144;
    /**
     * The radio names take three consecutive values even though they mix field kinds. Checked is
     * 2131232147 from the block, disabled is 2131232148 inline, and unchecked is 2131232149 from
     * the block.
     */
    public static final int tutor_icon_radio_checked;
    public static final int tutor_icon_radio_disabled = 2131232148;
    public static final int tutor_icon_radio_unchecked;
    public static final int tutor_icon_status_success = 2131232159;
    public static final int tutor_image_placeholder = 2131232167;
    public static final int tutor_lesson_bc_course_placeholder = 2131232172;
    public static final int tutor_lesson_card_enroll_btn = 2131232173;
    public static final int tutor_lesson_coupon_left = 2131232174;
    public static final int tutor_lesson_coupon_left_bg = 2131232175;
    public static final int tutor_lesson_coupon_right_bg = 2131232176;
    public static final int tutor_lesson_item_teacher_school_bg = 2131232180;
    public static final int tutor_lesson_list_item_clock = 2131232181;
    public static final int tutor_list_item_bg = 2131232185;
    public static final int tutor_list_item_bg_pressed = 2131232186;
    public static final int tutor_my_avatar_default = 2131232207;
    public static final int tutor_no_more_left_icon = 2131232224;
    public static final int tutor_no_more_right_icon = 2131232225;
    public static final int tutor_no_sessions = 2131232226;
    /**
     * Assigned 2131232228 in the static block, one below the inline 2131232229 on the next line
     * and two above tutor_no_sessions.
     */
    public static final int tutor_offline_cache_icon_tip_point;
    public static final int tutor_offline_cache_selector_bottom_delete = 2131232229;
    public static final int tutor_offline_cache_upgrading = 2131232230;
    public static final int tutor_past_replay_entrance_bg = 2131232263;
    /**
     * The four book names are 2131232286 to 2131232289, so book n gives 2131232285 + n.
     */
    public static final int tutor_pr_book_1 = 2131232286;
    public static final int tutor_pr_book_2 = 2131232287;
    public static final int tutor_pr_book_3 = 2131232288;
    public static final int tutor_pr_book_4 = 2131232289;
    /**
     * The sixteen cloud names with two-digit suffixes 00 to 15 take 2131232290 to 2131232305. So
     * cloud_k is 2131232290 + k; for example, cloud_07 is 2131232297. The zero padding makes the
     * alphabetical order match the numeric one; without it, _10 would sort before _2.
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
    /**
     * The progress names continue straight after cloud_15: grey large and small are 2131232306 and
     * 2131232307, and white large and small are 2131232308 and 2131232309.
     */
    public static final int tutor_progress_grey_large = 2131232306;
    public static final int tutor_progress_grey_small = 2131232307;
    public static final int tutor_progress_white_large = 2131232308;
    public static final int tutor_progress_white_small = 2131232309;
    public static final int tutor_pull_refresh_clouds = 2131232327;
    public static final int tutor_pull_refresh_monkey = 2131232328;
    public static final int tutor_recommend_bc_hot_icon = 2131232329;
    public static final int tutor_recommend_bc_learn_more_btn_bg = 2131232330;
    public static final int tutor_right = 2131232334;
    public static final int tutor_right_arrow = 2131232335;
    public static final int tutor_ripple_foreground = 2131232336;
    /**
     * The selector_ names go 2131232352, 2131232354 to 2131232360, 2131232362 to 2131232366,
     * 2131232368, and 2131232370 to 2131232372. The skips leave single unused values between some
     * groups.
     */
    public static final int tutor_selector_bottom_popup_window_item = 2131232352;
    public static final int tutor_selector_button_filter_reset = 2131232354;
    public static final int tutor_selector_card_setting_item = 2131232355;
    public static final int tutor_selector_dialog_common_btn = 2131232357;
    public static final int tutor_selector_dialog_common_button_left = 2131232358;
    public static final int tutor_selector_dialog_common_button_right = 2131232359;
    public static final int tutor_selector_dialog_single_button = 2131232360;
    public static final int tutor_selector_filter_arrow = 2131232362;
    public static final int tutor_selector_filter_item_bg = 2131232363;
    public static final int tutor_selector_filter_sub_entry_option_item_bg = 2131232364;
    public static final int tutor_selector_input_delete_btn = 2131232365;
    public static final int tutor_selector_list_item_bg = 2131232366;
    public static final int tutor_selector_normal_white_pressable = 2131232368;
    public static final int tutor_selector_product_list_item = 2131232370;
    public static final int tutor_selector_radio = 2131232371;
    public static final int tutor_selector_setting_item = 2131232372;
    /**
     * The shape_ run is consecutive from 2131232380 to 2131232408. After that it thins out:
     * 2131232410, 2131232412, 2131232416 to 2131232420, 2131232423 from the static block, then
     * 2131232424 and 2131232433.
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
    public static final int tutor_shape_course_type_bg = 2131232406;
    public static final int tutor_shape_custom_tab_container_bg = 2131232407;
    public static final int tutor_shape_flag_systemic = 2131232408;
    public static final int tutor_shape_loading_spinner_bg = 2131232410;
    public static final int tutor_shape_oda_bg = 2131232412;
    public static final int tutor_shape_pay_now_button = 2131232416;
    public static final int tutor_shape_rect_f5f5f5_radius_2 = 2131232417;
    public static final int tutor_shape_single_item_dialog_bg = 2131232418;
    public static final int tutor_shape_small_red_dot = 2131232419;
    public static final int tutor_shape_small_red_dot_with_stroke = 2131232420;
    /**
     * Blank final set to 2131232423 in the static block, which keeps it one below
     * tutor_shape_toast_bg's 2131232424.
     */
    public static final int tutor_shape_subject_flag_background;
    public static final int tutor_shape_toast_bg = 2131232424;
    public static final int tutor_shape_white_bg_with_bottom_line = 2131232433;
    /**
     * The last four fields keep rising: 2131232469, 2131232478, 2131232479, 2131232481, and
     * 2131232486 on tutor_trusted_wheat, the highest value in the class.
     */
    public static final int tutor_switch_button_md_thumb = 2131232469;
    public static final int tutor_teacher_avatar_bottom_bg = 2131232478;
    public static final int tutor_teacher_avatar_default = 2131232479;
    public static final int tutor_teacher_default_half_photo = 2131232481;
    public static final int tutor_trusted_wheat = 2131232486;

    static {
        // These assignments follow the fields' declaration order. The order does not change the
        // result, because each statement sets a different field from a literal.
        tutor_icon_no_offline_cache = 2131232132;
        tutor_icon_offline_cache_clock = 2131232134;
        tutor_icon_offline_cache_pause = 2131232135;
        tutor_icon_offline_cache_resume = 2131232136;
        tutor_icon_radio_checked = 2131232147;
        tutor_icon_radio_unchecked = 2131232149;
        tutor_offline_cache_icon_tip_point = 2131232228;
        tutor_shape_subject_flag_background = 2131232423;
    }
}
