/*
 * Shows and hides a teacher reward overlay inside a view tree. The root binding is made once, on
 * first use: it inflates the ViewStub, or falls back to an already inflated container. The
 * countdown, success, failed and H5 holders are all built lazily on that root. Each contract call
 * branches on Type: COIN_RAIN goes to the web view, and every other type goes to the lottie
 * countdown and the coin animation. One main-looper handler and the hideRunnable field hold the
 * single pending delayed task. hideAll resets alpha and visibility and cancels the stored
 * animators.
 */
package com.vallenix.tutor.live.module.teacherReward

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.databinding.LiveTeacherRewardBinding
import com.vallenix.tutor.live.engine.widget.state.TeacherRewardStateWidgetData.Type
import com.vallenix.tutor.live.module.teacherReward.data.TeacherRewardLottieRes
import com.vallenix.tutor.live.module.teacherReward.ui.AnimationEndListener
import com.vallenix.tutor.live.module.teacherReward.ui.CountdownHideAction
import com.vallenix.tutor.live.module.teacherReward.ui.CountdownViewHolder
import com.vallenix.tutor.live.module.teacherReward.ui.DismissOnClickListener
import com.vallenix.tutor.live.module.teacherReward.ui.FailedViewHolder
import com.vallenix.tutor.live.module.teacherReward.ui.RewardH5Controller
import com.vallenix.tutor.live.module.teacherReward.ui.SuccessViewHolder
import com.elmedor.android.common.util.ResourceUtils

