package com.bramenia.tutor.module.video;

public final class DrawableResources {
    // aapt resource value: 0x7f080030
    public final static int abc_ab_share_pack_mtrl_alpha = 0x7f080030;

    // aapt resource value: 0x7f080031
    public final static int abc_action_bar_item_background_material = 0x7f080031;

    // aapt resource value: 0x7f080032
    public final static int abc_btn_borderless_material = 0x7f080032;

    // aapt resource value: 0x7f080033
    public final static int abc_btn_check_material = 0x7f080033;

    // aapt resource value: 0x7f080034
    public final static int abc_btn_check_material_anim = 0x7f080034;

    // aapt resource value: 0x7f080035
    public final static int abc_btn_check_to_on_mtrl_000 = 0x7f080035;

    // aapt resource value: 0x7f080036
    public final static int abc_btn_check_to_on_mtrl_015 = 0x7f080036;

    // aapt resource value: 0x7f080037
    public final static int abc_btn_colored_material = 0x7f080037;

    // aapt resource value: 0x7f080038
    public final static int abc_btn_default_mtrl_shape = 0x7f080038;

    // aapt resource value: 0x7f080039
    public final static int abc_btn_radio_material = 0x7f080039;

    // aapt resource value: 0x7f08003a
    public final static int abc_btn_radio_material_anim = 0x7f08003a;

    // aapt resource value: 0x7f08003b
    public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f08003b;

    // aapt resource value: 0x7f08003c
    public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f08003c;

    // aapt resource value: 0x7f08003d
    public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003d;

    // aapt resource value: 0x7f08003e
    public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003e;

    // aapt resource value: 0x7f08003f
    public final static int abc_cab_background_internal_bg = 0x7f08003f;

    // aapt resource value: 0x7f080040
    public final static int abc_cab_background_top_material = 0x7f080040;

    // aapt resource value: 0x7f080041
    public final static int abc_cab_background_top_mtrl_alpha = 0x7f080041;

    // aapt resource value: 0x7f080042
    public final static int abc_control_background_material = 0x7f080042;

    // aapt resource value: 0x7f080043
    public final static int abc_dialog_material_background = 0x7f080043;

    // aapt resource value: 0x7f080044
    public final static int abc_edit_text_material = 0x7f080044;

    // aapt resource value: 0x7f080045
    public final static int abc_ic_ab_back_material = 0x7f080045;

    // aapt resource value: 0x7f080046
    public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f080046;

    // aapt resource value: 0x7f080047
    public final static int abc_ic_clear_material = 0x7f080047;

    // aapt resource value: 0x7f080048
    public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080048;

    // aapt resource value: 0x7f080049
    public final static int abc_ic_go_search_api_material = 0x7f080049;

    // aapt resource value: 0x7f08004a
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004a;

    // aapt resource value: 0x7f08004b
    public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f08004b;

    // aapt resource value: 0x7f08004c
    public final static int abc_ic_menu_overflow_material = 0x7f08004c;

    // aapt resource value: 0x7f08004d
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004d;

    // aapt resource value: 0x7f08004e
    public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004e;

    // aapt resource value: 0x7f08004f
    public final static int abc_ic_menu_share_mtrl_alpha = 0x7f08004f;

    // aapt resource value: 0x7f080050
    public final static int abc_ic_search_api_material = 0x7f080050;

    // aapt resource value: 0x7f080051
    public final static int abc_ic_voice_search_api_material = 0x7f080051;

    // aapt resource value: 0x7f080052
    public final static int abc_item_background_holo_dark = 0x7f080052;

    // aapt resource value: 0x7f080053
    public final static int abc_item_background_holo_light = 0x7f080053;

    // aapt resource value: 0x7f080054
    public final static int abc_list_divider_material = 0x7f080054;

    // aapt resource value: 0x7f080055
    public final static int abc_list_divider_mtrl_alpha = 0x7f080055;

    // aapt resource value: 0x7f080056
    public final static int abc_list_focused_holo = 0x7f080056;

