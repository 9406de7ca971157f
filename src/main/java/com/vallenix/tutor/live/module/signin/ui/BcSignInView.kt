/*
 * Manages a sign-in panel and a separate big-reward overlay. Each one is taken from rootView if it
 * is already inflated, or its ViewStub is inflated the first time its binding is read. mainBinding
 * connects the panel's buttons to the SignInViewCallback host and fills its list through
 * rewardAdapter. The adapter is given a SignedStateUpdater that writes back into mainBinding. The
 * small function classes next to it read bigRewardBinding, rewardAdapter and handler from an
 * instance of this class, and createAnimator builds plain 0-to-1 animators for such per-frame
 * callbacks.
 */
package com.vallenix.tutor.live.module.signin.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.DimenRes
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.CoinRewardBinding2
import com.vallenix.tutor.live.databinding.SignInPanelBinding
import com.elmedor.android.common.widget.pressable.PressableTextView
import com.elmedor.android.common.util.ResourceUtils

/**
 * host receives the close and complete clicks. rootView must contain either the inflated views or
 * the ViewStubs they come from.
 */
internal class BcSignInView(private val rootView: View, val host: SignInViewCallback) {
    var currentIndex = 0
    /**
     * Main-looper handler, created on first use, that DelayedResetAction and SignedStateUpdater
     * post their work to.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Each required child is looked up in turn, and id always holds the last one tried. If a
     * lookup fails, the exception at the end names the first missing child.
     */
    val mainBinding: SignInPanelBinding by lazy {
        val view = rootView.findViewById<View>(ViewIds.liveBCSignInView) ?: rootView.findViewById<ViewStub>(ViewIds.bcSignInViewStub).inflate()
        var id = ViewIds.closeBtn
        val closeBtn = ViewBindings.findChildViewById<ImageView>(view, id)
        if (closeBtn != null) {
            id = ViewIds.leftMaskView
            val leftMaskView = ViewBindings.findChildViewById<View>(view, id)
            if (leftMaskView != null) {
                id = ViewIds.mainContentContainer
                val mainContentContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
                if (mainContentContainer != null) {
                    id = ViewIds.rightMaskView
                    val rightMaskView = ViewBindings.findChildViewById<View>(view, id)
                    if (rightMaskView != null) {
                        id = ViewIds.signInBtn
                        val signInBtn = ViewBindings.findChildViewById<PressableTextView>(view, id)
                        if (signInBtn != null) {
                            id = ViewIds.signInItemRecyclerView
                            val signInItemRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (signInItemRecyclerView != null) {
                                id = ViewIds.signInTitleView
                                val signInTitleView = ViewBindings.findChildViewById<TextView>(view, id)
                                if (signInTitleView != null) {
                                    val binding = SignInPanelBinding(
                                        view as ConstraintLayout, closeBtn, leftMaskView, mainContentContainer,
                                        rightMaskView, signInBtn, signInItemRecyclerView, signInTitleView
                                    )
                                    // Listeners and backgrounds are attached only after every
                                    // child has been found, so a layout that is missing a child
                                    // gets none of them.
                                    closeBtn.setOnClickListener { host.onCloseClick() }
                                    leftMaskView.background = createGradient(white = true)
                                    rightMaskView.background = createGradient(white = false)
                                    // The button starts activated with onComplete as its click
                                    // action. SignedStateUpdater later clears the activation and
                                    // replaces this listener.
                                    signInBtn.isActivated = true
                                    signInBtn.setOnClickListener { host.onComplete() }
                                    signInItemRecyclerView.layoutManager = CustomSmoothScrollLinearLayoutManager(signInItemRecyclerView.context, 0, false)
                                    // Reading mainBinding therefore also creates rewardAdapter.
                                    signInItemRecyclerView.adapter = rewardAdapter
                                    return@lazy binding
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some child lookup returned null. getResourceName turns the stored id
        // into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Uses the same lookup-or-inflate steps as mainBinding, but sets no listeners. The root
     * ConstraintLayout fills both the root slot and one field of CoinRewardBinding2.
     */
    val bigRewardBinding: CoinRewardBinding2 by lazy {
        val view = rootView.findViewById<View>(ViewIds.bcBigRewardAnimContainer) ?: rootView.findViewById<ViewStub>(ViewIds.bcBigRewardAnimViewStub).inflate()
        var id = ViewIds.bgView
        val bgView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (bgView != null) {
            val container = view as ConstraintLayout
            id = ViewIds.circleView
            val circleView = ViewBindings.findChildViewById<ImageView>(view, id)
            if (circleView != null) {
                id = ViewIds.coinCountView
                val coinCountView = ViewBindings.findChildViewById<TextView>(view, id)
                if (coinCountView != null) {
                    id = ViewIds.coinDescView
                    val coinDescView = ViewBindings.findChildViewById<TextView>(view, id)
                    if (coinDescView != null) {
                        id = ViewIds.descView
                        val descView = ViewBindings.findChildViewById<TextView>(view, id)
                        if (descView != null) {
                            id = ViewIds.extraView
                            val extraView = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (extraView != null) {
                                id = ViewIds.gradientBgView
                                val gradientBgView = ViewBindings.findChildViewById<View>(view, id)
                                if (gradientBgView != null) {
                                    id = ViewIds.innerBgView
                                    val innerBgView = ViewBindings.findChildViewById<ImageView>(view, id)
                                    if (innerBgView != null) {
                                        return@lazy CoinRewardBinding2(
                                            container, bgView, container, circleView, coinCountView, coinDescView,
                                            descView, extraView, gradientBgView, innerBgView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    val rewardAdapter: BcSignInAdapter by lazy {
        // The adapter gets the host plus a SignedStateUpdater bound to this view, which switches
        // the sign-in button into its signed state when invoked.
        BcSignInAdapter(host, SignedStateUpdater(this@BcSignInView))
    }

    /**
     * Returns an animator that is not yet started and runs from 0 to 1 at constant speed, passing
     * each fraction to onUpdate. The caller must start it. With infinite true the repeat count is
     * -1 (ValueAnimator.INFINITE), so durationMs 3000 gives one full sweep every three seconds
     * until it is cancelled.
     */
    fun createAnimator(durationMs: Long, infinite: Boolean, onUpdate: (Float) -> Unit) = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        addUpdateListener(FunctionUpdateListener(onUpdate))
        duration = durationMs
        interpolator = LinearInterpolator()
        repeatCount = if (infinite) -1 else 0
    }

    /**
     * Runs a decelerating 500 ms animation from 0 to 2, and each frame goes to a
     * CrossfadeUpdateListener built with the animator, this view and revealed. onEnd runs from
     * onAnimationEnd, which Android also calls after a cancel.
     */
    fun playRevealAnimation(revealed: Boolean, onEnd: (() -> Unit)?) {
        val animator = ValueAnimator.ofFloat(0.0f, 2.0f)
        animator.addUpdateListener(CrossfadeUpdateListener(animator, this@BcSignInView, revealed))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }
        })
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 500
        animator.start()
    }

    init {
        // Only the root is hidden here. The panel and the overlay are not looked up or inflated
        // until their bindings are first read.
        rootView.visibility = View.GONE
    }

    companion object {
        /**
         * Pixel width of six sign-in items, read once when the companion object is first
         * initialized.
         */
        val LIST_WIDTH = ResourceUtils.getDimensionPixelSize(DimenRes.live_bc_sign_in_item_width) * 6

        /**
         * With white true the gradient runs from opaque white on the left to transparent white on
         * the right. With white false it runs the other way, so the two masks mirror each other.
         */
        private fun createGradient(white: Boolean): GradientDrawable {
            val colorStart = Color.parseColor(if (white) "#FFFFFF" else "#00FFFFFF")
            val colorEnd = Color.parseColor(if (white) "#00FFFFFF" else "#FFFFFF")
            return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(colorStart, colorEnd))
        }
    }
}
