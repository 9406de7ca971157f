/*
 * Declares int identifier constants for the tutor text entries, followed by runs of abc and call
 * notification entries. Most fields are inline constant variables, so the compiler copies their
 * literal into any class that reads them. The six blank finals are assigned in the static block at
 * the end. They are not compile-time constants, so other classes read them from this class at run
 * time. No method reads or writes these fields, and none can change once the class has been
 * initialized.
 */
package com.bramenia.tutor.model;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one. An instance carries no state, and every field is reached through the class name.
 */
public final class TutorStringResources {

    // common strings
    public final static int tutor_loading = 2131822440;
    public final static int tutor_ok = 2131822551;
    public final static int tutor_cancel = 2131822176;
    // format
    public final static int tutor_day = 2131822261;
    public final static int tutor_hour = 2131822387;
    public final static int tutor_minute = 2131822495;
    // Date & Time
    public final static int tutor_today = 2131822878;
    /**
     * Weekday values do not follow weekday order: tutor_wednesday is 2131822917 while
     * tutor_thursday is 2131822852. Adding one to one day's identifier does not give the next day.
     */
    public final static int tutor_tomorrow = 2131822879;
    public final static int tutor_yesterday = 2131822924;
    public final static int tutor_wednesday = 2131822917;
    public final static int tutor_thursday = 2131822852;
    public final static int tutor_friday = 2131822332;
    public final static int tutor_saturday = 2131822743;
    public final static int tutor_sunday = 2131822843;
    /**
     * The hour-minute, minute-second, today, tomorrow and yesterday formats hold 2131822853,
     * 2131822854, 2131822856, 2131822857 and 2131822860. The values in between belong to
     * tutor_time_format_other_day, weeks_with_year and weeks_without_year, which are declared
     * elsewhere in the class.
     */
    public final static int tutor_time_format_hour_minute = 2131822853;
    public final static int tutor_time_format_minute_second = 2131822854;
    public final static int tutor_time_format_today = 2131822856;
    public final static int tutor_time_format_tomorrow = 2131822857;
    public final static int tutor_time_format_yesterday = 2131822860;
    public final static int tutor_time_format_weeks_with_year = 2131822858;
    public final static int tutor_date_time_format = 2131822259;
    public final static int tutor_date_time_format_with_week = 2131822260;
    public final static int ytkapp_crash_exit = 2131822961;
    public final static int ytkapp_crash_restart = 2131822962;

    /**
     * tutor_long_term_course_desc is declared after tutor_long_term_course_name but is one below
     * it (2131822447 against 2131822448). Declaration order says nothing about value order.
     */
    public static final int tutor_bridge_course_name = 2131822161;

    public static final int tutor_long_term_course_name = 2131822448;
    public static final int tutor_long_term_course_desc = 2131822447;

    public static final int tutor_open_live_course_name = 2131822553;

    public static final int tutor_mentor_course_name = 2131822459;

    public static final int tutor_lesson = 2131822412;

    public static final int tutor_lib_version = 2131822434;

    public static final int status_bar_notification_info_overflow = 2131822064;

    /**
     * tutor_monday and tutor_tuesday sit apart from the other weekdays here.
     * TutorCommonStringResources declares them in its weekday run with the same values, 2131822497
     * and 2131822883.
     */
    public final static int tutor_999_days_before = 2131822080;
    public final static int tutor_monday = 2131822497;
    public final static int tutor_tuesday = 2131822883;
    public final static int tutor_add_alarm_error = 2131822104;
    public final static int tutor_x_days_before = 2131822922;
    public final static int tutor_date_format_today = 2131822254;
    public final static int tutor_date_format_tomorrow = 2131822255;
    public final static int tutor_date_format_yesterday = 2131822258;
    public final static int tutor_date_format_month_day = 2131822252;
    public final static int tutor_date_format_month_week_day = 2131822253;
    public final static int tutor_date_format_year_month_week_day = 2131822257;
    public final static int tutor_date_format_year_month_day = 2131822256;

    /**
     * The grade values do not follow school order: primary is 2131822340, junior high 2131822339
     * and senior high 2131822342. Treat each one as a separate key.
     */
    public final static int tutor_grade = 2131822338;
    public final static int tutor_grade_primary_school = 2131822340;
    public final static int tutor_grade_junior_high_school = 2131822339;
    public final static int tutor_grade_senior_high_school = 2131822342;

    public final static int tutor_confirm_dialog_cancel = 2131822211;
    public final static int tutor_confirm_dialog_ok = 2131822212;

    public final static int tutor_liberal_art_major = 2131822435;
    public final static int tutor_science_major = 2131822751;
    public final static int tutor_all_major = 2131822132;

    public final static int tutor_two_decimal_format = 2131822884;

    public final static int tutor_month_day_time_week_format = 2131822499;
    public final static int tutor_month_day_time_format = 2131822498;
    public final static int tutor_month_format_year_month = 2131822500;

