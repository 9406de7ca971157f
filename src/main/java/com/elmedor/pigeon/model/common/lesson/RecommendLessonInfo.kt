/*
 * Describes a recommended lesson with its promotion title, subjects, times and teachers; a
 * non-blank nativeUrl is what lets OpenSessionRecommendBCInfo show the recommendation.
 */
package com.elmedor.pigeon.model.common.lesson

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.model.common.Subject
import com.elmedor.pigeon.model.common.teacher.Teacher

open class RecommendLessonInfo(
		val promotionTitle: String? = "",
		val lessonId: Int = 0,
		val nativeUrl: String? = "",
		val subjects: List<Subject>? = null,
		val startTime: Long = 0,
		val endTime: Long = 0,
		val outRoomRecommendTitle: String? = null,
		val lessonTitle: String? = null,
		val teachers: List<Teacher>? = null
) : BaseData()
