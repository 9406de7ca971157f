package com.elmedor.pigeon.module.webview.helper

import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * On each layout, fits the content to the visible part of the window: above the keyboard while it
 * is shown, else above the navigation bar.
 */
class NavigationBarListener(private val helper: NavigationBarHelper) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val content = helper.contentView ?: return
        val params = helper.layoutParams ?: return
        val frame = Rect()
        content.getWindowVisibleDisplayFrame(frame)
        val usableHeight = frame.bottom
        if (usableHeight == helper.lastUsableHeight) {
            return
        }
        helper.lastUsableHeight = usableHeight
        val fullHeight = content.rootView.height
        val hidden = fullHeight - usableHeight
        // More than a quarter of the screen hidden means the keyboard is up.
        params.height = if (hidden > fullHeight / 4) usableHeight else fullHeight - helper.navigationBarHeight
        content.requestLayout()
    }
}
