/*
 * Homework reminder payload; nativeUrl alone is a var, so it can be reassigned.
 */
package com.elmedor.pigeon.module.live.outroom.data

import com.elmedor.pigeon.common.model.BaseData

data class HomeworkReminderAction(
    val teacherAvatar: String? = "",
    val coins: Int = 0,
    var nativeUrl: String? = "",
) : BaseData()
