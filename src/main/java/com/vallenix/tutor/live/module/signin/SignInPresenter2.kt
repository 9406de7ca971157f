/*
 * Shows a live-class sign-in panel in one of two layouts, chosen on each call by SignInType: a
 * bridge layout held by BcSignInView and a pager layout held by SignInItemsHolder. The root view
 * is inflated from a ViewStub on first access, and each layout holder is built lazily on top of it
 * the first time it is used. showSignInInfo fills the reward list, sizes it, scrolls the current
 * episode into view and fades the panel in. showSignInResult then marks the sign-in as done and
 * plays either a chained coin animation or a posted Lottie reward event. Clicks from the holders
 * come back through onComplete and onCloseClick to the SignInListener.
 */
package com.vallenix.tutor.live.module.signin

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.helper.LiveStateHelper
import com.vallenix.tutor.live.helper.ViewEventListener
import com.vallenix.tutor.live.module.audio.YLAudioPlayEvent
import com.vallenix.tutor.live.module.roommessage.LottieRewardAnimEvent
import com.vallenix.tutor.live.module.signin.data.BCSignInBigRewardType
import com.vallenix.tutor.live.module.signin.data.SignInLottieRes
import com.vallenix.tutor.live.module.signin.data.SignInStatus
import com.vallenix.tutor.live.module.signin.data.SignInType
import com.vallenix.tutor.live.module.signin.data.UserSignInInfo
import com.vallenix.tutor.live.module.signin.ui.BcSignInView
import com.vallenix.tutor.live.module.signin.ui.CallbackAnimatorListener
import com.vallenix.tutor.live.module.signin.ui.CustomSmoothScrollLinearLayoutManager
import com.vallenix.tutor.live.module.signin.ui.DelayedResetAction
import com.vallenix.tutor.live.module.signin.ui.GradientLayoutListener
import com.vallenix.tutor.live.module.signin.ui.RandomDigitsUpdater
import com.vallenix.tutor.live.module.signin.ui.RewardAnimatorListener
import com.vallenix.tutor.live.module.signin.ui.RingRotationUpdater
import com.vallenix.tutor.live.module.signin.ui.RotateGlowUpdater
import com.vallenix.tutor.live.module.signin.ui.RotateRingUpdater
import com.vallenix.tutor.live.module.signin.ui.ScaleUpdater
import com.vallenix.tutor.live.module.signin.ui.ScrollVisibilityListener
import com.vallenix.tutor.live.module.signin.ui.ShowViewAnimatorListener
import com.vallenix.tutor.live.module.signin.ui.SignInItemsHolder
import com.vallenix.tutor.live.module.signin.ui.SignInViewCallback
import com.vallenix.tutor.live.util.BitmapLoader
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * Implements SignInView to receive sign-in state and SignInViewCallback to receive clicks from the
 * two layout holders; the two holders share the single lazily inflated root.
 */
