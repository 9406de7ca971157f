/*
 * Shows a rolling feed of enrolled-user bubbles: each bubble is inflated, filled with one user's
 * avatar and rich text, then faded in and out while sliding upward before it is removed. Setting
 * the list or attaching to a window posts a runnable on the main-thread handler. Each run shows
 * the current user, advances the shared index and schedules itself again after 3000 ms. Detaching
 * cancels the pending run, so the cycle pauses until the view is attached again.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.AppContext
import com.bramenia.tutor.infra.image.ImageDrawableIds
import com.bramenia.tutor.module.lessonoverview.LessonOverviewIds
import com.bramenia.tutor.module.lessonoverview.LessonOverviewLayouts
import com.elmedor.android.common.extension.toRichText
import com.elmedor.pigeon.infra.image.loadImage
import com.elmedor.pigeon.infra.image.toImageUrl
import com.elmedor.pigeon.module.lessonoverview.overview.model.LessonEnrolledUser

class LessonEnrolledBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Runnables posted here run on the UI thread, so the views can be added and removed directly.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Index of the user the next run will show; it wraps back to 0 after the last user.
     */
    private var currentUserIndex = 0
    private val showNewEnrolledUserRunnable by lazy { Runnable { showNextEnrolledUser() } }
    var enrolledUsers: List<LessonEnrolledUser> = emptyList()
        set(value) {
            field = value
            currentUserIndex = 0
            // Starts the cycle with the new list; a detached view starts it when attached.
            if (isAttachedToWindow) mHandler.post(showNewEnrolledUserRunnable)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mHandler.post(showNewEnrolledUserRunnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacks(showNewEnrolledUserRunnable)
    }

    // Shows one enrolled user bubble and schedules the next one, cycling through the list
    private fun showNextEnrolledUser() {
        // An empty list, or an index past the end, returns here without rescheduling, so the cycle
        // stops until the list is set again or the view is reattached.
        val newUser = this.enrolledUsers.getOrNull(currentUserIndex) ?: return
        val inflater = LayoutInflater.from(context)
        // Inflates without attaching so the bubble gets this parent's layout params, then adds it.
        // An old bubble's 3000 ms animation ends about when the next bubble starts, so bubbles
        // briefly overlap.
        val newView = inflater.inflate(LessonOverviewLayouts.tutor_lesson_overview_enrolled_user, this, false)
        this.addView(newView)
        val avatarView = ViewBindings.findChildViewById<ImageView>(newView, LessonOverviewIds.avatarView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + newView.resources.getResourceName(LessonOverviewIds.avatarView)
            )
        val descView = ViewBindings.findChildViewById<TextView>(newView, LessonOverviewIds.descView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + newView.resources.getResourceName(LessonOverviewIds.descView)
            )
        avatarView.loadImage(newUser.avatar.toImageUrl(), ImageDrawableIds.tutor_my_avatar_default)
        descView.text = newUser.richContent.toRichText()
        // The bubble layout's root must be a LinearLayout, or this cast throws.
        animateEnrolledUserView(newView as LinearLayout)
        // With 3 users the shown index goes 0, 1, 2, 0, and so on.
        if (currentUserIndex + 1 < enrolledUsers.size) {
            currentUserIndex++
        } else {
            currentUserIndex = 0
        }
        // Clears any pending run first so that this path leaves only one delayed run queued.
        mHandler.removeCallbacks(showNewEnrolledUserRunnable)
        mHandler.postDelayed(showNewEnrolledUserRunnable, 3000L)
    }

    private fun animateEnrolledUserView(animatingView: View) {
        // 45 dp in pixels, so 90 px at density 2.0.
        val yDelta = (45 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt()
        // Alpha keyframes over 3000 ms: fade in until 510 ms, stay opaque until 1830 ms, then fade
        // out to 0 at the end.
        val kf0 = Keyframe.ofFloat(0f, 0f)
        val kf1 = Keyframe.ofFloat(0.17f, 1f)
        val kf2 = Keyframe.ofFloat(0.61f, 1f)
        val kf3 = Keyframe.ofFloat(1f, 0f)
        val pvhScaleX = PropertyValuesHolder.ofKeyframe(View.ALPHA, kf0, kf1, kf2, kf3)
        // With a single value, translationY animates from its current value up to -yDelta, at a
        // steady speed because of the linear interpolator.
        val pvhTranslationY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -yDelta.toFloat())
        val animator = ObjectAnimator.ofPropertyValuesHolder(animatingView, pvhScaleX, pvhTranslationY)
        animator.duration = 3000
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // Removes the finished bubble so they don't pile up in the container.
                removeView(animatingView)
            }
        })
        animator.start()
    }
}
