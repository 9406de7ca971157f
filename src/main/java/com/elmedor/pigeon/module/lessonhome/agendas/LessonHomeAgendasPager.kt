package com.elmedor.pigeon.module.lessonhome.agendas

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The lesson home's pager of agenda lists, one page a tab (LessonHomeAgendasPagerAdapter).
 */
class LessonHomeAgendasPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs)