    // aapt resource value: 0x7f080057
    public final static int abc_list_longpressed_holo = 0x7f080057;

    // aapt resource value: 0x7f080058
    public final static int abc_list_pressed_holo_dark = 0x7f080058;

    // aapt resource value: 0x7f080059
    public final static int abc_list_pressed_holo_light = 0x7f080059;

    // aapt resource value: 0x7f08005a
    public final static int abc_list_selector_background_transition_holo_dark = 0x7f08005a;

    // aapt resource value: 0x7f08005b
    public final static int abc_list_selector_background_transition_holo_light = 0x7f08005b;

    // aapt resource value: 0x7f08005c
    public final static int abc_list_selector_disabled_holo_dark = 0x7f08005c;

    // aapt resource value: 0x7f08005d
    public final static int abc_list_selector_disabled_holo_light = 0x7f08005d;

    // aapt resource value: 0x7f08005e
    public final static int abc_list_selector_holo_dark = 0x7f08005e;

    // aapt resource value: 0x7f08005f
    public final static int abc_list_selector_holo_light = 0x7f08005f;

    // aapt resource value: 0x7f080060
    public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080060;

    // aapt resource value: 0x7f080061
    public final static int abc_popup_background_mtrl_mult = 0x7f080061;

    // aapt resource value: 0x7f080062
    public final static int abc_ratingbar_indicator_material = 0x7f080062;

    // aapt resource value: 0x7f080063
    public final static int abc_ratingbar_material = 0x7f080063;

    // aapt resource value: 0x7f080064
    public final static int abc_ratingbar_small_material = 0x7f080064;

    // aapt resource value: 0x7f080065
    public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f080065;

    // aapt resource value: 0x7f080066
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080066;

    // aapt resource value: 0x7f080067
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080067;

    // aapt resource value: 0x7f080068
    public final static int abc_scrubber_primary_mtrl_alpha = 0x7f080068;

    // aapt resource value: 0x7f080069
    public final static int abc_scrubber_track_mtrl_alpha = 0x7f080069;

    // aapt resource value: 0x7f08006a
    public final static int abc_seekbar_thumb_material = 0x7f08006a;

    // aapt resource value: 0x7f08006b
    public final static int abc_seekbar_tick_mark_material = 0x7f08006b;

    // aapt resource value: 0x7f08006c
    public final static int abc_seekbar_track_material = 0x7f08006c;

    // aapt resource value: 0x7f08006d
    public final static int abc_spinner_mtrl_am_alpha = 0x7f08006d;

    // aapt resource value: 0x7f08006e
    public final static int abc_spinner_textfield_background_material = 0x7f08006e;

    // aapt resource value: 0x7f08006f
    public final static int abc_star_black_48dp = 0x7f08006f;

    // aapt resource value: 0x7f080070
    public final static int abc_star_half_black_48dp = 0x7f080070;

    // aapt resource value: 0x7f080071
    public final static int abc_switch_thumb_material = 0x7f080071;

    // aapt resource value: 0x7f080072
    public final static int abc_switch_track_mtrl_alpha = 0x7f080072;

    // aapt resource value: 0x7f080073
    public final static int abc_tab_indicator_material = 0x7f080073;

    // aapt resource value: 0x7f080074
    public final static int abc_tab_indicator_mtrl_alpha = 0x7f080074;

    // aapt resource value: 0x7f080075
    public final static int abc_text_cursor_material = 0x7f080075;

    // aapt resource value: 0x7f080076
    public final static int abc_text_select_handle_left_mtrl = 0x7f080076;

    // aapt resource value: 0x7f080077
    public final static int abc_text_select_handle_middle_mtrl = 0x7f080077;

    // aapt resource value: 0x7f080078
    public final static int abc_text_select_handle_right_mtrl = 0x7f080078;

    // aapt resource value: 0x7f080079
    public final static int abc_textfield_activated_mtrl_alpha = 0x7f080079;

