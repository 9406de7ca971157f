/*
 * Inflates the group-title layout into this frame and exposes its binding so callers can set the
 * title text.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bramenia.tutor.module.mycourse.databinding.TutorViewMyCourseAgendaGroupTitleBinding

/** The title over a group of a course's agendas. */
class MyStudyAgendaGroupTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @JvmField
    val binding = TutorViewMyCourseAgendaGroupTitleBinding.inflate(LayoutInflater.from(context), this)
}
