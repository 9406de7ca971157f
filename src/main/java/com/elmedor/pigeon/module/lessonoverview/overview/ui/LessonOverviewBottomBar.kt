/*
 * Renders the lesson overview's bottom bar and rebuilds its content on every bind call. When the
 * model has a price, a coupon value and an unexpired coupon, it shows a coupon card with a live
 * countdown; otherwise it shows a plain bar whose main button depends on the sale state. Child
 * views are found by ID and wrapped in binding objects, and button clicks go to listener classes
 * that receive this bar, the model and the actions. countdownTask is shared by bind,
 * startCountdown and the window attach and detach callbacks, which post and remove it on the
 * view's handler.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.ui

import com.elmedor.pigeon.infra.frog.FrogManager
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBindings
import com.elmedor.ga.GaLogger
import com.bramenia.tutor.module.lessonoverview.LessonOverviewDrawables
import com.bramenia.tutor.module.lessonoverview.LessonOverviewIds
import com.bramenia.tutor.module.lessonoverview.LessonOverviewLayouts
import com.bramenia.tutor.module.lessonoverview.LessonOverviewStrings
import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewCardBinding
import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewPressableBinding
import com.elmedor.android.common.extension.doOnBottomInset
import com.elmedor.android.common.helper.NetworkHelper
import com.elmedor.android.common.model.DurationModel
import com.elmedor.android.common.text.span.ColorSpan
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.widget.pressable.PressableFrameLayout
import com.elmedor.android.common.widget.pressable.PressableTextView
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.lesson.base.model.SalesSummaryDisplay

/**
 * The bar keeps no model of its own, so every change to what it shows has to come through another
 * bind call with a complete model and actions.
 */
class LessonOverviewBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Each bottom inset that the helper reports becomes the bar's bottom padding, replacing
     * whatever bottom padding was there before.
     */
    init {
        doOnBottomInset { view, bottom ->
            view.updatePadding(bottom = bottom)
        }
    }

    /**
     * Null whenever the plain bar is shown. Each coupon bind creates a new CountdownRunnable here,
     * after the old one has been removed from the handler.
     */
    var countdownTask: Runnable? = null

    /**
     * Only called on a plain bar that was just inflated, so a call without strong keeps the
     * layout's default background and does not need to clear one set earlier. Disabled states pass
     * enabled = false and get no click listener.
     */
    fun LessonOverviewPressableBinding.setupButton(
        text: CharSequence,
        strong: Boolean = false,
        enabled: Boolean = true
    ) {
        pressableTextView.isEnabled = enabled
        pressableTextView.text = text
        if (strong) {
            pressableTextView.background =
                ResourceUtils.getDrawable(LessonOverviewDrawables.tutor_shape_button_strong_rectangle_blue)
        }
    }

    /**
     * Copies every entry of actions.params() into a new FrogTracker as extras before logging, so
     * each event carries the same parameters. FrogManager.flush() runs only when enableFlush is
     * true, which onEnrollClick passes; the display events in bind pass false.
     */
    fun trackEvent(
        event: String,
        actions: LessonOverviewActions,
        enableFlush: Boolean
    ) {
        val tracker = FrogTracker.create()
        actions.params().forEach {
            tracker.extra(it.key, it.value)
        }
        tracker.log(event)
        if (enableFlush) {
            FrogManager.flush()
        }
    }

    /**
     * Both tracking calls run before the network check, so the click is recorded even when the
     * network is down and only the error toast appears. Course types other than the three listed
     * send no GA event.
     */
    fun onEnrollClick(model: LessonOverviewBottomBarModel, actions: LessonOverviewActions) {
        trackEvent("/click/LessonDetail/EnrollClick", actions, true)
        when (model.courseType) {
            CourseType.OPEN_LIVE -> GaLogger.logEvent("open_live_course_enroll_click")
            CourseType.BRIDGE -> GaLogger.logEvent("bridge_enroll_click")
            CourseType.LONG_TERM -> GaLogger.logEvent("longterm_enroll_click")
            else -> Unit
        }
        if (NetworkHelper.isNetworkAvailable()) {
            actions.enroll()
        } else {
            ToastUtils.show(LessonOverviewStrings.tutor_api_net_error)
        }
    }

    // Same failure as a generated view binding when a required child view is absent.
    private fun missingViewError(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Clears all children first, so each call fully replaces the previous layout together with its
     * click listeners.
     */
    fun bind(model: LessonOverviewBottomBarModel, actions: LessonOverviewActions) {
        removeAllViews()
        // All three tests must pass for the card to appear. A missing coupon counts as expiredTime
        // 0, which is never later than now, so it falls through to the plain bar.
        if (model.priceText.isNullOrBlank().not() &&
            model.coupon?.couponValue.isNullOrEmpty().not() && (model.coupon?.expiredTime
                ?: 0L) > TimeUtils.now()
        ) {
            val view = LayoutInflater.from(context).inflate(
                LessonOverviewLayouts.tutor_lesson_overview_bottom_bar_with_coupon,
                this,
                false
            )
            // Each required child is looked up inside the inflated card, and a missing ID throws
            // at once instead of producing a partly wired card.
            val bgView = ViewBindings.findChildViewById<View>(view, LessonOverviewIds.bgView)
                ?: throw missingViewError(view, LessonOverviewIds.bgView)
            // The card's root must be a ConstraintLayout or this cast throws ClassCastException.
            val layout = view as ConstraintLayout
            val countdownHourDivider =
                ViewBindings.findChildViewById<TextView>(view, LessonOverviewIds.countdownHourDivider)
                    ?: throw missingViewError(view, LessonOverviewIds.countdownHourDivider)
            val countdownHourView =
                ViewBindings.findChildViewById<TextView>(view, LessonOverviewIds.countdownHourView)
                    ?: throw missingViewError(view, LessonOverviewIds.countdownHourView)
            val countdownMinuteDivider =
                ViewBindings.findChildViewById<TextView>(view, LessonOverviewIds.countdownMinuteDivider)
                    ?: throw missingViewError(view, LessonOverviewIds.countdownMinuteDivider)
            val countdownMinuteView =
                ViewBindings.findChildViewById<TextView>(view, LessonOverviewIds.countdownMinuteView)
                    ?: throw missingViewError(view, LessonOverviewIds.countdownMinuteView)
            val countdownPrefixView =
                ViewBindings.findChildViewById<TextView>(view, LessonOverviewIds.countdownPrefixView)
                    ?: throw missingViewError(view, LessonOverviewIds.countdownPrefixView)
            val countdownSecondView =
                ViewBindings.findChildViewById<TextView>(view, LessonOverviewIds.countdownSecondView)
                    ?: throw missingViewError(view, LessonOverviewIds.countdownSecondView)
            val couponExpireDescView =
                ViewBindings.findChildViewById<TextView>(view, LessonOverviewIds.couponExpireDescView)
                    ?: throw missingViewError(view, LessonOverviewIds.couponExpireDescView)
            val couponValueContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, LessonOverviewIds.couponValueContainer)
                    ?: throw missingViewError(view, LessonOverviewIds.couponValueContainer)
            val couponValueView =
                ViewBindings.findChildViewById<TextView>(view, LessonOverviewIds.couponValueView)
                    ?: throw missingViewError(view, LessonOverviewIds.couponValueView)
            val dividerView = ViewBindings.findChildViewById<View>(view, LessonOverviewIds.dividerView)
                ?: throw missingViewError(view, LessonOverviewIds.dividerView)
            val enrollBtn = ViewBindings.findChildViewById<PressableTextView>(view, LessonOverviewIds.enrollBtn)
                ?: throw missingViewError(view, LessonOverviewIds.enrollBtn)
            val fakeShadowView = ViewBindings.findChildViewById<View>(view, LessonOverviewIds.fakeShadowView)
                ?: throw missingViewError(view, LessonOverviewIds.fakeShadowView)
            val finalPricePrefixView =
                ViewBindings.findChildViewById<TextView>(view, LessonOverviewIds.finalPricePrefixView)
                    ?: throw missingViewError(view, LessonOverviewIds.finalPricePrefixView)
            val finalPriceView =
                ViewBindings.findChildViewById<TextView>(view, LessonOverviewIds.finalPriceView)
                    ?: throw missingViewError(view, LessonOverviewIds.finalPriceView)
            // The layout is passed twice, as the root and as a second field. The other arguments
            // are positional, so reordering them would attach views to the wrong binding fields.
            val binding = LessonOverviewCardBinding(
                layout,
                bgView,
                layout,
                countdownHourDivider,
                countdownHourView,
                countdownMinuteDivider,
                countdownMinuteView,
                countdownPrefixView,
                countdownSecondView,
                couponExpireDescView,
                couponValueContainer,
                couponValueView,
                dividerView,
                enrollBtn,
                fakeShadowView,
                finalPricePrefixView,
                finalPriceView
            )
            // The inflate call used attachToRoot = false, so the card becomes a child of the bar
            // only here.
            addView(layout)
            enrollBtn.setOnClickListener(
                CouponClickListener(this, model, actions)
            )
            // The price goes through the same format string as the coupon value below.
            finalPriceView.text = ResourceUtils.formatString(
                LessonOverviewStrings.tutor_coupon_replated_price_format,
                model.priceText
            )
            model.coupon?.couponValue?.let { couponValue ->
                val value = ResourceUtils.formatString(
                    LessonOverviewStrings.tutor_coupon_replated_price_format,
                    couponValue
                )
                val spannable: Spannable = SpannableString.valueOf(value)
                // The span covers the whole formatted string, from 0 to its length, with flag
                // value 17, which is Spanned.SPAN_INCLUSIVE_INCLUSIVE. ColorSpan receives the text
                // and two colors parsed from hex strings.
                spannable.setSpan(
                    ColorSpan(
                        value,
                        value,
                        Color.parseColor("#E642A4"),
                        Color.parseColor("#FB4168")
                    ),
                    0,
                    value.length,
                    17
                )
                couponValueView.text = spannable
            }
            // The old task has to be removed before its reference is overwritten; after that point
            // it could no longer be cancelled and would keep ticking.
            countdownTask?.let {
                handler?.removeCallbacks(it)
            }
            countdownTask = CountdownRunnable(
                this,
                binding,
                model,
                actions,
            )
            // Fills in the countdown values at once instead of waiting for the first posted tick.
            startCountdown(binding, model, actions)
            // Returning here keeps the plain-bar code below from running for the card.
            return
        }

        // The plain bar has no countdown, so the coupon card's task is dropped.
        countdownTask?.let { handler?.removeCallbacks(it) }
        // With the task null, startCountdown's posting step and the attach callback have nothing
        // to post.
        countdownTask = null
        val view = LayoutInflater.from(context).inflate(
            LessonOverviewLayouts.tutor_lesson_overview_bottom_bar,
            this,
            false
        )
        val bottomBarBtn = ViewBindings.findChildViewById<PressableTextView>(view, LessonOverviewIds.bottomBarBtn)
            ?: throw missingViewError(view, LessonOverviewIds.bottomBarBtn)
        // The plain layout's root must be a LinearLayout, or this cast throws ClassCastException.
        val layout = view as LinearLayout
        val osOutlineEntranceView =
            ViewBindings.findChildViewById<PressableFrameLayout>(view, LessonOverviewIds.osOutlineEntranceView)
                ?: throw missingViewError(view, LessonOverviewIds.osOutlineEntranceView)
        val scrollIndicatorDivider =
            ViewBindings.findChildViewById<View>(view, LessonOverviewIds.scrollIndicatorDivider)
                ?: throw missingViewError(view, LessonOverviewIds.scrollIndicatorDivider)
        val binding = LessonOverviewPressableBinding(
            layout,
            bottomBarBtn,
            layout,
            osOutlineEntranceView,
            scrollIndicatorDivider
        )
        addView(layout)

        // The display event is logged on every bind in which the entrance is visible, so each
        // rebind logs it again.
        if (model.sessionEntranceVisible) {
            trackEvent("/event/LessonDetail/SessionEntranceDisplay", actions, false)
            osOutlineEntranceView.visibility =
                if (model.sessionEntranceVisible) View.VISIBLE else View.GONE
            osOutlineEntranceView.setOnClickListener(
                SessionEntranceClickListener(
                    this,
                    actions,
                    model
                )
            )
        } else {
            osOutlineEntranceView.visibility = View.GONE
        }

        // Sale states not listed here leave the button with the layout's default text and state,
        // and with no click listener.
        when (model.saleState) {
            SalesSummaryDisplay.SaleState.normal -> {
                // For a normal sale, any positive liveNowCount replaces the purchase button with a
                // live-now button and its own listener.
                if (model.liveNowCount > 0) {
                    binding.setupButton(
                        ResourceUtils.getString(LessonOverviewStrings.tutor_lesson_overview_bottom_live_now)
                    )
                    bottomBarBtn.setOnClickListener(
                        LiveNowClickListener(this, model, actions)
                    )
                } else {
                    binding.setupButton(ResourceUtils.getString(LessonOverviewStrings.tutor_purchase_now))
                    bottomBarBtn.setOnClickListener(
                        PurchaseClickListener(this, model, actions)
                    )
                }
            }
            SalesSummaryDisplay.SaleState.notLaunch -> {
                binding.setupButton(
                    ResourceUtils.getString(LessonOverviewStrings.tutor_lesson_not_launched),
                    enabled = false
                )
            }
            SalesSummaryDisplay.SaleState.soldOut -> {
                binding.setupButton(
                    ResourceUtils.getString(LessonOverviewStrings.tutor_lesson_sold_out),
                    enabled = false
                )
            }
            // Purchased is the only state that uses the strong background. Like the session
            // entrance event, its display event is logged again on every rebind.
            SalesSummaryDisplay.SaleState.purchased -> {
                binding.setupButton(
                    ResourceUtils.getString(LessonOverviewStrings.tutor_lesson_purchased),
                    strong = true
                )
                trackEvent("/event/LessonDetail/CheckCourseScheduleDisplay", actions, false)
                bottomBarBtn.setOnClickListener(
                    CheckScheduleClickListener(this, actions, model)
                )
            }
            // Both closed states share one disabled label.
            SalesSummaryDisplay.SaleState.stopSale, SalesSummaryDisplay.SaleState.cancel -> {
                binding.setupButton(
                    ResourceUtils.getString(LessonOverviewStrings.tutor_lesson_sale_closed),
                    enabled = false
                )
            }
            else -> Unit
        }
    }


    /**
     * Writes the remaining hours, minutes and seconds into the card's titleView, subtitleView and
     * priceView, and ends the countdown through bind once no time remains.
     */
    fun startCountdown(
        binding: LessonOverviewCardBinding,
        model: LessonOverviewBottomBarModel,
        actions: LessonOverviewActions
    ) {
        // A missing or non-positive expiry goes back through bind. There the coupon time test
        // fails too, so the plain bar replaces the card.
        val timeStamp = model.coupon?.expiredTime ?: 0L
        if (timeStamp <= 0L) {
            bind(model, actions)
            return
        }
        // expiredTime and TimeUtils.now() are subtracted directly, which relies on both using the
        // same units.
        val duration = DurationModel(timeStamp - TimeUtils.now())
        // When nothing is left, bind runs again and its time test decides which layout replaces
        // the card.
        if (duration.totalSeconds() <= 0L) {
            bind(model, actions)
            return
        }
        // Example with 3725 seconds left: totalMinutes is 62. If hours() gives 1, then minutes are
        // 62 - 60 = 2 and seconds are 3725 - 3720 = 5, so the card shows 01, 02 and 05.
        binding.titleView.text = "%02d".format(duration.hours())
        val minutes = duration.totalMinutes() - duration.hours() * 60L
        binding.subtitleView.text = "%02d".format(minutes)
        val seconds = duration.totalSeconds() - duration.totalMinutes() * 60L
        binding.priceView.text = "%02d".format(seconds)
        // Removing the task before posting it again keeps at most one tick of this task pending.
        // The handler is null while the view is not attached to a window, and then nothing is
        // posted until onAttachedToWindow posts the task.
        countdownTask?.let {
            handler?.removeCallbacks(it)
            handler?.postDelayed(it, 1000L)
        }
    }

    /**
     * Posting with no delay refreshes the numbers right after attach instead of a second later.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the tick that onDetachedFromWindow dropped, or that bind could not post yet.
        countdownTask?.let {
            handler?.removeCallbacks(it)
            handler?.post(it)
        }
    }

    /**
     * Only the pending callback is removed and the reference is kept, so onAttachedToWindow can
     * post the same task again.
     */
    override fun onDetachedFromWindow() {
        countdownTask?.let { handler?.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }

}
