/*
 * Builds the comment dialog's view binding by inflating the comment layout and looking up four
 * required child views by id, each lookup nested inside the previous one's success. It serves as
 * the lazy initializer of EpisodeCommentDialog.binding, which the dialog already reads during
 * construction through dialogView. The first id not found ends the search with a
 * NullPointerException naming that id's resource, so the ids after it are never checked.
 */
package com.elmedor.pigeon.module.live.outroom.ui

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.bramenia.tutor.module.live.LiveLayouts
import com.bramenia.tutor.module.live.LiveViewIds
import com.bramenia.tutor.module.live.databinding.LiveCommentInputBinding

class EpisodeCommentBindingFactory(val dialog: EpisodeCommentDialog) : Function0<LiveCommentInputBinding> {

    override fun invoke(): LiveCommentInputBinding {
        // Inflated with no parent and not attached, so the root comes back on its own and the
        // dialog decides where it goes.
        val rootView = LayoutInflater.from(dialog.context).inflate(LiveLayouts.tutor_episode_comment, null, false)
        val contentViewId = LiveViewIds.contentView
        val contentView = ViewBindings.findChildViewById<EditText>(rootView, contentViewId)
        if (contentView != null) {
            val starContainerId = LiveViewIds.starContainer
            val starContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, starContainerId)
            if (starContainer != null) {
                val submitCommentBtnId = LiveViewIds.submitCommentBtn
                val submitCommentBtn = ViewBindings.findChildViewById<TextView>(rootView, submitCommentBtnId)
                if (submitCommentBtn != null) {
                    val tagsContainerId = LiveViewIds.tagsContainer
                    val tagsContainer = ViewBindings.findChildViewById<EpisodeCommentTagsView>(rootView, tagsContainerId)
                    if (tagsContainer != null) {
                        // The layout root must be a LinearLayout, or the cast throws
                        // ClassCastException before any binding exists.
                        val binding =
                            LiveCommentInputBinding(
                                rootView as LinearLayout,
                                contentView,
                                starContainer,
                                submitCommentBtn,
                                tagsContainer
                            )
                        return binding
                    }
                    // Reached only when the first three views exist but tagsContainer does not.
                    val resourceName = rootView.resources.getResourceName(tagsContainerId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val resourceName = rootView.resources.getResourceName(submitCommentBtnId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val resourceName = rootView.resources.getResourceName(starContainerId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Reached when contentView, the first lookup, is already missing.
        val resourceName = rootView.resources.getResourceName(contentViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
