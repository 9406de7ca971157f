/*
 * Shows a tappable recommendation image over the replay screen and hides it again through the
 * ReplayBoatView calls. Its container comes from a ViewStub that is inflated the first time
 * binding is used, and that first use also sets up padding to center the container against the
 * live container. showBoatInfo shows the container and sends clicks to the host with the jump URL.
 * It loads the image only when the URL differs from currentUrl.
 */
package com.vallenix.tutor.live.module.replayboat

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.core.view.isVisible
import coil.request.ImageRequest
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LiveEntranceBinding
import com.vallenix.tutor.live.helper.ImageLoadDefaults
import com.vallenix.tutor.live.helper.loadImage
import com.vallenix.tutor.live.ui.wrapper.BoatEventWrapper
import com.elmedor.android.common.extension.updatePadding

internal class ReplayBoatEntrance(
    private val activity: Activity,
    private val rootView: View,
    private val host: ReplayBoatEntranceListener
) : ReplayBoatView {

    // 已加载的图片，相同时直接复用
    private var currentUrl: String? = null

    /**
     * On first access the stub is inflated. Once inflated, the stub is no longer in the tree, so
     * the container is looked up by its id instead.
     */
    private val bindingLazy = lazy {
        val viewStub = rootView.findViewById<ViewStub>(ViewIds.replayBoatViewStub)
        val container = if (viewStub != null) {
            viewStub.inflate()
        } else {
            rootView.findViewById<View>(ViewIds.replayBoatContainer)
        }

        LiveEntranceBinding.bind(container).apply {
            // A root that is already laid out is centered once, on a posted run. Otherwise the
            // listener recenters after every layout change and is never removed.
            if (rootView.isLaidOut && !rootView.isLayoutRequested) {
                rootView.post { centerEntrance() }
            } else {
                rootView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    centerEntrance()
                }
            }
        }
    }

    private val binding: LiveEntranceBinding by bindingLazy

    private val imageViewLazy = lazy {
        binding.entranceImageView
    }

    private val imageView: ImageView by imageViewLazy

    private fun centerEntrance() {
        BoatEventWrapper(rootView, binding.root)
        val container = rootView.findViewById<View>(ViewIds.live_container_root)
        // Right padding is half the width by which the root exceeds the live container. For
        // example, a root of 1920 and a container of 1440 give 240.
        binding.root.updatePadding(
            right = (rootView.width - container.width) / 2
        )
    }

    override fun showBoatInfo(boatImageUrl: String, jumpUrl: String) {
        binding.root.visibility = View.VISIBLE
        // The listener is replaced on every call, so a repeat call with the same image still picks
        // up a new jump URL.
        imageView.setOnClickListener {
            host.onEntranceClick(jumpUrl)
        }

        if (boatImageUrl == currentUrl) {
            return
        }
        // This is set before the load finishes, so repeat calls for the same URL during loading
        // start no second request.
        currentUrl = boatImageUrl

        rootView.context.loadImage(boatImageUrl, ImageRequestConfigurator) {
            // A result that arrives after hideBoat is dropped. currentUrl is cleared then, so
            // showing the same URL again requests it again.
            if (it == null || binding.root.isVisible.not()) {
                // It is cleared only if no newer URL has replaced it, so a stale failure does not
                // force a reload of a different image.
                if (currentUrl == boatImageUrl) {
                    currentUrl = null
                }
                return@loadImage
            }
            imageView.setImageDrawable(it)
        }
    }

    override fun hideBoat() {
        imageView.setOnClickListener(null)
        binding.root.visibility = View.GONE
    }

    override fun openBoatUrl(jumpUrl: String) {
        LiveAndroid.getDelegate().openUrl(jumpUrl, activity)
    }

    private object ImageRequestConfigurator : (ImageRequest.Builder) -> Unit {
        override fun invoke(builder: ImageRequest.Builder) {
            LiveAndroid.offlineCacheListener().enqueue(builder, "Replay/Boat")
            // The offline cache hook is applied to the builder first, and the default options are
            // applied to the same builder after it.
            ImageLoadDefaults.defaultOptions()(builder)
        }
    }

}
