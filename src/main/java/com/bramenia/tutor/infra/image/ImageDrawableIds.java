/*
 * Maps drawable-style names to int ids as public static final fields, with no methods, so callers
 * read them as ImageDrawableIds.name. Most fields hold literal values, which makes them constant
 * variables that Java copies into each class that reads them. Two fields are instead assigned in
 * the static block, so they are read from this class at run time. Values mostly rise with
 * declaration order, in runs that step by one with gaps between groups.
 */
package com.bramenia.tutor.infra.image;

public final class ImageDrawableIds {
    /**
     * The abc_ run steps by one from 2131230768 here to 2131230846 at abc_vector_test, giving 79
     * consecutive values, so each name in it maps to a distinct int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230768;
    public static final int abc_action_bar_item_background_material = 2131230769;
    public static final int abc_btn_borderless_material = 2131230770;
    public static final int abc_btn_check_material = 2131230771;
    public static final int abc_btn_check_material_anim = 2131230772;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230773;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230774;
    public static final int abc_btn_colored_material = 2131230775;
    public static final int abc_btn_default_mtrl_shape = 2131230776;
    public static final int abc_btn_radio_material = 2131230777;
    public static final int abc_btn_radio_material_anim = 2131230778;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230779;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230780;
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
    public static final int abc_vector_test = 2131230846;
    /**
     * The badge_ run starts at 2131230858, skipping 11 values after 2131230846, so a name's value
     * cannot be worked out from its position among the fields.
     */
    public static final int badge_item_explorer_1 = 2131230858;
    public static final int badge_item_explorer_2 = 2131230859;
    public static final int badge_item_explorer_3 = 2131230860;
    public static final int badge_item_explorer_4 = 2131230861;
    public static final int badge_item_explorer_5 = 2131230862;
    public static final int badge_item_explorer_6 = 2131230863;
    /**
     * The btn_ entries run in steps of one from 2131230877 to 2131230884, eight values in all.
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
     * ic_100tb stands alone at 2131230996, while the ic_call_ entries after it run consecutively
     * from 2131231001 to 2131231006.
     */
    public static final int ic_100tb = 2131230996;
    public static final int ic_call_answer = 2131231001;
    public static final int ic_call_answer_low = 2131231002;
    public static final int ic_call_answer_video = 2131231003;
    public static final int ic_call_answer_video_low = 2131231004;
    public static final int ic_call_decline = 2131231005;
    public static final int ic_call_decline_low = 2131231006;
    /**
     * The notification_ ids skip 2131231528 after this first entry, and skip 2131231537 between
     * notification_oversize_large_icon_bg and notification_template_icon_bg, so neighbouring names
     * do not always differ by one.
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
    public static final int pigeon_fullscreen_dialog_close = 2131231875;
    public static final int tooltip_frame_dark = 2131231953;
    public static final int tooltip_frame_light = 2131231954;
    /**
     * The tutor_ entries spread widely, from 2131231973 up to 2131232481, with short consecutive
     * runs such as the four progress ids from 2131232306 to 2131232309.
     */
    public static final int tutor_api_icon_no_network_error = 2131231973;
    public static final int tutor_api_icon_other_error = 2131231974;
    public static final int tutor_icon_loading_monkey_grey_circle = 2131232116;
    public static final int tutor_icon_loading_monkey_white_circle = 2131232117;
    public static final int tutor_progress_grey_large = 2131232306;
    public static final int tutor_progress_grey_small = 2131232307;
    public static final int tutor_progress_white_large = 2131232308;
    public static final int tutor_progress_white_small = 2131232309;
    public static final int tutor_right = 2131232334;
    public static final int tutor_selector_dialog_common_button_left = 2131232358;
    public static final int tutor_selector_dialog_common_button_right = 2131232359;
    public static final int tutor_selector_dialog_single_button = 2131232360;
    public static final int tutor_shape_common_button_left = 2131232390;
    public static final int tutor_shape_common_button_left_pressed = 2131232391;
    public static final int tutor_shape_common_button_right = 2131232392;
    public static final int tutor_shape_common_button_right_pressed = 2131232393;
    public static final int tutor_shape_common_dialog_bg_without_border = 2131232394;
    public static final int tutor_shape_loading_spinner_bg = 2131232410;
    public static final int tutor_shape_toast_bg = 2131232424;
    /**
     * This field and the next are blank finals, declared without a value and assigned exactly once
     * in the static block below, which Java requires before class initialization ends. Because
     * they are not constant expressions, they cannot serve as switch case labels, and each read
     * goes through this class and triggers its initialization.
     */
    public static final int tutor_my_avatar_default;
    public static final int tutor_teacher_avatar_default;
    public static final int tutor_teacher_default_half_photo = 2131232481;

    static {
        // 2131232207 is lower than the literal tutor_ values declared just above, such as
        // 2131232424, so declaration order and value order differ here.
        tutor_my_avatar_default = 2131232207;
        // 2131232479 sits two below tutor_teacher_default_half_photo at 2131232481, skipping
        // 2131232480.
        tutor_teacher_avatar_default = 2131232479;
    }
}