    public final static int tutor_time_format_other_day = 2131822855;
    public final static int tutor_time_format_weeks_without_year = 2131822859;
    public final static int tutor_format_weeks_with_prefix = 2131822328;
    /**
     * Blank final with no initializer here. The static block below must assign it exactly once, or
     * the class does not compile.
     */
    public final static int tutor_female_teacher_suffix;
    public final static int tutor_male_teacher_suffix;

    public final static int tutor_mentor_navigator_error = 2131822462;
    public final static int tutor_group_navigator_error = 2131822345;

    /**
     * These three are blank finals set in the static block, while the two measurement entries just
     * below carry inline literals. Only the inline ones are compile-time constants that can serve
     * as switch case labels or annotation values.
     */
    public final static int tutor_room_opened;
    public final static int tutor_jam_ongoing;
    public final static int tutor_jam_open;
    public final static int tutor_measurement_ongoing = 2131822457;
    public final static int tutor_measurement_open = 2131822458;

    public final static int tutor_enter_jam = 2131822297;
    public final static int tutor_enter_jam_time_condition = 2131822299;
    public final static int tutor_enter_jam_time_limitation = 2131822300;
    public final static int tutor_enter_jam_after_assign_team = 2131822298;
    public final static int tutor_enter_measurement = 2131822301;
    public final static int tutor_enter_measurement_time_condition = 2131822303;
    public final static int tutor_enter_measurement_time_limitation = 2131822304;
    public final static int tutor_enter_measurement_after_assign_team = 2131822302;

    /**
     * Also assigned in the static block. Reading it from another class runs this class's
     * initialization if that has not happened yet; reading an inlined constant does not.
     */
    public final static int tutor_teacher_liked_format;

    /**
     * The prefix is declared first but holds the highest of the three consecutive values: prefix
     * 2131822612, day suffix 2131822610, week suffix 2131822611.
     */
    public final static int tutor_outline_oridinal_prefix = 2131822612;
    public final static int tutor_outline_ordinal_suffix_day = 2131822610;
    public final static int tutor_outline_ordinal_suffix_week = 2131822611;

    /**
     * Holds 2131820580, as TutorCommonStringResources.app_name does. The two fields are
     * independent, so a change to one is not carried to the other.
     */
    public final static int app_name = 2131820580;

    public static final int search_menu_title = 2131822052;

    // ab things
    public final static int abc_action_bar_home_description = 2131820545;
    /**
     * Starting from abc_action_bar_home_description just above, the abc entries run from
     * 2131820545 to 2131820571. Each value is one above the previous, in declaration order, with
     * none skipped.
     */
    public final static int abc_action_bar_up_description = 2131820546;
    public final static int abc_action_menu_overflow_description = 2131820547;
    public final static int abc_action_mode_done = 2131820548;
    public final static int abc_activity_chooser_view_see_all = 2131820549;
    public final static int abc_activitychooserview_choose_application = 2131820550;
    public final static int abc_capital_off = 2131820551;
    public final static int abc_capital_on = 2131820552;
    public final static int abc_menu_alt_shortcut_label = 2131820553;
    public final static int abc_menu_ctrl_shortcut_label = 2131820554;
    public final static int abc_menu_delete_shortcut_label = 2131820555;
    public final static int abc_menu_enter_shortcut_label = 2131820556;
    public final static int abc_menu_function_shortcut_label = 2131820557;
    public final static int abc_menu_meta_shortcut_label = 2131820558;
    public final static int abc_menu_shift_shortcut_label = 2131820559;
    public final static int abc_menu_space_shortcut_label = 2131820560;
    public final static int abc_menu_sym_shortcut_label = 2131820561;
    public final static int abc_prepend_shortcut_label = 2131820562;
    public final static int abc_search_hint = 2131820563;
    public final static int abc_searchview_description_clear = 2131820564;
    public final static int abc_searchview_description_query = 2131820565;
    public final static int abc_searchview_description_search = 2131820566;
    public final static int abc_searchview_description_submit = 2131820567;
    public final static int abc_searchview_description_voice = 2131820568;
    public final static int abc_shareactionprovider_share_with = 2131820569;
    public final static int abc_shareactionprovider_share_with_application = 2131820570;
    public final static int abc_toolbar_collapse_description = 2131820571;

    // notification things
    public static final int call_notification_answer_action = 2131820607;
    /**
     * Together with the answer action above, the call notification entries are consecutive,
     * 2131820607 through 2131820613.
     */
    public static final int call_notification_answer_video_action = 2131820608;
    public static final int call_notification_decline_action = 2131820609;
    public static final int call_notification_hang_up_action = 2131820610;
    public static final int call_notification_incoming_text = 2131820611;
    public static final int call_notification_ongoing_text = 2131820612;
    public static final int call_notification_screening_text = 2131820613;

    static {
        // Assigns the six blank finals in ascending value order rather than declaration order.
        // This is allowed because no assignment reads another field. Dropping a line fails
        // compilation, since a blank static final must be definitely assigned.
        tutor_female_teacher_suffix = 2131822324;
        tutor_jam_ongoing = 2131822403;
        tutor_jam_open = 2131822404;
        tutor_male_teacher_suffix = 2131822449;
        tutor_room_opened = 2131822742;
        tutor_teacher_liked_format = 2131822850;
    }
}
