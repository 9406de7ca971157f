package com.vallenix.tutor.live.module.eyeshield

/**
 * What the eye shield shows for a mode (0 day, 1 night): the overlay colour change (colour
 * resources) over durationMs, and the background, star and moon images.
 */
class EyeShieldBundle {
    var kind: Int = 0
    var fromColor: Int = 0
    var toColor: Int = 0
    var durationMs: Long = 0
    var bgRes: Int = 0
    var starRes: Int = 0
    var moonRes: Int = 0
    var animate: Boolean = false
}
