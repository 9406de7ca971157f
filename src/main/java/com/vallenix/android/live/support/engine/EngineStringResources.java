/*
 * Holds int constants, one per string resource name, grouped by prefix: action bar, menu and
 * search view labels (abc_), call notification actions and texts, live-room errors, dialog buttons
 * and participant roles (live_), date, time and weekday formats (tutor_), and crash and network
 * messages under the ytk prefixes. The class only stores the numbers; nothing here turns them into
 * text. Most constants are initialized where they are declared, while the live_ group is declared
 * blank and assigned in the static block.
 */
package com.vallenix.android.live.support.engine;

/**
 * Final, so it cannot be subclassed; all of its members are static.
 */
public final class EngineStringResources {
    /**
     * A constant initialized in its declaration is a compile-time constant, so Java copies its
     * value into every class that reads it; after one is changed here, each class that uses it
     * must be recompiled to see the new value.
     */
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    /**
     * Menu shortcut label names, one per modifier or special key.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    public static final int abc_menu_function_shortcut_label = 2131820557;
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    public static final int abc_menu_space_shortcut_label = 2131820560;
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    public static final int abc_prepend_shortcut_label = 2131820562;
    /**
     * Search view hint and the descriptions for its clear, query, search, submit and voice
     * actions.
     */
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    /**
     * Values rise in declaration order but with gaps; no code in this class depends on that order
     * or on the gaps.
     */
    public static final int app_name = 2131820580;
    /**
     * Names for the actions and texts of incoming, ongoing and screening call notifications.
     */
    public static final int call_notification_answer_action = 2131820607;
    public static final int call_notification_answer_video_action = 2131820608;
    public static final int call_notification_decline_action = 2131820609;
    public static final int call_notification_hang_up_action = 2131820610;
    public static final int call_notification_incoming_text = 2131820611;
    public static final int call_notification_ongoing_text = 2131820612;
    public static final int call_notification_screening_text = 2131820613;
    /**
     * Blank finals: each must be assigned exactly once in the static block below, or the class
     * does not compile. Because they are not compile-time constants, readers fetch them at run
     * time, and the first such read triggers initialization of this class.
     */
    public static final int live_admin;
    public static final int live_assistant;
    public static final int live_class_is_over_error;
    public static final int live_create_engine_error;
    public static final int live_customer_service;
    public static final int live_exit;
    public static final int live_exit_room;
    public static final int live_i_know;
    public static final int live_identity_verify_error;
    public static final int live_mentor;
    public static final int live_multi_media_verification_error;
    public static final int live_retrieve_again;
    public static final int live_retrieve_class_info_fail;
    public static final int live_retrieve_replay_error;
    public static final int live_retrieve_sever_list_error;
    public static final int live_retry;
    public static final int live_retry_connect;
    public static final int live_room_account_by_self_error;
    public static final int live_room_auto_closed_error;
    public static final int live_room_closed_caused_by_teacher_absence_error;
    public static final int live_room_closed_error;
    public static final int live_room_connection_error;
    public static final int live_room_disconnected_error;
    public static final int live_room_ended_error;
    public static final int live_room_not_open_error;
    /**
     * Errors for the same account being used elsewhere, split by the other device's type, plus a
     * separate one for a login in the teacher role.
     */
    public static final int live_same_account_in_other_android_device_error;
    public static final int live_same_account_in_other_device_error;
    public static final int live_same_account_in_other_iphone_device_error;
    public static final int live_same_account_in_other_pc_device_error;
    public static final int live_same_account_in_teacher_role_error;
    /**
     * Role labels for room participants; admin, assistant, mentor and customer service labels are
     * declared above in the same group.
     */
    public static final int live_student;
    public static final int live_teacher;
    public static final int live_unknown_error;
    public static final int live_version_out_date_error;
    /**
     * From here on the entries are again initialized where they are declared.
     */
    public static final int search_menu_title = 2131822052;
    public static final int status_bar_notification_info_overflow = 2131822064;
    public static final int tutor_999_days_before = 2131822080;
    public static final int tutor_add_alarm_error = 2131822104;
    public static final int tutor_cancel = 2131822176;
    public static final int tutor_confirm_dialog_cancel = 2131822211;
    public static final int tutor_confirm_dialog_ok = 2131822212;
    /**
     * Date format names come in variants with and without year and weekday, plus today, tomorrow
     * and yesterday forms.
     */
    public static final int tutor_date_format_month_day = 2131822252;
    public static final int tutor_date_format_month_week_day = 2131822253;
    public static final int tutor_date_format_today = 2131822254;
    public static final int tutor_date_format_tomorrow = 2131822255;
    public static final int tutor_date_format_year_month_day = 2131822256;
    public static final int tutor_date_format_year_month_week_day = 2131822257;
    public static final int tutor_date_format_yesterday = 2131822258;
    public static final int tutor_date_time_format = 2131822259;
    public static final int tutor_date_time_format_with_week = 2131822260;
    public static final int tutor_day = 2131822261;
    public static final int tutor_format_weeks_with_prefix = 2131822328;
    /**
     * Weekday names are spread through the alphabetical order, one constant per day.
     */
    public static final int tutor_friday = 2131822332;
    public static final int tutor_group_navigator_error = 2131822345;
    public static final int tutor_hour = 2131822387;
    public static final int tutor_lib_version = 2131822434;
    public static final int tutor_loading = 2131822440;
    public static final int tutor_mentor_navigator_error = 2131822462;
    public static final int tutor_minute = 2131822495;
    public static final int tutor_monday = 2131822497;
    public static final int tutor_month_day_time_format = 2131822498;
    public static final int tutor_month_day_time_week_format = 2131822499;
    public static final int tutor_month_format_year_month = 2131822500;
    public static final int tutor_ok = 2131822551;
    public static final int tutor_saturday = 2131822743;
    public static final int tutor_sunday = 2131822843;
    public static final int tutor_thursday = 2131822852;
    /**
     * Time format names: hour-minute, minute-second, the relative-day forms, and week-based forms
     * with and without year.
     */
    public static final int tutor_time_format_hour_minute = 2131822853;
    public static final int tutor_time_format_minute_second = 2131822854;
    public static final int tutor_time_format_other_day = 2131822855;
    public static final int tutor_time_format_today = 2131822856;
    public static final int tutor_time_format_tomorrow = 2131822857;
    public static final int tutor_time_format_weeks_with_year = 2131822858;
    public static final int tutor_time_format_weeks_without_year = 2131822859;
    public static final int tutor_time_format_yesterday = 2131822860;
    public static final int tutor_today = 2131822878;
    public static final int tutor_tomorrow = 2131822879;
    public static final int tutor_tuesday = 2131822883;
    public static final int tutor_two_decimal_format = 2131822884;
    public static final int tutor_wednesday = 2131822917;
    public static final int tutor_x_days_before = 2131822922;
    public static final int tutor_yesterday = 2131822924;
    /**
     * Crash dialog actions and network error messages, kept under their own prefixes.
     */
    public static final int ytkapp_crash_exit = 2131822961;
    public static final int ytkapp_crash_restart = 2131822962;
    public static final int ytknetwork_error_failed = 2131822963;
    public static final int ytknetwork_error_no_network = 2131822964;

