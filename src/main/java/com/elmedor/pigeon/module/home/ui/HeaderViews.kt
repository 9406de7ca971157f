package com.elmedor.pigeon.module.home.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import com.elmedor.pigeon.module.home.HomeFragment
import com.elmedor.pigeon.module.home.databinding.HomeTopSectionBinding
import com.elmedor.pigeon.module.home.model.HomePageShowStatus

/**
 * The home list's header: the banner, the class space entry and the live zone ([topSection]),
 * and the banner's slide offset.
 */
class HeaderViews {
    var topSection: HomeTopSectionBinding? = null
    var bannerOffset: Float? = null

    /** Shows the class space entrance when the status has one to show, else hides it. */
    fun updateShowStatus(status: HomePageShowStatus?) {
        val entryView = topSection?.classSpaceEntryView ?: return
        val presenter = runCatching { FragmentManager.findFragment<HomeFragment>(entryView).presenter }.getOrNull()
        entryView.bind(status?.classSpaceEntrance, presenter)
    }

    fun onPageShown() {
        topSection?.classSpaceEntryView?.onPageShown()
    }

    /** With no lessons the header still shows, but the banner is hidden. */
    fun setHasContent(hasContent: Boolean) {
        val banner = topSection?.bannerView ?: return
        if (!hasContent) banner.visibility = View.GONE
    }
}
