/*
 * Mirrors drawable resource ids from R.drawable as public static final int fields of one final
 * class, so callers can reach each id under the same name through DrawableIds. The class has no
 * methods and no mutable state, and each of its 351 fields is set once, during class
 * initialization, from the R.drawable field with the identical name. No initializer reads another
 * field, so their order has no effect at run time. There is no import, so R resolves to the R type
 * in this same package, and the file compiles only while every named drawable still exists there.
 */
package com.elmedor.pigeon.module.classspace;

// Drawable resource ids.
public final class DrawableIds {
    /**
     * Each initializer copies one R.drawable value as it is, so a field and its source always hold
     * the same int. Under Java rules this field is a compile-time constant only if
     * R.drawable.abc_ab_share_pack_mtrl_alpha is one. If it is, callers get the value inlined when
     * they compile and may need recompiling when ids change. If it is not, the field cannot be a
     * switch case label and is read at run time once DrawableIds initializes.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
    /**
     * Entries follow ASCII name order, in which '_' sorts before lowercase letters.
     * abc_ab_share_pack_mtrl_alpha comes before abc_action_bar_item_background_material because
     * 'b' precedes 'c' at the fifth character. Place a new field by the same rule so that any id
     * can be found by scanning. Reordering would change no value, because no initializer depends
     * on another field.
     */
    public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
    public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
    public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;
    public static final int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;
    /**
     * The _000 and _015 suffixes use three-digit zero padding, so text order and numeric order
     * agree. An unpadded _15 would sort before a _2. These are the only two numbered check
     * entries, and the radio pair below uses the same two suffixes.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;
    public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;
    public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
    public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
    /**
     * The two switch entries pad their suffix to five digits (_00001, _00012), while the check,
     * radio and scrubber entries use three. A name built from a number must match the width of its
     * own group, because the groups do not share one width.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
    public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
    public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = R.drawable.abc_control_background_material;
    public static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;
    public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;
    /**
     * The thirteen abc_ic_ fields mix the endings _material, _mtrl_alpha, _mtrl_am_alpha and
     * _24dp. A new sibling has to copy the exact resource name instead of following a neighbour's
     * suffix, or its R.drawable reference will not resolve.
     */
    public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
    public static final int abc_ic_clear_material = R.drawable.abc_ic_clear_material;
    public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;
    public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;
    /**
     * Light and dark variants sit in adjacent pairs with _dark first, since 'd' sorts before 'l'.
     * The pairs are item_background, list_pressed, list_selector_background_transition,
     * list_selector_disabled and list_selector. abc_list_focused_holo and
     * abc_list_longpressed_holo have neither suffix and stand alone.
     */
    public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
    public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
    public static final int abc_list_divider_material = R.drawable.abc_list_divider_material;
    public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
    public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
    public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
    public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;
    public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
    public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
    public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
    public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
    public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
    public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
    public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
    /**
     * The three rating-bar entries differ in the word after abc_ratingbar_: indicator, none, or
     * small. abc_ratingbar_material falls between the other two because, where the names part, 'm'
     * follows 'i' and precedes 's'.
     */
    public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;
    public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
    /**
     * The pressed scrubber transition has two numbered entries, _000 and _005, padded to three
     * digits like the check and radio pairs above.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
    public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
    public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;
    /**
     * The abc_seekbar_ thumb, tick-mark and track ids are separate from tutor_seekbar_progress and
     * tutor_seekbar_thumb further down. Each of these fields is copied from its own R.drawable
     * field, despite the shared word.
     */
    public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp = R.drawable.abc_star_black_48dp;
    public static final int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
    /**
     * abc_text_cursor_material and the three abc_text_select_handle_ entries come before every
     * abc_textfield_ entry, because the '_' after abc_text sorts before 'f'. The handles run left,
     * middle, right, which here is also their ASCII order.
     */
    public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
    /**
     * The search pair ends in _mtrl_alpha and is ordered activated before default.
     * abc_textfield_search_material comes after both, since 'm' follows 'd' where it parts from
     * the default entry.
     */
    public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
    /**
     * abc_vector_test closes the abc_ run of 79 fields. Every field after it uses a different
     * prefix.
     */
    public static final int abc_vector_test = R.drawable.abc_vector_test;
    /**
     * avd_hide_password and avd_show_password are the only avd_ entries. design_password_eye and
     * the two design_ic_visibility entries below are separate fields, and nothing in this class
     * links any of them.
     */
    public static final int avd_hide_password = R.drawable.avd_hide_password;
    public static final int avd_show_password = R.drawable.avd_show_password;
    /**
     * The six badge_item_explorer_ suffixes are unpadded single digits, so text order matches
     * numeric order only up to _9. Under the name order used here, a _10 entry would land between
     * _1 and _2.
     */
    public static final int badge_item_explorer_1 = R.drawable.badge_item_explorer_1;
    public static final int badge_item_explorer_2 = R.drawable.badge_item_explorer_2;
    public static final int badge_item_explorer_3 = R.drawable.badge_item_explorer_3;
    public static final int badge_item_explorer_4 = R.drawable.badge_item_explorer_4;
    public static final int badge_item_explorer_5 = R.drawable.badge_item_explorer_5;
    public static final int badge_item_explorer_6 = R.drawable.badge_item_explorer_6;
    /**
     * Checkbox and radio each have two static states and two transitions, eight fields in all.
     * Each static state comes before its transition because, after a shared stem such as
     * btn_checkbox_checked_, 'm' precedes 't'.
     */
    public static final int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;
    public static final int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;
    public static final int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;
    public static final int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;
    public static final int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;
    public static final int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;
    /**
     * card_settings_item_bg and card_settings_item_pressed_bg are the only card_ ids.
     * tutor_selector_card_setting_item further down is spelled with the singular 'setting', so a
     * search for one spelling will not find the other.
     */
    public static final int card_settings_item_bg = R.drawable.card_settings_item_bg;
    public static final int card_settings_item_pressed_bg = R.drawable.card_settings_item_pressed_bg;
    /**
     * Of the five design_ entries, design_ic_visibility_off extends design_ic_visibility, and the
     * shorter name sorts first because it is a prefix of the longer one.
     */
    public static final int design_fab_background = R.drawable.design_fab_background;
    public static final int design_ic_visibility = R.drawable.design_ic_visibility;
    public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;
    public static final int design_password_eye = R.drawable.design_password_eye;
    public static final int design_snackbar_background = R.drawable.design_snackbar_background;
    /**
     * ic_100tb comes before the call icons because '1' precedes 'c'. Each call icon (answer,
     * answer_video, decline) is followed directly by its _low twin, and answer_low comes before
     * answer_video because 'l' precedes 'v'.
     */
    public static final int ic_100tb = R.drawable.ic_100tb;
    public static final int ic_call_answer = R.drawable.ic_call_answer;
    public static final int ic_call_answer_low = R.drawable.ic_call_answer_low;
    public static final int ic_call_answer_video = R.drawable.ic_call_answer_video;
    public static final int ic_call_answer_video_low = R.drawable.ic_call_answer_video_low;
    public static final int ic_call_decline = R.drawable.ic_call_decline;
    public static final int ic_call_decline_low = R.drawable.ic_call_decline_low;
    /**
     * The four ic_mtrl_ entries sit between the call icons and the material_ block.
     * ic_mtrl_checked_circle and ic_mtrl_chip_checked_circle differ only by the chip_ segment, so
     * a reference must name the intended one exactly.
     */
    public static final int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;
    public static final int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;
    public static final int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;
    public static final int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;
    /**
     * All seven material_ic_ entries end in _black_24dp. The keyboard arrows (left, right) and
     * menu arrows (down, up) are listed in name order, not screen direction.
     */
    public static final int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;
    public static final int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;
    public static final int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;
    public static final int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;
    public static final int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;
    /**
     * The eight mtrl_ ids are not grouped with the ic_mtrl_ ids above, because name order puts ic_
     * before material_ and material_ before mtrl_.
     */
    public static final int mtrl_dialog_background = R.drawable.mtrl_dialog_background;
    public static final int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;
    public static final int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;
    public static final int mtrl_ic_error = R.drawable.mtrl_ic_error;
    public static final int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;
    public static final int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;
    public static final int navigation_empty_icon = R.drawable.navigation_empty_icon;
    /**
     * Twelve notification_ entries run from notification_action_background to
     * notification_tile_bg. notify_panel_notification_icon_bg follows them because its sixth
     * character, 'y', comes after 'i'. notification_bg_low sorts before notification_bg_low_normal
     * because it is a prefix of it, and both _low and _normal have a _pressed form.
     */
    public static final int notification_action_background = R.drawable.notification_action_background;
    public static final int notification_bg = R.drawable.notification_bg;
    public static final int notification_bg_low = R.drawable.notification_bg_low;
    public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
    public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
    public static final int notification_bg_normal = R.drawable.notification_bg_normal;
    public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
    public static final int notification_icon_background = R.drawable.notification_icon_background;
    public static final int notification_oversize_large_icon_bg = R.drawable.notification_oversize_large_icon_bg;
    public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
    public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
    public static final int notification_tile_bg = R.drawable.notification_tile_bg;
    public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
    /**
     * This name begins with piegon_, which places it ahead of the pigeon_ entries. Code must use
     * this exact identifier, and a lookup by the pigeon_class_space_ prefix will not include it.
     */
    public static final int piegon_class_space_interaction_item_bg = R.drawable.piegon_class_space_interaction_item_bg;
    /**
     * The pigeon_class_space_ block holds 56 ids, with subgroups such as converted, emoji,
     * episode_info, quiz_killer, tap, teacher, vertical_rankings and weekly_legendary in name
     * order. A new class-space drawable goes at its alphabetical slot inside this block.
     */
    public static final int pigeon_class_space_content_bg = R.drawable.pigeon_class_space_content_bg;
    /**
     * The five converted_ ids end with converted_top_bg, the same _top_bg ending that quiz_killer
     * and weekly_legendary use. The other four converted_ names have no _bg or _icon partner here.
     */
    public static final int pigeon_class_space_converted_coin = R.drawable.pigeon_class_space_converted_coin;
    public static final int pigeon_class_space_converted_course = R.drawable.pigeon_class_space_converted_course;
    public static final int pigeon_class_space_converted_limit_seats = R.drawable.pigeon_class_space_converted_limit_seats;
    public static final int pigeon_class_space_converted_scholarship = R.drawable.pigeon_class_space_converted_scholarship;
    public static final int pigeon_class_space_converted_top_bg = R.drawable.pigeon_class_space_converted_top_bg;
    public static final int pigeon_class_space_day_time_bg = R.drawable.pigeon_class_space_day_time_bg;
    /**
     * Six emoji names each appear twice, plain and with _dynamic, plain first because it is a
     * prefix of the longer name. panel_bg and panel_item_bg fall between flexed_biceps_dynamic and
     * pensive_face by name order. An emoji added in this style needs two fields, each at its own
     * alphabetical slot.
     */
    public static final int pigeon_class_space_emoji_clapping_hands = R.drawable.pigeon_class_space_emoji_clapping_hands;
    public static final int pigeon_class_space_emoji_clapping_hands_dynamic = R.drawable.pigeon_class_space_emoji_clapping_hands_dynamic;
    public static final int pigeon_class_space_emoji_face_with_tears_of_joy = R.drawable.pigeon_class_space_emoji_face_with_tears_of_joy;
    public static final int pigeon_class_space_emoji_face_with_tears_of_joy_dynamic = R.drawable.pigeon_class_space_emoji_face_with_tears_of_joy_dynamic;
    public static final int pigeon_class_space_emoji_flexed_biceps = R.drawable.pigeon_class_space_emoji_flexed_biceps;
    public static final int pigeon_class_space_emoji_flexed_biceps_dynamic = R.drawable.pigeon_class_space_emoji_flexed_biceps_dynamic;
    public static final int pigeon_class_space_emoji_panel_bg = R.drawable.pigeon_class_space_emoji_panel_bg;
    public static final int pigeon_class_space_emoji_panel_item_bg = R.drawable.pigeon_class_space_emoji_panel_item_bg;
    public static final int pigeon_class_space_emoji_pensive_face = R.drawable.pigeon_class_space_emoji_pensive_face;
    public static final int pigeon_class_space_emoji_pensive_face_dynamic = R.drawable.pigeon_class_space_emoji_pensive_face_dynamic;
    public static final int pigeon_class_space_emoji_red_heart = R.drawable.pigeon_class_space_emoji_red_heart;
    public static final int pigeon_class_space_emoji_red_heart_dynamic = R.drawable.pigeon_class_space_emoji_red_heart_dynamic;
    public static final int pigeon_class_space_emoji_thumbs_up = R.drawable.pigeon_class_space_emoji_thumbs_up;
    public static final int pigeon_class_space_emoji_thumbs_up_dynamic = R.drawable.pigeon_class_space_emoji_thumbs_up_dynamic;
    /**
     * The three episode_info_ ids put bg in different places (bg_foreground, content_bg,
     * subject_bg), so a _bg ending is not a dependable marker when looking for backgrounds in this
     * block.
     */
    public static final int pigeon_class_space_episode_info_bg_foreground = R.drawable.pigeon_class_space_episode_info_bg_foreground;
    public static final int pigeon_class_space_episode_info_content_bg = R.drawable.pigeon_class_space_episode_info_content_bg;
    public static final int pigeon_class_space_episode_info_subject_bg = R.drawable.pigeon_class_space_episode_info_subject_bg;
    /**
     * Four ids contain the word mentioned, but only two start with it. item_mentioned_bg and
     * user_avatar_mentioned_bg sort under item_ and user_, so these ids are spread across the
     * block.
     */
    public static final int pigeon_class_space_item_mentioned_bg = R.drawable.pigeon_class_space_item_mentioned_bg;
    public static final int pigeon_class_space_mentioned_bg = R.drawable.pigeon_class_space_mentioned_bg;
    public static final int pigeon_class_space_mentioned_left_icon = R.drawable.pigeon_class_space_mentioned_left_icon;
    public static final int pigeon_class_space_mentor_icon = R.drawable.pigeon_class_space_mentor_icon;
    public static final int pigeon_class_space_place_holder = R.drawable.pigeon_class_space_place_holder;
    /**
     * quiz_killer and weekly_legendary, further down, each have exactly bg, icon and top_bg ids.
     * In both, _bg precedes _icon and _icon precedes _top_bg.
     */
    public static final int pigeon_class_space_quiz_killer_bg = R.drawable.pigeon_class_space_quiz_killer_bg;
    public static final int pigeon_class_space_quiz_killer_icon = R.drawable.pigeon_class_space_quiz_killer_icon;
    public static final int pigeon_class_space_quiz_killer_top_bg = R.drawable.pigeon_class_space_quiz_killer_top_bg;
    public static final int pigeon_class_space_recommend_bc_bg = R.drawable.pigeon_class_space_recommend_bc_bg;
    /**
     * Eight ids begin with tap. The bare pigeon_class_space_tap comes first as the shortest name.
     * The five tapped_ entries follow tap_btn_bg because '_' sorts before 'p'.
     */
    public static final int pigeon_class_space_tap = R.drawable.pigeon_class_space_tap;
    public static final int pigeon_class_space_tap_btn = R.drawable.pigeon_class_space_tap_btn;
    public static final int pigeon_class_space_tap_btn_bg = R.drawable.pigeon_class_space_tap_btn_bg;
    public static final int pigeon_class_space_tapped = R.drawable.pigeon_class_space_tapped;
    public static final int pigeon_class_space_tapped_avatar_bg = R.drawable.pigeon_class_space_tapped_avatar_bg;
    public static final int pigeon_class_space_tapped_avatar_more = R.drawable.pigeon_class_space_tapped_avatar_more;
    public static final int pigeon_class_space_tapped_bg = R.drawable.pigeon_class_space_tapped_bg;
    public static final int pigeon_class_space_tapped_count_postfix = R.drawable.pigeon_class_space_tapped_count_postfix;
    /**
     * teacher_info_ has four ids (bg, bg_foreground, dot, school_bg). teacher_avatar_bottom_bg and
     * teacher_msg_bg_foreground stand apart from that group.
     */
    public static final int pigeon_class_space_teacher_avatar_bottom_bg = R.drawable.pigeon_class_space_teacher_avatar_bottom_bg;
    public static final int pigeon_class_space_teacher_info_bg = R.drawable.pigeon_class_space_teacher_info_bg;
    public static final int pigeon_class_space_teacher_info_bg_foreground = R.drawable.pigeon_class_space_teacher_info_bg_foreground;
    public static final int pigeon_class_space_teacher_info_dot = R.drawable.pigeon_class_space_teacher_info_dot;
    public static final int pigeon_class_space_teacher_info_school_bg = R.drawable.pigeon_class_space_teacher_info_school_bg;
    public static final int pigeon_class_space_teacher_msg_bg_foreground = R.drawable.pigeon_class_space_teacher_msg_bg_foreground;
    public static final int pigeon_class_space_user_avatar_mentioned_bg = R.drawable.pigeon_class_space_user_avatar_mentioned_bg;
    public static final int pigeon_class_space_user_list_bg = R.drawable.pigeon_class_space_user_list_bg;
    /**
     * vertical_rankings_ has four ids: content_bg, side, top_left and top_right. As with the text
     * handles, left before right is simply name order.
     */
    public static final int pigeon_class_space_vertical_rankings_content_bg = R.drawable.pigeon_class_space_vertical_rankings_content_bg;
    public static final int pigeon_class_space_vertical_rankings_side = R.drawable.pigeon_class_space_vertical_rankings_side;
    public static final int pigeon_class_space_vertical_rankings_top_left = R.drawable.pigeon_class_space_vertical_rankings_top_left;
    public static final int pigeon_class_space_vertical_rankings_top_right = R.drawable.pigeon_class_space_vertical_rankings_top_right;
    public static final int pigeon_class_space_weekly_legendary_bg = R.drawable.pigeon_class_space_weekly_legendary_bg;
    public static final int pigeon_class_space_weekly_legendary_icon = R.drawable.pigeon_class_space_weekly_legendary_icon;
    public static final int pigeon_class_space_weekly_legendary_top_bg = R.drawable.pigeon_class_space_weekly_legendary_top_bg;
    /**
     * These five pigeon_ ids lie outside class_space and come after it, because the word after
     * pigeon_ starts with 'e', 'f', 'm' or 'p', all after 'c'. pigeon_place_holder_center is a
     * separate field from pigeon_class_space_place_holder.
     */
    public static final int pigeon_earth_bg = R.drawable.pigeon_earth_bg;
    public static final int pigeon_fullscreen_dialog_close = R.drawable.pigeon_fullscreen_dialog_close;
    public static final int pigeon_mentor_female_default = R.drawable.pigeon_mentor_female_default;
    public static final int pigeon_mentor_male_default = R.drawable.pigeon_mentor_male_default;
    public static final int pigeon_place_holder_center = R.drawable.pigeon_place_holder_center;
    public static final int test_custom_background = R.drawable.test_custom_background;
    /**
     * The two tooltip frames keep the dark-before-light order used by the holo pairs above.
     */
    public static final int tooltip_frame_dark = R.drawable.tooltip_frame_dark;
    public static final int tooltip_frame_light = R.drawable.tooltip_frame_light;
    /**
     * The tutor_ run is the largest, 144 fields through the end of the class. It begins with the
     * two tutor_api_icon_ error entries, and the arrow pair that follows lists down before up, as
     * name order requires.
     */
    public static final int tutor_api_icon_no_network_error = R.drawable.tutor_api_icon_no_network_error;
    public static final int tutor_api_icon_other_error = R.drawable.tutor_api_icon_other_error;
    public static final int tutor_arrow_down = R.drawable.tutor_arrow_down;
    public static final int tutor_arrow_up = R.drawable.tutor_arrow_up;
    public static final int tutor_banner_entrance_placeholder = R.drawable.tutor_banner_entrance_placeholder;
    /**
     * The normal and pressed floating-border ids share a stem with
     * tutor_selector_btn_floating_border, placed further down. Renaming one resource changes only
     * its own field, so related ids have to be found by stem, not by position.
     */
    public static final int tutor_bg_btn_floating_border_normal = R.drawable.tutor_bg_btn_floating_border_normal;
    public static final int tutor_bg_btn_floating_border_pressed = R.drawable.tutor_bg_btn_floating_border_pressed;
    public static final int tutor_bottom_dialog_close = R.drawable.tutor_bottom_dialog_close;
    public static final int tutor_bottom_dialog_content_bg = R.drawable.tutor_bottom_dialog_content_bg;
    /**
     * The three tutor_comment_ ids sit together, while tutor_episode_comment_star is filed later
     * under episode_. The filled star comes before the normal star by name.
     */
    public static final int tutor_comment_entrance_star = R.drawable.tutor_comment_entrance_star;
    public static final int tutor_comment_star_filled = R.drawable.tutor_comment_star_filled;
    public static final int tutor_comment_star_normal = R.drawable.tutor_comment_star_normal;
    public static final int tutor_common_card_item_bg = R.drawable.tutor_common_card_item_bg;
    public static final int tutor_common_share_footer = R.drawable.tutor_common_share_footer;
    /**
     * tutor_cursor sorts before tutor_cursor_color because it is a prefix of it. The related
     * container background for tutor_custom_tab_item_selected appears much lower, as
     * tutor_shape_custom_tab_container_bg.
     */
    public static final int tutor_cursor = R.drawable.tutor_cursor;
    public static final int tutor_cursor_color = R.drawable.tutor_cursor_color;
    public static final int tutor_custom_tab_item_selected = R.drawable.tutor_custom_tab_item_selected;
    public static final int tutor_default_icon = R.drawable.tutor_default_icon;
    public static final int tutor_episode_comment_star = R.drawable.tutor_episode_comment_star;
    public static final int tutor_footer_oda_class = R.drawable.tutor_footer_oda_class;
    /**
     * The fullscreen_ segment splits these icons: tutor_icon_floating_play, then three fullscreen
     * entries. The plain tutor_icon_pause and tutor_icon_play appear further down under p.
     */
    public static final int tutor_icon_floating_play = R.drawable.tutor_icon_floating_play;
    public static final int tutor_icon_fullscreen_floating_play = R.drawable.tutor_icon_fullscreen_floating_play;
    public static final int tutor_icon_fullscreen_pause = R.drawable.tutor_icon_fullscreen_pause;
    public static final int tutor_icon_fullscreen_play = R.drawable.tutor_icon_fullscreen_play;
    /**
     * The normal and pressed input-delete ids are echoed by tutor_selector_input_delete_btn, which
     * name order places among the selector entries.
     */
    public static final int tutor_icon_input_delete_normal = R.drawable.tutor_icon_input_delete_normal;
    public static final int tutor_icon_input_delete_pressed = R.drawable.tutor_icon_input_delete_pressed;
    public static final int tutor_icon_item_selected = R.drawable.tutor_icon_item_selected;
    /**
     * The two loading_monkey_ ids differ only in grey versus white circle.
     * tutor_pull_refresh_monkey, below, is a distinct field.
     */
    public static final int tutor_icon_loading_monkey_grey_circle = R.drawable.tutor_icon_loading_monkey_grey_circle;
    public static final int tutor_icon_loading_monkey_white_circle = R.drawable.tutor_icon_loading_monkey_white_circle;
    public static final int tutor_icon_navbar_back_black = R.drawable.tutor_icon_navbar_back_black;
    public static final int tutor_icon_navbar_back_white = R.drawable.tutor_icon_navbar_back_white;
    public static final int tutor_icon_navbar_info_right = R.drawable.tutor_icon_navbar_info_right;
    public static final int tutor_icon_navbar_share_right = R.drawable.tutor_icon_navbar_share_right;
    public static final int tutor_icon_no_comments = R.drawable.tutor_icon_no_comments;
    public static final int tutor_icon_pause = R.drawable.tutor_icon_pause;
    public static final int tutor_icon_pin = R.drawable.tutor_icon_pin;
    public static final int tutor_icon_play = R.drawable.tutor_icon_play;
    /**
     * The radio icons cover checked, disabled and unchecked. tutor_selector_radio lower down, and
     * the abc_btn_radio_ and btn_radio_ entries near the top, are separate fields.
     */
    public static final int tutor_icon_radio_checked = R.drawable.tutor_icon_radio_checked;
    public static final int tutor_icon_radio_disabled = R.drawable.tutor_icon_radio_disabled;
    public static final int tutor_icon_radio_unchecked = R.drawable.tutor_icon_radio_unchecked;
    public static final int tutor_icon_status_success = R.drawable.tutor_icon_status_success;
    public static final int tutor_icon_video_to_fullscreen = R.drawable.tutor_icon_video_to_fullscreen;
    public static final int tutor_image_placeholder = R.drawable.tutor_image_placeholder;
    public static final int tutor_my_avatar_default = R.drawable.tutor_my_avatar_default;
    /**
     * The no_more_ icons form a left/right pair followed by tutor_no_sessions.
     * tutor_icon_no_comments is filed under icon_, not here.
     */
    public static final int tutor_no_more_left_icon = R.drawable.tutor_no_more_left_icon;
    public static final int tutor_no_more_right_icon = R.drawable.tutor_no_more_right_icon;
    public static final int tutor_no_sessions = R.drawable.tutor_no_sessions;
    /**
     * tutor_pr_book_ runs 1 to 4 unpadded, while tutor_pr_cloud_ pads to two digits. The book
     * entries come first because 'b' precedes 'c'.
     */
    public static final int tutor_pr_book_1 = R.drawable.tutor_pr_book_1;
    public static final int tutor_pr_book_2 = R.drawable.tutor_pr_book_2;
    public static final int tutor_pr_book_3 = R.drawable.tutor_pr_book_3;
    public static final int tutor_pr_book_4 = R.drawable.tutor_pr_book_4;
    /**
     * The sixteen tutor_pr_cloud_ ids run from 00 to 15 with two-digit padding, so text order
     * matches numeric order. A further id named _16 would keep that order.
     */
    public static final int tutor_pr_cloud_00 = R.drawable.tutor_pr_cloud_00;
    public static final int tutor_pr_cloud_01 = R.drawable.tutor_pr_cloud_01;
    public static final int tutor_pr_cloud_02 = R.drawable.tutor_pr_cloud_02;
    public static final int tutor_pr_cloud_03 = R.drawable.tutor_pr_cloud_03;
    public static final int tutor_pr_cloud_04 = R.drawable.tutor_pr_cloud_04;
    public static final int tutor_pr_cloud_05 = R.drawable.tutor_pr_cloud_05;
    public static final int tutor_pr_cloud_06 = R.drawable.tutor_pr_cloud_06;
    public static final int tutor_pr_cloud_07 = R.drawable.tutor_pr_cloud_07;
    public static final int tutor_pr_cloud_08 = R.drawable.tutor_pr_cloud_08;
    public static final int tutor_pr_cloud_09 = R.drawable.tutor_pr_cloud_09;
    public static final int tutor_pr_cloud_10 = R.drawable.tutor_pr_cloud_10;
    public static final int tutor_pr_cloud_11 = R.drawable.tutor_pr_cloud_11;
    public static final int tutor_pr_cloud_12 = R.drawable.tutor_pr_cloud_12;
    public static final int tutor_pr_cloud_13 = R.drawable.tutor_pr_cloud_13;
    public static final int tutor_pr_cloud_14 = R.drawable.tutor_pr_cloud_14;
    public static final int tutor_pr_cloud_15 = R.drawable.tutor_pr_cloud_15;
    /**
     * The progress ids form a two-by-two set, grey and white in large and small, with grey before
     * white and large before small.
     */
    public static final int tutor_progress_grey_large = R.drawable.tutor_progress_grey_large;
    public static final int tutor_progress_grey_small = R.drawable.tutor_progress_grey_small;
    public static final int tutor_progress_white_large = R.drawable.tutor_progress_white_large;
    public static final int tutor_progress_white_small = R.drawable.tutor_progress_white_small;
    public static final int tutor_pull_refresh_clouds = R.drawable.tutor_pull_refresh_clouds;
    public static final int tutor_pull_refresh_monkey = R.drawable.tutor_pull_refresh_monkey;
    /**
     * The two tutor_recommend_bc_ ids sit here. A third recommend_bc id is in the class-space
     * block as pigeon_class_space_recommend_bc_bg.
     */
    public static final int tutor_recommend_bc_hot_icon = R.drawable.tutor_recommend_bc_hot_icon;
    public static final int tutor_recommend_bc_learn_more_btn_bg = R.drawable.tutor_recommend_bc_learn_more_btn_bg;
    /**
     * tutor_right sorts before tutor_right_arrow because it is a prefix of it.
     * tutor_ripple_foreground follows because, after tutor_ri, 'g' precedes 'p'.
     */
    public static final int tutor_right = R.drawable.tutor_right;
    public static final int tutor_right_arrow = R.drawable.tutor_right_arrow;
    public static final int tutor_ripple_foreground = R.drawable.tutor_ripple_foreground;
    public static final int tutor_seekbar_progress = R.drawable.tutor_seekbar_progress;
    public static final int tutor_seekbar_thumb = R.drawable.tutor_seekbar_thumb;
    /**
     * Twelve tutor_selector_ ids follow. The dialog_common entries come as btn, button_left and
     * button_right, with dialog_single_button after them. Both card_setting_item and setting_item
     * appear as separate selector fields.
     */
    public static final int tutor_selector_bottom_popup_window_item = R.drawable.tutor_selector_bottom_popup_window_item;
    public static final int tutor_selector_btn_floating_border = R.drawable.tutor_selector_btn_floating_border;
    public static final int tutor_selector_card_setting_item = R.drawable.tutor_selector_card_setting_item;
    public static final int tutor_selector_dialog_common_btn = R.drawable.tutor_selector_dialog_common_btn;
    public static final int tutor_selector_dialog_common_button_left = R.drawable.tutor_selector_dialog_common_button_left;
    public static final int tutor_selector_dialog_common_button_right = R.drawable.tutor_selector_dialog_common_button_right;
    public static final int tutor_selector_dialog_single_button = R.drawable.tutor_selector_dialog_single_button;
    public static final int tutor_selector_input_delete_btn = R.drawable.tutor_selector_input_delete_btn;
    public static final int tutor_selector_normal_white_pressable = R.drawable.tutor_selector_normal_white_pressable;
    public static final int tutor_selector_radio = R.drawable.tutor_selector_radio;
    public static final int tutor_selector_setting_item = R.drawable.tutor_selector_setting_item;
    public static final int tutor_selector_video_download = R.drawable.tutor_selector_video_download;
    /**
     * The 43 tutor_shape_ ids are sorted by the word after shape_. Buttons come first: outside in
     * dark_blue and orange, strong with rectangle, rectangle_blue and small forms, and weak with a
     * large form.
     */
    public static final int tutor_shape_button_outside_dark_blue = R.drawable.tutor_shape_button_outside_dark_blue;
    public static final int tutor_shape_button_outside_orange = R.drawable.tutor_shape_button_outside_orange;
    public static final int tutor_shape_button_strong = R.drawable.tutor_shape_button_strong;
    public static final int tutor_shape_button_strong_rectangle = R.drawable.tutor_shape_button_strong_rectangle;
    public static final int tutor_shape_button_strong_rectangle_blue = R.drawable.tutor_shape_button_strong_rectangle_blue;
    public static final int tutor_shape_button_strong_small = R.drawable.tutor_shape_button_strong_small;
    public static final int tutor_shape_button_weak = R.drawable.tutor_shape_button_weak;
    public static final int tutor_shape_button_weak_large = R.drawable.tutor_shape_button_weak_large;
    /**
     * Each of common btn, button_left and button_right is followed by its _pressed form. This
     * parallels the dialog_common selector entries above, though nothing in this class ties the
     * two sets together.
     */
    public static final int tutor_shape_common_btn = R.drawable.tutor_shape_common_btn;
    public static final int tutor_shape_common_btn_pressed = R.drawable.tutor_shape_common_btn_pressed;
    public static final int tutor_shape_common_button_left = R.drawable.tutor_shape_common_button_left;
    public static final int tutor_shape_common_button_left_pressed = R.drawable.tutor_shape_common_button_left_pressed;
    public static final int tutor_shape_common_button_right = R.drawable.tutor_shape_common_button_right;
    public static final int tutor_shape_common_button_right_pressed = R.drawable.tutor_shape_common_button_right_pressed;
    public static final int tutor_shape_common_dialog_bg_without_border = R.drawable.tutor_shape_common_dialog_bg_without_border;
    /**
     * The dropdown set has bottom, middle and top item backgrounds plus item_bg and an
     * item_divider. The plain menu set below has no middle item but adds menu_bg and button_bg, so
     * the two sets differ in membership.
     */
    public static final int tutor_shape_common_dropdown_menu_bottom_item_bg = R.drawable.tutor_shape_common_dropdown_menu_bottom_item_bg;
    public static final int tutor_shape_common_dropdown_menu_item_bg = R.drawable.tutor_shape_common_dropdown_menu_item_bg;
    public static final int tutor_shape_common_dropdown_menu_item_divider = R.drawable.tutor_shape_common_dropdown_menu_item_divider;
    public static final int tutor_shape_common_dropdown_menu_middle_item_bg = R.drawable.tutor_shape_common_dropdown_menu_middle_item_bg;
    public static final int tutor_shape_common_dropdown_menu_top_item_bg = R.drawable.tutor_shape_common_dropdown_menu_top_item_bg;
    public static final int tutor_shape_common_menu_bg = R.drawable.tutor_shape_common_menu_bg;
    public static final int tutor_shape_common_menu_bottom_item_bg = R.drawable.tutor_shape_common_menu_bottom_item_bg;
    public static final int tutor_shape_common_menu_button_bg = R.drawable.tutor_shape_common_menu_button_bg;
    public static final int tutor_shape_common_menu_item_bg = R.drawable.tutor_shape_common_menu_item_bg;
    public static final int tutor_shape_common_menu_item_divider = R.drawable.tutor_shape_common_menu_item_divider;
    public static final int tutor_shape_common_menu_top_item_bg = R.drawable.tutor_shape_common_menu_top_item_bg;
    public static final int tutor_shape_custom_tab_container_bg = R.drawable.tutor_shape_custom_tab_container_bg;
    public static final int tutor_shape_flag_systemic = R.drawable.tutor_shape_flag_systemic;
    public static final int tutor_shape_loading_spinner_bg = R.drawable.tutor_shape_loading_spinner_bg;
    public static final int tutor_shape_oda_bg = R.drawable.tutor_shape_oda_bg;
    public static final int tutor_shape_pay_now_button = R.drawable.tutor_shape_pay_now_button;
    public static final int tutor_shape_rect_f5f5f5_radius_2 = R.drawable.tutor_shape_rect_f5f5f5_radius_2;
    /**
     * tutor_shape_small_red_dot precedes tutor_shape_small_red_dot_with_stroke because it is a
     * prefix of it.
     */
    public static final int tutor_shape_small_red_dot = R.drawable.tutor_shape_small_red_dot;
    public static final int tutor_shape_small_red_dot_with_stroke = R.drawable.tutor_shape_small_red_dot_with_stroke;
    public static final int tutor_shape_subject_flag_background = R.drawable.tutor_shape_subject_flag_background;
    public static final int tutor_shape_toast_bg = R.drawable.tutor_shape_toast_bg;
    /**
     * These six tutor_shape_user_info_ ids are backgrounds. Two more user_info ids, the collect
     * close icon and the edit arrow, sit after the teacher entries under tutor_user_info_.
     */
    public static final int tutor_shape_user_info_avatar_btn_bg = R.drawable.tutor_shape_user_info_avatar_btn_bg;
    public static final int tutor_shape_user_info_collect_dialog_bg = R.drawable.tutor_shape_user_info_collect_dialog_bg;
    public static final int tutor_shape_user_info_edit_bg = R.drawable.tutor_shape_user_info_edit_bg;
    public static final int tutor_shape_user_info_select_item_bg = R.drawable.tutor_shape_user_info_select_item_bg;
    public static final int tutor_shape_user_info_state_cover_bg = R.drawable.tutor_shape_user_info_state_cover_bg;
    public static final int tutor_shape_user_info_submit_btn_bg = R.drawable.tutor_shape_user_info_submit_btn_bg;
    public static final int tutor_shape_video_toolbar_gradient = R.drawable.tutor_shape_video_toolbar_gradient;
    public static final int tutor_switch_button_md_thumb = R.drawable.tutor_switch_button_md_thumb;
    /**
     * tutor_teacher_avatar_default and tutor_teacher_default_half_photo are separate fields, and
     * the pigeon_mentor_ defaults above are unrelated ids with similar names.
     */
    public static final int tutor_teacher_avatar_default = R.drawable.tutor_teacher_avatar_default;
    public static final int tutor_teacher_default_half_photo = R.drawable.tutor_teacher_default_half_photo;
    public static final int tutor_trusted_wheat = R.drawable.tutor_trusted_wheat;
    public static final int tutor_user_info_collect_close = R.drawable.tutor_user_info_collect_close;
    public static final int tutor_user_info_edit_arrow = R.drawable.tutor_user_info_edit_arrow;
    /**
     * The class ends with the video download ids in name order: disabled, normal, pressed.
     * tutor_selector_video_download shares their stem, so renaming that stem touches four fields,
     * and each must still match its R.drawable name for this file to compile.
     */
    public static final int tutor_video_download_disabled = R.drawable.tutor_video_download_disabled;
    public static final int tutor_video_download_normal = R.drawable.tutor_video_download_normal;
    public static final int tutor_video_download_pressed = R.drawable.tutor_video_download_pressed;
}
