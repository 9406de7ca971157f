/*
 * Drives the classroom coin entrance, which shows a countdown ring that ticks once per second on a
 * main-thread Handler until progress reaches 100, then loops a rotating-coin Lottie animation.
 * While waiting, the entrance is shaken by rotation springs, and the shake is restarted every 30
 * seconds by a timeout runnable. Tapping the entrance opens LuckyCoinDialog while seconds remain,
 * or claims the coin directly at zero. The coin-grab result is posted to EventBus as a reward
 * animation. onDestroy tears down dialogs, springs, the Lottie animation and every pending Handler
 * callback.
 */
package com.vallenix.tutor.live.module.luckycoin

import android.app.Activity
import android.app.Dialog
import android.graphics.PointF
import android.os.Handler
import android.view.View
import android.view.ViewStub
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.helper.LiveStateHelper
import com.vallenix.tutor.live.databinding.CoinCountdownBinding
import com.elmedor.android.common.dialog.DialogUtil
import com.vallenix.tutor.live.module.luckycoin.data.GrabCoinResult
import com.vallenix.tutor.live.module.luckycoin.data.LuckyCoinLottieRes
import com.vallenix.tutor.live.module.roommessage.LottieRewardAnimEvent
import com.vallenix.tutor.live.util.BitmapLoader
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import org.greenrobot.eventbus.EventBus

