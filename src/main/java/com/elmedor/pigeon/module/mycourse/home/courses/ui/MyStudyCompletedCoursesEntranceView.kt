/*
 * Holds a text and a spinner, and setLoading swaps between them.
 */
package com.elmedor.pigeon.module.mycourse.home.courses.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bramenia.tutor.module.mycourse.R

/** The row under the unfinished courses that loads the finished ones; a spinner while they load. */
class MyStudyCompletedCoursesEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val root = LayoutInflater.from(context).inflate(R.layout.tutor_view_my_study_completed_entrance, this, true)
    private val textView: TextView = root.findViewById(R.id.text)
    private val progress: ProgressBar = root.findViewById(R.id.progress)

    /**
     * Exactly one of the two is visible: loading true shows the spinner and hides the text, and
     * false does the reverse.
     */
    fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) VISIBLE else GONE
        textView.visibility = if (loading) GONE else VISIBLE
    }
}
