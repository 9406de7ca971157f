/*
 * Holds a fixed table of named int identifiers, every one a public static final field, so other
 * code can refer to a number by name instead of writing it out. No method reads or changes them;
 * the only behaviour is class initialization, when the static block at the end assigns the three
 * fields declared without a value. Values strictly increase from the first field to the last and
 * never repeat, so no two names share a number, but the gaps between neighbours mean the numbers
 * are not a dense index. Most fields are compile-time constants copied into the code that uses
 * them; the three set in the static block are read at runtime instead.
 */
package com.elmedor.pigeon.module.webview;

/**
 * Marked final so it cannot be subclassed, and it has only static members, so callers use it as
 * DrawableResources.name without creating an instance. Every field is final, which means the table
 * cannot change once the class is initialized, and nothing here depends on call order.
 */
public final class DrawableResources {
    /**
     * Lowest value in the table, 0x7f080030, which is 2131230768 in decimal: 0x7f080000 is
     * 2130706432 plus 0x8 times 65536, giving 2131230720, and 0x30 adds 48. Every later field is
     * larger than the one above it, so a decimal number seen at runtime can be matched to a name
     * by searching this list.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080030;
    public static final int abc_action_bar_item_background_material = 0x7f080031;
    public static final int abc_btn_borderless_material = 0x7f080032;
    public static final int abc_btn_check_material = 0x7f080033;
    public static final int abc_btn_check_material_anim = 0x7f080034;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080035;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080036;
    public static final int abc_btn_colored_material = 0x7f080037;
    public static final int abc_btn_default_mtrl_shape = 0x7f080038;
    public static final int abc_btn_radio_material = 0x7f080039;
    public static final int abc_btn_radio_material_anim = 0x7f08003a;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003b;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003c;
    /**
     * Together with the next line this pair keeps the ascending order: 0x7f08003d then 0x7f08003e,
     * with no gap. It runs straight on from the radio entries above.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003d;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003e;
    public static final int abc_cab_background_internal_bg = 0x7f08003f;
    public static final int abc_cab_background_top_material = 0x7f080040;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080041;
    public static final int abc_control_background_material = 0x7f080042;
    public static final int abc_dialog_material_background = 0x7f080043;
    public static final int abc_edit_text_material = 0x7f080044;
    public static final int abc_ic_ab_back_material = 0x7f080045;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080046;
    public static final int abc_ic_clear_material = 0x7f080047;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080048;
    public static final int abc_ic_go_search_api_material = 0x7f080049;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004b;
    public static final int abc_ic_menu_overflow_material = 0x7f08004c;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004d;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004e;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004f;
    public static final int abc_ic_search_api_material = 0x7f080050;
    public static final int abc_ic_voice_search_api_material = 0x7f080051;
    public static final int abc_item_background_holo_dark = 0x7f080052;
    public static final int abc_item_background_holo_light = 0x7f080053;
    /**
     * The run of fields starting with abc_ is contiguous from 0x7f080030 to 0x7f08007e. That is
     * 0x7e minus 0x30, which is 78, plus one, giving 79 values for the 79 fields on those lines,
     * so no number in that range is unnamed.
     */
    public static final int abc_list_divider_material = 0x7f080054;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080055;
    public static final int abc_list_focused_holo = 0x7f080056;
    public static final int abc_list_longpressed_holo = 0x7f080057;
    public static final int abc_list_pressed_holo_dark = 0x7f080058;
    public static final int abc_list_pressed_holo_light = 0x7f080059;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005a;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08005b;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08005c;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08005d;
    public static final int abc_list_selector_holo_dark = 0x7f08005e;
    public static final int abc_list_selector_holo_light = 0x7f08005f;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080060;
    public static final int abc_popup_background_mtrl_mult = 0x7f080061;
    public static final int abc_ratingbar_indicator_material = 0x7f080062;
    public static final int abc_ratingbar_material = 0x7f080063;
    public static final int abc_ratingbar_small_material = 0x7f080064;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080065;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080066;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080067;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080068;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080069;
    public static final int abc_seekbar_thumb_material = 0x7f08006a;
    public static final int abc_seekbar_tick_mark_material = 0x7f08006b;
    public static final int abc_seekbar_track_material = 0x7f08006c;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08006d;
    public static final int abc_spinner_textfield_background_material = 0x7f08006e;
    public static final int abc_star_black_48dp = 0x7f08006f;
    public static final int abc_star_half_black_48dp = 0x7f080070;
    public static final int abc_switch_thumb_material = 0x7f080071;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080072;
    public static final int abc_tab_indicator_material = 0x7f080073;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080074;
    public static final int abc_text_cursor_material = 0x7f080075;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080076;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080077;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080078;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080079;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08007a;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007b;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007c;
    public static final int abc_textfield_search_material = 0x7f08007d;
    public static final int abc_vector_test = 0x7f08007e;
    /**
     * First gap in the sequence: the previous field ends at 0x7f08007e and this one starts at
     * 0x7f080086, so 0x7f08007f through 0x7f080085 have no name here. Code that steps through
     * values by adding one would land on numbers with no field.
     */
    public static final int avd_hide_password = 0x7f080086;
    public static final int avd_show_password = 0x7f080087;
    /**
     * The six badge fields take the consecutive values 0x7f08008a through 0x7f08008f in the order
     * of their name suffix. For these values badge_item_explorer_n equals badge_item_explorer_1
     * plus n minus 1, so suffix 4 gives 0x7f08008a plus 3, which is 0x7f08008d. That arithmetic
     * holds only while the numbers stay exactly as written.
     */
    public static final int badge_item_explorer_1 = 0x7f08008a;
    public static final int badge_item_explorer_2 = 0x7f08008b;
    public static final int badge_item_explorer_3 = 0x7f08008c;
    public static final int badge_item_explorer_4 = 0x7f08008d;
    public static final int badge_item_explorer_5 = 0x7f08008e;
    public static final int badge_item_explorer_6 = 0x7f08008f;
    /**
     * The eight btn_ fields run from 0x7f08009d to 0x7f0800a4 with no gap. Their order follows the
     * names, so the on/off and checked/unchecked pairs get neighbouring values.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08009d;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08009e;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08009f;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a0;
    public static final int btn_radio_off_mtrl = 0x7f0800a1;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a2;
    public static final int btn_radio_on_mtrl = 0x7f0800a3;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a4;
    /**
     * Twenty-three fields with the com_ prefix take 0x7f0800d5 through 0x7f0800eb. That is 0xeb
     * minus 0xd5, which is 22, plus one, so the block has no holes.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f0800d5;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800d6;
    public static final int com_facebook_auth_dialog_header_background = 0x7f0800d7;
    public static final int com_facebook_button_background = 0x7f0800d8;
    public static final int com_facebook_button_icon = 0x7f0800d9;
    public static final int com_facebook_button_like_background = 0x7f0800da;
    public static final int com_facebook_button_like_icon_selected = 0x7f0800db;
    public static final int com_facebook_button_send_background = 0x7f0800dc;
    public static final int com_facebook_button_send_icon_blue = 0x7f0800dd;
    public static final int com_facebook_button_send_icon_white = 0x7f0800de;
    public static final int com_facebook_close = 0x7f0800df;
    public static final int com_facebook_favicon_blue = 0x7f0800e0;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800e1;
    public static final int com_facebook_profile_picture_blank_square = 0x7f0800e2;
    public static final int com_facebook_send_button_icon = 0x7f0800e3;
    public static final int com_facebook_tooltip_black_background = 0x7f0800e4;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800e5;
    public static final int com_facebook_tooltip_black_topnub = 0x7f0800e6;
    public static final int com_facebook_tooltip_black_xout = 0x7f0800e7;
    public static final int com_facebook_tooltip_blue_background = 0x7f0800e8;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0800e9;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f0800ea;
    public static final int com_facebook_tooltip_blue_xout = 0x7f0800eb;
    /**
     * After the com_ block the values jump from 0x7f0800eb to 0x7f080103, and the design_ fields
     * then run on to 0x7f080107 without a break.
     */
    public static final int design_fab_background = 0x7f080103;
    public static final int design_ic_visibility = 0x7f080104;
    public static final int design_ic_visibility_off = 0x7f080105;
    public static final int design_password_eye = 0x7f080106;
    public static final int design_snackbar_background = 0x7f080107;
    /**
     * Single field with its own value: 0x7f080114 sits between 0x7f080107 above and 0x7f080119
     * below, so the numbers on each side of it are unnamed here.
     */
    public static final int ic_100tb = 0x7f080114;
    /**
     * The six call fields come in a plain/low pair for each of answer, video answer and decline,
     * and take 0x7f080119 through 0x7f08011e in that order.
     */
    public static final int ic_call_answer = 0x7f080119;
    public static final int ic_call_answer_low = 0x7f08011a;
    public static final int ic_call_answer_video = 0x7f08011b;
    public static final int ic_call_answer_video_low = 0x7f08011c;
    public static final int ic_call_decline = 0x7f08011d;
    public static final int ic_call_decline_low = 0x7f08011e;
    public static final int ic_mtrl_checked_circle = 0x7f08012f;
    public static final int ic_mtrl_chip_checked_black = 0x7f080130;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080131;
    public static final int ic_mtrl_chip_close_circle = 0x7f080132;
    /**
     * Large jump in the sequence, from 0x7f080132 on the line above to 0x7f0802fc. Ascending order
     * still holds across it.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f0802fc;
    public static final int material_ic_clear_black_24dp = 0x7f0802fd;
    public static final int material_ic_edit_black_24dp = 0x7f0802fe;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802ff;
    /**
     * Here the step is three, not one: 0x7f0802ff on the line above, then 0x7f080302, so
     * 0x7f080300 and 0x7f080301 have no name in this table.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080302;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080303;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080304;
    /**
     * The nine fields sharing this prefix run from 0x7f080305 to 0x7f08030d without a gap. The
     * mtrl_ fields then carry on straight from 0x7f08030e.
     */
    public static final int messenger_bubble_large_blue = 0x7f080305;
    public static final int messenger_bubble_large_white = 0x7f080306;
    public static final int messenger_bubble_small_blue = 0x7f080307;
    public static final int messenger_bubble_small_white = 0x7f080308;
    public static final int messenger_button_blue_bg_round = 0x7f080309;
    public static final int messenger_button_blue_bg_selector = 0x7f08030a;
    public static final int messenger_button_send_round_shadow = 0x7f08030b;
    public static final int messenger_button_white_bg_round = 0x7f08030c;
    public static final int messenger_button_white_bg_selector = 0x7f08030d;
    public static final int mtrl_dialog_background = 0x7f08030e;
    public static final int mtrl_dropdown_arrow = 0x7f08030f;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080310;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080311;
    public static final int mtrl_ic_cancel = 0x7f080312;
    public static final int mtrl_ic_error = 0x7f080313;
    /**
     * After 0x7f080313 the values skip to 0x7f080315 and then to 0x7f080317, one unnamed number
     * each time, so the mtrl_ fields are not one contiguous run.
     */
    public static final int mtrl_popupmenu_background = 0x7f080315;
    public static final int mtrl_tabs_default_indicator = 0x7f080317;
    public static final int navigation_empty_icon = 0x7f080324;
    /**
     * The notification fields are not contiguous: 0x7f080327, then 0x7f080329 through 0x7f080330,
     * then 0x7f080332 onward, leaving 0x7f080328 and 0x7f080331 unnamed.
     */
    public static final int notification_action_background = 0x7f080327;
    public static final int notification_bg = 0x7f080329;
    public static final int notification_bg_low = 0x7f08032a;
    public static final int notification_bg_low_normal = 0x7f08032b;
    public static final int notification_bg_low_pressed = 0x7f08032c;
    public static final int notification_bg_normal = 0x7f08032d;
    public static final int notification_bg_normal_pressed = 0x7f08032e;
    public static final int notification_icon_background = 0x7f08032f;
    public static final int notification_oversize_large_icon_bg = 0x7f080330;
    public static final int notification_template_icon_bg = 0x7f080332;
    public static final int notification_template_icon_low_bg = 0x7f080333;
    public static final int notification_tile_bg = 0x7f080334;
    public static final int notify_panel_notification_icon_bg = 0x7f080335;
    /**
     * These six fields are spaced unevenly, by 2, 2, 4, 2 and 2, from 0x7f080451 to 0x7f08045d. An
     * index cannot be turned into a value here by multiplying by a fixed step.
     */
    public static final int pigeon_class_space_emoji_clapping_hands_dynamic = 0x7f080451;
    public static final int pigeon_class_space_emoji_face_with_tears_of_joy_dynamic = 0x7f080453;
    public static final int pigeon_class_space_emoji_flexed_biceps_dynamic = 0x7f080455;
    public static final int pigeon_class_space_emoji_pensive_face_dynamic = 0x7f080459;
    public static final int pigeon_class_space_emoji_red_heart_dynamic = 0x7f08045b;
    public static final int pigeon_class_space_emoji_thumbs_up_dynamic = 0x7f08045d;
    public static final int pigeon_earth_bg = 0x7f080482;
    public static final int pigeon_fullscreen_dialog_close = 0x7f080483;
    public static final int pigeon_mentor_female_default = 0x7f080499;
    public static final int pigeon_mentor_male_default = 0x7f08049a;
    /**
     * The four reward fields run from 0x7f0804a1 to 0x7f0804a4 with no break, which follows on
     * from the bg field and its three neighbours in name order.
     */
    public static final int pigeon_reward_bg = 0x7f0804a1;
    public static final int pigeon_reward_coin_star = 0x7f0804a2;
    public static final int pigeon_reward_common_coin_main = 0x7f0804a3;
    public static final int pigeon_reward_fresh_user_task_coin_main = 0x7f0804a4;
    public static final int test_custom_background = 0x7f0804ce;
    public static final int tooltip_frame_dark = 0x7f0804d1;
    public static final int tooltip_frame_light = 0x7f0804d2;
    /**
     * The tutor_ fields start here at 0x7f0804da and fill the rest of the table. Together they are
     * the longest span, up to 0x7f0806e6, with many short gaps between them.
     */
    public static final int tutor_add_calendar_negative_bg = 0x7f0804da;
    public static final int tutor_add_calendar_positive_bg = 0x7f0804db;
    public static final int tutor_api_icon_no_network_error = 0x7f0804e5;
    public static final int tutor_api_icon_other_error = 0x7f0804e6;
    public static final int tutor_arrow_down = 0x7f0804e9;
    public static final int tutor_arrow_up = 0x7f0804ea;
    public static final int tutor_banner_entrance_placeholder = 0x7f0804f0;
    public static final int tutor_bottom_dialog_close = 0x7f0804f9;
    public static final int tutor_bottom_dialog_content_bg = 0x7f0804fa;
    public static final int tutor_comment_entrance_star = 0x7f0804ff;
    public static final int tutor_comment_star_filled = 0x7f080505;
    public static final int tutor_comment_star_normal = 0x7f080506;
    public static final int tutor_common_card_item_bg = 0x7f080508;
    public static final int tutor_common_share_footer = 0x7f080509;
    public static final int tutor_content_share_dialog_bg = 0x7f08050a;
    public static final int tutor_cursor = 0x7f08051a;
    public static final int tutor_cursor_color = 0x7f08051b;
    public static final int tutor_custom_tab_item_selected = 0x7f08051c;
    public static final int tutor_default_icon = 0x7f08051d;
    public static final int tutor_episode_comment_star = 0x7f080523;
    public static final int tutor_footer_oda_class = 0x7f080541;
    public static final int tutor_icon_input_delete_normal = 0x7f08056f;
    public static final int tutor_icon_input_delete_pressed = 0x7f080570;
    public static final int tutor_icon_item_selected = 0x7f080572;
    public static final int tutor_icon_loading_monkey_grey_circle = 0x7f080574;
    public static final int tutor_icon_loading_monkey_white_circle = 0x7f080575;
    /**
     * Declared without an initializer, so it is a blank final and not a compile-time constant.
     * Java requires the static block to assign it exactly once before the class finishes
     * initializing, or the class does not compile. Because it is not a constant it cannot be used
     * as a switch case label, and other classes read it at runtime, which triggers initialization
     * of this class.
     */
    public static final int tutor_icon_navbar_back_black;
    public static final int tutor_icon_navbar_back_white = 0x7f08057d;
    /**
     * Another blank final, assigned 0x7f08057e in the static block. Its value still fits the
     * ascending order, between 0x7f08057d on the line above and the next value in the list.
     */
    public static final int tutor_icon_navbar_info_right;
    /**
     * Blank final set to 0x7f08057f by the static block. The line below continues with 0x7f080581,
     * so 0x7f080580 has no name in this table.
     */
    public static final int tutor_icon_navbar_share_right;
    public static final int tutor_icon_no_comments = 0x7f080581;
    /**
     * The three radio fields take 0x7f080593 to 0x7f080595 in checked, disabled, unchecked order,
     * which is the alphabetical order of their suffixes.
     */
    public static final int tutor_icon_radio_checked = 0x7f080593;
    public static final int tutor_icon_radio_disabled = 0x7f080594;
    public static final int tutor_icon_radio_unchecked = 0x7f080595;
    public static final int tutor_icon_status_success = 0x7f08059f;
    public static final int tutor_image_placeholder = 0x7f0805a7;
    public static final int tutor_my_avatar_default = 0x7f0805cf;
    public static final int tutor_no_more_left_icon = 0x7f0805e0;
    public static final int tutor_no_more_right_icon = 0x7f0805e1;
    public static final int tutor_no_sessions = 0x7f0805e2;
    /**
     * The four book fields run 0x7f08061e to 0x7f080621 with no gap, and the cloud fields continue
     * straight after, so the book and cloud runs together span 20 consecutive values.
     */
    public static final int tutor_pr_book_1 = 0x7f08061e;
    public static final int tutor_pr_book_2 = 0x7f08061f;
    public static final int tutor_pr_book_3 = 0x7f080620;
    public static final int tutor_pr_book_4 = 0x7f080621;
    /**
     * Sixteen cloud fields, suffixes 00 to 15, take 0x7f080622 to 0x7f080631 with no gap. For
     * these values the one with suffix n equals 0x7f080622 plus n, so suffix 07 gives 0x7f080629
     * and suffix 15 gives 0x7f080622 plus 15, which is 0x7f080631.
     */
    public static final int tutor_pr_cloud_00 = 0x7f080622;
    public static final int tutor_pr_cloud_01 = 0x7f080623;
    public static final int tutor_pr_cloud_02 = 0x7f080624;
    public static final int tutor_pr_cloud_03 = 0x7f080625;
    public static final int tutor_pr_cloud_04 = 0x7f080626;
    public static final int tutor_pr_cloud_05 = 0x7f080627;
    public static final int tutor_pr_cloud_06 = 0x7f080628;
    public static final int tutor_pr_cloud_07 = 0x7f080629;
    public static final int tutor_pr_cloud_08 = 0x7f08062a;
    public static final int tutor_pr_cloud_09 = 0x7f08062b;
    public static final int tutor_pr_cloud_10 = 0x7f08062c;
    public static final int tutor_pr_cloud_11 = 0x7f08062d;
    public static final int tutor_pr_cloud_12 = 0x7f08062e;
    public static final int tutor_pr_cloud_13 = 0x7f08062f;
    public static final int tutor_pr_cloud_14 = 0x7f080630;
    public static final int tutor_pr_cloud_15 = 0x7f080631;
    /**
     * The four progress fields continue the run of consecutive values from the cloud block,
     * 0x7f080632 to 0x7f080635, before a jump to 0x7f080647 below.
     */
    public static final int tutor_progress_grey_large = 0x7f080632;
    public static final int tutor_progress_grey_small = 0x7f080633;
    public static final int tutor_progress_white_large = 0x7f080634;
    public static final int tutor_progress_white_small = 0x7f080635;
    public static final int tutor_pull_refresh_clouds = 0x7f080647;
    public static final int tutor_pull_refresh_monkey = 0x7f080648;
    public static final int tutor_right = 0x7f08064e;
    public static final int tutor_right_arrow = 0x7f08064f;
    public static final int tutor_ripple_foreground = 0x7f080650;
    /**
     * The selector fields are spread out, at 0x7f080660, 0x7f080665 through 0x7f080668,
     * 0x7f08066d, 0x7f080670 and 0x7f080673. Neighbouring names here do not mean neighbouring
     * numbers.
     */
    public static final int tutor_selector_bottom_popup_window_item = 0x7f080660;
    public static final int tutor_selector_dialog_common_btn = 0x7f080665;
    public static final int tutor_selector_dialog_common_button_left = 0x7f080666;
    public static final int tutor_selector_dialog_common_button_right = 0x7f080667;
    public static final int tutor_selector_dialog_single_button = 0x7f080668;
    public static final int tutor_selector_input_delete_btn = 0x7f08066d;
    public static final int tutor_selector_normal_white_pressable = 0x7f080670;
    public static final int tutor_selector_radio = 0x7f080673;
    /**
     * From here the shape fields run from 0x7f08067c to 0x7f080695 without a break. That is 0x95
     * minus 0x7c, which is 25, plus one, giving 26 consecutive values.
     */
    public static final int tutor_shape_button_outside_dark_blue = 0x7f08067c;
    public static final int tutor_shape_button_outside_orange = 0x7f08067d;
    public static final int tutor_shape_button_strong = 0x7f08067e;
    public static final int tutor_shape_button_strong_rectangle = 0x7f08067f;
    public static final int tutor_shape_button_strong_rectangle_blue = 0x7f080680;
    public static final int tutor_shape_button_strong_small = 0x7f080681;
    public static final int tutor_shape_button_weak = 0x7f080682;
    public static final int tutor_shape_button_weak_large = 0x7f080683;
    public static final int tutor_shape_common_btn = 0x7f080684;
    public static final int tutor_shape_common_btn_pressed = 0x7f080685;
    public static final int tutor_shape_common_button_left = 0x7f080686;
    public static final int tutor_shape_common_button_left_pressed = 0x7f080687;
    public static final int tutor_shape_common_button_right = 0x7f080688;
    public static final int tutor_shape_common_button_right_pressed = 0x7f080689;
    public static final int tutor_shape_common_dialog_bg_without_border = 0x7f08068a;
    public static final int tutor_shape_common_dropdown_menu_bottom_item_bg = 0x7f08068b;
    public static final int tutor_shape_common_dropdown_menu_item_bg = 0x7f08068c;
    public static final int tutor_shape_common_dropdown_menu_item_divider = 0x7f08068d;
    public static final int tutor_shape_common_dropdown_menu_middle_item_bg = 0x7f08068e;
    public static final int tutor_shape_common_dropdown_menu_top_item_bg = 0x7f08068f;
    public static final int tutor_shape_common_menu_bg = 0x7f080690;
    public static final int tutor_shape_common_menu_bottom_item_bg = 0x7f080691;
    public static final int tutor_shape_common_menu_button_bg = 0x7f080692;
    public static final int tutor_shape_common_menu_item_bg = 0x7f080693;
    public static final int tutor_shape_common_menu_item_divider = 0x7f080694;
    public static final int tutor_shape_common_menu_top_item_bg = 0x7f080695;
    /**
     * After the long contiguous run the gaps come back: 0x7f080697, 0x7f080698, then 0x7f08069a
     * and 0x7f08069c, each step over a value left unnamed here.
     */
    public static final int tutor_shape_custom_tab_container_bg = 0x7f080697;
    public static final int tutor_shape_flag_systemic = 0x7f080698;
    public static final int tutor_shape_loading_spinner_bg = 0x7f08069a;
    public static final int tutor_shape_oda_bg = 0x7f08069c;
    public static final int tutor_shape_pay_now_button = 0x7f0806a0;
    public static final int tutor_shape_rect_f5f5f5_radius_2 = 0x7f0806a1;
    public static final int tutor_shape_subject_flag_background = 0x7f0806a7;
    public static final int tutor_shape_toast_bg = 0x7f0806a8;
    /**
     * The share fields start at 0x7f0806b2, then after one unnamed value run from 0x7f0806b5
     * without a break up to 0x7f0806ce on the rank title field below.
     */
    public static final int tutor_share_app_logo = 0x7f0806b2;
    public static final int tutor_share_avatar_green_bg = 0x7f0806b3;
    public static final int tutor_share_content_close = 0x7f0806b5;
    public static final int tutor_share_content_option_item_facebook = 0x7f0806b6;
    public static final int tutor_share_content_option_item_instagram = 0x7f0806b7;
    public static final int tutor_share_content_option_item_more = 0x7f0806b8;
    public static final int tutor_share_content_option_item_save_image = 0x7f0806b9;
    public static final int tutor_share_content_option_item_whatsapp = 0x7f0806ba;
    /**
     * This stretch from 0x7f0806bb to 0x7f0806ce has no holes. That is 0xce minus 0xbb, which is
     * 19, plus one, giving 20 values, matching the twenty fields in name order.
     */
    public static final int tutor_share_dream_booth_avatar_bg = 0x7f0806bb;
    public static final int tutor_share_dream_booth_desc_bg = 0x7f0806bc;
    public static final int tutor_share_dream_booth_oda = 0x7f0806bd;
    public static final int tutor_share_honor_avatar_bg = 0x7f0806be;
    public static final int tutor_share_honor_bottom_bg = 0x7f0806bf;
    public static final int tutor_share_honor_outer_bg = 0x7f0806c0;
    public static final int tutor_share_option_item_copy = 0x7f0806c1;
    public static final int tutor_share_option_item_facebook = 0x7f0806c2;
    public static final int tutor_share_option_item_instagram = 0x7f0806c3;
    public static final int tutor_share_option_item_more = 0x7f0806c4;
    public static final int tutor_share_option_item_whatsapp = 0x7f0806c5;
    public static final int tutor_share_play_store_icon = 0x7f0806c6;
    public static final int tutor_share_rank_avatar_bg = 0x7f0806c7;
    public static final int tutor_share_rank_coin = 0x7f0806c8;
    public static final int tutor_share_rank_content_bg = 0x7f0806c9;
    public static final int tutor_share_rank_mall_first = 0x7f0806ca;
    public static final int tutor_share_rank_mall_second = 0x7f0806cb;
    public static final int tutor_share_rank_mall_third = 0x7f0806cc;
    public static final int tutor_share_rank_outer_bg = 0x7f0806cd;
    public static final int tutor_share_rank_title_bg = 0x7f0806ce;
    public static final int tutor_switch_button_md_thumb = 0x7f0806d5;
    public static final int tutor_teacher_avatar_default = 0x7f0806df;
    public static final int tutor_teacher_default_half_photo = 0x7f0806e1;
    /**
     * Last and largest value in the table, 0x7f0806e6. Any number above it, or below the first
     * value 0x7f080030, has no name here.
     */
    public static final int tutor_trusted_wheat = 0x7f0806e6;


    static {
        // The static block runs once, when the class is first initialized, before any code can
        // read these three fields. Each blank final gets exactly one assignment here, and the
        // values keep the ascending order of the list above: this one falls between 0x7f080575 and
        // 0x7f08057d.
        tutor_icon_navbar_back_black = 0x7f08057c;
        // Assigned 0x7f08057e, one more than the back_white constant above it in the list and one
        // less than the value given on the next line.
        tutor_icon_navbar_info_right = 0x7f08057e;
        // Assigned 0x7f08057f, the last of the three runtime assignments. Removing any of these
        // lines would leave its blank final unassigned and stop the class from compiling.
        tutor_icon_navbar_share_right = 0x7f08057f;
    }
}
