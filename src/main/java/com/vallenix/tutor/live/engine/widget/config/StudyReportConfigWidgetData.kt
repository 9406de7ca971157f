package com.vallenix.tutor.live.engine.widget.config

import com.vallenix.tutor.live.engine.widget.WidgetConfigData
import com.vallenix.tutor.live.engine.widget.WidgetKeys

/**
 * 查看学习报告按钮，提供跳转到学习报告的链接
 *
 */
@WidgetKeys(keys = intArrayOf(5, 15))
data class StudyReportConfigWidgetData(
        /**
         * 跳转链接
         */
        val jumpUrl: String
) : WidgetConfigData()
