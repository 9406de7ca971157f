/*
 * Spaces badge items horizontally in a RecyclerView and draws cached bitmaps between neighbouring
 * items. getItemOffsets pads each item using the parent width and the item width. onDraw looks up
 * each visible item's differentYearWithBefore key in bitmapCache and paints the matching bitmap
 * over the gap before that item.
 */
package com.elmedor.pigeon.module.userCenter.badge.list

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.R

class BadgeDecoration : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Shared by every instance and read once, when the companion is first used; onDraw uses it
         * as the fixed top coordinate of each bitmap.
         */
        val iconSize =
            ResourceUtils.getDimension(R.dimen.tutor_badge_wall_icon_size).toFloat()
    }

    /**
     * Keyed by differentYearWithBefore strings; a null value makes onDraw skip that item, and an
     * empty map makes it draw nothing.
     */
    val bitmapCache: ArrayMap<String, Bitmap?> by lazy {
        ArrayMap()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // A positive layout width is a fixed size; MATCH_PARENT and WRAP_CONTENT are negative, so
        // the measured width is used instead.
        val itemWidth = if (view.layoutParams.width > 0) {
            view.layoutParams.width
        } else {
            view.measuredWidth
        }
        // Inner items are spaced as in a three-column row; the first and last items are centered.
        val space = (parent.measuredWidth - itemWidth * 3) / 6
        if (pos in 1 until state.itemCount - 1) {
            outRect.left = space
            outRect.right = space
            return
        }

        // Half of the leftover width, e.g. (1080 - 300) / 2 = 390; a lone item is both first and
        // last, so it gets 390 on both sides.
        val edge = (parent.measuredWidth - itemWidth).shr(1)
        outRect.left = if (pos == 0) edge else space
        outRect.right = if (pos == state.itemCount - 1) edge else space
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val adapter = parent.adapter as? BadgeAdapter ?: return
        if (bitmapCache.isEmpty()) {
            return
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Index -1 yields null for the first child, so bitmaps are drawn only between two
            // attached children.
            val previousChild = parent.getChildAt(i - 1)
            if (previousChild == null) {
                continue
            }
            val pos = parent.getChildAdapterPosition(child)
            val item = adapter.items.getOrNull(pos)
            val key = item?.differentYearWithBefore
            if (key.isNullOrBlank()) {
                continue
            }
            val bitmap = bitmapCache.getOrDefault(key, null) ?: continue
            // This x value centers the bitmap on the span from the previous child's left edge to
            // this child's right edge.
            val left = previousChild.left + child.left
            c.drawBitmap(
                bitmap, (left + child.measuredWidth - bitmap.width) * 0.5f,
                iconSize, null
            )
        }
    }

}
