package com.vallenix.tutor.live.module.chat.style

/**
 * Caches icons for the current style, or the default when none is set. The result is ignored.
 */
suspend fun prepareDefaultStyle() {
    var style = ChatStyleManager.currentStyle
    if (style == null) {
        style = ChatStyleManager.defaultStyle
    }
    ChatStyleHelper.prepareIcons(style)
}
