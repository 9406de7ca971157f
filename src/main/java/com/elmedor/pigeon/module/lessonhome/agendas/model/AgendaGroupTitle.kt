package com.elmedor.pigeon.module.lessonhome.agendas.model

/**
 * 课表分组标题
 */
data class AgendaGroupTitle(
    val title: String,
    val type: AgendaGroupType,
)
