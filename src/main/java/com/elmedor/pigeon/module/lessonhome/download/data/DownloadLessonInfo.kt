/*
 * An immutable lesson summary for download data that needs only id and name. Course type defaults
 * to UNKNOWN, teachers defaults to an empty but nullable list, and the team is optional.
 */
package com.elmedor.pigeon.module.lessonhome.download.data

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.model.common.lesson.Team
import com.elmedor.pigeon.model.common.teacher.Teacher

data class DownloadLessonInfo(
  val id: Int,
  val name: String,
  val courseType: CourseType = CourseType.UNKNOWN,
  val teachers: List<Teacher>? = emptyList(),
  val withMentor: Boolean = false,
  val team: Team? = null
) : BaseData()
