/*
 * Open base for list entries that adds a box id, start and end times, a mutable product, teachers
 * and display labels on top of IdName.
 */
package com.elmedor.pigeon.module.lesson.base.model

import com.elmedor.pigeon.common.model.IdName
import com.elmedor.pigeon.model.common.DisplayLabel
import com.elmedor.pigeon.model.common.product.Product
import com.elmedor.pigeon.model.common.teacher.Teacher

open class BaseListItem(
    val boxId: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    var product: Product? = null,
    val teachers: List<Teacher>? = null,
    val displayLabels: List<DisplayLabel>? = null
) : IdName()
