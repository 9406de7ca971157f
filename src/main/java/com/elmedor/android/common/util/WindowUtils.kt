package com.elmedor.android.common.util

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Window set-up for the app's immersive screens: content drawn behind a transparent status bar,
 * with a padding view of the status bar's height at the top of each screen.
 */
object WindowUtils {

    /** Status bar style 0: dark icons on a light page; any other value: light icons. */
    const val STYLE_DARK_ICONS = 0

    @JvmStatic
    fun isImmerseStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    fun getStatusBarHeight(): Int = DisplayUtils.getStatusBarHeight()

    /** Draws the content behind a transparent status bar. */
    @JvmStatic
    fun setupWindow(window: Window?) {
        window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setup(window: Window?) = setupWindow(window)

    @JvmStatic
    fun initWindow(window: Window?) = setupWindow(window)

    @JvmStatic
    fun setImmersive(window: Window?) = setupWindow(window)

    /** A dialog window without its own background or dimmed frame, filling the screen's width. */
    @JvmStatic
    fun setupDialogWindow(window: Window?) {
        window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @JvmStatic
    fun initDialogWindow(window: Window?) = setupDialogWindow(window)

    @JvmStatic
    fun transparent(window: Window?) = setupDialogWindow(window)

    @JvmStatic
    fun setFullScreen(window: Window?) {
        window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.statusBars())
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @JvmStatic
    fun setStatusBarStyle(window: Window?, style: Int) {
        window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = style == STYLE_DARK_ICONS
    }

    @JvmStatic
    fun applyStatusBarStyle(window: Window?) = setStatusBarStyle(window, STYLE_DARK_ICONS)

    @JvmStatic
    fun setStatusBarColor(window: Window?, color: Int) {
        window?.statusBarColor = color
    }

    /** White status bar background at the given opacity (0..1), as a title bar fades in. */
    @JvmStatic
    fun setStatusBarAlpha(window: Window?, alpha: Float) {
        val a = (alpha.coerceIn(0f, 1f) * 255).toInt()
        setStatusBarColor(window, Color.argb(a, 255, 255, 255))
    }

    /** Navigation style 0: dark buttons; any other value: light buttons, over a transparent bar. */
    @JvmStatic
    fun setTransparentNavigation(window: Window?, style: Int) {
        window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = style == 0
    }

    /** Sizes a placeholder view to the status bar's height. */
    @JvmStatic
    fun setStatusBarPaddingViewHeight(view: View?) {
        view ?: return
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        params.height = getStatusBarHeight()
        view.layoutParams = params
    }
}

fun View.setStatusBarPaddingViewHeight() = WindowUtils.setStatusBarPaddingViewHeight(this)
