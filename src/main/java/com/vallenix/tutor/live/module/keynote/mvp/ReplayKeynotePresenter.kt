package com.vallenix.tutor.live.module.keynote.mvp

/**
 * The keynote of a replay.
 */
class ReplayKeynotePresenter : KeynotePresenter() {
    override val tag: String = "ReplayKeynote"
    override val resourceLoggerInnerPath: String = "replay"
}
