/*
 * Drives the quiz panel of a live class: it shows answer options or a fill-in-the-blank input, an
 * answer report, a status tip, a loading dialog and a countdown, and hands submitted answers and
 * result-animation ends to the controller. Most views are lazy properties, so the first read of
 * one inflates its ViewStub inside the toggle container. One main-thread handler carries both the
 * 50 ms countdown tick and the 3 s auto-hide runnable from showTimedQuiz. hideQuiz does nothing
 * while that auto-hide is pending, and onDestroy clears every callback on both handlers.
 */
package com.vallenix.tutor.live.module.quiz

import android.annotation.SuppressLint
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.elmedor.android.common.dialog.DialogUtil
import com.vallenix.tutor.live.data.quiz.QuizAnswer
import com.vallenix.tutor.live.databinding.TitleTextBinding
import com.vallenix.tutor.live.databinding.QuizReportBinding
import com.vallenix.tutor.live.databinding.LiveRankEntranceBinding
import com.vallenix.tutor.live.engine.widget.config.QuizConfigWidgetData
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.helper.QuizToggleController
import com.vallenix.tutor.live.ColorRes
import com.vallenix.tutor.live.DrawableResources
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.module.accessories.BadgeEntryClickListener
import com.vallenix.tutor.live.module.liveranklist.quiz.QuizRankListWidget
import com.vallenix.tutor.live.module.liveranklist.quiz.QuizRankView
import com.vallenix.tutor.live.module.quiz.data.QuizReportResult
import com.vallenix.tutor.live.module.quiz.data.QuizReportResult.AnswerStatus
import com.vallenix.tutor.live.module.quiz.data.QuizStatusRes
import com.vallenix.tutor.live.module.quiz.helper.QuizTipHelper
import com.vallenix.tutor.live.module.quiz.ui.AccessoryHolder
import com.vallenix.tutor.live.module.quiz.ui.QuizAnimatorListener
import com.vallenix.tutor.live.module.quiz.ui.QuizDelayedAction
import com.vallenix.tutor.live.module.quiz.ui.QuizReportAnimator
import com.vallenix.tutor.live.module.quiz.ui.QuizResultAnimator
import com.vallenix.tutor.live.module.quiz.ui.StartAnimHolder
import com.vallenix.tutor.live.ui.QuizQuestionActionView
import com.vallenix.tutor.live.ui.SubmitClickListener
import com.vallenix.tutor.live.ui.widget.CountdownProgressView
import com.elmedor.android.common.extension.isApproxEqual
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils

/**
 * The controller receives answers submitted from the option and blank views, and the end of result
 * animations.
 */
