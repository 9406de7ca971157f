/*
 * Drives a ballot panel of up to four options, plus submit and tag views, through a small integer
 * state machine. The constructor binds a holder for each option the ballot type allows and hides
 * the rest. Each BallotView callback first checks the current state, then changes visibility,
 * enabled flags, counts and icon selection, and then records the next state. Staggered per-option
 * work is posted to a main-thread Handler. Each posted Runnable is stored in an icon or count
 * view's tag so that later calls can remove it before posting new work.
 */
package com.vallenix.tutor.live.module.ballot

import android.os.Handler
import android.os.Looper
import android.view.View

import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.DrawableResources
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.data.ballot.Vote
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotStatistics
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotType
import com.vallenix.tutor.live.frog.FrogLogger
import com.elmedor.pigeon.debuglog.DebugLogger

abstract class LectureBallotViewWrapper(val rootView: View, type: BallotType) : BallotView {

    val state: BallotSelectionState by lazy { BallotSelectionState(type) }

    /**
     * Holds only the visible options, in label order. Skipped options all come after the kept
     * ones, so index i here, in selections and in OPTION_LABELS refer to the same option.
     */
    @JvmField
    val optionViews = ArrayList<BallotOptionViewHolder>()
    val submitView: View by lazy { rootView.findViewById(ViewIds.live_submit) }
    val tagView: View by lazy { rootView.findViewById(ViewIds.live_ballot_tag) }
    val tagDividerView: View by lazy { rootView.findViewById(ViewIds.live_ballot_tag_divider) }

    /**
     * Six density-independent pixels converted to pixels and truncated; for example, a density of
     * 2.0 gives 12 px.
     */
    private val padding = (AppContext.context.resources.displayMetrics.density * 6).toInt()

    /**
     * The delayed Runnable that showBallotDialog posts. It is kept here so that
     * cancelPendingCallbacks can remove it.
     */
    private var pendingRunnable: Runnable? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val clickListener by lazy { BallotClickListener(this, 0) }

    private var currentState = 0

    init {
        // Pairs each option view id with its position and its selector drawable by index, so
        // OPTION_SELECTOR_IDS must be at least as long as OPTION_TEXT_IDS.
        for ((optionId, i, optionSelectorId) in OPTION_TEXT_IDS.mapIndexed { i, optionId ->
            Triple(optionId, i, OPTION_SELECTOR_IDS[i])
        }) {
            val option = rootView.findViewById<View>(optionId)
            if (i >= type.optionCount) {
                // 如果选项数目不足以覆盖这一项，则将这一项隐藏掉
                option.visibility = View.GONE
                continue
            }
            option.visibility = View.VISIBLE

            val holder = BallotOptionViewHolder(option)

            holder.iconView.setImageResource(optionSelectorId)
            holder.animDuration = 200L
            holder.hideWithScale(false)
            holder.hideWithFade(false)
            // The listener receives the option's position, which is also its index in optionViews
            // and in selections.
            holder.iconView.setOnClickListener(BallotOptionClickListener(this, i))

            optionViews.add(holder)
        }
        // The submit view stays hidden until showOptions makes it visible.
        submitView.visibility = View.GONE
        submitView.setOnClickListener(clickListener)

        currentState = STATE_DEFAULT
    }

    override fun showBallotStart(type: BallotType) {
        // A type mismatch always throws, even outside debug mode, unlike checkState.
        if (state.ballotType != type) throw IllegalStateException("Ballot type mismatch")
        checkState(STATE_DEFAULT)
        showOptions(animate = false)
        currentState = STATE_CONFIRMED
    }

    override fun showBallotDialog() {
        checkState(STATE_DEFAULT, STATE_CONFIRMED, STATE_LOADING, STATE_RECEIVED)

        // Removes earlier delayed work before new work is posted, so that stale runnables cannot
        // run after these.
        cancelPendingCallbacks()
        cancelOptionAnimations()
        // Resets are staggered by 50 ms per index; with four options they run at 0, 50, 100 and
        // 150 ms.
        optionViews.forEachIndexed { index, holder ->
            BallotResetRunnable(holder, index, this@LectureBallotViewWrapper).run {
                holder.iconView.tag = this
                handler.postDelayed(this, index * 50L)
            }
        }
        BallotRunnable(this, 0).run {
            // With four options this fires at 350 ms, 200 ms after the last reset.
            handler.postDelayed(this, 200L + 50L * (optionViews.size - 1))
            pendingRunnable = this
        }

        currentState = STATE_SUBMITTING
    }

    override fun showStatistics(statistics: BallotStatistics?) {
        // A null result returns before the state check, so nothing is logged or thrown.
        statistics ?: return
        checkState(STATE_RECEIVED)

        // Every count is zeroed first, so options missing from the statistics show 0.
        optionViews.forEach {
            it.setNumber(0)
        }
        for (choiceStatistics in statistics.choiceStatisticsList) {
            // Labels outside A–D, and indices beyond the visible options, are skipped.
            indexOfChoice(choiceStatistics.choice).takeIf { choiceIndex -> choiceIndex != -1 }
                    ?.let { choiceIndex ->
                        optionViews.getOrNull(choiceIndex)?.setNumber(choiceStatistics.userCount)
                    }
        }
    }

