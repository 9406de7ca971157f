/*
 * Collects Android string resource IDs as int constants marked @StringRes, so Android lint can
 * flag one passed where another resource type, or an ordinary number, is expected. A value only
 * becomes text when handed to Resources.getString or Context.getString with resources whose table
 * holds that ID; an ID missing from that table makes the lookup throw Resources.NotFoundException.
 * Most fields are compile-time constants, but three are blank finals assigned by the static block
 * at the end, which changes how other classes read them.
 */
package com.bramenia.tutor.infra.widget.list;

import androidx.annotation.StringRes;

/**
 * String resource IDs.
 */
public final class ListResourceIds {
    /**
     * A blank final with no initializer: Java requires the static block below to assign it exactly
     * once. Since it is not a constant variable, readers fetch it at run time once this class has
     * initialized, instead of having the number copied into their own code, and it cannot be used
     * as a switch case label.
     */
    @StringRes
    public static final int tutor_network_error_click_reload;
    /**
     * Sits between two blank finals but has its own literal, so unlike its neighbours it is a
     * compile-time constant that readers inline.
     */
    @StringRes
    public static final int tutor_api_load_other_error = 2131822136;
    /**
     * Another blank final; its value comes from the static block, not from this declaration.
     */
    @StringRes
    public static final int tutor_click_to_load_more;
    @StringRes
    public static final int tutor_nothing_more;
    @StringRes
    public static final int abc_action_bar_home_description = 2131820545;
    @StringRes
    public static final int abc_action_bar_up_description = 2131820546;
    @StringRes
    public static final int abc_action_menu_overflow_description = 2131820547;
    @StringRes
    public static final int abc_action_mode_done = 2131820548;
    @StringRes
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    @StringRes
    public static final int abc_activitychooserview_choose_application = 2131820550;
    @StringRes
    public static final int abc_capital_off = 2131820551;
    @StringRes
    public static final int abc_capital_on = 2131820552;
    @StringRes
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    @StringRes
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    @StringRes
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    @StringRes
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    @StringRes
    public static final int abc_menu_function_shortcut_label = 2131820557;
    @StringRes
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    @StringRes
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    @StringRes
    public static final int abc_menu_space_shortcut_label = 2131820560;
    @StringRes
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    @StringRes
    public static final int abc_prepend_shortcut_label = 2131820562;
    @StringRes
    public static final int abc_search_hint = 2131820563;
    @StringRes
    public static final int abc_searchview_description_clear = 2131820564;
    @StringRes
    public static final int abc_searchview_description_query = 2131820565;
    @StringRes
    public static final int abc_searchview_description_search = 2131820566;
    @StringRes
    public static final int abc_searchview_description_submit = 2131820567;
    @StringRes
    public static final int abc_searchview_description_voice = 2131820568;
    /**
     * Declared before abc_shareactionprovider_share_with although its value is one higher; no
     * field here depends on another, so declaration order carries no meaning.
     */
    @StringRes
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    @StringRes
    public static final int abc_shareactionprovider_share_with = 2131820569;
    @StringRes
    public static final int abc_toolbar_collapse_description = 2131820571;
    @StringRes
    public static final int ytkapp_crash_exit = 2131822961;
    @StringRes
    public static final int ytkapp_crash_restart = 2131822962;
    @StringRes
    public static final int call_notification_answer_action = 2131820607;
    @StringRes
    public static final int call_notification_answer_video_action = 2131820608;
    @StringRes
    public static final int call_notification_decline_action = 2131820609;
    @StringRes
    public static final int call_notification_hang_up_action = 2131820610;
    @StringRes
    public static final int call_notification_incoming_text = 2131820611;
    @StringRes
    public static final int call_notification_ongoing_text = 2131820612;
    @StringRes
    public static final int call_notification_screening_text = 2131820613;
    @StringRes
    public static final int search_menu_title = 2131822052;
    @StringRes
    public static final int status_bar_notification_info_overflow = 2131822064;
    @StringRes
    public static final int app_name = 2131820580;
    @StringRes
    public static final int tutor_add_alarm_error = 2131822104;
    @StringRes
    public static final int tutor_api_load_no_network_error = 2131822135;
    @StringRes
    public static final int tutor_api_server_error = 2131822138;
    @StringRes
    public static final int tutor_cancel = 2131822176;
    @StringRes
    public static final int tutor_confirm_dialog_cancel = 2131822211;
    @StringRes
    public static final int tutor_confirm_dialog_ok = 2131822212;
    @StringRes
    public static final int tutor_group_navigator_error = 2131822345;
    @StringRes
    public static final int tutor_lib_version = 2131822434;
    @StringRes
    public static final int tutor_loading = 2131822440;
    @StringRes
    public static final int tutor_mentor_navigator_error = 2131822462;
    @StringRes
    public static final int tutor_ok = 2131822551;
    @StringRes
    public static final int tutor_two_decimal_format = 2131822884;
    @StringRes
    public static final int tutor_999_days_before = 2131822080;
    @StringRes
    public static final int tutor_all_major = 2131822132;
    @StringRes
    public static final int tutor_api_common_param_key_1 = 2131822133;
    @StringRes
    public static final int tutor_api_common_param_value_1 = 2131822134;
    @StringRes
    public static final int tutor_api_net_error = 2131822137;
    @StringRes
    public static final int tutor_bridge_course_name = 2131822161;
    @StringRes
    public static final int tutor_date_format_month_day = 2131822252;
    @StringRes
    public static final int tutor_date_format_month_week_day = 2131822253;
    @StringRes
    public static final int tutor_date_format_today = 2131822254;
    @StringRes
    public static final int tutor_date_format_tomorrow = 2131822255;
    @StringRes
    public static final int tutor_date_format_year_month_day = 2131822256;
    @StringRes
    public static final int tutor_date_format_year_month_week_day = 2131822257;
    @StringRes
    public static final int tutor_date_format_yesterday = 2131822258;
    @StringRes
    public static final int tutor_date_time_format = 2131822259;
    @StringRes
    public static final int tutor_date_time_format_with_week = 2131822260;
    @StringRes
    public static final int tutor_day = 2131822261;
    @StringRes
    public static final int tutor_enter_jam = 2131822297;
    @StringRes
    public static final int tutor_enter_jam_after_assign_team = 2131822298;
    @StringRes
    public static final int tutor_enter_jam_time_condition = 2131822299;
    @StringRes
    public static final int tutor_enter_jam_time_limitation = 2131822300;
    @StringRes
    public static final int tutor_enter_measurement = 2131822301;
    @StringRes
    public static final int tutor_enter_measurement_after_assign_team = 2131822302;
    @StringRes
    public static final int tutor_enter_measurement_time_condition = 2131822303;
    @StringRes
    public static final int tutor_enter_measurement_time_limitation = 2131822304;
    @StringRes
    public static final int tutor_female_teacher_suffix = 2131822324;
    @StringRes
    public static final int tutor_format_weeks_with_prefix = 2131822328;
    @StringRes
    public static final int tutor_friday = 2131822332;
    @StringRes
    public static final int tutor_grade = 2131822338;
    @StringRes
    public static final int tutor_grade_junior_high_school = 2131822339;
    @StringRes
    public static final int tutor_grade_primary_school = 2131822340;
    /**
     * Values can skip numbers, as here, where tutor_grade_primary_school is 2131822340 and this
     * entry is 2131822342, so adjacent names do not imply adjacent values.
     */
    @StringRes
    public static final int tutor_grade_senior_high_school = 2131822342;
    @StringRes
    public static final int tutor_hour = 2131822387;
    @StringRes
    public static final int tutor_jam_ongoing = 2131822403;
    @StringRes
    public static final int tutor_jam_open = 2131822404;
    @StringRes
    public static final int tutor_lesson = 2131822412;
    @StringRes
    public static final int tutor_liberal_art_major = 2131822435;
    @StringRes
    public static final int tutor_long_term_course_desc = 2131822447;
    @StringRes
    public static final int tutor_long_term_course_name = 2131822448;
    @StringRes
    public static final int tutor_male_teacher_suffix = 2131822449;
    @StringRes
    public static final int tutor_measurement_ongoing = 2131822457;
    @StringRes
    public static final int tutor_measurement_open = 2131822458;
    @StringRes
    public static final int tutor_mentor_course_name = 2131822459;
    @StringRes
    public static final int tutor_minute = 2131822495;
    @StringRes
    public static final int tutor_monday = 2131822497;
    @StringRes
    public static final int tutor_month_day_time_format = 2131822498;
    @StringRes
    public static final int tutor_month_day_time_week_format = 2131822499;
    @StringRes
    public static final int tutor_month_format_year_month = 2131822500;
    @StringRes
    public static final int tutor_open_live_course_name = 2131822553;
    @StringRes
    public static final int tutor_outline_ordinal_suffix_day = 2131822610;
    @StringRes
    public static final int tutor_outline_ordinal_suffix_week = 2131822611;
    @StringRes
    public static final int tutor_outline_oridinal_prefix = 2131822612;
    @StringRes
    public static final int tutor_room_opened = 2131822742;
    @StringRes
    public static final int tutor_saturday = 2131822743;
    @StringRes
    public static final int tutor_science_major = 2131822751;
    @StringRes
    public static final int tutor_sunday = 2131822843;
    @StringRes
    public static final int tutor_teacher_liked_format = 2131822850;
    @StringRes
    public static final int tutor_thursday = 2131822852;
    @StringRes
    public static final int tutor_time_format_hour_minute = 2131822853;
    @StringRes
    public static final int tutor_time_format_minute_second = 2131822854;
    @StringRes
    public static final int tutor_time_format_other_day = 2131822855;
    @StringRes
    public static final int tutor_time_format_today = 2131822856;
    @StringRes
    public static final int tutor_time_format_tomorrow = 2131822857;
    @StringRes
    public static final int tutor_time_format_weeks_with_year = 2131822858;
    @StringRes
    public static final int tutor_time_format_weeks_without_year = 2131822859;
    @StringRes
    public static final int tutor_time_format_yesterday = 2131822860;
    @StringRes
    public static final int tutor_today = 2131822878;
    @StringRes
    public static final int tutor_tomorrow = 2131822879;
    @StringRes
    public static final int tutor_tuesday = 2131822883;
    @StringRes
    public static final int tutor_wednesday = 2131822917;
    @StringRes
    public static final int tutor_x_days_before = 2131822922;
    @StringRes
    public static final int tutor_yesterday = 2131822924;

    static {
        // These assignments give the three blank finals their values when the class initializes. A
        // first read of any of those three triggers that initialization, while reading a
        // literal-initialized field does not, because its number is already compiled into the
        // reader. Each must be assigned exactly once, so removing or repeating a line here stops
        // the class from compiling.
        tutor_click_to_load_more = 2131822197;
        tutor_network_error_click_reload = 2131822521;
        tutor_nothing_more = 2131822538;
    }
}
