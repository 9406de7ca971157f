/*
 * Plays the answer-report animations for a live quiz: one Lottie clip for a wrong answer, or, for
 * a right one, a clip that flips horizontally into an honor or quiz-killer badge. showResult
 * drives it, and each stage starts from a callback passed to the Lottie helpers. A badge's load
 * callback asks playHonorAnimation whether to move on to an award animation, and that answer
 * reaches the caller through notify. playHonorAnimation either hands the views to animHelper or
 * calls onAllAnimationFinished, which hides the views and resets alpha and visibility so the next
 * showResult starts from the same state. The two animator fields outlive a single call, so each
 * run cancels the previous run's animators first.
 */
package com.vallenix.tutor.live.module.quiz.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import com.airbnb.lottie.LottieAnimationView
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.QuizKillerResultBinding
import com.vallenix.tutor.live.data.quiz.QuizAnimAssets
import com.vallenix.tutor.live.module.quiz.QuizResultListener
import com.vallenix.tutor.live.module.quiz.data.HonorType
import com.vallenix.tutor.live.module.quiz.data.QuizKillerAnimRes
import com.vallenix.tutor.live.module.quiz.data.QuizReportResult
import com.elmedor.android.common.extension.initLottieView
import com.elmedor.android.common.extension.loadLottie
import com.elmedor.android.common.extension.playLottie
import com.elmedor.android.common.extension.setupLottie
import com.elmedor.android.common.extension.stopLottie
import kotlin.math.abs

/**
 * The given view must contain either the quiz animation stub or its already-inflated container;
 * activity is used only by the asset helpers that build image maps.
 */
