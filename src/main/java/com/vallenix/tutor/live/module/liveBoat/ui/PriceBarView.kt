/*
 * Controls the pay-now bar inside contentView. Its binding is looked up once and cached.
 * animateSlide moves the bar along translationX between 0 and its own width.
 */
package com.vallenix.tutor.live.module.liveBoat.ui

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.SalePriceBarBinding
import com.vallenix.tutor.live.module.liveBoat.LiveBoatActions

/**
 * The pending order's pay-now bar under the boat entrance; it slides out to the side when hidden.
 */
class PriceBarView(
    val contentView: ConstraintLayout,
    val avatarView: ImageView,
    val listener: LiveBoatActions,
) {
    private var binding: SalePriceBarBinding? = null

    /**
     * Bound from payNowContainer on the first call. Later calls reuse the cached binding.
     */
    fun requireBinding(): SalePriceBarBinding =
        binding ?: SalePriceBarBinding.bind(contentView.findViewById(ViewIds.payNowContainer)).also { binding = it }

    fun animateSlide(hide: Boolean) {
        val bar = requireBinding().root
        // The width is read at call time. At width 0 the slide covers no distance, which is why
        // PriceBarLayoutChangeListener waits for layout.
        val out = bar.width.toFloat()
        // For example, a width of 200 hides from 0 to 200 and shows from 200 to 0.
        val animator = ObjectAnimator.ofFloat(bar, View.TRANSLATION_X, if (hide) 0.0f else out, if (hide) out else 0.0f)
        animator.duration = 300L
        if (hide) {
            // Only a hide sets GONE, and a cancel triggers it too. A show does not change
            // visibility.
            animator.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    bar.visibility = View.GONE
                }
            })
        }
        animator.start()
    }
}
