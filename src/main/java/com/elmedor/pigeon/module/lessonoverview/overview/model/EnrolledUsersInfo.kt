/*
 * Wraps a nullable list of pending enrolled users, null by default.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.model

import com.elmedor.pigeon.common.model.BaseData

data class EnrolledUsersInfo(
    val pendingUsers: List<LessonEnrolledUser>? = null,
) : BaseData()
