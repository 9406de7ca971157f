/*
 * Drives the live-room accessories overlay: the coin and quiz ranking panels, the badge entrance
 * icon, the badge list panel, the scholar-level honor animation and a loading dialog. The view
 * parts are resolved lazily from the given root view, so a panel or stub is bound or inflated only
 * when first touched. User taps on the entrances are passed to the callback, and the
 * AccessoriesView overrides render the data they are given. State carried between calls is the
 * shown dialog, the last bound badge and the running badge-swap animator. The animator and dialog
 * are both released in onDestroy.
 */
package com.vallenix.tutor.live.module.accessories

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.whenResumed
import com.vallenix.tutor.live.DrawableResources
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.elmedor.android.common.dialog.DialogUtil
import com.vallenix.tutor.live.databinding.LiveRankEntranceBinding
import com.vallenix.tutor.live.databinding.LiveScholarBinding
import com.vallenix.tutor.live.module.accessories.data.BadgeItem
import com.vallenix.tutor.live.module.accessories.data.CoinRankUsers
import com.vallenix.tutor.live.module.accessories.data.ExplorerBadgeItem
import com.vallenix.tutor.live.module.accessories.data.QuizRankUsers
import com.vallenix.tutor.live.module.accessories.ui.BadgeLayoutListener
import com.vallenix.tutor.live.module.accessories.ui.BadgeListPanel
import com.vallenix.tutor.live.module.accessories.ui.LiveAccessoriesBadgeItemView
import com.vallenix.tutor.live.module.accessories.ui.RankListPanel
import com.elmedor.android.common.extension.playLottie
import com.elmedor.android.common.extension.decodeAssetBitmap
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.internal.Ref

