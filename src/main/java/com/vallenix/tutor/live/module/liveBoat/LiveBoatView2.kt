/*
 * Drives the boat overlay on the live screen: an entrance image that fades in, a left-seats badge,
 * enrollment bubbles, a snap-up counter with rocket and confetti effects, a pending-order price
 * bar and a coupon dialog. Each LiveBoatView callback updates its views directly and sends user
 * taps back through listener. All views hang off a binding inflated lazily from a ViewStub on
 * first access. Horizontal insets and the mic-rect wrapper are set up in applyLayout once the root
 * has been laid out, and mic-rect events that arrive earlier are held in pendingEvent and replayed
 * there. seatCount links the seats and snap-up methods by deciding whether the badge returns after
 * the snap-up hides.
 */
package com.vallenix.tutor.live.module.liveBoat

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.CouponDialogBinding
import com.vallenix.tutor.live.databinding.LeftSeatsBinding
import com.vallenix.tutor.live.databinding.LiveBoatBinding
import com.vallenix.tutor.live.engine.widget.event.LiveBoatBubbleEventWidgetData
import com.vallenix.tutor.live.engine.widget.state.LiveBoatStateWidgetData
import coil.Coil
import coil.request.ImageRequest
import com.vallenix.tutor.live.helper.ImageLoadDefaults
import com.vallenix.tutor.live.helper.LiveImageLoader
import com.vallenix.tutor.live.module.chat.list.ChatSpanHelper
import com.vallenix.tutor.live.module.eventbus.RoomMicRectChangeEvent
import com.vallenix.tutor.live.module.liveBoat.model.LiveCouponInfo
import com.vallenix.tutor.live.module.liveBoat.model.LiveCouponTeacher
import com.vallenix.tutor.live.module.liveBoat.ui.BubbleViewContainer
import com.vallenix.tutor.live.module.liveBoat.ui.CouponView
import com.vallenix.tutor.live.module.liveBoat.ui.LiveBoatConfettiContainer
import com.vallenix.tutor.live.module.liveBoat.ui.LiveBoatLeftSeatsView
import com.vallenix.tutor.live.module.liveBoat.ui.PriceBarLayoutChangeListener
import com.vallenix.tutor.live.module.liveBoat.ui.PriceBarView
import com.vallenix.tutor.live.module.liveBoat.ui.PriceClickListener
import com.vallenix.tutor.live.module.liveBoat.ui.RocketFlyAnimListener
import com.vallenix.tutor.live.module.liveBoat.ui.RocketFlyAnimView
import com.vallenix.tutor.live.module.liveBoat.ui.SeatsIncreaseListener
import com.vallenix.tutor.live.module.liveBoat.ui.SeatsIncreaseUpdateListener
import com.vallenix.tutor.live.module.liveBoat.ui.SeatsResetListener
import com.vallenix.tutor.live.module.liveBoat.ui.SnapUpHideListener
import com.vallenix.tutor.live.module.liveBoat.ui.SnapUpView
import com.vallenix.tutor.live.ui.wrapper.BoatEventWrapper
import com.bramenia.android.oss.TutorOSS
import com.elmedor.android.common.extension.ImageViewExtensions
import com.elmedor.android.common.extension.setMargins
import com.elmedor.android.common.text.span.ColorSpan
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.ResourceUtils

