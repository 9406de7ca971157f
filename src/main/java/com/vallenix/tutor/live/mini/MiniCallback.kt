package com.vallenix.tutor.live.mini

/**
 * What the mini classroom tells its host page: the mini view is to show (on an engine error), the
 * classroom is entered (connected), or it stopped (class ended, or another room took the engine).
 */
interface MiniCallback {
    fun onVisibilityChanged(isVisible: Boolean)

    fun onClose()

    fun onStateChanged(isReleased: Boolean, isNewEngine: Boolean)
}
