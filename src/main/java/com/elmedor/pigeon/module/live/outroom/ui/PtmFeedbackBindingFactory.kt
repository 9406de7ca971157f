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

/**
 * Builds the binding for a PtmFeedbackDialog from its layout and its five required children.
 */
class PtmFeedbackBindingFactory(val dialog: PtmFeedbackDialog) : Function0<LiveRoomFrameBinding> {
    override fun invoke(): LiveRoomFrameBinding {

        // Inflated without a parent, so the root's layout_ attributes are not applied here.
        val inflatedView = LayoutInflater.from(dialog.context).inflate(LiveLayouts.tutor_dialog_ptm_feedback, null, false)
        val id2 = LiveViewIds.bottomTipsView
        val bottomTipsView = ViewBindings.findChildViewById<TextView>(inflatedView, id2)
        // Children are checked in order: bottom tips, close button, content root, question
        // container, question index. The first missing one throws a NullPointerException naming
        // its resource, and later ones are not checked.
        if (bottomTipsView != null) {
            val id3 = LiveViewIds.closeBtn
            val closeButton = ViewBindings.findChildViewById<ImageView>(inflatedView, id3)
            if (closeButton != null) {
                val id4 = LiveViewIds.dialogContentRoot
                val dialogContentRoot = ViewBindings.findChildViewById<ConstraintLayout>(inflatedView, id4)
                if (dialogContentRoot != null) {
                    val id5 = LiveViewIds.questionContainer
                    val questionContainer = ViewBindings.findChildViewById<FrameLayout>(inflatedView, id5)
                    if (questionContainer != null) {
                        val id6 = LiveViewIds.questionIndexTv
                        val questionIndexTv = ViewBindings.findChildViewById<TextView>(inflatedView, id6)
                        if (questionIndexTv != null) {
                            // The root must be a FrameLayout. Any other root type throws
                            // ClassCastException.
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
                        val resourceName = inflatedView.resources.getResourceName(id6)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    val resourceName = inflatedView.resources.getResourceName(id5)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val resourceName = inflatedView.resources.getResourceName(id4)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val resourceName = inflatedView.resources.getResourceName(id3)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val resourceName = inflatedView.resources.getResourceName(id2)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
