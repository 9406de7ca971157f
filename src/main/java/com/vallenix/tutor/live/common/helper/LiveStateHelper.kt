package com.vallenix.tutor.live.common.helper

import android.os.SystemClock
import com.vallenix.tutor.live.engine.wrappers.lecture.base.Role

/**
 * The classroom user's state that modules check before acting: the room role the user entered
 * with (an admin watches the room and does not chat or redeem), and a guard against repeated taps.
 */
object LiveStateHelper {

    /** The user type (Role.num) of the room key the current room was entered with. */
    @JvmStatic
    var userType: Int = Role.STUDENT.num

    private const val CLICK_INTERVAL_MS = 500L

    private var lastClickTime = 0L

    @JvmStatic
    fun isAdmin(): Boolean = userType == Role.ADMIN.num

    @JvmStatic
    fun isChatDisabled(): Boolean = isAdmin()

    /** True when a tap comes within [CLICK_INTERVAL_MS] of the last accepted one; such a tap is dropped. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < CLICK_INTERVAL_MS) {
            return true
        }
        lastClickTime = now
        return false
    }
}
