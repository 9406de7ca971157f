/*
 * Holds the views of one ballot option and hides its count and its icon, either at once or through
 * property animations. The count and the icon each have their own animator and flag pair, so the
 * two hide paths run independently of each other. Each path cancels its previous animator before
 * it starts a new one, and the end listener clears the stored animator and sets the view to GONE.
 * Views are looked up lazily on first use, and the number view is searched for inside the count
 * view.
 */
package com.vallenix.tutor.live.module.ballot

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ui.widget.BallotFantasyNumberTextView

class BallotOptionViewHolder(@JvmField val rootView: View) {
    // 投票动画的属性动画。
    @JvmField
    var scaleAnimator: Animator? = null

    // 投票动画是否正在执行属性渐变动画。
    @JvmField
    var scaleAnimating = false

    // 投票计票的属性动画。
    @JvmField
    var alphaAnimator: Animator? = null

    // 投票计票是否正在执行属性渐变动画。
    @JvmField
    var alphaAnimating = false

    val countView: View by lazy {
        rootView.findViewById<View>(R.id.live_option_count)
    }

    val numberView: BallotFantasyNumberTextView by lazy {
        countView.findViewById<BallotFantasyNumberTextView>(R.id.live_option_number)
    }

    val iconView: ImageView by lazy {
        rootView.findViewById<ImageView>(R.id.live_option_icon)
    }

    /**
     * Duration in milliseconds shared by the fade and the scale animations; it is read when a hide
     * starts, so a change only affects later hides.
     */
    @JvmField
    var animDuration = 200L

    /**
     * 隐藏计票，若 anime = false，直接隐藏，否则使用渐变动画.
     */
    fun hideWithFade(anime: Boolean) {
        // When animated, if a fade is already stored while alphaAnimating is false, the call
        // returns without restarting it, so repeated animated calls leave the running fade alone.
        if (anime && alphaAnimator != null && !alphaAnimating) return

        // Cancelling a running animator also fires its end listener, which clears alphaAnimator
        // and sets countView to GONE, so a direct hide over a running fade stops at the visibility
        // check below.
        alphaAnimator?.cancel()

        if (countView.visibility != View.VISIBLE) return

        if (!anime) {
            countView.visibility = View.GONE
            return
        }

        // Alpha goes from 1 to 0 over animDuration with an accelerating curve, so the count stays
        // mostly visible at first and drops quickly near the end.
        val animator = ObjectAnimator.ofFloat(countView, View.ALPHA, 1f, 0f)
        animator.duration = animDuration
        animator.interpolator = AnimationUtils.loadInterpolator(countView.context,
                android.R.interpolator.accelerate_quint)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            // The reference is cleared and countView is hidden once the fade ends.
            override fun onAnimationEnd(animation: Animator) {
                alphaAnimator = null
                countView.visibility = View.GONE
            }
        })
        animator.start()
        alphaAnimator = animator
    }

    /**
     * 隐藏选项，若 anime = false，直接隐藏，否则执行缩放动画.
     */
    fun hideWithScale(anime: Boolean) {
        if (anime && scaleAnimator != null && !scaleAnimating) return

        scaleAnimator?.cancel()

        if (iconView.visibility != View.VISIBLE) return
        if (!anime) {
            iconView.visibility = View.GONE
            return
        }

        val set = AnimatorSet()

        // Both axes shrink together from 1 to 0, so the icon collapses toward its pivot with the
        // same duration and curve as the fade.
        set.play(
                ObjectAnimator.ofFloat(iconView, View.SCALE_X, 1f, 0f))
                .with(ObjectAnimator.ofFloat(iconView, View.SCALE_Y, 1f, 0f))

        set.duration = animDuration
        set.interpolator = AnimationUtils.loadInterpolator(
                iconView.context, android.R.interpolator.accelerate_quint)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                scaleAnimator = null
                iconView.visibility = View.GONE
            }
        })
        set.start()
        scaleAnimator = set
    }

    // 清理计票视图的 tag。
    fun clearCountTag(tag: Any?) {
        countView.tag = null
    }

    fun setIconSelected(selected: Boolean) {
        iconView.isSelected = selected
    }

    fun clearIconTag(tag: Any?) {
        iconView.tag = null
    }

    fun setNumber(number: Int) {
        numberView.setNumber(number)
    }
}
