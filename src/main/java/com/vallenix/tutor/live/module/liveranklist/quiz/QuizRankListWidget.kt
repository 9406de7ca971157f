/*
 * Builds and drives the quiz leaderboard panel of a live lesson, in either a fastest-answer style
 * or a most-correct style. The lazily built binding inflates the panel from a view stub on first
 * use and resolves every child view it needs. updateRankList styles the panel for the rank type
 * and adds one row per entry, with dividers between rows. It records each correct-count row's
 * count in correctCounts and then animates those rows' progress bars against the highest count. A
 * loading dialog is opened by hideTip and closed by showRankList or onDestroy, and onDestroy also
 * stops any running bar animation.
 */
package com.vallenix.tutor.live.module.liveranklist.quiz

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.R
import com.elmedor.android.common.dialog.DialogUtil
import com.vallenix.tutor.live.data.quiz.CorrectRankItem
import com.vallenix.tutor.live.data.quiz.FastestRankItem
import com.vallenix.tutor.live.data.quiz.RankItem
import com.vallenix.tutor.live.databinding.CorrectAnswerBinding
import com.vallenix.tutor.live.databinding.LiveRetryTipBinding
import com.vallenix.tutor.live.databinding.QuizRankListBinding
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData.RankType
import com.vallenix.tutor.live.helper.AvatarLoader
import com.vallenix.tutor.live.ui.CircleImageView
import com.vallenix.tutor.live.ui.TipRetryView
import com.elmedor.android.common.extension.dismissSafely
import com.elmedor.android.common.extension.inflate
import com.elmedor.android.common.text.span.ColorSpan
import com.elmedor.android.common.util.ResourceUtils

import java.math.BigDecimal

