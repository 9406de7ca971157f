/*
 * Pairs a sub item's name with its optional lesson details.
 */
package com.elmedor.pigeon.module.order.base.model.listitem

import com.elmedor.pigeon.common.model.BaseData

class LessonOrderListSubItem(
    val name: String? = null,
    val lesson: BasicLesson? = null
) : BaseData()
