package com.vallenix.tutor.live.engine.widget.config

import com.vallenix.tutor.live.engine.widget.WidgetConfigData
import com.vallenix.tutor.live.engine.widget.WidgetKeys

/**
 * 老师打赏入口配置
 */
@WidgetKeys(keys = intArrayOf(5, 3))
data class TeacherRewardConfigWidgetData(
        val enabled: Boolean = false
) : WidgetConfigData()
