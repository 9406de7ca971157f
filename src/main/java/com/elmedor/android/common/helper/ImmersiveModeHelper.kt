package com.elmedor.android.common.helper

import android.view.View

/**
 * Keeps a window's content in immersive mode: the status and navigation bars are hidden and come
 * back only for a swipe, as the classroom's full-screen dialogs need.
 */
object ImmersiveModeHelper {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setImmersiveMode(decorView: View?) {
        decorView ?: return
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
