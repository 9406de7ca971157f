package com.vallenix.tutor.live

/**
 * The plural strings of the live modules (durations and counts).
 */
object LiveDurationStringRes {
    @JvmField val live_class_online_format = R.plurals.live_class_online_format
    @JvmField val live_duration_x_minutes = R.plurals.live_duration_x_minutes
    @JvmField val live_mic_wait_tip_no_more_than_max = R.plurals.live_mic_wait_tip_no_more_than_max
    @JvmField val live_normal_class_total_online_format = R.plurals.live_normal_class_total_online_format
}
