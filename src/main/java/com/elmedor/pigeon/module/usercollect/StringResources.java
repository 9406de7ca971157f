/*
 * Holds one int constant per string name, listed in alphabetical order of the names, so code in
 * the user info collection package can refer to each number by name. Every value shares the upper
 * half 0x7F11, and the values rise strictly from the first field to the last, so no two names
 * share a value. Each field is a constant variable, so javac copies its value into every class
 * that reads it. A change here reaches those classes only when they are recompiled too. The class
 * keeps no state and has no behaviour beyond these values.
 */
package com.elmedor.pigeon.module.usercollect;

/**
 * String resource ids used by the user info collection module.
 */
public final class StringResources {

    /**
     * Lowest value in the class. Read as a signed int it is positive, because the top byte 0x7F
     * leaves the sign bit clear. 0x7F110000 is 32529 × 65536 = 2131820544, so this field equals
     * 2131820545, which is what a log line or debugger printing it in decimal shows.
     */
    public static final int abc_action_bar_home_description = 0x7F110001;

    public static final int abc_action_bar_up_description = 0x7F110002;

    public static final int abc_action_menu_overflow_description = 0x7F110003;

    /**
     * Because every field here is a compile-time constant with a distinct value, any of them may
     * serve as a case label in a switch over an int. Giving two fields the same number would make
     * such a switch fail to compile with a duplicate label.
     */
    public static final int abc_action_mode_done = 0x7F110004;

    public static final int abc_activity_chooser_view_see_all = 0x7F110005;

    public static final int abc_activitychooserview_choose_application = 0x7F110006;

    public static final int abc_capital_off = 0x7F110007;

    public static final int abc_capital_on = 0x7F110008;

    public static final int abc_menu_alt_shortcut_label = 0x7F110009;

    /**
     * From here the hex digits switch to lower case. Java reads 0x7F11000a and 0x7F11000A as the
     * same int, so the casing carries no meaning.
     */
    public static final int abc_menu_ctrl_shortcut_label = 0x7F11000a;

    public static final int abc_menu_delete_shortcut_label = 0x7F11000b;

    public static final int abc_menu_enter_shortcut_label = 0x7F11000c;

    public static final int abc_menu_function_shortcut_label = 0x7F11000d;

    public static final int abc_menu_meta_shortcut_label = 0x7F11000e;

    public static final int abc_menu_shift_shortcut_label = 0x7F11000f;

    public static final int abc_menu_space_shortcut_label = 0x7F110010;

    public static final int abc_menu_sym_shortcut_label = 0x7F110011;

    public static final int abc_prepend_shortcut_label = 0x7F110012;

    public static final int abc_search_hint = 0x7F110013;

    public static final int abc_searchview_description_clear = 0x7F110014;

    public static final int abc_searchview_description_query = 0x7F110015;

    public static final int abc_searchview_description_search = 0x7F110016;

    public static final int abc_searchview_description_submit = 0x7F110017;

    public static final int abc_searchview_description_voice = 0x7F110018;

    public static final int abc_shareactionprovider_share_with = 0x7F110019;

    public static final int abc_shareactionprovider_share_with_application = 0x7F11001a;

    /**
     * Last of the run that began at 0x7F110001. The first 27 fields take every low value from 0x01
     * to 0x1b with no hole, so within this run alone adding one to a field gives the next field.
     */
    public static final int abc_toolbar_collapse_description = 0x7F11001b;

    /**
     * The values stop being consecutive here. 0x24 minus 0x1b is 9, so eight numbers between this
     * field and the previous one belong to no name in this class. Code must not assume that adding
     * one to an id yields the next field.
     */
    public static final int app_name = 0x7F110024;

    public static final int appbar_scrolling_view_behavior = 0x7F110032;

    public static final int bottom_sheet_behavior = 0x7F11003d;

    /**
     * The seven fields from here through call_notification_screening_text run consecutively again,
     * 0x3f to 0x45.
     */
    public static final int call_notification_answer_action = 0x7F11003f;

    public static final int call_notification_answer_video_action = 0x7F110040;

    public static final int call_notification_decline_action = 0x7F110041;

    public static final int call_notification_hang_up_action = 0x7F110042;

    public static final int call_notification_incoming_text = 0x7F110043;

    public static final int call_notification_ongoing_text = 0x7F110044;