    // aapt resource value: 0x7f08007a
    public final static int abc_textfield_default_mtrl_alpha = 0x7f08007a;

    // aapt resource value: 0x7f08007b
    public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f08007b;

    // aapt resource value: 0x7f08007c
    public final static int abc_textfield_search_default_mtrl_alpha = 0x7f08007c;

    // aapt resource value: 0x7f08007d
    public final static int abc_textfield_search_material = 0x7f08007d;

    // aapt resource value: 0x7f08007e
    public final static int abc_vector_test = 0x7f08007e;

    // aapt resource value: 0x7f080086
    public final static int avd_hide_password = 0x7f080086;

    // aapt resource value: 0x7f080087
    public final static int avd_show_password = 0x7f080087;

    // aapt resource value: 0x7f08008a
    public final static int badge_item_explorer_1 = 0x7f08008a;

    // aapt resource value: 0x7f08008b
    public final static int badge_item_explorer_2 = 0x7f08008b;

    // aapt resource value: 0x7f08008c
    public final static int badge_item_explorer_3 = 0x7f08008c;

    // aapt resource value: 0x7f08008d
    public final static int badge_item_explorer_4 = 0x7f08008d;

    // aapt resource value: 0x7f08008e
    public final static int badge_item_explorer_5 = 0x7f08008e;

    // aapt resource value: 0x7f08008f
    public final static int badge_item_explorer_6 = 0x7f08008f;

    // aapt resource value: 0x7f08009d
    public final static int btn_checkbox_checked_mtrl = 0x7f08009d;

    // aapt resource value: 0x7f08009e
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08009e;

    // aapt resource value: 0x7f08009f
    public final static int btn_checkbox_unchecked_mtrl = 0x7f08009f;

    // aapt resource value: 0x7f0800a0
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a0;

    // aapt resource value: 0x7f0800a1
    public final static int btn_radio_off_mtrl = 0x7f0800a1;

    // aapt resource value: 0x7f0800a2
    public final static int btn_radio_off_to_on_mtrl_animation = 0x7f0800a2;

    // aapt resource value: 0x7f0800a3
    public final static int btn_radio_on_mtrl = 0x7f0800a3;

    // aapt resource value: 0x7f0800a4
    public final static int btn_radio_on_to_off_mtrl_animation = 0x7f0800a4;

    // aapt resource value: 0x7f080103
    public final static int design_fab_background = 0x7f080103;

    // aapt resource value: 0x7f080104
    public final static int design_ic_visibility = 0x7f080104;

    // aapt resource value: 0x7f080105
    public final static int design_ic_visibility_off = 0x7f080105;

    // aapt resource value: 0x7f080106
    public final static int design_password_eye = 0x7f080106;

    // aapt resource value: 0x7f080107
    public final static int design_snackbar_background = 0x7f080107;

    // aapt resource value: 0x7f080114
    public final static int ic_100tb = 0x7f080114;

    // aapt resource value: 0x7f080119
    public final static int ic_call_answer = 0x7f080119;

    // aapt resource value: 0x7f08011a
    public final static int ic_call_answer_low = 0x7f08011a;

    // aapt resource value: 0x7f08011b
    public final static int ic_call_answer_video = 0x7f08011b;

    // aapt resource value: 0x7f08011c
    public final static int ic_call_answer_video_low = 0x7f08011c;

    // aapt resource value: 0x7f08011d
    public final static int ic_call_decline = 0x7f08011d;

    // aapt resource value: 0x7f08011e
    public final static int ic_call_decline_low = 0x7f08011e;

    // aapt resource value: 0x7f08012f
    public final static int ic_mtrl_checked_circle = 0x7f08012f;

    // aapt resource value: 0x7f080130
    public final static int ic_mtrl_chip_checked_black = 0x7f080130;

    // aapt resource value: 0x7f080131
    public final static int ic_mtrl_chip_checked_circle = 0x7f080131;

