/*
 * Shows one gallery page with three image views: the original on the right, and two career images
 * on the left and in the centre. Selecting the page posts a switch two seconds later on the main
 * thread, and each switch runs a half-second 0-to-1 animation. Scrolling away or detaching removes
 * the pending switch and cancels the animation.
 */
package com.elmedor.pigeon.module.ai.career.home

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.elmedor.pigeon.infra.image.toOssUrlOrDefault
import com.elmedor.pigeon.module.ai.career.R
import com.elmedor.pigeon.module.ai.career.databinding.CareerImageBinding
import com.elmedor.pigeon.module.ai.career.models.CareerSample

/**
 * One gallery page: the sample's original photo on the right and its career images, which
 * cross-fade one after another every two seconds while the page is selected.
 */
class AiCareerHomeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    @JvmField val binding: CareerImageBinding
    @JvmField var imageUrls: List<String>? = null
    @JvmField var imageIndex = 0
    val switchHandler = Handler(Looper.getMainLooper())
    private var animator: ValueAnimator? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.pigeon_ai_career_home_item, this, true)
        // Only the left, centre and right views are given; the other binding slots are null.
        binding = CareerImageBinding(
            root,
            null,
            root.findViewById(R.id.leftImage),
            root.findViewById(R.id.centerImage),
            null,
            root.findViewById(R.id.rightImage)
        )
    }

    fun bind(sample: CareerSample) {
        // A sample with no generated ids leaves imageUrls null, so no switch ever starts for it.
        imageUrls = sample.genImageIds?.map { toOssUrlOrDefault(it) }
        imageIndex = 0
        load(binding.rightImage, sample.orgImageId?.let { toOssUrlOrDefault(it) })
        load(binding.leftImage, imageUrls?.getOrNull(0))
        load(binding.centerImage, imageUrls?.getOrNull(1))
        // Alpha 0 keeps the second image invisible until the fade brings it in.
        binding.centerImage.alpha = 0f
    }

    /**
     * Fades the next image in; ImageSwitchAnimatorListener queues the one after.
     */
    fun showNextImage() {
        if ((imageUrls?.size ?: 0) < 2) return
        // A running fade is stopped before a new one starts, so only one animator drives the alpha
        // at a time.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            addUpdateListener(ItemAlphaUpdateListener(this@AiCareerHomeItemView))
            addListener(ImageSwitchAnimatorListener(this@AiCareerHomeItemView))
            start()
        }
    }

    fun onPageSelected() {
        // Pending switches are cleared first, so selecting a page twice still leaves just one
        // switch queued.
        switchHandler.removeCallbacksAndMessages(null)
        switchHandler.postDelayed(NextItemRunnable(this), 2000L)
    }

    /**
     * The page has moved off screen: its switching stops.
     */
    fun onPageScrolled() {
        switchHandler.removeCallbacksAndMessages(null)
        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A page that the pager removes stops switching here.
        onPageScrolled()
    }

    private fun load(view: ImageView, url: String?) {
        Coil.imageLoader(view.context).enqueue(ImageRequest.Builder(view.context).data(url).target(view).build())
    }
}
