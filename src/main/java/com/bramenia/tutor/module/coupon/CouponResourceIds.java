/*
 * Maps readable names to fixed int ids for text resources, held as public static final fields so
 * callers can pass a name instead of a raw number. Most fields get their value in the declaration,
 * which makes them compile-time constants that the Java compiler copies into every class that uses
 * them. A smaller set, mostly the coupon status, redeem and toast entries plus a few list-state
 * entries, is declared blank and filled in by the static block at the end. There are no methods
 * and no mutable state. The one ordering need is that the static block runs before any blank field
 * is read, and the JVM ensures this by initializing the class on first access to such a field.
 */
package com.bramenia.tutor.module.coupon;

/**
 * String resource ids used by the coupon module.
 */
public final class CouponResourceIds {
  /**
   * Across the whole class the values rise in the same order as the field names sorted by
   * character code, with no two alike, but not by one each time. For example,
   * abc_toolbar_collapse_description is 2131820571 and the next field, app_name, is 2131820580, a
   * gap of nine. So no id can be worked out from a neighbour by adding an offset; each one must be
   * read from its own field.
   */
  public static final int abc_action_bar_home_description = 2131820545;

  /**
   * Because this initializer is a constant expression, classes compiled against this one hold the
   * number itself. Changing it here has no effect on those classes until they are recompiled too.
   */
  public static final int abc_action_bar_up_description = 2131820546;

  public static final int abc_action_menu_overflow_description = 2131820547;

  public static final int abc_action_mode_done = 2131820548;

  public static final int abc_activity_chooser_view_see_all = 2131820549;

  public static final int abc_activitychooserview_choose_application = 2131820550;

  public static final int abc_capital_off = 2131820551;

  public static final int abc_capital_on = 2131820552;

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
   * app_name and tutor_app_name further down are different ids (2131820580 and 2131822139), so
   * using one in place of the other selects a different entry.
   */
  public static final int app_name = 2131820580;

  public static final int appbar_scrolling_view_behavior = 2131820594;

  public static final int bottom_sheet_behavior = 2131820605;

  public static final int call_notification_answer_action = 2131820607;

  public static final int call_notification_answer_video_action = 2131820608;

  public static final int call_notification_decline_action = 2131820609;

  public static final int call_notification_hang_up_action = 2131820610;

  public static final int call_notification_incoming_text = 2131820611;

  public static final int call_notification_ongoing_text = 2131820612;

  public static final int call_notification_screening_text = 2131820613;

  public static final int character_counter_content_description = 2131820753;

  public static final int character_counter_overflowed_content_description = 2131820754;

  public static final int character_counter_pattern = 2131820755;

  public static final int chip_text = 2131820756;

  public static final int clear_text_end_icon_content_description = 2131820758;

  public static final int error_icon_content_description = 2131820834;

  public static final int exposed_dropdown_menu_content_description = 2131820835;

  public static final int fab_transformation_scrim_behavior = 2131820836;

  public static final int fab_transformation_sheet_behavior = 2131820837;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820867;

  public static final int icon_content_description = 2131820869;

  public static final int item_view_role_description = 2131820879;

  /**
   * This is the widest jump between neighbours in the file: item_view_role_description is
   * 2131820879 and this is 2131821351, 472 apart. It is another reason not to derive ids by
   * arithmetic.
   */
  public static final int material_slider_range_end = 2131821351;

  public static final int material_slider_range_start = 2131821352;

  public static final int mtrl_badge_numberless_content_description = 2131821364;

  public static final int mtrl_chip_close_icon_content_description = 2131821365;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131821366;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131821367;

  public static final int mtrl_picker_a11y_next_month = 2131821368;

  public static final int mtrl_picker_a11y_prev_month = 2131821369;

  public static final int mtrl_picker_announce_current_selection = 2131821370;

  public static final int mtrl_picker_cancel = 2131821371;

  public static final int mtrl_picker_confirm = 2131821372;

  public static final int mtrl_picker_date_header_selected = 2131821373;

  public static final int mtrl_picker_date_header_title = 2131821374;

