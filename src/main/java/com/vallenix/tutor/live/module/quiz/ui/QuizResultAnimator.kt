/*
 * Drives the animated quiz-result overlay: it shows either an honor-progress card or a plain
 * correct/wrong badge, plays the matching animations, then shakes the card away and resets it.
 * `showResult` is the single entry point. It fills the views from the report, scales the card in
 * with `showCoinsThen`, and then chains flip, progress, Lottie, entrance or quiz-killer steps.
 * Each chain ends in a delayed `shakeCoinView`, whose callbacks run `hideAndReset`. The views come
 * from one lazily built binding, and callers learn which surrounding panels to show through the
 * `uiControlAction` callback.
 */
package com.vallenix.tutor.live.module.quiz.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.DrawableResources
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.HonorProgressBinding
import com.vallenix.tutor.live.module.quiz.QuizResultListener
import com.vallenix.tutor.live.module.quiz.data.HonorTypeV2
import com.vallenix.tutor.live.module.quiz.data.QuizKillerAnimRes
import com.vallenix.tutor.live.module.quiz.data.QuizReportResult
import com.elmedor.android.common.extension.playLottie
import com.elmedor.android.common.extension.stopLottie
import com.elmedor.android.common.extension.visible
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.ui.FlipAnimation
import com.elmedor.android.common.ui.RotationOrientation
import com.elmedor.android.common.widget.TutorProgressImageView