class LuckyCoinViewImpl(val activity: Activity,
                                      val rootView: View,
                                      val logger: LuckyCoinListener) : LuckyCoinView {

    var loadingDialog: Dialog? = null
    var coinDialog: LuckyCoinDialog? = null

    /**
     * Inflates the ViewStub on first access. Once inflated, the stub is no longer in the
     * hierarchy, so the lookup falls back to the container id.
     */
    val coinEntranceBinding by lazy {
        rootView.run {
            val coinEntranceInflatedView = findViewById<ViewStub>(ViewIds.luckyCoinEntranceViewStub)?.inflate()
                    ?: findViewById<View>(ViewIds.luckyCoinEntranceContainer)
            CoinCountdownBinding.bind(coinEntranceInflatedView)
        }
    }

    val rightBottomContainer by lazy { rootView.findViewById<View>(ViewIds.rightBottomContainer) }

    /**
     * Remaining seconds, kept so the click handler can choose between opening the dialog and
     * claiming directly.
     */
    var countdownSeconds = 0L
    /**
     * showCountdown replaces this value. The 120 is used only if updateCountdown runs before it.
     */
    var totalSeconds = 120L

    val handler by lazy { Handler() }
    val tickRunnable by lazy { CountdownTickRunnable(this) }
    /**
     * Re-enters startEntrance, so the shake repeats until stopped is true.
     */
    val timeoutRunnable by lazy { Runnable { startEntrance() } }

    var stopped = false

    fun updateCountdown(second: Long) {
        countdownSeconds = second
        coinEntranceBinding.countdownTextView.text = TimeUtils.formatDuration((second * 1000L))

        // Elapsed share as a percentage. For example, with total 120 and remaining 30, (120 - 30)
        // / 120 * 100 gives 75.
        val progress = ((1f * totalSeconds - countdownSeconds) / totalSeconds * 100).toInt()
        coinEntranceBinding.countdownProgressView.setProgress(progress)
        coinDialog?.run {
            if (isShowing) {
                updateCountdown(second)
            }
        }
        // Dropping any queued tick first keeps at most one tick pending, even when showCountdown
        // calls this method while a tick is still waiting.
        handler.removeCallbacks(tickRunnable)
        if (progress >= 100) {
            coinEntranceBinding.coinRotateView.run {
                cancelAnimation()
                removeAllAnimatorListeners()
                LuckyCoinLottieRes.COIN_ROTATE.let {
                    imageAssetsFolder = it.animImages
                    setAnimation(it.animJsonFile)
                }
                // HideViewsAnimatorListener is attached after the old listeners are removed, so it
                // is the only listener on the rotate view.
                addAnimatorListener(HideViewsAnimatorListener(this@LuckyCoinViewImpl))
                playAnimation()
                // repeatCount is set after playAnimation has started, and is meant to keep the
                // loop going indefinitely.
                repeatCount = Int.MAX_VALUE
                visibility = View.VISIBLE
            }
            logger.logByUrl("/event/Classroom/BeforeClass/CoinReady")
        } else {
            // Without this repost the countdown would stop, since this branch is the only place in
            // the class that schedules the next tick.
            handler.postDelayed(tickRunnable, 1000)
        }
    }

    fun startEntrance() {
        if (stopped) {
            return
        }
        // The left spring carries CoinBounceEndListener and the right spring carries
        // CoinFlyEndListener. Only the left spring is started here.
        leftShakeSpring.addEndListener(springEndListener)
        rightShakeSpring.addEndListener(springUpdateListener)
        leftShakeSpring.start()
        handler.run {
            // Removing before posting keeps a single 30-second restart pending, however often this
            // method is entered.
            removeCallbacks(timeoutRunnable)
            postDelayed(timeoutRunnable, 30000L)
        }
    }

    /**
     * A damping ratio of 0.2 is underdamped, so each spring overshoots and wobbles around its
     * target angle (-5, 5 or 0 degrees).
     */
    val leftShakeSpring by lazy {
        SpringAnimation(coinEntranceBinding.rootView, DynamicAnimation.ROTATION, -5f)
                .apply {
                    spring.dampingRatio = 0.2f
                }
    }
    val rightShakeSpring by lazy {
        SpringAnimation(coinEntranceBinding.rootView, DynamicAnimation.ROTATION, 5f).apply {
            spring.dampingRatio = 0.2f
        }
    }
    val resetSpring by lazy {
        SpringAnimation(coinEntranceBinding.rootView, DynamicAnimation.ROTATION, 0f).apply {
            spring.dampingRatio = 0.2f
        }
    }

    val springEndListener = CoinBounceEndListener(this)
    val springUpdateListener = CoinFlyEndListener(this)

    override fun showCountdown(second: Long) {
        // The input is in milliseconds. Integer division drops the remainder, so 90500 becomes 90.
        totalSeconds = second / 1000
        updateCountdown(totalSeconds)
        coinEntranceBinding.countdownTextView.visibility = View.VISIBLE
        coinEntranceBinding.coinEntranceView.visibility = View.VISIBLE

        coinEntranceBinding.countdownProgressView.visibility = View.VISIBLE
        coinEntranceBinding.coinRotateView.visibility = View.GONE
        coinEntranceBinding.rootView.setOnClickListener {
            if (!LiveStateHelper.isFastClick()) {
                // While any countdown remains, the dialog opens; at zero the coin is claimed directly.
                if (countdownSeconds >= 1L) {
                    // The dialog receives the remaining seconds, and the updateCountdown calls
                    // above keep it in step while it is showing.
                    coinDialog = LuckyCoinDialog(activity, 0, GrabCoinClickAction(this), countdownSeconds, 2).also { it.show() }
                    logger.logByUrl("/click/Classroom/BeforeClass/CoinDialog")
                } else {
                    logger.grabCoin()
                    logger.logByUrl("/click/Classroom/BeforeClass/CoinClaim")
                }
            }
        }
        // Stops a rotate loop left over from an earlier countdown that reached zero.
        coinEntranceBinding.coinRotateView.cancelAnimation()
        coinEntranceBinding.rootView.visibility = View.VISIBLE
        logger.logByUrl("/event/Classroom/BeforeClass/CoinDisplay")
        startEntrance()
    }

    /**
     * 抢金币结果返回之后的回调
     */
    override fun onGrabResult(result: GrabCoinResult) {
        LuckyCoinLottieRes.GRAB_RESULT.let {
            // The text map replaces the animation's "+ coinCount" text with the granted amount.
            EventBus.getDefault().post(LottieRewardAnimEvent(it.animJsonFile,
                    it.animImages,
                    textMap = mutableMapOf("+ coinCount" to "+ ${result.coinCount}"),
                    imageMap = BitmapLoader.load(activity,
                            "image_0",
                            "image_2", "")))
        }
    }

    override fun showRetry() {
        coinEntranceBinding.rootView.visibility = View.GONE
    }

    override fun onDestroy() {
        hideLoading()
        coinDialog?.dismiss()
        leftShakeSpring.removeEndListener(springEndListener)
        rightShakeSpring.removeEndListener(springUpdateListener)
        leftShakeSpring.cancel()
        rightShakeSpring.cancel()
        resetSpring.cancel()
        coinEntranceBinding.coinRotateView.cancelAnimation()

        // Passing null clears every callback on this Handler, including both the tick and the
        // timeout runnables.
        handler.removeCallbacksAndMessages(null)
    }

    override fun showLoading() {
        // Skips the dialog if the activity is finishing. hideLoading runs first so that an earlier
        // dialog is not left open when the reference is replaced.
        if (activity.isFinishing) return
        hideLoading()
        loadingDialog = DialogUtil.showLoadingDialog(activity, ResourceUtils.getString(StringResourceIds.live_loading),
                cancelable = false)
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onTranslateAnimation(id: Int, offset: PointF) {
        if (id == ViewIds.keynoteBottomContainer || id == ViewIds.audioMicContainer) {
            rightBottomContainer?.run {
                // Adds the offset, so repeated moves of either container accumulate on the
                // right-bottom container.
                translationY += offset.y
            }
        }
    }
}
