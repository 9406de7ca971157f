/*
 * Holds chat settings, and chatStyle() maps the stored int to a ChatStyle, so an unknown value
 * such as 7 falls back to DEFAULT.
 */
package com.vallenix.tutor.live.engine.widget.config

import com.elmedor.pigeon.common.model.BaseData

data class ChatConfig (
    // 默认为 0
    private val chatStyle: Int = ChatStyle.DEFAULT.value,
    val broadcast: Boolean = false
) : BaseData() {

    fun chatStyle(): ChatStyle {
        return ChatStyle.values().find { it.value == chatStyle } ?: ChatStyle.DEFAULT
    }

    enum class ChatStyle(val value: Int) {
        DEFAULT(0),

        EVENT(1)
    }

}
