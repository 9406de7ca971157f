package com.vallenix.tutor.live.module.dynamiccontent

import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.widget.config.PageDynamicContentConfig

/**
 * The view of the current page's dynamic contents, each named by its resource id.
 */
interface DynamicContentView2 : MvpView {
    /** Lays out a loading place for each content of a new page. */
    fun showConfigs(configs: List<PageDynamicContentConfig>)

    /** Places the contents again once the page's keynote is shown. */
    fun showKeynoteConfigs(configs: List<PageDynamicContentConfig>)

    fun renderContent(resourceId: String, filePath: String, resourceType: PageDynamicContentConfig.DynamicContentResourceType)

    fun showPlaying(resourceId: String)

    fun setPlayStatus(resourceId: String, stopped: Boolean)

    fun showError(resourceId: String)

    fun clearContents()
}
