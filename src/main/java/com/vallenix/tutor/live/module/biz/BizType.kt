package com.vallenix.tutor.live.module.biz

/** The kind of a biz file, the first part of its key ("1001-…" app box, "3001-…" widget). */
enum class BizType(val value: Int) {
    UNKNOWN(0),
    APP_BOX(1001),
    WIDGET(3001)
}
