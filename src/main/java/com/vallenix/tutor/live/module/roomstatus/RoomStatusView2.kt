/*
 * Implements RoomStatusView on top of a FragmentActivity. Overlay layouts are inflated into the
 * exception container, the bottom bar receives elapsed and total times, and two tickers share one
 * lifecycle-bound timer. currentLayoutId, waitStartView and classStartTime are shared state that
 * the tickers read on each tick. For that reason, showCountdown and showTimeCounter set
 * classStartTime before they register a ticker. inflateLayout skips a layout that is already
 * shown, and it stops the wait-start ticker on switching to any other layout.
 */
package com.vallenix.tutor.live.module.roomstatus

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.FragmentActivity
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LiveStartClassCountDownBinding
import com.vallenix.tutor.live.helper.ViewEventListener
import com.vallenix.tutor.live.room.RoomStateCallback
import com.vallenix.tutor.live.ui.widget.BottomBarWidget
import com.elmedor.android.common.util.LifecycleAwareTimer
import java.lang.ref.WeakReference

class RoomStatusView2 @JvmOverloads constructor(
    activity: FragmentActivity,
    val statusHost: RoomStateCallback,
    listener: ViewEventListener? = null
) : RoomStatusView {
    var currentLayoutId: Int = 0
    var waitStartView: View? = null
    var classStartTime: Long = 0

    /**
     * The getter returns null once the activity is collected, and both tickers stop when it does.
     */
    val activityRef = WeakReference(activity)
    val activity: Activity? get() = activityRef.get()

    val timer: LifecycleAwareTimer by lazy { LifecycleAwareTimer(activity.lifecycle) }

    val bottomBar: BottomBarWidget by lazy {
        BottomBarWidget(activity.findViewById(ViewIds.live_bottom_bar))
    }

    val exceptionContainer: ViewGroup by lazy {
        (activity.findViewById<View>(ViewIds.live_exception_status_container)
                as ViewGroup).also {
            it.setOnClickListener { listener?.toggle() }
        }
    }

    /**
     * Each ticker is created once, so removing it from timer.callbacks by identity matches the
     * instance that was added.
     */
    val countDownTicker: LifecycleAwareTimer.Callback by lazy { CountDownTicker(this) }
    val waitStartTicker: LifecycleAwareTimer.Callback by lazy { WaitStartTicker(this) }
    /**
     * The first access inflates the ViewStub. If findViewById does not return a ViewStub, the
     * already inflated container is bound instead.
     */
    val countDownBinding: LiveStartClassCountDownBinding by lazy {
        LiveStartClassCountDownBinding.bind(
            (activity.findViewById<View>(ViewIds.countDownViewStub) as? ViewStub)?.inflate()
                ?: activity.findViewById<View>(ViewIds.classStartCountDownContainer)
        )
    }

    override fun showRoomNotice() {
        statusHost.onClassEnd()
    }

    override fun showRoomLoading() {
        inflateLayout(LayoutRes.live_view_room_teacher_absence)
    }

    override fun hideRoomLoading() {
        inflateLayout(LayoutRes.live_view_room_teacher_leave)
    }

    override fun showCountdown(classStartTime: Long) {
        // inflateLayout returns null when the wait layout is already current, so waitStartView
        // keeps the view from the earlier call.
        inflateLayout(LayoutRes.live_view_room_wait_start)?.let { waitStartView = it }
        this.classStartTime = classStartTime
        timer.addCallback(waitStartTicker)
    }

    override fun showTimeCounter(classStartTime: Long, skipTicker: Boolean) {
        this.classStartTime = classStartTime
        // When skipTicker is true the countdown never starts, but the overlay is hidden in both
        // cases.
        if (!skipTicker) {
            timer.addCallback(countDownTicker)
        }
        showRoomStatusDisabled()
    }

    override fun showRoomError() {
        val widget = bottomBar
        // The bottom bar widget is the Runnable itself, so removing it cancels its pending
        // elapsed-time update.
        widget.view.removeCallbacks(widget)
    }

    override fun showRoomStatusDisabled() {
        // Resetting the layout id to 0 lets the next inflateLayout call show any layout, including
        // the one shown last. It also makes WaitStartTicker stop on its next tick.
        currentLayoutId = 0
        exceptionContainer.visibility = View.GONE
    }

    override fun showStartTime(elapsed: Long, duration: Long) {
        val widget = bottomBar
        widget.totalTime = Math.max(0L, duration)
        // Negative inputs are clamped: a clock 500 ms behind the start time gives an elapsed time
        // of 0, not -500.
        widget.elapsedTime = Math.max(0L, elapsed)
        // Removing the runnable before posting it keeps at most one queued run.
        widget.view.removeCallbacks(widget)
        widget.view.post(widget)
    }

    override fun showEndTime(elapsed: Long, duration: Long) {
        bottomBar.show(elapsed, duration)
    }

    fun inflateLayout(layout: Int): View? {
        val current = activity
        // Null means nothing was inflated: the layout is already current, or the activity is gone
        // or finishing.
        return if (currentLayoutId == layout || current == null || current.isFinishing) {
            null
        } else {
            if (layout != LayoutRes.live_view_room_wait_start) {
                // 离开等待上课页面时停止其计时
                timer.callbacks.remove(waitStartTicker)
            }
            currentLayoutId = layout
            exceptionContainer.removeAllViews()
            // The container is passed as the parent only for layout params; the view is then added
            // by hand after the old children are cleared.
            LayoutInflater.from(activity).inflate(layout, exceptionContainer, false)
                .also { inflated ->
                    exceptionContainer.addView(inflated)
                    exceptionContainer.visibility = View.VISIBLE
                }
        }
    }
}