class QuizViewImpl(
        private val activity: Activity,
        private val rootView: View,
        private val controller: QuizEventListener
) : QuizView {

    /**
     * Root of the quiz panel; the progress, countdown, lottie, hint, action and report views below
     * are all reached through it, so it is inflated first.
     */
    private val toggleContainer: QuizToggleController by lazy { QuizToggleController(rootView, viewStub = ViewIds.liveQuizToggleContainerViewStub, containerRes = ViewIds.liveQuizToggleContainer) }
    private val chatInputMask: View by lazy { rootView.findViewById<View>(ViewIds.chatInputViewMask) }
    private val progressView: CountdownProgressView by lazy { toggleContainer.binding().countdownProgress }
    private val countdownText: TextView by lazy { toggleContainer.binding().countdownText }
    /**
     * Loops forever once played; setLottieVisible is the only place here that starts or cancels
     * it.
     */
    private val lottieView: LottieAnimationView by lazy {
        toggleContainer.binding().quizClockLottie.apply {
            setAnimation("lottie/quiz/quizing/data.json")
            imageAssetsFolder = "lottie/quiz/quizing/images"
            repeatCount = LottieDrawable.INFINITE
        }
    }
    private val hintText: TextView by lazy { toggleContainer.binding().questionSelectType }
    /**
     * actionView and reportBinding each inflate their own stub inside the toggle container on
     * first use; showQuiz and showReport swap which of the two is visible.
     */
    private val actionView: QuizQuestionActionView by lazy { toggleContainer.inflate<QuizQuestionActionView>(viewStub = ViewIds.quizActionContainerViewStub, containerRes = ViewIds.quizActionContainer) }
    private val reportBinding: QuizReportBinding by lazy { QuizReportBinding.bind(toggleContainer.inflate(viewStub = ViewIds.quizReportContainerViewStub, containerRes = ViewIds.quizReportContainer)) }
    private val correctAnimationHolder: StartAnimHolder by lazy { StartAnimHolder(rootView) }
    private val accessoriesHolder: AccessoryHolder by lazy { AccessoryHolder(LiveRankEntranceBinding.bind(rootView.findViewById(ViewIds.accessories)).badgeEntranceView) }
    /**
     * Both result animators share one AccessoryHolder, so the badge entrance view is bound only
     * once.
     */
    private val standardReportAnimator: QuizReportAnimator by lazy { QuizReportAnimator(activity, accessoriesHolder, rootView) }
    private val honorReportAnimator: QuizResultAnimator by lazy { QuizResultAnimator(activity, accessoriesHolder, rootView) }
    private val statusHelper: QuizTipHelper by lazy { QuizTipHelper(rootView.findViewById<ViewStub>(ViewIds.liveQuizStatusViewStub)) }
    private val rankListPresenter: QuizRankListWidget by lazy { QuizRankListWidget(activity, rankListViewStubId = ViewIds.liveQuizRankListViewStub, rankListRootViewId = ViewIds.liveQuizRankListContainer) }
    override val rankListView: QuizRankView
        get() = rankListPresenter

    /**
     * Target time on the TimeUtils.now() clock, in milliseconds; resetCountdown sets it back to 0.
     */
    var deadline: Long = 0
    private var loadingDialog: Dialog? = null
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Non-null only while the auto-hide from showTimedQuiz is scheduled; hideQuiz checks it to
     * ignore outside hide requests during that window.
     */
    private var pendingHideTask: Runnable? = null
    private var lastQuizId: Long = 0L // 记录上一次请求隐藏的quiz id，防止多次打隐藏log

    /**
     * Any running animation is cancelled first, so repeated calls restart it instead of
     * overlapping. Over 1500 ms of interpolated progress, the icon starts at 2x scale and fully
     * transparent. It shrinks to 0.9 at 25%, overshoots to 1.1 at 37.5%, and holds at 1 from 50%
     * to 80%. It then grows back to 2x while fading out.
     */
    override fun playCorrectAnimation(index: Int) {
        correctAnimationHolder.run {
            animator?.cancel()
            binding.root.visibility = View.VISIBLE
            val scaleXKeyframe = arrayOf(
                    Keyframe.ofFloat(0f, 2f),
                    Keyframe.ofFloat(0.25f, 0.9f),
                    Keyframe.ofFloat(0.375f, 1.1f),
                    Keyframe.ofFloat(0.5f, 1f),
                    Keyframe.ofFloat(0.8f, 1f),
                    Keyframe.ofFloat(1f, 2f)
            )
            val scaleYKeyframe = arrayOf(
                    Keyframe.ofFloat(0f, 2f),
                    Keyframe.ofFloat(0.25f, 0.9f),
                    Keyframe.ofFloat(0.375f, 1.1f),
                    Keyframe.ofFloat(0.5f, 1f),
                    Keyframe.ofFloat(0.8f, 1f),
                    Keyframe.ofFloat(1f, 2f)
            )
            val alphaKeyframe = arrayOf(
                    Keyframe.ofFloat(0f, 0f),
                    Keyframe.ofFloat(0.25f, 0.8f),
                    Keyframe.ofFloat(0.5f, 1f),
                    Keyframe.ofFloat(0.8f, 1f),
                    Keyframe.ofFloat(1f, 0f)
            )
            val animation = ObjectAnimator.ofPropertyValuesHolder(binding.startIcon,
                    PropertyValuesHolder.ofKeyframe(View.SCALE_X, *scaleXKeyframe),
                    PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *scaleYKeyframe),
                    PropertyValuesHolder.ofKeyframe(View.ALPHA, *alphaKeyframe)).apply {
                addListener(QuizAnimatorListener(correctAnimationHolder))
                interpolator = AccelerateDecelerateInterpolator()
                duration = 1500L
            }
            animation.start()
            // Kept on the holder so the next call can cancel it.
            animator = animation
            // 开始动画300ms后触发回调
            binding.root.postDelayed(QuizDelayedAction(index), 300L)
        }
    }

    /**
     * Cancelling when hidden stops the infinite loop instead of letting it run on a gone view.
     */
    override fun setLottieVisible(isVisible: Boolean) {
        if (isVisible) lottieView.playAnimation() else lottieView.cancelAnimation()
        lottieView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Removes any earlier tick before starting, so only one tick chain runs at a time. The view is
     * drawn at once, and ticks are scheduled only for a deadline still in the future. With a past
     * deadline, the single draw hides the progress and the text.
     */
    override fun startCountdown(deadlineMillis: Long) {
        mainHandler.removeCallbacks(hideTask)
        deadline = deadlineMillis
        updateCountdown()
        if (deadlineMillis > TimeUtils.now()) {
            mainHandler.postDelayed(hideTask, 50L)
        }
    }

    /**
     * Stops the tick and hides both countdown views directly, without drawing them again.
     */
    override fun resetCountdown() {
        mainHandler.removeCallbacks(hideTask)
        deadline = 0L
        progressView.visibility = View.GONE
        countdownText.visibility = View.GONE
    }

    /**
     * Null hides the tip; of the statuses, only INIT and END show text, and every other value
     * hides it.
     */
    override fun showStatus(res: QuizStatusRes?) {
        if (res == null) {
            statusHelper.tipView.visibility = View.GONE
            return
        }
        statusHelper.run {
            when (res) {
                QuizStatusRes.INIT -> {
                    tipView.text = ResourceUtils.getString(StringResourceIds.live_quick_init_status_text)
                    tipView.visibility = View.VISIBLE
                }
                QuizStatusRes.END -> {
                    tipView.text = ResourceUtils.getString(StringResourceIds.live_quick_end_status_text)
                    tipView.visibility = View.VISIBLE
                }
                else -> {
                    tipView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Enabling only shows the icon and makes the toggle clickable; disabling is left to the
     * controller's disable().
     */
    override fun setToggleEnabled(enabled: Boolean) {
        if (enabled) {
            toggleContainer.binding().toggleIcon.visibility = View.VISIBLE
            toggleContainer.binding().toggleView.isClickable = true
        } else {
            toggleContainer.disable()
        }
    }

    /**
     * Returns false and shows nothing when data is null. Otherwise it shows the report in the
     * UNATTEMPTED state with the correct answer, and hides it after 3 s or on a tap of the close
     * icon. Both paths clear pendingHideTask before calling hideQuiz; otherwise hideQuiz would see
     * the pending task and return without hiding.
     */
    override fun showTimedQuiz(data: QuizConfigWidgetData?, quizId: Long): Boolean {
        if (data == null) return false
        showReport(QuizReportResult(AnswerStatus.UNATTEMPTED.value), data)
        toggleContainer.setIcon(DrawableResources.live_chat_area_toggle_close_icon) {
            pendingHideTask?.let(mainHandler::removeCallbacks)
            pendingHideTask = null
            hideQuiz(quizId)
        }
        // Cancels the auto-hide left by an earlier call, so only the newest one fires.
        pendingHideTask?.let(mainHandler::removeCallbacks)
        val task = Runnable {
            pendingHideTask = null
            hideQuiz(quizId)
        }
        // 之后隐藏
        mainHandler.postDelayed(task, 3_000L)
        // Set after posting, so hideQuiz stays a no-op from now until the task runs or the close
        // icon is tapped.
        pendingHideTask = task
        return true
    }

    /**
     * Single and multiple choice differ only in the boolean passed to showOptions and in showing
     * the hint for multiple choice. Blank questions replace the options area with a tappable
     * input. UNKNOW returns early, leaving the panel as it was; any other type still shows the
     * panel without setting options.
     */
    override fun showQuiz(data: QuizConfigWidgetData, quizId: Long) {
        when (data.questionType()) {
            QuizConfigWidgetData.QuestionType.SINGLE_CHOICE -> {
                actionView.showOptions(
                        data.options,
                        true,
                        { controller.submitAnswer(QuizAnswer(it)) }
                )
                hintText.visibility = View.GONE
            }
            QuizConfigWidgetData.QuestionType.MULTI_CHOICE -> {
                actionView.showOptions(
                        data.options,
                        false,
                        { controller.submitAnswer(QuizAnswer(it)) }
                )
                hintText.visibility = View.VISIBLE
            }
            QuizConfigWidgetData.QuestionType.BLANK -> {
                val view = actionView
                val onSubmit: (String) -> Unit = { controller.submitAnswer(QuizAnswer(blankAnswers = listOf(it))) }
                // Resets the action view before the blank input is added, so views from an earlier
                // question do not stay next to it.
                view.reset()
                // 填空题：用一个可点击的输入框替换选项区域
                val blankBinding = TitleTextBinding.bind(
                        LayoutInflater.from(view.context).inflate(LayoutRes.live_quiz_blank_view, view, false))
                val inputView = blankBinding.root
                inputView.setOnClickListener(BadgeEntryClickListener(view, blankBinding, 1))
                view.inputView = inputView
                view.binding.optionsContainer.visibility = View.GONE
                // Inflated without attaching, then inserted as the first child of the action view.
                view.addView(inputView, 0)
                view.binding.submitButton.background = ResourceUtils.getDrawable(DrawableResources.live_selector_quiz_question_submit_bg)
                // Replaces the submit listener set by showOptions, so this button now submits the
                // blank text as a one-item list.
                view.binding.submitButton.setOnClickListener(SubmitClickListener(onSubmit, blankBinding, 0))
                hintText.visibility = View.GONE
            }
            QuizConfigWidgetData.QuestionType.UNKNOW -> return
            else -> {
            }
        }
        // Runs after the options are prepared: the report gives way to the actions, the panel is
        // forced open at rest, and the toggle is disabled while answering.
        reportBinding.root.visibility = View.GONE
        actionView.visibility = View.VISIBLE
        setActionsVisible(true)
        toggleContainer.setIcon(DrawableResources.live_quiz_collapse_icon, null)
        toggleContainer.disable()
        (FrogLogger.getInstance() as FrogLogger).logger
                .withValue("correctChoiceAnswer", data.choiceAnswers)
                .withValue("quizId", quizId)
                .log("/PigeonQuizModuleView/showQuizActions")
    }

    /**
     * Skipped while the activity is finishing. Any earlier dialog is dismissed first, so only one
     * is shown, and the user cannot cancel it.
     */
    override fun showLoading() {
        if (!activity.isFinishing) {
            dismissLoading()
            loadingDialog = DialogUtil.showProgressDialog(
                    context = activity,
                    message = ResourceUtils.getString(StringResourceIds.live_loading),
                    cancelable = false)
        }
    }

    /**
     * The field keeps the dismissed dialog; showLoading replaces it on its next call.
     */
    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun showReport(result: QuizReportResult, data: QuizConfigWidgetData) {
        reportBinding.quizReport.run {
            val userAnswer = result.userAnswer
            val answerStatus = result.answerStatus
            binding.answerStatus.setImageResource(
                    when (answerStatus) {
                        AnswerStatus.CORRECT -> DrawableResources.live_quiz_result_correct
                        AnswerStatus.UNATTEMPTED -> DrawableResources.live_quiz_result_unattempted
                        else -> DrawableResources.live_quiz_result_incorrect
                    })
            // An unattempted result has no statistics to show, so the count group is hidden and
            // the correct answer uses the unattempted colour.
            if (answerStatus == AnswerStatus.UNATTEMPTED) {
                binding.correctAnswerView.setTextColor(ResourceUtils.getColor(ColorRes.live_quiz_unattempted_answer))
                binding.statisticGroup.visibility = View.GONE
            } else {
                binding.correctAnswerView.setTextColor(ResourceUtils.getColor(ColorRes.live_quiz_right))
                binding.statisticGroup.visibility = View.VISIBLE
                binding.correctCount.text = result.correctCount.toString()
                binding.incorrectCount.text = result.incorrectCount.toString()
                binding.unAttemptedCount.text = result.unattemptedCount.toString()
            }
            // For a correct answer, the user's answer text is empty; otherwise it is built from
            // the user's choices and blanks against the question's options.
            val userAnswerText = if (answerStatus == AnswerStatus.CORRECT) ""
            else buildAnswerText(data.questionType(), userAnswer.choiceAnswers, data.options, userAnswer.blankAnswers)
            setOptionalText(userAnswerText, binding.userAnswerContainer, binding.userAnswerView)
            setOptionalText(buildAnswerText(data.questionType(), data.choiceAnswers, data.options, data.blankAnswers), binding.correctAnswerContainer, binding.correctAnswerView)
        }
        // The report takes the place of the actions, and the panel is forced open.
        actionView.visibility = View.GONE
        reportBinding.root.visibility = View.VISIBLE
        hintText.visibility = View.GONE
        setActionsVisible(true)
        (FrogLogger.getInstance() as FrogLogger).logger
                .withValue("quizReport", result)
                .log("/PigeonQuizModuleView/showQuizReport")
    }

    /**
     * While an auto-hide is pending, outside hide requests are ignored; the scheduled task or the
     * close icon does the hide.
     */
    override fun hideQuiz(quizId: Long) {
        if (pendingHideTask != null) return // 后自动隐藏，此时不做任何事情
        setActionsVisible(false)

        // 同一个quiz id只请求一次log
        if (lastQuizId != quizId) {
            lastQuizId = quizId
            (FrogLogger.getInstance() as FrogLogger).logger
                    .withValue("quizId", quizId)
                    .log("/PigeonQuizModuleView/hideQuizActions")
        }
    }

    /**
     * The chat input mask follows the panel. Showing cancels any toggle animation and resets
     * translation and rotation, so the panel always appears fully open and not halfway through a
     * collapse.
     */
    private fun setActionsVisible(isVisible: Boolean) {
        chatInputMask.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            toggleContainer.animatorSet?.cancel()
            toggleContainer.binding().toggleContent.translationY = 0f
            toggleContainer.binding().toggleIcon.rotation = 0f
            toggleContainer.binding().root.visibility = View.VISIBLE
        } else {
            toggleContainer.binding().root.visibility = View.GONE
        }
    }

    /**
     * Remaining time is capped at 10 s, and progress is the used share of that window. With 7,300
     * ms left, progress is (10,000 − 7,300) / 10,000 × 100 = 27 and the text shows 7. With 25,000
     * ms left, the cap gives 0 and 10. Integer division truncates, so with 900 ms left seconds is
     * 0 and both views are already hidden.
     */
    fun updateCountdown() {
        val millis = minOf(10_000L, deadline - TimeUtils.now())
        progressView.setProgress(((10_000L - millis).toFloat() / 10_000f * 100).toInt())
        val seconds = millis.div(1000)
        progressView.visibility = if (seconds > 0) View.VISIBLE else View.GONE
        countdownText.text = seconds.toString()
        countdownText.visibility = if (seconds > 0) View.VISIBLE else View.GONE
    }

    /**
     * Lazy so the runnable can post itself through this property. Each tick redraws and
     * reschedules while the deadline is ahead. The last tick runs past the deadline and hides the
     * views.
     */
    val hideTask: Runnable by lazy {
        Runnable {
            updateCountdown()
            if (deadline > TimeUtils.now()) mainHandler.postDelayed(hideTask, 50L)
        }
    }

    /**
     * Only request code 200 with RESULT_OK is handled, and only while the action view is showing.
     * A missing extra becomes an empty string. Empty or blank text disables submit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != 200 || resultCode != Activity.RESULT_OK) {
            return
        }
        if (actionView.visibility != View.VISIBLE) {
            return
        }
        val answer = intent?.getStringExtra("input_content") ?: ""
        actionView.inputView?.text = answer
        actionView.binding.submitButton.isEnabled = !answer.isBlank()
    }

    /**
     * Clears both handlers, which also drops the countdown tick and any pending auto-hide, and
     * stops the toggle animation.
     */
    override fun onDestroy() {
        dismissLoading()
        statusHelper.handler.removeCallbacksAndMessages(null)
        toggleContainer.animatorSet?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The animation runs even when data is null, but the report is shown only for non-null data,
     * and that decides the return value. useHonorStyleV2 picks the animator. When the animation
     * ends for a quiz, the icon is reset only if the toggle is at rest (rotation about 0), and the
     * controller is always told.
     */
    override fun showQuizResult(result: QuizReportResult, data: QuizConfigWidgetData?, showAnim: Boolean): Boolean {
        if (showAnim) {
            val animator = if (result.useHonorStyleV2) honorReportAnimator else standardReportAnimator
            animator.showResult(result) { correct, begin, isQuiz ->
                if (isQuiz) {
                    if (toggleContainer.binding().toggleIcon.rotation.isApproxEqual(0f)) {
                        toggleContainer.resetIcon()
                    }
                }
                controller.onQuizCorrectAnimationEnd(correct, begin, result)
            }
        }
        return data?.let {
            showReport(result, data)
            toggleContainer.setIcon(DrawableResources.live_quiz_collapse_icon, null)
            true
        } ?: false
    }
}
