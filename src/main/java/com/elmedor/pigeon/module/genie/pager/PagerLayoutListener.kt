/*
 * Layout-change listener that GeniePagerItemView registers for live pages.
 */
package com.elmedor.pigeon.module.genie.pager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

// Switches the list to stack from the end once its content reaches the bottom edge.
class PagerLayoutListener(private val pagerView: GeniePagerItemView) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val lm =
            pagerView.binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Once stacking from the end is on, the next layout change unregisters this listener.
        if (lm.stackFromEnd) {
            pagerView.binding.recyclerView.removeOnLayoutChangeListener(this)
            return
        }
        val listView = pagerView.binding.recyclerView
        val child = listView.getChildAt(listView.childCount - 1) ?: return
        // The 10 px slack counts near misses. With a 1000 px list and no bottom padding, a last
        // child whose bottom is at 990 or more turns stacking on.
        lm.stackFromEnd = child.bottom >= listView.height - listView.paddingBottom - 10
    }

}
