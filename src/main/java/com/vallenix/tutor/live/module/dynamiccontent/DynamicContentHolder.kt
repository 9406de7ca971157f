/*
 * Keeps one DynamicContentView per resource id in the container, each sized and placed as
 * fractions of the keynote box. showConfigs rebuilds the whole set with every view in its loading
 * state. showKeynoteConfigs only re-applies layout to views that already exist, so it has effect
 * only after showConfigs. Render, play and error calls look the view up by resource id and do
 * nothing for an unknown id.
 */
package com.vallenix.tutor.live.module.dynamiccontent

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.widget.config.PageDynamicContentConfig
import com.vallenix.tutor.live.module.dynamiccontent.ui.DynamicContentView

/**
 * The room's dynamic content view: each content of the current page sits in the container over
 * the keynote, placed by its rule relative to the keynote box.
 */
class DynamicContentHolder(
        private val container: ViewGroup,
        private val keynoteBox: View,
        val callback: DynamicContentPresenterCallback) : DynamicContentView2 {
    /**
     * Maps each resource id to its view; it is cleared together with the container's children.
     */
    private val views = ArrayMap<String, DynamicContentView>()

    override fun showConfigs(configs: List<PageDynamicContentConfig>) {
        clearContents()
        for (config in configs) {
            // A config without a resource id gets no view, since later calls could not address it.
            val resourceId = config.resourceId ?: continue
            val view = DynamicContentView(container.context)
            view.showLoading(ViewIds.loadingProgressBar)
            val reload = ReloadClickAction(view, this, resourceId)
            view.retryView.setOnClickListener { reload() }
            // A duplicate resource id replaces the map entry, while the earlier view stays in the
            // container.
            views[resourceId] = view
            container.addView(view, layoutParams(config))
        }
    }

    override fun showKeynoteConfigs(configs: List<PageDynamicContentConfig>) {
        for (config in configs) {
            views[config.resourceId]?.layoutParams = layoutParams(config)
        }
    }

    private fun layoutParams(config: PageDynamicContentConfig): FrameLayout.LayoutParams {
        val rule = config.resourceRule()
        val width = keynoteBox.width
        val height = keynoteBox.height
        // A missing rule gives 0 for every fraction. For example, a 1000x600 box with relative
        // width 0.5 and x 0.1 gives a view 500 px wide at left margin 100.
        return FrameLayout.LayoutParams((width * (rule?.relativeWidth ?: 0f)).toInt(), (height * (rule?.relativeHeight ?: 0f)).toInt()).apply {
            leftMargin = (width * (rule?.relativeCoordinateX ?: 0f)).toInt()
            topMargin = (height * (rule?.relativeCoordinateY ?: 0f)).toInt()
        }
    }

    override fun renderContent(resourceId: String, filePath: String, resourceType: PageDynamicContentConfig.DynamicContentResourceType) {
        views[resourceId]?.showContent(filePath)
    }

    override fun showPlaying(resourceId: String) {
        views[resourceId]?.setPlaying(true)
    }

    override fun setPlayStatus(resourceId: String, stopped: Boolean) {
        views[resourceId]?.setPlaying(!stopped)
    }

    override fun showError(resourceId: String) {
        views[resourceId]?.showLoading(ViewIds.retryView)
    }

    override fun clearContents() {
        container.removeAllViews()
        views.clear()
    }
}