internal class QuizReportAnimator(
    private val activity: Activity,
    private val animHelper: AccessoryHolder,
    view: View
) : QuizResultListener {

    /**
     * Lazy, so the stub is inflated only when a method first touches the binding, normally at the
     * start of showResult.
     */
    private val binding by lazy {
        // Inflate the stub on first use, or reuse the container if it was already inflated
        val animContainer = view.findViewById<ViewStub>(ViewIds.liveQuizAnimViewStub)?.inflate()
            ?: view.findViewById<View>(ViewIds.liveQuizAnimContainer)
        QuizKillerResultBinding.bind(animContainer)
    }

    /**
     * Each Lottie view gets prepareAnimView applied once, on the first access of its property,
     * with composition caching turned off.
     */
    private val resultAnimView by lazy {
        binding.quizResultAnimView.apply { prepareAnimView(this) }
    }
    private val badgeAnimView by lazy {
        binding.badgeAnimView.apply { prepareAnimView(this) }
    }
    private val killerAnimView by lazy {
        binding.quizKillerAnimView.apply { prepareAnimView(this) }
    }

    private fun prepareAnimView(view: LottieAnimationView) {
        view.setCacheComposition(false)
        view.initLottieView()
    }

    /**
     * Kept across calls so that a new showResult can cancel a flip or slide animation still
     * running from an earlier one.
     */
    private var scaleAnimator : Animator? = null
    private var resultAnimatorSet : AnimatorSet? = null
    /**
     * Returns whether an award animation was started. Only honorLevel == 1 or quizKillerLevel == 1
     * qualifies, which is narrower than the honorLevel > 0 test in showResult: honorLevel 2 with
     * killer level 0 shows the badge, then closes at once and returns false.
     */
    private fun playHonorAnimation(result: QuizReportResult) : Boolean {
        binding.quizKillerDescView.alpha = 0f
        return if (result.honorLevel == 1 || result.quizKillerLevel == 1) {
            // The killer view only has alpha above 0 after the honor-plus-killer slide has faded
            // it in, so it joins the animation only in that case.
            val anims = if (binding.quizKillerAnimView.alpha > 0) {
                arrayOf<View>(badgeAnimView, killerAnimView)
            } else {
                arrayOf<View>(badgeAnimView)
            }
            // animHelper receives the views, 384f, a callback that resets everything through
            // onAllAnimationFinished, and a callback that hides the background view, which
            // onAllAnimationFinished shows again.
            animHelper.animateViews(
                anims,
                384f,
                {
                    onAllAnimationFinished()
                },
                {
                    binding.animBgView.visibility = View.GONE
                }
            )
            true
        } else {
            // 没有任何荣誉，立刻关闭自己
            onAllAnimationFinished()
            false
        }
    }

    /**
     * notify is invoked only from a badge's load callback on the correct-answer path, with flags
     * saying which badges were loaded and playHonorAnimation's result as playAward. Wrong answers,
     * and correct answers with neither badge, only hide the root.
     */
    override fun showResult(
        result: QuizReportResult,
        notify: (
            isHonor: Boolean,
            isKiller: Boolean,
            playAward: Boolean
        ) -> Unit
    ) {
        binding.root.visibility = View.VISIBLE
        resultAnimView.visibility = View.VISIBLE
        // The previous flip left this view hidden and narrowed to nearly zero, and the flip below
        // assumes it starts at full width.
        resultAnimView.scaleX = 1f
        // Any status other than CORRECT lands here; the clip and its image map depend on whether
        // coins were earned, and the root hides itself in the setup callback.
        if (result.answerStatus != QuizReportResult.AnswerStatus.CORRECT) {
            val lottieData = if (result.coinCount > 0) {
                "lottie/quiz/incorrect/with_coin.json"
            } else {
                "lottie/quiz/incorrect/normal.json"
            }
            resultAnimView.setupLottie(
                lottieData,
                "lottie/quiz/incorrect/images",
                QuizAnimAssets.incorrectTextMap(result.coinCount),
                QuizAnimAssets.incorrectImageMap(activity, result.coinCount)
            ) {
                binding.root.visibility = View.GONE
            }
            resultAnimView.playAnimation()
        } else {
            // Matches on the honerType field; a missing or unmatched value becomes UNKNOWN, which
            // counts as no honor.
            val honorType = HonorType.values().find { it
                .honerType == result.honorType }?: HonorType.UNKNOWN
            // Only level 1 has killer artwork; any other level, including 0, means no killer
            // badge.
            val killerRes = when (result.quizKillerLevel) {
                1 -> QuizKillerAnimRes.NORMAL
                else -> QuizKillerAnimRes.UNKNOWN
            }

            val isHonor = honorType != HonorType.UNKNOWN && result.honorLevel > 0
            val isKiller = killerRes != QuizKillerAnimRes.UNKNOWN
            resultAnimView.playLottie(
                "lottie/quiz/correct/data.json",
                null,
                QuizAnimAssets.correctTextMap(result.coinCount, result.comboCount),
                QuizAnimAssets.correctImageMap(activity, result.coinCount)
            ) {
                // 先展示对应结果
                when {
                    // With both honors the badge view shows the honor and the killer view sits
                    // beside it; notify waits for the killer view's load callback.
                    isHonor && isKiller -> {
                        badgeAnimView.loadLottie(
                            "lottie/quiz/badge/data.json",
                            null,
                            HonorType.starLevelLabels(result.honorLevel),
                            honorType.imageMap(activity, result.honorLevel),
                            {
                                // Listeners are removed before cancel because Android's cancel
                                // also delivers onAnimationEnd, which would otherwise start the
                                // killer clip from the stale set.
                                resultAnimatorSet.let {
                                    it?.removeAllListeners()
                                    it?.cancel()
                                }
                                // Slides the badge so its left edge meets the guide view's left
                                // edge (badge left 400 and guide left 250 give translationX -150),
                                // while the killer view fades in from its current alpha.
                                val anims = mutableListOf<Animator>(
                                    ObjectAnimator.ofFloat(
                                        badgeAnimView,
                                        View.TRANSLATION_X,
                                        badgeAnimView.translationX,
                                        (binding.honorAnimGuideView.left -
                                                badgeAnimView.left).toFloat()
                                    ),
                                    ObjectAnimator.ofFloat(
                                        killerAnimView,
                                        View.ALPHA,
                                        killerAnimView.alpha, 1f
                                    )
                                )
                                if (result.showQuizKillerDesc){
                                    anims.add(
                                        ObjectAnimator.ofFloat(
                                            binding.quizKillerDescView,
                                            View.ALPHA,
                                            binding.quizKillerDescView.alpha, 1f
                                        )
                                    )
                                }
                                resultAnimatorSet = AnimatorSet().apply {
                                    playTogether(anims)
                                    interpolator = AccelerateDecelerateInterpolator()
                                    duration = 600
                                    addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationRepeat(animation: Animator) { }

                                        override fun onAnimationEnd(animation: Animator) {
                                            // The killer clip starts only once the slide and fades
                                            // have finished.
                                            killerAnimView.playAnimation()
                                        }

                                        override fun onAnimationCancel(animation: Animator) { }

                                        override fun onAnimationStart(animation: Animator) { }

                                    })
                                    start()
                                }
                            }
                        )
                        killerAnimView.loadLottie(
                            "lottie/quiz/badge/data.json",
                            null,
                            QuizKillerAnimRes.defaultLevelLabels(),
                            killerRes.imageMap(activity),
                            {
                                notify.invoke(true, true, playHonorAnimation(result))
                            }
                        )
                    }
                    isHonor -> {
                        badgeAnimView.loadLottie(
                            "lottie/quiz/badge/data.json",
                            null,
                            HonorType.starLevelLabels(result.honorLevel),
                            honorType.imageMap(activity, result.honorLevel),
                            {
                                notify.invoke(true, false, playHonorAnimation(result))
                            }
                        )
                    }
                    // With only the killer honor, the killer artwork goes into badgeAnimView, so
                    // the flip and the centred description work on that view.
                    isKiller -> {
                        badgeAnimView.loadLottie(
                            "lottie/quiz/badge/data.json",
                            null,
                            QuizKillerAnimRes.defaultLevelLabels(),
                            killerRes.imageMap(activity),
                            {
                                notify.invoke(false, true, playHonorAnimation(result))
                            }
                        )
                    }
                    else -> {
                        // Nothing to flip to, so the report closes without the flip and without
                        // calling notify.
                        binding.root.visibility = View.GONE
                        return@playLottie
                    }
                }
                // Clears the offset left by an earlier honor-plus-killer slide so the badge flips
                // in at its layout position.
                badgeAnimView.translationX = 0.0f
                val resultView = resultAnimView
                val badgeView = badgeAnimView
                // The view being flipped; switches to the badge once the result view has turned over
                var scaleTarget: View = resultView
                scaleAnimator.let {
                    it?.removeAllListeners()
                    it?.cancel()
                }
                // Animates 0 to 2 so that scale = 1 - value runs from 1 to -1: the result view
                // narrows to zero, then the badge is swapped in and widens back. Value 0.5 gives
                // the result view scaleX 0.5; value 1.5 gives the badge scaleX 0.5.
                scaleAnimator = ValueAnimator.ofFloat(0f, 2f).apply {
                    addUpdateListener { animation ->
                        var scale = 1 - (animation.animatedValue as Float)
                        // The visibility check makes the swap happen once, on the first frame past
                        // the midpoint; it needs the badge to be not VISIBLE when the flip starts,
                        // which onAllAnimationFinished restores.
                        if (scale < 0 && badgeView.visibility != View.VISIBLE) {
                            scaleTarget = badgeView
                            badgeView.visibility = View.VISIBLE
                            resultView.visibility = View.GONE
                        }
                        scaleTarget.scaleX = abs(scale)
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) { }
                        // The result clip is stopped and the badge clip started; the centred
                        // description shows only for a killer-only result that asks for it.
                        override fun onAnimationEnd(animation: Animator) {
                            resultAnimView.stopLottie()
                            badgeAnimView.playAnimation()
                            binding.centerQuizKillerDescView.visibility = if (isKiller && !isHonor &&
                                    result.showQuizKillerDesc) {
                                        View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                        override fun onAnimationCancel(animation: Animator) { }
                        override fun onAnimationStart(animation: Animator) { }
                    })
                    duration = 300
                    start()
                }
            }
        }
    }

    /**
     * Undoes what the report showed. The killer view returns to alpha 0 so the next
     * honor-plus-killer run fades it in from zero and playHonorAnimation otherwise leaves it out,
     * and the badge is hidden so the next flip swaps it in again.
     */
    fun onAllAnimationFinished() {
        binding.root.visibility = View.GONE
        binding.animBgView.visibility = View.VISIBLE
        if (killerAnimView.alpha > 0) {
            killerAnimView.stopLottie()
            killerAnimView.alpha = 0.0f
        }
        binding.centerQuizKillerDescView.visibility = View.GONE
        badgeAnimView.stopLottie()
        badgeAnimView.visibility = View.GONE
    }
}