  public static final int mtrl_picker_date_header_unselected = 2131821375;

  public static final int mtrl_picker_day_of_week_column_header = 2131821376;

  public static final int mtrl_picker_invalid_format = 2131821377;

  public static final int mtrl_picker_invalid_format_example = 2131821378;

  public static final int mtrl_picker_invalid_format_use = 2131821379;

  public static final int mtrl_picker_invalid_range = 2131821380;

  public static final int mtrl_picker_navigate_to_year_description = 2131821381;

  public static final int mtrl_picker_out_of_range = 2131821382;

  public static final int mtrl_picker_range_header_only_end_selected = 2131821383;

  public static final int mtrl_picker_range_header_only_start_selected = 2131821384;

  public static final int mtrl_picker_range_header_selected = 2131821385;

  public static final int mtrl_picker_range_header_title = 2131821386;

  public static final int mtrl_picker_range_header_unselected = 2131821387;

  public static final int mtrl_picker_save = 2131821388;

  public static final int mtrl_picker_text_input_date_hint = 2131821389;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131821390;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131821391;

  public static final int mtrl_picker_text_input_day_abbr = 2131821392;

  public static final int mtrl_picker_text_input_month_abbr = 2131821393;

  public static final int mtrl_picker_text_input_year_abbr = 2131821394;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821395;

  public static final int mtrl_picker_toggle_to_day_selection = 2131821396;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131821397;

  public static final int mtrl_picker_toggle_to_year_selection = 2131821398;

  public static final int password_toggle_content_description = 2131821443;

  public static final int path_password_eye = 2131821444;

  public static final int path_password_eye_mask_strike_through = 2131821445;

  public static final int path_password_eye_mask_visible = 2131821446;

  public static final int path_password_strike_through = 2131821447;

  public static final int search_menu_title = 2131822052;

  public static final int status_bar_notification_info_overflow = 2131822064;

  /**
   * A name that starts with a digit after the prefix sorts before the letter-led names, so this
   * field is the lowest of the tutor_ ids.
   */
  public static final int tutor_999_days_before = 2131822080;

  public static final int tutor_add_alarm_error = 2131822104;

  public static final int tutor_all_major = 2131822132;

  public static final int tutor_api_common_param_key_1 = 2131822133;

  public static final int tutor_api_common_param_value_1 = 2131822134;

  public static final int tutor_api_load_no_network_error = 2131822135;

  public static final int tutor_api_load_other_error = 2131822136;

  public static final int tutor_api_net_error = 2131822137;

  public static final int tutor_api_server_error = 2131822138;

  public static final int tutor_app_name = 2131822139;

  public static final int tutor_book_success = 2131822160;

  public static final int tutor_bridge_course_name = 2131822161;

  public static final int tutor_cancel = 2131822176;

  public static final int tutor_cellular_network_toast = 2131822186;

  /**
   * This is the first of the fields declared without a value. Java requires the static block to
   * assign each of them exactly once, so leaving out its assignment there, or assigning it twice,
   * is a compile error.
   */
  public static final int tutor_check_disabled_coupon;

  public static final int tutor_click_to_load_more = 2131822197;

  public static final int tutor_confirm_dialog_cancel = 2131822211;

  public static final int tutor_confirm_dialog_ok = 2131822212;

  public static final int tutor_continue_download = 2131822213;

  public static final int tutor_coupon_about_to_expire = 2131822219;

  public static final int tutor_coupon_code_apply = 2131822220;

  /**
   * A field assigned in the static block is not a constant expression. It cannot serve as a case
   * label in a switch or as an annotation element value, so code that branches on it has to
   * compare with if tests.
   */
  public static final int tutor_coupon_code_expired;

  public static final int tutor_coupon_code_full;

  public static final int tutor_coupon_code_input_hint = 2131822223;

  public static final int tutor_coupon_code_invalid;

  /**
   * Its value, 2131822225, is set in the static block and still falls in the ascending order,
   * between tutor_coupon_code_invalid and tutor_coupon_code_redeemed.
   */
  public static final int tutor_coupon_code_redeem_success;

