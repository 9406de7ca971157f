/*
 * A horizontal LinearLayout. Its shared overlapOffset is -24 scaled by application display density
 * (-72 px at density 3), and it is computed once when the class loads.
 */
package com.elmedor.pigeon.module.home.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elmedor.android.common.util.AppContext

class HomeLessonTeacherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        // 相邻老师头像的重叠偏移
        @JvmField
        val overlapOffset = (-24 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt()
    }

    init {
        orientation = HORIZONTAL
    }
}
