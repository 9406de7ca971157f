/*
 * Hosts the teacher video inside the play-video container. It creates the engine renderer on
 * demand and switches the container and its loading overlay between loading, video and hidden
 * states.
 */
package com.vallenix.tutor.live.module.playvideo

import android.view.View
import com.vallenix.engine.sdk.api.VideoRenderConfig
import com.vallenix.engine.sdk.api.VideoRenderViewFactory
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LiveVideoPlayBinding
import com.vallenix.tutor.live.module.capture.CaptureStateListener

class PlayVideoView(view: View) : PlayVideoUi, CaptureStateListener {
    private val bindingLazy = lazy { LiveVideoPlayBinding.bind(view.findViewById(ViewIds.liveVideoPlayContainer)) }
    private val binding: LiveVideoPlayBinding by bindingLazy

    private val videoRendererLazy = lazy {
        VideoRenderViewFactory.CreateRenderer(
            binding.root.context,
            VideoRenderConfig.Build().createRectangleRenderer()
        ).also {
            // Inserted at index 0 so it draws beneath the loading view and any other children
            // already in the container.
            binding.root.addView(it, 0)
        }
    }

    private val videoRenderer: View by videoRendererLazy

    override fun getRenderView(): View {
        return videoRenderer
    }

    /**
     * Exposes the renderer only while the container shows actual video; during loading, or when
     * hidden, it returns null.
     */
    override fun getVideoViews(): List<View>? {
        return if (binding.root.visibility == View.VISIBLE &&
            binding.liveVideoPlayLoadingView.visibility != View.VISIBLE
        ) listOf(videoRenderer) else null
    }

    override fun showLoading() {
        binding.liveVideoPlayLoadingView.visibility = View.VISIBLE
        binding.root.visibility = View.VISIBLE
    }

    override fun showVideo() {
        binding.liveVideoPlayLoadingView.visibility = View.GONE
        binding.root.visibility = View.VISIBLE
    }

    override fun hideVideo() {
        binding.liveVideoPlayLoadingView.visibility = View.GONE
        // Both views go to GONE, so getVideoViews returns null afterwards.
        binding.root.visibility = View.GONE
    }
}
