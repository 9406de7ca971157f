/*
 * Builds the lesson home accessory row. populate chooses the entries for a lesson, sets side
 * margins by their count and adds an AccessoryView per entry with dividers between them, each
 * wired to an AccessoryClickHandler that logs its display. updateBadge then finds a view by its
 * entry and sets its red dot and its badge, which is either a sticky new marker or a message
 * count.
 */
package com.elmedor.pigeon.module.lessonhome.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.elmedor.android.common.extension.inflate
import com.elmedor.android.common.extension.setMargins
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.ResourceUtils.getDimensionPixelSize
import com.elmedor.android.common.util.getDrawable
import com.elmedor.android.common.util.getString
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.lessonhome.LessonHomeDimens
import com.elmedor.pigeon.module.lessonhome.LessonHomeDrawables
import com.elmedor.pigeon.module.lessonhome.LessonHomeHost
import com.elmedor.pigeon.module.lessonhome.LessonHomeLayouts
import com.bramenia.tutor.module.mycourse.StringResourceIds
import com.elmedor.pigeon.module.lessonhome.model.AccessoryItem
import com.elmedor.pigeon.module.lessonhome.model.LessonBasicInfo
import com.elmedor.pigeon.module.lessonhome.model.LessonUserReportType

internal class LessonHomeAccessoriesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        clipChildren = false
    }

    /**
     * Margins are computed once on first use, and the dp values scale by screen density, so 64 at
     * density 2.0 gives 128 px.
     */
    private companion object {
        // 2个元素的边距
        val twoItemMargin by lazy { (64 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt() }

        // 3个元素的边距
        val threeItemMargin by lazy { (40 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt() }
        val manyItemMargin by lazy { getDimensionPixelSize(LessonHomeDimens.tutor_lesson_home_accessory_outer_margin) }
    }

    fun populate(info: LessonBasicInfo, host: LessonHomeHost) {
        // Materials always comes first. Every course type except MENTOR gets exactly one report or
        // progress entry, chosen by the report type, with study progress as the fallback. Class
        // space is added only when its entrance says to show it.
        val items = buildList {
            add(AccessoryItem.MaterialsItem)
            if (info.getCourseType() != CourseType.MENTOR) {
                when (info.userReportType) {
                    LessonUserReportType.COURSE_REPORT -> add(AccessoryItem.CourseReportItem)
                    LessonUserReportType.ANALYZE_REPORT -> add(AccessoryItem.AnalyzeReportItem)
                    LessonUserReportType.WEEKLY_REPORT -> add(AccessoryItem.WeeklyReportItem)
                    else -> add(AccessoryItem.StudyProgressItem)
                }
            }
            if (info.classSpaceEntrance?.showClassSpace == true) {
                add(AccessoryItem.ClassSpaceItem)
            }
        }
        val size = items.size
        // A single entry leaves the margins untouched, and the fewer the entries, the wider the
        // side margin.
        if (size >= 2) {
            val margin = when (size) {
                2 -> twoItemMargin
                3 -> threeItemMargin
                else -> manyItemMargin
            }
            setMargins(left = margin, right = margin)
        }
        val handler = AccessoryClickHandler(host, info)
        items.forEachIndexed { index, item ->
            val view = AccessoryView(context)
            view.item = item
            // The display event is logged here, once for each entry on every populate call.
            handler.trackDisplay(item)
            view.setOnClickListener { handler.onAccessoryClick(item) }
            if (item is AccessoryItem) {
                view.binding.title.text = item.title2
                view.binding.icon.setImageResource(item.iconRes)
            }
            // A divider goes before every entry but the first, so three entries yield five
            // children.
            if (index > 0) {
                val v = inflate(LessonHomeLayouts.tutor_lesson_home_accessory_divider)
                addView(v)
            }
            addView(view)
        }
    }

    /**
     * Only AccessoryView children are matched, which skips the dividers, and a null show leaves
     * the red dot as it is.
     */
    fun updateBadge(item: AccessoryItem, show: Boolean?, isNew: Boolean?, count: String?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is AccessoryView) {
                if (child.item == item) {
                    show?.let { child.binding.redDot.visibility = if (it) View.VISIBLE else View.GONE }
                    when {
                        // A new badge sticks: later calls with isNew null leave it in place even
                        // when a count is passed.
                        isNew == true -> {
                            child.isNewBadge = true
                            child.binding.badge.visibility = View.VISIBLE
                            child.binding.badge.background = getDrawable(LessonHomeDrawables.tutor_lesson_home_accessories_new_bg)
                            child.binding.badge.text = getString(StringResourceIds.tutor_accessory_new)
                        }

                        // This branch runs when no new badge is showing or isNew is false. The
                        // count badge shows only for a non-blank count, so isNew false with count
                        // "3" shows "3" and a null count hides it.
                        !child.isNewBadge || isNew != null -> {
                            child.isNewBadge = false
                            child.binding.badge.visibility = if (count?.isNotBlank() == true) View.VISIBLE else View.GONE
                            child.binding.badge.text = count ?: ""
                            child.binding.badge.background = getDrawable(LessonHomeDrawables.tutor_lesson_home_accessories_msg_count_bg)
                        }
                    }
                }
            }
        }
    }
}
