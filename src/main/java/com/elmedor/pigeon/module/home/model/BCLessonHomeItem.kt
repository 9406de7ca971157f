/*
 * Pairs a lesson list entry with an optional box and a title flag, all handed to BaseHomeLesson.
 */
package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.module.lesson.base.model.LessonListItem

data class BCLessonHomeItem(
    override val box: Box?,
    override val showBoxTitle: Boolean,
    override val lessonListItem: LessonListItem
) : BaseHomeLesson(box, showBoxTitle, lessonListItem)