    static {
        // Assigned in a different order from the declarations; the order has no effect because
        // each statement sets its own field and none reads another. All 34 blank finals declared
        // above are assigned exactly once here.
        live_unknown_error = 2131821287;
        // Room lifecycle errors: ended, not yet open, closed, closed for teacher absence and
        // auto-closed.
        live_room_ended_error = 2131821171;
        live_room_not_open_error = 2131821173;
        live_room_closed_error = 2131821167;
        live_room_closed_caused_by_teacher_absence_error = 2131821166;
        live_room_auto_closed_error = 2131821164;
        // Errors for fetching class info, the server list and the replay, followed by retry and
        // acknowledge labels.
        live_retrieve_class_info_fail = 2131821148;
        live_retrieve_sever_list_error = 2131821154;
        live_room_connection_error = 2131821169;
        live_room_disconnected_error = 2131821170;
        live_exit_room = 2131821000;
        live_retry = 2131821159;
        live_retry_connect = 2131821160;
        live_retrieve_replay_error = 2131821152;
        live_retrieve_again = 2131821147;
        live_i_know = 2131821027;
        // Engine creation, class-over, outdated-version and duplicate-login errors.
        live_create_engine_error = 2131820971;
        live_class_is_over_error = 2131820951;
        live_version_out_date_error = 2131821293;
        live_same_account_in_other_device_error = 2131821180;
        live_room_account_by_self_error = 2131821163;
        live_same_account_in_other_android_device_error = 2131821179;
        live_same_account_in_other_iphone_device_error = 2131821181;
        live_same_account_in_other_pc_device_error = 2131821182;
        live_same_account_in_teacher_role_error = 2131821183;
        // Verification errors, then role labels, with the exit label last.
        live_identity_verify_error = 2131821028;
        live_multi_media_verification_error = 2131821060;
        live_student = 2131821240;
        live_teacher = 2131821259;
        live_assistant = 2131820898;
        live_mentor = 2131821041;
        live_admin = 2131820885;
        live_customer_service = 2131820972;
        live_exit = 2131820999;
    }
}
