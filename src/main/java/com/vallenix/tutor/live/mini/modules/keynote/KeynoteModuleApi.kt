package com.vallenix.tutor.live.mini.modules.keynote

import com.vallenix.tutor.live.module.dynamiccontent.DynamicContentView2
import com.vallenix.tutor.live.module.keynote.mvp.KeynotePageView

/**
 * The mini keynote's view: the room's keynote page view plus its dynamic content, null when there
 * is none.
 */
interface KeynoteModuleApi : KeynotePageView {
    val dynamicContent: DynamicContentView2?
}
