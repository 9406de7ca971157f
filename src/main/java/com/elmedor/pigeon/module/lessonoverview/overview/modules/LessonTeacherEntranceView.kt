/*
 * Shows a looping pager of a lesson's non-mentor teachers, with their count in a title and one dot
 * indicator per teacher. bind casts the state and delegate, keeps the tracking params, rebuilds
 * the dots, refills the shared adapter and attaches it to the pager. The pager reports page
 * changes back to this view, which then moves the selected dot.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.bramenia.tutor.module.lessonoverview.R
import com.bramenia.tutor.module.lessonoverview.databinding.TutorLessonTeacherEntranceViewBinding
import com.elmedor.android.common.extension.ViewExtensions
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.infra.widget.pager.LoopViewPager
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams

internal class LessonTeacherEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), ViewPager.OnPageChangeListener, OverviewPageView<ModuleState, OverviewDelegate> {

    private val binding: TutorLessonTeacherEntranceViewBinding =
        TutorLessonTeacherEntranceViewBinding.inflate(LayoutInflater.from(context), this)
    var selectionListener: ((Int) -> Unit)? = null
    private val teacherAdapter: LessonTeacherEntrancePagerAdapter by lazy {
        LessonTeacherEntrancePagerAdapter(context, TeacherSelectListener(this))
    }
    /**
     * Taken lazily from the binding, so this view registers itself as page listener on first
     * access, during the first bind.
     */
    private val teacherPager: LoopViewPager by lazy {
        binding.teachersBar.apply {
            addOnPageChangeListener(this@LessonTeacherEntranceView)
        }
    }
    private var frogParams: FrogParams? = null

    override fun getFrogParams(): FrogParams? = frogParams

    override fun setFrogParams(frogParams: FrogParams?) {
        this.frogParams = frogParams
    }

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setThemeColor(color: Int) {}

    override fun bind(
        params: FrogParams,
        state: ModuleState,
        delegate: OverviewDelegate
    ) {
        // Both casts throw ClassCastException unless bind receives TeacherEntranceData and a
        // TeacherDelegate.
        state as TeacherEntranceData
        delegate as TeacherDelegate
        frogParams = params
        // Each selection builds a fresh callback around this view and the delegate from the most
        // recent bind.
        selectionListener = { TeacherDetailsClickCallback(this, delegate).invoke(it) }

        val allTeacherDetails = state.teachers
        // Mentor teachers are dropped from the title count, the dots and the pager alike; three
        // teachers with one mentor give a title ending in (2) and two dots.
        val teachers = allTeacherDetails.filter {
            !it.mentorTeacher
        }
        binding.teacherTitleView.text =
            "${ResourceUtils.getString(R.string.tutor_master_teacher)} (${teachers.size})"
        val teacherCount = teachers.size
        // Clearing first keeps dots from an earlier bind from piling up; with zero or one teacher
        // the row then stays empty.
        binding.dotViews.removeAllViews()
        if (teacherCount > 1) {
            repeat(teacherCount) {
                ViewExtensions.inflate(
                    binding.dotViews,
                    R.layout.tutor_dot_item_view,
                    false
                ).apply {
                    // Starts with the dot whose index equals the pager's current item marked
                    // selected, so a rebind keeps the visible page's dot highlighted.
                    isSelected =
                        teacherPager.currentItem == it
                    binding.dotViews.addView(this)
                }
            }
        }
        teacherAdapter.run {
            this.teachers.clear()
            this.teachers.addAll(teachers)
            this.notifyDataSetChanged()
        }
        // Boundary looping is turned on only when the adapter holds more than one teacher.
        teacherPager.setBoundaryLooping(teacherAdapter.count > 1)
        teacherPager.adapter = teacherAdapter
    }

    /**
     * Marks only the dot at the selected position; with no dots the loop runs zero times.
     */
    override fun onPageSelected(position: Int) {
        binding.dotViews.run {
            val count: Int = childCount
            repeat(count) {
                val view = getChildAt(it)
                view.isSelected = position == it
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