    // aapt resource value: 0x7f080132
    public final static int ic_mtrl_chip_close_circle = 0x7f080132;

    // aapt resource value: 0x7f0802fc
    public final static int material_ic_calendar_black_24dp = 0x7f0802fc;

    // aapt resource value: 0x7f0802fd
    public final static int material_ic_clear_black_24dp = 0x7f0802fd;

    // aapt resource value: 0x7f0802fe
    public final static int material_ic_edit_black_24dp = 0x7f0802fe;

    // aapt resource value: 0x7f0802ff
    public final static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802ff;

    // aapt resource value: 0x7f080302
    public final static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080302;

    // aapt resource value: 0x7f080303
    public final static int material_ic_menu_arrow_down_black_24dp = 0x7f080303;

    // aapt resource value: 0x7f080304
    public final static int material_ic_menu_arrow_up_black_24dp = 0x7f080304;

    // aapt resource value: 0x7f08030e
    public final static int mtrl_dialog_background = 0x7f08030e;

    // aapt resource value: 0x7f08030f
    public final static int mtrl_dropdown_arrow = 0x7f08030f;

    // aapt resource value: 0x7f080310
    public final static int mtrl_ic_arrow_drop_down = 0x7f080310;

    // aapt resource value: 0x7f080311
    public final static int mtrl_ic_arrow_drop_up = 0x7f080311;

    // aapt resource value: 0x7f080312
    public final static int mtrl_ic_cancel = 0x7f080312;

    // aapt resource value: 0x7f080313
    public final static int mtrl_ic_error = 0x7f080313;

    // aapt resource value: 0x7f080315
    public final static int mtrl_popupmenu_background = 0x7f080315;

    // aapt resource value: 0x7f080317
    public final static int mtrl_tabs_default_indicator = 0x7f080317;

    // aapt resource value: 0x7f080324
    public final static int navigation_empty_icon = 0x7f080324;

    // aapt resource value: 0x7f080327
    public final static int notification_action_background = 0x7f080327;

    // aapt resource value: 0x7f080329
    public final static int notification_bg = 0x7f080329;

    // aapt resource value: 0x7f08032a
    public final static int notification_bg_low = 0x7f08032a;

    // aapt resource value: 0x7f08032b
    public final static int notification_bg_low_normal = 0x7f08032b;

    // aapt resource value: 0x7f08032c
    public final static int notification_bg_low_pressed = 0x7f08032c;

    // aapt resource value: 0x7f08032d
    public final static int notification_bg_normal = 0x7f08032d;

    // aapt resource value: 0x7f08032e
    public final static int notification_bg_normal_pressed = 0x7f08032e;

    // aapt resource value: 0x7f08032f
    public final static int notification_icon_background = 0x7f08032f;

    // aapt resource value: 0x7f080330
    public final static int notification_oversize_large_icon_bg = 0x7f080330;

    // aapt resource value: 0x7f080332
    public final static int notification_template_icon_bg = 0x7f080332;

    // aapt resource value: 0x7f080333
    public final static int notification_template_icon_low_bg = 0x7f080333;

    // aapt resource value: 0x7f080334
    public final static int notification_tile_bg = 0x7f080334;

    // aapt resource value: 0x7f080335
    public final static int notify_panel_notification_icon_bg = 0x7f080335;

    // aapt resource value: 0x7f080451
    public final static int pigeon_class_space_emoji_clapping_hands_dynamic = 0x7f080451;

    // aapt resource value: 0x7f080453
    public final static int pigeon_class_space_emoji_face_with_tears_of_joy_dynamic = 0x7f080453;

    // aapt resource value: 0x7f080455
    public final static int pigeon_class_space_emoji_flexed_biceps_dynamic = 0x7f080455;

    // aapt resource value: 0x7f080459
    public final static int pigeon_class_space_emoji_pensive_face_dynamic = 0x7f080459;

    // aapt resource value: 0x7f08045b
    public final static int pigeon_class_space_emoji_red_heart_dynamic = 0x7f08045b;

