/*
 * Shows a lesson outline that arrives as a serialized Outline in the fragment arguments. Once the
 * view exists it reads the Outline, fills and shows or hides the title, and lists the rows from
 * makeFullOutline in a vertical RecyclerView through CommonOutlineAdapter with
 * OutlineItemDecoration.
 */
package com.elmedor.pigeon.module.lessonoverview.outline

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bramenia.tutor.module.lessonoverview.R
import com.bramenia.tutor.module.lessonoverview.databinding.TutorFragmentCommonOutlineBinding
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.model.common.lesson.Outline

class CommonOutlineFragment : BaseFragment() {
    companion object {
        /**
         * LessonOutlineFragment stores the outline under this key, so the two must stay equal.
         */
        const val outlineArgKey = "LessonOutlineFragment.arg_lesson_outline"
    }

    override fun getLayoutId() = R.layout.tutor_fragment_common_outline

    private val _binding by LazyBinding { fragment: Fragment ->
        TutorFragmentCommonOutlineBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments, or the value is not an Outline, the method returns and the
        // views keep their layout defaults.
        val outline = arguments?.get(outlineArgKey) as? Outline ?: return
        _binding.outlineTitleView.text = outline.title
        // TextUtils.isEmpty is true for both null and "", so either hides the title view.
        _binding.outlineTitleView.isVisible = !TextUtils.isEmpty(outline.title)
        val list = outline.makeFullOutline()
        _binding.recyclerView.layoutManager = LinearLayoutManager(context)
        _binding.recyclerView.adapter = CommonOutlineAdapter(list)
        _binding.recyclerView.addItemDecoration(OutlineItemDecoration())
    }

}