class QuizResultAnimator(
    private val activity: Activity,
    private val animHelper: AccessoryHolder,
    view: View
) : QuizResultListener {
    companion object {
        /**
         * Offsets are density-scaled pixels, e.g. on a density-2 screen the start offset is -100px
         * and the end offset is 80px.
         */
        val startOffsetPx = AppContext.context.resources.displayMetrics.density * -50f
        val endOffsetPx = AppContext.context.resources.displayMetrics.density * 40f
    }

    /**
     * Inflates the stub on first use; if the stub is gone (already inflated), the container id is
     * looked up instead. Each child is looked up in order, and the `id` variable is advanced
     * before each lookup, so a failed `return@run` leaves `id` naming the missing view for the
     * exception below.
     */
    private val binding: HonorProgressBinding by lazy {
        val viewStub: ViewStub? = view.findViewById(ViewIds.liveQuizAnimV2ViewStub)
        val viewGroup: View = viewStub?.inflate() ?: view.findViewById(ViewIds.liveQuizAnimV2Container)
        // Every child view is required; the id of the first missing one is reported.
        var id = ViewIds.animBgView
        run {
            val animBgView = ViewBindings.findChildViewById<View>(viewGroup, id) ?: return@run
            id = ViewIds.coinItemContainer
            val coinItemContainer = ViewBindings.findChildViewById<LinearLayout>(viewGroup, id) ?: return@run
            id = ViewIds.contentContainer
            val contentContainer = ViewBindings.findChildViewById<ConstraintLayout>(viewGroup, id) ?: return@run
            id = ViewIds.guideView
            val guideView = ViewBindings.findChildViewById<View>(viewGroup, id) ?: return@run
            id = ViewIds.honorAnimView
            val honorAnimView = ViewBindings.findChildViewById<LottieAnimationView>(viewGroup, id) ?: return@run
            id = ViewIds.honorIconView
            val honorIconView = ViewBindings.findChildViewById<TutorProgressImageView>(viewGroup, id) ?: return@run
            id = ViewIds.honorStatusView
            val honorStatusView = ViewBindings.findChildViewById<TextView>(viewGroup, id) ?: return@run
            id = ViewIds.lightBgView
            val lightBgView = ViewBindings.findChildViewById<View>(viewGroup, id) ?: return@run
            id = ViewIds.progressStripBg
            val progressStripBg = ViewBindings.findChildViewById<View>(viewGroup, id) ?: return@run
            id = ViewIds.progressStripFg
            val progressStripFg = ViewBindings.findChildViewById<View>(viewGroup, id) ?: return@run
            id = ViewIds.quizKillerAnimView
            val quizKillerAnimView = ViewBindings.findChildViewById<LottieAnimationView>(viewGroup, id) ?: return@run
            id = ViewIds.quizKillerDescView
            val quizKillerDescView = ViewBindings.findChildViewById<TextView>(viewGroup, id) ?: return@run
            id = ViewIds.quizStatusView
            val quizStatusView = ViewBindings.findChildViewById<TextView>(viewGroup, id) ?: return@run
            id = ViewIds.shimmerView
            val shimmerView = ViewBindings.findChildViewById<ImageView>(viewGroup, id) ?: return@run
            // The root must be a FrameLayout, otherwise this cast throws.
            return@lazy HonorProgressBinding(
                viewGroup as FrameLayout,
                animBgView,
                coinItemContainer,
                contentContainer,
                guideView,
                honorAnimView,
                honorIconView,
                honorStatusView,
                lightBgView,
                progressStripBg,
                progressStripFg,
                quizKillerAnimView,
                quizKillerDescView,
                quizStatusView,
                shimmerView
            )
        }
        val resourceName = viewGroup.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * The lazy wrapper disables composition caching and makes the view visible only on the first
     * read of this property; code that uses `binding.honorAnimView` directly does not trigger it.
     */
    private val honorAnimView by lazy {
        binding.honorAnimView.apply {
            setCacheComposition(false)
            visible()
        }
    }

    /**
     * Same first-read setup as `honorAnimView`; `showResult` plays through
     * `binding.quizKillerAnimView`, so this setup runs only once `hideAndReset` or
     * `resetViewsForResult` reads the property.
     */
    private val quizKillerAnimView by lazy {
        binding.quizKillerAnimView.apply {
            setCacheComposition(false)
            visible()
        }
    }

    /**
     * Parks the shimmer just past the right edge at a -45° tilt, using the root width at first
     * read (0 if the root has not been laid out yet). The gradient is clear at both ends and
     * partly opaque in the middle, and its corners are rounded by 5dp scaled by density.
     */
    private val shimmerView by lazy {
        binding.shimmerView.apply {
            translationX = binding.rootView.width.toFloat()
            rotation = -45f
            setImageDrawable(GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        Color.parseColor("#00FFFFFF"),
                        Color.parseColor("#80FFFFFF"),
                        Color.parseColor("#00FFFFFF")
                    )).apply {
                        cornerRadius = AppContext.context.resources.displayMetrics.density * 5f
                    })
        }
    }

    /**
     * These four views are hidden, faded in or reset as a group by `hideAndReset`, `showResult`
     * and `resetViewsForResult`.
     */
    private val animatedViews by lazy {
        arrayOf(
            binding.honorStatusView,
            binding.coinItemContainer,
            binding.progressStripBg,
            binding.progressStripFg
        )
    }

    /**
     * Every delayed step (the 2-second waits before a shake or a reset) is posted here, so
     * callbacks run on the UI thread.
     */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Kept so a new scale-in can cancel the previous one before starting.
     */
    private var coinScaleAnimator: Animator? = null

    /**
     * Kept so `startEntranceAnimation` can drop and cancel a running banner animation.
     */
    private var bannerAnimator: Animator? = null

    /**
     * Infinite shimmer animator; it stops only when `startPulseAnimation` or `hideAndReset`
     * cancels it.
     */
    private var pulseAnimator: Animator? = null

    /**
     * Returns the overlay to its hidden starting state so the next `showResult` begins from known
     * alphas and visibilities. It stops both Lottie views, and the quiz-killer view is stopped
     * only if it was made visible (alpha above 0).
     */
    private fun hideAndReset() {
        binding.rootView.visibility = View.GONE

        binding.animBgView.visibility = View.VISIBLE

        binding.quizStatusView.visibility = View.GONE

        animatedViews.forEach {
            it.alpha = 1f
        }

        binding.honorIconView.alpha = 1f

        binding.lightBgView.alpha = 0f

        honorAnimView.alpha = 0f

        pulseAnimator?.cancel()

        honorAnimView.stopLottie()
        if (quizKillerAnimView.alpha > 0f) {
            quizKillerAnimView.stopLottie()
            quizKillerAnimView.alpha = 0f
        }

        binding.quizKillerDescView.alpha = 0f
    }

    /**
     * Hands the content container to the accessory holder with `hideAndReset` supplied as both
     * callbacks, so the overlay is reset by whichever of them the holder invokes.
     */
    private fun shakeCoinView() {
        animHelper.animateViews(arrayOf<View>(binding.contentContainer), 384f, ::hideAndReset, {
            hideAndReset()
        })
    }

    /**
     * `honorTypeV2` is resolved by matching its `desc` to the target honor, falling back to
     * UNKNOWN. The honor card is used only when progress exists, the type is known and the last
     * honor was not already reached; every other case takes the plain badge branch. The coin count
     * prefers the per-quiz honor count over the report's `coinCount`.
     */
    override fun showResult(report: QuizReportResult, uiControlAction: (answerVisible: Boolean, honorVisible: Boolean, bottomBannerVisible: Boolean) -> Unit) {
        val honorProgress = report.honorProgress
        val targetHonor = honorProgress?.targetHonor
        val honorTypeV2 = HonorTypeV2.values().firstOrNull { it.desc == targetHonor } ?: HonorTypeV2.UNKNOWN
        val showCorrectAnimation = report.answerStatus == QuizReportResult.AnswerStatus.CORRECT
        val getCoinCount = honorProgress?.curHonorCoinCountPerQuiz ?: report.coinCount
        val reachedLastHonor = honorProgress?.reachedLastHonorBefore == true
        if (honorProgress != null && honorTypeV2 != HonorTypeV2.UNKNOWN && !reachedLastHonor) {
            // On a correct answer the text is the honor's coin-multiple message; on a wrong one it
            // is a fixed wrong-answer string.
            binding.honorStatusView.text = if (showCorrectAnimation) {
                honorProgress.targetHonorCoinMultipleMsg
            } else {
                ResourceUtils.getString(StringResourceIds.live_quiz_honor_v2_wrong_desc)
            }

            binding.progressStripFg.scaleX = honorProgress.progressBarProgress()

            // Coins and icon start at the pre-animation count, so the newly earned step can be
            // animated in afterwards.
            val correctedCountBeforeAnim = honorProgress.correctedCountBeforeAnim(showCorrectAnimation)
            val initialProgress = honorProgress.iconProgress(correctedCountBeforeAnim)
            binding.honorIconView.setProgress(initialProgress)

            binding.coinItemContainer.removeAllViews()
            val inflater = LayoutInflater.from(binding.rootView.context)
            // Builds one coin per quiz needed for the honor. Example: 5 quizzes and 2 already
            // corrected gives indexes 0 and 1 drawn as got with no text, and indexes 2 to 4 drawn
            // gray showing the per-quiz coin count.
            for (index in 0 until honorProgress.targetHonorQuizCount) {
                (inflater.inflate(LayoutRes.live_quiz_anim_coin_item, binding.rootView, false) as TextView)
                    .also { coinView ->
                        coinView.text = if (index < correctedCountBeforeAnim) {
                            null
                        } else {
                            honorProgress.curHonorCoinCountPerQuiz.toString()
                        }
                        coinView.background = if (index < correctedCountBeforeAnim) {
                            ResourceUtils.getDrawable(DrawableResources.live_quiz_result_anim_coin_got)
                        } else {
                            ResourceUtils.getDrawable(
                                DrawableResources.live_quiz_result_anim_coin_gray
                            )
                        }
                        binding.coinItemContainer.addView(coinView)
                    }
            }
            binding.honorIconView.setImageDrawable(honorTypeV2.icon())

            showCoinsThen {
                // The success path runs only for a correct answer with at least one corrected quiz
                // toward the honor; otherwise the else branch below runs after the scale-in.
                if (showCorrectAnimation && honorProgress.targetHonorCorrectedQuizCount > 0) {
                    // Only level 1 maps to a playable quiz-killer animation; any other level
                    // yields UNKNOWN and skips it.
                    val quizKillerAnimRes = when (report.quizKillerLevel) {
                        1 -> QuizKillerAnimRes.NORMAL
                        else -> QuizKillerAnimRes.UNKNOWN
                    }

                    val showQuizKillerAnim = quizKillerAnimRes != QuizKillerAnimRes.UNKNOWN
                    val reachTargetHonorThisTime = honorProgress.reachTargetHonorThisTime

                    // The quiz-killer and honor Lottie animations may both start here. When the
                    // killer animation ends, it reports the answer as hidden, the honor as visible
                    // only if reached this time, and the bottom banner as shown.
                    if (showQuizKillerAnim) {
                        binding.quizKillerAnimView.playLottie(
                            assetsJsonPath = "lottie/quiz/badge/data.json",
                            replacedLabels = QuizKillerAnimRes.defaultLevelLabels(),
                            replacedImageMap = quizKillerAnimRes.imageMap(activity),
                            onEnd = {
                                uiControlAction(false, reachTargetHonorThisTime, true)
                            }
                        )
                    }

                    if (reachTargetHonorThisTime) {
                        // When the honor animation ends, it reports the answer as visible only if
                        // no quiz-killer animation played, and the banner visibility follows
                        // `showQuizKillerDesc`.
                        honorAnimView.playLottie(
                            assetsJsonPath = honorTypeV2.lottieJsonFile(),
                            imageAssetsFolder = honorTypeV2.imagesFile(),
                            onEnd = {
                                uiControlAction(
                                    !showQuizKillerAnim,
                                    true,
                                    report.showQuizKillerDesc
                                )
                            }
                        )
                    }

                    val correctCount = report.correctCount
                    // If the honor was already reached before, the icon is not animated and the
                    // follow-up step starts at once. The follow-up is the entrance animation, the
                    // quiz-killer reset, or a 2-second wait and then a shake.
                    if (honorProgress.reachedTargetHonorBefore) {
                        if (reachTargetHonorThisTime) {
                            binding.honorStatusView.text = honorTypeV2.gotDesc()
                        }

                        if (reachTargetHonorThisTime) {
                            startEntranceAnimation()
                        } else if (showQuizKillerAnim) {
                            showWhenReady(report.showQuizKillerDesc)
                        } else {
                            mainHandler.postDelayed({
                                shakeCoinView()
                            }, 2000L)
                        }
                    } else {
                        // Progress runs from the icon value at the corrected count (with this
                        // answer counted) to the value at the target's corrected count.
                        val fromProgress = honorProgress.iconProgress(
                            honorProgress.correctedCountBeforeAnim(true)
                        )
                        val toProgress = honorProgress.iconProgress(
                            honorProgress.targetHonorCorrectedQuizCount
                        )
                        // The coin at position count-1 is flipped, e.g. a count of 3 flips the
                        // third coin (index 2). A missing child yields null and skips the flip.
                        val targetTextCoinView = binding.coinItemContainer.getChildAt(
                            honorProgress.targetHonorCorrectedQuizCount - 1
                        ) as? TextView
                        // Without a coin to flip, only the icon progress is animated over 500ms,
                        // followed by the same three-way follow-up.
                        if (targetTextCoinView == null) {
                            ValueAnimator.ofFloat(fromProgress, toProgress).apply {
                                addUpdateListener {
                                    binding.honorIconView.setProgress(it.animatedValue as Float)
                                }
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        if (reachTargetHonorThisTime) {
                                            binding.honorStatusView.text = honorTypeV2.gotDesc()
                                            startEntranceAnimation()
                                        } else if (showQuizKillerAnim) {
                                            showWhenReady(report.showQuizKillerDesc)
                                        } else {
                                            mainHandler.postDelayed({
                                                shakeCoinView()
                                            }, 2000L)
                                        }
                                    }
                                })
                                duration = 500L
                                start()
                            }
                        } else {
                            // The flip axis alternates with the correct count: 4 flips around Y, 3
                            // around X.
                            val orientation = if (correctCount % 2 == 0) {
                                RotationOrientation.Y
                            } else {
                                RotationOrientation.X
                            }

                            // The coin's background swaps to the got drawable at the flip's
                            // halfway point, so the change is hidden edge-on. The 100ms offset
                            // delays the start, and `fillAfter` keeps the final transform. When
                            // the flip ends, the icon progress animates and then the same
                            // follow-up runs.
                            val flipAnim =
                                FlipAnimation(
                                    orientation = orientation,
                                    onHalfway = {
                                        targetTextCoinView.background =
                                            ResourceUtils.getDrawable(DrawableResources.live_quiz_result_anim_coin_got)
                                    }
                                )
                            flipAnim.startOffset = 100
                            flipAnim.duration = 600
                            flipAnim.fillAfter = true
                            flipAnim.setAnimationListener(
                                object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {
                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                        ValueAnimator.ofFloat(fromProgress, toProgress).apply {
                                            addUpdateListener {
                                                binding.honorIconView.setProgress(it.animatedValue as Float)
                                            }
                                            addListener(object : AnimatorListenerAdapter() {
                                                override fun onAnimationEnd(animation: Animator) {
                                                    if (reachTargetHonorThisTime) {
                                                        binding.honorStatusView.text = honorTypeV2.gotDesc()
                                                        startEntranceAnimation()
                                                    } else if (showQuizKillerAnim) {
                                                        showWhenReady(report.showQuizKillerDesc)
                                                    } else {
                                                        mainHandler.postDelayed({
                                                            shakeCoinView()
                                                        }, 2000L)
                                                    }
                                                }
                                            })
                                            duration = 500L
                                            start()
                                        }
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {
                                    }
                                }
                            )
                            targetTextCoinView.startAnimation(flipAnim)
                        }
                    }
                } else {
                    // Wrong answer or no corrected quizzes: after 2 seconds, only the answer panel
                    // is reported visible and the card shakes away.
                    mainHandler.postDelayed({
                        uiControlAction(true, false, false)

                        shakeCoinView()
                    }, 2000L)
                }
            }
        } else {
            // A correct answer that earns no coins shows nothing.
            if (showCorrectAnimation && getCoinCount <= 0) {
                return
            }

            // Badge mode hides the progress views and icon and shows only the status view. It
            // displays the coin count on a correct answer, and no text with the wrong-answer
            // background otherwise.
            animatedViews.forEach { view ->
                view.alpha = 0f
            }
            binding.honorIconView.alpha = 0f
            binding.quizStatusView.visibility = View.VISIBLE
            binding.quizStatusView.text =
                if (showCorrectAnimation) getCoinCount.toString() else null

            binding.quizStatusView.background = if (showCorrectAnimation) {
                ResourceUtils.getDrawable(DrawableResources.live_quiz_result_anim_correct_bg_v2)
            } else {
                ResourceUtils.getDrawable(
                    DrawableResources.live_quiz_result_anim_wrong_v2
                )
            }

            showCoinsThen {
                // Correct shows the answer panel; wrong shows the honor panel instead. Both then
                // shake out after 2 seconds.
                if (showCorrectAnimation) {
                    uiControlAction(true, false, false)
                } else {
                    uiControlAction(false, true, false)
                }

                mainHandler.postDelayed({
                    shakeCoinView()
                }, 2000L)
            }
        }
    }

    /**
     * An alpha of 1 on the honor animation means `startEntranceAnimation` has made it visible. In
     * that case the swap to quiz-killer happens at once, hiding the honor layers. Otherwise it
     * waits 2 seconds and hides the icon instead.
     */
    private fun showWhenReady(showQuizKillerTitle: Boolean) {
        if (honorAnimView.alpha <= 0.999f) {
            mainHandler.postDelayed({
                resetViewsForResult(showQuizKillerTitle, false)
            }, 2000L)
        } else {
            resetViewsForResult(showQuizKillerTitle, true)
        }
    }

    /**
     * Fades out the progress views plus either the honor animation and its light background or the
     * static icon. It then reveals the quiz-killer animation, and its description only if
     * requested. The animation is replayed, and a shake follows after 2 seconds.
     */
    private fun resetViewsForResult(showQuizKillerTitle: Boolean, isHonorVisible: Boolean) {
        val viewList = animatedViews.toMutableList()
        if (isHonorVisible) {
            viewList.add(honorAnimView)
            viewList.add(binding.lightBgView)
        } else {
            viewList.add(binding.honorIconView)
        }

        viewList.forEach {
            it.alpha = 0f
        }

        binding.quizKillerAnimView.alpha = 1f

        if (showQuizKillerTitle) {
            binding.quizKillerDescView.alpha = 1f
        }

        quizKillerAnimView.playAnimation()

        mainHandler.postDelayed({
            shakeCoinView()
        }, 2000L)
    }

    /**
     * Swaps the static icon for the honor animation, starts the shimmer pulse and plays the honor
     * Lottie. Then, after a 1-second delay, it fades and grows the card views back in over 500ms,
     * and 2 seconds after the end it shakes the card away.
     */
    fun startEntranceAnimation() {
        honorAnimView.alpha = 1f
        binding.honorIconView.alpha = 0f

        startPulseAnimation()
        honorAnimView.playAnimation()

        // Listeners are removed before `cancel` because cancelling still calls `onAnimationEnd`,
        // which would queue an extra shake.
        bannerAnimator?.removeAllListeners()
        bannerAnimator?.cancel()

        bannerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { valueAnimator ->
                val progress = valueAnimator.animatedValue as Float
                // Scale runs from 0.2 to 1, e.g. progress 0.5 gives 0.6. The foreground strip's
                // `scaleX` is driven here too, so it ends at 1.
                val scale = 0.2f + 0.8f * progress

                binding.honorStatusView.alpha = progress
                binding.coinItemContainer.alpha = progress
                binding.progressStripBg.alpha = progress
                binding.progressStripFg.alpha = progress
                binding.honorIconView.alpha = progress

                binding.honorStatusView.scaleX = scale
                binding.coinItemContainer.scaleX = scale
                binding.honorIconView.scaleX = scale
                binding.progressStripBg.scaleX = scale
                binding.progressStripFg.scaleX = scale

                binding.honorStatusView.scaleY = scale
                binding.coinItemContainer.scaleY = scale
                binding.honorIconView.scaleY = scale
                binding.progressStripBg.scaleY = scale
                binding.progressStripFg.scaleY = scale
            }

            interpolator = AccelerateDecelerateInterpolator()
            duration = 500L

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    mainHandler.postDelayed({
                        shakeCoinView()
                    }, 2000L)
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })

            startDelay = 1000L

            start()
        }
    }

    /**
     * Shows the root and scales the content container from 0 to full size over 300ms, calling
     * `onEnd` when the animation ends.
     */
    private fun showCoinsThen(onEnd: () -> Unit) {
        binding.rootView.visibility = View.VISIBLE

        binding.contentContainer.scaleX = 0f
        binding.contentContainer.scaleY = 0f

        // Dropping the old listeners before `cancel` keeps an interrupted scale-in from running
        // its `onEnd` chain.
        coinScaleAnimator?.removeAllListeners()
        coinScaleAnimator?.cancel()
        coinScaleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val floatValue = it.animatedValue as Float
                binding.contentContainer.scaleX = floatValue
                binding.contentContainer.scaleY = floatValue
            }

            duration = 300L

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            start()
        }
    }

    /**
     * Lights the background and sweeps the shimmer right to left every 4 seconds, forever.
     * Example: root 400px and shimmer 100px give translations of 400 at the start, 150 at halfway
     * and -100 at the end, so the shimmer fully exits on the left.
     */
    private fun startPulseAnimation() {
        // Cancelled first so that repeated entrances do not stack infinite animators.
        pulseAnimator?.cancel()

        binding.lightBgView.alpha = 1f

        pulseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { valueAnimator ->
                val progress = valueAnimator.animatedValue as Float
                val dx =
                    binding.rootView.width.toFloat() - (binding.rootView.width.toFloat() + shimmerView.width.toFloat()) * progress
                shimmerView.translationX = dx
            }
            duration = 4000L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