class QuizRankListWidget(private val activity: Activity,
                         @IdRes rankListViewStubId: Int,
                         @IdRes rankListRootViewId: Int) : QuizRankView {

    /**
     * Built on first access. If the stub is still in the layout it is inflated; once inflated it
     * is gone from the hierarchy, so later lookups fall back to the root id. Each required child
     * is looked up in turn, and the first one missing makes this throw, naming that id. The scroll
     * container's touch listener is attached here, so it is set only once.
     */
    val binding: QuizRankListBinding by lazy {
        val stub = activity.findViewById<View>(rankListViewStubId) as? ViewStub

        val rootView = stub?.inflate() ?: activity.findViewById<View>(rankListRootViewId)
        val rootLayout = rootView as ConstraintLayout
        // id of the child view being looked up, reported if it is missing
        var missingId = R.id.rankListScrollContainer
        val scrollContainer = ViewBindings.findChildViewById<ScrollView>(rootView, missingId)
        if (scrollContainer != null) {
            missingId = R.id.rankListScrollContainerOutBg
            val scrollOutBg = ViewBindings.findChildViewById<View>(rootView, missingId)
            if (scrollOutBg != null) {
                missingId = R.id.rankListView
                val rankListView = ViewBindings.findChildViewById<LinearLayout>(rootView, missingId)
                if (rankListView != null) {
                    missingId = R.id.rankTitleView
                    val rankTitleView = ViewBindings.findChildViewById<TextView>(rootView, missingId)
                    if (rankTitleView != null) {
                        missingId = R.id.rankTopRightLogoView
                        val rankTopRightLogoView = ViewBindings.findChildViewById<ImageView>(rootView, missingId)
                        if (rankTopRightLogoView != null) {
                            missingId = R.id.retryContainer
                            val retryContainer = ViewBindings.findChildViewById<View>(rootView, missingId)
                            if (retryContainer != null) {
                                val retryTipView = retryContainer as TipRetryView
                                val retryBinding = LiveRetryTipBinding(retryTipView, retryTipView)
                                val quizBinding = QuizRankListBinding(rootLayout, rootLayout, scrollContainer,
                                        scrollOutBg, rankListView, rankTitleView, rankTopRightLogoView, retryBinding)
                                scrollContainer.setOnTouchListener(GestureTouchListener(quizBinding))
                                return@lazy quizBinding
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * Holds one count per correct-count row, in the order the rows were added, so an index here
     * matches the order of the progress bars collected in updateRankList.
     */
    @JvmField
    val correctCounts = arrayListOf<Int>()
    private var animator: ValueAnimator? = null
    private var loadingDialog: Dialog? = null

    /**
     * Hides the panel and drops the old rows and any running bar animation, so nothing from the
     * previous list stays visible.
     */
    override fun showLoading() {
        binding.rootView.visibility = View.GONE
        binding.rankListView.removeAllViews()
        animator?.cancel()
    }

    override fun showTipRetry(tipRetryBundle: TipRetryView.TipRetryBundle?) {
        with(binding.retryContainer.liveRetryTipView) {
            setBundle(tipRetryBundle)
            visibility = View.VISIBLE
        }
    }

    override fun hideTipRetry() {
        binding.retryContainer.liveRetryTipView.visibility = View.GONE
    }

    /**
     * Returns false and leaves the views untouched for NONE. The header is styled for the type
     * before the empty check, so an empty list still restyles the panel, then hides it and returns
     * false.
     */
    override fun updateRankList(rankList: List<RankItem>, rankType: RankType): Boolean {
        when (rankType) {
            RankType.NONE -> return false
            RankType.FASTEST -> setupFastestRankList()
            RankType.CORRECT -> setupCorrectRankList()
        }

        // The old animation is cancelled before its rows and counts are cleared, so its listener
        // is not left updating bars that are being removed.
        animator?.cancel()

        correctCounts.clear()

        binding.retryContainer.liveRetryTipView.visibility = View.GONE
        binding.rankListView.removeAllViews()


        if (rankList.isEmpty()) {
            binding.rootView.visibility = View.GONE
            return false
        }

        val userID = LiveAndroid.getUser().id
        var myRankAdded = false
        // At most ten rows come from the head of the list. count is the index bound used for the
        // divider rule below.
        val count = 10.coerceAtMost(rankList.size)

        rankList.take(10).forEachIndexed { index, rankItem ->
            rankItem.isSelf = rankItem.userId == userID
            myRankAdded = myRankAdded || rankItem.isSelf
            // A row gets a divider unless it is the last of the top rows and the user was already
            // seen. Example: with 12 entries and the user at index 11, row 9 still gets a divider
            // because the user's row follows; with the user at index 3, row 9 gets none.
            rankItem.showDivider = index + 1 < count || !myRankAdded
            addRankItem(rankItem)
        }

        // The user's own entry is appended below the top ten only when it ranks lower, and it gets
        // no divider because it is the final row.
        if (!myRankAdded && rankList.size > 10) {
            val rankItem = rankList.drop(10).firstOrNull { it.userId == userID }
            rankItem?.let {
                it.isSelf = true
                it.showDivider = false
                addRankItem(it)
            }
        }
        binding.rootView.visibility = View.VISIBLE

        // Only correct-count rows add to correctCounts, so a fastest-answer list gives null here
        // and starts no animation. A top count of zero also skips the animation.
        val maxCount: Int? = correctCounts.maxOrNull()
        if ((maxCount != null) && (maxCount > 0)) {
            val progressBars = arrayListOf<ProgressBar>()
            // Bars are collected in child order, which matches the order of correctCounts.
            for (index in 0 until binding.rankListView.childCount) {
                // the dividers between the rows have no bar
                val item = binding.rankListView.getChildAt(index) as? ConstraintLayout ?: continue
                progressBars.add(CorrectAnswerBinding.bind(item).correctProgressBar)
            }

            // Runs 0 to 100 over 750 ms; the listener gets the bars, this widget and the top count
            // to size each bar.
            animator = ValueAnimator.ofInt(0, 100)
            animator?.duration = 750
            animator?.addUpdateListener(RankBarAnimatorListener(progressBars, this, maxCount))
            animator?.start()
        }
        return true
    }

    /**
     * Any dialog already held is dismissed before a new one is shown, so at most one is tracked.
     * Nothing is shown while the activity is finishing.
     */
    override fun hideTip() {
        if (!activity.isFinishing) {
            loadingDialog?.dismissSafely()
            loadingDialog = DialogUtil.showLoadingDialog(activity, ResourceUtils.getString(R.string.live_loading), cancelable = false)
        }
    }

    /**
     * Only closes the loading dialog that hideTip opened; the rows themselves are shown by
     * updateRankList.
     */
    override fun showRankList() {
        loadingDialog?.dismissSafely()
    }

    private fun setupFastestRankList() {
        binding.rootView.background = ResourceUtils.getDrawable(R.drawable.live_rank_fastest_bg)
        val title = ResourceUtils.getString(R.string.live_rank_list_fastest_title)
        // The color span covers the whole title, from 0 to its length.
        SpannableString(title).apply {
            val colorSpan = ColorSpan(title, title, Color.parseColor("#FF9A31"), Color.parseColor("#FF3900"))
            val range = IntRange(0, title.length)
            setSpan(colorSpan, range.start, range.endInclusive, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.rankTitleView.text = this
        }

        binding.rankTitleView.setTextColor(ResourceUtils.getColor(R.color.live_rank_list_fastest))
        binding.rankTopRightLogoView.setImageResource(R.drawable.live_rank_list_fastest_top_right_logo)
        binding.rankListScrollContainerOutBg.background = ResourceUtils.getDrawable(R.drawable.live_rank_list_fastest_container_out_bg)
    }

    private fun setupCorrectRankList() {
        binding.rootView.background = ResourceUtils.getDrawable(R.drawable.live_rank_correct_bg)
        binding.rankTitleView.text = ResourceUtils.getString(R.string.live_rank_quiz_correct_title)
        binding.rankTitleView.setTextColor(ResourceUtils.getColor(R.color.live_rank_list_correct))
        binding.rankTopRightLogoView.setImageResource(R.drawable.live_rank_list_correct_top_right_logo)
        binding.rankListScrollContainerOutBg.background = ResourceUtils.getDrawable(R.drawable.live_rank_list_correct_container_out_bg)
    }

    /**
     * Inflates a row of the kind matching the item's runtime class; any other RankItem subtype
     * adds nothing. The row is added before its divider, and the count is recorded afterwards.
     */
    fun addRankItem(rankItem: RankItem) {
        val view: View

        if (rankItem is FastestRankItem) {
            // Each required child of the fastest row is resolved in turn; the first one missing
            // throws, naming its id.
            view = run {
                val itemView = LayoutInflater.from(binding.rootView.context).inflate(
                        R.layout.live_quiz_fatest_rank_item_view, binding.rankListView, false)
                // id of the child view being looked up, reported if it is missing
                var missingId = R.id.fastestAvatarFrame
                val avatarFrame = ViewBindings.findChildViewById<ImageView>(itemView, missingId)
                if (avatarFrame != null) {
                    missingId = R.id.fastestAvatarView
                    val avatarView = ViewBindings.findChildViewById<CircleImageView>(itemView, missingId)
                    if (avatarView != null) {
                        missingId = R.id.fastestBadgeView
                        val badgeView = ViewBindings.findChildViewById<ImageView>(itemView, missingId)
                        if (badgeView != null) {
                            missingId = R.id.fastestNickNameView
                            val nickNameView = ViewBindings.findChildViewById<TextView>(itemView, missingId)
                            if (nickNameView != null) {
                                missingId = R.id.fastestOrdinalView
                                val ordinalView = ViewBindings.findChildViewById<TextView>(itemView, missingId)
                                if (ordinalView != null) {
                                    missingId = R.id.timeCostView
                                    val timeCostView = ViewBindings.findChildViewById<TextView>(itemView, missingId)
                                    if (timeCostView != null) {
                                        val itemRoot = itemView as ConstraintLayout

                                        if (rankItem.isSelf) {
                                            itemRoot.background = ResourceUtils.getDrawable(R.drawable.live_rank_list_item_fastest_self_bg)
                                        }
                                        setOrdinalBadge(rankItem.ordinal, badgeView, ordinalView)
                                        setAvatarBadge(rankItem.ordinal, avatarFrame)

                                        AvatarLoader.load(null, rankItem.avatar, avatarView, false)

                                        nickNameView.text = rankItem.nickname
                                        // cost is in milliseconds and is shown in seconds, rounded
                                        // half up to two places. Example: 1234 gives "1.23", 1500
                                        // gives "1.50".
                                        timeCostView.text = ResourceUtils.getFormattedString(R.string.live_quiz_fastest_time_format, BigDecimal(rankItem.cost.toDouble() / 1000L).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString())
                                        timeCostView.setTextColor(
                                                if (rankItem.isSelf) ResourceUtils.getColor(R.color.live_rank_list_fastest)
                                                else ResourceUtils.getColor(R.color.tutor_color_std_C001))
                                        return@run itemRoot
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }
        } else if (rankItem is CorrectRankItem) {
            // Unlike the fastest row, the correct-count row's children are resolved by the
            // generated binding class.
            val correctBinding = CorrectAnswerBinding.bind(LayoutInflater.from(binding.rootView.context)
                    .inflate(R.layout.live_quiz_correct_rank_item_view, binding.rankListView, false))

            if (rankItem.isSelf) {
                correctBinding.rootView.background = ResourceUtils.getDrawable(R.drawable.live_rank_list_item_correct_self_bg)
            }
            setOrdinalBadge(rankItem.ordinal, correctBinding.correctBadgeView, correctBinding.correctOrdinalView)
            setAvatarBadge(rankItem.ordinal, correctBinding.correctAvatarFrame)

            AvatarLoader.load(null, rankItem.avatar, correctBinding.correctAvatarView, false)

            correctBinding.correctNickNameView.text = rankItem.nickname
            correctBinding.correctCountView.text = rankItem.count.toString()
            correctBinding.correctCountView.setTextColor(
                    if (rankItem.isSelf) ResourceUtils.getColor(R.color.live_rank_list_correct)
                    else ResourceUtils.getColor(R.color.tutor_color_std_C002))

            view = correctBinding.rootView
        } else {
            return
        }

        binding.rankListView.addView(view)

        if (rankItem.showDivider) {
            binding.rankListView.addView(binding.rankListView.inflate(R.layout.live_quiz_rank_divider_view))
        }

        if (rankItem is CorrectRankItem) {
            // Recorded after the row is added, so the counts stay in the same order as the rows.
            correctCounts.add(rankItem.count.toInt())
        }
    }

    /**
     * 根据排名设置班级排名的图标
     */
    fun setAvatarBadge(ordinal: Int, avatarBadge: ImageView) {
        // ordinal is zero-based: 0, 1 and 2 get the gold, silver and bronze frames, and every
        // other ordinal hides the frame.
        with(avatarBadge) {
            visibility = if (ordinal in 0..2) View.VISIBLE else View.GONE
            when (ordinal) {
                0 -> setImageResource(R.drawable.live_rank_avatar_gold_bg)
                1 -> setImageResource(R.drawable.live_rank_avatar_silver_bg)
                2 -> setImageResource(R.drawable.live_rank_avatar_bronze_bg)
            }
        }
    }

    /**
     * 根据排名设置全班排名的后缀标记图标
     */
    fun setOrdinalBadge(ordinal: Int, badgeView: ImageView, ordinalView: TextView) {
        // Exactly one of the badge and the text is visible. Ordinals from 0 to 2 show a medal
        // icon, and higher ones show the one-based rank as text. Example: ordinal 5 shows "6".
        badgeView.visibility = if (ordinal <= 2) View.VISIBLE else View.GONE
        ordinalView.visibility = if (ordinal > 2) View.VISIBLE else View.GONE

        when (ordinal) {
            0 -> badgeView.setImageResource(R.drawable.live_icon_rank_gold)
            1 -> badgeView.setImageResource(R.drawable.live_icon_rank_silver)
            2 -> badgeView.setImageResource(R.drawable.live_icon_rank_bronze)
            else -> ordinalView.text = (ordinal + 1).toString()
        }
    }

    /**
     * Stops the bar animation and releases the dialog so neither outlives the activity.
     */
    override fun onDestroy() {
        animator?.cancel()
        loadingDialog?.dismissSafely()
        loadingDialog = null
    }
}
