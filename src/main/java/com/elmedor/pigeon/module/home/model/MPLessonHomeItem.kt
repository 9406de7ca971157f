/*
 * Home lesson item that passes its box, title flag and lesson list item straight to
 * BaseHomeLesson.
 */
package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.module.lesson.base.model.LessonListItem

data class MPLessonHomeItem(
    override val box: Box?,
    override val showBoxTitle: Boolean,
    override val lessonListItem: LessonListItem
) : BaseHomeLesson(box, showBoxTitle, lessonListItem)
