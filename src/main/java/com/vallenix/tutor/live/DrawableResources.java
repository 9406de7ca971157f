/*
 * Holds a table of named int identifiers and nothing else: no methods, no instance state and no
 * field that can change after the class is initialized, so other code only reads a field by name
 * to get its number. Fields come in two kinds, interleaved in name order. Those with a literal at
 * the declaration are constant variables, which Java copies into each calling class when that
 * class is compiled. Those declared bare are blank finals that get their values only when the
 * static block at the end of the class runs, and callers fetch them from this class at runtime.
 */
package com.vallenix.tutor.live;

/**
 * Final, so no subclass can add or shadow entries. No constructor is written, so Java supplies a
 * public no-argument one; an instance can be made but carries nothing, since every member is
 * static. A caller writes the class name and a field name, for example
 * DrawableResources.live_icon_bell, and receives a plain int, which cannot be null.
 */
public final class DrawableResources {
    /**
     * A literal initializer makes this a compile-time constant: a class that reads it stores
     * 2131230768 in its own bytecode instead of a reference to this field, and that read does not
     * initialize this class. If the number here changes, callers compiled earlier keep the old
     * 2131230768 until they are compiled again, so this class and its users must be rebuilt
     * together. Constants of this kind are allowed as switch case labels and as annotation element
     * values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230768;
    public static final int abc_action_bar_item_background_material = 2131230769;
    public static final int abc_btn_borderless_material = 2131230770;
    public static final int abc_btn_check_material = 2131230771;
    public static final int abc_btn_check_material_anim = 2131230772;
    /**
     * Numbers in this run rise by one per declaration: abc_btn_check_material is 2131230771,
     * abc_btn_check_material_anim 2131230772 and this entry 2131230773, so each of these names
     * maps to its own value. The 000 and 015 endings are only part of the names; nothing in the
     * class links them to the numbers.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230773;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230774;
    public static final int abc_btn_colored_material = 2131230775;
    public static final int abc_btn_default_mtrl_shape = 2131230776;
    public static final int abc_btn_radio_material = 2131230777;
    public static final int abc_btn_radio_material_anim = 2131230778;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230779;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230780;
    /**
     * Every value sits below Integer.MAX_VALUE, 2147483647, but close to it; the largest in the
     * class, tutor_teacher_default_half_photo at 2131232481, leaves a headroom of only 16251166.
     * Int arithmetic on two identifiers therefore wraps silently: 2131230781 plus 2131230782 is
     * 4262461563, which does not fit in an int and comes out as -32505733 with no exception, so
     * any sum meant to stay exact has to be done in long.
     */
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
    /**
     * As with the other literal fields, the number here is fixed at the declaration; a statement
     * such as abc_ic_menu_overflow_material = 0 anywhere, even inside this class, is a compile
     * error because the field is final and already initialized.
     */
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
    /**
     * The value 2131230810 follows abc_list_pressed_holo_light at 2131230809, and the _light twin
     * below takes 2131230811, so the dark and light entries of each pair sit next to each other in
     * the sequence.
     */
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
    /**
     * Last literal of the abc_ run. The next field in name order, badge_item_explorer_1, receives
     * 2131230858 in the static block, a jump of 12, so 2131230847 through 2131230857 belong to no
     * field of this class; an offset added to one identifier cannot be counted on to land on
     * another.
     */
    public static final int abc_vector_test = 2131230846;
    /**
     * First blank final: declared with no value, it receives 2131230858 once, in the static block
     * at the end of the class. Lacking an initializer at the declaration, it is not a constant
     * variable, so callers load it from this class at runtime rather than copying the number, a
     * change here reaches them without recompiling them, and it may not be used as a switch case
     * label or an annotation value. Java requires each blank static final to be assigned exactly
     * once during static initialization, so removing its assignment or adding a second one fails
     * to compile.
     */
    public static final int badge_item_explorer_1;
    public static final int badge_item_explorer_2;
    public static final int badge_item_explorer_3;
    public static final int badge_item_explorer_4;
    public static final int badge_item_explorer_5;
    /**
     * The six badge_item_explorer fields receive 2131230858 through 2131230863, one apart in name
     * order, yet each is read on its own; nothing here turns a suffix digit into a field, so that
     * choice belongs to whoever reads them.
     */
    public static final int badge_item_explorer_6;
    /**
     * Literal initializers resume, since the two kinds alternate by name; whether a given field is
     * copied into callers can only be told by whether its declaration carries an = value. This
     * one, 2131230877, follows the last explorer value 2131230863 with a gap of 14.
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
     * A jump of 112 from btn_radio_on_to_off_mtrl_animation at 2131230884, and another of 5 to
     * ic_call_answer at 2131231001; gaps like these recur through the table, so the first value
     * 2131230768 and the last 2131232481 bound a range of 1714 numbers though the class declares
     * far fewer fields.
     */
    public static final int ic_100tb = 2131230996;
    /**
     * Each call action has a _low partner on the next number, ic_call_answer at 2131231001 and
     * ic_call_answer_low at 2131231002, and likewise for the video and decline entries; they are
     * independent constants, and picking one of a pair is left to the code that reads them.
     */
    public static final int ic_call_answer = 2131231001;
    public static final int ic_call_answer_low = 2131231002;
    public static final int ic_call_answer_video = 2131231003;
    public static final int ic_call_answer_video_low = 2131231004;
    public static final int ic_call_decline = 2131231005;
    public static final int ic_call_decline_low = 2131231006;
    /**
     * The live_ entries start here at 2131231049 and run to live_weekly_legendary_icon at
     * 2131231471, mixing literal fields with blank finals throughout.
     */
    public static final int live_accessories_badges_bg = 2131231049;
    public static final int live_accessories_coin = 2131231050;
    public static final int live_adapter_chat_text_message_bg = 2131231051;
    public static final int live_annual_report_entry_bg = 2131231052;
    public static final int live_annual_report_entry_collapse = 2131231053;
    public static final int live_annual_report_entry_con = 2131231054;
    /**
     * Blank final given 2131231055 in the static block, which lies exactly between its literal
     * neighbors live_annual_report_entry_con at 2131231054 and live_avatar_gray_bg at 2131231056;
     * both kinds of field draw on one shared sequence, and the split says nothing about the
     * values, only about whether callers copy them or read them at runtime.
     */
    public static final int live_audio_mic_on_icon;
    public static final int live_avatar_gray_bg = 2131231056;
    /**
     * From here through live_badge_entry_scholar_6_more every field is blank, taking 2131231057 to
     * 2131231077 in the static block in the same order as declared here; reading any one of them
     * from another class triggers initialization of this class if it has not yet happened.
     */
    public static final int live_badge_entry_challenger;
    public static final int live_badge_entry_challenger_v2;
    public static final int live_badge_entry_epic;
    public static final int live_badge_entry_explorer_1;
    public static final int live_badge_entry_explorer_2;
    public static final int live_badge_entry_explorer_3;
    public static final int live_badge_entry_explorer_4;
    public static final int live_badge_entry_explorer_5;
    public static final int live_badge_entry_explorer_6;
    public static final int live_badge_entry_godlike;
    public static final int live_badge_entry_godlike_v2;
    public static final int live_badge_entry_legendary;
    public static final int live_badge_entry_legendary_v2;
    public static final int live_badge_entry_master;
    public static final int live_badge_entry_quiz_killer;
    public static final int live_badge_entry_scholar_1;
    public static final int live_badge_entry_scholar_2;
    public static final int live_badge_entry_scholar_3;
    public static final int live_badge_entry_scholar_4;
    public static final int live_badge_entry_scholar_5;
    public static final int live_badge_entry_scholar_6_more;
    /**
     * The six live_badge_float_explorer entries continue the blank run at 2131231078 to 2131231083
     * and share their suffixes with badge_item_explorer and live_badge_entry_explorer; the three
     * sets are distinct fields with distinct numbers, for example suffix 1 maps to 2131230858,
     * 2131231060 and 2131231078.
     */
    public static final int live_badge_float_explorer_1;
    public static final int live_badge_float_explorer_2;
    public static final int live_badge_float_explorer_3;
    public static final int live_badge_float_explorer_4;
    public static final int live_badge_float_explorer_5;
    public static final int live_badge_float_explorer_6;
    public static final int live_badge_item_challenger;
    public static final int live_badge_item_challenger_v2;
    public static final int live_badge_item_epic;
    public static final int live_badge_item_god_like;
    public static final int live_badge_item_god_like_v2;
    /**
     * A literal at 2131231089 set between blank finals: live_badge_item_god_like_v2 gets
     * 2131231088 and live_badge_item_legendary gets 2131231090 in the static block. Callers copy
     * this number at compile time while reading its neighbors at runtime, so after a change to
     * this class a caller that was not recompiled can hold an old value for this entry next to
     * current values for the others.
     */
    public static final int live_badge_item_info = 2131231089;
    public static final int live_badge_item_legendary;
    public static final int live_badge_item_legendary_v2;
    public static final int live_badge_item_master;
    /**
     * Both progress entries, bg at 2131231093 and fg at 2131231094, are literals, again sitting
     * inside a run of blank finals that resumes with live_badge_item_quiz_killer at 2131231095.
     */
    public static final int live_badge_item_progress_bg = 2131231093;
    public static final int live_badge_item_progress_fg = 2131231094;
    public static final int live_badge_item_quiz_killer;
    public static final int live_badge_item_scholar_1;
    public static final int live_badge_item_scholar_2;
    public static final int live_badge_item_scholar_3;
    public static final int live_badge_item_scholar_4;
    public static final int live_badge_item_scholar_5;
    public static final int live_badge_item_scholar_6_more;
    public static final int live_badge_item_star_1;
    public static final int live_badge_item_star_2;
    public static final int live_badge_item_star_3;
    public static final int live_badge_item_star_3_more;
    public static final int live_ballot_bg;
    /**
     * The ten digit entries live_ballot_fantasy_num_0 to num_9 receive 2131231107 to 2131231116 in
     * suffix order, so in the current table the value for digit d is 2131231107 plus d, e.g.
     * 2131231107 + 7 = 2131231114 for num_7; that relation lasts only while these assignments stay
     * contiguous, and the class itself offers no lookup from digit to field.
     */
    public static final int live_ballot_fantasy_num_0;
    public static final int live_ballot_fantasy_num_1;
    public static final int live_ballot_fantasy_num_2;
    public static final int live_ballot_fantasy_num_3;
    public static final int live_ballot_fantasy_num_4;
    public static final int live_ballot_fantasy_num_5;
    public static final int live_ballot_fantasy_num_6;
    public static final int live_ballot_fantasy_num_7;
    public static final int live_ballot_fantasy_num_8;
    public static final int live_ballot_fantasy_num_9;
    /**
     * Literal 2131231117, one past live_ballot_fantasy_num_9 at 2131231116, closes the digit run.
     */
    public static final int live_ballot_fantasy_symbol_x = 2131231117;
    /**
     * Options a to d each have a normal entry followed by a pressed entry on the next number, from
     * 2131231118 for a_normal to 2131231125 for d_pressed; these are separate from the
     * live_selector_ballot_option_a to _d blank finals declared further down, which hold
     * 2131231337 to 2131231340.
     */
    public static final int live_ballot_option_a_normal = 2131231118;
    public static final int live_ballot_option_a_pressed = 2131231119;
    public static final int live_ballot_option_b_normal = 2131231120;
    public static final int live_ballot_option_b_pressed = 2131231121;
    public static final int live_ballot_option_c_normal = 2131231122;
    public static final int live_ballot_option_c_pressed = 2131231123;
    public static final int live_ballot_option_d_normal = 2131231124;
    public static final int live_ballot_option_d_pressed = 2131231125;
    public static final int live_ballot_tag_icon = 2131231126;
    /**
     * Blank final set to 2131231127 in the static block, between live_ballot_tag_icon at
     * 2131231126 and live_bc_sign_in_bg at 2131231128.
     */
    public static final int live_battery_plugged;
    public static final int live_bc_sign_in_bg = 2131231128;
    public static final int live_bc_sign_in_big_reward_anim_bg = 2131231129;
    public static final int live_bc_sign_in_big_reward_anim_extra = 2131231130;
    public static final int live_bc_sign_in_big_reward_anim_fg = 2131231131;
    public static final int live_bc_sign_in_big_reward_anim_inner_bg = 2131231132;
    public static final int live_bc_sign_in_big_reward_bg = 2131231133;
    public static final int live_bc_sign_in_big_reward_extra = 2131231134;
    public static final int live_bc_sign_in_big_reward_fg = 2131231135;
    public static final int live_bc_sign_in_big_reward_icon = 2131231136;
    public static final int live_bc_sign_in_btn_bg = 2131231137;
    public static final int live_bc_sign_in_close = 2131231138;
    /**
     * These two blank finals take 2131231139 and 2131231140, then the literal
     * live_bc_sign_in_item_bg takes 2131231141 and the next three blank finals 2131231142 to
     * 2131231144, so this sign-in group alternates kinds while its numbers stay consecutive from
     * 2131231128 to 2131231144.
     */
    public static final int live_bc_sign_in_coin_count_bg;
    public static final int live_bc_sign_in_current_coin_count_bg;
    public static final int live_bc_sign_in_item_bg = 2131231141;
    public static final int live_bc_sign_in_missed_bg;
    public static final int live_bc_signed_in_bg;
    public static final int live_bc_signed_in_big_reward_bg;
    public static final int live_before_class_interaction_bg_color_gradient = 2131231145;
    public static final int live_before_class_interaction_collapse = 2131231146;
    public static final int live_boat_coupon_dialog_bg = 2131231147;
    public static final int live_boat_coupon_dialog_value_bg = 2131231148;
    /**
     * Blank finals live_boat_fly_rocket, live_boat_left_seats_normal_bg and
     * live_boat_left_seats_reopened_bg get 2131231149, 2131231150 and 2131231152, with the literal
     * live_boat_left_seats_reopen_anim_bg holding 2131231151 between the last two.
     */
    public static final int live_boat_fly_rocket;
    public static final int live_boat_left_seats_normal_bg;
    public static final int live_boat_left_seats_reopen_anim_bg = 2131231151;
    public static final int live_boat_left_seats_reopened_bg;
    public static final int live_boat_long_term_bubble_celebrate = 2131231153;
    public static final int live_boat_long_term_bubble_light = 2131231154;
    public static final int live_boat_long_term_enrolled_bubble_bg = 2131231155;
    public static final int live_boat_normal_bubble_bg = 2131231156;
    public static final int live_boat_os_quick_pay_top = 2131231157;
    public static final int live_boat_pay_now_arrow = 2131231158;
    public static final int live_boat_pay_now_bg = 2131231159;
    public static final int live_boat_pay_now_btn_bg = 2131231160;
    public static final int live_boat_quick_pay_coin_fg = 2131231161;
    public static final int live_boat_quick_pay_content_bg = 2131231162;
    public static final int live_boat_quick_pay_discount_bg = 2131231163;
    public static final int live_boat_quick_pay_discount_coupon_bg = 2131231164;
    public static final int live_boat_quick_pay_enroll_now_btn_bg = 2131231165;
    public static final int live_boat_quick_pay_float_bg = 2131231166;
    public static final int live_boat_quick_pay_gift_bg = 2131231167;
    public static final int live_boat_quick_pay_gift_bg_light = 2131231168;
    public static final int live_boat_quick_pay_gift_free = 2131231169;
    public static final int live_boat_quick_pay_hack_char_rain_bg = 2131231170;
    public static final int live_boat_retention_enrolled_bubble_bg = 2131231171;
    public static final int live_boat_retention_enrolled_icon = 2131231172;
    public static final int live_boat_retention_enrolling_bubble_bg = 2131231173;
    /**
     * The four live_boat_retention_enrolling_icon blank finals receive 2131231174 to 2131231177 in
     * suffix order, right after the literal enrolling bubble at 2131231173.
     */
    public static final int live_boat_retention_enrolling_icon_1;
    public static final int live_boat_retention_enrolling_icon_2;
    public static final int live_boat_retention_enrolling_icon_3;
    public static final int live_boat_retention_enrolling_icon_4;
    public static final int live_boat_small_entry = 2131231178;
    public static final int live_boat_snap_number_bg = 2131231179;
    public static final int live_boat_snap_up_icon = 2131231180;
    public static final int live_bubble_user_bg = 2131231181;
    /**
     * From the chat toggle to live_chat_ballot_voted_yellow, purple and yellow variants come in
     * pairs on consecutive numbers, 2131231183 and 2131231184 for the pillars, 2131231186 and
     * 2131231187 for the vote buttons, 2131231188 and 2131231189 for voted; among them only
     * live_chat_ballot_replay_top_shadow at 2131231185 is a literal.
     */
    public static final int live_chat_area_toggle_close_icon;
    public static final int live_chat_ballot_pillar_purple;
    public static final int live_chat_ballot_pillar_yellow;
    public static final int live_chat_ballot_replay_top_shadow = 2131231185;
    public static final int live_chat_ballot_vote_button_bg_purple;
    public static final int live_chat_ballot_vote_button_bg_yellow;
    public static final int live_chat_ballot_voted_purple;
    public static final int live_chat_ballot_voted_yellow;
    public static final int live_chat_honor_bg = 2131231190;
    public static final int live_chat_image_retry = 2131231191;
    public static final int live_coin_left_icon = 2131231192;
    public static final int live_coin_outer_bg = 2131231193;
    public static final int live_demo_mode_teacher_zone_bg = 2131231194;
    /**
     * The two live_dialog_lucky_coin_bg blank finals receive 2131231195 for disable and 2131231196
     * for enable; they are plain ints, so a caller choosing between them by some flag does the
     * choosing itself.
     */
    public static final int live_dialog_lucky_coin_bg_disable;
    public static final int live_dialog_lucky_coin_bg_enable;
    public static final int live_dialog_lucky_explain_bg = 2131231197;
    public static final int live_dialog_lucky_explain_close = 2131231198;
    public static final int live_dialog_lucky_suffix_bg = 2131231199;
    public static final int live_drop_down_icon = 2131231200;
    public static final int live_dynamic_content_bg;
    public static final int live_dynamic_content_refresh = 2131231202;
    public static final int live_empty_coin_ranking;
    public static final int live_empty_quiz_correct_ranking;
    public static final int live_enter_room_back = 2131231205;
    public static final int live_explore_badger_float_bg = 2131231206;
    /**
     * The six eyeshield entries, three for day and three for night, are all blank finals with
     * 2131231207 to 2131231212, assigned in the static block in the same order as they are
     * declared.
     */
    public static final int live_eyeshield_day_bg;
    public static final int live_eyeshield_day_cloud;
    public static final int live_eyeshield_day_sun;
    public static final int live_eyeshield_night_bg;
    public static final int live_eyeshield_night_moon;
    public static final int live_eyeshield_night_star;
    public static final int live_group_video_mic_apply_btn_bg = 2131231213;
    public static final int live_group_video_mic_bg = 2131231214;
    public static final int live_icon_backward = 2131231215;
    public static final int live_icon_bell = 2131231216;
    public static final int live_icon_forward = 2131231217;
    public static final int live_icon_live_back = 2131231218;
    public static final int live_icon_menu = 2131231219;
    public static final int live_icon_mic_collapse = 2131231220;
    public static final int live_icon_msg_filter_disable = 2131231221;
    public static final int live_icon_new_msg = 2131231222;
    public static final int live_icon_new_msg_pressed = 2131231223;
    public static final int live_icon_play_point;
    /**
     * The rank icons bronze, down, gold, silver and up take 2131231225 to 2131231229 in
     * alphabetical order of their suffixes, so their numeric order does not follow gold, silver,
     * bronze: bronze at 2131231225 is lowest and silver at 2131231228 is above gold at 2131231227.
     */
    public static final int live_icon_rank_bronze;
    public static final int live_icon_rank_down;
    public static final int live_icon_rank_gold;
    public static final int live_icon_rank_silver;
    public static final int live_icon_rank_up;
    public static final int live_icon_replay_page_down = 2131231230;
    public static final int live_icon_replay_page_down_disable = 2131231231;
    public static final int live_icon_replay_page_up = 2131231232;
    public static final int live_icon_replay_page_up_disable = 2131231233;
    public static final int live_icon_replay_pause = 2131231234;
    public static final int live_icon_replay_play = 2131231235;
    public static final int live_icon_screenshot = 2131231236;
    public static final int live_icon_switch_disable = 2131231237;
    public static final int live_icon_switch_off = 2131231238;
    public static final int live_icon_switch_on = 2131231239;
    public static final int live_icon_system_message;
    public static final int live_icon_video_mic_not_available = 2131231241;
    public static final int live_in_class_reward_outer;
    /**
     * Literal 2131231243 follows the blank final live_in_class_reward_outer at 2131231242;
     * live_layer_navbar_bg_1 at 2131231244 is literal too, and live_lesson_finish_reward_outer at
     * 2131231245 is blank again.
     */
    public static final int live_keynote_page_degraded = 2131231243;
    public static final int live_layer_navbar_bg_1 = 2131231244;
    public static final int live_lesson_finish_reward_outer;
    public static final int live_lucky_coin_count_down_bg = 2131231246;
    public static final int live_lucky_coin_disable = 2131231247;
    public static final int live_lucky_coin_disable_clip = 2131231248;
    public static final int live_lucky_coin_normal = 2131231249;
    public static final int live_lucky_dialog_avatar_bg = 2131231250;
    public static final int live_lucky_gift_book = 2131231251;
    public static final int live_lucky_gift_cup = 2131231252;
    public static final int live_lucky_gift_phone = 2131231253;
    public static final int live_mini_content_fg = 2131231254;
    public static final int live_mini_keynote_default_top = 2131231255;
    public static final int live_modify_nickname_entrance_go_btn_bg = 2131231256;
    public static final int live_modify_nickname_input_bg = 2131231257;
    public static final int live_modify_nickname_popup_confirm_btn_bg = 2131231258;
    public static final int live_modify_nickname_popup_content_bg = 2131231259;
    public static final int live_multiple_ballot_submit_button_disable = 2131231260;
    public static final int live_multiple_ballot_submit_button_normal = 2131231261;
    public static final int live_multiple_ballot_submit_button_pressed = 2131231262;
    public static final int live_navbar_bg = 2131231263;
    public static final int live_network_status = 2131231264;
    /**
     * The no-camera pair and live_poll_vote_bg are blank finals with 2131231265, 2131231266 and
     * 2131231267; live_poll_vote_choice_bg at 2131231268 resumes the literals.
     */
    public static final int live_no_camera_normal;
    public static final int live_no_camera_selected;
    public static final int live_poll_vote_bg;
    public static final int live_poll_vote_choice_bg = 2131231268;
    public static final int live_poll_vote_num_x = 2131231269;
    /**
     * The four praise entries take 2131231270 to 2131231273 as correct background, correct
     * foreground, fastest background and fastest foreground, and live_progress_color_gradient
     * follows at 2131231274; all five are blank finals.
     */
    public static final int live_praise_correct_background;
    public static final int live_praise_correct_foreground;
    public static final int live_praise_fastest_background;
    public static final int live_praise_fastest_foreground;
    public static final int live_progress_color_gradient;
    public static final int live_quick_phases_list_bg = 2131231275;
    public static final int live_quick_phrases_entry_normal = 2131231276;
    public static final int live_quick_phrases_item_bg = 2131231277;
    public static final int live_quick_phrases_list_bottom = 2131231278;
    public static final int live_quiz_action_multi_normal_bg = 2131231279;
    public static final int live_quiz_action_multi_selected_bg = 2131231280;
    public static final int live_quiz_action_single_normal_bg = 2131231281;
    public static final int live_quiz_action_single_selected_bg = 2131231282;
    public static final int live_quiz_blank_content_bg = 2131231283;
    public static final int live_quiz_clock_icon = 2131231284;
    public static final int live_quiz_collapse_icon;
    public static final int live_quiz_correct_rank = 2131231286;
    public static final int live_quiz_extra_info_bg = 2131231287;
    public static final int live_quiz_extra_info_question = 2131231288;
    public static final int live_quiz_fastest_rank = 2131231289;
    public static final int live_quiz_question_submit_disable_bg = 2131231290;
    public static final int live_quiz_question_submit_enable_bg = 2131231291;
    public static final int live_quiz_rank_edit_nickname_icon;
    public static final int live_quiz_rank_list_bg = 2131231293;
    public static final int live_quiz_rank_list_icon = 2131231294;
    public static final int live_quiz_rank_progressbar = 2131231295;
    public static final int live_quiz_report_correct_icon = 2131231296;
    public static final int live_quiz_report_unattempted_icon = 2131231297;
    public static final int live_quiz_report_wrong_icon = 2131231298;
    /**
     * The quiz result entries from 2131231299 to 2131231309 are blank finals except
     * live_quiz_result_anim_light_v2, whose literal 2131231305 lies between legendary_v2 at
     * 2131231304 and wrong_v2 at 2131231306.
     */
    public static final int live_quiz_result_anim_challenger_v2;
    public static final int live_quiz_result_anim_coin_got;
    public static final int live_quiz_result_anim_coin_gray;
    public static final int live_quiz_result_anim_correct_bg_v2;
    public static final int live_quiz_result_anim_godlike_v2;
    public static final int live_quiz_result_anim_legendary_v2;
    public static final int live_quiz_result_anim_light_v2 = 2131231305;
    public static final int live_quiz_result_anim_wrong_v2;
    public static final int live_quiz_result_correct;
    public static final int live_quiz_result_incorrect;
    public static final int live_quiz_result_unattempted;
    public static final int live_quiz_start_text = 2131231310;
    public static final int live_quiz_status_bg = 2131231311;
    public static final int live_quiz_submit_icon = 2131231312;
    public static final int live_quiz_toggle_bg = 2131231313;
    /**
     * Twelve consecutive blank finals, live_rank_avatar_bronze_bg through
     * live_rank_self_in_list_bg, take 2131231314 to 2131231325; the literal
     * live_rank_self_out_list_bg at 2131231326 ends the run, so the in-list and out-list entries,
     * though paired by name, differ in whether callers inline them.
     */
    public static final int live_rank_avatar_bronze_bg;
    public static final int live_rank_avatar_gold_bg;
    public static final int live_rank_avatar_silver_bg;
    public static final int live_rank_correct_bg;
    public static final int live_rank_fastest_bg;
    public static final int live_rank_list_correct_container_out_bg;
    public static final int live_rank_list_correct_top_right_logo;
    public static final int live_rank_list_fastest_container_out_bg;
    public static final int live_rank_list_fastest_top_right_logo;
    public static final int live_rank_list_item_correct_self_bg;
    public static final int live_rank_list_item_fastest_self_bg;
    public static final int live_rank_self_in_list_bg;
    public static final int live_rank_self_out_list_bg = 2131231326;
    /**
     * live_right at 2131231327 and tutor_right at 2131232334 share a suffix but are distinct
     * fields with numbers 1007 apart; neither refers to the other.
     */
    public static final int live_right = 2131231327;
    public static final int live_room_status_bottom = 2131231328;
    public static final int live_room_status_recess = 2131231329;
    public static final int live_room_status_teacher_leave = 2131231330;
    public static final int live_room_status_teacher_not_come = 2131231331;
    public static final int live_room_status_wait_start = 2131231332;
    public static final int live_sale_default = 2131231333;
    public static final int live_selected_coin_bg = 2131231334;
    public static final int live_selector_apply_mic = 2131231335;
    public static final int live_selector_ballot_card_option = 2131231336;
    /**
     * The four live_selector_ballot_option blank finals take 2131231337 to 2131231340, one for
     * each letter a to d, and sit between literal selectors at 2131231336 and 2131231341.
     */
    public static final int live_selector_ballot_option_a;
    public static final int live_selector_ballot_option_b;
    public static final int live_selector_ballot_option_c;
    public static final int live_selector_ballot_option_d;
    public static final int live_selector_for_back_ward = 2131231341;
    public static final int live_selector_group_video_mic_collapse_bg = 2131231342;
    public static final int live_selector_icon_replay_page_down = 2131231343;
    public static final int live_selector_icon_replay_page_up = 2131231344;
    public static final int live_selector_icon_replay_play_pause = 2131231345;
    public static final int live_selector_icon_video_mic_sticker_entry = 2131231346;
    public static final int live_selector_live_chat_full_send = 2131231347;
    public static final int live_selector_mic_collapse_expand_bg = 2131231348;
    public static final int live_selector_mic_collapse_expand_icon = 2131231349;
    /**
     * Selectors alternate between the two kinds throughout this block: multi_question_submit_bg
     * and multi_quiz_question_option_bg are blank finals at 2131231350 and 2131231351,
     * ptm_poll_option_bg and quiz_question_submit_bg at 2131231358 and 2131231359, and
     * single_quiz_question_option_bg at 2131231366, while their neighbors carry literals.
     */
    public static final int live_selector_multi_question_submit_bg;
    public static final int live_selector_multi_quiz_question_option_bg;
    public static final int live_selector_multiple_ballot_option_bg = 2131231352;
    public static final int live_selector_multiple_ballot_option_bg_activated = 2131231353;
    public static final int live_selector_multiple_ballot_option_bg_normal = 2131231354;
    public static final int live_selector_multiple_ballot_option_box_bg = 2131231355;
    public static final int live_selector_multiple_ballot_submit_button = 2131231356;
    public static final int live_selector_new_msg = 2131231357;
    public static final int live_selector_ptm_poll_option_bg;
    public static final int live_selector_quiz_question_submit_bg;
    public static final int live_selector_rank_title_bg = 2131231360;
    public static final int live_selector_single_ballot_option_bg = 2131231361;
    public static final int live_selector_single_ballot_option_box_bg = 2131231362;
    public static final int live_selector_single_ballot_submit_button = 2131231363;
    public static final int live_selector_single_question_option_bg = 2131231364;
    public static final int live_selector_single_question_submit_bg = 2131231365;
    public static final int live_selector_single_quiz_question_option_bg;
    public static final int live_selector_small_input = 2131231367;
    public static final int live_selector_switch_button = 2131231368;
    public static final int live_selector_video_mic_apply_button = 2131231369;
    public static final int live_selector_video_mic_collapse_bg = 2131231370;
    /**
     * Blank final with 2131231371, between literal neighbors at 2131231370 and 2131231372.
     */
    public static final int live_self_audio_indicator;
    public static final int live_self_audio_open_bg = 2131231372;
    public static final int live_self_mic_on_bg = 2131231373;
    public static final int live_shape_accessories_bg = 2131231374;
    public static final int live_shape_chat_ballot_replay_bg = 2131231375;
    public static final int live_shape_chat_input_mask_bg = 2131231376;
    public static final int live_shape_common_round_corner_bg = 2131231377;
    public static final int live_shape_count_down_bg = 2131231378;
    public static final int live_shape_dialog_bg = 2131231379;
    public static final int live_shape_live_chat_full_input = 2131231380;
    /**
     * These four shape names cross activated and normal backgrounds with normal and selected
     * colors and are numbered 2131231381 to 2131231384 in name order, all as literals.
     */
    public static final int live_shape_multiple_ballot_option_bg_activated_color_normal = 2131231381;
    public static final int live_shape_multiple_ballot_option_bg_activated_color_selected = 2131231382;
    public static final int live_shape_multiple_ballot_option_bg_normal_color_normal = 2131231383;
    public static final int live_shape_multiple_ballot_option_bg_normal_color_selected = 2131231384;
    public static final int live_shape_multiple_ballot_option_box_bg_activated = 2131231385;
    public static final int live_shape_multiple_ballot_option_box_bg_normal = 2131231386;
    public static final int live_shape_network_status_bg = 2131231387;
    public static final int live_shape_quiz_blank_background = 2131231388;
    public static final int live_shape_quiz_timer_bg = 2131231389;
    public static final int live_shape_single_ballot_option_bg_normal = 2131231390;
    public static final int live_shape_single_ballot_option_bg_selected = 2131231391;
    public static final int live_shape_single_ballot_option_box_bg_activated = 2131231392;
    public static final int live_shape_single_ballot_option_box_bg_normal = 2131231393;
    public static final int live_shape_status_tip = 2131231394;
    public static final int live_shape_ward_bg = 2131231395;
    public static final int live_sign_in_close = 2131231396;
    public static final int live_sign_in_dialog_bg = 2131231397;
    public static final int live_sign_in_item_top_bg_current_signable;
    public static final int live_sign_in_item_top_bg_missed = 2131231399;
    public static final int live_sign_in_item_top_bg_normal;
    public static final int live_sign_in_lt_sign_in_button_bg = 2131231401;
    public static final int live_single_ballot_submit_button_disable = 2131231402;
    public static final int live_single_ballot_submit_button_normal = 2131231403;
    public static final int live_single_ballot_submit_button_pressed = 2131231404;
    public static final int live_start_class_countdown_bg = 2131231405;
    public static final int live_study_report_collapse = 2131231406;
    public static final int live_study_report_entrance = 2131231407;
    public static final int live_study_report_envelope_avatar_bg = 2131231408;
    public static final int live_study_report_envelope_bg = 2131231409;
    public static final int live_study_report_envelope_bottom = 2131231410;
    public static final int live_study_report_save = 2131231411;
    public static final int live_teacher_praise_bottom_bg = 2131231412;
    public static final int live_teacher_reward_count_down_bg = 2131231413;
    public static final int live_teacher_reward_default = 2131231414;
    public static final int live_teacher_reward_receive_failed = 2131231415;
    public static final int live_teacher_video_icon_keynote_zone_hint_arrow = 2131231416;
    public static final int live_teacher_video_icon_keynote_zone_hint_box = 2131231417;
    public static final int live_teacher_video_icon_keynote_zone_live = 2131231418;
    public static final int live_teacher_video_image_no_keynote_zone_video_hint_bg = 2131231419;
    /**
     * The seven live_thumbs_up_apple entries take 2131231420 to 2131231426 with suffixes 02 to 08,
     * so for these fields the value equals 2131231418 plus the suffix number, e.g. 2131231418 + 5
     * = 2131231423 for apple_05.
     */
    public static final int live_thumbs_up_apple_02;
    public static final int live_thumbs_up_apple_03;
    public static final int live_thumbs_up_apple_04;
    public static final int live_thumbs_up_apple_05;
    public static final int live_thumbs_up_apple_06;
    public static final int live_thumbs_up_apple_07;
    public static final int live_thumbs_up_apple_08;
    public static final int live_thumbs_up_count_bg = 2131231427;
    public static final int live_thumbs_up_count_left = 2131231428;
    /**
     * The emoji run maps 01 to 10 onto 2131231429 to 2131231438, school 01 to 05 onto 2131231441
     * to 2131231445 and sd 01 to 16 onto 2131231446 to 2131231461, all blank finals, interrupted
     * only by the literals live_thumbs_up_icon at 2131231439 and live_thumbs_up_over_million_bg at
     * 2131231440.
     */
    public static final int live_thumbs_up_emoji_01;
    public static final int live_thumbs_up_emoji_02;
    public static final int live_thumbs_up_emoji_03;
    public static final int live_thumbs_up_emoji_04;
    public static final int live_thumbs_up_emoji_05;
    public static final int live_thumbs_up_emoji_06;
    public static final int live_thumbs_up_emoji_07;
    public static final int live_thumbs_up_emoji_08;
    public static final int live_thumbs_up_emoji_09;
    public static final int live_thumbs_up_emoji_10;
    public static final int live_thumbs_up_icon = 2131231439;
    public static final int live_thumbs_up_over_million_bg = 2131231440;
    public static final int live_thumbs_up_school_01;
    public static final int live_thumbs_up_school_02;
    public static final int live_thumbs_up_school_03;
    public static final int live_thumbs_up_school_04;
    public static final int live_thumbs_up_school_05;
    public static final int live_thumbs_up_sd_01;
    public static final int live_thumbs_up_sd_02;
    public static final int live_thumbs_up_sd_03;
    public static final int live_thumbs_up_sd_04;
    public static final int live_thumbs_up_sd_05;
    public static final int live_thumbs_up_sd_06;
    public static final int live_thumbs_up_sd_07;
    public static final int live_thumbs_up_sd_08;
    public static final int live_thumbs_up_sd_09;
    public static final int live_thumbs_up_sd_10;
    public static final int live_thumbs_up_sd_11;
    public static final int live_thumbs_up_sd_12;
    public static final int live_thumbs_up_sd_13;
    public static final int live_thumbs_up_sd_14;
    public static final int live_thumbs_up_sd_15;
    public static final int live_thumbs_up_sd_16;
    public static final int live_video_mic_content_bg = 2131231462;
    /**
     * Blank finals for the video mic entries take 2131231463, 2131231464, 2131231467 and
     * 2131231468, with the literal sticker entry pair at 2131231465 and 2131231466 in between.
     */
    public static final int live_video_mic_img_waiting;
    public static final int live_video_mic_on_icon;
    public static final int live_video_mic_sticker_entry = 2131231465;
    public static final int live_video_mic_sticker_entry_selected = 2131231466;
    public static final int live_video_mic_user_audio_off;
    public static final int live_video_mic_user_audio_on;
    public static final int live_video_mic_user_info_bg = 2131231469;
    /**
     * live_weekly_legendary_icon at 2131231471 is the last live_ value; the notification entries
     * below start 56 higher at 2131231527.
     */
    public static final int live_weekly_legendary_bg = 2131231470;
    public static final int live_weekly_legendary_icon = 2131231471;
    /**
     * Within the notification entries the numbers skip 2131231528 and 2131231537, so adjacent
     * declarations are not always one apart even where every field is literal.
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
     * Jump of 334 from notify_panel_notification_icon_bg at 2131231541 to 2131231875, then 78 more
     * to tooltip_frame_dark at 2131231953.
     */
    public static final int pigeon_fullscreen_dialog_close = 2131231875;
    public static final int tooltip_frame_dark = 2131231953;
    public static final int tooltip_frame_light = 2131231954;
    /**
     * Blank finals for the two tutor_api icons take 2131231973 and 2131231974, 19 above
     * tooltip_frame_light at 2131231954.
     */
    public static final int tutor_api_icon_no_network_error;
    public static final int tutor_api_icon_other_error;
    public static final int tutor_icon_loading_monkey_grey_circle = 2131232116;
    public static final int tutor_icon_loading_monkey_white_circle = 2131232117;
    public static final int tutor_live_scroll_left_arrow = 2131232190;
    /**
     * The two sign-in icons here are blank finals with 2131232191 and 2131232192, sitting between
     * the literals tutor_live_scroll_left_arrow at 2131232190 and tutor_live_signed_in_icon at
     * 2131232193.
     */
    public static final int tutor_live_sign_in_big_rewards_icon;
    public static final int tutor_live_sign_in_normal_icon;
    public static final int tutor_live_signed_in_icon = 2131232193;
    /**
     * Blank final with 2131232207, 14 above tutor_live_signed_in_icon; the tutor_progress entries
     * below resume literals 99 higher at 2131232306.
     */
    public static final int tutor_my_avatar_default;
    public static final int tutor_progress_grey_large = 2131232306;
    public static final int tutor_progress_grey_small = 2131232307;
    public static final int tutor_progress_white_large = 2131232308;
    public static final int tutor_progress_white_small = 2131232309;
    public static final int tutor_right = 2131232334;
    /**
     * The three dialog button selectors at 2131232358 to 2131232360 and the shape entries from
     * 2131232390 are all literals; the left and right button shapes each have a pressed variant on
     * the following number, for example 2131232390 and 2131232391.
     */
    public static final int tutor_selector_dialog_common_button_left = 2131232358;
    public static final int tutor_selector_dialog_common_button_right = 2131232359;
    public static final int tutor_selector_dialog_single_button = 2131232360;
    public static final int tutor_shape_common_button_left = 2131232390;
    public static final int tutor_shape_common_button_left_pressed = 2131232391;
    public static final int tutor_shape_common_button_right = 2131232392;
    public static final int tutor_shape_common_button_right_pressed = 2131232393;
    public static final int tutor_shape_common_dialog_bg_without_border = 2131232394;
    public static final int tutor_shape_flag_systemic = 2131232408;
    public static final int tutor_shape_loading_spinner_bg = 2131232410;
    public static final int tutor_shape_oda_bg = 2131232412;
    public static final int tutor_shape_subject_flag_background = 2131232423;
    public static final int tutor_shape_toast_bg = 2131232424;
    /**
     * Last blank final, with 2131232479. The literal below, 2131232481, is the largest value in
     * the class, and 2131232480 belongs to no field here.
     */
    public static final int tutor_teacher_avatar_default;
    public static final int tutor_teacher_default_half_photo = 2131232481;

