/*
 * Lazily finds the quiz start-animation container, inflating its stub on first use, and builds a
 * StartIconBinding over it with the container hidden. The animator field is a slot that callers
 * fill with the running animation.
 */
package com.vallenix.tutor.live.module.quiz.ui

import android.animation.Animator
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.StartIconBinding

class StartAnimHolder(view: View) {
    val binding by lazy {
        val startAnimViewStub = view.findViewById<ViewStub>(ViewIds.liveQuizStartAnimViewStub)
        // A ViewStub removes itself from the hierarchy once inflated, so a later lookup finds no
        // stub and falls back to the container id.
        val startAnimContainer = startAnimViewStub?.inflate()
            ?: view.findViewById<View>(ViewIds.liveQuizStartAnimContainer)
        val animBgView = ViewBindings.findChildViewById<View>(startAnimContainer, ViewIds.animBgView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + startAnimContainer.resources.getResourceName(ViewIds.animBgView)
            )
        val startIconView = ViewBindings.findChildViewById<ImageView>(startAnimContainer, ViewIds.startIconView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + startAnimContainer.resources.getResourceName(ViewIds.startIconView)
            )
        val bindingInstance = StartIconBinding(
            startAnimContainer as FrameLayout,
            animBgView,
            startIconView
        ).apply {
            // Hiding the container here keeps it invisible until a caller shows it.
            startAnimContainer.visibility = View.GONE
        }
        bindingInstance
    }
    var animator: Animator? = null
}