class LiveBoatView2(
    val activity: FragmentActivity,
    val rootView: View,
    val listener: LiveBoatActions,
) : LiveBoatView {

    /**
     * Minus 40 dp in pixels, e.g. -110 px at density 2.75. showLeftSeats lifts the bubble
     * container by this much and hideLeftSeats puts it back to 0.
     */
    companion object {
        @JvmField
        val SLIDE_OFFSET_PX = AppContext.context.resources.displayMetrics.density * -40.0f
    }
    /**
     * On first access this inflates the stub, or binds the already inflated container when the
     * stub is no longer in the tree. The layout work needs real widths, so it is handed to
     * BoatLayoutChangeListener until the root has been laid out with no layout pending. The new
     * binding is passed to applyLayout directly because reading this property inside its own
     * initializer would start the initializer again.
     */
    val binding: LiveBoatBinding by lazy {
        val viewStub = rootView.findViewById<ViewStub>(ViewIds.liveBoatViewStub)
        val view = viewStub?.inflate() ?: rootView.findViewById<View>(ViewIds.liveBoatContainer)
        LiveBoatBinding.bind(view).also { binding ->
            if (!rootView.isLaidOut || rootView.isLayoutRequested) {
                rootView.addOnLayoutChangeListener(BoatLayoutChangeListener(this, binding))
            } else {
                applyLayout(binding)
            }
        }
    }
    /**
     * Holds the last mic-rect event received before applyLayout created wrapper; only the newest
     * is kept, and applyLayout replays it.
     */
    var pendingEvent: RoomMicRectChangeEvent? = null
    /**
     * Null until applyLayout runs; onRoomMicRectChanged uses that to tell whether layout has
     * happened yet.
     */
    var wrapper: BoatEventWrapper? = null
    val bubbleContainer by lazy { binding.enrolledUserContainer as BubbleViewContainer }
    val closeButton by lazy { binding.liveBoatEntryContainer.liveBoatSmallEntranceView as ImageView }
    val avatarView by lazy { binding.liveBoatEntryContainer.liveBoatEntranceView as ImageView }
    val snapUpView by lazy { binding.liveBoatSnapUpView as SnapUpView }
    val seatsView by lazy { binding.leftSeatsView as LiveBoatLeftSeatsView }
    val rocketContainer by lazy { binding.flyRocketContainer as FrameLayout }
    val rocketFlyView by lazy { binding.flyRocketAnimView as RocketFlyAnimView }
    /**
     * Last count given to showLeftSeats, reset to 0 by hideLeftSeats; hideSnapUp shows the seats
     * view again only when it is above 0.
     */
    var seatCount = 0
    /**
     * The entrance fade animator; showEntrance cancels it before starting a new one, so two fades
     * never run at once.
     */
    var animator: ValueAnimator? = null
    val priceBarView by lazy { PriceBarView(binding.liveBoatContentView, avatarView, listener) }
    val confettiContainer by lazy {
        rootView.findViewById<LiveBoatConfettiContainer>(ViewIds.liveBoatConfettiContainer)
    }
    val couponView by lazy { CouponView(rootView, binding.liveBoatEntryContainer.root, listener) }

    /**
     * Centers the content against live_container_root by using half the width difference as the
     * horizontal inset. For example, a root of 1080 px and a container of 900 px give 90 px on
     * each side, applied as the content margin and as the confetti side padding. This must run
     * after layout, because the widths read here come from it.
     */
    fun applyLayout(binding: LiveBoatBinding) {
        wrapper = BoatEventWrapper(binding.root, binding.liveBoatContentView)
        val liveContainerRoot = rootView.findViewById<View>(ViewIds.live_container_root)
        val paddingHorizontal = (rootView.width - liveContainerRoot.width) / 2
        binding.liveBoatContentView.setMargins(paddingHorizontal)
        confettiContainer.setPadding(
            paddingHorizontal,
            confettiContainer.paddingTop,
            paddingHorizontal,
            confettiContainer.paddingBottom,
        )
        // Replays a mic-rect event that arrived before wrapper existed; with none stored, the
        // method stops here.
        val pendingEvent = pendingEvent ?: return
        wrapper?.updateRect(
            pendingEvent.newWidth,
            pendingEvent.newHeight,
            pendingEvent.ignoreWidth,
            pendingEvent.ignoreHeight,
        )
    }

    override fun setQuickPayAnimationFinished(visible: Boolean) {
        // INVISIBLE is used rather than GONE, so hiding keeps the layout space.
        binding.topContainer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.enrolledUserContainer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showSnapUp() {
        rocketContainer.visibility = View.VISIBLE
        // The listener is replaced on each call; when the flight ends it reveals the confetti
        // layer and plays its configured burst.
        rocketFlyView.setRocketFlyAnimListener(
            object : RocketFlyAnimListener {
                override fun onFlyEnd() {
                    confettiContainer.visibility = View.VISIBLE
                    confettiContainer.play(confettiContainer.confettiConfig, null)
                }
            },
        )
        // Progress is reset to 0 and flying is set before invalidate requests a redraw with that
        // state.
        rocketFlyView.progress = 0.0f
        rocketFlyView.flying = true
        rocketFlyView.invalidate()
    }

    /**
     * Hides and clears the confetti layer that showSnapUp revealed when the rocket's flight ended.
     */
    override fun onSnapUpEnd() {
        confettiContainer.visibility = View.GONE
        confettiContainer.clear()
    }

    /**
     * Both bubble methods hand off to the container and return true on every call; enrolled
     * bubbles go through showBubble, and enrolling ones through showDelayedBubble.
     */
    override fun showEnrolledBubble(
        nickname: String?,
        message: String,
        interval: Long,
        style: LiveBoatBubbleEventWidgetData.BubbleStyle,
    ): Boolean {
        bubbleContainer.showBubble(nickname, message, interval, style)
        return true
    }

    override fun showEnrollingBubble(
        nickname: String?,
        message: String,
        interval: Long,
        style: LiveBoatBubbleEventWidgetData.BubbleStyle,
    ): Boolean {
        bubbleContainer.showDelayedBubble(nickname, message, interval, style)
        return true
    }

    override fun hideLeftSeats() {
        // Zeroing seatCount keeps hideSnapUp from bringing the badge back later.
        seatCount = 0
        // A positive translationY means the badge has already slid away (showLeftSeats slides it
        // back in in that case), so the hide animation runs only while it sits at or above its
        // rest position.
        if (seatsView.translationY <= 0.0f) {
            seatsView.animateVisibility(false, SeatsResetListener(seatsView))
        }
        bubbleContainer.translationY = 0.0f
    }

    override fun updateSnapUpCount(count: Int) {
        // The snap-up counter replaces the seats badge; INVISIBLE keeps the badge's layout space,
        // and hideSnapUp restores it.
        binding.leftSeatsView.visibility = View.INVISIBLE
        val text = ResourceUtils.formatString(StringResourceIds.live_boat_snap_up_count_format, count)
        val countText = snapUpView.binding.snapUpCountTv
        val spannable: Spannable = SpannableString.valueOf(text)
        // A two-colour ColorSpan covers the whole formatted text, from 0 to its length.
        spannable.setSpan(
            ColorSpan(text, text, Color.parseColor("#FF9A31"), Color.parseColor("#FF3900")),
            0,
            text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        countText.text = spannable
        if (snapUpView.visibility == View.VISIBLE) {
            // Already shown: pulse the count text
            snapUpView.countAnimator?.cancel()
            // The keyframes scale 1 to 1.3 at the midpoint and back to 1, so over 300 ms the text
            // peaks at 150 ms; the previous pulse was cancelled first so the scales don't stack.
            val keyframes = arrayOf(
                Keyframe.ofFloat(0.0f, 1.0f),
                Keyframe.ofFloat(0.5f, 1.3f),
                Keyframe.ofFloat(1.0f, 1.0f),
            )
            val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                snapUpView.binding.snapUpCountTv,
                PropertyValuesHolder.ofKeyframe(View.SCALE_X, *keyframes),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *keyframes),
            )
            scaleAnimator.interpolator = AccelerateDecelerateInterpolator()
            scaleAnimator.duration = 300L
            scaleAnimator.start()
            snapUpView.countAnimator = scaleAnimator
        } else {
            // On first appearance any earlier show is cancelled, and then over 300 ms alpha fades
            // from 0 to 1 while translationY moves from SLIDE_DISTANCE to 0.
            snapUpView.showAnimator?.cancel()
            snapUpView.binding.root.visibility = View.VISIBLE
            val showSet = AnimatorSet()
            showSet.duration = 300L
            showSet.interpolator = AccelerateDecelerateInterpolator()
            showSet.playTogether(
                ObjectAnimator.ofFloat(snapUpView.binding.root, View.ALPHA, 0.0f, 1.0f),
                ObjectAnimator.ofFloat(
                    snapUpView.binding.root,
                    View.TRANSLATION_Y,
                    SnapUpView.SLIDE_DISTANCE.toFloat(),
                    0.0f,
                ),
            )
            showSet.start()
            snapUpView.showAnimator = showSet
        }
        // If the icon drawable is animatable, it is started once and left running; a missing or
        // non-animatable drawable is skipped.
        val drawable: Drawable? = snapUpView.binding.snapUpIconView.drawable
        val animatable = drawable as? Animatable
        if (animatable != null && !animatable.isRunning) {
            animatable.start()
        }
    }

    override fun hidePendingOrder() {
        // The bar slides out only while it is showing; this passes true to animateSlide, whereas
        // showPendingOrder passes false.
        val priceBar = priceBarView.requireBinding().root
        if (priceBar.visibility == View.VISIBLE) {
            priceBarView.animateSlide(true)
        }
    }

    override fun showEntrance(data: LiveBoatStateWidgetData, tag: String?) {
        val density = AppContext.context.resources.displayMetrics.density
        // The image size in the data is halved and then converted to pixels by density, e.g. a
        // width of 240 at density 3 gives 360 px; the layout params are resized before the image
        // loads.
        val avatarWidth = (data.imageWidth / 2 * density).toInt()
        val avatarHeight = (data.imageHeight / 2 * density).toInt()
        val imageId = data.imageId
        // With no imageId, url stays null and is still passed to the loader.
        val url = imageId?.let { TutorOSS.getInstance().getUrl(it) }
        val layoutParams: ViewGroup.LayoutParams = avatarView.layoutParams
        layoutParams.width = avatarWidth
        layoutParams.height = avatarHeight
        avatarView.layoutParams = layoutParams
        val context = rootView.context
        // The callback sets the avatar only for a non-null drawable, so a null result leaves the
        // current image in place.
        LiveImageLoader.loadImage(context, url, BoatImageLoadAction(tag, data)) { drawable: Drawable? ->
            drawable?.let {
                ImageViewExtensions.setImage(avatarView, it)
            }
            Unit
        }
        // The avatar and closeButton both report an entrance click with the same jump URL and
        // promotion name; the seats click set here is later replaced by showLeftSeats with its
        // tag.
        avatarView.setOnClickListener { listener.onEntranceClicked(data.jumpUrlV2, data.promotionName) }
        closeButton.setOnClickListener { listener.onEntranceClicked(data.jumpUrlV2, data.promotionName) }
        seatsView.setOnClickListener { listener.onLeftSeatsClicked(data.jumpUrlV2) }
        animator?.cancel()
        // The fade starts from the current alpha rather than 0, so a call made mid-fade continues
        // to 1 over 300 ms.
        animator = ValueAnimator.ofFloat(binding.liveBoatContentView.alpha, 1f).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(BoatAnimatorUpdateListener(this@LiveBoatView2))
            addListener(BoatAnimatorListener(this@LiveBoatView2, true))
            start()
        }
        // The root becomes visible at once, while the fade runs alongside.
        binding.root.visibility = View.VISIBLE
    }

    override fun showLeftSeats(leftSeats: Int, tag: String?) {
        seatCount = leftSeats
        // The badge stays GONE while the snap-up counter is on screen.
        seatsView.visibility = if (binding.liveBoatSnapUpView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // The old count is read before it is overwritten, because the choice between count-up and
        // text swap depends on it.
        val previousSeats = seatsView.seatCount
        seatsView.seatCount = leftSeats
        // Only a rise from a count of at least 1 animates. For example, going from 3 to 8 gives an
        // increase of 5, so the plus label counts from 1 to 5 over (5 - 1) × 40 = 160 ms after a
        // 300 ms delay, and the badge slides out after 1500 ms. A first show (previous 0) or a
        // drop takes the text-swap path.
        if (1 <= previousSeats && previousSeats < leftSeats) {
            // Seats went up: slide in, count up the increase, then slide out
            val increase = leftSeats - previousSeats
            // Listeners are removed before cancel because cancelling fires the end callback, which
            // would otherwise run SeatsIncreaseListener for the interrupted set.
            seatsView.seatsAnimator?.removeAllListeners()
            seatsView.seatsAnimator?.cancel()
            seatsView.binding.plusCountView.text = seatsView.formatIncrease(1)
            val set = AnimatorSet()
            val showAnimator = seatsView.createSlideAnimator(true)
            val countUpAnimator = ValueAnimator.ofInt(1, increase)
            countUpAnimator.addUpdateListener(SeatsIncreaseUpdateListener(seatsView))
            countUpAnimator.startDelay = 300L
            // An increase of exactly 1 gives a duration of 0, so the count lands on its end value
            // at once.
            countUpAnimator.duration = (increase - 1) * 40L
            val hideAnimator = seatsView.createSlideAnimator(false)
            hideAnimator.startDelay = 1500L
            set.playSequentially(showAnimator, countUpAnimator, hideAnimator)
            set.addListener(SeatsIncreaseListener(seatsView))
            set.start()
            seatsView.seatsAnimator = set
        } else {
            // Text swap: the text now shown moves to the outgoing view, and the new formatted
            // count goes to the incoming one.
            val seatsBinding: LeftSeatsBinding = seatsView.binding
            seatsBinding.willHideLeftSeatsView.text = seatsBinding.willShowLeftSeatsView.text
            seatsView.binding.willShowLeftSeatsView.text =
                ResourceUtils.formatString(StringResourceIds.live_boat_left_seats_format, leftSeats)
            // A positive translationY means the badge is off its rest position, so it is animated
            // back in. Otherwise the texts are switched only when there was earlier non-blank text
            // that differs, so repeating the same count does nothing.
            if (seatsView.translationY > 0.0f) {
                seatsView.animateVisibility(true, null)
            } else if (!seatsView.binding.willHideLeftSeatsView.text.isBlank() &&
                seatsView.binding.willShowLeftSeatsView.text != seatsView.binding.willHideLeftSeatsView.text
            ) {
                seatsView.switchText(false)
            }
        }
        // This listener replaces the one set in showEntrance and reports tag instead of the jump
        // URL.
        seatsView.setOnClickListener { listener.onLeftSeatsClicked(tag) }
        // Lifts the bubbles by SLIDE_OFFSET_PX while the badge is shown; hideLeftSeats resets the
        // offset to 0.
        bubbleContainer.translationY = SLIDE_OFFSET_PX
    }

    override fun hideLiveBoatEntrance() {
        // Only the root visibility changes here; running animators are not cancelled.
        binding.root.visibility = View.GONE
    }

    override fun showCouponDialog(data: LiveCouponInfo?) {
        // The dialog shows only for non-null, available data with a non-blank couponAmount; every
        // other case falls through to the hide at the end.
        if (data != null && data.available) {
            val couponAmount = data.couponAmount
            if (couponAmount != null && !couponAmount.isBlank()) {
                val teacher: LiveCouponTeacher? = data.teacher
                val halfLengthPhoto = teacher?.halfLengthPhoto
                // The teacher photo is fetched only when a half-length photo id exists; TutorOSS
                // resolves it to a URL, and Coil loads it straight into teacherAvatar with the
                // default options.
                if (halfLengthPhoto != null) {
                    val photoView = couponView.requireBinding().teacherAvatar
                    val photoUrl = TutorOSS.getInstance().getUrl(halfLengthPhoto)
                    val imageLoader = Coil.imageLoader(photoView.context)
                    val requestBuilder = ImageRequest.Builder(photoView.context)
                    requestBuilder.data(photoUrl)
                    requestBuilder.target(photoView)
                    requestBuilder.apply(ImageLoadDefaults.defaultOptions())
                    imageLoader.enqueue(requestBuilder.build())
                }
                couponView.requireBinding().title.text = data.teacher?.couponDesc
                couponView.requireBinding().name.text = data.courseName
                couponView.requireBinding().coupon.text =
                    ResourceUtils.formatString(StringResourceIds.live_boat_coupon_dialog_coupon_unit, data.couponAmount)
                // expirationTime is added to the current clock, so it is treated as remaining
                // milliseconds: 600000 gives a deadline ten minutes from now.
                val currentTimeMillis = System.currentTimeMillis()
                val expireAt = data.expirationTime + currentTimeMillis
                couponView.startCountdown(couponView.requireBinding(), expireAt)
                couponView.setShowing(true)
                couponView.requireBinding().root.visibility = View.VISIBLE
                // Returning here skips the hide branch below.
                return
            }
        }
        // The nullable binding is read, so when no dialog views exist, nothing happens.
        val couponBinding: CouponDialogBinding? = couponView.binding
        couponBinding?.root?.visibility = View.GONE
    }

    override fun showPendingOrder(price: String, stage: Int, animated: Boolean) {
        val prefix = ResourceUtils.getString(StringResourceIds.live_boat_price_prefix)
        val priceText = priceBarView.requireBinding().salePriceView
        val builder: SpannableBuilder = ChatSpanHelper.buildSpannable(prefix)
        // The font size is 12 dp in pixels, e.g. 36 at density 3, and it is set on the builder
        // before the price is appended.
        builder.setFontSize((12 * AppContext.context.resources.displayMetrics.density).toInt(), false)
        builder.append(price)
        priceText.text = builder.spannable
        // The click listener is rebuilt on each call, so it carries the latest stage.
        priceBarView.requireBinding().root.setOnClickListener(PriceClickListener(priceBarView, stage))
        // Visibility changes only when the bar is hidden; a bar that is already visible just gets
        // the new text. With animated false, the slide runs now if the bar is laid out, and
        // otherwise PriceBarLayoutChangeListener runs it after layout; with animated true, the bar
        // is simply made visible.
        if (priceBarView.requireBinding().root.visibility != View.VISIBLE) {
            if (!animated) {
                val priceBar: View = priceBarView.requireBinding().root
                if (priceBar.isLaidOut && !priceBar.isLayoutRequested) {
                    priceBarView.animateSlide(false)
                } else {
                    priceBar.addOnLayoutChangeListener(PriceBarLayoutChangeListener(priceBarView))
                }
            }
            priceBarView.requireBinding().root.visibility = View.VISIBLE
        }
    }

    override fun openWebView(url: String) {
        // Opening the URL is handed to the live delegate, together with the host activity.
        LiveAndroid.getDelegate().openUrl(url, activity)
    }

    override fun onRoomMicRectChanged(event: RoomMicRectChangeEvent) {
        // Before applyLayout has run there is no wrapper, so the event is stored and replayed
        // later; a newer event overwrites an older one.
        val resolvedWrapper = wrapper
        if (resolvedWrapper == null) {
            pendingEvent = event
        } else {
            resolvedWrapper.updateRect(
                event.newWidth,
                event.newHeight,
                event.ignoreWidth,
                event.ignoreHeight,
            )
        }
    }

    override fun hideSnapUp() {
        // Listeners are removed before cancel, so the interrupted hide's SnapUpHideListener does
        // not run its end handling.
        snapUpView.hideAnimator?.removeAllListeners()
        snapUpView.hideAnimator?.cancel()
        val hideSet = AnimatorSet()
        hideSet.duration = 300L
        hideSet.interpolator = AccelerateDecelerateInterpolator()
        // Over 300 ms the counter fades from 1 to 0 while translationY moves from 0 to
        // -SLIDE_DISTANCE.
        hideSet.playTogether(
            ObjectAnimator.ofFloat(snapUpView.binding.root, View.ALPHA, 1.0f, 0.0f),
            ObjectAnimator.ofFloat(
                snapUpView.binding.root,
                View.TRANSLATION_Y,
                0.0f,
                -SnapUpView.SLIDE_DISTANCE.toFloat(),
            ),
        )
        hideSet.addListener(SnapUpHideListener(snapUpView))
        hideSet.start()
        snapUpView.hideAnimator = hideSet
        rocketContainer.visibility = View.GONE
        // The seats badge returns only if seatCount is positive: 5 left by showLeftSeats shows it,
        // and 0 after hideLeftSeats keeps it INVISIBLE.
        val hasSeats = seatCount > 0
        binding.leftSeatsView.visibility = if (hasSeats) View.VISIBLE else View.INVISIBLE
    }
}
