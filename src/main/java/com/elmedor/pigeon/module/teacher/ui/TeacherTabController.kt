package com.elmedor.pigeon.module.teacher.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bramenia.tutor.module.teacher.databinding.PigeonTeacherOverviewFragmentBinding
import com.elmedor.pigeon.module.teacher.comments.TeacherCommentListFragment
import com.elmedor.pigeon.module.teacher.model.TeacherInfo
import com.elmedor.pigeon.module.teacher.model.TeacherTab

/**
 * The teacher page's header and tabs: the header stub (and the view inflated from it), the tab
 * strip and the pager whose pages are the teacher's [TeacherTab]s.
 */
class TeacherTabController(
    teacherId: Int,
    binding: PigeonTeacherOverviewFragmentBinding,
    fragmentManager: FragmentManager
) {
    val topStub = binding.topStub
    var topView: View? = null
    val tabContainer = binding.tabContainer
    val tabLayout = binding.tabLayout
    val viewPager = binding.viewPager
    val adapter = TeacherPagerAdapter(teacherId, fragmentManager)

    init {
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
    }

    /** One page per tab: the introduction, the ratings list or the mentor's introduction. */
    class TeacherPagerAdapter(private val teacherId: Int, fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        var tabs: Array<TeacherTab> = emptyArray()
        var teacherInfo: TeacherInfo? = null

        fun refresh() = notifyDataSetChanged()

        override fun getCount(): Int = tabs.size

        override fun getPageTitle(position: Int): CharSequence = tabs[position].tabName

        override fun getItem(position: Int): Fragment = when (tabs[position]) {
            TeacherTab.COMMENTS -> TeacherCommentListFragment().apply {
                arguments = Bundle().apply { putInt("teacher_id", this@TeacherPagerAdapter.teacherId) }
            }
            TeacherTab.MENTOR_INTRODUCTION -> MentorIntroductionFragment().also { it.teacherInfo = teacherInfo }
            TeacherTab.INTRODUCTION -> IntroductionFragment().also { it.teacherInfo = teacherInfo }
        }

        /** Pages are made again on refresh, so a new [teacherInfo] reaches them. */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
    }
}