class TeacherRewardPresenter2(
    view: View,
    private val listener: TeacherRewardView
) : TeacherRewardContract {

    /**
     * The lazy block runs once, so the stub is inflated at most once. If no ViewStub carries that
     * id, the safe cast yields null and the container id is looked up instead.
     */
    private val rootBinding by lazy {
        LiveTeacherRewardBinding.bind(
            (view.findViewById<View>(R.id.liveTeacherRewardViewStub) as? ViewStub)?.inflate()
                ?: view.findViewById(R.id.liveTeacherRewardContainer)
        )
    }

    private val lottieController: CountdownViewHolder by lazy {
        CountdownViewHolder(rootBinding.root)
    }

    private val coinRewardView: SuccessViewHolder by lazy {
        SuccessViewHolder(rootBinding.root)
    }

    private val processView: FailedViewHolder by lazy {
        FailedViewHolder(rootBinding.root)
    }

    private val h5View: RewardH5Controller by lazy {
        RewardH5Controller(rootBinding.root, listener, VisibilityTimerCallback(this))
    }

    internal val handler = Handler(Looper.getMainLooper())
    internal var hideRunnable: Runnable? = null

    /**
     * Removes the previously posted runnable before posting a new one, so only one is pending. For
     * example, two calls 1 s apart leave a single task that fires 4000 ms after the second call.
     */
    private fun postHideDelayed(delayMillis: Long = 4000L) {
        hideRunnable?.let { handler.removeCallbacks(it) }
        RewardRunnable(this).also {
            handler.postDelayed(it, delayMillis)
            hideRunnable = it
        }
    }

    /**
     * Reading these lazy properties forces them to be created, so calling this inflates the stub
     * even if nothing was ever shown.
     */
    fun hideAll() {
        lottieController.hide()
        coinRewardView.binding?.root?.visibility = View.GONE
        // Listeners are removed before cancel, because cancel also ends the animation and would
        // otherwise run onShown and post another delayed task.
        coinRewardView.animatorSet?.removeAllListeners()
        coinRewardView.animatorSet?.cancel()
        coinRewardView.animator?.removeAllListeners()
        coinRewardView.animator?.cancel()
        processView.binding?.root?.visibility = View.GONE
        // Alpha goes back to 1 because the COIN_RAIN path in showRewardWithDelay leaves the root
        // at alpha 0.
        rootBinding.root.alpha = 1f
        rootBinding.root.visibility = View.GONE
    }

    override fun showLoadingAnimation() {
        hideAll()
    }

    override fun showReward(coinCount: Int, type: Type) {
        when (type) {
            // COIN_RAIN shows nothing here. That type is only drawn through the web view started
            // in showRewardWithDelay.
            Type.COIN_RAIN -> {}
            else -> showCoinReward(coinCount, type)
        }
    }

    internal fun getH5ViewHolder(): RewardH5Controller {
        return h5View
    }

    override fun showRewardWithDelay(delayMillis: Long, coinCount: Int, type: Type) {
        when (type) {
            Type.COIN_RAIN -> {
                // The root is made VISIBLE below but kept at alpha 0, so it draws nothing while
                // the page loads until alpha is restored.
                h5View.binding.rootView.loadUrl(LiveAndroid.delegate.getGrabCoinsUrl())
                rootBinding.root.alpha = 0F
            }
            else -> {
                // Integer division truncates to whole seconds, so 4500 ms counts down from 4.
                lottieController.startCountdown(delayMillis / 1000, handler) { lottieController.hide() }
                lottieController.showReward(res = TeacherRewardLottieRes.INIT, loop = true)
                // A tap reports getReward for this type with a count of 0 and a null argument.
                lottieController.getBinding().lottieAnimView.setOnClickListener(
                    DismissOnClickListener(lottieController, { listener.getReward(type, 0, null) }, handler)
                )
            }
        }
        rootBinding.root.visibility = View.VISIBLE
    }

    override fun showRewardType(type: Type) {
        when (type) {
            Type.COIN_RAIN -> {
                // The early return skips the visibility change at the end of the method.
                return
            }
            else -> {
                lottieController.showReward(TeacherRewardLottieRes.LOADING, loop = true)
            }
        }
        rootBinding.root.visibility = View.VISIBLE
    }

    override fun hideReward() {
        h5View.clearWebView()
        lottieController.hide()
        // lazyBinding.value forces the failed view's binding to exist before it is shown.
        processView.lazyBinding.value.root.visibility = View.VISIBLE
        postHideDelayed()
        rootBinding.root.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        hideAll()
        // hideAll runs first so that animators and listeners stop before the web view is
        // destroyed.
        h5View.inflatedBinding?.rootView?.destroy()
        // A null token removes every callback and message on this handler, including hideRunnable
        // and anything the countdown posted with it.
        handler.removeCallbacksAndMessages(null)
    }

    private fun showCoinReward(coinCount: Int, from: Type) {
        lottieController.showReward(res = TeacherRewardLottieRes.OPENING, callback = CountdownHideAction(lottieController))
        val onShown: () -> Unit = { postHideDelayed() }
        coinRewardView.getBinding().coinCountView.text =
            ResourceUtils.getString(R.string.live_coin_count_format, coinCount)
        coinRewardView.getBinding().rewardResultBgView.setBackgroundResource(
            when (from) {
                Type.LESSON_FINISH -> R.drawable.live_lesson_finish_reward_outer
                else -> R.drawable.live_in_class_reward_outer
            }
        )
        val animatorSet = AnimatorSet()
        // All three animators fade and scale the success card from 0.1 to full size over 500 ms.
        // The hide timer starts only when the set ends.
        animatorSet.duration = 500L
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(coinRewardView.getBinding().root, View.ALPHA, 0f, 1f),
            ObjectAnimator.ofFloat(coinRewardView.getBinding().root, View.SCALE_X, 0.1f, 1f),
            ObjectAnimator.ofFloat(coinRewardView.getBinding().root, View.SCALE_Y, 0.1f, 1f)
        )
        animatorSet.addListener(AnimationEndListener(onShown))
        animatorSet.start()
        // The animators are stored on the holder so that hideAll can later remove their listeners
        // and cancel them.
        coinRewardView.animatorSet = animatorSet
        coinRewardView.animator =
            ObjectAnimator.ofFloat(coinRewardView.getBinding().contentBgView, View.ROTATION, 0f, 360f)
        // With a 9000 ms duration, the 0 to 360 degree rotation turns one degree every 25 ms.
        coinRewardView.animator?.duration = 9000L
        coinRewardView.animator?.repeatMode = ValueAnimator.RESTART
        coinRewardView.animator?.start()
        coinRewardView.getBinding().root.visibility = View.VISIBLE
        rootBinding.root.visibility = View.VISIBLE
    }
}
