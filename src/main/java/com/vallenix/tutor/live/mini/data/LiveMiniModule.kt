package com.vallenix.tutor.live.mini.data

/**
 * The modules of the mini classroom, one presenter and one view each.
 */
enum class LiveMiniModule {
    KEYNOTE,
    THUMBS_UP
}
