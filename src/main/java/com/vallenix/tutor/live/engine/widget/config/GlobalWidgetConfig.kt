/*
 * Holds room-wide live class settings as widget config data: two flags plus optional pre-start,
 * mic, chat, report and course sections that default to null. Callers fetch it from a RoomConfig
 * through the companion lookup.
 */
package com.vallenix.tutor.live.engine.widget.config

import com.vallenix.tutor.live.engine.widget.WidgetConfigData
import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig

/**
 * @description 全局配置数据
 */
@WidgetKeys(keys = [GlobalWidgetConfig.ORGANIZATION_ID, GlobalWidgetConfig.WIDGET_ID])
data class GlobalWidgetConfig private constructor(
    val interactiveAfterSignIn: Boolean = false,
    val beforeStartConfig: BeforeStartConfig? = null,
    val micConfig: MicConfig? = null,
    val curWeekFirstLtSession: Boolean = false,
    val chatConfig: ChatConfig? = null,
    val reportConfig: ReportConfig? = null,
    val courseConfig: CourseConfig? = null
) : WidgetConfigData() {

    /**
     * These two constants are the widget keys given in the class annotation.
     */
    companion object {
        const val ORGANIZATION_ID: Int = 5
        const val WIDGET_ID: Int = 1

        @JvmStatic
        fun getGlobalWidgetConfig(config: RoomConfig): GlobalWidgetConfig? {
            // Returns the first entry whose widget data is a GlobalWidgetConfig, cast to that
            // type, or null when no entry matches.
            return config.globalWidgetConfigs.find { it.getWidgetData() is GlobalWidgetConfig }?.let { it.getWidgetData() as GlobalWidgetConfig }
        }
    }
}
