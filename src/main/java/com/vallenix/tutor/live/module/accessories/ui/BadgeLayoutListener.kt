package com.vallenix.tutor.live.module.accessories.ui

import android.view.View

/**
 * Slides the badge list in once its first layout has given it a height.
 */
class BadgeLayoutListener(private val panel: BadgeListPanel) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        panel.animateToggle(panel, false)
    }
}
