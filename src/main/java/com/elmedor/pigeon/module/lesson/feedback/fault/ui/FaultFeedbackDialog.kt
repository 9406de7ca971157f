/*
 * Shows a translucent dialog that steps through the questions of a teacher fault questionnaire one
 * at a time. show() skips the dialog when the questionnaire ID is 0 or there are no questions.
 * onCreate then adds one question view per question to a container and reveals the first. Choosing
 * an option locks both options and submits the answer in the fragment's lifecycleScope, ignoring
 * TutorApiException. After 800 ms on a main-thread handler, it either shows the next question or
 * dismisses and reports true. pageIndex is the cursor shared by the click handlers and the delayed
 * runnables; dismiss drops pending runnables, and cancelling reports false.
 */
package com.elmedor.pigeon.module.lesson.feedback.fault.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.widget.dialog.BaseDialog
import com.elmedor.pigeon.module.lesson.feedback.FeedbackLayouts
import com.elmedor.pigeon.module.lesson.feedback.FeedbackViewIds
import com.elmedor.pigeon.module.lesson.feedback.api.LessonFeedbackApi
import com.elmedor.pigeon.module.lesson.feedback.databinding.TeacherFaultDialogBinding
import com.elmedor.pigeon.module.lesson.feedback.model.FeedbackParams
import com.elmedor.pigeon.module.lesson.feedback.model.TeacherFaultFeedback
import com.elmedor.pigeon.module.lesson.feedback.model.TeacherFaultFeedbackQuestionOptionType
import kotlinx.coroutines.launch

/**
 * 故障诊断dialog
 */