    static {
        // Runs once, at class initialization, which Java triggers on the first read of any field
        // above that lacks a literal initializer, among other events; reading a literal field from
        // another class does not trigger it. The JVM holds a lock while initializing a class, so a
        // second thread that reads one of these fields meanwhile waits and then sees every
        // assignment below rather than a default 0. The order of assignments here does not affect
        // callers, since none of these fields is read inside the block.
        badge_item_explorer_1 = 2131230858;
        badge_item_explorer_2 = 2131230859;
        badge_item_explorer_3 = 2131230860;
        badge_item_explorer_4 = 2131230861;
        badge_item_explorer_5 = 2131230862;
        badge_item_explorer_6 = 2131230863;
        live_audio_mic_on_icon = 2131231055;
        live_badge_entry_challenger = 2131231057;
        live_badge_entry_challenger_v2 = 2131231058;
        live_badge_entry_epic = 2131231059;
        live_badge_entry_explorer_1 = 2131231060;
        live_badge_entry_explorer_2 = 2131231061;
        live_badge_entry_explorer_3 = 2131231062;
        live_badge_entry_explorer_4 = 2131231063;
        live_badge_entry_explorer_5 = 2131231064;
        live_badge_entry_explorer_6 = 2131231065;
        live_badge_entry_godlike = 2131231066;
        live_badge_entry_godlike_v2 = 2131231067;
        live_badge_entry_legendary = 2131231068;
        live_badge_entry_legendary_v2 = 2131231069;
        live_badge_entry_master = 2131231070;
        live_badge_entry_quiz_killer = 2131231071;
        live_badge_entry_scholar_1 = 2131231072;
        live_badge_entry_scholar_2 = 2131231073;
        live_badge_entry_scholar_3 = 2131231074;
        live_badge_entry_scholar_4 = 2131231075;
        live_badge_entry_scholar_5 = 2131231076;
        live_badge_entry_scholar_6_more = 2131231077;
        live_badge_float_explorer_1 = 2131231078;
        live_badge_float_explorer_2 = 2131231079;
        live_badge_float_explorer_3 = 2131231080;
        live_badge_float_explorer_4 = 2131231081;
        live_badge_float_explorer_5 = 2131231082;
        live_badge_float_explorer_6 = 2131231083;
        live_badge_item_challenger = 2131231084;
        live_badge_item_challenger_v2 = 2131231085;
        live_badge_item_epic = 2131231086;
        live_badge_item_god_like = 2131231087;
        live_badge_item_god_like_v2 = 2131231088;
        live_badge_item_legendary = 2131231090;
        live_badge_item_legendary_v2 = 2131231091;
        live_badge_item_master = 2131231092;
        live_badge_item_quiz_killer = 2131231095;
        live_badge_item_scholar_1 = 2131231096;
        live_badge_item_scholar_2 = 2131231097;
        live_badge_item_scholar_3 = 2131231098;
        live_badge_item_scholar_4 = 2131231099;
        live_badge_item_scholar_5 = 2131231100;
        live_badge_item_scholar_6_more = 2131231101;
        live_badge_item_star_1 = 2131231102;
        live_badge_item_star_2 = 2131231103;
        live_badge_item_star_3 = 2131231104;
        live_badge_item_star_3_more = 2131231105;
        live_ballot_bg = 2131231106;
        live_ballot_fantasy_num_0 = 2131231107;
        live_ballot_fantasy_num_1 = 2131231108;
        live_ballot_fantasy_num_2 = 2131231109;
        live_ballot_fantasy_num_3 = 2131231110;
        live_ballot_fantasy_num_4 = 2131231111;
        live_ballot_fantasy_num_5 = 2131231112;
        live_ballot_fantasy_num_6 = 2131231113;
        live_ballot_fantasy_num_7 = 2131231114;
        live_ballot_fantasy_num_8 = 2131231115;
        live_ballot_fantasy_num_9 = 2131231116;
        live_battery_plugged = 2131231127;
        live_bc_sign_in_coin_count_bg = 2131231139;
        live_bc_sign_in_current_coin_count_bg = 2131231140;
        live_bc_sign_in_missed_bg = 2131231142;
        live_bc_signed_in_bg = 2131231143;
        live_bc_signed_in_big_reward_bg = 2131231144;
        live_boat_fly_rocket = 2131231149;
        live_boat_left_seats_normal_bg = 2131231150;
        live_boat_left_seats_reopened_bg = 2131231152;
        live_boat_retention_enrolling_icon_1 = 2131231174;
        live_boat_retention_enrolling_icon_2 = 2131231175;
        live_boat_retention_enrolling_icon_3 = 2131231176;
        live_boat_retention_enrolling_icon_4 = 2131231177;
        live_chat_area_toggle_close_icon = 2131231182;
        live_chat_ballot_pillar_purple = 2131231183;
        live_chat_ballot_pillar_yellow = 2131231184;
        live_chat_ballot_vote_button_bg_purple = 2131231186;
        live_chat_ballot_vote_button_bg_yellow = 2131231187;
        live_chat_ballot_voted_purple = 2131231188;
        live_chat_ballot_voted_yellow = 2131231189;
        live_dialog_lucky_coin_bg_disable = 2131231195;
        live_dialog_lucky_coin_bg_enable = 2131231196;
        live_dynamic_content_bg = 2131231201;
        live_empty_coin_ranking = 2131231203;
        live_empty_quiz_correct_ranking = 2131231204;
        live_eyeshield_day_bg = 2131231207;
        live_eyeshield_day_cloud = 2131231208;
        live_eyeshield_day_sun = 2131231209;
        live_eyeshield_night_bg = 2131231210;
        live_eyeshield_night_moon = 2131231211;
        live_eyeshield_night_star = 2131231212;
        live_icon_play_point = 2131231224;
        live_icon_rank_bronze = 2131231225;
        live_icon_rank_down = 2131231226;
        live_icon_rank_gold = 2131231227;
        live_icon_rank_silver = 2131231228;
        live_icon_rank_up = 2131231229;
        live_icon_system_message = 2131231240;
        live_in_class_reward_outer = 2131231242;
        live_lesson_finish_reward_outer = 2131231245;
        live_no_camera_normal = 2131231265;
        live_no_camera_selected = 2131231266;
        live_poll_vote_bg = 2131231267;
        live_praise_correct_background = 2131231270;
        live_praise_correct_foreground = 2131231271;
        live_praise_fastest_background = 2131231272;
        live_praise_fastest_foreground = 2131231273;
        live_progress_color_gradient = 2131231274;
        live_quiz_collapse_icon = 2131231285;
        live_quiz_rank_edit_nickname_icon = 2131231292;
        live_quiz_result_anim_challenger_v2 = 2131231299;
        live_quiz_result_anim_coin_got = 2131231300;
        live_quiz_result_anim_coin_gray = 2131231301;
        live_quiz_result_anim_correct_bg_v2 = 2131231302;
        live_quiz_result_anim_godlike_v2 = 2131231303;
        live_quiz_result_anim_legendary_v2 = 2131231304;
        live_quiz_result_anim_wrong_v2 = 2131231306;
        live_quiz_result_correct = 2131231307;
        live_quiz_result_incorrect = 2131231308;
        live_quiz_result_unattempted = 2131231309;
        live_rank_avatar_bronze_bg = 2131231314;
        live_rank_avatar_gold_bg = 2131231315;
        live_rank_avatar_silver_bg = 2131231316;
        live_rank_correct_bg = 2131231317;
        live_rank_fastest_bg = 2131231318;
        live_rank_list_correct_container_out_bg = 2131231319;
        live_rank_list_correct_top_right_logo = 2131231320;
        live_rank_list_fastest_container_out_bg = 2131231321;
        live_rank_list_fastest_top_right_logo = 2131231322;
        live_rank_list_item_correct_self_bg = 2131231323;
        live_rank_list_item_fastest_self_bg = 2131231324;
        live_rank_self_in_list_bg = 2131231325;
        live_selector_ballot_option_a = 2131231337;
        live_selector_ballot_option_b = 2131231338;
        live_selector_ballot_option_c = 2131231339;
        live_selector_ballot_option_d = 2131231340;
        live_selector_multi_question_submit_bg = 2131231350;
        live_selector_multi_quiz_question_option_bg = 2131231351;
        live_selector_ptm_poll_option_bg = 2131231358;
        live_selector_quiz_question_submit_bg = 2131231359;
        live_selector_single_quiz_question_option_bg = 2131231366;
        live_self_audio_indicator = 2131231371;
        live_sign_in_item_top_bg_current_signable = 2131231398;
        live_sign_in_item_top_bg_normal = 2131231400;
        live_thumbs_up_apple_02 = 2131231420;
        live_thumbs_up_apple_03 = 2131231421;
        live_thumbs_up_apple_04 = 2131231422;
        live_thumbs_up_apple_05 = 2131231423;
        live_thumbs_up_apple_06 = 2131231424;
        live_thumbs_up_apple_07 = 2131231425;
        live_thumbs_up_apple_08 = 2131231426;
        live_thumbs_up_emoji_01 = 2131231429;
        live_thumbs_up_emoji_02 = 2131231430;
        live_thumbs_up_emoji_03 = 2131231431;
        live_thumbs_up_emoji_04 = 2131231432;
        live_thumbs_up_emoji_05 = 2131231433;
        live_thumbs_up_emoji_06 = 2131231434;
        live_thumbs_up_emoji_07 = 2131231435;
        live_thumbs_up_emoji_08 = 2131231436;
        live_thumbs_up_emoji_09 = 2131231437;
        live_thumbs_up_emoji_10 = 2131231438;
        live_thumbs_up_school_01 = 2131231441;
        live_thumbs_up_school_02 = 2131231442;
        live_thumbs_up_school_03 = 2131231443;
        live_thumbs_up_school_04 = 2131231444;
        live_thumbs_up_school_05 = 2131231445;
        live_thumbs_up_sd_01 = 2131231446;
        live_thumbs_up_sd_02 = 2131231447;
        live_thumbs_up_sd_03 = 2131231448;
        live_thumbs_up_sd_04 = 2131231449;
        live_thumbs_up_sd_05 = 2131231450;
        live_thumbs_up_sd_06 = 2131231451;
        live_thumbs_up_sd_07 = 2131231452;
        live_thumbs_up_sd_08 = 2131231453;
        live_thumbs_up_sd_09 = 2131231454;
        live_thumbs_up_sd_10 = 2131231455;
        live_thumbs_up_sd_11 = 2131231456;
        live_thumbs_up_sd_12 = 2131231457;
        live_thumbs_up_sd_13 = 2131231458;
        live_thumbs_up_sd_14 = 2131231459;
        live_thumbs_up_sd_15 = 2131231460;
        live_thumbs_up_sd_16 = 2131231461;
        live_video_mic_img_waiting = 2131231463;
        live_video_mic_on_icon = 2131231464;
        live_video_mic_user_audio_off = 2131231467;
        live_video_mic_user_audio_on = 2131231468;
        tutor_api_icon_no_network_error = 2131231973;
        tutor_api_icon_other_error = 2131231974;
        tutor_live_sign_in_big_rewards_icon = 2131232191;
        tutor_live_sign_in_normal_icon = 2131232192;
        tutor_my_avatar_default = 2131232207;
        // Each blank final declared above must be assigned exactly once in this block; a
        // declaration without a value and without a line here, or a second assignment to the same
        // field, is rejected at compile time, so adding or removing a blank final means editing
        // both places.
        tutor_teacher_avatar_default = 2131232479;
    }
}
