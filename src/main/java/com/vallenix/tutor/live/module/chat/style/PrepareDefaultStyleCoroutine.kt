package com.vallenix.tutor.live.module.chat.style

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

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

/**
 * Starts [prepareDefaultStyle] in the background; the chat list calls it when an icon is missing.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun launchPrepareDefaultStyle() = GlobalScope.launch { prepareDefaultStyle() }
