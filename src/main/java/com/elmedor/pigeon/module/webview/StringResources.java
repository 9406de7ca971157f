/*
 * Maps symbolic names to fixed int values so other code can refer to each entry by name instead of
 * by a raw number. The class holds only static final int fields and one static initializer, with
 * no methods and no mutable state. Most fields take a literal initializer and are compile-time
 * constants. Ten are blank finals given their value in the static block, so reads of those ten go
 * through this class at run time. Declaration order follows ascending value, and that is what
 * keeps every value distinct.
 */
package com.elmedor.pigeon.module.webview;

/**
 * Declared final, so it cannot be subclassed; since no constructor is written, Java still supplies
 * a public no-argument one. Every member is static, so callers read fields as StringResources.name
 * and gain nothing from an instance. Every value is below 0x80000000, so each is a positive int
 * and compares and sorts as one.
 */
public final class StringResources {

    /**
     * The first block runs in steps of one from 0x7f110001 to 0x7f11001b, in the same order as the
     * abc_ names. Because these fields use literal initializers, they are compile-time constants.
     * A class compiled against abc_search_hint, for example, holds its own copy of 0x7f110013, so
     * changing a value here does not reach that caller until it is recompiled too.
     */
    public static final int abc_action_bar_home_description = 0x7f110001;
    public static final int abc_action_bar_up_description = 0x7f110002;
    public static final int abc_action_menu_overflow_description = 0x7f110003;
    public static final int abc_action_mode_done = 0x7f110004;
    public static final int abc_activity_chooser_view_see_all = 0x7f110005;
    public static final int abc_activitychooserview_choose_application = 0x7f110006;
    public static final int abc_capital_off = 0x7f110007;
    public static final int abc_capital_on = 0x7f110008;
    public static final int abc_menu_alt_shortcut_label = 0x7f110009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000c;
    public static final int abc_menu_function_shortcut_label = 0x7f11000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000f;
    public static final int abc_menu_space_shortcut_label = 0x7f110010;
    public static final int abc_menu_sym_shortcut_label = 0x7f110011;
    public static final int abc_prepend_shortcut_label = 0x7f110012;
    public static final int abc_search_hint = 0x7f110013;
    public static final int abc_searchview_description_clear = 0x7f110014;
    public static final int abc_searchview_description_query = 0x7f110015;
    public static final int abc_searchview_description_search = 0x7f110016;
    public static final int abc_searchview_description_submit = 0x7f110017;
    public static final int abc_searchview_description_voice = 0x7f110018;
    public static final int abc_shareactionprovider_share_with = 0x7f110019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;
    public static final int abc_toolbar_collapse_description = 0x7f11001b;
    /**
     * After 0x7f11001b the sequence jumps to 0x7f110024 and then to 0x7f110032. No field here
     * holds the values in those gaps, so code that walks a range or maps a value back to a name
     * cannot assume the values are consecutive.
     */
    public static final int app_name = 0x7f110024;
    public static final int appbar_scrolling_view_behavior = 0x7f110032;
    public static final int bottom_sheet_behavior = 0x7f11003d;
    /**
     * The seven call_notification_ entries are consecutive, from 0x7f11003f through 0x7f110045, so
     * together they fill one run with no gap.
     */
    public static final int call_notification_answer_action = 0x7f11003f;
    public static final int call_notification_answer_video_action = 0x7f110040;
    public static final int call_notification_decline_action = 0x7f110041;
    public static final int call_notification_hang_up_action = 0x7f110042;
    public static final int call_notification_incoming_text = 0x7f110043;
    public static final int call_notification_ongoing_text = 0x7f110044;
    public static final int call_notification_screening_text = 0x7f110045;
    /**
     * The character_counter_ fields and chip_text continue from 0x7f1100d1 to 0x7f1100d4. The
     * sequence then skips 0x7f1100d5, and clear_text_end_icon_content_description takes
     * 0x7f1100d6.
     */
    public static final int character_counter_content_description = 0x7f1100d1;
    public static final int character_counter_overflowed_content_description = 0x7f1100d2;
    public static final int character_counter_pattern = 0x7f1100d3;
    public static final int chip_text = 0x7f1100d4;
    public static final int clear_text_end_icon_content_description = 0x7f1100d6;
    /**
     * The com_facebook_ names form an unbroken run of 23 values, from 0x7f1100da to 0x7f1100f0,
     * with one value per field in name order.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f1100da;
    public static final int com_facebook_image_download_unknown_error = 0x7f1100db;
    public static final int com_facebook_internet_permission_error_message = 0x7f1100dc;
    public static final int com_facebook_internet_permission_error_title = 0x7f1100dd;
    public static final int com_facebook_like_button_liked = 0x7f1100de;
    public static final int com_facebook_like_button_not_liked = 0x7f1100df;
    public static final int com_facebook_loading = 0x7f1100e0;
    public static final int com_facebook_loginview_cancel_action = 0x7f1100e1;
    public static final int com_facebook_loginview_log_in_button = 0x7f1100e2;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f1100e3;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f1100e4;
    public static final int com_facebook_loginview_log_out_action = 0x7f1100e5;
    public static final int com_facebook_loginview_log_out_button = 0x7f1100e6;
    public static final int com_facebook_loginview_logged_in_as = 0x7f1100e7;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f1100e8;
    public static final int com_facebook_send_button_text = 0x7f1100e9;
    public static final int com_facebook_share_button_text = 0x7f1100ea;
    public static final int com_facebook_smart_device_instructions = 0x7f1100eb;
    public static final int com_facebook_smart_device_instructions_or = 0x7f1100ec;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f1100ed;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f1100ee;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f1100ef;
    public static final int com_facebook_tooltip_default = 0x7f1100f0;
    public static final int common_google_play_services_unknown_issue = 0x7f1100f9;
    /**
     * After the lone 0x7f1100f9 above, the sequence resumes at 0x7f110122. The four fields from
     * here to fab_transformation_sheet_behavior are consecutive, ending at 0x7f110125.
     */
    public static final int error_icon_content_description = 0x7f110122;
    public static final int exposed_dropdown_menu_content_description = 0x7f110123;
    public static final int fab_transformation_scrim_behavior = 0x7f110124;
    public static final int fab_transformation_sheet_behavior = 0x7f110125;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110143;
    public static final int icon_content_description = 0x7f110145;
    public static final int item_view_role_description = 0x7f11014f;
    /**
     * material_slider_range_end comes before material_slider_range_start in both name order and
     * value order (0x7f110327, then 0x7f110328). Order by value therefore follows spelling, not
     * the meaning of the names.
     */
    public static final int material_slider_range_end = 0x7f110327;
    public static final int material_slider_range_start = 0x7f110328;
    public static final int messenger_send_button_text = 0x7f110332;
    /**
     * Every value is taken from mtrl_badge_numberless_content_description at 0x7f110334 to
     * mtrl_picker_toggle_to_year_selection at 0x7f110356: 35 consecutive fields, one per value.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f110334;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110335;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110336;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110337;
    public static final int mtrl_picker_a11y_next_month = 0x7f110338;
    public static final int mtrl_picker_a11y_prev_month = 0x7f110339;
    public static final int mtrl_picker_announce_current_selection = 0x7f11033a;
    public static final int mtrl_picker_cancel = 0x7f11033b;
    public static final int mtrl_picker_confirm = 0x7f11033c;
    public static final int mtrl_picker_date_header_selected = 0x7f11033d;
    public static final int mtrl_picker_date_header_title = 0x7f11033e;
    public static final int mtrl_picker_date_header_unselected = 0x7f11033f;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f110340;
    public static final int mtrl_picker_invalid_format = 0x7f110341;
    public static final int mtrl_picker_invalid_format_example = 0x7f110342;
    public static final int mtrl_picker_invalid_format_use = 0x7f110343;
    public static final int mtrl_picker_invalid_range = 0x7f110344;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f110345;
    public static final int mtrl_picker_out_of_range = 0x7f110346;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f110347;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110348;
    public static final int mtrl_picker_range_header_selected = 0x7f110349;
    public static final int mtrl_picker_range_header_title = 0x7f11034a;
    public static final int mtrl_picker_range_header_unselected = 0x7f11034b;
    public static final int mtrl_picker_save = 0x7f11034c;
    public static final int mtrl_picker_text_input_date_hint = 0x7f11034d;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11034e;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11034f;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f110350;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f110351;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f110352;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110353;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f110354;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110355;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f110356;
    /**
     * password_toggle_content_description and the four path_password_ fields run from 0x7f110383
     * to 0x7f110387 without a gap.
     */
    public static final int password_toggle_content_description = 0x7f110383;
    public static final int path_password_eye = 0x7f110384;
    public static final int path_password_eye_mask_strike_through = 0x7f110385;
    public static final int path_password_eye_mask_visible = 0x7f110386;
    public static final int path_password_strike_through = 0x7f110387;
    /**
     * This field sits alone at 0x7f1105c5, far past 0x7f110387, and no field in this class holds a
     * value in between. Its _format suffix is only part of the name; the int itself carries no
     * text or format.
     */
    public static final int pigeon_reward_coin_count_format = 0x7f1105c5;
    public static final int search_menu_title = 0x7f1105e4;
    public static final int status_bar_notification_info_overflow = 0x7f1105f0;
    /**
     * The tutor_ group begins at 0x7f110600. tutor_999_days_before sorts before tutor_add_ because
     * digits come before lowercase letters, so it comes first in both name order and value order.
     */
    public static final int tutor_999_days_before = 0x7f110600;
    public static final int tutor_add_alarm_error = 0x7f110618;
    public static final int tutor_add_calendar_common_title_format = 0x7f110619;
    public static final int tutor_add_calendar_dialog_course_desc = 0x7f11061a;
    public static final int tutor_add_calendar_dialog_negative_btn = 0x7f11061b;
    public static final int tutor_add_calendar_dialog_positive_btn = 0x7f11061c;
    public static final int tutor_add_calendar_dialog_success = 0x7f11061d;
    public static final int tutor_add_calendar_dialog_title = 0x7f11061e;
    public static final int tutor_add_calendar_failed = 0x7f11061f;
    public static final int tutor_add_calendar_success = 0x7f110620;
    public static final int tutor_all_major = 0x7f110634;
    /**
     * The key and value fields hold adjacent values, 0x7f110635 and 0x7f110636. Both are plain
     * int, so the compiler cannot catch one being passed where the other is meant.
     */
    public static final int tutor_api_common_param_key_1 = 0x7f110635;
    public static final int tutor_api_common_param_value_1 = 0x7f110636;
    public static final int tutor_api_load_no_network_error = 0x7f110637;
    public static final int tutor_api_load_other_error = 0x7f110638;
    /**
     * Declared with no initializer, this is a blank final that the static initializer must assign
     * exactly once. Leaving it unassigned there, or assigning it twice, is a compile error. The
     * same rule holds for the nine other fields declared this way below.
     */
    public static final int tutor_api_net_error;
    public static final int tutor_api_server_error = 0x7f11063a;
    public static final int tutor_app_name = 0x7f11063b;
    public static final int tutor_book_success = 0x7f110650;
    public static final int tutor_bridge_course_name = 0x7f110651;
    /**
     * Because this field is not a compile-time constant, other classes read it from
     * StringResources when they run rather than copying it in. A change to its value in the static
     * block therefore reaches callers without recompiling them.
     */
    public static final int tutor_calendar_permission_denied;
    public static final int tutor_calendar_permission_desc = 0x7f110653;
    public static final int tutor_calendar_permission_usage = 0x7f110654;
    public static final int tutor_camera_permission_desc = 0x7f11065b;
    public static final int tutor_camera_permission_usage = 0x7f11065e;
    /**
     * Unlike the literal-initialized fields around it, this non-constant field cannot be used as a
     * case label in a switch or as an annotation element value.
     */
    public static final int tutor_camera_unavailable;
    public static final int tutor_cancel = 0x7f110660;
    /**
     * Its value comes from the static block, where it fills the slot one below
     * tutor_cellular_network_toast.
     */
    public static final int tutor_capture_fail;
    public static final int tutor_cellular_network_toast = 0x7f11066a;
    public static final int tutor_choose_file = 0x7f110671;
    public static final int tutor_click_to_load_more = 0x7f110675;
    /**
     * Its value is set in the static block. The next literal after it, 0x7f110683 for
     * tutor_confirm_dialog_cancel, follows a gap.
     */
    public static final int tutor_close;
    public static final int tutor_confirm_dialog_cancel = 0x7f110683;
    public static final int tutor_confirm_dialog_ok = 0x7f110684;
    public static final int tutor_continue_download = 0x7f110685;
    public static final int tutor_continue_visiting_website = 0x7f110687;
    public static final int tutor_date_format_month_day = 0x7f1106ac;
    public static final int tutor_date_format_month_week_day = 0x7f1106ad;
    public static final int tutor_date_format_today = 0x7f1106ae;
    public static final int tutor_date_format_tomorrow = 0x7f1106af;
    public static final int tutor_date_format_year_month_day = 0x7f1106b0;
    public static final int tutor_date_format_year_month_week_day = 0x7f1106b1;
    public static final int tutor_date_format_yesterday = 0x7f1106b2;
    public static final int tutor_date_time_format = 0x7f1106b3;
    public static final int tutor_date_time_format_with_week = 0x7f1106b4;
    public static final int tutor_day = 0x7f1106b5;
    public static final int tutor_delete = 0x7f1106b6;
    public static final int tutor_deleting = 0x7f1106b8;
    public static final int tutor_deny_write_external_permission = 0x7f1106ba;
    public static final int tutor_disk_not_avaliable = 0x7f1106be;
    /**
     * Its value comes from the static block and falls in a wide gap, with no literal-initialized
     * neighbour adjacent on either side.
     */
    public static final int tutor_download_failed;
    public static final int tutor_enter_jam = 0x7f1106d9;
    public static final int tutor_enter_jam_after_assign_team = 0x7f1106da;
    public static final int tutor_enter_jam_time_condition = 0x7f1106db;
    public static final int tutor_enter_jam_time_limitation = 0x7f1106dc;
    public static final int tutor_enter_measurement = 0x7f1106dd;
    public static final int tutor_enter_measurement_after_assign_team = 0x7f1106de;
    public static final int tutor_enter_measurement_time_condition = 0x7f1106df;
    public static final int tutor_enter_measurement_time_limitation = 0x7f1106e0;
    public static final int tutor_facebook_share_text_copied = 0x7f1106eb;
    public static final int tutor_faq = 0x7f1106ec;
    public static final int tutor_female_teacher_suffix = 0x7f1106f4;
    public static final int tutor_file_provider_authority = 0x7f1106f5;
    public static final int tutor_finish = 0x7f1106f7;
    public static final int tutor_format_weeks_with_prefix = 0x7f1106f8;
    public static final int tutor_friday = 0x7f1106fc;
    public static final int tutor_grade = 0x7f110702;
    public static final int tutor_grade_junior_high_school = 0x7f110703;
    public static final int tutor_grade_primary_school = 0x7f110704;
    public static final int tutor_grade_senior_high_school = 0x7f110706;
    public static final int tutor_group_navigator_error = 0x7f110709;
    public static final int tutor_hour = 0x7f110733;
    public static final int tutor_i_know = 0x7f110738;
    public static final int tutor_input_otp_title = 0x7f11073b;
    public static final int tutor_jam_ongoing = 0x7f110743;
    public static final int tutor_jam_open = 0x7f110744;
    public static final int tutor_jam_report = 0x7f110745;
    /**
     * Its value is set in the static block, directly after tutor_jam_report.
     */
    public static final int tutor_jump_link_default_description;
    public static final int tutor_lesson = 0x7f11074c;
    public static final int tutor_lesson_class_group = 0x7f11074d;
    public static final int tutor_lesson_class_group_desc = 0x7f11074e;
    public static final int tutor_lesson_class_mentor = 0x7f11074f;
    public static final int tutor_lesson_material = 0x7f110757;
    public static final int tutor_lesson_material_title = 0x7f110758;
    public static final int tutor_lib_version = 0x7f110762;
    public static final int tutor_liberal_art_major = 0x7f110763;
    public static final int tutor_loading = 0x7f110768;
    public static final int tutor_login_or_register = 0x7f11076a;
    public static final int tutor_long_term_course_desc = 0x7f11076f;
    public static final int tutor_long_term_course_name = 0x7f110770;
    public static final int tutor_male_teacher_suffix = 0x7f110771;
    public static final int tutor_manage = 0x7f110772;
    public static final int tutor_measurement_ongoing = 0x7f110779;
    public static final int tutor_measurement_open = 0x7f11077a;
    public static final int tutor_mentor_course_name = 0x7f11077b;
    public static final int tutor_mentor_navigator_error = 0x7f11077e;
    public static final int tutor_minute = 0x7f11079f;
    public static final int tutor_monday = 0x7f1107a1;
    public static final int tutor_month_day_time_format = 0x7f1107a2;
    public static final int tutor_month_day_time_week_format = 0x7f1107a3;
    public static final int tutor_month_format_year_month = 0x7f1107a4;
    public static final int tutor_my_coins = 0x7f1107a7;
    public static final int tutor_network_error_click_reload = 0x7f1107b9;
    public static final int tutor_no = 0x7f1107be;
    public static final int tutor_no_application_for_this_link = 0x7f1107bf;
    public static final int tutor_no_file_chooser = 0x7f1107c4;
    public static final int tutor_nothing_more = 0x7f1107ca;
    /**
     * Its value is assigned in the static block and lands between tutor_nothing_more and tutor_ok.
     */
    public static final int tutor_oda_prefix;
    public static final int tutor_ok = 0x7f1107d7;
    public static final int tutor_open_live_course_name = 0x7f1107d9;
    public static final int tutor_outline_ordinal_suffix_day = 0x7f110812;
    public static final int tutor_outline_ordinal_suffix_week = 0x7f110813;
    public static final int tutor_outline_oridinal_prefix = 0x7f110814;
    public static final int tutor_p2refresh_doing_end_refresh = 0x7f110815;
    public static final int tutor_parents_and_students = 0x7f110816;
    public static final int tutor_permission_rationale = 0x7f11084b;
    public static final int tutor_purchase_now = 0x7f110880;
    public static final int tutor_room_opened = 0x7f110896;
    public static final int tutor_saturday = 0x7f110897;
    public static final int tutor_save_album_success = 0x7f110898;
    public static final int tutor_scholar_desc = 0x7f11089d;
    public static final int tutor_scholar_title_format = 0x7f11089e;
    public static final int tutor_science_major = 0x7f11089f;
    public static final int tutor_select_all = 0x7f1108a5;
    public static final int tutor_share_content_bottom_title = 0x7f1108af;
    public static final int tutor_share_dream_booth_desc = 0x7f1108b0;
    public static final int tutor_share_honor_answer_desc = 0x7f1108b1;
    public static final int tutor_share_honor_app_desc = 0x7f1108b2;
    public static final int tutor_share_honor_desc_postfix = 0x7f1108b3;
    public static final int tutor_share_honor_desc_prefix = 0x7f1108b4;
    public static final int tutor_share_no_rank_detail = 0x7f1108b5;
    public static final int tutor_share_not_support_facebook = 0x7f1108b6;
    public static final int tutor_share_not_support_facebook_pic = 0x7f1108b7;
    public static final int tutor_share_option_copy_to_clipbord = 0x7f1108b8;
    public static final int tutor_share_option_facebook = 0x7f1108b9;
    public static final int tutor_share_option_instagram = 0x7f1108ba;
    public static final int tutor_share_option_more = 0x7f1108bb;
    public static final int tutor_share_option_save_image = 0x7f1108bc;
    public static final int tutor_share_option_whatsapp = 0x7f1108bd;
    public static final int tutor_share_rank_coin_encourage = 0x7f1108be;
    public static final int tutor_share_rank_desc = 0x7f1108bf;
    public static final int tutor_share_rank_desc_format = 0x7f1108c0;
    public static final int tutor_share_rank_failed = 0x7f1108c1;
    public static final int tutor_share_rank_mall_first_item = 0x7f1108c2;
    public static final int tutor_share_rank_mall_second_item = 0x7f1108c3;
    public static final int tutor_share_rank_mall_third_item = 0x7f1108c4;
    public static final int tutor_share_rank_postfix_format = 0x7f1108c5;
    public static final int tutor_share_rank_prefix = 0x7f1108c6;
    public static final int tutor_share_rank_title = 0x7f1108c7;
    public static final int tutor_share_text = 0x7f1108c8;
    public static final int tutor_share_text_copied = 0x7f1108c9;
    public static final int tutor_share_text_copy_failed = 0x7f1108ca;
    public static final int tutor_share_to = 0x7f1108cb;
    public static final int tutor_storage_permission_desc = 0x7f1108d9;
    public static final int tutor_submit = 0x7f1108f5;
    public static final int tutor_submitting = 0x7f1108f8;
    public static final int tutor_sunday = 0x7f1108fb;
    public static final int tutor_teacher_liked_format = 0x7f110902;
    public static final int tutor_thursday = 0x7f110904;
    public static final int tutor_time_format_hour_minute = 0x7f110905;
    public static final int tutor_time_format_minute_second = 0x7f110906;
    public static final int tutor_time_format_other_day = 0x7f110907;
    public static final int tutor_time_format_today = 0x7f110908;
    public static final int tutor_time_format_tomorrow = 0x7f110909;
    public static final int tutor_time_format_weeks_with_year = 0x7f11090a;
    public static final int tutor_time_format_weeks_without_year = 0x7f11090b;
    public static final int tutor_time_format_yesterday = 0x7f11090c;
    public static final int tutor_to_config = 0x7f110918;
    public static final int tutor_today = 0x7f11091e;
    public static final int tutor_tomorrow = 0x7f11091f;
    public static final int tutor_trusted_by = 0x7f110922;
    public static final int tutor_tuesday = 0x7f110923;
    public static final int tutor_two_decimal_format = 0x7f110924;
    public static final int tutor_unwatched = 0x7f110926;
    /**
     * This field and tutor_upload_ing are both blank finals, and the static block gives them
     * adjacent values.
     */
    public static final int tutor_upload_image_fail;
    public static final int tutor_upload_ing;
    public static final int tutor_valid_through = 0x7f11093c;
    public static final int tutor_web_certificate_issue_desc = 0x7f110943;
    public static final int tutor_web_certificate_issue_title = 0x7f110944;
    public static final int tutor_wednesday = 0x7f110945;
    public static final int tutor_weekly_legendary_title = 0x7f110948;
    public static final int tutor_x_days_before = 0x7f11094a;
    public static final int tutor_yes = 0x7f11094b;
    public static final int tutor_yesterday = 0x7f11094c;
    /**
     * The ytkapp_crash_ pair closes the class at 0x7f110971 and 0x7f110972, the two highest values
     * declared here.
     */
    public static final int ytkapp_crash_exit = 0x7f110971;
    public static final int ytkapp_crash_restart = 0x7f110972;