    public static final int call_notification_screening_text = 0x7F110045;

    /**
     * Jump from 0x45 to 0xd1, a gap of 140 values. Gaps like this mean the fields cannot be
     * treated as an array indexed by their low bits.
     */
    public static final int character_counter_content_description = 0x7F1100d1;

    public static final int character_counter_overflowed_content_description = 0x7F1100d2;

    public static final int character_counter_pattern = 0x7F1100d3;

    public static final int chip_text = 0x7F1100d4;

    public static final int clear_text_end_icon_content_description = 0x7F1100d6;

    /**
     * error_icon_content_description (0x122) and exposed_dropdown_menu_content_description (0x123)
     * are adjacent both in value and in name order, as are the two fab_ fields after them.
     */
    public static final int error_icon_content_description = 0x7F110122;

    public static final int exposed_dropdown_menu_content_description = 0x7F110123;

    public static final int fab_transformation_scrim_behavior = 0x7F110124;

    public static final int fab_transformation_sheet_behavior = 0x7F110125;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7F110143;

    public static final int icon_content_description = 0x7F110145;

    public static final int item_view_role_description = 0x7F11014f;

    /**
     * material_slider_ fields sort before mtrl_ fields because 'a' precedes 't' after the shared
     * 'm'. Their values, 0x327 and 0x328, sit below 0x334 to match.
     */
    public static final int material_slider_range_end = 0x7F110327;

    public static final int material_slider_range_start = 0x7F110328;

    /**
     * From this field through mtrl_picker_toggle_to_year_selection, 35 fields fill 0x334 to 0x356
     * with no hole. That is the longest unbroken run in the class.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7F110334;

    public static final int mtrl_chip_close_icon_content_description = 0x7F110335;

    public static final int mtrl_exceed_max_badge_number_content_description = 0x7F110336;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7F110337;

    public static final int mtrl_picker_a11y_next_month = 0x7F110338;

    public static final int mtrl_picker_a11y_prev_month = 0x7F110339;

    public static final int mtrl_picker_announce_current_selection = 0x7F11033a;

    public static final int mtrl_picker_cancel = 0x7F11033b;

    public static final int mtrl_picker_confirm = 0x7F11033c;

    public static final int mtrl_picker_date_header_selected = 0x7F11033d;

    public static final int mtrl_picker_date_header_title = 0x7F11033e;

    public static final int mtrl_picker_date_header_unselected = 0x7F11033f;

    public static final int mtrl_picker_day_of_week_column_header = 0x7F110340;

    public static final int mtrl_picker_invalid_format = 0x7F110341;

    public static final int mtrl_picker_invalid_format_example = 0x7F110342;

    public static final int mtrl_picker_invalid_format_use = 0x7F110343;

    public static final int mtrl_picker_invalid_range = 0x7F110344;

    public static final int mtrl_picker_navigate_to_year_description = 0x7F110345;

    public static final int mtrl_picker_out_of_range = 0x7F110346;

    public static final int mtrl_picker_range_header_only_end_selected = 0x7F110347;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7F110348;

    public static final int mtrl_picker_range_header_selected = 0x7F110349;

    public static final int mtrl_picker_range_header_title = 0x7F11034a;

    public static final int mtrl_picker_range_header_unselected = 0x7F11034b;

    public static final int mtrl_picker_save = 0x7F11034c;

    public static final int mtrl_picker_text_input_date_hint = 0x7F11034d;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7F11034e;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7F11034f;

    public static final int mtrl_picker_text_input_day_abbr = 0x7F110350;

    public static final int mtrl_picker_text_input_month_abbr = 0x7F110351;

    public static final int mtrl_picker_text_input_year_abbr = 0x7F110352;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7F110353;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7F110354;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7F110355;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7F110356;

    /**
     * This field and the four path_ fields below fill 0x383 to 0x387 consecutively.
     */
    public static final int password_toggle_content_description = 0x7F110383;

    public static final int path_password_eye = 0x7F110384;

    public static final int path_password_eye_mask_strike_through = 0x7F110385;

    public static final int path_password_eye_mask_visible = 0x7F110386;

    public static final int path_password_strike_through = 0x7F110387;

    /**
     * After 0x387 the values jump to 0x5e4, a gap of 605. Only ordering holds across it, not
     * spacing.
     */
    public static final int search_menu_title = 0x7F1105e4;

