/*
 * Sets the given view to GONE when an animation ends; a null view is ignored, and start and repeat
 * do nothing.
 */
package com.vallenix.tutor.live.module.eyeshield

import android.view.View
import android.view.animation.Animation

class HideOnAnimationEndListener(private val view: View?) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        view?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
