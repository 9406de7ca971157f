/*
 * Binds the praise layout lazily on the first show and fills it from the student's rank type and
 * name. The card then stays visible for SHOW_MILLIS, after which a main-thread runnable hides it
 * and tells the presenter. showStudent and release share the handler, the binding and the hide
 * runnable. release drops every queued callback, so a pending hide and its presenter call do not
 * run after it.
 */
package com.vallenix.tutor.live.module.praise

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.ResourceUtils
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.PraiseBinding
import com.vallenix.tutor.live.engine.widget.event.PraiseRankListEventWidgetData
import com.vallenix.tutor.live.ui.CircleImageView

/**
 * Shows the praised student on the card of the rank type for a while, then hides it and lets the
 * presenter show the next queued student.
 */
class PraiseViewImpl(private val rootView: View, private val presenter: PraisePresenter) : PraiseView {
    private val handler = Handler(Looper.getMainLooper())

    private val binding: PraiseBinding by lazy {
        // The first access inflates the stub. Once it is no longer a ViewStub, the already
        // inflated container is found by id instead. Each child lookup uses !!, so a layout
        // missing any of the seven ids throws here.
        val view = (rootView.findViewById<View>(ViewIds.praiseViewStub) as? ViewStub)?.inflate()
            ?: rootView.findViewById(ViewIds.praiseViewContainer)
        PraiseBinding(view as FrameLayout,
            ViewBindings.findChildViewById<TextView>(view, ViewIds.nickNameView)!!,
            ViewBindings.findChildViewById<ImageView>(view, ViewIds.praiseBackgroundView)!!,
            ViewBindings.findChildViewById<ConstraintLayout>(view, ViewIds.praiseContentContainer)!!,
            ViewBindings.findChildViewById<TextView>(view, ViewIds.praiseDescView)!!,
            ViewBindings.findChildViewById<ImageView>(view, ViewIds.praiseForegroundView)!!,
            ViewBindings.findChildViewById<CircleImageView>(view, ViewIds.userAvatarView)!!)
    }

    private val hideRunnable = Runnable {
        binding.rootView.visibility = View.GONE
        presenter.onPraiseViewHide()
    }

    override fun showStudent(student: PraiseStudent) {
        // Each rank type maps to the card type that supplies its background, foreground and text
        // color.
        val type = when (student.praiseType) {
            PraiseRankListEventWidgetData.PraiseType.FASTEST -> PraiseViewType.FASTEST
            PraiseRankListEventWidgetData.PraiseType.CORRECT -> PraiseViewType.CORRECT
            PraiseRankListEventWidgetData.PraiseType.UNKNOWN -> PraiseViewType.UNKNOWN
        }
        binding.praiseBackgroundView.setImageResource(type.backgroundResId)
        binding.praiseForegroundView.setImageResource(type.foregroundResId)
        binding.nickNameView.setTextColor(type.textColor)
        binding.nickNameView.text = student.nickname
        binding.praiseDescView.text = ResourceUtils.getString(StringResourceIds.live_praise_other_desc)
        binding.rootView.visibility = View.VISIBLE
        // Removing before posting restarts the timer. A second student shown 1 s after the first
        // stays for 3 s from the second call, and only one hide and one presenter callback follow.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, SHOW_MILLIS)
    }

    override fun release() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val SHOW_MILLIS = 3000L
    }
}
