/*
 * Carries one lesson's id, time span, course type and grade, with every field defaulting to zero
 * or null.
 */
package com.elmedor.pigeon.module.order.base.model.listitem

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.infra.model.user.Grade

class BasicLesson(
    val id: Int = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val courseType: String? = null,
    val grade: Grade? = null
) : BaseData()
