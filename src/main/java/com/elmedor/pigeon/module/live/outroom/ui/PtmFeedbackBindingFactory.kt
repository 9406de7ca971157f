/*
 * Builds the PTM feedback dialog's view binding by inflating its layout with no parent. It then
 * requires five children by id, in this order: bottom tips text, close button, content root,
 * question container and question index text. Each lookup is nested inside the previous one's
 * success. On success, the root cast to FrameLayout and the five views form a
 * LiveRoomFrameBinding. The first missing id stops the search with a NullPointerException carrying
 * that id's resource name, so the ids after it go unchecked.
 */
package com.elmedor.pigeon.module.live.outroom.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bramenia.tutor.module.live.LiveLayouts
import com.bramenia.tutor.module.live.LiveViewIds
import com.bramenia.tutor.module.live.databinding.LiveRoomFrameBinding

class PtmFeedbackBindingFactory(val dialog: PtmFeedbackDialog) : Function0<LiveRoomFrameBinding> {
    override fun invoke(): LiveRoomFrameBinding {

        // Nothing is attached to a parent here; the root is returned on its own inside the
        // binding.
        val inflatedView = LayoutInflater.from(dialog.context).inflate(LiveLayouts.tutor_dialog_ptm_feedback, null, false)
        val bottomTipsViewId = LiveViewIds.bottomTipsView
        val bottomTipsView = ViewBindings.findChildViewById<TextView>(inflatedView, bottomTipsViewId)
        if (bottomTipsView != null) {
            val closeBtnId = LiveViewIds.closeBtn
            val closeButton = ViewBindings.findChildViewById<ImageView>(inflatedView, closeBtnId)
            if (closeButton != null) {
                val dialogContentRootId = LiveViewIds.dialogContentRoot
                val dialogContentRoot = ViewBindings.findChildViewById<ConstraintLayout>(inflatedView, dialogContentRootId)
                if (dialogContentRoot != null) {
                    val questionContainerId = LiveViewIds.questionContainer
                    val questionContainer = ViewBindings.findChildViewById<FrameLayout>(inflatedView, questionContainerId)
                    if (questionContainer != null) {
                        val questionIndexTvId = LiveViewIds.questionIndexTv
                        val questionIndexTv = ViewBindings.findChildViewById<TextView>(inflatedView, questionIndexTvId)
                        if (questionIndexTv != null) {
                            // Fails with ClassCastException if the layout root is not a
                            // FrameLayout.
                            val binding = LiveRoomFrameBinding(
                                inflatedView as FrameLayout,
                                bottomTipsView,
                                closeButton,
                                dialogContentRoot,
                                questionContainer,
                                questionIndexTv
                            )
                            return binding
                        }
                        // Reached only when the question index text is the one view missing.
                        val resourceName = inflatedView.resources.getResourceName(questionIndexTvId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    // Reached when the first three views exist but the question container does
                    // not.
                    val resourceName = inflatedView.resources.getResourceName(questionContainerId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val resourceName = inflatedView.resources.getResourceName(dialogContentRootId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val resourceName = inflatedView.resources.getResourceName(closeBtnId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Reached when even the first lookup fails.
        val resourceName = inflatedView.resources.getResourceName(bottomTipsViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
