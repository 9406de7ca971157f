/*
 * Holds one upcoming agenda entry: its name, start time, subject and teacher, with empty, zero or
 * null defaults.
 */
package com.elmedor.pigeon.classspace.model

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.Subject
import com.elmedor.pigeon.model.common.teacher.TeacherDetail

data class FeedComingAgenda(
    val name: String? = "",
    val startTime: Long = 0L,
    val subject: Subject? = null,
    val teacher: TeacherDetail? = null
) : IData
