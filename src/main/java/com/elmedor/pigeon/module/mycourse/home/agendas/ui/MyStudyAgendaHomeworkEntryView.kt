/*
 * Inflates the homework-entry layout once and writes a course's unfinished-homework count into its
 * title.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.bramenia.tutor.module.mycourse.R
import com.elmedor.pigeon.module.mycourse.home.model.UpcomingCountItem

/** The row that counts a course's unfinished homework. */
class MyStudyAgendaHomeworkEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this frame's child; the title view is
     * looked up once.
     */
    private val titleView: TextView =
        LayoutInflater.from(context).inflate(R.layout.tutor_view_my_course_homework_entry, this, true).findViewById(R.id.homeworkTitleView)

    fun bind(item: UpcomingCountItem) {
        // The count fills the format string's placeholder, so UpcomingCountItem(3) shows the title
        // formatted with 3. Every bind overwrites the text.
        titleView.text = context.getString(R.string.tutor_my_study_schedule_unfinished_homework_title_format, item.count)
    }
}
