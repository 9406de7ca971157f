/*
 * Plays a Lottie reward animation from files on disk, inflating its container lazily from a stub
 * on first use. The binding is created once and reused across calls. Each showRewardAnimation
 * starts playback with its text and image replacements and makes the container visible. Through
 * the playLottie callback, it also posts a RewardHideRunnable.
 */
package com.vallenix.tutor.live.module.reward

import android.graphics.Bitmap
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LiveLottieAnimBinding
import com.elmedor.android.common.extension.playLottie

class RewardAnimPresenter(rootView: View) : RewardAnimationView {

    val binding by lazy {
        // Inflate the stub on first use; if it was already inflated, fall back to the container
        val rewardAnimView = (rootView.findViewById<View>(ViewIds.liveRewardAnimViewStub) as? ViewStub)?.inflate()
            ?: rootView.findViewById<View>(ViewIds.liveRewardAnimViewContainer)
        val lottieAnimViewId = ViewIds.lottieAnimView
        val lottieAnimView = ViewBindings.findChildViewById<LottieAnimationView>(rewardAnimView, lottieAnimViewId)
            ?: throw NullPointerException("Missing required view with ID: " + rewardAnimView.resources.getResourceName(lottieAnimViewId))

        val binding = LiveLottieAnimBinding(rewardAnimView as FrameLayout, lottieAnimView)
        // Turns off composition caching for this view, so loaded compositions are not kept by
        // Lottie.
        binding.lottieAnimView.setCacheComposition(false)
        binding
    }

    override fun showRewardAnimation(jsonFilePath: String, imagesFilePath: String, textMap: Map<String, String>, imageMap: Map<String, Bitmap>) {
        val lottieAnimView = binding.lottieAnimView
        lottieAnimView.playLottie(jsonFilePath, imagesFilePath, textMap, imageMap) {
            // The runnable is posted to the root rather than run inline, so it executes on a later
            // pass of the main thread's message queue.
            binding.root.post(RewardHideRunnable(this))
        }
        binding.root.visibility = View.VISIBLE
    }
}
