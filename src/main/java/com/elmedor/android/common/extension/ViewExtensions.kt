@file:JvmName("ViewKtx")

package com.elmedor.android.common.extension

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/** Clips the view to a rounded rectangle of the given radius in pixels. */
fun View.setCornerRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

fun View.setRoundCorner(radius: Float) = setCornerRadius(radius)

fun View.clipToCircle() {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, view.width, view.height)
        }
    }
    clipToOutline = true
}

/** Sets the margins in pixels: [margin] for all sides, then each given side. */
fun View.setMargins(
    margin: Int? = null,
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        margin?.let { setMargins(it, it, it, it) }
        left?.let { leftMargin = it }
        top?.let { topMargin = it }
        right?.let { rightMargin = it }
        bottom?.let { bottomMargin = it }
    }
}

fun View.setMarginBottom(bottom: Int) = setMargins(bottom = bottom)

fun View.setPaddingTop(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.setPadding(padding: Int) = setPadding(padding, padding, padding, padding)

fun View.visible() {
    visibility = View.VISIBLE
}

/** Calls [block] with the bottom inset (navigation bar or keyboard, whichever is higher) whenever it changes. */
fun View.doOnBottomInset(block: (view: View, bottom: Int) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).bottom
        block(view, bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Keeps the view clear of the navigation bar: its bottom padding is [extra] pixels plus the bar's height. */
fun View.fitNavigationBar(extra: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, extra + bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Sets the distance between the text's lines, in pixels. */
fun android.widget.TextView.applyPixelSize(px: Int) {
    lineHeight = px
}