class AccessoriesPanel(
    view: View,
    val activity: FragmentActivity,
    val callback: AccessoriesEventListener
) : AccessoriesView {

    /**
     * On first access this binds the entrance layout and attaches both ranking click listeners, so
     * they exist only once something reads binding.
     */
    val binding: LiveRankEntranceBinding by lazy {
        LiveRankEntranceBinding.bind(view.findViewById(ViewIds.accessories)).apply {
            coinRankListEntrance.setOnClickListener { callback.onCoinRankListClick() }
            quizRankListEntrance.setOnClickListener { callback.onQuizRankListClick() }
        }
    }

    val imageView: ImageView by lazy { binding.badgeEntranceView }

    /**
     * If the stub is still in the hierarchy it is inflated; once inflated the stub is gone, so
     * later lookups fall back to the container id it was replaced by.
     */
    val scholarBinding: LiveScholarBinding by lazy {
        LiveScholarBinding.bind(
            view.findViewById<ViewStub>(
                ViewIds.badgesAnimViewStub
            )?.inflate() ?: view.findViewById(ViewIds.badgesAnimContainer)
        )
    }

    val coinRankView: RankListPanel by lazy {
        RankListPanel(
            view,
            ViewIds.coinRankListViewStub,
            ViewIds.coinRankListContainer,
            ResourceUtils.getString(StringResourceIds.live_rank_coin_title)
        )
    }

    val quizRankView: RankListPanel by lazy {
        RankListPanel(
            view,
            ViewIds.quizRankListViewStub,
            ViewIds.quizRankListContainer,
            ResourceUtils.getString(StringResourceIds.live_rank_quiz_correct_title)
        )
    }

    val badgePanel: BadgeListPanel by lazy { BadgeListPanel(view) }

    /**
     * Only the latest loading dialog is kept here.
     */
    var dialog: Dialog? = null
    var currentBadge: BadgeItem? = null
    var animator: Animator? = null

    /**
     * Passes the quiz-specific empty-state drawable and text so the shared RankListPanel can
     * render an empty list.
     */
    override fun showQuizRanking(users: QuizRankUsers, myRankOrder: Int?) {
        quizRankView.showRanks(
            users,
            myRankOrder,
            DrawableResources.live_empty_quiz_correct_ranking,
            StringResourceIds.live_empty_quiz_correct_ranking
        )
    }

    override fun showCoinRanking(users: CoinRankUsers, myRankOrder: Int?) {
        coinRankView.showRanks(
            users,
            myRankOrder,
            DrawableResources.live_empty_coin_ranking,
            StringResourceIds.live_empty_coin_ranking
        )
    }

    /**
     * Suspends until the activity is resumed, so the animation never starts in the background.
     * Level 0 or below hides the view and calls onComplete at once; otherwise onComplete runs when
     * the Lottie playback finishes.
     */
    override suspend fun showScholarLevel(level: Int, dates: List<Long>, onComplete: (Int) -> Unit) {
        activity.whenResumed {
            val finish = { onComplete(level) }
            scholarBinding.root.visibility =
                if (level > 0) View.VISIBLE
                else View.GONE
            if (level <= 0) {
                finish.invoke()
            } else {
                with(scholarBinding) {
                    titleView.text = ResourceUtils.getString(StringResourceIds.live_unlocked_new_honor)
                    desc.text = ResourceUtils.getFormattedString(StringResourceIds.live_scholar_level_desc_format, level)
                    // Each timestamp becomes a four-digit year in the Asia/Kolkata zone, joined
                    // with single spaces, for example two dates give "2021 2022".
                    scholarYearsView.text = dates.joinToString(" ") {
                        val format: SimpleDateFormat = SimpleDateFormat("yyyy")
                        format.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
                        format.format(Date(it))
                    }
                    // Icon assets exist per level up to 5, and every level from 6 up shares one;
                    // the background caps at level_5, so level 7 uses icon level_6_more with
                    // background level_5.
                    val levelKey = if (level < 6) {
                        "level_$level"
                    } else {
                        "level_6_more"
                    }
                    val bgLevelKey = if (level < 5) {
                        "level_$level"
                    } else {
                        "level_5"
                    }
                    scholarAnimView.playLottie(
                        "lottie/scholar/data.json",
                        "lottie/scholar/images",
                        emptyMap(),
                        mapOf(
                            "image_0" to activity.decodeAssetBitmap("lottie/scholar/icon/$levelKey.png"),
                            "image_1" to activity.decodeAssetBitmap("lottie/scholar/bg/$bgLevelKey.png")
                        ),
                        finish
                    )
                    scholarAnimView.playAnimation()
                }
            }
        }
    }

    /**
     * A null item, or an item whose entryIcon value is not a Drawable, hides the entrance icon.
     * Badges that are not styleV2 are drawn grayscale by zeroing saturation.
     */
    fun updateBadgeIcon(badgeItem: BadgeItem?) {
        val icon = badgeItem?.entryIcon?.value as? Drawable
        imageView.visibility = icon?.let { View.VISIBLE } ?: View.GONE
        if (badgeItem != null) {
            if (icon != null) {
                imageView.colorFilter = if (!badgeItem.styleV2) {
                    ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
                } else {
                    null
                }
                imageView.setImageDrawable(icon)
            }
        }
    }

    /**
     * Shrinks and moves the scholar view onto the center of the badge entrance icon; false just
     * hides it. Text is cleared first so only the artwork travels.
     */
    override fun animateBadgeIn(badgeIn: Boolean) {
        if (badgeIn) {
            scholarBinding.apply {
                titleView.text = ""
                desc.text = ""
                scholarYearsView.text = ""
                // Before layout the width and window position are zero, giving a meaningless
                // target, so the view is hidden instead of animated.
                if (!scholarAnimView.isLaidOut) {
                    root.visibility = View.GONE
                    return
                }
                val set = AnimatorSet()
                val sLoc = intArrayOf(0, 0)
                imageView.getLocationInWindow(sLoc)
                val sx = sLoc[0] + imageView.width / 2f
                val sy = sLoc[1] + imageView.height / 2f
                // The target keeps the scholar view centered on the icon center: icon at (100,200)
                // sized 40x40 has center (120,220); a 200x200 view gives top-left (20,120); if the
                // view sits at (0,400), tx is 20 and ty is -280 less 7dp.
                val x = sx - scholarAnimView.width / 2f
                val y = sy - scholarAnimView.height / 2f
                val loc = IntArray(2)
                scholarAnimView.getLocationInWindow(loc)
                val tx = x - loc[0]
                // 7dp upward offset
                val ty = y - loc[1] -
                        com.elmedor.android.common.util.AppContext.context.resources.displayMetrics.density * 7.0f
                // Scales the view down to the icon width, for example 40 / 200 = 0.2; scaling uses
                // the default center pivot, so the centered translation still lines up.
                val scale = imageView.width.toFloat() / scholarAnimView.width
                val animators = listOf(
                    ObjectAnimator.ofFloat(scholarAnimView, View.TRANSLATION_X, 0f, tx),
                    ObjectAnimator.ofFloat(scholarAnimView, View.TRANSLATION_Y, 0f, ty),
                    ObjectAnimator.ofFloat(scholarAnimView, View.SCALE_X, 1f, scale),
                    ObjectAnimator.ofFloat(scholarAnimView, View.SCALE_Y, 1f, scale)
                )
                set.playTogether(animators)
                set.addListener(ScaleAnimatorListener(this@AccessoriesPanel))
                set.duration = 333
                set.start()
            }
        } else {
            scholarBinding.root.visibility = View.GONE
        }
    }

    override fun showEntryError() {
        ToastUtils.show(ResourceUtils.getString(StringResourceIds.live_accessories_entry_click_failed_toast))
    }

    /**
     * Hides both ranking panels and the badge list together, so none stays open over another.
     */
    override fun hideAllRanks() {
        coinRankView.getBinding().root.visibility = View.GONE
        quizRankView.getBinding().root.visibility = View.GONE
        badgePanel.binding.root.visibility = View.GONE
    }

    /**
     * The same text is written to the self-name row of both ranking panels.
     */
    override fun setEmptyRankMessage(text: String) {
        quizRankView.updateSelfName(text)
        coinRankView.updateSelfName(text)
    }

    /**
     * Any earlier dialog is dismissed before replacing the reference so it is not left on screen
     * untracked; nothing is shown while the activity is finishing.
     */
    override fun showLoading() {
        if (!activity.isFinishing) {
            dismissLoading()
            dialog = DialogUtil.showLoadingDialog(
                activity,
                ResourceUtils.getString(StringResourceIds.live_loading),
                cancelable = false
            )
        }
    }

    override fun dismissLoading() {
        dialog?.dismiss()
    }

    /**
     * The click listener is replaced on every call so it always reports the latest item.
     */
    override fun bindBadgeEntry(item: BadgeItem?) {
        imageView.setOnClickListener { callback.onBadgeEntranceClick(item) }
        val currentBadge = currentBadge
        // The first bind has nothing to animate from, so the icon is set directly and remembered.
        if (currentBadge == null) {
            updateBadgeIcon(item)
            this.currentBadge = item
            return
        }
        // Honor-type badges count as the same regardless of level; other types must also match
        // level. A null item never matches, so it triggers the swap animation.
        val isSameBadge = item != null &&
                item.type == currentBadge.type &&
                item.styleV2 == currentBadge.styleV2 &&
                (item.type.isHonorType || item.level == currentBadge.level)
        if (!isSameBadge) {
            animator?.cancel()
            // Any running swap is cancelled first so two animations never update the icon
            // together. The listener gets a fresh shared flag for this run along with the panel
            // and the new item.
            animator = ValueAnimator.ofFloat(0f, 2f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 500
                val covered = Ref.BooleanRef()
                addUpdateListener(
                    AccessoryAnimationListener(covered, this@AccessoriesPanel, item)
                )
                start()
            }
        }
    }

    /**
     * Rebuilds the badge list: views after the panel's first childCount children are removed, then
     * one view is added per badge whose list icon is a Drawable.
     */
    override fun showBadges(badges: List<BadgeItem>) {
        with(badgePanel) {
            binding.badgesContainer.removeViews(
                childCount,
                binding.badgesContainer.childCount - childCount
            )
            badges.forEach {
                val icon = it.listItemIcon.value as? Drawable ?: return@forEach
                val view = LiveAccessoriesBadgeItemView(
                    rootView.context,
                    null,
                    0
                )
                if (it is ExplorerBadgeItem) {
                    // offset carries the previous explorer badge's progress, so each bar starts
                    // from there: previous 0.4 and current 0.7 animate scaleX from 0.4 to 0.7
                    // after 250 ms over 300 ms.
                    val preProgressRatio = offset
                    // Non-styleV2 explorer badges are shown locked: lowered by 1px, grayscale,
                    // masked, with a tap showing the progress toast.
                    val canClick = !it.styleV2
                    view.binding.apply {
                        iconLayout.translationY = if (canClick) 1f else 0f
                        badgeIcon.colorFilter =
                            if (!canClick) null
                            else ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
                        lockMask.visibility =
                            if (canClick) View.VISIBLE
                            else View.GONE
                        if (canClick) {
                            lockClickArea.setOnClickListener { _ -> ToastUtils.show(it.progressToastText) }
                            val progress = it.progressRatio.value as Float
                            progressBar.scaleX = preProgressRatio
                            if (progress != preProgressRatio) {
                                progressBar.animate()
                                    .scaleX(progress)
                                    .setInterpolator(AccelerateInterpolator())
                                    .setDuration(300L)
                                    .setStartDelay(250L)
                                    .start()
                            }
                        }
                    }
                    // A badge without a progress bar resets offset to 0 for the next one.
                    this.offset = if (canClick) it.progressRatio.value as Float else 0f
                }
                view.bindBadge(it, icon)
                binding.badgesContainer.addView(view)
            }
            // Reveal runs only when the panel is not yet visible. If layout is pending the toggle
            // animation is deferred to a layout listener, because sizes are not known yet.
            if (binding.root.visibility != View.VISIBLE) {
                binding.root.apply {
                    if (!isLaidOut || isLayoutRequested) {
                        addOnLayoutChangeListener(
                            BadgeLayoutListener(this@with)
                        )
                    } else {
                        animateToggle(this@with, false)
                    }
                }
                binding.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Turns every masked badge into its unlocked look by hiding the mask, resetting the offset and
     * removing the grayscale filter; children that are not badge views are skipped.
     */
    override fun clearBadgeHighlights() {
        // 遍历子 View
        badgePanel.binding.badgesContainer.let { layout ->
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                val badgeView = child as? LiveAccessoriesBadgeItemView
                if (badgeView?.binding?.lockMask?.visibility == View.VISIBLE) {
                    badgeView.binding.lockMask.visibility = View.GONE
                    badgeView.binding.iconLayout.translationY = 0f
                    badgeView.binding.badgeIcon.colorFilter = null
                }
            }
        }
    }

    /**
     * Stops the badge-swap animation and closes the loading dialog so neither outlives the screen.
     */
    override fun onDestroy() {
        animator?.cancel()
        dismissLoading()
    }
}