  public static final int tutor_coupon_code_redeemed;

  public static final int tutor_coupon_expired;

  public static final int tutor_coupon_expired_toast;

  public static final int tutor_coupon_rules = 2131822233;

  /**
   * tutor_coupon_used and tutor_coupon_used_toast are two separate ids, 2131822234 and 2131822235,
   * just as tutor_coupon_expired and its toast field are.
   */
  public static final int tutor_coupon_used;

  public static final int tutor_coupon_used_toast;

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

  public static final int tutor_delete = 2131822262;

  public static final int tutor_deleting = 2131822264;

  /**
   * tutor_disabled_coupon (2131822268) and tutor_check_disabled_coupon (2131822190) are different
   * ids despite the shared words.
   */
  public static final int tutor_disabled_coupon;

  public static final int tutor_discount;

  public static final int tutor_disk_not_avaliable = 2131822270;

  public static final int tutor_empty_coupon_hint;

  public static final int tutor_enter_jam = 2131822297;

  public static final int tutor_enter_jam_after_assign_team = 2131822298;

  public static final int tutor_enter_jam_time_condition = 2131822299;

  public static final int tutor_enter_jam_time_limitation = 2131822300;

  public static final int tutor_enter_measurement = 2131822301;

  public static final int tutor_enter_measurement_after_assign_team = 2131822302;

  public static final int tutor_enter_measurement_time_condition = 2131822303;

  public static final int tutor_enter_measurement_time_limitation = 2131822304;

  public static final int tutor_faq = 2131822316;

  public static final int tutor_female_teacher_suffix = 2131822324;

  public static final int tutor_finish = 2131822327;

  public static final int tutor_format_weeks_with_prefix = 2131822328;

  public static final int tutor_friday = 2131822332;

  public static final int tutor_grade = 2131822338;

  public static final int tutor_grade_junior_high_school = 2131822339;

  public static final int tutor_grade_primary_school = 2131822340;

  public static final int tutor_grade_senior_high_school = 2131822342;

  public static final int tutor_group_navigator_error = 2131822345;

  public static final int tutor_hour = 2131822387;

  public static final int tutor_i_know = 2131822392;

  public static final int tutor_input_otp_title = 2131822395;

  public static final int tutor_jam_ongoing = 2131822403;

  public static final int tutor_jam_open = 2131822404;

  public static final int tutor_jam_report = 2131822405;

  public static final int tutor_lesson = 2131822412;

  public static final int tutor_lesson_class_group = 2131822413;

  public static final int tutor_lesson_class_group_desc = 2131822414;

  public static final int tutor_lesson_class_mentor = 2131822415;

  public static final int tutor_lesson_material = 2131822423;

  public static final int tutor_lesson_material_title = 2131822424;

  public static final int tutor_lib_version = 2131822434;

  public static final int tutor_liberal_art_major = 2131822435;

  /**
   * tutor_loading is also blank, so the first read of it from another class starts this class's
   * initialization, and the static block runs before the read returns.
   */
  public static final int tutor_loading;

  public static final int tutor_login_or_register = 2131822442;

  public static final int tutor_long_term_course_desc = 2131822447;

  public static final int tutor_long_term_course_name = 2131822448;

  public static final int tutor_male_teacher_suffix = 2131822449;

  public static final int tutor_manage = 2131822450;

  public static final int tutor_measurement_ongoing = 2131822457;

  public static final int tutor_measurement_open = 2131822458;

  public static final int tutor_mentor_course_name = 2131822459;

  public static final int tutor_mentor_navigator_error = 2131822462;

  public static final int tutor_minute = 2131822495;

  public static final int tutor_monday = 2131822497;

  public static final int tutor_month_day_time_format = 2131822498;

  public static final int tutor_month_day_time_week_format = 2131822499;

  public static final int tutor_month_format_year_month = 2131822500;

  public static final int tutor_my_coins = 2131822503;

  /**
   * tutor_my_coupon is assigned 2131822504, one above tutor_my_coins, in the static block.
   */
  public static final int tutor_my_coupon;

