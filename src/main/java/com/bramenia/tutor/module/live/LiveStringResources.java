/*
 * Holds a flat table of named int ids that other code reads as public static fields, with no
 * methods and no state beyond these constants. Most fields get their value in the declaration,
 * which makes them compile-time constants that javac copies into every class that reads them.
 * Seventeen fields are declared without a value and are filled once by the static block at the end
 * when the class initializes, so readers fetch those at run time. Taken in declaration order, with
 * the block's values put back at their declarations, the numbers strictly rise from 2131820545 to
 * 2131822964, so no two names share an id.
 */
package com.bramenia.tutor.module.live;

/**
 * Being final, the class can't be extended, so no subtype can declare a field that hides one of
 * these names. It declares no constructor, so Java supplies an implicit public no-argument one; an
 * instance can be made but holds nothing, because every field is static and is reached through the
 * class name.
 */
public final class LiveStringResources {

    /**
     * A field with a literal initializer like this is a constant variable: javac copies 2131820545
     * into each class that names it. If a value here changes, every class that reads it must be
     * recompiled, or it keeps running with the old number. Such fields may also serve as switch
     * case labels and annotation values.
     */
    public static final int abc_action_bar_home_description = 2131820545;
    /**
     * Runs of consecutive values, such as 2131820545 through 2131820571 across the twenty-seven
     * abc_ names, do not carry on: the next field, app_name, jumps to 2131820580. Code must take
     * each id by its name and never derive one from another by adding an offset.
     */
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    /**
     * The fields are plain ints, so the type system can't tell one of these ids from any other
     * int; passing a count or an index where an id is expected compiles without complaint and
     * simply yields a number that may match no name here.
     */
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
    /**
     * Because every value in the table is distinct, comparing two of these fields with == is true
     * only when both sides name the same field, and a switch listing several of them as case
     * labels compiles without a duplicate-label error.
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
     * To keep the ascending order that makes a repeated value easy to spot, a new field placed
     * between two others needs a value between theirs; between abc_toolbar_collapse_description at
     * 2131820571 and app_name at 2131820580, only 2131820572 through 2131820579 would fit.
     */
    public static final int app_name = 2131820580;
    public static final int appbar_scrolling_view_behavior = 2131820594;
    public static final int bottom_sheet_behavior = 2131820605;
    /**
     * The seven call_notification_ names take consecutive values from 2131820607 to 2131820613,
     * one apart, yet the next field, character_counter_content_description, jumps to 2131820753, a
     * step of 140.
     */
    public static final int call_notification_answer_action = 2131820607;
    public static final int call_notification_answer_video_action = 2131820608;
    public static final int call_notification_decline_action = 2131820609;
    public static final int call_notification_hang_up_action = 2131820610;
    public static final int call_notification_incoming_text = 2131820611;
    public static final int call_notification_ongoing_text = 2131820612;
    public static final int call_notification_screening_text = 2131820613;
    /**
     * Removing a field here compiles on its own but breaks every source file that still names it.
     * Classes compiled before the removal hold only the inlined number, for example 2131820756 for
     * chip_text, and keep using it without ever touching this class.
     */
    public static final int character_counter_content_description = 2131820753;
    public static final int character_counter_overflowed_content_description = 2131820754;
    public static final int character_counter_pattern = 2131820755;
    public static final int chip_text = 2131820756;
    public static final int clear_text_end_icon_content_description = 2131820758;
    /**
     * Renaming a field leaves already-compiled readers unchanged at run time, since they carry the
     * copied number and not the name; only a recompile reveals that the old name is gone.
     */
    public static final int com_facebook_device_auth_instructions = 2131820762;
    public static final int com_facebook_image_download_unknown_error = 2131820763;
    public static final int com_facebook_internet_permission_error_message = 2131820764;
    public static final int com_facebook_internet_permission_error_title = 2131820765;
    public static final int com_facebook_like_button_liked = 2131820766;
    public static final int com_facebook_like_button_not_liked = 2131820767;
    public static final int com_facebook_loading = 2131820768;
    public static final int com_facebook_loginview_cancel_action = 2131820769;
    public static final int com_facebook_loginview_log_in_button = 2131820770;
    public static final int com_facebook_loginview_log_in_button_continue = 2131820771;
    public static final int com_facebook_loginview_log_in_button_long = 2131820772;
    public static final int com_facebook_loginview_log_out_action = 2131820773;
    public static final int com_facebook_loginview_log_out_button = 2131820774;
    public static final int com_facebook_loginview_logged_in_as = 2131820775;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131820776;
    public static final int com_facebook_send_button_text = 2131820777;
    public static final int com_facebook_share_button_text = 2131820778;
    public static final int com_facebook_smart_device_instructions = 2131820779;
    public static final int com_facebook_smart_device_instructions_or = 2131820780;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131820781;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131820782;
    public static final int com_facebook_smart_login_confirmation_title = 2131820783;
    public static final int com_facebook_tooltip_default = 2131820784;
    public static final int common_google_play_services_unknown_issue = 2131820793;
    /**
     * From here the values rise in small, uneven steps: 2131820834, 2131820835, 2131820836,
     * 2131820837, then 2131820867, 2131820869 and 2131820879, so the step between neighbours can't
     * be predicted from their order.
     */
    public static final int error_icon_content_description = 2131820834;
    public static final int exposed_dropdown_menu_content_description = 2131820835;
    public static final int fab_transformation_scrim_behavior = 2131820836;
    public static final int fab_transformation_sheet_behavior = 2131820837;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820867;
    public static final int icon_content_description = 2131820869;
    public static final int item_view_role_description = 2131820879;
    /**
     * The live_ names from live_about_tutor at 2131820883 to live_loading at 2131821036 form one
     * unbroken run of 154 values, each one more than the field above it: 2131820883 plus 153 gives
     * 2131821036.
     */
    public static final int live_about_tutor = 2131820883;
    public static final int live_accessories_entry_click_failed_toast = 2131820884;
    public static final int live_admin = 2131820885;
    public static final int live_all_ban_format = 2131820886;
    public static final int live_all_messages = 2131820887;
    public static final int live_all_unban_format = 2131820888;
    public static final int live_along_class_quiz = 2131820889;
    public static final int live_already_first_page = 2131820890;
    public static final int live_already_last_page = 2131820891;
    public static final int live_annual_report_desc = 2131820892;
    public static final int live_answer_sheet = 2131820893;
    public static final int live_api_net_error = 2131820894;
    public static final int live_api_server_error = 2131820895;
    /**
     * live_app_name (2131820896), app_name (2131820580) and tutor_app_name (2131822139) are three
     * separate ids; a check against one of them won't match the others, even though their names
     * end alike.
     */
    public static final int live_app_name = 2131820896;
    public static final int live_apply_mic = 2131820897;
    public static final int live_assistant = 2131820898;
    public static final int live_back = 2131820899;
    public static final int live_badge_wall_title = 2131820900;
    public static final int live_badges_more_than_3_star_desc_format = 2131820901;
    public static final int live_ballot_tag = 2131820902;
    public static final int live_ballot_vote_fail_notice = 2131820903;
    public static final int live_ban_format = 2131820904;
    public static final int live_bc_sign_in_default_title = 2131820905;
    public static final int live_blank_and_question = 2131820906;
    public static final int live_boat_coupon_dialog_countdown_format = 2131820907;
    public static final int live_boat_coupon_dialog_coupon_unit = 2131820908;
    public static final int live_boat_coupon_dialog_desc = 2131820909;
    public static final int live_boat_coupon_dialog_lean_more = 2131820910;
    public static final int live_boat_enroll_now_btn = 2131820911;
    public static final int live_boat_left_seats_format = 2131820912;
    public static final int live_boat_left_seats_reopen_desc = 2131820913;
    public static final int live_boat_left_seats_suffix = 2131820914;
    public static final int live_boat_n_others_enrolling = 2131820915;
    public static final int live_boat_price_prefix = 2131820916;
    public static final int live_boat_quick_pay_auto_claim_toast = 2131820917;
    public static final int live_boat_quick_pay_coupon_desc = 2131820918;
    public static final int live_boat_quick_pay_discount_coupon_desc = 2131820919;
    public static final int live_boat_quick_pay_discount_desc = 2131820920;
    public static final int live_boat_quick_pay_discount_unknown = 2131820921;
    public static final int live_boat_quick_pay_enroll_btn_format = 2131820922;
    public static final int live_boat_quick_pay_enrolled_btn = 2131820923;
    public static final int live_boat_quick_pay_gift_claim = 2131820924;
    public static final int live_boat_quick_pay_gift_desc_1 = 2131820925;
    public static final int live_boat_quick_pay_gift_desc_2 = 2131820926;
    public static final int live_boat_quick_pay_gift_title = 2131820927;
    public static final int live_boat_quick_pay_order = 2131820928;
    public static final int live_boat_quick_pay_plus = 2131820929;
    public static final int live_boat_quick_pay_price_format = 2131820930;
    public static final int live_boat_quick_pay_price_prefix = 2131820931;
    public static final int live_boat_sale_price_prefix = 2131820932;
    public static final int live_boat_snap_up_count_format = 2131820933;
    public static final int live_boat_snap_up_title = 2131820934;
    public static final int live_camera_app_unavailable = 2131820935;
    public static final int live_camera_unavailable_for_this_student = 2131820936;
    /**
     * live_cancel is 2131820937, while tutor_cancel is 2131822176 and tutor_confirm_dialog_cancel
     * is 2131822211; code that tests for one cancel id with == or a case label misses the other
     * two.
     */
    public static final int live_cancel = 2131820937;
    public static final int live_cancel_mic_by_ban = 2131820938;
    public static final int live_cannot_capture_title = 2131820939;
    public static final int live_capture_answer_send_to_teacher = 2131820940;
    public static final int live_capture_fail = 2131820941;
    public static final int live_capture_success_check_in_gallery = 2131820942;
    public static final int live_cellular_download_warning = 2131820943;
    public static final int live_cellular_network_warning = 2131820944;
    public static final int live_chat_area = 2131820945;
    public static final int live_chat_ballot_title = 2131820946;
    public static final int live_chat_be_quiet_in_quiz = 2131820947;
    public static final int live_chat_new_message = 2131820948;
    public static final int live_chat_system = 2131820949;
    public static final int live_class_end = 2131820950;
    public static final int live_class_is_over_error = 2131820951;
    public static final int live_class_is_over_toast = 2131820952;
    public static final int live_click_again_to_exit_room = 2131820953;
    public static final int live_click_to_retry = 2131820954;
    public static final int live_click_to_show_total_reward_rank = 2131820955;
    public static final int live_click_to_show_total_score_rank = 2131820956;
    public static final int live_coin_count_format = 2131820957;
    public static final int live_confirm_submit_empty_answer = 2131820958;
    public static final int live_connected_audio_service = 2131820959;
    public static final int live_connected_data_service = 2131820960;
    public static final int live_connecting = 2131820961;
    public static final int live_connecting_audio_service = 2131820962;
    public static final int live_connecting_data_service = 2131820963;
    public static final int live_continue_play = 2131820964;
    /**
     * Because no value repeats, a table built from value to name, for example by reading these
     * fields through reflection, is one-to-one. Reflection gives no guaranteed field order, so
     * such code should sort or key by value rather than rely on declaration order.
     */
    public static final int live_correct_answer = 2131820965;
    public static final int live_correct_answer_label = 2131820966;
    public static final int live_correct_quiz_rank = 2131820967;
    public static final int live_correct_ratio = 2131820968;
    public static final int live_count_thousands_format = 2131820969;
    public static final int live_countdown_second_format = 2131820970;
    public static final int live_create_engine_error = 2131820971;
    public static final int live_customer_service = 2131820972;
    public static final int live_data_error = 2131820973;
    public static final int live_data_loading = 2131820974;
    public static final int live_decompress_slides_fail = 2131820975;
    public static final int live_demonstration_indicator_tip = 2131820976;
    public static final int live_deny_grant_permission = 2131820977;
    public static final int live_disk_free_space_alert = 2131820978;
    public static final int live_disk_full_clean_up_try_again = 2131820979;
    public static final int live_disk_full_error = 2131820980;
    public static final int live_disk_unavailable = 2131820981;
    public static final int live_distinguish_sentence_and_answer = 2131820982;
    public static final int live_do_not_disturb = 2131820983;
    public static final int live_do_not_disturb_dialog_message = 2131820984;
    public static final int live_do_not_disturb_dialog_title = 2131820985;
    public static final int live_do_not_disturb_off = 2131820986;
    public static final int live_do_not_disturb_on = 2131820987;
    public static final int live_download_disk_full_warning = 2131820988;
    public static final int live_download_fail = 2131820989;
    public static final int live_download_slides_fail = 2131820990;
    public static final int live_download_video_fail = 2131820991;
    public static final int live_empty_coin_ranking = 2131820992;
    public static final int live_empty_quiz_correct_ranking = 2131820993;
    public static final int live_end_class = 2131820994;
    public static final int live_enter_room_welcome_format = 2131820995;
    public static final int live_entering_room = 2131820996;
    public static final int live_error_try_again = 2131820997;
    public static final int live_error_try_later = 2131820998;
    public static final int live_exit = 2131820999;
    public static final int live_exit_room = 2131821000;
    public static final int live_explorer_badge_float_acquired_format = 2131821001;
    public static final int live_explorer_badge_float_coming_format = 2131821002;
    public static final int live_explorer_badge_progress_toast_format = 2131821003;
    public static final int live_explorer_item_desc_format = 2131821004;
    public static final int live_faq = 2131821005;
    public static final int live_full_attendance_rank = 2131821006;
    public static final int live_gallery_app_unavailable = 2131821007;
    public static final int live_got_replay_data = 2131821008;
    public static final int live_got_replay_info = 2131821009;
    public static final int live_got_server_address = 2131821010;
    public static final int live_got_slides = 2131821011;
    public static final int live_grab_coin_failed = 2131821012;
    public static final int live_grab_coin_forbidden = 2131821013;
    public static final int live_grant_audio_permission_tip = 2131821014;
    public static final int live_grant_camera_permission_tips = 2131821015;
    public static final int live_grant_mic_permission_tip = 2131821016;
    public static final int live_grant_permission = 2131821017;
    public static final int live_group_mic_empty_tip = 2131821018;
    public static final int live_group_mic_empty_toast = 2131821019;
    public static final int live_group_mic_tip = 2131821020;
    public static final int live_has_enrolled = 2131821021;
    public static final int live_honor_challenger = 2131821022;
    public static final int live_honor_godlike = 2131821023;
    public static final int live_honor_legendary = 2131821024;
    public static final int live_honor_master = 2131821025;
    public static final int live_honor_prefix = 2131821026;
    /**
     * live_i_know (2131821027) and tutor_i_know (2131822392) share a suffix but differ by 1365, so
     * the two names are not interchangeable.
     */
    public static final int live_i_know = 2131821027;
    public static final int live_identity_verify_error = 2131821028;
    public static final int live_in_call_warning = 2131821029;
    public static final int live_join_chat_format = 2131821030;
    public static final int live_last_page = 2131821031;
    public static final int live_launched_engine = 2131821032;
    public static final int live_launching_engine = 2131821033;
    public static final int live_living_in_slides_area = 2131821034;
    public static final int live_load_error_click_retry = 2131821035;
    /**
     * The run ends here: live_loading is 2131821036 and the next field, live_master_teacher, is
     * 2131821039, so no name in this class holds 2131821037 or 2131821038, and a reverse lookup
     * for either finds nothing.
     */
    public static final int live_loading = 2131821036;
    /**
     * A second unbroken run starts here and goes on through live_your_answer: 280 fields from
     * 2131821039 to 2131821318, since 2131821039 plus 279 gives 2131821318.
     */
    public static final int live_master_teacher = 2131821039;
    public static final int live_mention_every_one = 2131821040;
    public static final int live_mentor = 2131821041;
    public static final int live_mic_available = 2131821042;
    public static final int live_mic_off = 2131821043;
    public static final int live_mic_on = 2131821044;
    public static final int live_mic_wait_tip = 2131821045;
    public static final int live_mic_wait_tip_more_than_max = 2131821046;
    public static final int live_mini_keynote_default_desc = 2131821047;
    public static final int live_mini_keynote_default_title = 2131821048;
    public static final int live_modify_nickname_entrance_desc_format = 2131821049;
    public static final int live_modify_nickname_entrance_go_btn = 2131821050;
    public static final int live_modify_nickname_popup_confirm_btn = 2131821051;
    public static final int live_modify_nickname_popup_exceed_max_length = 2131821052;
    public static final int live_modify_nickname_popup_hint = 2131821053;
    public static final int live_modify_nickname_popup_illegal = 2131821054;
    public static final int live_modify_nickname_popup_later_btn = 2131821055;
    public static final int live_modify_nickname_popup_length_format = 2131821056;
    public static final int live_modify_nickname_popup_modified = 2131821057;
    public static final int live_modify_nickname_popup_mr = 2131821058;
    public static final int live_modify_nickname_popup_mrs = 2131821059;
    public static final int live_multi_media_verification_error = 2131821060;
    public static final int live_multi_quiz_report_status_prefix = 2131821061;
    public static final int live_network_error = 2131821062;
    public static final int live_network_unavailable = 2131821063;
    public static final int live_network_unstable = 2131821064;
    public static final int live_next_page = 2131821065;
    public static final int live_night_mode = 2131821066;
    /**
     * live_no (2131821067) and live_yes (2131821314) are far apart here, as are tutor_no
     * (2131822526) and tutor_yes (2131822923); none of the four can be reached from another by a
     * fixed step.
     */
    public static final int live_no = 2131821067;
    public static final int live_no_blank_filling_question_in_replay = 2131821068;
    public static final int live_no_body_got_coin_yet = 2131821069;
    public static final int live_no_chat_in_quiz = 2131821070;
    public static final int live_no_chat_in_replay = 2131821071;
    public static final int live_no_coin_for_replay = 2131821072;
    public static final int live_no_mic_permission_error = 2131821073;
    public static final int live_no_more_messages = 2131821074;
    public static final int live_no_network = 2131821075;
    public static final int live_no_one_in_rank = 2131821076;
    public static final int live_no_video_interaction_on_mobile_phone = 2131821077;
    public static final int live_not_suport_chat_version = 2131821078;
    public static final int live_not_support_cache_version = 2131821079;
    public static final int live_not_support_play_replay = 2131821080;
    public static final int live_number_x = 2131821081;
    public static final int live_offline_download_guide = 2131821082;
    /**
     * live_ok is 2131821083 and tutor_ok is 2131822551; callers must pick the one they mean by
     * name, because nothing here links the two.
     */
    public static final int live_ok = 2131821083;
    public static final int live_our_class_has = 2131821084;
    public static final int live_pause_play = 2131821085;
    public static final int live_permission_no_audio_permission = 2131821086;
    public static final int live_permission_primary_no_audio_message = 2131821087;
    public static final int live_permission_tip_audio = 2131821088;
    public static final int live_permission_tip_camera = 2131821089;
    public static final int live_permission_tip_no_camera = 2131821090;
    public static final int live_post_class_quiz_overview = 2131821091;
    public static final int live_post_class_quiz_rank = 2131821092;
    public static final int live_praise_other_desc = 2131821093;
    public static final int live_pre_class_quiz_overview = 2131821094;
    public static final int live_pre_class_quiz_rank = 2131821095;
    public static final int live_ptm_poll_father = 2131821096;
    public static final int live_ptm_poll_mother = 2131821097;
    public static final int live_ptm_poll_student = 2131821098;
    public static final int live_ptm_poll_submitted_toast = 2131821099;
    public static final int live_ptm_poll_title = 2131821100;
    public static final int live_question_x = 2131821101;
    public static final int live_question_x_in_total = 2131821102;
    public static final int live_quick_end_status_text = 2131821103;
    public static final int live_quick_init_status_text = 2131821104;
    public static final int live_quick_phases_banned_toast = 2131821105;
    public static final int live_quiz_blank_confirm = 2131821106;
    public static final int live_quiz_blank_hint = 2131821107;
    public static final int live_quiz_error_retry_download_offline_replay = 2131821108;
    public static final int live_quiz_fastest_time_format = 2131821109;
    public static final int live_quiz_honor_v2_got_challenger = 2131821110;
    public static final int live_quiz_honor_v2_got_godlike = 2131821111;
    public static final int live_quiz_honor_v2_got_legendary = 2131821112;
    public static final int live_quiz_honor_v2_wrong_desc = 2131821113;
    public static final int live_quiz_index_format = 2131821114;
    public static final int live_quiz_killer_anim_desc = 2131821115;
    public static final int live_quiz_killer_item_desc = 2131821116;
    public static final int live_quiz_multiple_select = 2131821117;
    public static final int live_quiz_not_complete_warning = 2131821118;
    public static final int live_quiz_question_prefix = 2131821119;
    public static final int live_quiz_report_label_correct = 2131821120;
    public static final int live_quiz_report_label_incorrect = 2131821121;
    public static final int live_quiz_report_label_unattempted = 2131821122;
    public static final int live_quiz_report_retry_tip = 2131821123;
    public static final int live_quiz_retry_tip = 2131821124;
    public static final int live_quiz_submit_correct = 2131821125;
    public static final int live_quiz_submit_failed_toast = 2131821126;
    public static final int live_quiz_submit_incorrect = 2131821127;
    public static final int live_random_mic = 2131821128;
    public static final int live_rank_coin_title = 2131821129;
    public static final int live_rank_list_fastest_title = 2131821130;
    public static final int live_rank_quiz_correct_title = 2131821131;
    public static final int live_rank_retry_tip = 2131821132;
    public static final int live_rank_retry_tip_desc_offline = 2131821133;
    public static final int live_rank_retry_tip_offline = 2131821134;
    public static final int live_ranking_list_empty = 2131821135;
    public static final int live_record_permission_hint = 2131821136;
    public static final int live_recording = 2131821137;
    public static final int live_reload = 2131821138;
    public static final int live_remove = 2131821139;
    public static final int live_replay_chat_more_message = 2131821140;
    public static final int live_replay_info_upgrade_failed = 2131821141;
    public static final int live_replay_info_upgrade_successfully = 2131821142;
    public static final int live_replay_info_upgrading = 2131821143;
    public static final int live_request_for_mic_at_live = 2131821144;
    public static final int live_request_for_mic_at_replay = 2131821145;
    public static final int live_request_mic = 2131821146;
    public static final int live_retrieve_again = 2131821147;
    public static final int live_retrieve_class_info_fail = 2131821148;
    public static final int live_retrieve_dialogue_result_error = 2131821149;
    public static final int live_retrieve_lesson_fail = 2131821150;
    public static final int live_retrieve_message_fail_try_again = 2131821151;
    public static final int live_retrieve_replay_error = 2131821152;
    public static final int live_retrieve_replay_fail = 2131821153;
    public static final int live_retrieve_sever_list_error = 2131821154;
    public static final int live_retrieving_replay_data = 2131821155;
    public static final int live_retrieving_replay_info = 2131821156;
    public static final int live_retrieving_server_address = 2131821157;
    public static final int live_retrieving_slides = 2131821158;
    /**
     * live_retry (2131821159), live_try_again (2131821283) and live_retry_connect (2131821160) are
     * distinct ids. Code that reacts to one of them with a switch or == sees only that exact
     * value.
     */
    public static final int live_retry = 2131821159;
    public static final int live_retry_connect = 2131821160;
    public static final int live_reward_rank = 2131821161;
    public static final int live_reward_score_failure = 2131821162;
    public static final int live_room_account_by_self_error = 2131821163;
    public static final int live_room_auto_closed_error = 2131821164;
    public static final int live_room_close_notify_format = 2131821165;
    public static final int live_room_closed_caused_by_teacher_absence_error = 2131821166;
    public static final int live_room_closed_error = 2131821167;
    public static final int live_room_closing_in_x_minutes = 2131821168;
    public static final int live_room_connection_error = 2131821169;
    public static final int live_room_disconnected_error = 2131821170;
    public static final int live_room_ended_error = 2131821171;
    public static final int live_room_not_created = 2131821172;
    public static final int live_room_not_open_error = 2131821173;
    public static final int live_room_reconnecting = 2131821174;
    public static final int live_room_status_teacher_leave = 2131821175;
    public static final int live_room_status_teacher_not_come = 2131821176;
    public static final int live_room_status_wait_class_start = 2131821177;
    public static final int live_room_status_wait_teacher_start = 2131821178;
    public static final int live_same_account_in_other_android_device_error = 2131821179;
    public static final int live_same_account_in_other_device_error = 2131821180;
    public static final int live_same_account_in_other_iphone_device_error = 2131821181;
    public static final int live_same_account_in_other_pc_device_error = 2131821182;
    public static final int live_same_account_in_teacher_role_error = 2131821183;
    public static final int live_sample_video = 2131821184;
    public static final int live_save_file_failed = 2131821185;
    public static final int live_scholar_item_desc_format = 2131821186;
    public static final int live_scholar_level_desc_format = 2131821187;
    public static final int live_score_rank = 2131821188;
    public static final int live_self_can_speak_desc = 2131821189;
    public static final int live_self_cannot_speak_tip = 2131821190;
    public static final int live_send = 2131821191;
    public static final int live_server_disconnect = 2131821192;
    public static final int live_setting_title = 2131821193;
    public static final int live_sign_in = 2131821194;
    public static final int live_sign_in_auto_message = 2131821195;
    public static final int live_sign_in_bc_attended = 2131821196;
    public static final int live_sign_in_bc_big_reward_btn = 2131821197;
    public static final int live_sign_in_bc_big_reward_coin_count_default = 2131821198;
    public static final int live_sign_in_bc_big_reward_coin_desc = 2131821199;
    public static final int live_sign_in_bc_big_reward_desc = 2131821200;
    public static final int live_sign_in_bc_big_reward_got = 2131821201;
    public static final int live_sign_in_bc_btn = 2131821202;
    public static final int live_sign_in_bc_signed_in_btn = 2131821203;
    public static final int live_sign_in_bc_signed_in_title = 2131821204;
    public static final int live_sign_in_coin_count_format = 2131821205;
    public static final int live_sign_in_default_title = 2131821206;
    public static final int live_sign_in_fail_toast = 2131821207;
    public static final int live_sign_in_item_bc_desc_prefix = 2131821208;
    public static final int live_sign_in_item_bc_today_desc = 2131821209;
    public static final int live_sign_in_item_desc_prefix = 2131821210;
    public static final int live_sign_in_item_missed = 2131821211;
    public static final int live_sign_in_late = 2131821212;
    public static final int live_sign_in_signed_end = 2131821213;
    public static final int live_sign_in_signed_highlight = 2131821214;
    public static final int live_sign_in_signed_start = 2131821215;
    public static final int live_sign_in_tips_end = 2131821216;
    public static final int live_sign_in_tips_highlight = 2131821217;
    public static final int live_sign_in_tips_start = 2131821218;
    public static final int live_signed_in_tips = 2131821219;
    public static final int live_single_question_quiz_percent_postfix = 2131821220;
    public static final int live_single_quiz_rank = 2131821221;
    public static final int live_single_quiz_report_status_prefix = 2131821222;
    public static final int live_slides_error = 2131821223;
    public static final int live_slides_loading = 2131821224;
    public static final int live_slim_version_not_support_download_full = 2131821225;
    public static final int live_small_student_count = 2131821226;
    public static final int live_speak_after_the_beep = 2131821227;
    public static final int live_speak_again = 2131821228;
    public static final int live_start_class = 2131821229;
    public static final int live_start_class_luck_dialog_coin_content_enable = 2131821230;
    public static final int live_start_class_luck_dialog_coin_title_disable = 2131821231;
    public static final int live_start_class_luck_dialog_coin_title_enable = 2131821232;
    public static final int live_start_class_luck_dialog_hint_first = 2131821233;
    public static final int live_start_class_luck_dialog_hint_second = 2131821234;
    public static final int live_start_class_luck_dialog_nick = 2131821235;
    public static final int live_start_class_time_count_prefix = 2131821236;
    public static final int live_start_class_time_countdown_min = 2131821237;
    public static final int live_start_class_time_countdown_second = 2131821238;
    public static final int live_storage_permission_rational = 2131821239;
    public static final int live_student = 2131821240;
    public static final int live_study_report_default_nick_name_desc = 2131821241;
    public static final int live_study_report_load_failed = 2131821242;
    public static final int live_study_report_need_grant_fail = 2131821243;
    public static final int live_study_report_no_connection = 2131821244;
    public static final int live_study_report_retry = 2131821245;
    public static final int live_study_report_save_fail = 2131821246;
    public static final int live_study_report_save_success_check_in_gallery = 2131821247;
    public static final int live_study_report_sub_title = 2131821248;
    public static final int live_study_report_title = 2131821249;
    /**
     * live_submit (2131821250) and tutor_submit (2131822837) differ, and so do live_submitting
     * (2131821255) and tutor_submitting (2131822840), so the live_ and tutor_ forms of these names
     * are never interchangeable.
     */
    public static final int live_submit = 2131821250;
    public static final int live_submit_answer_failed_try_again = 2131821251;
    public static final int live_submit_error_try_later = 2131821252;
    public static final int live_submit_failed = 2131821253;
    public static final int live_submit_quiz_error = 2131821254;
    public static final int live_submitting = 2131821255;
    public static final int live_switch_to_cellular_network = 2131821256;
    public static final int live_switch_to_phone = 2131821257;
    public static final int live_switched_to_slides_area = 2131821258;
    public static final int live_teacher = 2131821259;
    public static final int live_teacher_and_mentor_message_only = 2131821260;
    public static final int live_teacher_breakoff_mic = 2131821261;
    public static final int live_teacher_clear_mic_queue = 2131821262;
    public static final int live_teacher_leaved = 2131821263;
    public static final int live_teacher_network_unstable = 2131821264;
    public static final int live_teacher_no_camera = 2131821265;
    public static final int live_teacher_not_come = 2131821266;
    public static final int live_teacher_playing_pre_class_video = 2131821267;
    public static final int live_teacher_reward_coin_rain_countdown_desc = 2131821268;
    public static final int live_teacher_reward_countdown_format = 2131821269;
    public static final int live_teacher_reward_receive_failed = 2131821270;
    public static final int live_teacher_uses = 2131821271;
    public static final int live_teacher_video_area = 2131821272;
    public static final int live_team_score_rank = 2131821273;
    public static final int live_thumbs_up_count_diff_format = 2131821274;
    public static final int live_time_count_prefix = 2131821275;
    public static final int live_toast_all_banned = 2131821276;
    public static final int live_toast_banned = 2131821277;
    public static final int live_toast_message_send_failed = 2131821278;
    public static final int live_toast_message_send_too_frequently = 2131821279;
    public static final int live_toast_video_disabled = 2131821280;
    public static final int live_total_reward_rank = 2131821281;
    public static final int live_total_score_rank = 2131821282;
    public static final int live_try_again = 2131821283;
    public static final int live_turn_on_do_not_disturb = 2131821284;
    public static final int live_udp_connecting = 2131821285;
    public static final int live_unban_format = 2131821286;
    public static final int live_unknown_error = 2131821287;
    public static final int live_unlocked_new_honor = 2131821288;
    public static final int live_unrecognized = 2131821289;
    public static final int live_until_class_start_prefix = 2131821290;
    public static final int live_user_answer_label = 2131821291;
    public static final int live_user_closed_video = 2131821292;
    public static final int live_version_out_date_error = 2131821293;
    public static final int live_video_corrupted_retry_download = 2131821294;
    public static final int live_video_loading = 2131821295;
    public static final int live_video_mic_off = 2131821296;
    public static final int live_video_mic_on = 2131821297;
    public static final int live_video_mic_online_count = 2131821298;
    public static final int live_video_mic_random = 2131821299;
    public static final int live_video_mic_sending = 2131821300;
    public static final int live_video_mic_slim = 2131821301;
    public static final int live_video_mic_title = 2131821302;
    public static final int live_video_mic_waiting = 2131821303;
    public static final int live_volume_too_small = 2131821304;
    public static final int live_web_app_download_retry_tip = 2131821305;
    public static final int live_web_app_unzip_retry_tip = 2131821306;
    public static final int live_weekly_legendary_got = 2131821307;
    public static final int live_weekly_legendary_process = 2131821308;
    public static final int live_weekly_legendary_start = 2131821309;
    public static final int live_x_in_queue = 2131821310;
    public static final int live_x_points = 2131821311;
    public static final int live_x_students_checked_in = 2131821312;
    public static final int live_xs_sample_video = 2131821313;
    public static final int live_yes = 2131821314;
    public static final int live_you = 2131821315;
    public static final int live_you_are_banned = 2131821316;
    public static final int live_you_got = 2131821317;
    /**
     * live_your_answer at 2131821318 closes the live_ names; the next field,
     * material_slider_range_end, is 33 higher at 2131821351.
     */
    public static final int live_your_answer = 2131821318;
    public static final int material_slider_range_end = 2131821351;
    public static final int material_slider_range_start = 2131821352;
    public static final int messenger_send_button_text = 2131821362;
    /**
     * The mtrl_ names run without a break from 2131821364 to 2131821398: thirty-five fields, each
     * one more than the field above it.
     */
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
    /**
     * Five more consecutive values follow, from 2131821443 to 2131821447, and then the table jumps
     * by 605 to 2131822052 at search_menu_title. That is the widest step between two neighbouring
     * fields in the class.
     */
    public static final int password_toggle_content_description = 2131821443;
    public static final int path_password_eye = 2131821444;
    public static final int path_password_eye_mask_strike_through = 2131821445;
    public static final int path_password_eye_mask_visible = 2131821446;
    public static final int path_password_strike_through = 2131821447;
    public static final int search_menu_title = 2131822052;
    public static final int status_bar_notification_info_overflow = 2131822064;
    /**
     * The tutor_ names rise in irregular steps: from 2131822080 here the next field is 2131822104,
     * then 2131822132, and then a short run from 2131822133 to 2131822139.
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
    /**
     * A blank final: it has no initializer here, and the static block gives it 2131822145. Because
     * it isn't a constant expression, it can't be a case label or an annotation value. Any class
     * that reads it goes through this class at run time, and the first such read initializes the
     * class, which runs the static block.
     */
    public static final int tutor_auto_jump_home_work_page_toast;
    public static final int tutor_book_success = 2131822160;
    public static final int tutor_bridge_course_name = 2131822161;
    public static final int tutor_cancel = 2131822176;
    public static final int tutor_cellular_network_toast = 2131822186;
    public static final int tutor_choose_file = 2131822193;
    public static final int tutor_click_to_load_more = 2131822197;
    /**
     * Three blank finals in a row, set by the static block to 2131822202, 2131822203 and
     * 2131822205. The literal field after them, tutor_comment_title, is 2131822206, so the mixed
     * forms still keep the table in ascending order.
     */
    public static final int tutor_comment_edit_hint_high_star;
    public static final int tutor_comment_edit_hint_low_star;
    public static final int tutor_comment_success_toast;
    public static final int tutor_comment_title = 2131822206;
    public static final int tutor_comments_detail_title = 2131822207;
    /**
     * Java names are case-sensitive, and this one has a capital E. Any lookup by string, such as
     * reflection with getField, must use the exact spelling, or it throws NoSuchFieldException.
     */
    public static final int tutor_comments_list_Empty = 2131822208;
    public static final int tutor_comments_ratings = 2131822209;
    public static final int tutor_comments_view_all = 2131822210;
    public static final int tutor_confirm_dialog_cancel = 2131822211;
    public static final int tutor_confirm_dialog_ok = 2131822212;
    public static final int tutor_continue_download = 2131822213;
    public static final int tutor_continue_visiting_website = 2131822215;
    /**
     * The static block sets this blank final to 2131822218, which sits between 2131822215 above
     * and 2131822240 below, so it keeps the ascending order.
     */
    public static final int tutor_could_not_select_more_tag;
    public static final int tutor_course_download_simple_edition_hint = 2131822240;
    /**
     * This blank final gets 2131822243, while the literal field after it is 2131822244. Adjacent
     * values can belong to fields of both kinds, and only the literal one is inlined into readers.
     */
    public static final int tutor_course_no_slim_edition;
    public static final int tutor_course_no_slim_edition_batch_download = 2131822244;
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
    public static final int tutor_disk_not_avaliable = 2131822270;
    /**
     * Three more blank finals, set in the static block to 2131822273, 2131822281 and 2131822296.
     * Each stays above tutor_disk_not_avaliable at 2131822270 and below tutor_enter_jam at
     * 2131822297.
     */
    public static final int tutor_download_complete_version;
    public static final int tutor_download_slim_version;
    public static final int tutor_enter_ended_classroom_error_toast;
    public static final int tutor_enter_jam = 2131822297;
    public static final int tutor_enter_jam_after_assign_team = 2131822298;
    public static final int tutor_enter_jam_time_condition = 2131822299;
    public static final int tutor_enter_jam_time_limitation = 2131822300;
    public static final int tutor_enter_measurement = 2131822301;
    public static final int tutor_enter_measurement_after_assign_team = 2131822302;
    public static final int tutor_enter_measurement_time_condition = 2131822303;
    public static final int tutor_enter_measurement_time_limitation = 2131822304;
    public static final int tutor_faq = 2131822316;
    public static final int tutor_feedback_anonymous = 2131822321;
    public static final int tutor_female_teacher_suffix = 2131822324;
    public static final int tutor_finish = 2131822327;
    public static final int tutor_format_weeks_with_prefix = 2131822328;
    public static final int tutor_friday = 2131822332;
    public static final int tutor_goto_app_store_btn = 2131822336;
    public static final int tutor_goto_feedback_btn = 2131822337;
    public static final int tutor_grade = 2131822338;
    /**
     * The three grade names take 2131822339, 2131822340 and 2131822342; no field here holds
     * 2131822341, so the values do not form a dense range that could be scanned by index.
     */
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
    public static final int tutor_loading = 2131822440;
    public static final int tutor_login_or_register = 2131822442;
    public static final int tutor_long_term_course_desc = 2131822447;
    public static final int tutor_long_term_course_name = 2131822448;
    public static final int tutor_male_teacher_suffix = 2131822449;
    public static final int tutor_manage = 2131822450;
    public static final int tutor_measurement_ongoing = 2131822457;
    public static final int tutor_measurement_open = 2131822458;
    public static final int tutor_mentor_course_name = 2131822459;
    public static final int tutor_mentor_fault_feedback_finish = 2131822460;
    public static final int tutor_mentor_navigator_error = 2131822462;
    public static final int tutor_minute = 2131822495;
    /**
     * The weekday names do not follow weekday order in value. tutor_monday is 2131822497, and
     * adding one gives 2131822498, which is tutor_month_day_time_format, not tutor_tuesday at
     * 2131822883. Code that needs the days in sequence must list the names explicitly.
     */
    public static final int tutor_monday = 2131822497;
    public static final int tutor_month_day_time_format = 2131822498;
    public static final int tutor_month_day_time_week_format = 2131822499;
    public static final int tutor_month_format_year_month = 2131822500;
    public static final int tutor_my_coins = 2131822503;
    public static final int tutor_network_error_click_reload = 2131822521;
    public static final int tutor_no = 2131822526;
    public static final int tutor_no_application_for_this_link = 2131822527;
    public static final int tutor_no_file_chooser = 2131822532;
    public static final int tutor_nothing_more = 2131822538;
    public static final int tutor_offline_cache = 2131822542;
    public static final int tutor_offline_cache_fetch_lesson_failed = 2131822544;
    public static final int tutor_ok = 2131822551;
    public static final int tutor_open_live_course_name = 2131822553;
    public static final int tutor_outline_ordinal_suffix_day = 2131822610;
    public static final int tutor_outline_ordinal_suffix_week = 2131822611;
    public static final int tutor_outline_oridinal_prefix = 2131822612;
    public static final int tutor_p2refresh_doing_end_refresh = 2131822613;
    public static final int tutor_parents_and_students = 2131822614;
    /**
     * Five blank finals, given 2131822694 through 2131822698 by the static block. The literal
     * field right after them, tutor_ptm_book_feedback_tips, is 2131822699, so blank and literal
     * fields together form one run of six consecutive values.
     */
    public static final int tutor_ptm_book_feedback_meeting_title;
    public static final int tutor_ptm_book_feedback_question_option_dissatisfied;
    public static final int tutor_ptm_book_feedback_question_option_satisfied;
    public static final int tutor_ptm_book_feedback_question_option_very_satisfied;
    public static final int tutor_ptm_book_feedback_success_toast;
    public static final int tutor_ptm_book_feedback_tips = 2131822699;
    public static final int tutor_purchase_now = 2131822720;
    public static final int tutor_remark_dialog_desc = 2131822727;
    public static final int tutor_remark_dialog_title = 2131822728;
    public static final int tutor_room_opened = 2131822742;
    public static final int tutor_saturday = 2131822743;
    public static final int tutor_scholar_desc = 2131822749;
    public static final int tutor_scholar_title_format = 2131822750;
    public static final int tutor_science_major = 2131822751;
    public static final int tutor_select_all = 2131822757;
    public static final int tutor_session_x = 2131822764;
    public static final int tutor_share_text = 2131822792;
    public static final int tutor_snack_bar_for_install_complete = 2131822802;
    public static final int tutor_snack_bar_for_install_complete_action = 2131822803;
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
    public static final int tutor_tip_email_empty = 2131822862;
    public static final int tutor_tip_email_invalid = 2131822863;
    public static final int tutor_tip_mobile_empty = 2131822865;
    public static final int tutor_tip_mobile_invalid = 2131822866;
    public static final int tutor_tip_password_empty = 2131822868;
    public static final int tutor_tip_password_too_long = 2131822870;
    public static final int tutor_tip_password_too_short = 2131822871;
    /**
     * tutor_today (2131822878) and tutor_tomorrow (2131822879) are one apart.
     * tutor_date_format_today and tutor_date_format_tomorrow are a separate pair at 2131822254 and
     * 2131822255, and tutor_yesterday is 2131822924, far from both.
     */
    public static final int tutor_today = 2131822878;
    public static final int tutor_tomorrow = 2131822879;
    /**
     * Blank final set by the static block to 2131822880, placed between tutor_tomorrow at
     * 2131822879 and tutor_trusted_by at 2131822882.
     */
    public static final int tutor_too_more_character_toast;
    public static final int tutor_trusted_by = 2131822882;
    public static final int tutor_tuesday = 2131822883;
    public static final int tutor_two_decimal_format = 2131822884;
    /**
     * Blank final given 2131822886. A reader compiled against this class fetches it when it runs,
     * so a change to its value in the static block reaches readers without recompiling them,
     * unlike the literal fields.
     */
    public static final int tutor_unwatched;
    public static final int tutor_valid_through = 2131822908;
    /**
     * Blank final given 2131822914, one below tutor_web_certificate_issue_desc at 2131822915,
     * which is a literal and so is inlined into its readers.
     */
    public static final int tutor_watched_x_percent;
    public static final int tutor_web_certificate_issue_desc = 2131822915;
    public static final int tutor_web_certificate_issue_title = 2131822916;
    public static final int tutor_wednesday = 2131822917;
    public static final int tutor_weekly_legendary_title = 2131822920;
    public static final int tutor_x_days_before = 2131822922;
    public static final int tutor_yes = 2131822923;
    public static final int tutor_yesterday = 2131822924;
    /**
     * The last four fields run consecutively from 2131822961 to 2131822964.
     */
    public static final int ytkapp_crash_exit = 2131822961;
    public static final int ytkapp_crash_restart = 2131822962;
    public static final int ytknetwork_error_failed = 2131822963;
    /**
     * 2131822964 is the largest value in the class and leaves 15660683 below Integer.MAX_VALUE
     * (2147483647), so every id here is a positive int; adding 15660684 or more to this value
     * would wrap to a negative number.
     */
    public static final int ytknetwork_error_no_network = 2131822964;

