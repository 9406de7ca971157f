/*
 * Builds the coupon dialog on the first request by inflating it into rootView and binding its
 * views, then reuses that binding. startCountdown runs one timer at a time: it writes mm:ss into
 * the dialog and hides the dialog when the time runs out. The close icon also hides it. Hiding
 * cancels the timer and sets the root to GONE, so the view stays in the layout.
 */
package com.vallenix.tutor.live.module.liveBoat.ui

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.CouponDialogBinding
import com.vallenix.tutor.live.module.liveBoat.LiveBoatActions

/**
 * The live boat's coupon dialog beside the boat entrance: the teacher, the coupon and a countdown
 * to its expiry; "learn more" opens the sale.
 */
class CouponView(
    val rootView: View,
    val anchorView: View,
    val listener: LiveBoatActions,
) {
    var binding: CouponDialogBinding? = null
    private var showing = false
    private var timer: CountDownTimer? = null

    fun requireBinding(): CouponDialogBinding {
        binding?.let { return it }
        // rootView is cast to ViewGroup, so it must be one. Inflating with attachToRoot false and
        // then calling addView attaches the view exactly once.
        val view = LayoutInflater.from(rootView.context)
            .inflate(R.layout.live_boat_coupon_dialog, rootView as ViewGroup, false) as FrameLayout
        rootView.addView(view)
        val created = CouponDialogBinding(
            view,
            view.findViewById(R.id.bg),
            view.findViewById<ImageView>(ViewIds.closeIcon),
            view.findViewById<ImageView>(R.id.contentBg),
            view.findViewById<ConstraintLayout>(ViewIds.contentContainer),
            view.findViewById<TextView>(R.id.countdown),
            view.findViewById<TextView>(R.id.coupon),
            view.findViewById<ImageView>(R.id.descBg),
            view.findViewById<TextView>(ViewIds.descView),
            view.findViewById(R.id.guide),
            view.findViewById<TextView>(ViewIds.leanMoreBtn),
            view.findViewById<TextView>(R.id.name),
            view.findViewById<ImageView>(R.id.teacherAvatar),
            view.findViewById<TextView>(ViewIds.title),
        )
        view.findViewById<View>(ViewIds.leanMoreBtn).setOnClickListener { listener.onClickCouponDialogLeanMore() }
        view.findViewById<View>(ViewIds.closeIcon).setOnClickListener { hide() }
        binding = created
        return created
    }

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    fun startCountdown(binding: CouponDialogBinding, expireAt: Long) {
        // Cancels any earlier timer, so two timers never write the same countdown.
        timer?.cancel()
        // The duration is the time left until expireAt, measured from the current wall clock, with
        // a tick each second.
        timer = object : CountDownTimer(expireAt - System.currentTimeMillis(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Counts whole seconds, so 90500 ms left shows 01:30.
                val seconds = millisUntilFinished / 1000
                binding.countdown.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                hide()
            }
        }.start()
    }

    private fun hide() {
        timer?.cancel()
        showing = false
        binding?.root?.visibility = View.GONE
    }
}
