/*
 * Shows a lesson coupon's value and a live countdown to its expiry, refreshed every 100 ms on the
 * main thread. bindCoupon stores the expiry time and starts refreshCountdown. refreshCountdown
 * reposts itself through mainHandler until the remaining time reaches zero, then hides the view
 * and fires onCouponExpired. Attaching to a window restarts the loop and detaching cancels it.
 * Every entry point first clears the handler, so at most one refresh is pending.
 */
package com.elmedor.pigeon.module.lesson.base.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bramenia.tutor.module.lesson.base.LessonBaseLayoutRes
import com.bramenia.tutor.module.lesson.base.LessonBaseStringRes
import com.bramenia.tutor.module.lesson.base.LessonViewIds
import com.bramenia.tutor.module.lesson.base.databinding.LessonTitleItemBinding
import com.elmedor.android.common.model.DurationModel
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.model.common.lesson.CouponItem

class LessonCouponItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Called at most once. It is cleared when a bound coupon's countdown first reaches zero, and
     * bindCoupon does not restore it.
     */
    var onCouponExpired: (() -> Unit)? = null

    val binding: LessonTitleItemBinding

    /**
     * A value of 0 means no coupon is bound. refreshCountdown then hides the view without calling
     * or clearing onCouponExpired.
     */
    private var expiredTime = 0L
    /**
     * Created on first use and bound to the main looper, so posted refreshes run on the UI thread
     * that owns the text views.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    init {
        // Must precede the lookups, which search the children this inflation attaches.
        LayoutInflater.from(context).inflate(LessonBaseLayoutRes.tutor_lesson_coupon_item, this)

        // Fails on the first required child view that is missing from the layout
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // If any of the three views is missing, construction throws here and names its resource
        // id.
        val couponCountdownView =
            ViewBindings.findChildViewById<TextView>(this, LessonViewIds.couponCountdownView)
                ?: throw missingView(LessonViewIds.couponCountdownView)
        val couponLeftIcon = ViewBindings.findChildViewById<ImageView>(this, LessonViewIds.couponLeftIcon)
            ?: throw missingView(LessonViewIds.couponLeftIcon)
        val couponValueView = ViewBindings.findChildViewById<TextView>(this, LessonViewIds.couponValueView)
            ?: throw missingView(LessonViewIds.couponValueView)

        binding = LessonTitleItemBinding(
            this,
            couponCountdownView,
            couponLeftIcon,
            couponValueView
        )
    }

    fun bindCoupon(item: CouponItem?) {
        // Cancels the previous coupon's tick before the state changes, so an old countdown cannot
        // overwrite the new one.
        mainHandler.removeCallbacksAndMessages(null)
        expiredTime = 0L
        // A null or invalid coupon leaves expiredTime at 0 and only hides the view.
        if (item == null || !item.valid) {
            this.visibility = View.GONE
            return
        }
        binding.subtitleText.text = ResourceUtils.getFormattedString(
            LessonBaseStringRes.tutor_lesson_coupon_value_desc,
            item.couponValue
        )
        expiredTime = item.expiredTime
        this.visibility = View.VISIBLE
        // Called directly so the text is right at once; a coupon already past expiry is hidden
        // here and fires onCouponExpired.
        refreshCountdown()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts ticking that a detach stopped; on a view with no coupon it only hides the view.
        refreshCountdown()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun refreshCountdown() {
        mainHandler.removeCallbacksAndMessages(null)
        // expiredTime is compared as a millisecond timestamp against
        // TimeUtils.currentTimeMillis().
        val leftTime: Long = expiredTime - TimeUtils.currentTimeMillis()
        if (leftTime <= 0) {
            if (expiredTime > 0) {
                onCouponExpired?.invoke()
                onCouponExpired = null
            }
            this.visibility = View.GONE
            return
        }
        // Worked example: leftTime 3,725,450 with totalHours 1, totalMinutes 62 and totalSeconds
        // 3725 gives 01, then 02 (62 - 60), then 05 (3725 - 3720), and tenths 4 ((3,725,450 -
        // 3,725,000) / 100).
        val durationModel = DurationModel(leftTime)
        val hours: Long = durationModel.totalHours()
        val minutes: Long = durationModel.totalMinutes()
        val seconds: Long = durationModel.totalSeconds() - 60 * minutes
        val milliseconds: Long = (leftTime - durationModel.totalSeconds() * 1000) / 100
        binding.titleText.text = ResourceUtils.getFormattedString(
            LessonBaseStringRes.tutor_lesson_coupon_expire_countdown,
            String.format("%02d", hours),
            String.format("%02d", minutes - hours * 60),
            String.format("%02d", seconds),
            milliseconds.toString()
        )
        // The 100 ms period matches the tenths digit; the loop ends only through the zero branch
        // above, bindCoupon or a detach.
        mainHandler.postDelayed({
            refreshCountdown()
        }, 100)
    }
}