    override fun showVoteResult(vote: Vote?, shouldPlus: Boolean, total: Int) {
        checkState(STATE_CONFIRMED, STATE_LOADING, STATE_RECEIVED)
        state.selections.fill(false)
        cancelOptionAnimations()

        // The list is reversed, so the last option is posted first; with four options D runs at 0
        // ms and A at 150 ms. These runnables are tagged on countView, which is what
        // cancelOptionAnimations clears.
        optionViews.reversed().forEachIndexed { index, holder ->
            BallotShowRunnable(holder, false).run {
                holder.countView.tag = this
                handler.postDelayed(this, index * 50L)
            }
        }
        // INVISIBLE hides these views but keeps their layout space, unlike GONE.
        submitView.visibility = View.INVISIBLE
        tagView.visibility = View.INVISIBLE
        tagDividerView.visibility = View.INVISIBLE

        // A resource id of 0 removes the root background.
        setBackgroundAndPadding(0)

        optionViews.forEach {
            it.setNumber(0)
            it.setIconSelected(false)
        }
        // Every voted option is marked selected; its count is set to 1 only when shouldPlus is
        // true. For example, choices ["B"] with shouldPlus selects index 1 and shows 1.
        vote?.choice?.choices?.forEach { choice ->
            indexOfChoice(choice).takeIf { choiceIndex -> choiceIndex != -1 }?.let { choiceIndex ->
                optionViews.getOrNull(choiceIndex).also { holder ->
                    if (shouldPlus && holder != null) {
                        holder.setNumber(1)
                    }
                }?.setIconSelected(true)
            }
        }

        currentState = STATE_RECEIVED
    }

    override fun onBallotClosed() {
        // Valid only from the confirmed state, and it stays there; unlike showBallotStart, the
        // options are animated.
        checkState(STATE_CONFIRMED)
        showOptions(animate = true)
        currentState = STATE_CONFIRMED
    }

    override fun showLoading() {
        // Submit is disabled while loading; hideLoading re-enables it and returns to confirmed.
        checkState(STATE_CONFIRMED)
        submitView.isEnabled = false
        currentState = STATE_LOADING
    }

    override fun hideLoading() {
        checkState(STATE_LOADING)
        submitView.isEnabled = true
        currentState = STATE_CONFIRMED
    }

    /**
     * Maps a label to its index by exact, case-sensitive match: "A" gives 0 and "D" gives 3, while
     * null or an unknown label gives -1.
     */
    private fun indexOfChoice(choiceString: String?): Int {
        if (choiceString == null) return -1
        return OPTION_LABELS.indexOf(choiceString)
    }

    private fun showOptions(animate: Boolean) {
        val selections = state.selections
        // Clears every selection and leaves submit disabled.
        selections.fill(false)
        submitView.visibility = View.VISIBLE
        submitView.isEnabled = false
        tagView.visibility = View.VISIBLE
        tagDividerView.visibility = View.VISIBLE

        setBackgroundAndPadding(DrawableResources.live_ballot_bg)

        cancelPendingCallbacks()
        optionViews.reversed().forEachIndexed { index, holder ->
            BallotShowRunnable(holder, animate).run {
                holder.iconView.tag = this
                handler.postDelayed(this, index * 50L)
            }
        }
    }

    fun setBackgroundAndPadding(drawableId: Int) {
        // Padding is reapplied after the background changes, because a background drawable that
        // has padding can replace the view's own padding.
        rootView.setBackgroundResource(drawableId)
        rootView.setPadding(padding, padding, padding, padding)
    }

    /**
     * Removes the runnables stored in icon tags, clears those tags, and drops pendingRunnable.
     */
    private fun cancelPendingCallbacks() {
        optionViews.forEach { option ->
            val runnable = option.iconView.tag
            if (runnable is Runnable) handler.removeCallbacks(runnable)
            option.clearIconTag(null)
        }
        pendingRunnable?.let {
            handler.removeCallbacks(it)
            pendingRunnable = null
        }
    }

    /**
     * Does the same for the runnables stored in count view tags.
     */
    private fun cancelOptionAnimations() {
        optionViews.forEach { option ->
            val runnable = option.countView.tag
            if (runnable is Runnable) handler.removeCallbacks(runnable)
            option.clearCountTag(null)
        }
    }

    companion object {
        @JvmField
        val OPTION_LABELS = arrayOf("A", "B", "C", "D")

        private val OPTION_TEXT_IDS = intArrayOf(
                ViewIds.live_option_a,
                ViewIds.live_option_b,
                ViewIds.live_option_c,
                ViewIds.live_option_d
        )

        private val OPTION_SELECTOR_IDS = intArrayOf(
                DrawableResources.live_selector_ballot_option_a,
                DrawableResources.live_selector_ballot_option_b,
                DrawableResources.live_selector_ballot_option_c,
                DrawableResources.live_selector_ballot_option_d
        )
        /**
         * Current sequence: default, then confirmed after start, loading and confirmed while
         * submitting, received after the result, and submitting after showBallotDialog.
         */
        private const val STATE_DEFAULT = 0
        private const val STATE_CONFIRMED = 1
        private const val STATE_LOADING = 2
        private const val STATE_RECEIVED = 3
        private const val STATE_SUBMITTING = 4
    }

    // Throws when the current state is not one of the given states in debug mode, otherwise only logs it
    private fun checkState(vararg states: Int) {
        // For example, checkState(1, 2) failing builds "check_state_[1|2|]_fail".
        val msgBuilder = StringBuilder("check_state_[")
        var legal = false
        states.forEach {
            msgBuilder.append(it).append("|")
            // There is no early exit, so every allowed state is appended to the message even after
            // a match.
            legal = legal || currentState == it
        }
        if (!legal) {
            msgBuilder.append("]_fail")
            if (LiveAndroid.getLiveConfig().isDebug()) {
                throw IllegalStateException(msgBuilder.toString())
            } else {
                val debugLogger: DebugLogger = FrogLogger.getInstance()
                (debugLogger as FrogLogger).logger.log("/LectureBallotViewWrapper/$msgBuilder")
            }
        }
    }
}
