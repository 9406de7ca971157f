package com.vallenix.tutor.live.module.liveBoat.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.SnapUpBinding

/**
 * The snap-up banner of the live boat: its count text, icon and running animations.
 */
class SnapUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        /** How far, in px, the banner slides while it fades in or out. */
        @JvmField
        val SLIDE_DISTANCE = (20 * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
    }

    val binding: SnapUpBinding by lazy {
        SnapUpBinding(
            this,
            this,
            findViewById<LiveBoatBorderTextView>(ViewIds.snapUpCountTv),
            findViewById<ImageView>(ViewIds.snapUpIconView),
            findViewById<TextView>(ViewIds.snapUpTitleTv),
        )
    }
    var countAnimator: Animator? = null
    var showAnimator: Animator? = null
    var hideAnimator: Animator? = null
}