    // aapt resource value: 0x7f08045d
    public final static int pigeon_class_space_emoji_thumbs_up_dynamic = 0x7f08045d;

    // aapt resource value: 0x7f080482
    public final static int pigeon_earth_bg = 0x7f080482;

    // aapt resource value: 0x7f080483
    public final static int pigeon_fullscreen_dialog_close = 0x7f080483;

    // aapt resource value: 0x7f080499
    public final static int pigeon_mentor_female_default = 0x7f080499;

    // aapt resource value: 0x7f08049a
    public final static int pigeon_mentor_male_default = 0x7f08049a;

    // aapt resource value: 0x7f0804ce
    public final static int test_custom_background = 0x7f0804ce;

    // aapt resource value: 0x7f0804d1
    public final static int tooltip_frame_dark = 0x7f0804d1;

    // aapt resource value: 0x7f0804d2
    public final static int tooltip_frame_light = 0x7f0804d2;

    // aapt resource value: 0x7f0804e5
    public final static int tutor_api_icon_no_network_error = 0x7f0804e5;

    // aapt resource value: 0x7f0804e6
    public final static int tutor_api_icon_other_error = 0x7f0804e6;

    // aapt resource value: 0x7f0804e9
    public final static int tutor_arrow_down = 0x7f0804e9;

    // aapt resource value: 0x7f0804ea
    public final static int tutor_arrow_up = 0x7f0804ea;

    // aapt resource value: 0x7f0804f0
    public final static int tutor_banner_entrance_placeholder = 0x7f0804f0;

    // aapt resource value: 0x7f0804f7
    public final static int tutor_bg_btn_floating_border_normal = 0x7f0804f7;

    // aapt resource value: 0x7f0804f8
    public final static int tutor_bg_btn_floating_border_pressed = 0x7f0804f8;

    // aapt resource value: 0x7f0804f9
    public final static int tutor_bottom_dialog_close = 0x7f0804f9;

    // aapt resource value: 0x7f0804fa
    public final static int tutor_bottom_dialog_content_bg = 0x7f0804fa;

    // aapt resource value: 0x7f0804ff
    public final static int tutor_comment_entrance_star = 0x7f0804ff;

    // aapt resource value: 0x7f080505
    public final static int tutor_comment_star_filled = 0x7f080505;

    // aapt resource value: 0x7f080506
    public final static int tutor_comment_star_normal = 0x7f080506;

    // aapt resource value: 0x7f080508
    public final static int tutor_common_card_item_bg = 0x7f080508;

    // aapt resource value: 0x7f080509
    public final static int tutor_common_share_footer = 0x7f080509;

    // aapt resource value: 0x7f08051a
    public final static int tutor_cursor = 0x7f08051a;

    // aapt resource value: 0x7f08051b
    public final static int tutor_cursor_color = 0x7f08051b;

    // aapt resource value: 0x7f08051c
    public final static int tutor_custom_tab_item_selected = 0x7f08051c;

    // aapt resource value: 0x7f080523
    public final static int tutor_episode_comment_star = 0x7f080523;

    // aapt resource value: 0x7f080541
    public final static int tutor_footer_oda_class = 0x7f080541;

    // aapt resource value: 0x7f08056b
    public final static int tutor_icon_floating_play = 0x7f08056b;

    // aapt resource value: 0x7f08056c
    public final static int tutor_icon_fullscreen_floating_play = 0x7f08056c;

    // aapt resource value: 0x7f08056d
    public final static int tutor_icon_fullscreen_pause = 0x7f08056d;

    // aapt resource value: 0x7f08056e
    public final static int tutor_icon_fullscreen_play = 0x7f08056e;

    // aapt resource value: 0x7f08056f
    public final static int tutor_icon_input_delete_normal = 0x7f08056f;

    // aapt resource value: 0x7f080570
    public final static int tutor_icon_input_delete_pressed = 0x7f080570;

