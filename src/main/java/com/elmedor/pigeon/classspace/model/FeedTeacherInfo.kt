/*
 * Carries an optional list of teacher details, null by default.
 */
package com.elmedor.pigeon.classspace.model

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.teacher.TeacherDetail

data class FeedTeacherInfo(
    val teachers: List<TeacherDetail>? = null
) : IData
