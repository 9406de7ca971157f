/*
 * Oval-clipped coin badge that swaps an old count for a new one and sweeps a diagonal shimmer
 * across itself. showCoinCount sets the first value directly; for a later, different value it
 * moves the old text into willHideView, sets willShowView's alpha to 0 and, once the container is
 * laid out, starts a 500 ms animator driven by HeightUpdateListener. startSlideAnimation runs a
 * separate 1100 ms shimmer animator and reports completion through onEnd. Each start call cancels
 * the animator stored in heightAnimator or slideAnimator before storing its new one, and
 * dispatchDraw clips every child to an oval built from the view's size at layout.
 */
package com.vallenix.tutor.live.module.signin.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.transition.CanvasUtils

import tutor.common.base.lib.util.ResUtils
import tutor.live.client.app.R
import tutor.live.client.app.databinding.BcSignInTopCoinCountBinding
import tutor.live.client.app.module.signin.anim.HeightUpdateListener
import tutor.live.client.app.module.signin.anim.SlideAnimatorListener
import tutor.live.client.app.module.signin.anim.SlideUpdateListener

class BcSignInTopCoinCountView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kept so the next start call can clear and cancel the run in progress; the reference stays
     * set after the animator ends.
     */
    var heightAnimator: Animator? = null
    var slideAnimator: Animator? = null
    private val binding: BcSignInTopCoinCountBinding
    private val clipPath: Path

    companion object {

        const val defaultCoinCount = 0

        fun startHeightAnimation(view: BcSignInTopCoinCountView) {
            view.heightAnimator?.removeAllListeners()
            view.heightAnimator?.cancel()
            // The container's current height is captured before the new animator starts and handed
            // to HeightUpdateListener along with the 0 to 1 fraction.
            val startHeight = view.binding.coinCountContainer.height
            val heightAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(HeightUpdateListener(view, startHeight))
                duration = 500
            }
            heightAnimator.start()
            view.heightAnimator = heightAnimator
        }

        fun startSlideAnimation(
                view: BcSignInTopCoinCountView, onEnd: ((Animator) -> Unit)
        ) {
            // Removing listeners first stops cancel() from notifying the old
            // SlideAnimatorListener, so the cancelled run's onEnd is not called.
            view.slideAnimator?.removeAllListeners()
            view.slideAnimator?.cancel()
            val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                // Positions come from sizes at call time: a 100 px square view with a 40 px
                // shimmer moves left from -20 to 140 and top from -70 to 140; before layout all
                // sizes are 0, so every bound is 0.
                val srcLeft = -view.binding.shimmerView.width * 0.5f
                val stopLeft = view.width + view.binding.shimmerView.width
                val srcTop = -(view.height + view.binding.shimmerView.width) * 0.5f
                val stopTop = view.height + view.binding.shimmerView.width
                addUpdateListener(
                        SlideUpdateListener(
                                view, srcLeft, stopLeft, srcTop, stopTop
                        )
                )
                interpolator = AccelerateDecelerateInterpolator()
                duration = 1100
                addListener(SlideAnimatorListener(onEnd))
                // start() runs inside apply, so the animator is already running when it is stored
                // in slideAnimator.
                start()
            }
            view.slideAnimator = animator
        }

    }


    init {
        LayoutInflater.from(context).inflate(R.layout.live_view_bc_sign_in_top_coin_count, this)

        // Bind the inflated children, failing like a generated view binding when one is missing
        val coinCountContainer = findViewById<FrameLayout>(R.id.coinCountContainer)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.coinCountContainer))
        val shimmerView = findViewById<ImageView>(R.id.shimmerView)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.shimmerView))
        val willHideView = findViewById<TextView>(R.id.willHideView)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.willHideView))
        val willShowView = findViewById<TextView>(R.id.willShowView)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.willShowView))
        binding = BcSignInTopCoinCountBinding(this, coinCountContainer, shimmerView, willHideView, willShowView)
        clipPath = Path()

        background = ResUtils.getDrawable(R.drawable.live_selected_coin_bg)
        // Shadow radius and y offset are 5 dp and 1 dp, scaled by the density from
        // CanvasUtils.e_3's resources.
        binding.willHideView.setShadowLayer(
                5 * CanvasUtils.e_3.resources.displayMetrics.density,
                0f, 1 * CanvasUtils.e_3.resources.displayMetrics.density, Color.parseColor("#D2A80D")
        )
        binding.willShowView.setShadowLayer(
                5 * CanvasUtils.e_3.resources.displayMetrics.density,
                0f, 1 * CanvasUtils.e_3.resources.displayMetrics.density, Color.parseColor("#D2A80D")
        )
        // A three-stop left-to-right gradient rotated 45 degrees gives the shimmer a diagonal
        // band.
        binding.shimmerView.rotation = 45f
        val shimmerDrawable = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = intArrayOf(
                    Color.parseColor("#00FFFFFF"),
                    Color.parseColor("#80FFFFFF"),
                    Color.parseColor("#00FFFFFF")
            )
        }
        binding.shimmerView.setImageDrawable(shimmerDrawable)

        // Width and height are only valid after layout, so when the view has not been laid out or
        // a layout is pending, the shimmer offset and clip oval wait for the next layout pass.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself, so the offset and oval are set once, from the
                    // first layout's size.
                    v.removeOnLayoutChangeListener(this)
                    // Moves the shimmer two view widths left of its laid-out position; a 120 px
                    // wide view gives -240 px.
                    binding.shimmerView.translationX = -2f * v.width
                    clipPath.addOval(RectF(0f, 0f, v.width.toFloat(), v.height.toFloat()), Path.Direction.CW)
                }
            })
        } else {
            binding.shimmerView.translationX = -2f * width
            clipPath.addOval(RectF(0f, 0f, width.toFloat(), height.toFloat()), Path.Direction.CW)
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        // Save and restoreToCount keep the oval clip limited to the children, so the background,
        // drawn before dispatchDraw, stays unclipped.
        val saved = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saved)
    }

    fun showCoinCount(coinCount: Int) {
        val text = binding.willShowView.text
        // Blank text means no count has been shown yet, so the first value is set with no
        // animation.
        if (text.isNullOrBlank()) {
            binding.willShowView.text = "$coinCount"
        } else {
            val targetText = "$coinCount"
            // The same value again returns early, so repeated calls do not restart the animation.
            if (binding.willShowView.text.toString() == targetText) {
                return
            }

            // The old text moves to willHideView, now visible, while willShowView takes the new
            // text at alpha 0.
            binding.willHideView.isVisible = true
            binding.willShowView.alpha = 0f
            binding.willHideView.text = binding.willShowView.text
            binding.willShowView.text = targetText

            // doOnLayout runs at once if the container is laid out with no pending layout,
            // otherwise after its next layout, so startHeightAnimation reads a measured height.
            binding.coinCountContainer.doOnLayout {
                startHeightAnimation(this)
            }
        }
    }
}
