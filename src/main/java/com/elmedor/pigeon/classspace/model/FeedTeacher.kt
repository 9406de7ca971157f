/*
 * Feed variant of the teacher detail type that overrides only teachingYear, which defaults to 0.
 */
package com.elmedor.pigeon.classspace.model

import com.elmedor.pigeon.model.common.teacher.TeacherDetail

data class FeedTeacher(override val teachingYear: Int = 0) : TeacherDetail()
