package com.vallenix.tutor.live.mini.modules.thumbsup

import com.vallenix.tutor.live.common.mvp.MvpView

/**
 * The mini classroom's thumbs-up view: bubbles that float up while the classroom runs.
 */
interface ThumbsUpView : MvpView {
    fun addThumbsUp()

    fun clearThumbsUps()

    fun setThumbsUpRunning(running: Boolean)
}