class FaultFeedbackDialog(
    private val fragment: BaseFragment,
    private val feedback: TeacherFaultFeedback,
    private val fromKey: FaultFeedbackKeyFrom,
    private val keepOpen: Boolean = false,
    private val resultCallback: ((Boolean) -> Unit)? = null,
    @StyleRes themeResId: Int = android.R.style.Theme_Translucent_NoTitleBar,
) : BaseDialog(fragment.requireContext(), themeResId) {
    /**
     * Created only when the first answer is submitted.
     */
    private val feedbackApi by lazy { LessonFeedbackApi() }
    private var pageIndex = 0
    /**
     * Bound to the main looper, so the delayed advance and dismiss runnables change views on the
     * UI thread.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Inflated without a parent and handed to the dialog through getContentView; the cast fails if
     * the layout root is not a ConstraintLayout.
     */
    private val binding: TeacherFaultDialogBinding by lazy {
        val view = LayoutInflater.from(context).inflate(
            FeedbackLayouts.tutor_teacher_fault_feedback_dialog_content,
            /* root = */ null,
            /* attachToRoot = */ false,
        )
        val bottomTips = ViewBindings.findChildViewById<TextView>(view, FeedbackViewIds.bottomTipsTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(FeedbackViewIds.bottomTipsTv)
            )
        val questionContainer = ViewBindings.findChildViewById<FrameLayout>(view, FeedbackViewIds.questionContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(FeedbackViewIds.questionContainer)
            )
        TeacherFaultDialogBinding(view as ConstraintLayout, bottomTips, questionContainer)
    }
    /**
     * Initialized during construction, which forces the lazy binding to inflate the layout as soon
     * as the dialog is created.
     */
    private val root = binding.root

    override fun getContentView() = root
    override fun dismiss() {
        // Passing null removes every pending runnable, so a queued advance or final dismiss cannot
        // run after the dialog is gone.
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    override fun onCancel() {
        // Reports false to the caller.
        resultCallback?.invoke(false)
    }

    /**
     * A new tracker is built per event, each tagged with the fromKey value under "keyfrom".
     */
    private fun createLogHelper(): FrogTracker {
        return FrogTracker.create().apply {
            extra("keyfrom", fromKey.value)
        }
    }

    /**
     * Returns without change when pageIndex lies outside the container's children; otherwise only
     * the child at index stays visible.
     */
    private fun showQuestion(index: Int, animated: Boolean) {
        val questionList = binding.questionContainer
        if (pageIndex < 0 || pageIndex >= questionList.childCount) {
            return
        }
        if (animated) {
            // Started before the visibility changes so the 500 ms Z-axis shared transition
            // animates the swap between questions.
            TransitionManager.beginDelayedTransition(
                /* sceneRoot = */questionList,
                /* transition = */MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                    duration = 500L
                },
            )
        }
        for (childIndex in 0..<questionList.childCount) {
            questionList.getChildAt(childIndex).isGone = childIndex != index
        }
        createLogHelper().apply {
            // The page ID is 1-based, so index 0 is logged as pageId 1.
            extra("pageId", index + 1)
        }.log("/event/TeacherFaultFeedback/DialogQuestionDisplay")
    }

    /**
     * Show the dialog.
     */
    override fun show() {
        // 无问卷ID或者问题列表为空，不弹窗
        if (feedback.questionnaireId == 0L || feedback.questions.isNullOrEmpty()) {
            return
        }
        // The display event is logged only after the dialog is actually shown.
        super.show()
        createLogHelper().log("/event/TeacherFaultFeedback/DialogDisplay")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the container and resetting the cursor means a repeated onCreate starts again
        // at the first question without duplicate views.
        binding.questionContainer.removeAllViews()
        pageIndex = 0
        feedback.questions?.forEach { question ->
            binding.questionContainer.addView(
                TeacherFaultFeedbackQuestionView(context).apply {
                    fun submitFeedback(option: String) {
                        // The request runs in the fragment's scope and is not awaited, so the
                        // delayed advance below proceeds whatever the request outcome; only
                        // TutorApiException is caught.
                        fragment.lifecycleScope.launch {
                            try {
                                feedbackApi.submitFeedback(
                                    FeedbackParams(
                                        questionnaireId = feedback.questionnaireId,
                                        questionId2Content = mutableMapOf(question.questionId to option),
                                    ),
                                )
                            } catch (_: TutorApiException) {
                                // 忽略错误
                            }
                        }
                        // After 800 ms, answering the last question dismisses the dialog and
                        // reports the answered questionnaire (true); any other answer advances to
                        // the next question. pageIndex only changes
                        // inside the delayed runnable, so the click event below logs the page that
                        // was answered.
                        if (pageIndex == this@FaultFeedbackDialog.binding.questionContainer.childCount - 1) {
                            // With three questions, an answer at pageIndex 2 takes this branch; at
                            // 0 or 1 it advances instead.
                            this@FaultFeedbackDialog.handler.postDelayed({
                                this@FaultFeedbackDialog.dismiss()
                                resultCallback?.invoke(true)
                            }, 800L)
                        } else {
                            this@FaultFeedbackDialog.handler.postDelayed({
                                pageIndex++
                                showQuestion(pageIndex, true)
                            }, 800L)
                        }
                        createLogHelper().apply {
                            extra("pageId", pageIndex + 1)
                        }.log("/click/TeacherFaultFeedback/DialogQuestion")
                    }
                    // Inside apply, binding resolves to the question view's own binding; the
                    // dialog's binding has to be qualified with this@FaultFeedbackDialog.
                    binding.questionText.text = question.content
                    // A null answer text is bound as an empty string.
                    binding.negativeOption.bindOption(
                        question.negativeAnswer ?: "",
                        TeacherFaultFeedbackQuestionOptionType.NEGATIVE,
                    ) {
                        // Both options are disabled before submitting, so a second tap cannot
                        // submit again or queue a second runnable for the same question.
                        binding.positiveOption.isClickable = false
                        binding.negativeOption.isClickable = false
                        // The unchosen option is passed first and the chosen one second; the
                        // positive branch below mirrors this order.
                        markAnswered(binding.positiveOption, binding.negativeOption)
                        submitFeedback(it)
                    }
                    binding.positiveOption.bindOption(
                        question.positiveAnswer ?: "",
                        TeacherFaultFeedbackQuestionOptionType.POSITIVE,
                    ) {
                        binding.positiveOption.isClickable = false
                        binding.negativeOption.isClickable = false
                        markAnswered(binding.negativeOption, binding.positiveOption)
                        submitFeedback(it)
                    }
                },
            )
        }
        // The first question appears without animation.
        showQuestion(0, false)
        // Routes cancellation to onCancel so the caller receives false.
        setOnCancelListener {
            onCancel()
        }
    }
}