class SignInPresenter2(
        view: View,
        private val listener: SignInListener,
        viewEventListener: ViewEventListener) : SignInView, SignInViewCallback {

    /**
     * Lazy means inflate() runs only once, so the stub is replaced by the panel exactly once; a
     * tap anywhere on the inflated root goes to viewEventListener.toggle().
     */
    private val rootView: View by lazy {
        val view = view.findViewById<ViewStub>(ViewIds.liveSignInViewStub).inflate()
        view.setOnClickListener { viewEventListener.toggle() }
        view
    }

    private val pagerHelper: SignInItemsHolder by lazy {
        SignInItemsHolder(rootView, this)
    }

    private val bridgeView: BcSignInView by lazy {
        BcSignInView(rootView, this)
    }

    /**
     * Reading rootView here inflates the stub if nothing has touched it yet, so the panel exists
     * but stays hidden until showSignInInfo makes it visible.
     */
    override fun showSignInLoading() {
        rootView.visibility = View.GONE
    }

    /**
     * BRIDGE_SIGN_IN uses BcSignInView; every other type uses the pager layout.
     */
    override fun showSignInInfo(signInInfo: UserSignInInfo, signInType: SignInType) {
        if (signInType == SignInType.BRIDGE_SIGN_IN) {
            with(bridgeView) {
                // 标题
                mainBinding.signInTitleView.text = signInInfo.title?.takeIf { title ->
                    title.isNotBlank()
                } ?: ResourceUtils.getString(StringResourceIds.live_bc_sign_in_default_title)
                // 卡片宽度
                val isScroll = (signInInfo.items?.size ?: 0) > 6
                // With more than six items the container is pinned to LIST_WIDTH plus the list's
                // start and end padding, so the list scrolls inside a fixed box; with six or fewer
                // it wraps its content.
                val horizontalPadding = mainBinding.signInItemRecyclerView.getPaddingStart() + mainBinding.signInItemRecyclerView.getPaddingEnd()
                val fixedWidth = horizontalPadding + BcSignInView.LIST_WIDTH
                val lp = mainBinding.mainContentContainer.layoutParams
                lp.width = if (isScroll) fixedWidth else ViewGroup.LayoutParams.WRAP_CONTENT
                mainBinding.mainContentContainer.layoutParams = lp
                // 刷新数据
                currentIndex = signInInfo.episodeId
                // Becomes -1 when items is null or no item has the current episodeId; later
                // getOrNull calls then return null.
                val selectPosition = signInInfo.items?.indexOfFirst { item ->
                    item.episodeId == signInInfo.episodeId
                } ?: -1
                signInInfo.items?.let { items ->
                    with(rewardAdapter) {
                        // selectedPosition is set before notifyDataSetChanged so that every
                        // rebound item already sees the new selection.
                        selectedPosition = selectPosition
                        this.items.clear()
                        this.items.addAll(items)
                        notifyDataSetChanged()}
                }
                // 选中位置居中
                val count = signInInfo.items?.size ?: 0
                (mainBinding.signInItemRecyclerView.layoutManager as? LinearLayoutManager)?.apply {
                    // Scrolls so the selected item sits near the middle of a six-item window
                    // (half-window 3). With 10 items, selecting 2 gives 0, selecting 5 gives 2,
                    // and selecting 8 gives 10 - 6 = 4, which keeps the window from running past
                    // the end.
                    var scrollPosition = 0
                    val windowCount = 6
                    if (count > windowCount) {
                        scrollPosition = when {
                            selectPosition <= windowCount / 2 -> 0
                            selectPosition >= count - windowCount / 2 -> count - windowCount
                            else -> selectPosition - windowCount / 2
                        }
                    }

                    // Position 0 needs no scroll; otherwise the item is placed with an offset
                    // equal to minus the summed horizontal padding.
                    if (scrollPosition > 0) {
                        val horizontalPadding = mainBinding.signInItemRecyclerView.getPaddingStart() + mainBinding.signInItemRecyclerView.getPaddingEnd()
                        scrollToPositionWithOffset(scrollPosition, -horizontalPadding)
                    }
                }
                // 大奖励类型
                val reward = signInInfo.items?.getOrNull(selectPosition)
                // reward is null when selectPosition is -1, and that null is passed to findByType
                // as is.
                val type = BCSignInBigRewardType.findByType(reward?.bigRewardType)
                // 签到按钮
                mainBinding.signInBtn.isEnabled = signInInfo.items?.getOrNull(selectPosition)?.signInStatus() == SignInStatus.IN_COMING
                mainBinding.signInBtn.text =
                        if (type == BCSignInBigRewardType.NONE) ResourceUtils.getString(StringResourceIds.live_sign_in_bc_btn)
                        else ResourceUtils.getString(StringResourceIds.live_sign_in_bc_big_reward_btn)
                // 显示
                if (rootView.visibility != View.VISIBLE) {
                    // The fade-in only runs while the panel is not yet visible, so refreshing an
                    // open panel does not replay it.
                    with(rootView) {
                        visibility = View.VISIBLE
                        alpha = 0f
                        animate().alpha(1f).setDuration(500).start()
                    }
                    // The card scales up from zero over the same 500 ms as the root's fade, so
                    // both effects run together.
                    with(mainBinding.root) {
                        scaleX = 0f
                        scaleY = 0f
                        animate().scaleX(1f).scaleY(1f).setDuration(500).start()
                    }
                }
            }
        } else {
            with(pagerHelper) {
                // The right arrow calls scrollToCenter with true and the left arrow with false.
                binding.rightIcon.setOnClickListener { scrollToCenter(true) }
                binding.leftIcon.setOnClickListener { scrollToCenter(false) }
                binding.signInItemList.apply {
                    layoutManager = CustomSmoothScrollLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = this@with.adapter
                    addOnScrollListener(ScrollVisibilityListener(this@with))
                }
                binding.signInBtn.setOnClickListener { this@SignInPresenter2.onComplete() }
                binding.closeBtn.setOnClickListener { this@SignInPresenter2.onCloseClick() }
                // 宽度
                val maxVisibleItem = 7
                // The elvis operator binds tighter than >, so a null list counts as 0 items and
                // the check means more than seven items.
                val isScroll = signInInfo.items?.size ?: 0 > maxVisibleItem
                val lp = itemList.layoutParams
                // 410 dp is converted to pixels with the screen density; at density 2.0 that gives
                // 820 px. With seven or fewer items the list wraps its content.
                val paddingWidth = if (isScroll) (410 * AppContext.context.resources.displayMetrics.density).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
                lp.width = paddingWidth
                itemList.layoutParams = lp
                // 刷新数据
                val selectPosition = signInInfo.items?.indexOfFirst { item ->
                    item.episodeId == signInInfo.episodeId
                } ?: -1
                signInInfo.items?.let { items ->
                    with(adapter) {
                        this.selectedPosition = selectPosition
                        this.items.clear()
                        this.items.addAll(items)
                        notifyDataSetChanged()
                    }
                }
                // 选中位置居中 同时 适配箭头显示
                val count = signInInfo.items?.size ?: 0
                (itemList.layoutManager as? LinearLayoutManager)?.apply {
                    // Uses the same centring rule with a window of seven (half-window 3). With 12
                    // items, selecting 10 gives 10 >= 9, so the list starts at 12 - 7 = 5.
                    if (count > maxVisibleItem) {
                        val scrollPosition = when {
                            selectPosition <= maxVisibleItem / 2 -> 0
                            selectPosition >= count - maxVisibleItem / 2 -> count - maxVisibleItem
                            else -> selectPosition - maxVisibleItem / 2
                        }
                        if (scrollPosition > 0) {
                            scrollToPositionWithOffset(scrollPosition, 0)
                        }
                        // Posted so that it runs after the scroll has been laid out; a new
                        // ScrollVisibilityListener is called once as if scrolling had gone idle,
                        // which sets the arrows for the starting position.
                        itemList.post { ScrollVisibilityListener(this@with).onScrollStateChanged(itemList, RecyclerView.SCROLL_STATE_IDLE) }
                    }
                }
                // 标题
                signInInfo.title?.let { title ->
                    if (title.isNotBlank()) {
                        // A blank or null title leaves the layout's existing text in place, while
                        // the bridge branch falls back to a default string.
                        binding.signInTitle.text = signInInfo.title
                    }
                }
                // 显示
                if (rootView.visibility != View.VISIBLE) {
                    with(rootView) {
                        visibility = View.VISIBLE
                        alpha = 0f
                        animate().alpha(1f).setDuration(500).start()
                    }
                    with(binding.root) {
                        scaleX = 0f
                        scaleY = 0f
                        animate().scaleX(1f).scaleY(1f).setDuration(500).start()
                    }
                }
                // 签到按钮
                binding.signedInText.visibility = if (signInInfo.signIn) View.VISIBLE else View.GONE
                // The signed-in text and the button are mutually exclusive, both switched by
                // signInInfo.signIn.
                binding.signInBtn.visibility = if (signInInfo.signIn) View.GONE else View.VISIBLE
                binding.signInBtn.apply {
                    // When the current episode was missed, the button is disabled and shows the
                    // late-sign-in text instead of the normal label.
                    isEnabled = !signInInfo.missedCurrentEpisode()
                    text = if (signInInfo.missedCurrentEpisode()) {
                        ResourceUtils.getString(StringResourceIds.live_sign_in_late)
                    } else {
                        ResourceUtils.getString(StringResourceIds.live_sign_in)
                    }
                }
            }
        }
    }

    /**
     * isFastClick drops repeated taps, so rapid presses reach listener.onSignInClick only once.
     */
    override fun onComplete() {
        if (LiveStateHelper.isFastClick()) {
            return
        }
        listener.onSignInClick()
    }

    override fun onCloseClick() {
        listener.onCloseClick()
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message on the bridge view's handler,
        // including delayed ones posted during the reward animation.
        bridgeView.handler.removeCallbacksAndMessages(null)
    }

    /**
     * Only failure is reported here, as a toast; the success path is handled by showSignInResult.
     */
    override fun showSignInButton(success: Boolean) {
        if (!success) {
            ToastUtils.show(StringResourceIds.live_sign_in_fail_toast)
        }
    }

    override fun showSignInResult(totalCoin: Int, existRedPacket: Boolean, signInType: SignInType) {
        if (signInType == SignInType.BRIDGE_SIGN_IN) {
            with(bridgeView) {
                // The reward shown is the adapter's selected item; a selectedPosition of -1 or
                // past the end gives null, and then nothing happens.
                val signInInfo = rewardAdapter.items.getOrNull(rewardAdapter.selectedPosition)
                if (signInInfo != null) {
                    val type = BCSignInBigRewardType.findByType(signInInfo.bigRewardType)
                    if (type == BCSignInBigRewardType.NONE) {
                        // 普通签到
                        val e = YLAudioPlayEvent(currentIndex, "bc_sign_in_reward.mp3")
                        // The sound event carries currentIndex, the episodeId stored by
                        // showSignInInfo.
                        EventBus.getDefault().post(e)
                        // 点击事件关闭
                        mainBinding.signInBtn.setOnClickListener(null)
                        // 标记今日已签到
                        rewardAdapter.markTodaySigned()
                    } else {
                        // 特殊签到
                        val colors = when (type) {
                            // A when used as an expression must cover every enum value, so NONE is
                            // listed even though the outer check has already excluded it.
                            BCSignInBigRewardType.NONE -> null
                            BCSignInBigRewardType.BIG_1 -> intArrayOf(Color.parseColor("#FFD37E"), Color.parseColor("#FF9551"))
                            BCSignInBigRewardType.BIG_2 -> intArrayOf(Color.parseColor("#FF8E4F"), Color.parseColor("#FC3C23"))
                        }
                        if (colors != null) {
                            // Builds an oval background with a top-left to bottom-right gradient
                            // in the reward type's two colours.
                            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
                            gradientDrawable.shape = GradientDrawable.OVAL
                            bigRewardBinding.gradientBgView.background = gradientDrawable
                            // 等待布局才能获取 view 的高，才能设置渐变色
                            if (bigRewardBinding.coinCountView.run { isLaidOut && !isLayoutRequested }) {
                                // The text shader spans the view's height from top to bottom, so
                                // it is applied now only if the view is laid out with no layout
                                // pending; otherwise GradientLayoutListener applies it after the
                                // next layout change.
                                bigRewardBinding.coinCountView.paint.shader = LinearGradient(0f, 0f, 0f,
                                        bigRewardBinding.coinCountView.height.toFloat(),
                                        Color.parseColor("#FFB82F"),
                                        Color.parseColor("#FF4533"),
                                        Shader.TileMode.CLAMP)
                            } else {
                                bigRewardBinding.coinCountView.addOnLayoutChangeListener(GradientLayoutListener(this))
                            }
                        }
                        // 显示动画
                        playRevealAnimation(true, null)
                        // 金币动画
                        val finalResultCoin = signInInfo.coinCount
                        // delayReset is run through CallbackAnimatorListener when haloScale
                        // finishes.
                        val delayReset = DelayedResetAction(this)
                        // The shine rotation gets 4000 ms and runs alongside the whole
                        // reveal-then-ring chain.
                        val shineRotation = createAnimator(4000, true,
                                RingRotationUpdater(15f, this))
                        // The digit roll runs for 1500 ms with an eased curve and keeps its state
                        // in a shared IntRef; both the updater and RewardAnimatorListener are
                        // given the final coin count as text.
                        val randomDigitsAnimator = createAnimator(1500, false,
                                RandomDigitsUpdater(Ref.IntRef(), this, finalResultCoin.toString()))
                        randomDigitsAnimator.interpolator = AccelerateDecelerateInterpolator()
                        randomDigitsAnimator.addListener(RewardAnimatorListener(this, finalResultCoin.toString()))
                        val glowAlpha = createAnimator(1500, false,
                                RotateGlowUpdater(this))
                        val starRotation: Animator = createAnimator(10000, true,
                                RotateRingUpdater(this))
                        starRotation.addListener(ShowViewAnimatorListener(this))
                        val haloScale: Animator = createAnimator(2000, false,
                                ScaleUpdater(this))
                        haloScale.addListener(CallbackAnimatorListener(delayReset))
                        // Glow and digits start together; ringGroup starts only after both of them
                        // end.
                        val revealGroup = AnimatorSet().apply {
                            playTogether(glowAlpha, randomDigitsAnimator)
                        }
                        val ringGroup = AnimatorSet().apply {
                            playTogether(haloScale, starRotation)
                        }
                        // After the 200 ms start delay, a single pass of the timing works like
                        // this: glow and digits run from 0 to 1500 ms, then halo and star start,
                        // and a 2000 ms halo pass ends at 3500 ms. The shine rotation covers the
                        // same stretch from 0 to 4000 ms.
                        val sequence = AnimatorSet().apply {
                            playTogether(shineRotation, AnimatorSet().apply {
                                playSequentially(revealGroup, ringGroup)
                            })
                        }
                        sequence.startDelay = 200
                        sequence.start()
                    }
                }
            }
        } else {
            with(pagerHelper) {
                // In the pager layout the button gives way to the signed-in text at once, before
                // the Lottie event is posted.
                binding.signInBtn.visibility = View.GONE
                binding.signedInText.visibility = View.VISIBLE
                val signInInfo = adapter.items.getOrNull(adapter.selectedPosition)
                signInInfo?.let {
                    // The status is changed on the item itself, and only that item is rebound.
                    it.setSignInStatus(SignInStatus.SIGNED)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
            }
            // If there is no context, the method stops before loading bitmaps or posting the
            // event.
            val context = rootView.context ?: return
            // A red packet picks the BIG_REWARD resource with no extra bitmaps; otherwise REWARD
            // is used and three images are loaded by name.
            val resource = if (existRedPacket) SignInLottieRes.BIG_REWARD else SignInLottieRes.REWARD
            val images = if (existRedPacket) {
                mapOf()
            } else {
                BitmapLoader.load(context, "image_0", "image_3", "image_1")
            }
            // The hundred-plus file is used only with a red packet and at least 100 coins. 150
            // coins with a red packet uses animHundredMoreJsonFile, while 150 coins without one
            // uses animJsonFile.
            val jsonFile = if (existRedPacket && totalCoin >= 100)
                resource.animHundredMoreJsonFile else resource.animJsonFile
            // The textMap swaps the "+ coinCount" placeholder in the animation for the real total;
            // a totalCoin of 37 shows "+ 37".
            EventBus.getDefault().post(
                    LottieRewardAnimEvent(jsonFile, resource.animImages,
                            textMap = mutableMapOf("+ coinCount" to "+ $totalCoin"), imageMap = images)
            )
        }
    }
}
