/*
 * Spaces quick phrase rows apart by giving every row but the first a top offset.
 */
package com.vallenix.tutor.live.module.chat.live.quickphrases

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves 8dp between quick phrase rows.
 */
class QuickPhraseItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no offset, and neither does a view no longer in the adapter (position
        // -1).
        if (parent.getChildAdapterPosition(view) > 0) {
            // The dp value becomes pixels and is truncated; at density 2.625 this gives 21px.
            outRect.top = (view.resources.displayMetrics.density * 8).toInt()
        }
    }
}
