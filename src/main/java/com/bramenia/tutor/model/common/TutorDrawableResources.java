/*
 * Declares int identifier constants, first for tutor entries, then long runs of abc, checkbox,
 * radio, call, notification and tooltip entries. All but three are inline constant variables whose
 * literals the compiler copies into each reader. tutor_shape_subject_flag_background,
 * tutor_shape_oda_bg and tutor_shape_flag_systemic are blank finals filled in by the static block
 * at the end and read from this class at run time. There are no methods, and no value can change
 * after class initialization.
 */
package com.bramenia.tutor.model.common;

/**
 * description: 一些辅导常用的图片资源
 */
public final class TutorDrawableResources {

    /**
     * The progress entries are declared apart but form a run: grey large 2131232306, grey small
     * 2131232307, white large 2131232308, and white small 2131232309 further down.
     */
    public final static int tutor_progress_grey_large = 2131232306;
    /**
     * The two loading icons are one apart, grey below white, even though white is declared first.
     */
    public final static int tutor_icon_loading_monkey_white_circle = 2131232117;
    public final static int tutor_icon_loading_monkey_grey_circle = 2131232116;
    public final static int tutor_progress_grey_small = 2131232307;
    public final static int tutor_progress_white_large = 2131232308;

    /**
     * The left, right and single dialog button selectors are consecutive, 2131232358 to
     * 2131232360.
     */
    public final static int tutor_selector_dialog_common_button_left = 2131232358;
    public final static int tutor_selector_dialog_common_button_right = 2131232359;
    public final static int tutor_selector_dialog_single_button = 2131232360;

    /**
     * 2131232410 falls between the systemic flag shape at 2131232408 and the oda shape at
     * 2131232412, both of which the static block assigns.
     */
    public final static int tutor_shape_loading_spinner_bg = 2131232410;

    /**
     * By value the order is left 2131232390, left pressed 2131232391, right 2131232392, right
     * pressed 2131232393, then the dialog background 2131232394. The declaration order differs.
     */
    public final static int tutor_shape_common_dialog_bg_without_border = 2131232394;
    public final static int tutor_shape_common_button_left_pressed = 2131232391;
    public final static int tutor_shape_common_button_left = 2131232390;
    public final static int tutor_shape_common_button_right = 2131232392;
    public final static int tutor_shape_common_button_right_pressed = 2131232393;
    public final static int tutor_shape_toast_bg = 2131232424;
    /**
     * Blank final that the static block sets to 2131232423, one below tutor_shape_toast_bg above.
     * Unlike that field, it is not a compile-time constant and cannot be a switch case label.
     */
    public final static int tutor_shape_subject_flag_background;

    /**
     * Its value lies between the progress run, which ends at 2131232309, and the selector run,
     * which starts at 2131232358.
     */
    public final static int tutor_right = 2131232334;

    public final static int tutor_progress_white_small = 2131232309;

    /**
     * Both fields here are blank finals set in the static block. Other classes therefore read them
     * through this class, and doing so loads it first if needed.
     */
    public final static int tutor_shape_oda_bg;
    public final static int tutor_shape_flag_systemic;

    // ab things
    public final static int abc_dialog_material_background = 2131230787;

