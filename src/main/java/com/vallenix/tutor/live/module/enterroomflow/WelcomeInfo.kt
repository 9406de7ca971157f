/*
 * Holds the welcome header's names and avatar; the no-argument form uses empty strings.
 */
package com.vallenix.tutor.live.module.enterroomflow

data class WelcomeInfo(
        val userNickname: String?,
        val teacherNickName: String?,
        val teacherAvatar: String?
) {
    constructor() : this("", "", "")
}
