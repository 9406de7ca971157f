/*
 * Helpers for activity windows and views that toggle screenshot protection, dim and disable views,
 * and tint backgrounds or text. The color helpers use the given hex string only when it is
 * non-empty and matches Patterns.hexPattern, and otherwise they apply the defaultColor resource.
 * Null views are skipped without error.
 */
package com.payu.commonui.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.jvm.JvmStatic

object CommonUIViewUtils {
    @JvmStatic
    fun updateLayoutSecurity(activity: Activity, isSecure: Boolean) {
        // FLAG_SECURE stops screenshots and screen capture of this window, and clearing the flag
        // brings normal capture back.
        if (isSecure)
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        else
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun disableView(view: View?) {
        // Half alpha shows the disabled state, and enableView restores both the alpha and the
        // enabled flag.
        view?.alpha = 0.5f
        view?.isEnabled = false
    }

    fun enableView(view: View?) {
        view?.alpha = 1.0f
        view?.isEnabled = true
    }

    fun updateBackgroundColor(context: Context, view: View?, color: String?, @ColorRes defaultColor: Int) {
        if (!color.isNullOrEmpty() && Patterns.hexPattern.matcher(color)
                .matches() && view != null && view.background != null
        ) {
            val wrapDrawable: Drawable = DrawableCompat.wrap(view.background)
            // mutate keeps the tint from spreading to other views that share the same drawable
            // state.
            wrapDrawable.mutate()
            DrawableCompat.setTint(wrapDrawable, Color.parseColor(color))
        } else {
            // This branch runs when the string is missing or invalid, and a null view or null
            // background leaves nothing to tint.
            view?.run {
                background?.let {
                    val wrapDrawable: Drawable = DrawableCompat.wrap(it)
                    wrapDrawable.mutate()
                    DrawableCompat.setTint(
                        wrapDrawable,
                        context.resources.getColor(defaultColor)
                    )
                }
            }
        }
    }

    fun updateTextColor(context: Context, view: TextView?, color: String?, @ColorRes defaultColor: Int) {
        // A string that fails the pattern never reaches Color.parseColor, so null, "" and
        // malformed values all fall back to defaultColor.
        if (color.isNullOrEmpty() || !Patterns.hexPattern.matcher(color).matches()) {
            view?.setTextColor(
                ContextCompat.getColor(
                    context, defaultColor
                )
            )
        } else {
            view?.setTextColor(Color.parseColor(color))
        }
    }
}
