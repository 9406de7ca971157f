package com.vallenix.tutor.live.ui.wrapper

import android.view.View

/**
 * Keeps a boat's content clear of the mic panel: a mic rect change moves the content left by the
 * panel's width and down by its height, each unless ignored.
 */
class BoatEventWrapper(private val root: View, private val content: View) {
    fun updateRect(newWidth: Int, newHeight: Int, ignoreWidth: Boolean, ignoreHeight: Boolean) {
        if (!ignoreWidth) {
            content.translationX = -newWidth.toFloat()
        }
        if (!ignoreHeight) {
            content.translationY = newHeight.toFloat()
        }
        root.requestLayout()
    }
}
