/*
 * Republishes the live module's color resource ids on one object. @JvmField turns each val into a
 * public static field, so Java reads ColorRes.live_classroom_bg directly with no getter. Each
 * field's name repeats its resource name, so callers can find it by that name.
 */
package com.vallenix.tutor.live

/**
 * The colours the live modules read by name.
 */
object ColorRes {
    /**
     * A plain val rather than const val, because R ids in a library module are not compile-time
     * constants. The value is the color's id, so callers still resolve it with a Context, for
     * example ContextCompat.getColor(context, ColorRes.live_quiz_right).
     */
    @JvmField val live_background_transparent = R.color.live_background_transparent
    @JvmField val live_background_white = R.color.live_background_white
    @JvmField val live_classroom_bg = R.color.live_classroom_bg
    /**
     * Names with digits in them are only resource names here; the colour each one holds is defined
     * in the color resources.
     */
    @JvmField val live_color_66000000 = R.color.live_color_66000000
    @JvmField val live_color_FF999999 = R.color.live_color_FF999999
    @JvmField val live_color_FFF8E71C = R.color.live_color_FFF8E71C
    @JvmField val live_quiz_right = R.color.live_quiz_right
    @JvmField val live_quiz_unattempted_answer = R.color.live_quiz_unattempted_answer
    @JvmField val live_rank_list_correct = R.color.live_rank_list_correct
    @JvmField val live_rank_list_fastest = R.color.live_rank_list_fastest
    @JvmField val live_room_status_time = R.color.live_room_status_time
    @JvmField val live_teacher_reward_countdown_second = R.color.live_teacher_reward_countdown_second
    @JvmField val live_support_engine_color_lasso = R.color.live_support_engine_color_lasso
    @JvmField val live_video_status_bg_normal = R.color.live_video_status_bg_normal
    @JvmField val live_video_status_bg_selected = R.color.live_video_status_bg_selected
    @JvmField val live_video_status_text_normal = R.color.live_video_status_text_normal
    @JvmField val live_video_status_text_selected = R.color.live_video_status_text_selected
    @JvmField val live_weekly_legendary_week_finish = R.color.live_weekly_legendary_week_finish
    @JvmField val live_weekly_legendary_week_process = R.color.live_weekly_legendary_week_process
    @JvmField val pre_class_countdown_normal_color = R.color.pre_class_countdown_normal_color
    /**
     * The tutor_color_ ids also resolve through this package's R, so they must be visible to this
     * module.
     */
    @JvmField val tutor_color_app_green = R.color.tutor_color_app_green
    @JvmField val tutor_color_std_C001 = R.color.tutor_color_std_C001
    @JvmField val tutor_color_std_C003 = R.color.tutor_color_std_C003
    @JvmField val tutor_color_std_C004 = R.color.tutor_color_std_C004
    @JvmField val tutor_color_std_white = R.color.tutor_color_std_white
}
