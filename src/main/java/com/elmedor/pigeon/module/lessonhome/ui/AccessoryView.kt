/*
 * Inflates the accessory layout into a vertical LinearLayout and keeps its icon, title, red dot
 * and badge views in a Binding. item and isNewBadge are left for other code to set.
 */
package com.elmedor.pigeon.module.lessonhome.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedor.pigeon.R
import com.elmedor.pigeon.module.lessonhome.LessonHomeLayouts
import com.elmedor.pigeon.module.lessonhome.model.BaseLessonModel

/** One entry of the lesson home page's entries row: icon, title, red dot and badge. */
internal class AccessoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Plain holder of the four child views, filled once in init.
     */
    class Binding(val icon: ImageView, val title: TextView, val redDot: TextView, val badge: TextView)

    /**
     * The model this entry stands for, null until assigned.
     */
    var item: BaseLessonModel? = null
    /**
     * Starts false on every new view.
     */
    var isNewBadge = false

    val binding: Binding

    init {
        orientation = VERTICAL
        // Must run before the lookups below, since the children exist only once inflated into this
        // view.
        LayoutInflater.from(context).inflate(LessonHomeLayouts.tutor_lesson_home_accessory, this)
        binding = Binding(findViewById(R.id.icon), findViewById(R.id.title), findViewById(R.id.redDot), findViewById(R.id.badge))
    }
}
