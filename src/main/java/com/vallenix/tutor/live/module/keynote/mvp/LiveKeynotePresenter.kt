package com.vallenix.tutor.live.module.keynote.mvp

/**
 * The keynote of a live room.
 */
class LiveKeynotePresenter : KeynotePresenter() {
    override val tag: String = "LiveKeynote"
    override val resourceLoggerInnerPath: String = "live"
}
