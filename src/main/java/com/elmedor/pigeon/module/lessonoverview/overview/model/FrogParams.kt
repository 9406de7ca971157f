package com.elmedor.pigeon.module.lessonoverview.overview.model

/**
 * The lesson page's tracking values that every overview module puts on its events. The lesson
 * whose page this is: [lessonId] is its id, the same as [courseId].
 */
class FrogParams(
    @JvmField val courseId: Int,
    @JvmField val courseType: String?,
    @JvmField val keyfrom: String?
) {
    @JvmField
    val lessonId: Int = courseId
}