    public static final int status_bar_notification_info_overflow = 0x7F1105f0;

    /**
     * Sorts before tutor_add_alarm_error because the digit '9' precedes every letter. Its value
     * 0x600 is likewise lower than 0x618, keeping value order in step with name order.
     */
    public static final int tutor_999_days_before = 0x7F110600;

    public static final int tutor_add_alarm_error = 0x7F110618;

    public static final int tutor_all_major = 0x7F110634;

    /**
     * all_major at 0x634, the six api fields at 0x635 to 0x63a and tutor_app_name at 0x63b form an
     * eight-value consecutive run.
     */
    public static final int tutor_api_common_param_key_1 = 0x7F110635;

    public static final int tutor_api_common_param_value_1 = 0x7F110636;

    public static final int tutor_api_load_no_network_error = 0x7F110637;

    public static final int tutor_api_load_other_error = 0x7F110638;

    public static final int tutor_api_net_error = 0x7F110639;

    public static final int tutor_api_server_error = 0x7F11063a;

    /**
     * tutor_app_name (0x7F11063b) and app_name (0x7F110024) are separate values. Comparing an id
     * against one never matches the other.
     */
    public static final int tutor_app_name = 0x7F11063b;

    public static final int tutor_book_success = 0x7F110650;

    public static final int tutor_bridge_course_name = 0x7F110651;

    public static final int tutor_cancel = 0x7F110660;

    public static final int tutor_cellular_network_toast = 0x7F11066a;

    public static final int tutor_click_to_load_more = 0x7F110675;

    public static final int tutor_confirm_dialog_cancel = 0x7F110683;

    public static final int tutor_confirm_dialog_ok = 0x7F110684;

    public static final int tutor_continue_download = 0x7F110685;

    /**
     * The date_format, date_time_format, tutor_day and tutor_delete fields fill 0x6ac through
     * 0x6b6 without a hole.
     */
    public static final int tutor_date_format_month_day = 0x7F1106ac;

    public static final int tutor_date_format_month_week_day = 0x7F1106ad;

    public static final int tutor_date_format_today = 0x7F1106ae;

    public static final int tutor_date_format_tomorrow = 0x7F1106af;

    public static final int tutor_date_format_year_month_day = 0x7F1106b0;

    public static final int tutor_date_format_year_month_week_day = 0x7F1106b1;

    public static final int tutor_date_format_yesterday = 0x7F1106b2;

    public static final int tutor_date_time_format = 0x7F1106b3;

    public static final int tutor_date_time_format_with_week = 0x7F1106b4;

    public static final int tutor_day = 0x7F1106b5;

    public static final int tutor_delete = 0x7F1106b6;

    /**
     * Skips 0x6b7, so neighbouring fields can differ by more than one even inside a run of related
     * names.
     */
    public static final int tutor_deleting = 0x7F1106b8;

    public static final int tutor_disk_not_avaliable = 0x7F1106be;

    public static final int tutor_enter_jam = 0x7F1106d9;

    public static final int tutor_enter_jam_after_assign_team = 0x7F1106da;

    public static final int tutor_enter_jam_time_condition = 0x7F1106db;

    public static final int tutor_enter_jam_time_limitation = 0x7F1106dc;

    public static final int tutor_enter_measurement = 0x7F1106dd;

    public static final int tutor_enter_measurement_after_assign_team = 0x7F1106de;

    public static final int tutor_enter_measurement_time_condition = 0x7F1106df;

    public static final int tutor_enter_measurement_time_limitation = 0x7F1106e0;

    public static final int tutor_faq = 0x7F1106ec;

    public static final int tutor_female_teacher_suffix = 0x7F1106f4;

    public static final int tutor_finish = 0x7F1106f7;

    public static final int tutor_format_weeks_with_prefix = 0x7F1106f8;

    public static final int tutor_friday = 0x7F1106fc;

    public static final int tutor_grade = 0x7F110702;

    /**
     * Sorts after tutor_grade because that name is a prefix of this one, and a shorter prefix
     * comes first. The values follow: 0x702, then 0x703.
     */
    public static final int tutor_grade_junior_high_school = 0x7F110703;

    public static final int tutor_grade_primary_school = 0x7F110704;

    public static final int tutor_grade_senior_high_school = 0x7F110706;

