/*
 * Holds a flat table of named int constants that other code reads by field name to get a fixed
 * integer id. There are no methods and no mutable state: every field is assigned exactly once,
 * most by a literal in its declaration and three in the static initializer at the end of the
 * class. Reading down the file, the values rise strictly and no two fields share a value, but
 * there are gaps between some neighbours. Fields with literal initializers are compile-time
 * constants that the Java compiler copies into each class that reads them. The three fields set in
 * the static block are instead read from this class at run time, after it has been initialized.
 */
package com.bramenia.tutor.module.live;

/**
 * Declared final so it cannot be subclassed. It has only static fields, so callers use plain
 * static reads: LiveDrawableIds.live_right yields 2131231327 without creating an instance. Names
 * use lower-case words joined by underscores and appear in alphabetical order. The value of each
 * field is larger than the one above it, so sorting by name and sorting by value give the same
 * sequence for every field here.
 */
public final class LiveDrawableIds {
    /**
     * These 79 names sharing the abc_ prefix run from 2131230768 to 2131230846 in steps of exactly
     * one. Within this run, a field's value equals the first value plus its position counted from
     * zero. For example, abc_btn_check_material is at position 3, giving 2131230768 + 3 =
     * 2131230771. That arithmetic stops at abc_vector_test, because the next field jumps by eight
     * to 2131230854.
     */
    public static final int abc_ab_share_pack_mtrl_alpha                            = 2131230768;
    /**
     * Each literal here is a compile-time constant, so javac writes the number itself into every
     * class that reads the field. Editing a value in this table changes only the classes
     * recompiled against it. Classes compiled earlier keep the old number.
     */
    public static final int abc_action_bar_item_background_material                 = 2131230769;
    public static final int abc_btn_borderless_material                             = 2131230770;
    public static final int abc_btn_check_material                                  = 2131230771;
    public static final int abc_btn_check_material_anim                             = 2131230772;
    /**
     * The _000 and _015 suffixes do not match the spacing of the values, which are one apart
     * (2131230773 and 2131230774). A suffix therefore cannot be turned into an offset from a base
     * value. The same holds for the radio pair below, the switch pair with suffixes 00001 and
     * 00012, and the scrubber pair with suffixes 000 and 005.
     */
    public static final int abc_btn_check_to_on_mtrl_000                            = 2131230773;
    public static final int abc_btn_check_to_on_mtrl_015                            = 2131230774;
    public static final int abc_btn_colored_material                                = 2131230775;
    public static final int abc_btn_default_mtrl_shape                              = 2131230776;
    public static final int abc_btn_radio_material                                  = 2131230777;
    public static final int abc_btn_radio_material_anim                             = 2131230778;
    public static final int abc_btn_radio_to_on_mtrl_000                            = 2131230779;
    public static final int abc_btn_radio_to_on_mtrl_015                            = 2131230780;
    /**
     * Although the suffixes read 00001 and 00012, the values are 2131230781 and 2131230782, so
     * nothing between them can be reached by stepping through the suffix numbers.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001                         = 2131230781;
    public static final int abc_btn_switch_to_on_mtrl_00012                         = 2131230782;
    public static final int abc_cab_background_internal_bg                          = 2131230783;
    public static final int abc_cab_background_top_material                         = 2131230784;
    public static final int abc_cab_background_top_mtrl_alpha                       = 2131230785;
    public static final int abc_control_background_material                         = 2131230786;
    public static final int abc_dialog_material_background                          = 2131230787;
    public static final int abc_edit_text_material                                  = 2131230788;
    /**
     * The names on the abc_ic_ lines run from 2131230789 to 2131230801 without a break: thirteen
     * fields in thirteen consecutive values.
     */
    public static final int abc_ic_ab_back_material                                 = 2131230789;
    public static final int abc_ic_arrow_drop_right_black_24dp                      = 2131230790;
    public static final int abc_ic_clear_material                                   = 2131230791;
    public static final int abc_ic_commit_search_api_mtrl_alpha                    = 2131230792;
    public static final int abc_ic_go_search_api_material                          = 2131230793;
    public static final int abc_ic_menu_copy_mtrl_am_alpha                         = 2131230794;
    public static final int abc_ic_menu_cut_mtrl_alpha                             = 2131230795;
    public static final int abc_ic_menu_overflow_material                           = 2131230796;
    public static final int abc_ic_menu_paste_mtrl_am_alpha                        = 2131230797;
    public static final int abc_ic_menu_selectall_mtrl_alpha                        = 2131230798;
    public static final int abc_ic_menu_share_mtrl_alpha                            = 2131230799;
    public static final int abc_ic_search_api_material                              = 2131230800;
    public static final int abc_ic_voice_search_api_material                        = 2131230801;
    public static final int abc_item_background_holo_dark                           = 2131230802;
    public static final int abc_item_background_holo_light                          = 2131230803;
    public static final int abc_list_divider_material                               = 2131230804;
    public static final int abc_list_divider_mtrl_alpha                             = 2131230805;
    public static final int abc_list_focused_holo                                   = 2131230806;
    public static final int abc_list_longpressed_holo                               = 2131230807;
    public static final int abc_list_pressed_holo_dark                              = 2131230808;
    public static final int abc_list_pressed_holo_light                             = 2131230809;
    /**
     * The dark and light variants of each list selector sit next to each other with light one
     * above dark. For example, the background transition pair is 2131230810 and 2131230811, and
     * the disabled pair is 2131230812 and 2131230813. This light = dark + 1 step holds for the
     * four dark/light pairs in this block.
     */
    public static final int abc_list_selector_background_transition_holo_dark       = 2131230810;
    public static final int abc_list_selector_background_transition_holo_light      = 2131230811;
    public static final int abc_list_selector_disabled_holo_dark                    = 2131230812;
    public static final int abc_list_selector_disabled_holo_light                   = 2131230813;
    public static final int abc_list_selector_holo_dark                             = 2131230814;
    public static final int abc_list_selector_holo_light                            = 2131230815;
    public static final int abc_menu_hardkey_panel_mtrl_mult                        = 2131230816;
    public static final int abc_popup_background_mtrl_mult                          = 2131230817;
    public static final int abc_ratingbar_indicator_material                        = 2131230818;
    public static final int abc_ratingbar_material                                  = 2131230819;
    public static final int abc_ratingbar_small_material                            = 2131230820;
    public static final int abc_scrubber_control_off_mtrl_alpha                     = 2131230821;
    public static final int abc_scrubber_control_to_pressed_mtrl_000                = 2131230822;
    public static final int abc_scrubber_control_to_pressed_mtrl_005                = 2131230823;
    public static final int abc_scrubber_primary_mtrl_alpha                         = 2131230824;
    public static final int abc_scrubber_track_mtrl_alpha                           = 2131230825;
    public static final int abc_seekbar_thumb_material                              = 2131230826;
    public static final int abc_seekbar_tick_mark_material                          = 2131230827;
    public static final int abc_seekbar_track_material                              = 2131230828;
    public static final int abc_spinner_mtrl_am_alpha                               = 2131230829;
    public static final int abc_spinner_textfield_background_material               = 2131230830;
    public static final int abc_star_black_48dp                                     = 2131230831;
    public static final int abc_star_half_black_48dp                                = 2131230832;
    public static final int abc_switch_thumb_material                               = 2131230833;
    public static final int abc_switch_track_mtrl_alpha                             = 2131230834;
    public static final int abc_tab_indicator_material                              = 2131230835;
    public static final int abc_tab_indicator_mtrl_alpha                            = 2131230836;
    public static final int abc_text_cursor_material                                = 2131230837;
    public static final int abc_text_select_handle_left_mtrl                        = 2131230838;
    public static final int abc_text_select_handle_middle_mtrl                      = 2131230839;
    public static final int abc_text_select_handle_right_mtrl                       = 2131230840;
    public static final int abc_textfield_activated_mtrl_alpha                      = 2131230841;
    public static final int abc_textfield_default_mtrl_alpha                        = 2131230842;
    public static final int abc_textfield_search_activated_mtrl_alpha               = 2131230843;
    public static final int abc_textfield_search_default_mtrl_alpha                 = 2131230844;
    public static final int abc_textfield_search_material                           = 2131230845;
    public static final int abc_vector_test                                         = 2131230846;
    /**
     * The value jumps from 2131230846 on the line above to 2131230854 here. The two fields that
     * follow are then adjacent, at 2131230854 and 2131230855.
     */
    public static final int avd_hide_password                                       = 2131230854;
    public static final int avd_show_password                                       = 2131230855;
    /**
     * Explorer badge items 1 to 6 take 2131230858 through 2131230863, so explorer_N equals
     * 2131230857 + N. For example, N = 4 gives 2131230861. The formula only holds for N from 1 to
     * 6. N = 0 gives 2131230857, which no field here holds, and N = 7 gives 2131230864, which is
     * also unassigned.
     */
    public static final int badge_item_explorer_1                                   = 2131230858;
    public static final int badge_item_explorer_2                                   = 2131230859;
    public static final int badge_item_explorer_3                                   = 2131230860;
    public static final int badge_item_explorer_4                                   = 2131230861;
    public static final int badge_item_explorer_5                                   = 2131230862;
    public static final int badge_item_explorer_6                                   = 2131230863;
    /**
     * These eight fields are contiguous from 2131230877 to 2131230884, after a gap of fourteen
     * from the last explorer item. Each checkbox and radio state is followed by its transition
     * animation, so an animation value is its state value plus one. For example,
     * btn_radio_off_mtrl is 2131230881 and btn_radio_off_to_on_mtrl_animation is 2131230882.
     */
    public static final int btn_checkbox_checked_mtrl                               = 2131230877;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation        = 2131230878;
    public static final int btn_checkbox_unchecked_mtrl                             = 2131230879;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation        = 2131230880;
    public static final int btn_radio_off_mtrl                                      = 2131230881;
    public static final int btn_radio_off_to_on_mtrl_animation                      = 2131230882;
    public static final int btn_radio_on_mtrl                                       = 2131230883;
    public static final int btn_radio_on_to_off_mtrl_animation                      = 2131230884;
    /**
     * The settings item background and its pressed variant are adjacent, at 2131230892 and
     * 2131230893, with the pressed one second.
     */
    public static final int card_settings_item_bg                                   = 2131230892;
    public static final int card_settings_item_pressed_bg                           = 2131230893;
    /**
     * These twenty-three fields share one prefix and run contiguously from 2131230933 to
     * 2131230955. In the tooltip part, the black set (background, bottomnub, topnub, xout) takes
     * 2131230948 to 2131230951. The blue set with the same four suffixes takes 2131230952 to
     * 2131230955. So each blue value is its black counterpart plus four.
     */
    public static final int com_facebook_auth_dialog_background                     = 2131230933;
    public static final int com_facebook_auth_dialog_cancel_background              = 2131230934;
    public static final int com_facebook_auth_dialog_header_background              = 2131230935;
    public static final int com_facebook_button_background                          = 2131230936;
    public static final int com_facebook_button_icon                                = 2131230937;
    public static final int com_facebook_button_like_background                     = 2131230938;
    public static final int com_facebook_button_like_icon_selected                  = 2131230939;
    public static final int com_facebook_button_send_background                     = 2131230940;
    public static final int com_facebook_button_send_icon_blue                      = 2131230941;
    public static final int com_facebook_button_send_icon_white                     = 2131230942;
    public static final int com_facebook_close                                      = 2131230943;
    public static final int com_facebook_favicon_blue                               = 2131230944;
    public static final int com_facebook_profile_picture_blank_portrait             = 2131230945;
    public static final int com_facebook_profile_picture_blank_square               = 2131230946;
    public static final int com_facebook_send_button_icon                           = 2131230947;
    public static final int com_facebook_tooltip_black_background                   = 2131230948;
    public static final int com_facebook_tooltip_black_bottomnub                    = 2131230949;
    public static final int com_facebook_tooltip_black_topnub                       = 2131230950;
    public static final int com_facebook_tooltip_black_xout                         = 2131230951;
    public static final int com_facebook_tooltip_blue_background                    = 2131230952;
    public static final int com_facebook_tooltip_blue_bottomnub                     = 2131230953;
    public static final int com_facebook_tooltip_blue_topnub                        = 2131230954;
    public static final int com_facebook_tooltip_blue_xout                          = 2131230955;
    /**
     * Five contiguous fields from 2131230979 to 2131230983 follow a gap of twenty-four after the
     * previous group.
     */
    public static final int design_fab_background                                   = 2131230979;
    public static final int design_ic_visibility                                    = 2131230980;
    public static final int design_ic_visibility_off                                = 2131230981;
    public static final int design_password_eye                                     = 2131230982;
    public static final int design_snackbar_background                              = 2131230983;
    /**
     * Stands alone at 2131230996, with no neighbour one above or one below it in this table.
     */
    public static final int ic_100tb                                                = 2131230996;
    /**
     * These six fields pair a base name with a _low variant, and each _low value is its base plus
     * one. For example, ic_call_decline is 2131231005 and ic_call_decline_low is 2131231006. The
     * same step holds for answer (2131231001 to 2131231002) and answer_video (2131231003 to
     * 2131231004).
     */
    public static final int ic_call_answer                                          = 2131231001;
    public static final int ic_call_answer_low                                      = 2131231002;
    public static final int ic_call_answer_video                                    = 2131231003;
    public static final int ic_call_answer_video_low                                = 2131231004;
    public static final int ic_call_decline                                         = 2131231005;
    public static final int ic_call_decline_low                                     = 2131231006;
    /**
     * Four contiguous fields from 2131231023 to 2131231026 close the ic_ names.
     */
    public static final int ic_mtrl_checked_circle                                  = 2131231023;
    public static final int ic_mtrl_chip_checked_black                              = 2131231024;
    public static final int ic_mtrl_chip_checked_circle                             = 2131231025;
    public static final int ic_mtrl_chip_close_circle                               = 2131231026;
    /**
     * The live_ names form the longest unbroken run in the table: 423 fields from 2131231049 to
     * 2131231471, each exactly one above the line before. A value inside this run can be checked
     * by counting its position from here. For example, live_right is 278 fields down, and
     * 2131231049 + 278 = 2131231327, which matches its literal. Adding or removing a field in this
     * run without renumbering every value below it would break that one-step pattern.
     */
    public static final int live_accessories_badges_bg                              = 2131231049;
    public static final int live_accessories_coin                                   = 2131231050;
    public static final int live_adapter_chat_text_message_bg                       = 2131231051;
    public static final int live_annual_report_entry_bg                             = 2131231052;
    public static final int live_annual_report_entry_collapse                       = 2131231053;
    public static final int live_annual_report_entry_con                            = 2131231054;
    public static final int live_audio_mic_on_icon                                  = 2131231055;
    public static final int live_avatar_gray_bg                                     = 2131231056;
    /**
     * Among the entry badges, each _v2 field follows its base at value + 1. Challenger is
     * 2131231057 to 2131231058, godlike is 2131231066 to 2131231067, and legendary is 2131231068
     * to 2131231069. The spelling here is godlike, while the item group below uses god_like, so
     * each reference must use the spelling its own group declares.
     */
    public static final int live_badge_entry_challenger                             = 2131231057;
    public static final int live_badge_entry_challenger_v2                          = 2131231058;
    public static final int live_badge_entry_epic                                   = 2131231059;
    /**
     * Entry explorer badges 1 to 6 are 2131231060 to 2131231065, so entry explorer_N equals
     * 2131231059 + N. For example, N = 6 gives 2131231065.
     */
    public static final int live_badge_entry_explorer_1                             = 2131231060;
    public static final int live_badge_entry_explorer_2                             = 2131231061;
    public static final int live_badge_entry_explorer_3                             = 2131231062;
    public static final int live_badge_entry_explorer_4                             = 2131231063;
    public static final int live_badge_entry_explorer_5                             = 2131231064;
    public static final int live_badge_entry_explorer_6                             = 2131231065;
    public static final int live_badge_entry_godlike                                = 2131231066;
    public static final int live_badge_entry_godlike_v2                             = 2131231067;
    public static final int live_badge_entry_legendary                              = 2131231068;
    public static final int live_badge_entry_legendary_v2                           = 2131231069;
    public static final int live_badge_entry_master                                 = 2131231070;
    public static final int live_badge_entry_quiz_killer                            = 2131231071;
    /**
     * Scholar entries 1 to 5 are 2131231072 to 2131231076, so scholar_N equals 2131231071 + N. The
     * next value, 2131231077, belongs to scholar_6_more rather than a plain scholar_6, so N = 6
     * only works if that name is used.
     */
    public static final int live_badge_entry_scholar_1                              = 2131231072;
    public static final int live_badge_entry_scholar_2                              = 2131231073;
    public static final int live_badge_entry_scholar_3                              = 2131231074;
    public static final int live_badge_entry_scholar_4                              = 2131231075;
    public static final int live_badge_entry_scholar_5                              = 2131231076;
    public static final int live_badge_entry_scholar_6_more                         = 2131231077;
    /**
     * Float explorer badges 1 to 6 occupy 2131231078 to 2131231083. Each one is exactly 18 above
     * the matching entry explorer badge; for example, 2131231060 + 18 = 2131231078 for N = 1.
     */
    public static final int live_badge_float_explorer_1                             = 2131231078;
    public static final int live_badge_float_explorer_2                             = 2131231079;
    public static final int live_badge_float_explorer_3                             = 2131231080;
    public static final int live_badge_float_explorer_4                             = 2131231081;
    public static final int live_badge_float_explorer_5                             = 2131231082;
    public static final int live_badge_float_explorer_6                             = 2131231083;
    /**
     * The item badges run contiguously from 2131231084 to 2131231105. As in the entry group, each
     * _v2 follows its base by one: challenger 2131231084 to 2131231085, god_like 2131231087 to
     * 2131231088, and legendary 2131231090 to 2131231091. Fields whose names have no entry
     * counterpart, such as info and the progress pair, are mixed in alphabetically, so the offsets
     * between the two groups are not constant.
     */
    public static final int live_badge_item_challenger                              = 2131231084;
    public static final int live_badge_item_challenger_v2                           = 2131231085;
    public static final int live_badge_item_epic                                    = 2131231086;
    public static final int live_badge_item_god_like                                = 2131231087;
    public static final int live_badge_item_god_like_v2                             = 2131231088;
    public static final int live_badge_item_info                                    = 2131231089;
    public static final int live_badge_item_legendary                               = 2131231090;
    public static final int live_badge_item_legendary_v2                            = 2131231091;
    public static final int live_badge_item_master                                  = 2131231092;
    public static final int live_badge_item_progress_bg                             = 2131231093;
    public static final int live_badge_item_progress_fg                             = 2131231094;
    public static final int live_badge_item_quiz_killer                             = 2131231095;
    /**
     * Item scholar 1 to 5 are 2131231096 to 2131231100, so scholar_N equals 2131231095 + N. Here
     * too the sixth value, 2131231101, is scholar_6_more.
     */
    public static final int live_badge_item_scholar_1                               = 2131231096;
    public static final int live_badge_item_scholar_2                               = 2131231097;
    public static final int live_badge_item_scholar_3                               = 2131231098;
    public static final int live_badge_item_scholar_4                               = 2131231099;
    public static final int live_badge_item_scholar_5                               = 2131231100;
    public static final int live_badge_item_scholar_6_more                          = 2131231101;
    /**
     * Stars 1 to 3 take 2131231102 to 2131231104, and star_3_more takes the next value,
     * 2131231105.
     */
    public static final int live_badge_item_star_1                                  = 2131231102;
    public static final int live_badge_item_star_2                                  = 2131231103;
    public static final int live_badge_item_star_3                                  = 2131231104;
    public static final int live_badge_item_star_3_more                             = 2131231105;
    public static final int live_ballot_bg                                          = 2131231106;
    /**
     * The ten fantasy digits map by simple addition: digit d gives 2131231107 + d. For example, d
     * = 7 gives 2131231114, which matches live_ballot_fantasy_num_7. The sum only names a digit
     * for d from 0 to 9. d = 10 lands on live_ballot_fantasy_symbol_x (2131231117), and d = 11
     * lands on the option a normal field.
     */
    public static final int live_ballot_fantasy_num_0                               = 2131231107;
    public static final int live_ballot_fantasy_num_1                               = 2131231108;
    public static final int live_ballot_fantasy_num_2                               = 2131231109;
    public static final int live_ballot_fantasy_num_3                               = 2131231110;
    public static final int live_ballot_fantasy_num_4                               = 2131231111;
    public static final int live_ballot_fantasy_num_5                               = 2131231112;
    public static final int live_ballot_fantasy_num_6                               = 2131231113;
    public static final int live_ballot_fantasy_num_7                               = 2131231114;
    public static final int live_ballot_fantasy_num_8                               = 2131231115;
    public static final int live_ballot_fantasy_num_9                               = 2131231116;
    public static final int live_ballot_fantasy_symbol_x                            = 2131231117;
    /**
     * Options a to d each have a normal field followed by a pressed field one higher. For option
     * index i (a = 0), normal is 2131231118 + 2i and pressed is normal + 1. For c (i = 2), that
     * gives 2131231122 and 2131231123. Index 4 would give 2131231126, which is
     * live_ballot_tag_icon, not another option.
     */
    public static final int live_ballot_option_a_normal                             = 2131231118;
    public static final int live_ballot_option_a_pressed                            = 2131231119;
    public static final int live_ballot_option_b_normal                             = 2131231120;
    public static final int live_ballot_option_b_pressed                            = 2131231121;
    public static final int live_ballot_option_c_normal                             = 2131231122;
    public static final int live_ballot_option_c_pressed                            = 2131231123;
    public static final int live_ballot_option_d_normal                             = 2131231124;
    public static final int live_ballot_option_d_pressed                            = 2131231125;
    public static final int live_ballot_tag_icon                                    = 2131231126;
    public static final int live_battery_plugged                                    = 2131231127;
    /**
     * The seventeen fields with the bc sign-in prefixes run from 2131231128 to 2131231144. The
     * signed-in variants sort after all sign_in names because of the extra letters "ed", so they
     * take the last two values of the run.
     */
    public static final int live_bc_sign_in_bg                                      = 2131231128;
    public static final int live_bc_sign_in_big_reward_anim_bg                      = 2131231129;
    public static final int live_bc_sign_in_big_reward_anim_extra                   = 2131231130;
    public static final int live_bc_sign_in_big_reward_anim_fg                      = 2131231131;
    public static final int live_bc_sign_in_big_reward_anim_inner_bg                = 2131231132;
    public static final int live_bc_sign_in_big_reward_bg                           = 2131231133;
    public static final int live_bc_sign_in_big_reward_extra                        = 2131231134;
    public static final int live_bc_sign_in_big_reward_fg                           = 2131231135;
    public static final int live_bc_sign_in_big_reward_icon                         = 2131231136;
    public static final int live_bc_sign_in_btn_bg                                  = 2131231137;
    public static final int live_bc_sign_in_close                                   = 2131231138;
    public static final int live_bc_sign_in_coin_count_bg                           = 2131231139;
    public static final int live_bc_sign_in_current_coin_count_bg                   = 2131231140;
    public static final int live_bc_sign_in_item_bg                                 = 2131231141;
    public static final int live_bc_sign_in_missed_bg                               = 2131231142;
    public static final int live_bc_signed_in_bg                                    = 2131231143;
    public static final int live_bc_signed_in_big_reward_bg                         = 2131231144;
    public static final int live_before_class_interaction_bg_color_gradient         = 2131231145;
    public static final int live_before_class_interaction_collapse                  = 2131231146;
    /**
     * The boat names run contiguously from 2131231147 to 2131231180, which is thirty-four fields.
     */
    public static final int live_boat_coupon_dialog_bg                              = 2131231147;
    public static final int live_boat_coupon_dialog_value_bg                        = 2131231148;
    public static final int live_boat_fly_rocket                                    = 2131231149;
    public static final int live_boat_left_seats_normal_bg                          = 2131231150;
    public static final int live_boat_left_seats_reopen_anim_bg                     = 2131231151;
    public static final int live_boat_left_seats_reopened_bg                        = 2131231152;
    public static final int live_boat_long_term_bubble_celebrate                    = 2131231153;
    public static final int live_boat_long_term_bubble_light                        = 2131231154;
    public static final int live_boat_long_term_enrolled_bubble_bg                  = 2131231155;
    public static final int live_boat_normal_bubble_bg                              = 2131231156;
    public static final int live_boat_os_quick_pay_top                              = 2131231157;
    public static final int live_boat_pay_now_arrow                                 = 2131231158;
    public static final int live_boat_pay_now_bg                                    = 2131231159;
    public static final int live_boat_pay_now_btn_bg                                = 2131231160;
    public static final int live_boat_quick_pay_coin_fg                             = 2131231161;
    public static final int live_boat_quick_pay_content_bg                          = 2131231162;
    public static final int live_boat_quick_pay_discount_bg                         = 2131231163;
    public static final int live_boat_quick_pay_discount_coupon_bg                  = 2131231164;
    public static final int live_boat_quick_pay_enroll_now_btn_bg                   = 2131231165;
    public static final int live_boat_quick_pay_float_bg                            = 2131231166;
    public static final int live_boat_quick_pay_gift_bg                             = 2131231167;
    public static final int live_boat_quick_pay_gift_bg_light                       = 2131231168;
    public static final int live_boat_quick_pay_gift_free                           = 2131231169;
    public static final int live_boat_quick_pay_hack_char_rain_bg                   = 2131231170;
    public static final int live_boat_retention_enrolled_bubble_bg                  = 2131231171;
    public static final int live_boat_retention_enrolled_icon                       = 2131231172;
    public static final int live_boat_retention_enrolling_bubble_bg                 = 2131231173;
    /**
     * Enrolling icons 1 to 4 are 2131231174 to 2131231177, so icon_N equals 2131231173 + N. N = 0
     * would give 2131231173, which is the enrolling bubble background on the line above.
     */
    public static final int live_boat_retention_enrolling_icon_1                    = 2131231174;
    public static final int live_boat_retention_enrolling_icon_2                    = 2131231175;
    public static final int live_boat_retention_enrolling_icon_3                    = 2131231176;
    public static final int live_boat_retention_enrolling_icon_4                    = 2131231177;
    public static final int live_boat_small_entry                                   = 2131231178;
    public static final int live_boat_snap_number_bg                                = 2131231179;
    public static final int live_boat_snap_up_icon                                  = 2131231180;
    public static final int live_bubble_user_bg                                     = 2131231181;
    public static final int live_chat_area_toggle_close_icon                        = 2131231182;
    /**
     * In each purple/yellow pair the yellow value is the purple value plus one. The pillars are
     * 2131231183 to 2131231184, the vote button backgrounds 2131231186 to 2131231187, and the
     * voted states 2131231188 to 2131231189. The replay top shadow sits alone at 2131231185
     * between the first two pairs, so the pairs are not evenly spaced.
     */
    public static final int live_chat_ballot_pillar_purple                          = 2131231183;
    public static final int live_chat_ballot_pillar_yellow                          = 2131231184;
    public static final int live_chat_ballot_replay_top_shadow                      = 2131231185;
    public static final int live_chat_ballot_vote_button_bg_purple                  = 2131231186;
    public static final int live_chat_ballot_vote_button_bg_yellow                  = 2131231187;
    public static final int live_chat_ballot_voted_purple                           = 2131231188;
    public static final int live_chat_ballot_voted_yellow                           = 2131231189;
    public static final int live_chat_honor_bg                                      = 2131231190;
    public static final int live_chat_image_retry                                   = 2131231191;
    public static final int live_coin_left_icon                                     = 2131231192;
    public static final int live_coin_outer_bg                                      = 2131231193;
    public static final int live_demo_mode_teacher_zone_bg                          = 2131231194;
    /**
     * The lucky coin dialog background has disable at 2131231195 and enable at 2131231196.
     * Alphabetical order puts disable first, so the enabled variant is the higher value.
     */
    public static final int live_dialog_lucky_coin_bg_disable                       = 2131231195;
    public static final int live_dialog_lucky_coin_bg_enable                        = 2131231196;
    public static final int live_dialog_lucky_explain_bg                            = 2131231197;
    public static final int live_dialog_lucky_explain_close                         = 2131231198;
    public static final int live_dialog_lucky_suffix_bg                             = 2131231199;
    public static final int live_drop_down_icon                                     = 2131231200;
    public static final int live_dynamic_content_bg                                 = 2131231201;
    public static final int live_dynamic_content_refresh                            = 2131231202;
    public static final int live_empty_coin_ranking                                 = 2131231203;
    public static final int live_empty_quiz_correct_ranking                         = 2131231204;
    public static final int live_enter_room_back                                    = 2131231205;
    public static final int live_explore_badger_float_bg                            = 2131231206;
    /**
     * The day trio is 2131231207 to 2131231209 and the night trio is 2131231210 to 2131231212. By
     * position, each night field is its day counterpart plus three: bg to bg, cloud to moon, sun
     * to star. Only the bg names actually match.
     */
    public static final int live_eyeshield_day_bg                                   = 2131231207;
    public static final int live_eyeshield_day_cloud                                = 2131231208;
    public static final int live_eyeshield_day_sun                                  = 2131231209;
    public static final int live_eyeshield_night_bg                                 = 2131231210;
    public static final int live_eyeshield_night_moon                               = 2131231211;
    public static final int live_eyeshield_night_star                               = 2131231212;
    public static final int live_group_video_mic_apply_btn_bg                       = 2131231213;
    public static final int live_group_video_mic_bg                                 = 2131231214;
    public static final int live_icon_backward                                      = 2131231215;
    public static final int live_icon_bell                                          = 2131231216;
    public static final int live_icon_forward                                       = 2131231217;
    public static final int live_icon_live_back                                     = 2131231218;
    public static final int live_icon_menu                                          = 2131231219;
    public static final int live_icon_mic_collapse                                  = 2131231220;
    public static final int live_icon_msg_filter_disable                            = 2131231221;
    public static final int live_icon_new_msg                                       = 2131231222;
    public static final int live_icon_new_msg_pressed                               = 2131231223;
    public static final int live_icon_play_point                                    = 2131231224;
    /**
     * The rank icons sort alphabetically, not by medal. Bronze is 2131231225, down is 2131231226,
     * gold is 2131231227, silver is 2131231228, and up is 2131231229. A medal cannot be found by
     * adding a place number to a base: gold, silver and bronze do not sit in that order.
     */
    public static final int live_icon_rank_bronze                                   = 2131231225;
    public static final int live_icon_rank_down                                     = 2131231226;
    public static final int live_icon_rank_gold                                     = 2131231227;
    public static final int live_icon_rank_silver                                   = 2131231228;
    public static final int live_icon_rank_up                                       = 2131231229;
    /**
     * Each replay page direction has a normal field followed by its _disable field one higher.
     * Down is 2131231230 to 2131231231, and up is 2131231232 to 2131231233.
     */
    public static final int live_icon_replay_page_down                              = 2131231230;
    public static final int live_icon_replay_page_down_disable                      = 2131231231;
    public static final int live_icon_replay_page_up                                = 2131231232;
    public static final int live_icon_replay_page_up_disable                        = 2131231233;
    public static final int live_icon_replay_pause                                  = 2131231234;
    public static final int live_icon_replay_play                                   = 2131231235;
    public static final int live_icon_screenshot                                    = 2131231236;
    /**
     * The three switch icon states are contiguous: disable 2131231237, off 2131231238, and on
     * 2131231239.
     */
    public static final int live_icon_switch_disable                                = 2131231237;
    public static final int live_icon_switch_off                                    = 2131231238;
    public static final int live_icon_switch_on                                     = 2131231239;
    public static final int live_icon_system_message                                = 2131231240;
    public static final int live_icon_video_mic_not_available                       = 2131231241;
    public static final int live_in_class_reward_outer                              = 2131231242;
    public static final int live_keynote_page_degraded                              = 2131231243;
    public static final int live_layer_navbar_bg_1                                  = 2131231244;
    public static final int live_lesson_finish_reward_outer                         = 2131231245;
    /**
     * The lucky coin fields run from 2131231246 to 2131231249, with disable_clip placed right
     * after disable by sort order.
     */
    public static final int live_lucky_coin_count_down_bg                           = 2131231246;
    public static final int live_lucky_coin_disable                                 = 2131231247;
    public static final int live_lucky_coin_disable_clip                            = 2131231248;
    public static final int live_lucky_coin_normal                                  = 2131231249;
    public static final int live_lucky_dialog_avatar_bg                             = 2131231250;
    public static final int live_lucky_gift_book                                    = 2131231251;
    public static final int live_lucky_gift_cup                                     = 2131231252;
    public static final int live_lucky_gift_phone                                   = 2131231253;
    public static final int live_mini_content_fg                                    = 2131231254;
    public static final int live_mini_keynote_default_top                           = 2131231255;
    public static final int live_modify_nickname_entrance_go_btn_bg                 = 2131231256;
    public static final int live_modify_nickname_input_bg                           = 2131231257;
    public static final int live_modify_nickname_popup_confirm_btn_bg               = 2131231258;
    public static final int live_modify_nickname_popup_content_bg                   = 2131231259;
    /**
     * The submit button states for multiple ballots are contiguous: disable 2131231260, normal
     * 2131231261, pressed 2131231262. The single ballot versions further down use the same order
     * at 2131231402 to 2131231404, so each single value is its multiple counterpart plus 142.
     */
    public static final int live_multiple_ballot_submit_button_disable              = 2131231260;
    public static final int live_multiple_ballot_submit_button_normal               = 2131231261;
    public static final int live_multiple_ballot_submit_button_pressed              = 2131231262;
    public static final int live_navbar_bg                                          = 2131231263;
    public static final int live_network_status                                     = 2131231264;
    public static final int live_no_camera_normal                                   = 2131231265;
    public static final int live_no_camera_selected                                 = 2131231266;
    public static final int live_poll_vote_bg                                       = 2131231267;
    public static final int live_poll_vote_choice_bg                                = 2131231268;
    public static final int live_poll_vote_num_x                                    = 2131231269;
    public static final int live_praise_correct_background                          = 2131231270;
    public static final int live_praise_correct_foreground                          = 2131231271;
    public static final int live_praise_fastest_background                          = 2131231272;
    public static final int live_praise_fastest_foreground                          = 2131231273;
    public static final int live_progress_color_gradient                            = 2131231274;
    /**
     * The spelling quick_phases on this line differs from quick_phrases on the next three. Because
     * "phases" sorts before "phrases", this field takes 2131231275, just ahead of the phrases
     * group.
     */
    public static final int live_quick_phases_list_bg                               = 2131231275;
    public static final int live_quick_phrases_entry_normal                         = 2131231276;
    public static final int live_quick_phrases_item_bg                              = 2131231277;
    public static final int live_quick_phrases_list_bottom                          = 2131231278;
    /**
     * For both single and multi actions the normal background comes first and the selected one is
     * one higher. Multi is 2131231279 to 2131231280, and single is 2131231281 to 2131231282.
     */
    public static final int live_quiz_action_multi_normal_bg                        = 2131231279;
    public static final int live_quiz_action_multi_selected_bg                      = 2131231280;
    public static final int live_quiz_action_single_normal_bg                       = 2131231281;
    public static final int live_quiz_action_single_selected_bg                     = 2131231282;
    public static final int live_quiz_blank_content_bg                              = 2131231283;
    public static final int live_quiz_clock_icon                                    = 2131231284;
    public static final int live_quiz_collapse_icon                                 = 2131231285;
    public static final int live_quiz_correct_rank                                  = 2131231286;
    public static final int live_quiz_extra_info_bg                                 = 2131231287;
    public static final int live_quiz_extra_info_question                           = 2131231288;
    public static final int live_quiz_fastest_rank                                  = 2131231289;
    public static final int live_quiz_question_submit_disable_bg                    = 2131231290;
    public static final int live_quiz_question_submit_enable_bg                     = 2131231291;
    public static final int live_quiz_rank_edit_nickname_icon                       = 2131231292;
    public static final int live_quiz_rank_list_bg                                  = 2131231293;
    public static final int live_quiz_rank_list_icon                                = 2131231294;
    public static final int live_quiz_rank_progressbar                              = 2131231295;
    public static final int live_quiz_report_correct_icon                           = 2131231296;
    public static final int live_quiz_report_unattempted_icon                       = 2131231297;
    public static final int live_quiz_report_wrong_icon                             = 2131231298;
    /**
     * The quiz result animation fields span 2131231299 to 2131231306. The coin_got and coin_gray
     * names fall between the _v2 names because of sort order, so the _v2 names are not contiguous.
     */
    public static final int live_quiz_result_anim_challenger_v2                     = 2131231299;
    public static final int live_quiz_result_anim_coin_got                          = 2131231300;
    public static final int live_quiz_result_anim_coin_gray                         = 2131231301;
    public static final int live_quiz_result_anim_correct_bg_v2                     = 2131231302;
    public static final int live_quiz_result_anim_godlike_v2                        = 2131231303;
    public static final int live_quiz_result_anim_legendary_v2                      = 2131231304;
    public static final int live_quiz_result_anim_light_v2                          = 2131231305;
    public static final int live_quiz_result_anim_wrong_v2                          = 2131231306;
    /**
     * Three result states are contiguous: correct 2131231307, incorrect 2131231308, unattempted
     * 2131231309.
     */
    public static final int live_quiz_result_correct                                = 2131231307;
    public static final int live_quiz_result_incorrect                              = 2131231308;
    public static final int live_quiz_result_unattempted                            = 2131231309;
    public static final int live_quiz_start_text                                    = 2131231310;
    public static final int live_quiz_status_bg                                     = 2131231311;
    public static final int live_quiz_submit_icon                                   = 2131231312;
    public static final int live_quiz_toggle_bg                                     = 2131231313;
    /**
     * The avatar backgrounds are ordered bronze 2131231314, gold 2131231315, silver 2131231316. As
     * with the rank icons, that is alphabetical, not medal order.
     */
    public static final int live_rank_avatar_bronze_bg                              = 2131231314;
    public static final int live_rank_avatar_gold_bg                                = 2131231315;
    public static final int live_rank_avatar_silver_bg                              = 2131231316;
    public static final int live_rank_correct_bg                                    = 2131231317;
    public static final int live_rank_fastest_bg                                    = 2131231318;
    public static final int live_rank_list_correct_container_out_bg                 = 2131231319;
    public static final int live_rank_list_correct_top_right_logo                   = 2131231320;
    public static final int live_rank_list_fastest_container_out_bg                 = 2131231321;
    public static final int live_rank_list_fastest_top_right_logo                   = 2131231322;
    public static final int live_rank_list_item_correct_self_bg                     = 2131231323;
    public static final int live_rank_list_item_fastest_self_bg                     = 2131231324;
    public static final int live_rank_self_in_list_bg                               = 2131231325;
    public static final int live_rank_self_out_list_bg                              = 2131231326;
    public static final int live_right                                              = 2131231327;
    /**
     * The room status fields take five consecutive values, from 2131231328 to 2131231332.
     */
    public static final int live_room_status_bottom                                 = 2131231328;
    public static final int live_room_status_recess                                 = 2131231329;
    public static final int live_room_status_teacher_leave                          = 2131231330;
    public static final int live_room_status_teacher_not_come                       = 2131231331;
    public static final int live_room_status_wait_start                             = 2131231332;
    public static final int live_sale_default                                       = 2131231333;
    public static final int live_selected_coin_bg                                   = 2131231334;
    /**
     * The live_selector_ names run unbroken for thirty-six values, from 2131231335 to 2131231370.
     */
    public static final int live_selector_apply_mic                                 = 2131231335;
    public static final int live_selector_ballot_card_option                        = 2131231336;
    /**
     * The option selectors a to d are 2131231337 to 2131231340, so option index i (a = 0) maps to
     * 2131231337 + i. For example, d (i = 3) gives 2131231340.
     */
    public static final int live_selector_ballot_option_a                           = 2131231337;
    public static final int live_selector_ballot_option_b                           = 2131231338;
    public static final int live_selector_ballot_option_c                           = 2131231339;
    public static final int live_selector_ballot_option_d                           = 2131231340;
    public static final int live_selector_for_back_ward                             = 2131231341;
    public static final int live_selector_group_video_mic_collapse_bg               = 2131231342;
    public static final int live_selector_icon_replay_page_down                     = 2131231343;
    public static final int live_selector_icon_replay_page_up                       = 2131231344;
    public static final int live_selector_icon_replay_play_pause                    = 2131231345;
    public static final int live_selector_icon_video_mic_sticker_entry              = 2131231346;
    public static final int live_selector_live_chat_full_send                       = 2131231347;
    public static final int live_selector_mic_collapse_expand_bg                    = 2131231348;
    public static final int live_selector_mic_collapse_expand_icon                  = 2131231349;
    public static final int live_selector_multi_question_submit_bg                  = 2131231350;
    public static final int live_selector_multi_quiz_question_option_bg             = 2131231351;
    /**
     * The multiple ballot option background selector (2131231352) comes just before its activated
     * (2131231353) and normal (2131231354) variants. A shorter name sorts ahead of longer names
     * that begin with it.
     */
    public static final int live_selector_multiple_ballot_option_bg                 = 2131231352;
    public static final int live_selector_multiple_ballot_option_bg_activated       = 2131231353;
    public static final int live_selector_multiple_ballot_option_bg_normal          = 2131231354;
    public static final int live_selector_multiple_ballot_option_box_bg             = 2131231355;
    public static final int live_selector_multiple_ballot_submit_button             = 2131231356;
    public static final int live_selector_new_msg                                   = 2131231357;
    public static final int live_selector_ptm_poll_option_bg                        = 2131231358;
    public static final int live_selector_quiz_question_submit_bg                   = 2131231359;
    public static final int live_selector_rank_title_bg                             = 2131231360;
    public static final int live_selector_single_ballot_option_bg                   = 2131231361;
    public static final int live_selector_single_ballot_option_box_bg               = 2131231362;
    public static final int live_selector_single_ballot_submit_button               = 2131231363;
    public static final int live_selector_single_question_option_bg                 = 2131231364;
    public static final int live_selector_single_question_submit_bg                 = 2131231365;
    public static final int live_selector_single_quiz_question_option_bg            = 2131231366;
    public static final int live_selector_small_input                               = 2131231367;
    public static final int live_selector_switch_button                             = 2131231368;
    public static final int live_selector_video_mic_apply_button                    = 2131231369;
    public static final int live_selector_video_mic_collapse_bg                     = 2131231370;
    public static final int live_self_audio_indicator                               = 2131231371;
    public static final int live_self_audio_open_bg                                 = 2131231372;
    public static final int live_self_mic_on_bg                                     = 2131231373;
    public static final int live_shape_accessories_bg                               = 2131231374;
    public static final int live_shape_chat_ballot_replay_bg                        = 2131231375;
    public static final int live_shape_chat_input_mask_bg                           = 2131231376;
    public static final int live_shape_common_round_corner_bg                       = 2131231377;
    public static final int live_shape_count_down_bg                                = 2131231378;
    public static final int live_shape_dialog_bg                                    = 2131231379;
    public static final int live_shape_live_chat_full_input                         = 2131231380;
    /**
     * These four long names break the column alignment but follow the same one-step numbering,
     * from 2131231381 to 2131231384. Activated comes before normal, and within each, color_normal
     * comes before color_selected.
     */
    public static final int live_shape_multiple_ballot_option_bg_activated_color_normal   = 2131231381;
    public static final int live_shape_multiple_ballot_option_bg_activated_color_selected = 2131231382;
    public static final int live_shape_multiple_ballot_option_bg_normal_color_normal      = 2131231383;
    public static final int live_shape_multiple_ballot_option_bg_normal_color_selected    = 2131231384;
    public static final int live_shape_multiple_ballot_option_box_bg_activated      = 2131231385;
    public static final int live_shape_multiple_ballot_option_box_bg_normal         = 2131231386;
    public static final int live_shape_network_status_bg                            = 2131231387;
    public static final int live_shape_quiz_blank_background                        = 2131231388;
    public static final int live_shape_quiz_timer_bg                                = 2131231389;
    public static final int live_shape_single_ballot_option_bg_normal               = 2131231390;
    public static final int live_shape_single_ballot_option_bg_selected             = 2131231391;
    public static final int live_shape_single_ballot_option_box_bg_activated        = 2131231392;
    public static final int live_shape_single_ballot_option_box_bg_normal           = 2131231393;
    public static final int live_shape_status_tip                                   = 2131231394;
    public static final int live_shape_ward_bg                                      = 2131231395;
    public static final int live_sign_in_close                                      = 2131231396;
    public static final int live_sign_in_dialog_bg                                  = 2131231397;
    /**
     * The sign-in item top backgrounds follow sort order: current_signable 2131231398, missed
     * 2131231399, normal 2131231400.
     */
    public static final int live_sign_in_item_top_bg_current_signable               = 2131231398;
    public static final int live_sign_in_item_top_bg_missed                         = 2131231399;
    public static final int live_sign_in_item_top_bg_normal                         = 2131231400;
    public static final int live_sign_in_lt_sign_in_button_bg                       = 2131231401;
    /**
     * Submit button states for single ballots: disable 2131231402, normal 2131231403, pressed
     * 2131231404.
     */
    public static final int live_single_ballot_submit_button_disable                = 2131231402;
    public static final int live_single_ballot_submit_button_normal                 = 2131231403;
    public static final int live_single_ballot_submit_button_pressed                = 2131231404;
    public static final int live_start_class_countdown_bg                           = 2131231405;
    public static final int live_study_report_collapse                              = 2131231406;
    public static final int live_study_report_entrance                              = 2131231407;
    public static final int live_study_report_envelope_avatar_bg                    = 2131231408;
    public static final int live_study_report_envelope_bg                           = 2131231409;
    public static final int live_study_report_envelope_bottom                       = 2131231410;
    public static final int live_study_report_save                                  = 2131231411;
    public static final int live_teacher_praise_bottom_bg                           = 2131231412;
    public static final int live_teacher_reward_count_down_bg                       = 2131231413;
    public static final int live_teacher_reward_default                             = 2131231414;
    public static final int live_teacher_reward_receive_failed                      = 2131231415;
    public static final int live_teacher_video_icon_keynote_zone_hint_arrow         = 2131231416;
    public static final int live_teacher_video_icon_keynote_zone_hint_box           = 2131231417;
    public static final int live_teacher_video_icon_keynote_zone_live               = 2131231418;
    public static final int live_teacher_video_image_no_keynote_zone_video_hint_bg  = 2131231419;
    /**
     * The apple thumbs-up set starts at 02, with no 01 field. apple_N equals 2131231418 + N for N
     * from 2 to 8, so 02 gives 2131231420 and 08 gives 2131231426. N = 1 would give 2131231419,
     * which is the teacher video hint background on the line above.
     */
    public static final int live_thumbs_up_apple_02                                 = 2131231420;
    public static final int live_thumbs_up_apple_03                                 = 2131231421;
    public static final int live_thumbs_up_apple_04                                 = 2131231422;
    public static final int live_thumbs_up_apple_05                                 = 2131231423;
    public static final int live_thumbs_up_apple_06                                 = 2131231424;
    public static final int live_thumbs_up_apple_07                                 = 2131231425;
    public static final int live_thumbs_up_apple_08                                 = 2131231426;
    public static final int live_thumbs_up_count_bg                                 = 2131231427;
    public static final int live_thumbs_up_count_left                               = 2131231428;
    /**
     * Emoji 01 to 10 are 2131231429 to 2131231438, so emoji_N equals 2131231428 + N. N = 0 would
     * give 2131231428, which belongs to live_thumbs_up_count_left.
     */
    public static final int live_thumbs_up_emoji_01                                 = 2131231429;
    public static final int live_thumbs_up_emoji_02                                 = 2131231430;
    public static final int live_thumbs_up_emoji_03                                 = 2131231431;
    public static final int live_thumbs_up_emoji_04                                 = 2131231432;
    public static final int live_thumbs_up_emoji_05                                 = 2131231433;
    public static final int live_thumbs_up_emoji_06                                 = 2131231434;
    public static final int live_thumbs_up_emoji_07                                 = 2131231435;
    public static final int live_thumbs_up_emoji_08                                 = 2131231436;
    public static final int live_thumbs_up_emoji_09                                 = 2131231437;
    public static final int live_thumbs_up_emoji_10                                 = 2131231438;
    public static final int live_thumbs_up_icon                                     = 2131231439;
    public static final int live_thumbs_up_over_million_bg                          = 2131231440;
    /**
     * School 01 to 05 are 2131231441 to 2131231445, so school_N equals 2131231440 + N. N = 6 would
     * run into sd_01 at 2131231446.
     */
    public static final int live_thumbs_up_school_01                                = 2131231441;
    public static final int live_thumbs_up_school_02                                = 2131231442;
    public static final int live_thumbs_up_school_03                                = 2131231443;
    public static final int live_thumbs_up_school_04                                = 2131231444;
    public static final int live_thumbs_up_school_05                                = 2131231445;
    /**
     * The sd set has sixteen fields, 01 to 16, from 2131231446 to 2131231461. sd_N equals
     * 2131231445 + N; for example, N = 16 gives 2131231461.
     */
    public static final int live_thumbs_up_sd_01                                    = 2131231446;
    public static final int live_thumbs_up_sd_02                                    = 2131231447;
    public static final int live_thumbs_up_sd_03                                    = 2131231448;
    public static final int live_thumbs_up_sd_04                                    = 2131231449;
    public static final int live_thumbs_up_sd_05                                    = 2131231450;
    public static final int live_thumbs_up_sd_06                                    = 2131231451;
    public static final int live_thumbs_up_sd_07                                    = 2131231452;
    public static final int live_thumbs_up_sd_08                                    = 2131231453;
    public static final int live_thumbs_up_sd_09                                    = 2131231454;
    public static final int live_thumbs_up_sd_10                                    = 2131231455;
    public static final int live_thumbs_up_sd_11                                    = 2131231456;
    public static final int live_thumbs_up_sd_12                                    = 2131231457;
    public static final int live_thumbs_up_sd_13                                    = 2131231458;
    public static final int live_thumbs_up_sd_14                                    = 2131231459;
    public static final int live_thumbs_up_sd_15                                    = 2131231460;
    public static final int live_thumbs_up_sd_16                                    = 2131231461;
    public static final int live_video_mic_content_bg                               = 2131231462;
    public static final int live_video_mic_img_waiting                              = 2131231463;
    public static final int live_video_mic_on_icon                                  = 2131231464;
    public static final int live_video_mic_sticker_entry                            = 2131231465;
    public static final int live_video_mic_sticker_entry_selected                   = 2131231466;
    public static final int live_video_mic_user_audio_off                           = 2131231467;
    public static final int live_video_mic_user_audio_on                            = 2131231468;
    public static final int live_video_mic_user_info_bg                             = 2131231469;
    /**
     * The weekly legendary pair ends the unbroken live_ run at 2131231471. The next field jumps to
     * 2131231484.
     */
    public static final int live_weekly_legendary_bg                                = 2131231470;
    public static final int live_weekly_legendary_icon                              = 2131231471;
    /**
     * The material icons are contiguous from 2131231484 to 2131231487. Then the right arrow jumps
     * to 2131231490, so the left and right arrows are three apart, not one.
     */
    public static final int material_ic_calendar_black_24dp                         = 2131231484;
    public static final int material_ic_clear_black_24dp                            = 2131231485;
    public static final int material_ic_edit_black_24dp                             = 2131231486;
    public static final int material_ic_keyboard_arrow_left_black_24dp              = 2131231487;
    public static final int material_ic_keyboard_arrow_right_black_24dp             = 2131231490;
    public static final int material_ic_menu_arrow_down_black_24dp                  = 2131231491;
    public static final int material_ic_menu_arrow_up_black_24dp                    = 2131231492;
    /**
     * These nine fields run contiguously from 2131231493 to 2131231501. The bubble fields go large
     * blue, large white, small blue, small white, so white is blue plus one at each size.
     */
    public static final int messenger_bubble_large_blue                             = 2131231493;
    public static final int messenger_bubble_large_white                            = 2131231494;
    public static final int messenger_bubble_small_blue                             = 2131231495;
    public static final int messenger_bubble_small_white                            = 2131231496;
    public static final int messenger_button_blue_bg_round                          = 2131231497;
    public static final int messenger_button_blue_bg_selector                       = 2131231498;
    public static final int messenger_button_send_round_shadow                      = 2131231499;
    public static final int messenger_button_white_bg_round                         = 2131231500;
    public static final int messenger_button_white_bg_selector                      = 2131231501;
    /**
     * The mtrl_ names run from 2131231502 to 2131231507 without a break. After that they skip: the
     * popup menu background is at 2131231509 and the tabs indicator at 2131231511.
     */
    public static final int mtrl_dialog_background                                  = 2131231502;
    public static final int mtrl_dropdown_arrow                                     = 2131231503;
    public static final int mtrl_ic_arrow_drop_down                                 = 2131231504;
    public static final int mtrl_ic_arrow_drop_up                                   = 2131231505;
    public static final int mtrl_ic_cancel                                          = 2131231506;
    public static final int mtrl_ic_error                                           = 2131231507;
    public static final int mtrl_popupmenu_background                                = 2131231509;
    public static final int mtrl_tabs_default_indicator                             = 2131231511;
    public static final int navigation_empty_icon                                   = 2131231524;
    /**
     * The notification names skip one value twice. 2131231528 falls between the action background
     * and notification_bg, and 2131231537 falls between the oversize icon background and the
     * template icon background. So the block cannot be walked by steps of one.
     */
    public static final int notification_action_background                          = 2131231527;
    public static final int notification_bg                                         = 2131231529;
    public static final int notification_bg_low                                     = 2131231530;
    public static final int notification_bg_low_normal                              = 2131231531;
    public static final int notification_bg_low_pressed                             = 2131231532;
    public static final int notification_bg_normal                                  = 2131231533;
    public static final int notification_bg_normal_pressed                          = 2131231534;
    public static final int notification_icon_background                            = 2131231535;
    public static final int notification_oversize_large_icon_bg                     = 2131231536;
    public static final int notification_template_icon_bg                           = 2131231538;
    public static final int notification_template_icon_low_bg                       = 2131231539;
    public static final int notification_tile_bg                                    = 2131231540;
    public static final int notify_panel_notification_icon_bg                       = 2131231541;
    /**
     * The six dynamic emoji values step by two or more: 2131231825, 2131231827, 2131231829,
     * 2131231833, 2131231835 and 2131231837. No single base and step reproduces them all, so each
     * must be read by name.
     */
    public static final int pigeon_class_space_emoji_clapping_hands_dynamic         = 2131231825;
    public static final int pigeon_class_space_emoji_face_with_tears_of_joy_dynamic = 2131231827;
    public static final int pigeon_class_space_emoji_flexed_biceps_dynamic          = 2131231829;
    public static final int pigeon_class_space_emoji_pensive_face_dynamic           = 2131231833;
    public static final int pigeon_class_space_emoji_red_heart_dynamic              = 2131231835;
    public static final int pigeon_class_space_emoji_thumbs_up_dynamic              = 2131231837;
    public static final int pigeon_earth_bg                                         = 2131231874;
    public static final int pigeon_fullscreen_dialog_close                          = 2131231875;
    /**
     * The female and male default mentor images are adjacent, at 2131231897 and 2131231898.
     */
    public static final int pigeon_mentor_female_default                            = 2131231897;
    public static final int pigeon_mentor_male_default                              = 2131231898;
    /**
     * The rate-us fields take three consecutive values, from 2131231920 to 2131231922.
     */
    public static final int rate_us_negative_bg                                     = 2131231920;
    public static final int rate_us_positive_bg                                     = 2131231921;
    public static final int rate_us_star                                            = 2131231922;
    public static final int test_custom_background                                  = 2131231950;
    /**
     * The dark and light tooltip frames are adjacent, at 2131231953 and 2131231954.
     */
    public static final int tooltip_frame_dark                                      = 2131231953;
    public static final int tooltip_frame_light                                     = 2131231954;
    /**
     * The tutor_ names are the last and sparsest part of the table, spanning 2131231973 to
     * 2131232486 with many jumps. Only the short runs noted below are contiguous.
     */
    public static final int tutor_api_icon_no_network_error                         = 2131231973;
    public static final int tutor_api_icon_other_error                              = 2131231974;
    public static final int tutor_arrow_down                                        = 2131231977;
    public static final int tutor_arrow_up                                          = 2131231978;
    public static final int tutor_banner_entrance_placeholder                       = 2131231984;
    public static final int tutor_bottom_dialog_close                               = 2131231993;
    public static final int tutor_bottom_dialog_content_bg                          = 2131231994;
    /**
     * These thirteen comment and common-card fields are contiguous, from 2131231997 to 2131232009.
     * The star_filled and star_normal pair is at 2131232005 to 2131232006.
     */
    public static final int tutor_comment_avg_star_bg                               = 2131231997;
    public static final int tutor_comment_content_bg                                = 2131231998;
    public static final int tutor_comment_entrance_star                             = 2131231999;
    public static final int tutor_comment_icon_expand                               = 2131232000;
    public static final int tutor_comment_icon_expand_down                          = 2131232001;
    public static final int tutor_comment_icon_expand_up                            = 2131232002;
    public static final int tutor_comment_item_tag_bg                               = 2131232003;
    public static final int tutor_comment_option_bg                                 = 2131232004;
    public static final int tutor_comment_star_filled                               = 2131232005;
    public static final int tutor_comment_star_normal                               = 2131232006;
    public static final int tutor_comment_submit_btn_bg                             = 2131232007;
    public static final int tutor_common_card_item_bg                               = 2131232008;
    public static final int tutor_common_share_footer                               = 2131232009;
    public static final int tutor_cursor                                            = 2131232026;
    public static final int tutor_cursor_color                                      = 2131232027;
    public static final int tutor_custom_tab_item_selected                          = 2131232028;
    public static final int tutor_episode_comment_label_bg                          = 2131232034;
    public static final int tutor_episode_comment_star                              = 2131232035;
    public static final int tutor_footer_oda_class                                  = 2131232065;
    public static final int tutor_icon_comment_thumb_liked                          = 2131232095;
    /**
     * The input delete icon has normal at 2131232111 and pressed one higher at 2131232112.
     */
    public static final int tutor_icon_input_delete_normal                          = 2131232111;
    public static final int tutor_icon_input_delete_pressed                         = 2131232112;
    public static final int tutor_icon_item_selected                                = 2131232114;
    public static final int tutor_icon_loading_monkey_grey_circle                   = 2131232116;
    public static final int tutor_icon_loading_monkey_white_circle                  = 2131232117;
    /**
     * The navbar icons take four consecutive values: back black 2131232124, back white 2131232125,
     * info 2131232126, share 2131232127.
     */
    public static final int tutor_icon_navbar_back_black                            = 2131232124;
    public static final int tutor_icon_navbar_back_white                            = 2131232125;
    public static final int tutor_icon_navbar_info_right                            = 2131232126;
    public static final int tutor_icon_navbar_share_right                           = 2131232127;
    public static final int tutor_icon_no_comments                                  = 2131232129;
    public static final int tutor_icon_no_offline_cache                             = 2131232132;
    public static final int tutor_icon_pin                                          = 2131232144;
    /**
     * The radio icon states are contiguous in sort order: checked 2131232147, disabled 2131232148,
     * unchecked 2131232149.
     */
    public static final int tutor_icon_radio_checked                                = 2131232147;
    public static final int tutor_icon_radio_disabled                               = 2131232148;
    public static final int tutor_icon_radio_unchecked                              = 2131232149;
    public static final int tutor_icon_status_success                               = 2131232159;
    public static final int tutor_image_placeholder                                 = 2131232167;
    /**
     * These four fields run from 2131232190 to 2131232193. The two sign-in icons come before
     * signed_in, at the end of the run.
     */
    public static final int tutor_live_scroll_left_arrow                            = 2131232190;
    public static final int tutor_live_sign_in_big_rewards_icon                     = 2131232191;
    public static final int tutor_live_sign_in_normal_icon                          = 2131232192;
    public static final int tutor_live_signed_in_icon                               = 2131232193;
    public static final int tutor_my_avatar_default                                 = 2131232207;
    public static final int tutor_no_more_left_icon                                 = 2131232224;
    public static final int tutor_no_more_right_icon                                = 2131232225;
    public static final int tutor_no_sessions                                       = 2131232226;
    /**
     * Books are numbered from 1 and clouds from 00, so their formulas use different bases. book_N
     * equals 2131232285 + N for N from 1 to 4, and cloud_N equals 2131232290 + N for N from 0 to
     * 15. For example, cloud_15 gives 2131232305.
     */
    public static final int tutor_pr_book_1                                         = 2131232286;
    public static final int tutor_pr_book_2                                         = 2131232287;
    public static final int tutor_pr_book_3                                         = 2131232288;
    public static final int tutor_pr_book_4                                         = 2131232289;
    public static final int tutor_pr_cloud_00                                       = 2131232290;
    public static final int tutor_pr_cloud_01                                       = 2131232291;
    public static final int tutor_pr_cloud_02                                       = 2131232292;
    public static final int tutor_pr_cloud_03                                       = 2131232293;
    public static final int tutor_pr_cloud_04                                       = 2131232294;
    public static final int tutor_pr_cloud_05                                       = 2131232295;
    public static final int tutor_pr_cloud_06                                       = 2131232296;
    public static final int tutor_pr_cloud_07                                       = 2131232297;
    public static final int tutor_pr_cloud_08                                       = 2131232298;
    public static final int tutor_pr_cloud_09                                       = 2131232299;
    public static final int tutor_pr_cloud_10                                       = 2131232300;
    public static final int tutor_pr_cloud_11                                       = 2131232301;
    public static final int tutor_pr_cloud_12                                       = 2131232302;
    public static final int tutor_pr_cloud_13                                       = 2131232303;
    public static final int tutor_pr_cloud_14                                       = 2131232304;
    public static final int tutor_pr_cloud_15                                       = 2131232305;
    /**
     * The progress fields are ordered grey large, grey small, white large, white small, from
     * 2131232306 to 2131232309. So small equals large plus one for each colour, and white equals
     * grey plus two.
     */
    public static final int tutor_progress_grey_large                               = 2131232306;
    public static final int tutor_progress_grey_small                               = 2131232307;
    public static final int tutor_progress_white_large                              = 2131232308;
    public static final int tutor_progress_white_small                              = 2131232309;
    /**
     * Each satisfaction level has three consecutive values: normal, selected, then selector. For
     * level k (dissatisfied = 0, satisfied = 1, very_satisfied = 2), normal is 2131232317 + 3k,
     * selected is that plus one, and selector is that plus two. For example, satisfied gives
     * 2131232320, 2131232321 and 2131232322.
     */
    public static final int tutor_ptm_feedback_dialog_bg                            = 2131232315;
    public static final int tutor_ptm_feedback_dialog_close                         = 2131232316;
    public static final int tutor_ptm_feedback_option_dissatisfied_normal           = 2131232317;
    public static final int tutor_ptm_feedback_option_dissatisfied_selected         = 2131232318;
    /**
     * A blank final with no initializer. The static block below assigns it 2131232319, the value
     * between the selected field above and the satisfied normal field below. Because it is not a
     * constant variable, javac does not copy its value into other classes, and it cannot be used
     * as a switch case label. Reading it from another class causes this class to be initialized
     * first.
     */
    public static final int tutor_ptm_feedback_option_dissatisfied_selector;
    public static final int tutor_ptm_feedback_option_satisfied_normal              = 2131232320;
    public static final int tutor_ptm_feedback_option_satisfied_selected            = 2131232321;
    /**
     * Another blank final, assigned 2131232322 in the static block. That keeps the one-step
     * sequence from 2131232320 to 2131232323 intact around it.
     */
    public static final int tutor_ptm_feedback_option_satisfied_selector;
    public static final int tutor_ptm_feedback_option_very_satisfied_normal         = 2131232323;
    public static final int tutor_ptm_feedback_option_very_satisfied_selected       = 2131232324;
    /**
     * Also assigned in the static block, to 2131232325. The next literal field then skips to
     * 2131232327, leaving 2131232326 unused by this table.
     */
    public static final int tutor_ptm_feedback_option_very_satisfied_selector;
    /**
     * The pull-refresh clouds and monkey fields are adjacent, at 2131232327 and 2131232328.
     */
    public static final int tutor_pull_refresh_clouds                               = 2131232327;
    public static final int tutor_pull_refresh_monkey                               = 2131232328;
    public static final int tutor_recommend_bc_hot_icon                             = 2131232329;
    public static final int tutor_recommend_bc_learn_more_btn_bg                    = 2131232330;
    /**
     * These three fields take 2131232334 to 2131232336. tutor_right sorts before tutor_right_arrow
     * because it is a prefix of that name.
     */
    public static final int tutor_right                                             = 2131232334;
    public static final int tutor_right_arrow                                       = 2131232335;
    public static final int tutor_ripple_foreground                                 = 2131232336;
    public static final int tutor_selector_bottom_popup_window_item                 = 2131232352;
    public static final int tutor_selector_card_setting_item                        = 2131232355;
    /**
     * The dialog selectors take four consecutive values, from 2131232357 to 2131232360: common
     * btn, button left, button right, then single button.
     */
    public static final int tutor_selector_dialog_common_btn                        = 2131232357;
    public static final int tutor_selector_dialog_common_button_left                = 2131232358;
    public static final int tutor_selector_dialog_common_button_right               = 2131232359;
    public static final int tutor_selector_dialog_single_button                     = 2131232360;
    public static final int tutor_selector_input_delete_btn                         = 2131232365;
    public static final int tutor_selector_normal_white_pressable                   = 2131232368;
    public static final int tutor_selector_radio                                    = 2131232371;
    public static final int tutor_selector_setting_item                             = 2131232372;
    /**
     * The tutor_shape_ names from here down to the menu top item background run without a break
     * for twenty-six values, from 2131232380 to 2131232405. After that the values begin to skip
     * again.
     */
    public static final int tutor_shape_button_outside_dark_blue                    = 2131232380;
    public static final int tutor_shape_button_outside_orange                       = 2131232381;
    public static final int tutor_shape_button_strong                               = 2131232382;
    public static final int tutor_shape_button_strong_rectangle                     = 2131232383;
    public static final int tutor_shape_button_strong_rectangle_blue                = 2131232384;
    public static final int tutor_shape_button_strong_small                         = 2131232385;
    public static final int tutor_shape_button_weak                                 = 2131232386;
    public static final int tutor_shape_button_weak_large                           = 2131232387;
    public static final int tutor_shape_common_btn                                  = 2131232388;
    public static final int tutor_shape_common_btn_pressed                          = 2131232389;
    /**
     * The left and right common buttons each have their pressed variant one higher. Left is
     * 2131232390 to 2131232391, and right is 2131232392 to 2131232393.
     */
    public static final int tutor_shape_common_button_left                          = 2131232390;
    public static final int tutor_shape_common_button_left_pressed                  = 2131232391;
    public static final int tutor_shape_common_button_right                         = 2131232392;
    public static final int tutor_shape_common_button_right_pressed                 = 2131232393;
    public static final int tutor_shape_common_dialog_bg_without_border             = 2131232394;
    public static final int tutor_shape_common_dropdown_menu_bottom_item_bg         = 2131232395;
    public static final int tutor_shape_common_dropdown_menu_item_bg                = 2131232396;
    public static final int tutor_shape_common_dropdown_menu_item_divider           = 2131232397;
    public static final int tutor_shape_common_dropdown_menu_middle_item_bg         = 2131232398;
    public static final int tutor_shape_common_dropdown_menu_top_item_bg            = 2131232399;
    public static final int tutor_shape_common_menu_bg                              = 2131232400;
    public static final int tutor_shape_common_menu_bottom_item_bg                  = 2131232401;
    public static final int tutor_shape_common_menu_button_bg                       = 2131232402;
    public static final int tutor_shape_common_menu_item_bg                         = 2131232403;
    public static final int tutor_shape_common_menu_item_divider                   = 2131232404;
    public static final int tutor_shape_common_menu_top_item_bg                     = 2131232405;
    public static final int tutor_shape_custom_tab_container_bg                     = 2131232407;
    public static final int tutor_shape_flag_systemic                               = 2131232408;
    public static final int tutor_shape_loading_spinner_bg                          = 2131232410;
    public static final int tutor_shape_oda_bg                                      = 2131232412;
    public static final int tutor_shape_pay_now_button                              = 2131232416;
    public static final int tutor_shape_rect_f5f5f5_radius_2                        = 2131232417;
    /**
     * The red dot and its with_stroke variant are adjacent, at 2131232419 and 2131232420.
     */
    public static final int tutor_shape_small_red_dot                               = 2131232419;
    public static final int tutor_shape_small_red_dot_with_stroke                   = 2131232420;
    public static final int tutor_shape_subject_flag_background                     = 2131232423;
    public static final int tutor_shape_toast_bg                                    = 2131232424;
    /**
     * Following the toast background at 2131232424, this field jumps to 2131232469.
     */
    public static final int tutor_switch_button_md_thumb                            = 2131232469;
    public static final int tutor_teacher_avatar_default                            = 2131232479;
    public static final int tutor_teacher_default_half_photo                        = 2131232481;
    /**
     * The fault feedback negative icon is 2131232482 and the positive icon is 2131232483, again in
     * alphabetical rather than positive-first order.
     */
    public static final int tutor_teacher_fault_feedback_negative_icon              = 2131232482;
    public static final int tutor_teacher_fault_feedback_positive_icon              = 2131232483;
    public static final int tutor_teacher_fault_feedback_question_option_bg         = 2131232484;
    public static final int tutor_teacher_good_rate_icon                            = 2131232485;
    /**
     * The last and largest value in the table. Every field above it is smaller, and the three
     * static block assignments also fall below it.
     */
    public static final int tutor_trusted_wheat                                     = 2131232486;

    static {
        // The static initializer runs once, when the class is first initialized. Each of the three
        // blank finals must be definitely assigned exactly once here: removing an assignment, or
        // adding a second one, is a compile error. The values keep the table's rising order, since
        // each lies between the literal fields on either side of its declaration.
        tutor_ptm_feedback_option_dissatisfied_selector = 2131232319;
        // 2131232322 sits between the satisfied selected field (2131232321) and the very satisfied
        // normal field (2131232323).
        tutor_ptm_feedback_option_satisfied_selector = 2131232322;
        // 2131232325 follows the very satisfied selected field (2131232324), completing the third
        // normal/selected/selector triple.
        tutor_ptm_feedback_option_very_satisfied_selector = 2131232325;
    }
}
