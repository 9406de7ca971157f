/*
 * Builds a vertical header for a comment list. The constructor inflates a layout into this view,
 * looks up four required child views and wraps them in a CommentListHeaderBinding. If any of those
 * views is absent, it throws a NullPointerException naming the resource. Callers then pass
 * updateHeader a count and tag stats; it rewrites the count text and fills and wires the tag row
 * only when there are tags.
 */
package com.elmedor.pigeon.module.lesson.feedback.comments.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.module.lesson.feedback.FeedbackLayouts
import com.elmedor.pigeon.module.lesson.feedback.FeedbackViewIds
import com.elmedor.pigeon.module.lesson.feedback.StringResourceIds
import com.elmedor.pigeon.module.lesson.feedback.databinding.CommentListHeaderBinding
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat
import kotlin.jvm.JvmOverloads

class CommentListHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: CommentListHeaderBinding

    init {
        // The two-argument inflate attaches the inflated views to this non-null root, so the
        // lookups below can search this view for them.
        LayoutInflater.from(context).inflate(
            FeedbackLayouts.tutor_view_comment_list_header,
            /* root = */ this,
        )
        val avgRateStat = ViewBindings.findChildViewById<TextView>(this, FeedbackViewIds.avgRateStatView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(FeedbackViewIds.avgRateStatView)
            )
        val commentCount = ViewBindings.findChildViewById<TextView>(this, FeedbackViewIds.commentCountView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(FeedbackViewIds.commentCountView)
            )
        val commentTagsDivider = ViewBindings.findChildViewById<View>(this, FeedbackViewIds.commentTagsDividerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(FeedbackViewIds.commentTagsDividerView)
            )
        val commentTags = ViewBindings.findChildViewById<CommentTagsView>(this, FeedbackViewIds.commentTagsView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(FeedbackViewIds.commentTagsView)
            )
        // The binding's root is this view itself, since the layout was inflated directly into it.
        binding = CommentListHeaderBinding(
            this,
            avgRateStat,
            commentCount,
            commentTagsDivider,
            commentTags,
        )
        // Set after inflation; the inflated children stack top to bottom.
        orientation = VERTICAL
    }

    fun updateHeader(
        commentCount: Int,
        tagStatList: List<CommentTagStat>,
        selectedTagStat: CommentTagStat,
        tagsSelectStateChangedAction: (CommentTagStat) -> Unit,
        tagsExpandStateChangedAction: (Boolean) -> Unit,
    ) {
        // The text is the localized string followed by the count in parentheses, so a count of 12
        // gives the string, then " (12)".
        binding.commentCount.text = SpannableBuilder().apply {
            append(ResourceUtils.getString(StringResourceIds.tutor_comments_ratings))
            // 16dp converted to pixels
            setSize((16 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt(), false)
            append(" (")
            append(commentCount.toString())
            append(")")
        }.build()

        // The tag row and its divider are shown or hidden together, based only on whether any tag
        // stats were passed.
        binding.commentTags.isVisible = tagStatList.isNotEmpty()
        binding.commentTagsDivider.isVisible = tagStatList.isNotEmpty()

        // With an empty list, setData and both listeners are skipped, so the hidden tag view keeps
        // whatever an earlier call gave it.
        if (tagStatList.isNotEmpty()) {
            binding.commentTags.setData(tagStatList, selectedTagStat, true)
            // Each selection change on the tag view is forwarded to the caller's action with the
            // selected CommentTagStat.
            binding.commentTags.setOnSelectStateChangeListener { tagsSelectStateChangedAction(it) }
            binding.commentTags.setExpandStateListener(tagsExpandStateChangedAction)
        }
    }
}
