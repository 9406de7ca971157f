package com.elmedor.pigeon.module.mycourse.home.agendas.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bramenia.tutor.module.mycourse.databinding.TutorViewMyCourseScheduleEntranceBinding

/** The last row of a course's agendas: its button opens the course's full schedule. */
class CourseScheduleEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @JvmField
    val binding = TutorViewMyCourseScheduleEntranceBinding.inflate(LayoutInflater.from(context), this)
}

/** What the schedule entrance's button does. */
interface CourseScheduleEntranceClickListener {
    fun onEntranceClick()
}
