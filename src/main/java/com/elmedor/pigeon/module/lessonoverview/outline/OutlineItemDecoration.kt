/*
 * Adds 12 dp of space under every outline row.
 */
package com.elmedor.pigeon.module.lessonoverview.outline

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space between the outline's rows: 12 dp under each. */
class OutlineItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Converted to pixels and truncated: density 2 gives 24 px, and 2.625 gives 31.5, which
        // becomes 31.
        outRect.bottom = (12 * view.resources.displayMetrics.density).toInt()
    }
}
