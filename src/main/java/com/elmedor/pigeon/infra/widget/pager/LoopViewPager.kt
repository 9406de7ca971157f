package com.elmedor.pigeon.infra.widget.pager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that can wrap round: with boundary looping on, moving to a page past the last one
 * lands on the first, and before the first on the last.
 */
open class LoopViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var boundaryLooping = false

    fun setBoundaryLooping(looping: Boolean) {
        boundaryLooping = looping
    }

    private fun wrap(item: Int): Int {
        val count = adapter?.count ?: 0
        return if (boundaryLooping && count > 0) Math.floorMod(item, count) else item
    }

    override fun setCurrentItem(item: Int) = super.setCurrentItem(wrap(item))

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) = super.setCurrentItem(wrap(item), smoothScroll)
}
