/*
 * A full-screen translucent dialog built from GradeSelectBinding. onCreate fills gradeOptionsView
 * with one TextView per grade from AppConfigHelper, marks the current grade bold and selected,
 * sets the listeners and posts the entry animation. A chosen grade goes through
 * gradleSelectionChangeListener to the callback, then to dismiss. dismiss first runs a 200 ms fade
 * and slide-out, and the real Dialog.dismiss is called when the animation ends.
 */
package com.elmedor.pigeon.infra.gradeselect

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bramenia.tutor.infra.gradeselect.databinding.GradeSelectBinding
import com.elmedor.pigeon.helper.AppConfigHelper
import com.elmedor.pigeon.infra.model.user.Grade

/**
 * A bottom panel over a dimmed page that lists the grades to choose from; the current grade is
 * marked. Choosing one reports it through [callback] and closes the panel; tapping the dimmed
 * area or going back cancels, which [callback] hears as an error.
 */
class GradeSelectDialog(
    fragment: Fragment,
    private val grade: Grade?,
    @JvmField val callback: GradeSelectionCallback
) : Dialog(fragment.requireContext(), android.R.style.Theme_Translucent_NoTitleBar) {

    @JvmField
    val binding: GradeSelectBinding = GradeSelectBinding.inflate(layoutInflater)

    /**
     * This is set when the exit animation starts; any dismiss call while it is set closes the
     * window at once.
     */
    private var closing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.placeholderView.setOnClickListener(DismissClickListener(true, this))
        setOnCancelListener(DialogCancelListener(this))
        val options = binding.gradeOptionsView
        AppConfigHelper.grades.forEach { option ->
            val selected = option.id == grade?.id
            options.addView(TextView(context).apply {
                // A blank or null prefix shows the name alone; otherwise the two are joined with a
                // space, e.g. "Grade" and "3" give "Grade 3".
                text = if (option.namePrefix.isNullOrBlank()) option.name else "${option.namePrefix} ${option.name}"
                gravity = Gravity.CENTER
                tag = option
                isSelected = selected
                typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                // 12 dp in pixels, truncated, e.g. 36 px at density 3.
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                setOnClickListener(GradeOptionClickListener(options))
            }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // The callback runs before dismiss, while the dialog is still showing.
        options.gradleSelectionChangeListener = { chosen ->
            callback.onGradeSelected(chosen)
            dismiss()
        }
        // Posting delays the entry animation until after the root has been attached and laid out.
        binding.root.post(AnimateInRunnable(binding.root, this))
    }

    /** Slides the panel out, then closes. */
    override fun dismiss() {
        // A dialog that is not showing, or is already sliding out, closes directly with no second
        // animation.
        if (closing || !isShowing) {
            super.dismiss()
            return
        }
        closing = true
        val panel = binding.containerLayout
        AnimatorSet().apply {
            duration = 200L
            // Fades the dimmed area while the panel slides down by its own height, e.g. from 0 to
            // 600 px for a 600 px panel.
            playTogether(
                ObjectAnimator.ofFloat(binding.placeholderView, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(panel, View.TRANSLATION_Y, 0f, panel.height.toFloat())
            )
            // The Dialog's own dismiss is passed to the end listener, so the closing flag keeps
            // this path from starting a second animation.
            addListener(AnimationEndListener { super.dismiss() })
            start()
        }
    }
}
