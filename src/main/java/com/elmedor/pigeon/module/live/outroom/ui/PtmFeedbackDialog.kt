/*
 * Runs a step-by-step feedback questionnaire in a dialog, with one question view visible at a
 * time. onCreate builds one question view per server question id, each holding a row with every
 * PtmFeedbackOption, then shows the first question. advanceOrFinish either moves to the next
 * question or, on the last one, shows a toast, calls onFinished, sends a broadcast and dismisses.
 * show refuses to open when the server and local question counts differ. Every tracking event
 * carries keyFrom.
 */
package com.elmedor.pigeon.module.live.outroom.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.google.android.material.transition.MaterialSharedAxis
import com.bramenia.tutor.module.live.LiveStringResources
import com.bramenia.tutor.module.live.databinding.LiveRoomFrameBinding
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.live.PtmQuestionnaire
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.coupon.ui.CouponItemClickListener
import com.elmedor.pigeon.module.live.outroom.data.PtmDialogQuestionType
import com.elmedor.pigeon.module.live.outroom.data.PtmFeedbackOption
import com.elmedor.pigeon.module.live.outroom.api.OutRoomApi
import kotlinx.coroutines.launch

class PtmFeedbackDialog constructor(
    val fragment: BaseFragment,
    val questionnaire: PtmQuestionnaire, val keyFrom: String,
    private val showBackButton: Boolean = false,
    private val onFinished: (() -> Unit)? = null,
    themeId: Int = android.R.style.Theme_Translucent_NoTitleBar,
) : Dialog(fragment.requireContext(), themeId) {

    /**
     * The binding is created on first access, which is the setContentView call in onCreate.
     */
    private val binding: LiveRoomFrameBinding by lazy(PtmFeedbackBindingFactory(this))

    // 当前答题的问题
    private var questionIndex = 0

    // 问题类型
    val questionTypes = arrayListOf(PtmDialogQuestionType.MEETING)

    //所有的问题view
    var questionViews = ArrayList<PtmFeedbackQuestionView>()

    /**
     * This is a Lazy, so callers read it through .value, and the API object is only built on the
     * first submission.
     */
    val outRoomApi = lazy { OutRoomApi() }


    init {
        // Back and outside touches cancel the dialog, which runs the cancel listener set in
        // onCreate.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        WindowUtils.setupWindow(window)
    }

    /**
     * Each call builds a fresh tracker, so extras added for one event never leak into another.
     */
    fun createFrogLogger(): FrogTracker {
        return FrogTracker.create().apply {
            extra("keyfrom", keyFrom)
        }
    }

    /**
     * 进入到下一个问题, 如果没有下一个问题了,直接关闭弹窗
     */
    fun advanceOrFinish() {
        // An index outside the list makes this a no-op.
        if (questionIndex in questionTypes.indices) {
            // With a single question type, size - 1 is 0, so the first successful answer finishes
            // the dialog.
            if (questionIndex == questionTypes.size - 1) {
                ToastUtils.showToast(LiveStringResources.tutor_ptm_book_feedback_success_toast)
                onFinished?.invoke()
                BroadcastHelper.sendBroadcast(Intent("LiveRouters.ptm_feedback_finished"))
                dismiss()
            } else {
                // Passing true animates the switch to the next question.
                showQuestion(questionIndex + 1, true)
            }
        }
    }

    // 关键的方法：展示第几个 question，动画效果的手动控制也是在这里进行的
    fun showQuestion(index: Int, shouldHandleAnimtion: Boolean) {
        if (questionIndex !in questionTypes.indices) return

        // This is updated before the views change, so cancel logging and advanceOrFinish refer to
        // the question now shown.
        questionIndex = index
        binding.subtitleText.isVisible = questionTypes.size > 1
        // For example, index 1 of 3 questions displays "2/3".
        binding.subtitleText.text = "${index + 1}/${questionTypes.size}"
        binding.titleText.isVisible = index == 0 && showBackButton
        if (shouldHandleAnimtion) {
            val container = binding.contentContainer
            val transition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            transition.setDuration(500L)
            // This must start before the visibility changes below so the transition can capture
            // them.
            TransitionManager.beginDelayedTransition(container, transition)
        }
        // Only the view whose position equals index stays visible.
        questionViews.forEachIndexed { idx, questionView ->
            questionView.isVisible = index == idx
        }

        // 打点上报
        createFrogLogger().apply {
            val questionType = questionTypes[index]
            extra("contentType", questionType.frogValue)
        }.log("/event/LessonHomePage/ptmFeedbackDialogQuestion/Display")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to binding, so the layout is inflated here.
        setContentView(binding.rootView)
        binding.iconImage.setOnClickListener {
            // Plain dismiss does not fire the cancel listener, so closing by the icon logs no
            // action event.
            dismiss()
        }
        setOnCancelListener {
            createFrogLogger().apply {
                val questionType = questionTypes[questionIndex]
                extra("contentType", questionType.frogValue)
            }.log("/event/LessonHomePage/ptmFeedbackDialogQuestionAction/Button")
        }

        // 插入多个问题
        questionViews.clear()
        // Both lists are emptied first, so running onCreate again does not duplicate views.
        binding.contentContainer.removeAllViews()
        questionnaire.questionIds?.forEachIndexed { idx, questionId ->
            val questionView = PtmFeedbackQuestionView(context)
            // This indexes questionTypes by the server's position and relies on the count check in
            // show to stay in range.
            val questionText = questionTypes[idx].title
            // Each question gets its own action, bound to its position and server id.
            val onOptionSelected: (String) -> Unit = QuestionClickAction(this, idx, questionId)
            questionView.binding.titleText.text = questionText
            (questionView.binding.optionContainer as LinearLayout).removeAllViews()
            // 每个问题下展示全部选项
            val options = PtmFeedbackOption.values().map { option ->
                val optionView = PtmFeedbackQuestionOptionView(questionView.context)
                val forwarder = StringCallbackForwarder(onOptionSelected)
                optionView.binding.optionImage.setImageResource(option.imageResId)
                optionView.binding.optionText.text = option.content
                optionView.setOnClickListener(CouponItemClickListener(optionView, forwarder, option))
                optionView
            }
            questionView.options = options
            options.forEach { optionView ->
                (questionView.binding.optionContainer as LinearLayout).addView(optionView)
                val params = optionView.layoutParams as LinearLayout.LayoutParams
                // A weight of 1 on every option splits the row evenly. The params are read after
                // addView, which assigns LinearLayout params.
                params.weight = 1.0f
                optionView.layoutParams = params
            }

            questionViews.add(questionView)
            binding.contentContainer.addView(questionView)
        }
        // The first question appears without animation.
        showQuestion(0, false)
    }

    override fun show() {
        // A null or mismatched list returns before super.show. onCreate then never runs, so no
        // view is built. For example, 2 server ids against 1 local type shows nothing.
        if (questionnaire.questionIds?.size != questionTypes.size) {
            Logger2.tag("PtmFeedbackDialog")
            Logger2.log("server return question count with client local inconsistency")
            return
        }
        super.show()
        // The display event is logged only once the dialog has actually been shown.
        createFrogLogger().log("/event/LessonHomePage/ptmFeedbackDialog/Display")
    }
}
