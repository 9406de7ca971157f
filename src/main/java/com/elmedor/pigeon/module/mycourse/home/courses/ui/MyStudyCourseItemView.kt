/*
 * Inflates the course-card layout once; each bind writes a course's name and date range and
 * replaces the card's click handler.
 */
package com.elmedor.pigeon.module.mycourse.home.courses.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.bramenia.tutor.module.mycourse.R
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.module.mycourse.home.courses.CourseItemClickListener
import com.elmedor.pigeon.module.mycourse.home.model.CourseItem

/** A course card of the all-courses list: its name and the dates it runs; a tap opens the course. */
class MyStudyCourseItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val root = LayoutInflater.from(context).inflate(R.layout.tutor_view_my_study_course_item, this, true)
    private val titleView: TextView = root.findViewById(R.id.titleView)
    private val subtitleView: TextView = root.findViewById(R.id.subtitleView)

    fun bind(item: CourseItem, listener: CourseItemClickListener?) {
        titleView.text = item.lessonName
        // A start time of 0 or less leaves the subtitle blank. Otherwise TimeUtils formats the
        // start-to-end range.
        subtitleView.text = if (item.lessonDisplayStartTime > 0) {
            TimeUtils.formatDateRange(item.lessonDisplayStartTime, item.lessonDisplayEndTime)
        } else {
            ""
        }
        // Each bind replaces the click handler, so a recycled card never opens an earlier course.
        // With a null listener, the tap does nothing.
        setOnClickListener { listener?.onCourseItemClick(item) }
    }
}
