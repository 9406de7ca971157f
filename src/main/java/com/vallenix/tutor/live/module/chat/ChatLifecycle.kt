package com.vallenix.tutor.live.module.chat

/**
 * The chat list as its presenter drives it: events by flag (0 a new message, 4 scroll to the
 * bottom, others cursor swaps), and its end.
 */
interface ChatLifecycle {
    fun onEvent(flag: Int, data: Any?)

    fun setBottomVisible(visible: Boolean)

    fun onDestroy()

    fun clearCache()
}
