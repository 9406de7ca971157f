package com.elmedor.pigeon.module.webview.helper

import android.view.View
import android.widget.FrameLayout

/**
 * Keeps a browser page that draws under a transparent status bar clear of the virtual navigation
 * bar and of the soft keyboard: [NavigationBarListener] sizes [contentView] to what stays visible.
 */
class NavigationBarHelper {
    @JvmField
    var navigationBarHeight = 0

    @JvmField
    var contentView: View? = null

    @JvmField
    var layoutListener: NavigationBarListener? = null

    @JvmField
    var layoutParams: FrameLayout.LayoutParams? = null

    /** The height the content had when last laid out; 0 before the first layout. */
    @JvmField
    var lastUsableHeight = 0
}
