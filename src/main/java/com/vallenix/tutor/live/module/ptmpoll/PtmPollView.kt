/*
 * Builds and animates a slide-in poll panel with one selectable option per PtmRole value. The
 * panel is inflated lazily the first time binding is touched. showQuestion clears the previous
 * options and resets the selection. It then adds fresh option rows and wires a debounced submit
 * that hands the selected indexes to the presenter, then slides the panel in. hide slides it back
 * down. Every slide goes through animateSlide, which cancels any running slide so one animator at
 * a time drives translationY.
 */
package com.vallenix.tutor.live.module.ptmpoll

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import com.vallenix.tutor.live.DrawableResources
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.PtmPollQuestionBinding
import com.vallenix.tutor.live.module.ptmpoll.data.PtmRole
import com.vallenix.tutor.live.ui.DebounceClickListener
import com.vallenix.tutor.live.ui.OptionClickListener
import com.vallenix.tutor.live.ui.SubmitCallback
import com.elmedor.android.common.util.ResourceUtils

import java.util.Objects

import kotlin.jvm.internal.Ref

class PtmPollView(private val rootView: View, private val presenter: PtmPollPresenter) : PtmPollDisplay {

    private val binding by lazy {
        // On first access the stub is inflated. Inflating removes the stub from the tree, so if it
        // is already gone the fallback finds the existing container by id instead.
        val realView = rootView.findViewById<ViewStub>(ViewIds.livePtmPollViewStub)?.inflate()
            ?: rootView.findViewById<View>(ViewIds.livePtmPollContainer)
        PtmPollQuestionBinding.bind(realView).apply {
            toggleView.setOnClickListener {
                animateSlide(false)
            }
        }
    }

    override fun showQuestion() {
        val options = PtmRole.values().map { it.desc }
        val questionView = binding.actionContainer
        val onSubmit: (List<Int>) -> Unit = { selected ->
            presenter.onSubmit(selected)
        }
        // Drop option views left from a previous question, keeping the fixed children
        val childCount = questionView.childCount
        val fixedChildCount = questionView.fixedChildCount
        // Options sit in front of the fixed children, so removing from index 0 clears only them.
        // For example, 7 children with 2 fixed removes the first 5.
        if (childCount > fixedChildCount) {
            questionView.removeViews(0, childCount - fixedChildCount)
        }
        // Each question starts with submit disabled and an empty selection set.
        questionView.binding.submitButton.isEnabled = false
        questionView.selectedIndexes.clear()
        val optionBackground = DrawableResources.live_selector_ptm_poll_option_bg
        options.forEachIndexed { index, option ->
            val optionView = LayoutInflater.from(questionView.context)
                .inflate(LayoutRes.live_ptm_poll_option_item, questionView, false)
            Objects.requireNonNull(optionView, "rootView")
            val optionText = optionView as TextView
            optionText.text = option
            optionText.background = ResourceUtils.getDrawable(optionBackground)
            optionText.setOnClickListener(OptionClickListener(questionView, index))
            // Inserting at index keeps options in PtmRole order and ahead of the fixed children.
            questionView.addView(optionText, index)
        }
        questionView.binding.submitButton.background =
            ResourceUtils.getDrawable(DrawableResources.live_selector_multi_question_submit_bg)
        questionView.binding.submitContainer.visibility = View.VISIBLE
        val submitButton = questionView.binding.submitButton
        val submitCallback = SubmitCallback(onSubmit, questionView)
        // A new LongRef per call gives each rebuilt question its own click-time record for the
        // 1000 ms debounce.
        val lastClickTime = Ref.LongRef()
        submitButton.setOnClickListener(DebounceClickListener(lastClickTime, 1000L, submitCallback, submitButton))
        animateSlide(false)
    }

    override fun hide() {
        animateSlide(true)
    }

    /**
     * Holds the last started slide so a new one can cancel it.
     */
    private var currentAnimator: Animator? = null

    private fun animateSlide(isHide: Boolean) {
        // Hiding runs from 0 to the root's height, and showing runs the reverse. With a height of
        // 300, showing goes from 300 to 0. Before layout the height is 0, so both ends are 0 and
        // nothing moves.
        val startY = if (isHide) 0f else binding.root.height.toFloat()
        val endY = if (isHide) binding.root.height.toFloat() else 0f
        // Cancelling first stops two animators from writing translationY at once.
        currentAnimator?.cancel()
        currentAnimator = ObjectAnimator.ofFloat(binding.root, View.TRANSLATION_Y, startY, endY).apply {
            duration = 250
            interpolator = if (isHide) AccelerateInterpolator() else AccelerateDecelerateInterpolator()
            start()
        }
    }
}
