/*
 * Builds the mentor variant of the introduction view by splitting the teacher's introduction text
 * into lines, giving each line its own inflated item view inside a container.
 */
package com.elmedor.pigeon.module.teacher.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bramenia.tutor.module.teacher.databinding.PigeonMentorIntroductionBinding
import com.bramenia.tutor.module.teacher.databinding.PigeonMentorIntroductionItemBinding

class MentorIntroductionFragment : IntroductionFragment() {

    override fun createIntroductionView(inflater: LayoutInflater, container: ViewGroup?): View {
        val scrollBinding = PigeonMentorIntroductionBinding.inflate(inflater, container, false)
        // Starts from an empty container, so only item views built below are shown.
        scrollBinding.introductionContainer.removeAllViews()
        // one item view per line of the introduction text
        val list = teacherInfo?.introductionDetail?.split("\n")
        var binding: PigeonMentorIntroductionItemBinding
        // The list is null when teacherInfo or its introductionDetail is null, and then no items
        // are added; "a\n\nb" yields three items, including a blank middle one.
        if (!list.isNullOrEmpty()) {
            list.forEach { s ->
                binding = PigeonMentorIntroductionItemBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    scrollBinding.introductionContainer,
                    false
                )
                binding.introductionView.text = s
                // The item was inflated with attachToParent false, so it is attached here, in text
                // order.
                scrollBinding.introductionContainer.addView(binding.root)
            }
        }
        return scrollBinding.root
    }
}
