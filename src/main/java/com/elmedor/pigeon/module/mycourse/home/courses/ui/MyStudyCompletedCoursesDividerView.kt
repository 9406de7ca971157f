package com.elmedor.pigeon.module.mycourse.home.courses.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bramenia.tutor.module.mycourse.databinding.MyCourseDividerBinding

/** The "finished courses" heading between the unfinished and the finished courses. */
class MyStudyCompletedCoursesDividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        MyCourseDividerBinding.inflate(LayoutInflater.from(context), this)
    }
}