    // aapt resource value: 0x7f080572
    public final static int tutor_icon_item_selected = 0x7f080572;

    // aapt resource value: 0x7f080574
    public final static int tutor_icon_loading_monkey_grey_circle = 0x7f080574;

    // aapt resource value: 0x7f080575
    public final static int tutor_icon_loading_monkey_white_circle = 0x7f080575;

    // aapt resource value: 0x7f08057d
    public final static int tutor_icon_navbar_back_white = 0x7f08057d;

    // aapt resource value: 0x7f080581
    public final static int tutor_icon_no_comments = 0x7f080581;

    // aapt resource value: 0x7f08058d
    public final static int tutor_icon_pause = 0x7f08058d;

    // aapt resource value: 0x7f080591
    public final static int tutor_icon_play = 0x7f080591;

    // aapt resource value: 0x7f080593
    public final static int tutor_icon_radio_checked = 0x7f080593;

    // aapt resource value: 0x7f080594
    public final static int tutor_icon_radio_disabled = 0x7f080594;

    // aapt resource value: 0x7f080595
    public final static int tutor_icon_radio_unchecked = 0x7f080595;

    // aapt resource value: 0x7f08059f
    public final static int tutor_icon_status_success = 0x7f08059f;

    // aapt resource value: 0x7f0805a2
    public final static int tutor_icon_video_to_fullscreen = 0x7f0805a2;

    // aapt resource value: 0x7f0805a7
    public final static int tutor_image_placeholder = 0x7f0805a7;

    // aapt resource value: 0x7f0805cf
    public final static int tutor_my_avatar_default = 0x7f0805cf;

    // aapt resource value: 0x7f0805e0
    public final static int tutor_no_more_left_icon = 0x7f0805e0;

    // aapt resource value: 0x7f0805e1
    public final static int tutor_no_more_right_icon = 0x7f0805e1;

    // aapt resource value: 0x7f0805e2
    public final static int tutor_no_sessions = 0x7f0805e2;

    // aapt resource value: 0x7f08061e
    public final static int tutor_pr_book_1 = 0x7f08061e;

    // aapt resource value: 0x7f08061f
    public final static int tutor_pr_book_2 = 0x7f08061f;

    // aapt resource value: 0x7f080620
    public final static int tutor_pr_book_3 = 0x7f080620;

    // aapt resource value: 0x7f080621
    public final static int tutor_pr_book_4 = 0x7f080621;

    // aapt resource value: 0x7f080622
    public final static int tutor_pr_cloud_00 = 0x7f080622;

    // aapt resource value: 0x7f080623
    public final static int tutor_pr_cloud_01 = 0x7f080623;

    // aapt resource value: 0x7f080624
    public final static int tutor_pr_cloud_02 = 0x7f080624;

    // aapt resource value: 0x7f080625
    public final static int tutor_pr_cloud_03 = 0x7f080625;

    // aapt resource value: 0x7f080626
    public final static int tutor_pr_cloud_04 = 0x7f080626;

    // aapt resource value: 0x7f080627
    public final static int tutor_pr_cloud_05 = 0x7f080627;

    // aapt resource value: 0x7f080628
    public final static int tutor_pr_cloud_06 = 0x7f080628;

    // aapt resource value: 0x7f080629
    public final static int tutor_pr_cloud_07 = 0x7f080629;

    // aapt resource value: 0x7f08062a
    public final static int tutor_pr_cloud_08 = 0x7f08062a;

    // aapt resource value: 0x7f08062b
    public final static int tutor_pr_cloud_09 = 0x7f08062b;

    // aapt resource value: 0x7f08062c
    public final static int tutor_pr_cloud_10 = 0x7f08062c;

    // aapt resource value: 0x7f08062d
    public final static int tutor_pr_cloud_11 = 0x7f08062d;

    // aapt resource value: 0x7f08062e
    public final static int tutor_pr_cloud_12 = 0x7f08062e;

