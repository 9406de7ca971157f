/*
 * Holds int ids for string resources as public static final constants, one per string, in a final
 * class with no methods. Every id shown is distinct, and the values ascend in declaration order
 * with gaps between some neighbours. All but one are compile-time constants;
 * tutor_no_phone_call_app is a blank final that the static block at the end assigns.
 */
package com.elmedor.pigeon.module.customerservice;

/**
 * String resource ids.
 */
public final class StringResources {

  /**
   * A static final int with a constant initializer is inlined into each class that reads it when
   * that class is compiled, so a changed value here reaches those classes only after they are
   * recompiled.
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
   * The nine abc_menu shortcut-label ids are consecutive, 2131820553 through 2131820561, so there
   * is no free value between neighbours in this run.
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
   * The value jumps from 2131820571 to 2131820580 here, the first gap in the sequence.
   */
  public static final int app_name = 2131820580;

  /**
   * The seven call_notification ids are consecutive, 2131820607 through 2131820613.
   */
  public static final int call_notification_answer_action = 2131820607;

  public static final int call_notification_answer_video_action = 2131820608;

  public static final int call_notification_decline_action = 2131820609;

  public static final int call_notification_hang_up_action = 2131820610;

  public static final int call_notification_incoming_text = 2131820611;

  public static final int call_notification_ongoing_text = 2131820612;

  public static final int call_notification_screening_text = 2131820613;

  /**
   * This value follows a gap of 1439 after 2131820613.
   */
  public static final int search_menu_title = 2131822052;

  public static final int status_bar_notification_info_overflow = 2131822064;

  /**
   * The tutor_ ids start here at 2131822080 and end at 2131822924, still ascending.
   */
  public static final int tutor_999_days_before = 2131822080;

  public static final int tutor_add_alarm_error = 2131822104;

  public static final int tutor_all_major = 2131822132;

  /**
   * The six tutor_api ids are consecutive, 2131822133 through 2131822138, key and value pair
   * included.
   */
  public static final int tutor_api_common_param_key_1 = 2131822133;

  public static final int tutor_api_common_param_value_1 = 2131822134;

  public static final int tutor_api_load_no_network_error = 2131822135;

  public static final int tutor_api_load_other_error = 2131822136;

  public static final int tutor_api_net_error = 2131822137;

  public static final int tutor_api_server_error = 2131822138;

  public static final int tutor_bridge_course_name = 2131822161;

  public static final int tutor_cancel = 2131822176;

  public static final int tutor_confirm_dialog_cancel = 2131822211;

  public static final int tutor_confirm_dialog_ok = 2131822212;

  /**
   * From here to tutor_day the ten values are consecutive, 2131822252 through 2131822261.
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

  public static final int tutor_enter_jam = 2131822297;

  public static final int tutor_enter_jam_after_assign_team = 2131822298;

  public static final int tutor_enter_jam_time_condition = 2131822299;

  public static final int tutor_enter_jam_time_limitation = 2131822300;

  public static final int tutor_enter_measurement = 2131822301;

  public static final int tutor_enter_measurement_after_assign_team = 2131822302;

  public static final int tutor_enter_measurement_time_condition = 2131822303;

  public static final int tutor_enter_measurement_time_limitation = 2131822304;

  public static final int tutor_female_teacher_suffix = 2131822324;

  public static final int tutor_format_weeks_with_prefix = 2131822328;

  public static final int tutor_friday = 2131822332;

  public static final int tutor_grade = 2131822338;

  public static final int tutor_grade_junior_high_school = 2131822339;

  public static final int tutor_grade_primary_school = 2131822340;

  public static final int tutor_grade_senior_high_school = 2131822342;

  public static final int tutor_group_navigator_error = 2131822345;

  public static final int tutor_hour = 2131822387;

  public static final int tutor_jam_ongoing = 2131822403;

  public static final int tutor_jam_open = 2131822404;

  public static final int tutor_lesson = 2131822412;

  public static final int tutor_lib_version = 2131822434;

  public static final int tutor_liberal_art_major = 2131822435;

  public static final int tutor_loading = 2131822440;

  public static final int tutor_long_term_course_desc = 2131822447;

  public static final int tutor_long_term_course_name = 2131822448;

  public static final int tutor_male_teacher_suffix = 2131822449;

  public static final int tutor_measurement_ongoing = 2131822457;

  public static final int tutor_measurement_open = 2131822458;

  public static final int tutor_mentor_course_name = 2131822459;

  public static final int tutor_mentor_navigator_error = 2131822462;

  public static final int tutor_minute = 2131822495;

  public static final int tutor_monday = 2131822497;

  public static final int tutor_month_day_time_format = 2131822498;

  public static final int tutor_month_day_time_week_format = 2131822499;

  public static final int tutor_month_format_year_month = 2131822500;

  /**
   * Because it has no initializer, this is a blank final that Java requires the static block to
   * assign exactly once. It is therefore not a constant expression: it is read from the field at
   * run time instead of being inlined, and it cannot be used as a switch case label.
   */
  public static final int tutor_no_phone_call_app;

  public static final int tutor_ok = 2131822551;

  public static final int tutor_open_live_course_name = 2131822553;

  public static final int tutor_outline_ordinal_suffix_day = 2131822610;

  public static final int tutor_outline_ordinal_suffix_week = 2131822611;

  public static final int tutor_outline_oridinal_prefix = 2131822612;

  public static final int tutor_room_opened = 2131822742;

  public static final int tutor_saturday = 2131822743;

  public static final int tutor_science_major = 2131822751;

  public static final int tutor_sunday = 2131822843;

  public static final int tutor_teacher_liked_format = 2131822850;

  public static final int tutor_thursday = 2131822852;

  /**
   * The eight tutor_time_format ids are consecutive, 2131822853 through 2131822860.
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
   * The two ytkapp_crash ids, 2131822961 and 2131822962, are the highest values in the class.
   */
  public static final int ytkapp_crash_exit = 2131822961;

  public static final int ytkapp_crash_restart = 2131822962;

  static {
    // Runs once when the class is initialized. The value 2131822536 falls between
    // tutor_month_format_year_month (2131822500) and tutor_ok (2131822551), so the ascending order
    // still holds.
    tutor_no_phone_call_app = 2131822536;
  }

}
