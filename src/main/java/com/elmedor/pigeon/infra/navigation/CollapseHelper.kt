package com.elmedor.pigeon.infra.navigation

import android.graphics.Color
import android.view.View

/**
 * Turns a transparent title bar over a page's header image into a solid one as the header scrolls
 * away: at progress 0 the bar shows [expandedAlpha] and the status bar padding [expandedStatusAlpha]
 * of white (0 to 255), at 1 both are fully white; the title's divider shows once collapsed when
 * [showDividerCollapsed].
 */
class CollapseHelper(
    private val navigation: TitleNavigation,
    private val statusBarView: View,
    private val expandedAlpha: Int,
    private val expandedStatusAlpha: Int,
    private val showDividerCollapsed: Boolean
) {
    var progress = -1f
        private set

    fun updateProgress(progress: Float) {
        if (progress == this.progress) return
        this.progress = progress
        navigation.setBackgroundColor(white(expandedAlpha, progress))
        statusBarView.setBackgroundColor(white(expandedStatusAlpha, progress))
        navigation.showDivider(showDividerCollapsed && progress >= 1f)
    }

    private fun white(from: Int, progress: Float) = Color.argb(from + ((255 - from) * progress).toInt(), 255, 255, 255)
}
