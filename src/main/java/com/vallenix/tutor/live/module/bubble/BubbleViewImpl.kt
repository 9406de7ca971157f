/*
 * Shows short-lived user bubbles (avatar, nickname, message) in a container under rootView, each
 * fading in and sliding up over 2 s and then removing itself. addBubble inflates and fills an
 * item, adds it hidden, and passes it to animateBubbleView. That method uses lastBubbleTime and
 * the lazily created handler to space animation starts at least 1250 ms apart. doAnimateBubbleView
 * runs the animation and removes the view at its end, and onDestroy drops any starts still queued
 * on the handler.
 */
package com.vallenix.tutor.live.module.bubble

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.helper.AvatarLoader
import com.vallenix.tutor.live.ui.CircleImageView

/**
 * 气泡管理类
 *
 * 管理气泡的展示和消失
 */
class BubbleViewImpl(private val rootView: View) : BubbleDisplay {

    /**
     * Only queued delayed starts are cancelled; animators already running are not stopped by this
     * call.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun addBubble(avatarUrl: String, nickname: String, message: String) {
        // Queued and animating bubbles both count as children, so a fourth bubble is still added
        // when three are present, and a new one is dropped once four are present.
        if (bubbleContainer.childCount > 3) {
            return
        }
        bubbleContainer.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(rootView.context)
        val itemView = inflater.inflate(LayoutRes.live_bubble_user, bubbleContainer, false)
        // Each required child must exist in the inflated layout, or a NullPointerException names
        // the missing resource.
        val avatarView = ViewBindings.findChildViewById<CircleImageView>(itemView, ViewIds.avatarView)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(ViewIds.avatarView))
        val messageView = ViewBindings.findChildViewById<TextView>(itemView, ViewIds.message)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(ViewIds.message))
        val nicknameView = ViewBindings.findChildViewById<TextView>(itemView, ViewIds.nickname)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(ViewIds.nickname))
        val bubbleView: ViewGroup = itemView as ConstraintLayout
        AvatarLoader.load(null, avatarUrl, avatarView, false)
        nicknameView.text = nickname
        messageView.text = message
        // Kept invisible while it waits in the container for its delayed start.
        bubbleView.alpha = 0f
        bubbleContainer.addView(bubbleView)
        animateBubbleView(bubbleView)
    }

    private val bubbleContainer: FrameLayout by lazy {
        rootView.findViewById<FrameLayout>(ViewIds.bubbleContainer)
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first reads this property.
     */
    private val handler by lazy { Handler() }

    /**
     * Scheduled start time of the most recent bubble; it can lie in the future while starts are
     * queued.
     */
    private var lastBubbleTime = 0L

    // Bubbles start at least 1250 ms apart; later ones are queued on the handler
    private fun animateBubbleView(bubbleView: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: the last start was at 1000 and a bubble arrives at 1500, so elapsed is 500,
        // lastBubbleTime becomes 2250 and the start is delayed 750 ms. Another bubble at 1600
        // gives elapsed -650, so it is delayed 1900 ms to start at 3500.
        val elapsed = currentTimeMillis - lastBubbleTime
        if (elapsed >= 1250) {
            lastBubbleTime = System.currentTimeMillis()
            doAnimateBubbleView(bubbleView)
        } else {
            lastBubbleTime += 1250
            handler.postDelayed({ doAnimateBubbleView(bubbleView) }, 1250 - elapsed)
        }
    }

    private fun doAnimateBubbleView(bubbleView: View) {
        // Over 2000 ms the alpha rises from 0 to 1 in the first 500 ms, holds until 1500 ms, then
        // falls back to 0.
        val keyframe1 = Keyframe.ofFloat(0f, 0f)
        val keyframe2 = Keyframe.ofFloat(0.25f, 1f)
        val keyframe3 = Keyframe.ofFloat(0.75f, 1f)
        val keyframe4 = Keyframe.ofFloat(1f, 0f)
        val alphaHolder = PropertyValuesHolder.ofKeyframe(View.ALPHA, keyframe1, keyframe2, keyframe3, keyframe4)
        // Starts 66 dp below its resting place and moves linearly back to 0 over the whole
        // duration.
        bubbleView.translationY = (AppContext.context.resources.displayMetrics.density * 66f)
        val translateYHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(bubbleView, translateYHolder, alphaHolder)
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // Removing the view frees a slot for the child-count limit in addBubble.
                bubbleContainer.removeView(bubbleView)
            }
        })
        animator.start()
    }
}
