/*
 * Wraps an optional live lesson and user type as BaseData.
 */
package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.common.model.BaseData

data class LiveZoneInfo(
    val liveLesson: LiveZoneLessonInfo? = null,
    val userType: String? = null
) : BaseData()
