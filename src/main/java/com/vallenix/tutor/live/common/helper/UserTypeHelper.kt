package com.vallenix.tutor.live.common.helper

/** The signed-in user's role in the room; this app signs students in only. */
object UserTypeHelper {
    @JvmStatic
    fun isTeacher(): Boolean = false
}
