/*
 * Shows the browser as a fixed-width white panel over a dimmed backdrop that slides in from the
 * left, and passes coupon-display broadcasts to the page. The page registers through
 * setOnCouponDisplayChange, which stores a listener. A later broadcast with a positive end time
 * calls that listener, which sends the time to the page as JSON through bean.trigger. A successful
 * payment result is copied to the host activity before the fragment finishes with no transition
 * animation.
 */
package com.elmedor.pigeon.module.webview.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import com.elmedor.android.common.util.AppContext
import com.google.gson.JsonObject
import com.elmedor.pigeon.module.webview.jsinterface.bean.SetOnCouponDisplayChangeBean

class LiveLandscapeBrowserFragment : CommonBrowserFragment() {

    /**
     * Stays null until the page calls setOnCouponDisplayChange, so broadcasts that arrive earlier
     * are dropped.
     */
    @JvmField
    var couponDisplayListener: ((couponDisplayEndTime: Long) -> Unit)? = null

    override fun onBroadcastReceived(context: Context, intent: Intent) {
        super.onBroadcastReceived(context, intent)
        when (intent.action) {
            "on_coupon_display_changed_key" -> {
                val couponDisplayEndTime = intent.getLongExtra("coupon_display_end_time_key", 0)
                // A missing extra reads as the default 0, so zero or negative times never reach
                // the listener.
                if (couponDisplayEndTime > 0) {
                    couponDisplayListener?.invoke(couponDisplayEndTime)
                }
            }
        }
    }

    override fun getBroadcastActions(): Array<String> {
        return arrayOf("on_coupon_display_changed_key")
    }

    override fun onBrowserActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 1000 with RESULT_OK and the pay-success flag set closes the panel. A null
        // data fails the check and falls through to the superclass.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK
            && data?.getBooleanExtra("order.pay.success", false) == true
        ) {
            //用这个activity的result把数据带回
            val activity = parentActivity
            activity?.setResult(resultCode, data)
            finish()
        } else {
            super.onBrowserActivityResult(requestCode, resultCode, data)
        }
    }

    override fun finish() {
        super.finish()
        //去掉默认的转场动画
        parentActivity?.overridePendingTransition(0, 0)
    }

    override fun setOnCouponDisplayChange(bean: SetOnCouponDisplayChangeBean) {
        // Each call replaces the previous listener, so only the most recent bean is triggered.
        couponDisplayListener = {
            val data = JsonObject().apply {
                addProperty("couponDisplayEndTime", it)
            }
            bean.trigger(browserView, null, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentContainer.updateLayoutParams {
            this.width = PANEL_WIDTH
        }
        binding.headContainer.updateLayoutParams {
            // Zero times density is always 0, which collapses the head container.
            this.height = (0 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt()
        }
        binding.contentContainer.background = ColorDrawable(Color.WHITE)
        // A clickable container consumes taps on the panel, so only taps on the surrounding area
        // reach the finish listener below.
        binding.contentContainer.isClickable = true
        binding.contentLayout.setOnClickListener { finish() }
        //不显示垂直滚动条
        browserView.isVerticalScrollBarEnabled =false
        //从左侧流入
        binding.contentLayout.doOnPreDraw {
            // Runs once just before the first draw, when the container's width is measured, so the
            // panel starts fully off-screen to the left.
            val contentLayout = binding.contentLayout
            val contentContainer = binding.contentContainer
            // Alpha goes from 0 to 77 out of 255, which is roughly 30% black.
            val backgroundAnimator = ValueAnimator.ofInt(0, 77).apply {
                addUpdateListener { animation ->
                    contentLayout.setBackgroundColor(Color.argb(animation.animatedValue as Int, 0, 0, 0))
                }
            }
            val translationAnimator = ObjectAnimator.ofFloat(
                contentContainer, View.TRANSLATION_X,
                -contentContainer.width.toFloat(), 0f
            )
            AnimatorSet().apply {
                duration = 300
                playTogether(backgroundAnimator, translationAnimator)
                start()
            }
        }
    }

    companion object {
        /**
         * Computed once, when the class loads, as 330 dp in pixels; for example, 990 px at density
         * 3.0.
         */
        @JvmField
        val PANEL_WIDTH = (330 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt()
    }
}
