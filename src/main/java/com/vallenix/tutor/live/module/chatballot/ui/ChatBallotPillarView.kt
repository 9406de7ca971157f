/*
 * Shows one answer of a chat ballot as a pillar whose height follows its vote count, together with
 * a vote button, a count label, a voted icon and a fading "+1". Construction inflates the layout
 * and builds the binding, then init reads the theme attribute and colors the children once. bind
 * must run first: it sets the choice text, resets the count to "0" and drops the pillar to its
 * minimum height. The choice and the count are read back from the displayed text, so
 * updateVoteCount and showVoteResult work from whatever bind and earlier updates left in the
 * labels.
 */
package com.vallenix.tutor.live.module.chatballot.ui

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.ColorRes
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.VotePillarBinding
import com.elmedor.android.common.util.ResourceUtils

import kotlin.math.max
import kotlin.math.min

class ChatBallotPillarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Read back from the label that bind fills, so it reflects the last bound choice.
     */
    val choice: String
        get() = binding.textOnPillar.text.toString()
    /**
     * Set by the owner; receives the choice that was bound when the vote button is tapped.
     */
    var onVoteClickListener: ((String) -> Unit)? = null


    /**
     * Pixel heights converted from 98, 80 and 28 dp using the app context density when the class
     * loads; at density 2 they are 196, 160 and 56 px.
     */
    companion object {
        private val MAX_HEIGHT = (98 * AppContext.context.resources.displayMetrics.density).toInt()
        private val FULL_HEIGHT = (80 * AppContext.context.resources.displayMetrics.density).toInt()
        private val MIN_HEIGHT = (28 * AppContext.context.resources.displayMetrics.density).toInt()
    }

    private val binding: VotePillarBinding = run {
        LayoutInflater.from(context).inflate(LayoutRes.live_view_chat_ballot_pillar, this)
        // Look up every child view; the id of the first missing one is reported
        var id = ViewIds.pillarView
        val pillarView = ViewBindings.findChildViewById<View>(this, id)
        if (pillarView != null) {
            id = ViewIds.plusOneView
            val plusOneView = ViewBindings.findChildViewById<TextView>(this, id)
            if (plusOneView != null) {
                id = ViewIds.textOnPillar
                val textOnPillar = ViewBindings.findChildViewById<TextView>(this, id)
                if (textOnPillar != null) {
                    id = ViewIds.voteButton
                    val voteButton = ViewBindings.findChildViewById<TextView>(this, id)
                    if (voteButton != null) {
                        id = ViewIds.voteCountView
                        val voteCountView = ViewBindings.findChildViewById<TextView>(this, id)
                        if (voteCountView != null) {
                            id = ViewIds.votedIconView
                            val votedIconView = ViewBindings.findChildViewById<ImageView>(this, id)
                            if (votedIconView != null) {
                                return@run VotePillarBinding(this, pillarView, plusOneView, textOnPillar,
                                    voteButton, voteCountView, votedIconView)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
    /**
     * Replaced in init by the pillarTheme attribute when one is given.
     */
    private var theme = PillarTheme.YELLOW

    init {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.ChatBallotPillarView)
            try {
                val code = attributes.getInteger(R.styleable.ChatBallotPillarView_pillarTheme, theme.code)
                // Any code that matches no theme falls back to YELLOW.
                theme = PillarTheme.values().find { it.code == code } ?: PillarTheme.YELLOW
            } finally {
                // In finally, so the styled attributes are released even if the lookup throws.
                attributes.recycle()
            }
        }
        // Applied only here; bind and the later updates never change the theme colors.
        binding.pillarView.setBackgroundResource(theme.pillarBackgroundRes)
        binding.plusOneView.setTextColor(theme.themeColor)
        binding.voteButton.setBackgroundResource(theme.voteButtonBackgroundRes)
        binding.voteButton.setTextColor(theme.themeColor)
        binding.votedIconView.setImageResource(theme.votedIconRes)
    }

    /**
     * The count label is the only store of the count, so values written by bind and
     * updateVoteCount feed straight back into this getter.
     */
    val voteCount: Int
        get() = if (!binding.voteCountView.text.isNullOrBlank()) {
            binding.voteCountView.text.toString().toInt()
        } else {
            0
        }

    /**
     * another is the other pillar's count. Example: 15 votes gives 15/30 = 0.5, so 0.5 × 70 + 28 =
     * 63 dp. With 40 votes against 50, the pillar gets the full 80 dp; with 40 against 30, or a
     * tie, the ratio clamps to 1 and it gets 98 dp.
     */
    fun updateVoteCount(voteCount: Int, another: Int) {
        binding.voteCountView.text = voteCount.toString()
        // Height scales with the count up to 30 votes; from 30 on, the pillar behind the other one stays at the full height
        val next = if (30 <= voteCount && voteCount < another) {
            FULL_HEIGHT
        } else {
            val y = max(0f, min(1f, voteCount.toFloat() / 30)) * (MAX_HEIGHT - MIN_HEIGHT) + MIN_HEIGHT
            y.toInt()
        }
        // Animates from the current measured height over 400 ms, and writes the layout params only
        // when the value changes, which avoids extra layout passes.
        ValueAnimator.ofInt(binding.pillarView.height, next).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
        }.apply {
            addUpdateListener {
                val height = it.animatedValue as Int
                val layoutParams = binding.pillarView.layoutParams
                if (layoutParams.height != height) {
                    layoutParams.height = height
                    binding.pillarView.layoutParams = layoutParams
                }
            }
        }.start()
    }

    /**
     * Resets the pillar without animation. The button stays INVISIBLE rather than GONE, so it
     * keeps its space, unless the user has not voted and voting is enabled. The click handler
     * captures this choice.
     */
    fun bind(choice: String, isVoted: Boolean, voteEnable: Boolean) {
        this.visibility = VISIBLE
        binding.pillarView.apply {
            val layoutParams = layoutParams
            layoutParams.height = MIN_HEIGHT
            this.layoutParams = layoutParams
        }
        binding.voteCountView.text = "0"
        binding.textOnPillar.text = choice
        binding.voteCountView.setTextColor(if (isVoted) {
            theme.themeColor
        } else {
            ResourceUtils.getColor(ColorRes.tutor_color_std_C001)
        })
        binding.votedIconView.visibility = if (isVoted) VISIBLE else GONE
        binding.voteButton.apply {
            visibility = if (!isVoted && voteEnable) VISIBLE else View.INVISIBLE
            text = choice
            setOnClickListener {
                onVoteClickListener?.invoke(choice)
            }
        }
    }

    /**
     * choice is the choice just voted for; every pillar hides its button.
     */
    fun showVoteResult(choice: String, another: Int) {
        binding.voteButton.visibility = View.INVISIBLE
        if (choice == this.choice) {
            binding.voteCountView.setTextColor(theme.themeColor)
            binding.votedIconView.visibility = View.VISIBLE
            // The voted pillar adds one to its displayed count. The "+1" alpha rises to 1 by 17%
            // of 2000 ms (340 ms), holds until 61% (1220 ms), then fades to 0.
            updateVoteCount(voteCount + 1, another)
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                binding.plusOneView,
                PropertyValuesHolder.ofKeyframe(
                    View.ALPHA, Keyframe.ofFloat(0f, 0f),
                    Keyframe.ofFloat(0.17f, 1f).apply { interpolator = AccelerateInterpolator() },
                    Keyframe.ofFloat(0.61f, 1f).apply { interpolator = AccelerateInterpolator() },
                    Keyframe.ofFloat(1f, 0f)
                )
            ).apply {
                duration = 2000
            }
            animator.start()
        } else {
            // The other pillar keeps its count and only re-scales against the new opposing count.
            updateVoteCount(voteCount, another)
        }
    }
}