    /**
     * The abc entries from here rise by one in declaration order, 2131230768 through 2131230786.
     * They resume at 2131230788, since 2131230787 is held by abc_dialog_material_background above,
     * and run on to 2131230845.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230768;
    public final static int abc_action_bar_item_background_material = 2131230769;
    public final static int abc_btn_borderless_material = 2131230770;
    public final static int abc_btn_check_material = 2131230771;
    public final static int abc_btn_check_material_anim = 2131230772;
    public final static int abc_btn_check_to_on_mtrl_000 = 2131230773;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131230774;
    public final static int abc_btn_colored_material = 2131230775;
    public final static int abc_btn_default_mtrl_shape = 2131230776;
    public final static int abc_btn_radio_material = 2131230777;
    public final static int abc_btn_radio_material_anim = 2131230778;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230779;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230780;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230781;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230782;
    public final static int abc_cab_background_internal_bg = 2131230783;
    public final static int abc_cab_background_top_material = 2131230784;
    public final static int abc_cab_background_top_mtrl_alpha = 2131230785;
    public final static int abc_control_background_material = 2131230786;
    public final static int abc_edit_text_material = 2131230788;
    public final static int abc_ic_ab_back_material = 2131230789;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230790;
    public final static int abc_ic_clear_material = 2131230791;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230792;
    public final static int abc_ic_go_search_api_material = 2131230793;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230794;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230795;
    public final static int abc_ic_menu_overflow_material = 2131230796;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230797;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230798;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131230799;
    public final static int abc_ic_search_api_material = 2131230800;
    public final static int abc_ic_voice_search_api_material = 2131230801;
    public final static int abc_item_background_holo_dark = 2131230802;
    public final static int abc_item_background_holo_light = 2131230803;
    public final static int abc_list_divider_material = 2131230804;
    public final static int abc_list_divider_mtrl_alpha = 2131230805;
    public final static int abc_list_focused_holo = 2131230806;
    public final static int abc_list_longpressed_holo = 2131230807;
    public final static int abc_list_pressed_holo_dark = 2131230808;
    public final static int abc_list_pressed_holo_light = 2131230809;
    public final static int abc_list_selector_background_transition_holo_dark = 2131230810;
    public final static int abc_list_selector_background_transition_holo_light = 2131230811;
    public final static int abc_list_selector_disabled_holo_dark = 2131230812;
    public final static int abc_list_selector_disabled_holo_light = 2131230813;
    public final static int abc_list_selector_holo_dark = 2131230814;
    public final static int abc_list_selector_holo_light = 2131230815;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230816;
    public final static int abc_popup_background_mtrl_mult = 2131230817;
    public final static int abc_ratingbar_indicator_material = 2131230818;
    public final static int abc_ratingbar_material = 2131230819;
    public final static int abc_ratingbar_small_material = 2131230820;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230821;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230822;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230823;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131230824;
    public final static int abc_scrubber_track_mtrl_alpha = 2131230825;
    public final static int abc_seekbar_thumb_material = 2131230826;
    public final static int abc_seekbar_tick_mark_material = 2131230827;
    public final static int abc_seekbar_track_material = 2131230828;
    public final static int abc_spinner_mtrl_am_alpha = 2131230829;
    public final static int abc_spinner_textfield_background_material = 2131230830;
    public final static int abc_star_black_48dp = 2131230831;
    public final static int abc_star_half_black_48dp = 2131230832;
    public final static int abc_switch_thumb_material = 2131230833;
    public final static int abc_switch_track_mtrl_alpha = 2131230834;
    public final static int abc_tab_indicator_material = 2131230835;
    public final static int abc_tab_indicator_mtrl_alpha = 2131230836;
    public final static int abc_text_cursor_material = 2131230837;
    public final static int abc_text_select_handle_left_mtrl = 2131230838;
    public final static int abc_text_select_handle_middle_mtrl = 2131230839;
    public final static int abc_text_select_handle_right_mtrl = 2131230840;
    public final static int abc_textfield_activated_mtrl_alpha = 2131230841;
    public final static int abc_textfield_default_mtrl_alpha = 2131230842;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230843;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131230844;
    public final static int abc_textfield_search_material = 2131230845;
    /**
     * The checkbox and radio entries form their own consecutive run, 2131230877 to 2131230884, in
     * declaration order.
     */
    public final static int btn_checkbox_checked_mtrl = 2131230877;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230878;
    public final static int btn_checkbox_unchecked_mtrl = 2131230879;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230880;
    public final static int btn_radio_off_mtrl = 2131230881;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131230882;
    public final static int btn_radio_on_mtrl = 2131230883;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131230884;

    /**
     * Each call icon is directly followed by its low variant, covering 2131231001 to 2131231006.
     */
    public final static int ic_call_answer = 2131231001;
    public final static int ic_call_answer_low = 2131231002;
    public final static int ic_call_answer_video = 2131231003;
    public final static int ic_call_answer_video_low = 2131231004;
    public final static int ic_call_decline = 2131231005;
    public final static int ic_call_decline_low = 2131231006;

    /**
     * The notification run is not strictly one apart. notification_bg is 2131231529, two above
     * this entry, and notification_template_icon_bg is 2131231538, two above
     * notification_oversize_large_icon_bg.
     */
    public final static int notification_action_background = 2131231527;
    public final static int notification_bg = 2131231529;
    public final static int notification_bg_low = 2131231530;
    public final static int notification_bg_low_normal = 2131231531;
    public final static int notification_bg_low_pressed = 2131231532;
    public final static int notification_bg_normal = 2131231533;
    public final static int notification_bg_normal_pressed = 2131231534;
    public final static int notification_icon_background = 2131231535;
    public final static int notification_oversize_large_icon_bg = 2131231536;
    public final static int notification_template_icon_bg = 2131231538;
    public final static int notification_template_icon_low_bg = 2131231539;
    public final static int notification_tile_bg = 2131231540;
    public final static int notify_panel_notification_icon_bg = 2131231541;

    /**
     * The two tooltip frames are consecutive, 2131231953 and 2131231954.
     */
    public final static int tooltip_frame_dark = 2131231953;
    public final static int tooltip_frame_light = 2131231954;

    /**
     * Although declared last, it continues the abc run: abc_textfield_search_material is
     * 2131230845 and this is 2131230846.
     */
    public final static int abc_vector_test = 2131230846;

    static {
        // Assigns the three blank finals in ascending value order: systemic, then oda, then
        // subject flag. Each must be assigned exactly once here for the class to compile.
        tutor_shape_flag_systemic = 2131232408;
        tutor_shape_oda_bg = 2131232412;
        tutor_shape_subject_flag_background = 2131232423;
    }
}
