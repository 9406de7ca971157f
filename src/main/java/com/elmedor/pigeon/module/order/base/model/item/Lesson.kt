/*
 * Describes a lesson on an order item, with its course type kept as a raw string and parsed only
 * when requested.
 */
package com.elmedor.pigeon.module.order.base.model.item

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.model.common.Subject
import com.elmedor.pigeon.model.common.lesson.CourseType

data class Lesson(
  val name: String = "",
  private val courseType: String = "",
  val startTime: Long = 0,
  val endTime: Long = 0,
  val id: Int = 0,
  val grade: Grade? = null,
  val subjects: List<Subject> = emptyList()
) : BaseData() {
  /**
   * Parses on each call, and nothing caches the resulting CourseType.
   */
  fun getCourseType(): CourseType = CourseType.fromString(courseType)
}
