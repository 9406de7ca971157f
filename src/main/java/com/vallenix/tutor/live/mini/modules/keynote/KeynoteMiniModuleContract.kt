package com.vallenix.tutor.live.mini.modules.keynote

/**
 * The host of the mini keynote. A failed courseware download asks it to reset; by default it
 * keeps the page as it is.
 */
interface KeynoteMiniModuleContract {
    fun reset() {}
}
