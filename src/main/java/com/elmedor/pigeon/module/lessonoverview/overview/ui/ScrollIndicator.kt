package com.elmedor.pigeon.module.lessonoverview.overview.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedor.pigeon.module.lessonoverview.overview.modules.SimpleOutlineItem

/**
 * The lesson page's row of section signs (outline, ratings, details …). The sign of the section
 * under the nav bar is marked as the page scrolls; a tap on a sign asks the locate listener to
 * scroll to its section.
 */
class ScrollIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The height that the bars above the page take: a section counts as reached under them. */
    var topOffset = 0
    private var locateListener: ScrollIndicatorLocateListener? = null
    private var signs: List<SimpleOutlineItem> = emptyList()
    var currentIndex = -1
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setLocateListener(listener: ScrollIndicatorLocateListener?) {
        locateListener = listener
    }

    fun setScrollSigns(scrollSigns: List<SimpleOutlineItem>?, subScrollSigns: List<SimpleOutlineItem>?) {
        signs = scrollSigns.orEmpty() + subScrollSigns.orEmpty()
        removeAllViews()
        currentIndex = -1
        signs.forEach { sign ->
            addView(TextView(context).apply {
                text = sign.name
                gravity = Gravity.CENTER
                setTextColor(Color.GRAY)
                setOnClickListener { locateListener?.onLocate((sign.startPos - topOffset).coerceAtLeast(0)) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    /** Marks the last section whose start the page, scrolled by [scrollPosition], has reached. */
    fun updatePosition(scrollPosition: Int, animate: Boolean) {
        val index = signs.indexOfLast { it.startPos <= scrollPosition + topOffset }.coerceAtLeast(0)
        if (index == currentIndex || signs.isEmpty()) return
        currentIndex = index
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).apply {
                setTextColor(if (i == index) Color.BLACK else Color.GRAY)
                typeface = if (i == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }
}
