package com.vallenix.tutor.live.ui.widget

/** The replay's page markers, driven by the control bar: the position and the page buttons. */
interface PageUpListener {
    fun updatePageStepIndex(newNpt: Long)

    fun onClickPageUpBtn(isPlaying: Boolean)

    fun onClickPageDownBtn(isPlaying: Boolean)
}