    // These ids are assigned at class initialization, so they are not compile-time constants.
    static {
        // Java requires each blank final to be definitely assigned exactly once. Deleting one of
        // these lines, or assigning the same field twice, is a compile error, and the seventeen
        // assignments here match the seventeen fields declared without a value.
        tutor_auto_jump_home_work_page_toast = 2131822145;
        // Each line assigns a literal to a different field, and none reads another field, so
        // reordering the lines would give the same result. They follow declaration order, which
        // keeps each value easy to find.
        tutor_comment_edit_hint_high_star = 2131822202;
        tutor_comment_edit_hint_low_star = 2131822203;
        tutor_comment_success_toast = 2131822205;
        tutor_could_not_select_more_tag = 2131822218;
        // The block runs once, under the JVM's class-initialization lock, before any other class
        // can read these fields. A reader on any thread therefore sees 2131822243 here, never the
        // default zero.
        tutor_course_no_slim_edition = 2131822243;
        tutor_download_complete_version = 2131822273;
        tutor_download_slim_version = 2131822281;
        tutor_enter_ended_classroom_error_toast = 2131822296;
        // These five lines give the consecutive values 2131822694 to 2131822698 to the five ptm
        // feedback fields. The literal field declared after them uses 2131822699, so a new value
        // here must stay below that to keep the order.
        tutor_ptm_book_feedback_meeting_title = 2131822694;
        tutor_ptm_book_feedback_question_option_dissatisfied = 2131822695;
        tutor_ptm_book_feedback_question_option_satisfied = 2131822696;
        tutor_ptm_book_feedback_question_option_very_satisfied = 2131822697;
        tutor_ptm_book_feedback_success_toast = 2131822698;
        // 2131822880 must stay between tutor_tomorrow at 2131822879 and tutor_trusted_by at
        // 2131822882 to keep the ascending order.
        tutor_too_more_character_toast = 2131822880;
        tutor_unwatched = 2131822886;
        // The final assignment. After it, every field in the class holds its id, and the seventeen
        // values set here are strictly ascending, from 2131822145 to 2131822914.
        tutor_watched_x_percent = 2131822914;
    }
}
