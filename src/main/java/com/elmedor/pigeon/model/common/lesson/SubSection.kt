/*
 * Holds one node of a lesson outline with its time span, labels, teacher, phase and type. Its
 * items list holds further SubSection values, so sections nest into a tree of any depth.
 */
package com.elmedor.pigeon.model.common.lesson

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.model.common.DisplayLabel
import com.elmedor.pigeon.model.common.teacher.Teacher

data class SubSection(
        open val id: Int = 0,
        open val ordinal: Int = 0,
        open val name: String? = null,
        open val startTime: Long = 0,
        open val endTime: Long = 0,
        open val items: MutableList<SubSection>? = null,
        open val displayLabels: List<DisplayLabel>? = null,
        open val teacher: Teacher? = null,
        open val phase: String? = null,//流程
        open val type: String? = null//类型
) : BaseData()
