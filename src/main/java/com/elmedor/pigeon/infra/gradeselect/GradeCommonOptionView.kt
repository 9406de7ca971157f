/*
 * A FrameLayout that inflates its option layout into itself, shows a text label, and switches its
 * background between a selected and a normal drawable whenever its selected state is set. The
 * binding is created once in init, so every later setter can write to the label directly.
 */
package com.elmedor.pigeon.infra.gradeselect

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.tutor.infra.gradeselect.R
import com.tutor.infra.gradeselect.databinding.TutorViewGradeCommonOptionBinding
import com.elmedor.android.common.util.ResourceUtils

class GradeCommonOptionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: TutorViewGradeCommonOptionBinding

    init {
        val localView = View.inflate(context, R.layout.tutor_view_grade_common_option, this)
        binding = TutorViewGradeCommonOptionBinding.bind(localView)

        // Turning off both clips lets child content draw past this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * The setter passes null straight to the label, so assigning null clears the shown text.
     */
    var text: String? = null
        set(value) {
            field = value
            binding.optionTextView.text = value
        }

    override fun setSelected(selected: Boolean) {
        // The super call keeps the View's own selected flag and drawable state in step before the
        // background is replaced.
        super.setSelected(selected)
        val colorBg: Drawable? = if (selected) {
            ResourceUtils.getDrawable(R.drawable.tutor_grade_common_item_selected_bg)
        } else {
            ResourceUtils.getDrawable(R.drawable.tutor_grade_common_item_normal_bg)
        }
        background = colorBg
    }
}
