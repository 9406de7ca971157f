/*
 * Extends a looping pager so it moves to the next page on a timer, but only while the view is
 * visible, attached to a window and its lifecycle owner is at least started. Attach and detach,
 * visibility changes and a lifecycle observer each keep one of these flags current.
 * scheduleAutoSwitch posts the runnable only when all three hold, and every path that clears a
 * flag also removes the pending runnable. A page listener cancels the timer while a scroll is in
 * progress and restarts it once the pager is idle.
 */
package com.elmedor.pigeon.infra.widget.pager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.Scroller
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.bramenia.tutor.infra.widget.R
import com.elmedor.common.log.Logger2

open class AutoLoopViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LoopViewPager(context, attrs) {

    companion object {
        private const val DEFAULT_VALUE = 0

    }

    /**
     * Delay in milliseconds before each automatic switch; the autoSwitchNextDelay XML attribute
     * overrides it.
     */
    var autoSwitchNextDelay = 2000L

    private val autoSwitchRunnable = AutoSwitchRunnable(this)

    private var useSmoothScroll = false

    private val handler = Handler(Looper.getMainLooper())

    private var started = false

    /** 是否当前已添加到Window上 */
    private var attached = false

    /**
     * Last visibility seen; 0 equals View.VISIBLE, so the pager starts out counted as visible.
     */
    private var visibility: Int = DEFAULT_VALUE

    /**
     * Set at the end of init so onVisibilityChanged ignores calls made before the fields and
     * listeners are ready.
     */
    private var initialized = false

    private val lifecycleObserver: PagerLifecycleObserver by lazy {
        PagerLifecycleObserver(this)
    }

    /**
     * When true, visibility changes of ancestors are ignored and only this view's own visibility
     * gates the timer; subclasses can override it.
     */
    open val onlyListenSelfVisible = true

    init {
        attrs?.also {
            context.obtainStyledAttributes(it, R.styleable.AutoLoopViewPager).apply {
                try {
                    autoSwitchNextDelay = getInt(
                        R.styleable.AutoLoopViewPager_autoSwitchNextDelay,
                        autoSwitchNextDelay.toInt()
                    ).toLong()
                    useSmoothScroll =
                        getBoolean(R.styleable.AutoLoopViewPager_useSmoothScroll, useSmoothScroll)
                } finally {
                    recycle()
                }
            }
        }
        if (useSmoothScroll) {
            val scroller = FixedDurationScroller(context)
            try {
                // 反射替换 ViewPager 内部的 Scroller
                val mScroller = ViewPager::class.java.getDeclaredField("j")
                mScroller.isAccessible = true
                mScroller.set(this, scroller)
            } catch (e: Exception) {
                Logger2.Companion.d("AutoLoopViewPager setScroller failed")
            }
        }
        pageChangeListeners.add(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                when {
                    state != ViewPager.SCROLL_STATE_IDLE -> handler.removeCallbacks(autoSwitchRunnable)
                    else -> scheduleAutoSwitch()
                }
            }
        })
        initialized = true
    }

    class FixedDurationScroller(context: Context) : Scroller(context) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Ignores the requested duration, so every scroll, automatic or after a swipe, lasts
            // 1000 ms.
            super.startScroll(startX, startY, dx, dy, 1000)
        }
    }

    fun scheduleAutoSwitch() {
        if (visibility == DEFAULT_VALUE && started && attached) {
            handler.postDelayed(autoSwitchRunnable, autoSwitchNextDelay)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.run {
            addObserver(lifecycleObserver)
            // The owner may already be started when the view attaches, so the flag is read from
            // the current state instead of waiting for ON_START.
            started = (currentState.isAtLeast(Lifecycle.State.STARTED))
        }
        attached = true
        scheduleAutoSwitch()
    }

    override fun onDetachedFromWindow() {
        attached = false
        handler.removeCallbacks(autoSwitchRunnable)
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Because && binds tighter than ||, this returns for another view's change when
        // onlyListenSelfVisible is set, or for any change before init finishes.
        if (onlyListenSelfVisible && changedView != this || !initialized) return
        val prevVisibility = this.visibility
        this.visibility = visibility
        if (visibility == DEFAULT_VALUE) {
            // Reschedules only on a change into visible, so repeated VISIBLE reports do not queue
            // the runnable again.
            if (prevVisibility != DEFAULT_VALUE) {
                scheduleAutoSwitch()
            }
        } else {
            handler.removeCallbacks(autoSwitchRunnable)
        }
    }

    class PagerLifecycleObserver(val pager: AutoLoopViewPager) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            pager.started = true
            pager.scheduleAutoSwitch()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            pager.started = false
            pager.handler.removeCallbacks(pager.autoSwitchRunnable)
        }
    }
}
