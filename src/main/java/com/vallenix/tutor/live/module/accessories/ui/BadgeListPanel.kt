/*
 * Lazily binds the badge list layout and slides it in and out along its Y axis. The binding
 * inflates a ViewStub, or uses the container that is already in place, and starts hidden. Its
 * toggle view calls animateToggle, passing true when the panel sits at translationY 0. One
 * animator is kept, so each new slide replaces the one still running.
 */
package com.vallenix.tutor.live.module.accessories.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.databinding.BadgesBinding

class BadgeListPanel(
    val rootView: View
) {

    /**
     * The lazy block runs on the first read, which is the childCount initializer. So the layout is
     * inflated and wired as soon as the panel is constructed.
     */
    val binding by lazy {
        val view = rootView.findViewById<ViewStub>(R.id.badgeListViewStub)?.inflate()
            ?: rootView.findViewById<View>(R.id.badgeListContainer)
        BadgesBinding.bind(view).apply {
            badgesToggleView.setOnClickListener { animateToggle(this@BadgeListPanel, root.translationY == 0f) }
            // The panel starts GONE; only the visibility listener attached in animateToggle
            // changes this.
            root.visibility = View.GONE
        }
    }

    private var animator: Animator? = null

    /**
     * The progress ratio of the last explorer badge shown, where the next one's bar starts from.
     */
    var offset = 0f

    val childCount: Int = binding.badgesContainer.childCount

    /**
     * With inTaker true, the panel slides from 0 down by its own height. Otherwise it slides from
     * that offset back to 0. For example, a 300px panel animates 0 to 300 when sliding out. The
     * height is read at call time.
     */
    fun animateToggle(list: BadgeListPanel, inTaker: Boolean) {
        val end: Float
        val start: Float
        val view = list.binding.root
        if (inTaker) {
            end = view.height.toFloat()
            start = 0f
        } else {
            end = 0f
            start = view.height.toFloat()
        }
        // Listeners are removed before cancel, so the replaced animation's listener gets no cancel
        // or end callback.
        list.animator?.removeAllListeners()
        list.animator?.cancel()
        val animator = ObjectAnimator.ofFloat<View>(view, View.TRANSLATION_Y, start, end)
        animator.duration = 250
        animator.interpolator =
            if (inTaker) AccelerateInterpolator() else AccelerateDecelerateInterpolator()
        animator.addListener(VisibilityAnimatorListener(view, inTaker))
        animator.start()
        list.animator = animator
    }
}
