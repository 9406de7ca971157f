/*
 * Exposes a fixed set of resource identifiers as named int constants, so code in the live module
 * can pass a readable name wherever an id is expected instead of a bare number. Nothing is
 * computed here, and each value is fixed when the class is compiled.
 */
package com.bramenia.tutor.module.live;

/**
 * Every field is a static final int with a literal initializer, so each is a compile-time constant
 * copied into the classes that read it; a changed value only reaches those callers once they are
 * recompiled.
 */
public final class LiveResourceIds {
    /**
     * Values rise strictly in declaration order with gaps, such as 2131427335 followed by
     * 2131427343 for design_snackbar_text_max_lines, so no two names share an id.
     */
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int animation_duration = 2131427330;
    public static final int animation_duration_long = 2131427331;
    public static final int app_bar_elevation_anim_duration = 2131427332;
    public static final int bottom_sheet_slide_duration = 2131427333;
    public static final int cancel_button_image_alpha = 2131427334;
    public static final int config_tooltipAnimTime = 2131427335;
    public static final int design_snackbar_text_max_lines = 2131427343;
    public static final int design_tab_indicator_anim_duration_ms = 2131427344;
    public static final int google_play_services_version = 2131427345;
    public static final int hide_password_duration = 2131427346;
    public static final int live_common_animation_duration = 2131427347;
    public static final int live_common_animation_duration_long = 2131427348;
    /**
     * Another gap sits here: the previous value is 2131427348 and this one is 2131427378.
     */
    public static final int mtrl_badge_max_character_count = 2131427378;
    public static final int mtrl_btn_anim_delay_ms = 2131427379;
    public static final int mtrl_btn_anim_duration_ms = 2131427380;
    public static final int mtrl_calendar_header_orientation = 2131427381;
    public static final int mtrl_calendar_selection_text_lines = 2131427382;
    public static final int mtrl_calendar_year_selector_span = 2131427383;
    public static final int mtrl_card_anim_delay_ms = 2131427384;
    public static final int mtrl_card_anim_duration_ms = 2131427385;
    public static final int mtrl_chip_anim_duration = 2131427386;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427387;
    public static final int show_password_duration = 2131427398;
    public static final int status_bar_notification_info_maxnum = 2131427399;
    public static final int tutor_activity_animation_duration = 2131427400;
}
