package com.elmedor.pigeon.infra.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The title bar of a page: a left button (back by default: finishes the activity), the title in
 * the middle, an optional right button and a divider line at the bottom. Each button shows either
 * a text or an image.
 */
class TitleNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    private val titleView = TextView(context).apply {
        id = com.elmedor.pigeon.R.id.titleText
        gravity = Gravity.CENTER
        textSize = 17f
        setTextColor(Color.BLACK)
    }
    private val leftButton = buttonView()
    private val rightButton = buttonView().apply { visibility = GONE }
    private val divider = View(context).apply { setBackgroundColor(Color.LTGRAY) }

    init {
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(leftButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(rightButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1.coerceAtLeast(density.toInt() / 2), Gravity.BOTTOM))
        minimumHeight = (44 * density).toInt()
        setLeftText(BACK_TEXT)
        leftButton.setOnClickListener { findActivity()?.finish() }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitle(titleRes: Int) = setTitle(context.getString(titleRes))

    fun setLeftText(text: CharSequence?) = showText(leftButton, text)

    fun setLeftText(textRes: Int) = setLeftText(context.getString(textRes))

    fun setLeftImage(drawable: Drawable?) = showImage(leftButton, drawable)

    fun setLeftImage(drawableRes: Int) = setLeftImage(context.getDrawable(drawableRes))

    /** The left button's text ([BACK_TEXT] while it is the back button). */
    val leftText: CharSequence? get() = leftButton.text

    /** True while the left button shows a text of the page's own in place of back. */
    val leftTextShowing: Boolean get() = leftButton.visibility == VISIBLE && leftButton.text.toString() != BACK_TEXT

    /** Shows the left button as back again, keeping its click listener. */
    fun restoreLeftButton() {
        leftButton.visibility = VISIBLE
        setLeftText(BACK_TEXT)
    }

    fun hideLeft() {
        leftButton.visibility = GONE
    }

    /** Back to the default left button: the back text, finishing the activity. */
    fun resetLeft() {
        leftButton.visibility = VISIBLE
        setLeftText(BACK_TEXT)
        leftButton.setOnClickListener { findActivity()?.finish() }
    }

    /** Clears the right button's text and image and shows it. */
    fun resetRight() {
        showText(rightButton, null)
        rightButton.visibility = VISIBLE
    }

    fun setRightImage(drawable: Drawable?) {
        showImage(rightButton, drawable)
        rightButton.visibility = VISIBLE
    }

    fun setRightText(text: CharSequence?) {
        showText(rightButton, text)
        rightButton.visibility = VISIBLE
    }

    fun setRightText(textRes: Int) = setRightText(context.getString(textRes))

    fun setRightImage(drawableRes: Int) {
        showImage(rightButton, context.getDrawable(drawableRes))
        rightButton.visibility = VISIBLE
    }

    fun setRightVisible(visible: Boolean) {
        rightButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setOnLeftClickListener(listener: OnClickListener?) = leftButton.setOnClickListener(listener)

    fun setOnRightClickListener(listener: OnClickListener?) = rightButton.setOnClickListener(listener)

    fun showDivider(show: Boolean) {
        divider.visibility = if (show) VISIBLE else GONE
    }

    private fun buttonView() = TextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        val padding = (12 * density).toInt()
        setPadding(padding, 0, padding, 0)
        setTextColor(Color.BLACK)
    }

    private fun showText(button: TextView, text: CharSequence?) {
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        button.text = text
    }

    private fun showImage(button: TextView, drawable: Drawable?) {
        button.text = null
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    private fun findActivity(): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    private companion object {
        const val BACK_TEXT = "‹"
    }
}
