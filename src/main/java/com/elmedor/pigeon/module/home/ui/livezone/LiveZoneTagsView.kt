/*
 * Shows up to two tags for an upcoming live-zone agenda item, one for duration and one for
 * subject. bindComingAgenda sets each tag's text and visibility, then hides the whole row when
 * neither tag is visible.
 */
package com.elmedor.pigeon.module.home.ui.livezone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.elmedor.pigeon.module.home.model.LiveZoneComingAgenda

import app.tutor.common.ui.util.ResUtils
import app.tutor.feature.home.core.R
import app.tutor.feature.home.core.databinding.TutorViewHomeLiveZoneTagsBinding

class LiveZoneTagsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: TutorViewHomeLiveZoneTagsBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.tutor_view_home_live_zone_tags, this)
        // Looks up the inflated views; the first missing one is reported
        var missingId = R.id.durationView
        binding = run {
            val durationView = findViewById<TextView>(missingId) ?: return@run null
            missingId = R.id.subjectView
            val subjectView = findViewById<TextView>(missingId) ?: return@run null
            TutorViewHomeLiveZoneTagsBinding(this, durationView, subjectView)
        } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    fun bindComingAgenda(comingAgenda: LiveZoneComingAgenda) {
        comingAgenda.durationInMinutes().also {
            // A duration of zero or less hides the tag, but its text is still set; for example, 45
            // minutes shows the tag and formats 45.
            binding.durationView.visibility = if (it > 0L) View.VISIBLE else View.GONE
            // toInt() only picks the plural form, while the Long value itself is passed as the
            // format argument.
            binding.durationView.text = ResUtils.getQuantityString(R.plurals.tutor_home_live_zone_duration_format, it.toInt(), it)
        }
        val subject = comingAgenda.subject?.name
        // A null subject, an empty one or one made only of whitespace hides the tag.
        binding.subjectView.visibility = if (subject.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.subjectView.text = subject
        // The row stays only if at least one tag is shown, so an item with no duration and no
        // subject leaves no empty gap.
        visibility = if (binding.durationView.visibility == VISIBLE || binding.subjectView.visibility == VISIBLE) View.VISIBLE else View.GONE
    }
}
