package com.vallenix.tutor.live.module.dynamiccontent.data

import com.vallenix.tutor.live.engine.widget.config.PageDynamicContentConfig

/** A dynamic content of the current page: its type, and whether the teacher has it playing. */
class DynamicContentProperty(val type: PageDynamicContentConfig.DynamicContentResourceType) {
    var playing = false
}
