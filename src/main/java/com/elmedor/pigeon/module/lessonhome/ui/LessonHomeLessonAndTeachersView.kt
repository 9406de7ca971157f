/*
 * Fills the head's title, subtitle and teacher line from a LessonBasicInfo. The TextViews are
 * children of this layout, found by id.
 */
package com.elmedor.pigeon.module.lessonhome.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedor.pigeon.R
import com.elmedor.pigeon.module.lessonhome.model.LessonBasicInfo

/**
 * The lesson home's head: the lesson's name and subtitle, and its teachers' nicknames.
 */
class LessonHomeLessonAndTeachersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Looks the views up on each call. For example, teachers with nicknames A, null and B show as
     * "A, B", and a null teacher list shows an empty line.
     */
    fun show(info: LessonBasicInfo) {
        findViewById<TextView>(R.id.titleView).text = info.name
        findViewById<TextView>(R.id.subtitleView).text = info.subtitle
        findViewById<TextView>(R.id.teacherNicknameView).text =
            info.teachers.orEmpty().mapNotNull { it.nickname }.joinToString(", ")
    }
}
