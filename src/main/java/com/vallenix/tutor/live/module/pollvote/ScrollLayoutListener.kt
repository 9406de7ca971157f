package com.vallenix.tutor.live.module.pollvote

import android.view.View

/**
 * Keeps the panel's scroll view at its bottom, where the newest vote rows sit, after each layout.
 */
class ScrollLayoutListener(private val panel: PollVotePanel) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.scrollTo(0, Int.MAX_VALUE)
    }
}