    // Assigned here rather than inline so these values are not compile-time constants
    static {
        // The first read of any field in this block by another class triggers initialization of
        // StringResources, which runs this block before the read returns. Each assigned value
        // keeps the declared order ascending: 0x7f110639 fits between tutor_api_load_other_error
        // at 0x7f110638 and tutor_api_server_error at 0x7f11063a.
        tutor_api_net_error = 0x7f110639;
        // 0x7f110652 lies between tutor_bridge_course_name at 0x7f110651 and
        // tutor_calendar_permission_desc at 0x7f110653, so the run from 0x7f110650 to 0x7f110654
        // has no gap.
        tutor_calendar_permission_denied = 0x7f110652;
        // 0x7f11065f sits between tutor_camera_permission_usage at 0x7f11065e and tutor_cancel at
        // 0x7f110660.
        tutor_camera_unavailable = 0x7f11065f;
        // 0x7f110669 is one below tutor_cellular_network_toast at 0x7f11066a.
        tutor_capture_fail = 0x7f110669;
        // 0x7f110676 is one above tutor_click_to_load_more at 0x7f110675.
        tutor_close = 0x7f110676;
        // 0x7f1106c3 lies between tutor_disk_not_avaliable at 0x7f1106be and tutor_enter_jam at
        // 0x7f1106d9, with gaps on both sides.
        tutor_download_failed = 0x7f1106c3;
        // 0x7f110746 follows tutor_jam_report at 0x7f110745 directly, and a gap comes before
        // tutor_lesson at 0x7f11074c.
        tutor_jump_link_default_description = 0x7f110746;
        // 0x7f1107cd falls between tutor_nothing_more at 0x7f1107ca and tutor_ok at 0x7f1107d7.
        tutor_oda_prefix = 0x7f1107cd;
        // This value and the next are adjacent to each other, and both lie between tutor_unwatched
        // at 0x7f110926 and tutor_valid_through at 0x7f11093c. Assigning either one a value that
        // duplicates another field would compile without complaint, so the ascending order is the
        // only thing that shows a clash.
        tutor_upload_image_fail = 0x7f11092b;
        tutor_upload_ing = 0x7f11092c;
    }

}