    // aapt resource value: 0x7f08062f
    public final static int tutor_pr_cloud_13 = 0x7f08062f;

    // aapt resource value: 0x7f080630
    public final static int tutor_pr_cloud_14 = 0x7f080630;

    // aapt resource value: 0x7f080631
    public final static int tutor_pr_cloud_15 = 0x7f080631;

    // aapt resource value: 0x7f080632
    public final static int tutor_progress_grey_large = 0x7f080632;

    // aapt resource value: 0x7f080633
    public final static int tutor_progress_grey_small = 0x7f080633;

    // aapt resource value: 0x7f080634
    public final static int tutor_progress_white_large = 0x7f080634;

    // aapt resource value: 0x7f080635
    public final static int tutor_progress_white_small = 0x7f080635;

    // aapt resource value: 0x7f080647
    public final static int tutor_pull_refresh_clouds = 0x7f080647;

    // aapt resource value: 0x7f080648
    public final static int tutor_pull_refresh_monkey = 0x7f080648;

    // aapt resource value: 0x7f08064e
    public final static int tutor_right = 0x7f08064e;

    // aapt resource value: 0x7f08064f
    public final static int tutor_right_arrow = 0x7f08064f;

    // aapt resource value: 0x7f080650
    public final static int tutor_ripple_foreground = 0x7f080650;

    // aapt resource value: 0x7f08065e
    public final static int tutor_seekbar_progress = 0x7f08065e;

    // aapt resource value: 0x7f08065f
    public final static int tutor_seekbar_thumb = 0x7f08065f;

    // aapt resource value: 0x7f080660
    public final static int tutor_selector_bottom_popup_window_item = 0x7f080660;

    // aapt resource value: 0x7f080661
    public final static int tutor_selector_btn_floating_border = 0x7f080661;

    // aapt resource value: 0x7f080665
    public final static int tutor_selector_dialog_common_btn = 0x7f080665;

    // aapt resource value: 0x7f080666
    public final static int tutor_selector_dialog_common_button_left = 0x7f080666;

    // aapt resource value: 0x7f080667
    public final static int tutor_selector_dialog_common_button_right = 0x7f080667;

    // aapt resource value: 0x7f080668
    public final static int tutor_selector_dialog_single_button = 0x7f080668;

    // aapt resource value: 0x7f08066d
    public final static int tutor_selector_input_delete_btn = 0x7f08066d;

    // aapt resource value: 0x7f080670
    public final static int tutor_selector_normal_white_pressable = 0x7f080670;

    // aapt resource value: 0x7f080673
    public final static int tutor_selector_radio = 0x7f080673;

    // aapt resource value: 0x7f080676
    public final static int tutor_selector_video_download = 0x7f080676;

    // aapt resource value: 0x7f08067c
    public final static int tutor_shape_button_outside_dark_blue = 0x7f08067c;

    // aapt resource value: 0x7f08067d
    public final static int tutor_shape_button_outside_orange = 0x7f08067d;

    // aapt resource value: 0x7f08067e
    public final static int tutor_shape_button_strong = 0x7f08067e;

    // aapt resource value: 0x7f08067f
    public final static int tutor_shape_button_strong_rectangle = 0x7f08067f;

    // aapt resource value: 0x7f080680
    public final static int tutor_shape_button_strong_rectangle_blue = 0x7f080680;

    // aapt resource value: 0x7f080681
    public final static int tutor_shape_button_strong_small = 0x7f080681;

    // aapt resource value: 0x7f080682
    public final static int tutor_shape_button_weak = 0x7f080682;

    // aapt resource value: 0x7f080683
    public final static int tutor_shape_button_weak_large = 0x7f080683;

    // aapt resource value: 0x7f080684
    public final static int tutor_shape_common_btn = 0x7f080684;

    // aapt resource value: 0x7f080685
    public final static int tutor_shape_common_btn_pressed = 0x7f080685;

    // aapt resource value: 0x7f080686
    public final static int tutor_shape_common_button_left = 0x7f080686;

