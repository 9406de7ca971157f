package com.vallenix.tutor.live.helper

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.airbnb.lottie.LottieAnimationView
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.QuizCountdownBinding
import com.vallenix.tutor.live.ui.widget.CountdownProgressView

/**
 * The quiz panel of the room (countdown, question actions, report) behind its stub, with the
 * toggle that folds it away and opens it again.
 */
class QuizToggleController(
    private val rootView: View,
    @IdRes private val viewStub: Int,
    @IdRes private val containerRes: Int
) {
    /** The running fold or unfold of the panel. */
    var animatorSet: AnimatorSet? = null

    private val binding: QuizCountdownBinding by lazy {
        val root = rootView.findViewById<ViewStub>(viewStub)?.inflate() ?: rootView.findViewById(containerRes)
        QuizCountdownBinding(
            root as FrameLayout,
            root.findViewById<CountdownProgressView>(ViewIds.countdownProgressView),
            root.findViewById(ViewIds.countdownTextView),
            root.findViewById(ViewIds.questionSelectTypeView),
            root.findViewById(ViewIds.quizActionContainerViewStub),
            root.findViewById<LottieAnimationView>(ViewIds.quizClockLottieView),
            root.findViewById(ViewIds.quizReportContainerViewStub),
            root.findViewById(ViewIds.toggleContent),
            root.findViewById(ViewIds.toggleIcon),
            root.findViewById(ViewIds.toggleView)
        )
    }

    fun binding(): QuizCountdownBinding = binding

    /** The panel's part behind [viewStub]: inflated on first use, found by [containerRes] after. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> inflate(@IdRes viewStub: Int, @IdRes containerRes: Int): T =
        (binding.root.findViewById<ViewStub>(viewStub)?.inflate() ?: binding.root.findViewById(containerRes)) as T

    /** The toggle shows [iconRes]; a tap runs [action], or folds/unfolds the panel without one. */
    fun setIcon(@DrawableRes iconRes: Int, action: (() -> Unit)?) {
        binding.toggleIcon.setImageResource(iconRes)
        binding.toggleView.setOnClickListener(DialogClickListener(action, this, 0))
    }

    /** The toggle can be used again. */
    fun resetIcon() {
        binding.toggleIcon.visibility = View.VISIBLE
        binding.toggleView.isClickable = true
    }

    fun disable() {
        binding.toggleIcon.visibility = View.GONE
        binding.toggleView.isClickable = false
    }

    /** Folds the panel down out of sight, or unfolds it when it is folded. */
    fun dismiss() {
        val folded = binding.toggleIcon.rotation != 0f
        animatorSet?.cancel()
        animatorSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.toggleContent, View.TRANSLATION_Y,
                    if (folded) 0f else binding.toggleContent.height.toFloat()),
                ObjectAnimator.ofFloat(binding.toggleIcon, View.ROTATION, if (folded) 0f else 180f)
            )
            duration = 300L
            start()
        }
    }
}
