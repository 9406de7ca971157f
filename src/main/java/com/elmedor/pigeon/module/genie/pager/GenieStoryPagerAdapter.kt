/*
 * Pager adapter whose page objects are the GeniePagerItemView instances themselves. Views are
 * cached in viewsByKey by pageId, and each one is refilled through restoreState whenever its page
 * is instantiated. destroyItem detaches the view and drops its cache entry, so a page that returns
 * later gets a new view.
 */
package com.elmedor.pigeon.module.genie.pager

import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.viewpager.widget.PagerAdapter
import com.elmedor.pigeon.module.genie.model.GeniePageItem
import com.elmedor.pigeon.module.genie.model.GenieStoryItem

class GenieStoryPagerAdapter :
    PagerAdapter() {

    val items by lazy {
        mutableListOf<GeniePageItem>()
    }
    val viewsByKey by lazy {
        ArrayMap<Long, GeniePagerItemView>()
    }
    var currentStory: GenieStoryItem? = null

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items.getOrNull(position)
        // A position past the end uses key 0L. The cached or new view is then added without any
        // state being restored.
        val key = item?.pageId ?: 0L
        val view = viewsByKey.getOrPut(key) { GeniePagerItemView(container.context) }
        items.getOrNull(position)?.let { item ->
            view.restoreState(item)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        (item as? View)?.let {
            container.removeView(it)
        }
        (items.getOrNull(position)?.pageId ?: 0L).let { key ->
            if (viewsByKey.containsKey(key)) {
                viewsByKey.remove(key)
            }
        }
    }
}