    // aapt resource value: 0x7f080687
    public final static int tutor_shape_common_button_left_pressed = 0x7f080687;

    // aapt resource value: 0x7f080688
    public final static int tutor_shape_common_button_right = 0x7f080688;

    // aapt resource value: 0x7f080689
    public final static int tutor_shape_common_button_right_pressed = 0x7f080689;

    // aapt resource value: 0x7f08068a
    public final static int tutor_shape_common_dialog_bg_without_border = 0x7f08068a;

    // aapt resource value: 0x7f08068b
    public final static int tutor_shape_common_dropdown_menu_bottom_item_bg = 0x7f08068b;

    // aapt resource value: 0x7f08068c
    public final static int tutor_shape_common_dropdown_menu_item_bg = 0x7f08068c;

    // aapt resource value: 0x7f08068d
    public final static int tutor_shape_common_dropdown_menu_item_divider = 0x7f08068d;

    // aapt resource value: 0x7f08068e
    public final static int tutor_shape_common_dropdown_menu_middle_item_bg = 0x7f08068e;

    // aapt resource value: 0x7f08068f
    public final static int tutor_shape_common_dropdown_menu_top_item_bg = 0x7f08068f;

    // aapt resource value: 0x7f080690
    public final static int tutor_shape_common_menu_bg = 0x7f080690;

    // aapt resource value: 0x7f080691
    public final static int tutor_shape_common_menu_bottom_item_bg = 0x7f080691;

    // aapt resource value: 0x7f080692
    public final static int tutor_shape_common_menu_button_bg = 0x7f080692;

    // aapt resource value: 0x7f080693
    public final static int tutor_shape_common_menu_item_bg = 0x7f080693;

    // aapt resource value: 0x7f080694
    public final static int tutor_shape_common_menu_item_divider = 0x7f080694;

    // aapt resource value: 0x7f080695
    public final static int tutor_shape_common_menu_top_item_bg = 0x7f080695;

    // aapt resource value: 0x7f080697
    public final static int tutor_shape_custom_tab_container_bg = 0x7f080697;

    // aapt resource value: 0x7f080698
    public final static int tutor_shape_flag_systemic = 0x7f080698;

    // aapt resource value: 0x7f08069a
    public final static int tutor_shape_loading_spinner_bg = 0x7f08069a;

    // aapt resource value: 0x7f08069c
    public final static int tutor_shape_oda_bg = 0x7f08069c;

    // aapt resource value: 0x7f0806a0
    public final static int tutor_shape_pay_now_button = 0x7f0806a0;

    // aapt resource value: 0x7f0806a1
    public final static int tutor_shape_rect_f5f5f5_radius_2 = 0x7f0806a1;

    // aapt resource value: 0x7f0806a7
    public final static int tutor_shape_subject_flag_background = 0x7f0806a7;

    // aapt resource value: 0x7f0806a8
    public final static int tutor_shape_toast_bg = 0x7f0806a8;

    // aapt resource value: 0x7f0806b0
    public final static int tutor_shape_video_toolbar_gradient = 0x7f0806b0;

    // aapt resource value: 0x7f0806d5
    public final static int tutor_switch_button_md_thumb = 0x7f0806d5;

    // aapt resource value: 0x7f0806df
    public final static int tutor_teacher_avatar_default = 0x7f0806df;

    // aapt resource value: 0x7f0806e1
    public final static int tutor_teacher_default_half_photo = 0x7f0806e1;

    // aapt resource value: 0x7f0806e6
    public final static int tutor_trusted_wheat = 0x7f0806e6;

    // aapt resource value: 0x7f0806ec
    public final static int tutor_video_download_disabled = 0x7f0806ec;

    // aapt resource value: 0x7f0806ed
    public final static int tutor_video_download_normal = 0x7f0806ed;

    // aapt resource value: 0x7f0806ee
    public final static int tutor_video_download_pressed = 0x7f0806ee;
}