  public static final int tutor_network_error_click_reload = 2131822521;

  public static final int tutor_no = 2131822526;

  /**
   * tutor_nothing_more is blank and set to 2131822538 in the static block, between tutor_no and
   * tutor_ok in the sequence.
   */
  public static final int tutor_nothing_more;

  public static final int tutor_ok = 2131822551;

  public static final int tutor_open_live_course_name = 2131822553;

  public static final int tutor_outline_ordinal_suffix_day = 2131822610;

  public static final int tutor_outline_ordinal_suffix_week = 2131822611;

  public static final int tutor_outline_oridinal_prefix = 2131822612;

  public static final int tutor_p2refresh_doing_end_refresh = 2131822613;

  public static final int tutor_parents_and_students = 2131822614;

  public static final int tutor_purchase_now = 2131822720;

  public static final int tutor_room_opened = 2131822742;

  public static final int tutor_saturday = 2131822743;

  public static final int tutor_scholar_desc = 2131822749;

  public static final int tutor_scholar_title_format = 2131822750;

  public static final int tutor_science_major = 2131822751;

  public static final int tutor_select_all = 2131822757;

  public static final int tutor_share_text = 2131822792;

  public static final int tutor_shop_with_coupon = 2131822796;

  public static final int tutor_submit = 2131822837;

  public static final int tutor_submitting = 2131822840;

  public static final int tutor_sunday = 2131822843;

  public static final int tutor_teacher_liked_format = 2131822850;

  public static final int tutor_thursday = 2131822852;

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

  public static final int tutor_trusted_by = 2131822882;

  public static final int tutor_tuesday = 2131822883;

  public static final int tutor_two_decimal_format = 2131822884;

  public static final int tutor_unwatched = 2131822886;

  /**
   * tutor_valid_through gets 2131822908 in the static block, placing it between tutor_unwatched
   * and tutor_wednesday.
   */
  public static final int tutor_valid_through;

  public static final int tutor_wednesday = 2131822917;

  public static final int tutor_weekly_legendary_title = 2131822920;

  public static final int tutor_x_days_before = 2131822922;

  public static final int tutor_yes = 2131822923;

  public static final int tutor_yesterday = 2131822924;

  /**
   * The two ytkapp_ fields hold the highest ids here. Every value set in the static block is below
   * 2131822961.
   */
  public static final int ytkapp_crash_exit = 2131822961;

  public static final int ytkapp_crash_restart = 2131822962;

  // Assigned at class init so these ids are not compile-time constants.
  static {
    // Every value assigned here slots into the same ascending order as the constant fields. For
    // example, tutor_coupon_code_expired, 2131822221, falls between tutor_coupon_code_apply at
    // 2131822220 and tutor_coupon_code_input_hint at 2131822223. A new blank field needs its
    // matching assignment added here.
    tutor_check_disabled_coupon = 2131822190;
    tutor_coupon_code_expired = 2131822221;
    tutor_coupon_code_full = 2131822222;
    tutor_coupon_code_invalid = 2131822224;
    tutor_coupon_code_redeem_success = 2131822225;
    tutor_coupon_code_redeemed = 2131822226;
    tutor_coupon_expired = 2131822229;
    tutor_coupon_expired_toast = 2131822230;
    tutor_coupon_used = 2131822234;
    // tutor_coupon_used_toast, at 2131822235, is the largest of the coupon-named values.
    tutor_coupon_used_toast = 2131822235;
    tutor_disabled_coupon = 2131822268;
    tutor_discount = 2131822269;
    tutor_empty_coupon_hint = 2131822287;
    // The order of these assignments carries no meaning, because none of them reads another field.
    // Keeping them in name order just matches the declarations above.
    tutor_loading = 2131822440;
    tutor_my_coupon = 2131822504;
    tutor_nothing_more = 2131822538;
    // This is the last blank field to be set. Once this block finishes, every field in the class
    // holds its final value.
    tutor_valid_through = 2131822908;
  }
}
