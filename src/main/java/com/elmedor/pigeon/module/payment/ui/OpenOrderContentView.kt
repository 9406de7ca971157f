/*
 * Shows one open order and schedules two timed callbacks on the view's message queue: a one-shot
 * refresh for dynamic displays, and an expiry notice at the order's deadline. bind can run again
 * on the same view. It first cancels both pending tasks and replaces the listener, and it reuses
 * the countdown row built on the first bind. Detaching cancels both tasks and reports onDismiss,
 * so neither fires for a view that has left the screen.
 */
package com.elmedor.pigeon.module.payment.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.module.payment.PaymentStrings2
import com.elmedor.pigeon.module.payment.R
import com.elmedor.pigeon.module.payment.compose.OpenOrderContactEntry
import com.elmedor.pigeon.module.payment.compose.openOrderContactContent
import com.elmedor.pigeon.module.payment.model.OpenOrderState
import com.elmedor.pigeon.module.payment.ui.countdown.BaseOpenOrderCountdownView
import com.elmedor.pigeon.module.payment.ui.countdown.LiveSaleOpenOrderCountdownView
import com.elmedor.pigeon.module.payment.ui.countdown.OpenOrderCountdownView

/**
 * The order an order page confirms: the time left to pay, its title, price and coupon, and the
 * contact card (the mentor teacher's WhatsApp and the phone). A dynamic display of an unexpired order
 * opens the payment by itself once it has been on screen for [CONFIRM_DELAY_MS]; when the order's pay
 * time runs out the listener hears of it.
 */
class OpenOrderContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView: TextView
    private val priceView: TextView
    private val couponView: TextView
    private val contactView: ComposeView
    /**
     * Built on the first bind that has an order and inserted at the top (index 0). Whether it is
     * the live-sale kind is fixed by that first bind; later binds reuse it.
     */
    var countdownView: BaseOpenOrderCountdownView? = null
        private set
    private var listener: OrderDisplayListener? = null
    private val refreshTask = Runnable { listener?.onDisplayRefresh() }
    private val expireTask = Runnable { listener?.onRetry() }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.tutor_view_open_order_content, this)
        titleView = findViewById(R.id.orderTitleView)
        priceView = findViewById(R.id.orderPriceView)
        couponView = findViewById(R.id.orderCouponView)
        couponView.setOnClickListener { listener?.onCouponClick() }
        // Converts 16dp to pixels; at density 2.0 this gives 32px of padding on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        contactView = ComposeView(context).also { it.setPadding(padding, padding, padding, padding); addView(it) }
    }

    fun bind(type: OrderDisplayType, model: OpenOrderState, listener: OrderDisplayListener) {
        this.listener = listener
        // Tasks from an earlier bind are cancelled before the order check can return, so a stale
        // refresh or expiry never fires, even when the new state has no order.
        removeCallbacks(refreshTask)
        removeCallbacks(expireTask)
        val order = model.order ?: return
        titleView.text = order.lesson?.name ?: order.title
        priceView.text = ResourceUtils.formatString(PaymentStrings2.tutor_pay_yuan_with_string, model.totalFee())
        val liveSale = type == OrderDisplayType.LIVE_SALE_DYNAMIC || type == OrderDisplayType.LIVE_SALE_STATIC
        couponView.visibility = if (liveSale) GONE else VISIBLE
        // The row shows the chosen coupon as its name followed by valueDesc, or value when
        // valueDesc is null. With no coupon it shows the choose-coupon prompt.
        couponView.text = model.coupon?.let { "${it.name} ${it.valueDesc ?: it.value}" }
            ?: ResourceUtils.getString(PaymentStrings2.tutor_choose_coupon)
        contactView.setContent(openOrderContactContent(
            OpenOrderContactEntry(order.phone, order.mentorTeacherWhatsappUrl),
            { listener.frogHelper },
            contactView
        ))
        val countdown = countdownView ?: (if (liveSale) LiveSaleOpenOrderCountdownView(context) else OpenOrderCountdownView(context))
            .also { addView(it, 0); countdownView = it }
        countdown.start(order.expiredTime)
        // Milliseconds left to pay, measured against TimeUtils' clock, with expiredTime taken as
        // epoch millis.
        val remaining = order.expiredTime - TimeUtils.currentTimeMillis()
        // For example, with 10 minutes left on a DYNAMIC display, onDisplayRefresh fires after 1.5
        // s and onRetry after 10 minutes. A static display gets only the expiry.
        if (remaining > 0 && (type == OrderDisplayType.DYNAMIC || type == OrderDisplayType.LIVE_SALE_DYNAMIC)) {
            postDelayed(refreshTask, CONFIRM_DELAY_MS)
        }
        // An order that has already expired reports onRetry on the next pass of the message loop,
        // not inside bind. A deadline Int.MAX_VALUE ms (about 24.8 days) or more away gets no
        // expiry task.
        if (remaining <= 0) {
            post(expireTask)
        } else if (remaining < Int.MAX_VALUE) {
            postDelayed(expireTask, remaining)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(refreshTask)
        removeCallbacks(expireTask)
        // This runs on every detach, so a view that is detached and attached again reports
        // onDismiss each time.
        listener?.onDismiss()
        super.onDetachedFromWindow()
    }

    companion object {
        const val CONFIRM_DELAY_MS = 1500L
    }
}
