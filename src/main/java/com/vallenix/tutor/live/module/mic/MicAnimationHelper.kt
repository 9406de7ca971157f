package com.vallenix.tutor.live.module.mic

import android.animation.Animator
import android.view.View

/** The show/hide state of an animated mic panel and the animation running toward it. */
class MicAnimationHelper {
    var visible = false

    var animator: Animator? = null

    /**
     * Animates [view] toward [visible] with the animator that [createAnimator] builds, unless it is
     * already headed there; the running animation is dropped first (its listeners too, so that its
     * end does not apply the old visibility). The view is hidden when a hide animation ends.
     */
    fun animateVisibility(view: View, visible: Boolean, createAnimator: () -> Animator) {
        if (this.visible == visible) {
            return
        }
        this.visible = visible
        animator?.apply {
            removeAllListeners()
            cancel()
        }
        val animator = createAnimator().apply { addListener(MicAnimatorListener(view, visible)) }
        view.visibility = View.VISIBLE
        animator.start()
        this.animator = animator
    }
}