    public static final int tutor_group_navigator_error = 0x7F110709;

    public static final int tutor_hour = 0x7F110733;

    public static final int tutor_i_know = 0x7F110738;

    public static final int tutor_input_otp_title = 0x7F11073b;

    public static final int tutor_jam_ongoing = 0x7F110743;

    public static final int tutor_jam_open = 0x7F110744;

    public static final int tutor_jam_report = 0x7F110745;

    public static final int tutor_lesson = 0x7F11074c;

    public static final int tutor_lesson_class_group = 0x7F11074d;

    public static final int tutor_lesson_class_group_desc = 0x7F11074e;

    public static final int tutor_lesson_class_mentor = 0x7F11074f;

    public static final int tutor_lesson_material = 0x7F110757;

    public static final int tutor_lesson_material_title = 0x7F110758;

    /**
     * tutor_lib_version sorts before tutor_liberal_art_major because '_' (0x5F) comes before 'e'
     * (0x65) in character order. Its value 0x762 is one below 0x763 accordingly.
     */
    public static final int tutor_lib_version = 0x7F110762;

    public static final int tutor_liberal_art_major = 0x7F110763;

    public static final int tutor_loading = 0x7F110768;

    public static final int tutor_login_or_register = 0x7F11076a;

    public static final int tutor_long_term_course_desc = 0x7F11076f;

    public static final int tutor_long_term_course_name = 0x7F110770;

    public static final int tutor_male_teacher_suffix = 0x7F110771;

    public static final int tutor_manage = 0x7F110772;

    public static final int tutor_measurement_ongoing = 0x7F110779;

    public static final int tutor_measurement_open = 0x7F11077a;

    public static final int tutor_mentor_course_name = 0x7F11077b;

    public static final int tutor_mentor_navigator_error = 0x7F11077e;

    /**
     * tutor_minute at 0x79f sits 0x21 above tutor_mentor_navigator_error at 0x77e, another gap
     * inside one prefix.
     */
    public static final int tutor_minute = 0x7F11079f;

    /**
     * tutor_monday comes before tutor_month_day_time_format because 'd' precedes 't' after the
     * shared "mon". Values 0x7a1 and 0x7a2 match that order.
     */
    public static final int tutor_monday = 0x7F1107a1;

    public static final int tutor_month_day_time_format = 0x7F1107a2;

    public static final int tutor_month_day_time_week_format = 0x7F1107a3;

    public static final int tutor_month_format_year_month = 0x7F1107a4;

    public static final int tutor_my_coins = 0x7F1107a7;

    public static final int tutor_network_error_click_reload = 0x7F1107b9;

    /**
     * tutor_no precedes tutor_nothing_more both by name, as a prefix, and by value, 0x7be against
     * 0x7ca.
     */
    public static final int tutor_no = 0x7F1107be;

    public static final int tutor_nothing_more = 0x7F1107ca;

    public static final int tutor_ok = 0x7F1107d7;

    public static final int tutor_open_live_course_name = 0x7F1107d9;

    /**
     * The three outline fields hold 0x812, 0x813 and 0x814 in the order they are written, which is
     * also their sorted order.
     */
    public static final int tutor_outline_ordinal_suffix_day = 0x7F110812;

    public static final int tutor_outline_ordinal_suffix_week = 0x7F110813;

    public static final int tutor_outline_oridinal_prefix = 0x7F110814;

    public static final int tutor_parents_and_students = 0x7F110816;

    public static final int tutor_purchase_now = 0x7F110880;

    public static final int tutor_room_opened = 0x7F110896;

    public static final int tutor_saturday = 0x7F110897;

    public static final int tutor_scholar_desc = 0x7F11089d;

    public static final int tutor_scholar_title_format = 0x7F11089e;

    public static final int tutor_science_major = 0x7F11089f;

    public static final int tutor_select_all = 0x7F1108a5;

    public static final int tutor_share_text = 0x7F1108c8;

    public static final int tutor_submit = 0x7F1108f5;

    public static final int tutor_submitting = 0x7F1108f8;

    public static final int tutor_sunday = 0x7F1108fb;

    public static final int tutor_teacher_liked_format = 0x7F110902;

    public static final int tutor_thursday = 0x7F110904;

