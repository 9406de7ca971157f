/*
 * Lazily binds a countdown overlay and drives it through three calls. showReward plays a Lottie
 * animation, with a background shown only when repeat is true. startCountdown renders a seconds
 * label and reschedules itself once per second on the given Handler until the remaining time
 * reaches zero. hide stops the animation and hides the overlay. The binding field is set only when
 * the lazy binding first runs, so hide does nothing before any show or countdown call. pendingTick
 * holds the single queued tick, so a new countdown cancels the previous chain.
 */
package com.vallenix.tutor.live.module.teacherReward.ui

import android.os.Handler
import android.view.View
import android.view.ViewStub
import com.vallenix.tutor.live.ColorRes
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LottieCountdownBinding
import com.vallenix.tutor.live.module.teacherReward.data.TeacherRewardLottieRes
import com.elmedor.android.common.extension.playLottie
import com.elmedor.android.common.extension.stopLottie
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.ResourceUtils

internal class CountdownViewHolder(view: View) {

    private val lazyBinding = lazy {
        // ViewStub 已 inflate 过时，直接按 ID 查找已加载的视图
        val viewStub =
                (view.findViewById<View>(ViewIds.teacherRewardProcessViewStub) as? ViewStub)?.inflate()
                ?: view.findViewById<View>(ViewIds.teacherRewardProcessContainer)
        val binding = LottieCountdownBinding.bind(viewStub)
        binding.lottieAnimView.alpha = 1f
        binding.lottieAnimView.setFailureListener(LottieFailureListener(binding))
        // Records the binding so that hide can check whether it was ever created without forcing
        // the ViewStub to inflate.
        return@lazy binding.also { this.binding = it }
    }

    private var binding: LottieCountdownBinding? = null

    var pendingTick: Runnable? = null

    fun getBinding() = lazyBinding.value

    fun showReward(res: TeacherRewardLottieRes,
                   repeat: Boolean = false,
                   loop: Boolean = false,
                   callback: (() -> Unit)? = null) {
        getBinding().lottieBackgroundView.visibility = if (repeat) View.VISIBLE else View.GONE
        // Looping uses Int.MAX_VALUE repeats; otherwise the animation plays once with no repeat.
        getBinding().lottieAnimView.repeatCount = if (loop) Int.MAX_VALUE else 0
        getBinding().lottieAnimView.playLottie(
                assetsJsonPath = res.animJsonFile,
                imageAssetsFolder = res.animImages,
                onEnd = callback)
        getBinding().rootView.visibility = View.VISIBLE
    }

    fun hide() {
        val currentBinding = binding ?: return
        currentBinding.rootView.visibility = View.GONE
        currentBinding.countdownView.visibility = View.GONE
        currentBinding.lottieAnimView.stopLottie()
    }

    fun startCountdown(remaining: Long, handler: Handler, onFinish: () -> Unit) {
        getBinding().countdownView.visibility = View.VISIBLE
        // Example: starting at 3 shows 3, 2 and 1 one second apart, then the call with 0 runs
        // onFinish and posts nothing more.
        if (remaining <= 0) {
            onFinish()
            return
        }
        val countdownView = getBinding().countdownView
        val builder = SpannableBuilder()
        builder.append(ResourceUtils.getString(StringResourceIds.live_teacher_reward_countdown_format))
        builder.append(remaining.toString())
        builder.setForegroundColor(ResourceUtils.getColor(ColorRes.live_teacher_reward_countdown_second))
        builder.append(" s")
        countdownView.text = builder.build()
        // Cancels any tick still queued, so a fresh call restarts the countdown instead of running
        // two chains side by side.
        pendingTick?.also {
            handler.removeCallbacks(it)
        }
        pendingTick = Runnable { startCountdown(remaining - 1, handler, onFinish) }.apply {
            handler.postDelayed(this, 1000)
        }
    }

}
