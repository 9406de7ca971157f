/*
 * Shows one poll option as a horizontal row holding a choice number and its vote count. The init
 * block inflates the layout, looks up four child views by id and wraps them in a binding, failing
 * at once if any is absent. Callers then drive the row only through updateCounts. That method
 * writes both numbers and compares them with the previous text. A visible row pulses when only its
 * count changed, and a hidden row is made visible with an entry animation deferred to its first
 * draw.
 */
package com.vallenix.tutor.live.module.pollvote

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.OneShotPreDrawListener
import androidx.viewbinding.ViewBindings

import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.DrawableResources
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LiveChoiceCountBinding
import com.elmedor.android.common.util.ResourceUtils

class PollVoteItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: LiveChoiceCountBinding

    init {
        LayoutInflater.from(context).inflate(LayoutRes.live_view_poll_vote_item, this)

        // findChildViewById returns null when the id is absent; missingView turns that into an
        // exception naming the resource, so every field of the binding is non-null.
        val countContainer = ViewBindings.findChildViewById<LinearLayout>(this, ViewIds.countContainer)
                ?: missingView(ViewIds.countContainer)
        val liveChoice = ViewBindings.findChildViewById<TextView>(this, ViewIds.liveChoice) ?: missingView(ViewIds.liveChoice)
        val liveCount = ViewBindings.findChildViewById<TextView>(this, ViewIds.liveCount) ?: missingView(ViewIds.liveCount)
        val liveCountPrefixView = ViewBindings.findChildViewById<ImageView>(this, ViewIds.liveCountPrefixView)
                ?: missingView(ViewIds.liveCountPrefixView)

        this.binding = LiveChoiceCountBinding(this, countContainer, liveChoice, liveCount, liveCountPrefixView)

        orientation = HORIZONTAL
        // Converts 2dp to pixels for the top and bottom padding; for example, density 3.0 gives
        // 6px on each side.
        val padding = (2 * AppContext.context.resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)

        background = ResourceUtils.getDrawable(DrawableResources.live_poll_vote_bg)
        gravity = Gravity.CENTER
    }

    /**
     * Returning Nothing lets this sit on the right of ?: so the looked-up views are typed
     * non-null.
     */
    private fun missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    /**
     * Scale runs 1 → 1.3 at the halfway keyframe → 1 on both axes over 300 ms, so the view ends at
     * its original size.
     */
    private fun scaleAnim(view: View) {
        val keyframeScaleSmallFirst: Array<Keyframe> = arrayOf(Keyframe.ofFloat(0F, 1F), Keyframe.ofFloat(0.5F, 1.3F), Keyframe.ofFloat(1F, 1F))
        val smallX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, *keyframeScaleSmallFirst)
        val smallY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *keyframeScaleSmallFirst)

        val bigAnim = ObjectAnimator.ofPropertyValuesHolder(view, smallX, smallY)
        bigAnim.interpolator = AccelerateDecelerateInterpolator()
        bigAnim.duration = 300
        bigAnim.start()
    }

    fun updateCounts(choice: Int, count: Int) {
        // The old texts are captured before being overwritten so the comparison below can tell
        // which of the two numbers changed.
        val oldCountChoice = binding.liveChoice.text
        val oldCountCount = binding.liveCount.text
        binding.liveChoice.text = choice.toString()
        binding.liveCount.text = count.toString()
        // Example: going from choice 2, count 5 to choice 2, count 6 leaves isChoiceVal true and
        // isCountVal false, which triggers the pulse.
        val isChoiceVal = binding.liveChoice.text == oldCountChoice
        val isCountVal = binding.liveCount.text == oldCountCount

        // A visible row is animated only when the same choice gets a new count; a changed choice
        // or an unchanged count updates silently.
        if (visibility == View.VISIBLE) {
            if (isChoiceVal && !isCountVal) {
                scaleAnim(binding.container)
            }
        } else {
            visibility = View.VISIBLE
            // The one-shot listener runs ShowAnimRunnable just before the next draw, after the
            // newly visible row has been laid out, and then removes itself.
            OneShotPreDrawListener.add(this, ShowAnimRunnable(this, this))
        }
    }
}
