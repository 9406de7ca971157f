/*
 * Reacts to a star selection, where index is zero-based and the selected flag is ignored. When the
 * rating changes, it stores the rating in the shared IntRef, swaps the input hint and logs the
 * click. It then rebuilds the comment tags for that score from the feedback config and reveals the
 * input together with a disabled submit view. On the first change only, it animates the dialog
 * container's translation.
 */
package com.elmedor.pigeon.module.live.outroom.ui

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.elmedor.android.common.util.AppContext
import com.bramenia.tutor.module.live.LiveLayouts
import com.bramenia.tutor.module.live.LiveStringResources
import com.elmedor.android.common.extension.setMargins
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTag
import kotlin.jvm.internal.Ref

class StarRatingListener(
    val starsRank: Ref.IntRef,
    val dialog: EpisodeCommentDialog,
) : Function2<Int, Boolean, Unit> {
    override fun invoke(index: Int, selected: Boolean) {
        // Example: tapping the third star gives index 2 and rating 3; tapping it again changes
        // nothing, so tags already selected are kept.
        if (starsRank.element != index + 1) {
            starsRank.element = index + 1
            dialog.binding.inputField.hint = when {
                // Ratings 1 and 2 get the low-star hint, and ratings 3 to 5 get the high-star one.
                starsRank.element <= 2 -> ResourceUtils.getString(LiveStringResources.tutor_comment_edit_hint_low_star)
                else -> ResourceUtils.getString(LiveStringResources.tutor_comment_edit_hint_high_star)
            }
            dialog.createFrogTracker().apply {
                extra("rateStar", starsRank.element)
                this.log("/click/LessonHomePage/RateClick")
            }
            // 24 and 32 are dp values turned into pixels; at density 3.0 they become 72 and 96.
            dialog.binding.tagsContainer.setMargins(
                top = (24 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt(),
                bottom = (32 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt(),
            )
            dialog.binding.commentTagsView.visibility = View.VISIBLE
            val tagsView = dialog.binding.commentTagsView
            val tags: List<CommentTag> =
                dialog.feedbackConfig.score2episodeCommentTag[starsRank.element.toString()] ?: emptyList()
            tagsView.removeAllViews()
            // Selections are cleared along with the old tag views, so none refer to tags that were
            // removed.
            tagsView.selectedItems.clear()
            for (tag in tags) {
                val tagView = LayoutInflater.from(tagsView.context)
                    .inflate(LiveLayouts.tutor_episode_comment_tag, tagsView, false) as TextView
                tagView.text = tag.name
                tagView.setOnClickListener(CommentTagClickListener(tagsView, tagView, tag))
                tagsView.addView(tagView)
            }
            dialog.binding.inputField.visibility = View.VISIBLE
            dialog.binding.hintText.visibility = View.VISIBLE
            // Stays disabled until UpdateSubmitEnabledAction sees a selected tag.
            dialog.binding.hintText.isEnabled = false
            if (!dialog.hasAnimatedIn) {
                dialog.hasAnimatedIn = true
                // The height is read before the views shown above have been laid out again.
                val originalHeight = dialog.getDialogContainer().height
                val container = dialog.getDialogContainer()
                // While a layout is pending the height is not final, so LayoutChangeListener takes
                // over and is given the old height.
                if (!container.isLaidOut || container.isLayoutRequested) {
                    container.addOnLayoutChangeListener(
                        LayoutChangeListener(dialog, originalHeight)
                    )
                } else {
                    val finalY = dialog.getDialogContainer().translationY
                    dialog.getDialogContainer().translationY =
                        (dialog.getDialogContainer().height + finalY) - originalHeight
                    ObjectAnimator.ofFloat(
                        dialog.getDialogContainer(),
                        View.TRANSLATION_Y,
                        dialog.getDialogContainer().translationY,
                        finalY
                    ).apply {
                        duration = 300L
                    }.start()
                }
            }
        }
    }

}