    /**
     * The eight time_format fields take 0x905 through 0x90c with no hole.
     */
    public static final int tutor_time_format_hour_minute = 0x7F110905;

    public static final int tutor_time_format_minute_second = 0x7F110906;

    public static final int tutor_time_format_other_day = 0x7F110907;

    public static final int tutor_time_format_today = 0x7F110908;

    public static final int tutor_time_format_tomorrow = 0x7F110909;

    public static final int tutor_time_format_weeks_with_year = 0x7F11090a;

    public static final int tutor_time_format_weeks_without_year = 0x7F11090b;

    public static final int tutor_time_format_yesterday = 0x7F11090c;

    /**
     * Of the tip_ fields, 0x910, 0x913 and 0x915 are skipped. Code walking these values
     * numerically would land on numbers with no name here.
     */
    public static final int tutor_tip_email_empty = 0x7F11090e;

    public static final int tutor_tip_email_invalid = 0x7F11090f;

    public static final int tutor_tip_mobile_empty = 0x7F110911;

    public static final int tutor_tip_mobile_invalid = 0x7F110912;

    public static final int tutor_tip_password_empty = 0x7F110914;

    public static final int tutor_tip_password_too_long = 0x7F110916;

    public static final int tutor_tip_password_too_short = 0x7F110917;

    public static final int tutor_today = 0x7F11091e;

    public static final int tutor_tomorrow = 0x7F11091f;

    public static final int tutor_trusted_by = 0x7F110922;

    public static final int tutor_tuesday = 0x7F110923;

    public static final int tutor_two_decimal_format = 0x7F110924;

    public static final int tutor_unwatched = 0x7F110926;

    public static final int tutor_valid_through = 0x7F11093c;

    public static final int tutor_wednesday = 0x7F110945;

    public static final int tutor_weekly_legendary_title = 0x7F110948;

    public static final int tutor_x_days_before = 0x7F11094a;

    public static final int tutor_yes = 0x7F11094b;

    public static final int tutor_yesterday = 0x7F11094c;

    /**
     * The user_info_collect fields, from here through user_info_collect_take_picture, fill 0x955
     * to 0x969 as 21 consecutive values.
     */
    public static final int user_info_collect_alternate_number_hint = 0x7F110955;

    public static final int user_info_collect_alternate_number_title = 0x7F110956;

    public static final int user_info_collect_alternate_number_too_long = 0x7F110957;

    public static final int user_info_collect_alternate_number_too_short = 0x7F110958;

    public static final int user_info_collect_board_hint = 0x7F110959;

    public static final int user_info_collect_board_title = 0x7F11095a;

    public static final int user_info_collect_choose_from_gallery = 0x7F11095b;

    public static final int user_info_collect_completed_toast = 0x7F11095c;

    public static final int user_info_collect_continue = 0x7F11095d;

    public static final int user_info_collect_india_country_code = 0x7F11095e;

    public static final int user_info_collect_nickname_for_profile_title = 0x7F11095f;

    public static final int user_info_collect_nickname_hint = 0x7F110960;

    public static final int user_info_collect_nickname_illegal = 0x7F110961;

    /**
     * user_info_collect_nickname_more_than_20_tips sorts after nickname_illegal and before
     * nickname_title ('m' before 't'). Its value 0x962 sits between 0x961 and 0x963.
     */
    public static final int user_info_collect_nickname_more_than_20_tips = 0x7F110962;

    public static final int user_info_collect_nickname_title = 0x7F110963;

    public static final int user_info_collect_no_title_nickname_hint = 0x7F110964;

    public static final int user_info_collect_set_avatar_desc = 0x7F110965;

    public static final int user_info_collect_state_hint = 0x7F110966;

    public static final int user_info_collect_state_title = 0x7F110967;

    public static final int user_info_collect_submit = 0x7F110968;

    public static final int user_info_collect_take_picture = 0x7F110969;

    /**
     * After 0x969 the values jump by 8 to 0x971. The last two fields are a consecutive pair.
     */
    public static final int ytkapp_crash_exit = 0x7F110971;

    /**
     * Highest value in the class, 0x7F110972. With the lowest at 0x7F110001, these 244 fields lie
     * within a span of 2418 numbers, so a check that a number falls between the first and last
     * field does not prove it equals one of them.
     */
    public static final int ytkapp_crash_restart = 0x7F110972;
}
