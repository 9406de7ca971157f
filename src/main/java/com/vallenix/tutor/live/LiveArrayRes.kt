package com.vallenix.tutor.live

/**
 * The string arrays of the live modules.
 */
object LiveArrayRes {
    @JvmField val live_explorer_badge_roman_numbers = R.array.live_explorer_badge_roman_numbers
    @JvmField val live_local_quick_phrases = R.array.live_local_quick_phrases
}
