/*
 * Manages a fixed stack of four poll rows inside a LockableScrollView whose scrolling is turned
 * off. showVote cancels any pending auto-hide and running animators, fills rows from the vote's
 * items and slides out leftover rows from an earlier, larger vote. It then schedules hideRunnable,
 * which slides all visible rows out and finally hides the container. A null vote hides everything
 * immediately without animation. The main-thread handler and the two animator fields are shared
 * state, and onDestroy clears them.
 */
package com.vallenix.tutor.live.module.pollvote

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.PollVote
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.PollVoteItem
import com.vallenix.tutor.live.ui.LockableScrollView
import com.elmedor.android.common.extension.setMargins

import kotlin.Lazy
import kotlin.math.min

/**
 * The scroll view must contain a ViewGroup with id ViewIds.container; the constructor adds the
 * four rows to it.
 */
class PollVotePanel(private val scrollView: LockableScrollView) : PollVotePanelContract {

    companion object {
        private const val startIndex = 0
        /**
         * Evaluated once when the companion initialises: 10 s in debug builds, 3 s otherwise.
         */
        private val dismissDelayMs = if (LiveAndroid.getLiveConfig().isDebug()) 10000L else 3000L
    }

    /**
     * Although lazy, it is resolved during construction because the init loop reads it.
     */
    private val containerLazy: Lazy<ViewGroup> = lazy { scrollView.findViewById<ViewGroup>(ViewIds.container) }
    private var showAnimator: Animator? = null
    private var hideAnimator: Animator? = null
    private val hideRunnable = Runnable {
        hideVotes(true)
    }
    /**
     * Bound to the main looper, so hideRunnable runs on the UI thread where the rows may be
     * touched.
     */
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }

    init {
        scrollView.setEnableScrolling(false)
        scrollView.isSmoothScrollingEnabled = false
        scrollView.addOnLayoutChangeListener(ScrollLayoutListener(this))

        // The four rows are created once and reused. Child indices 0..3 are relied on by
        // showVote's 3 - index mapping and by the hide threshold of 3. All rows start GONE, so
        // only rows filled by a vote appear.
        for (index in startIndex until 4) {
            val itemView = PollVoteItemView(containerLazy.value.context)
            containerLazy.value.addView(itemView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            itemView.setMargins(top = (2 * AppContext.context.resources.displayMetrics.density).toInt())
            itemView.visibility = View.GONE
        }
    }

    /**
     * Example: at density 2 the bottom margin becomes 208px when shown and 96px otherwise.
     */
    override fun setBottomSpace(show: Boolean) {
        if (show) {
            scrollView.setMargins(bottom = (104f * AppContext.context.resources.displayMetrics.density).toInt())
        } else {
            scrollView.setMargins(bottom = (48f * AppContext.context.resources.displayMetrics.density).toInt())
        }
    }

    override fun setVisible(visible: Boolean) {
        scrollView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showVote(vote: PollVote?) {
        // Cancelling first means a new vote restarts the dismiss timer and stops an in-flight
        // slide.
        handlerLazy.value.removeCallbacks(hideRunnable)
        hideAnimator?.cancel()
        showAnimator?.cancel()

        if (vote == null) {
            hideVotes(false)
            return
        }

        // This must come after the cancels: cancelling a running hide animator still fires its
        // onAnimationEnd, which sets the container GONE.
        containerLazy.value.visibility = View.VISIBLE

        val size = vote.voteItems.size
        // At most four items are used; any extra items are ignored.
        val min = min(4, size)
        for (index in 0 until min) {
            val voteItemData: PollVoteItem = vote.voteItems[index]
            // Item 0 goes into the last child (index 3), item 1 into child 2, and so on, so rows
            // fill from the end of the container backward.
            val view = containerLazy.value.getChildAt(3 - index) as? PollVoteItemView
            if (view != null) {
                try {
                    // A null choice maps to -1 and is hidden like any value outside 0..9; a
                    // NumberFormatException from parsing is caught below and also hides the row.
                    val voteItemChoice = voteItemData.choice?.toInt() ?: -1
                    if (voteItemChoice in 0..9) {
                        view.updateCounts(voteItemChoice, voteItemData.count)
                    } else {
                        view.visibility = View.GONE
                    }
                } catch (e: NumberFormatException) {
                    view.visibility = View.GONE
                }
            }
        }
        // Rows at indices up to this value are not part of the current vote. With 2 items the
        // value is 1, so still-visible rows 0 and 1 from an earlier vote slide out. With 4 items
        // it is -1 and nothing slides; with 0 items it is 3 and every visible row slides.
        val shouldNotShowAnimMinIndex = 4 - min - 1
        showAnimator?.cancel()
        val showTempAnim = buildSlideAnimator(shouldNotShowAnimMinIndex)
        showTempAnim!!.start()
        showAnimator = showTempAnim
        // Each showVote re-arms the animated auto-hide after dismissDelayMs.
        handlerLazy.value.postDelayed(hideRunnable, dismissDelayMs)
    }

    override fun onDestroy() {
        // Passing null removes every pending post on this handler, including hideRunnable.
        handlerLazy.value.removeCallbacksAndMessages(null)
        showAnimator?.cancel()
        hideAnimator?.cancel()
    }

    /**
     * Each VISIBLE child at or below the threshold slides from translationX 0 to its own current
     * width, and all slides run together over 300 ms. Width is read at build time, so a row not
     * yet laid out has width 0 and does not move.
     */
    private fun buildSlideAnimator(shouldNotShowAnimMinIndex: Int): AnimatorSet {
        val animatorList = ArrayList<Animator>()
        for (index in 0 until containerLazy.value.childCount) {
            val view = containerLazy.value.getChildAt(index)
            if (view.visibility == View.VISIBLE && index <= shouldNotShowAnimMinIndex) {
                val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, view.width.toFloat())
                animator.addListener(ItemSlideListener(view))
                animatorList.add(animator)
            }
        }
        val animator = AnimatorSet()
        animator.playTogether(animatorList)
        animator.duration = 300
        return animator
    }

    private fun hideVotes(showAnim: Boolean) {
        // Makes repeated hides, such as the timer firing after an immediate hide, a no-op.
        if (containerLazy.value.visibility != View.VISIBLE) {
            return
        }

        if (!showAnim) {
            for (index in 0 until containerLazy.value.childCount) {
                containerLazy.value.getChildAt(index).visibility = View.GONE
            }
            containerLazy.value.visibility = View.GONE
            return
        }
        hideAnimator?.cancel()
        // Since 3 is the highest child index, every visible row slides out.
        val shouldNotShowAnimMixIndex = 3
        val hideTempAnim = buildSlideAnimator(shouldNotShowAnimMixIndex)
        hideTempAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Only the container is hidden here, once the whole set has ended.
                containerLazy.value.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        hideTempAnim.start()
        hideAnimator = hideTempAnim
    }
}
