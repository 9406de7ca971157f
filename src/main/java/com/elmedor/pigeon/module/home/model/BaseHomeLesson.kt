package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.module.lesson.base.model.LessonListItem

/**
 * 基础课程
 *
 * @property [lessonListItem] 课程信息
 * @property [showBoxTitle] 是否需要显示专区标题
 * @property [box] 所属专区信息
 */
open class BaseHomeLesson(
    open val box: Box?,
    open val showBoxTitle: Boolean,
    open val lessonListItem: LessonListItem
) : BaseData(), BaseHomeItem
