/*
 * Describes one chat style: a type code, an icon id, and optional nickname and message colors as
 * hex strings.
 */
package com.vallenix.tutor.live.module.chat.data

import com.elmedor.pigeon.common.model.BaseData

class ChatStyleItem constructor(
    val type: Int,
    val iconId: String,
    val nicknameColor: String?,
    val messageColor: String?
) : BaseData() {

    //<editor-fold desc="Companion fields">
    companion object {
        /**
         * The presets differ only in nickname color; all share type 0, the same icon id and the
         * same message color.
         */
        @JvmField val TEACHER_DEFAULT_STYLE   = ChatStyleItem(0, "", "#FFFF701F", "#FF333333")
        @JvmField val MENTOR_DEFAULT_STYLE    = ChatStyleItem(0, "", "#FFFFBE0A", "#FF333333")
        @JvmField val HIGHLIGHT_DEFAULT_STYLE = ChatStyleItem(0, "", "#02C1A7", "#FF333333")
        @JvmField val DEFAULT_STYLE           = ChatStyleItem(0, "", "#FF999999", "#FF333333")
    }
    //</editor-fold>
}
