package com.elmedor.android.common.extension

import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.updateLayoutParams

/**
 * The view helpers under the name ViewExtensions, for callers that name the holder (Java, and
 * Kotlin that calls ViewExtensions.x). Where a caller passes a trailing mask, each set bit keeps the
 * matching argument at its default: bit 0 the first optional argument, bit 1 the second, and so on.
 */
object ViewExtensions {

    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, attachToRoot: Boolean): View = parent.inflate(layoutId, attachToRoot)

    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, attachToRoot: Boolean, mask: Int): View =
        parent.inflate(layoutId, if (mask and 2 != 0) false else attachToRoot)

    @JvmStatic
    fun setCornerRadius(view: View, radius: Float) = view.setCornerRadius(radius)

    @JvmStatic
    fun clipRoundCorners(view: View, radius: Float) = view.setCornerRadius(radius)

    @JvmStatic
    fun clipToCircle(view: View) = view.clipToCircle()

    @JvmStatic
    fun setMarginBottom(view: View, bottom: Int) = view.setMargins(bottom = bottom)

    @JvmStatic
    fun setTopMargin(view: View, top: Int) = view.setMargins(top = top)

    @JvmStatic
    fun setStartMarginPx(view: View, start: Int) = view.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = start }

    /** Sets the given margins (pixels); a side whose mask bit is set keeps its current margin. */
    @JvmStatic
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int, mask: Int) {
        view.setMargins(
            left = left.takeIf { mask and 1 == 0 },
            top = top.takeIf { mask and 2 == 0 },
            right = right.takeIf { mask and 4 == 0 },
            bottom = bottom.takeIf { mask and 8 == 0 }
        )
    }

    @JvmStatic
    fun updateMargins(view: View, left: Int, top: Int, right: Int, bottom: Int, mask: Int) =
        setMargins(view, left, top, right, bottom, mask)

    /** While pressed the view shows at [pressedAlpha] (default 0.6). */
    @JvmStatic
    fun addPressedEffect(view: View, pressedAlpha: Float, mask: Int) {
        val alpha = if (mask and 1 != 0) 0.6f else pressedAlpha
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = alpha
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }

    @JvmStatic
    fun applyPressEffect(view: View, pressedAlpha: Float, mask: Int) = addPressedEffect(view, pressedAlpha, mask)

    @JvmStatic
    fun applyVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    @JvmStatic
    fun applyBackgroundColor(view: View, color: Int) = view.setBackgroundColor(color)

    @JvmStatic
    fun applyStyle(view: View, backgroundColor: Int) = view.setBackgroundColor(backgroundColor)

    @JvmStatic
    fun setRoundOutline(view: View, provider: ViewOutlineProvider) {
        view.outlineProvider = provider
        view.clipToOutline = true
    }

    /** Gives the view a rounded background of [radius] pixels in its current background colour. */
    @JvmStatic
    fun setRoundedBackground(view: View, radius: Int) {
        val color = (view.background as? ColorDrawable)?.color ?: (view.background as? GradientDrawable)?.color?.defaultColor
        view.background = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            if (color != null) setColor(color)
        }
    }

    /** Widens the view's touch area by [extra] pixels on each side, through its parent. */
    @JvmStatic
    fun expandTouchArea(view: View, extra: Int) {
        val parent = view.parent as? View ?: return
        parent.post {
            val rect = Rect()
            view.getHitRect(rect)
            rect.inset(-extra, -extra)
            parent.touchDelegate = TouchDelegate(rect, view)
        }
    }

    /** Clips a view to a rounded rectangle of [radius] pixels. */
    class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}
