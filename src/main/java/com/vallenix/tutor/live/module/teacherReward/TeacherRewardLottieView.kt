/*
 * Container view that plays a Lottie animation described by a TeacherRewardLottieRes, either once
 * or looping, with an optional background image. The constructor only attaches a failure listener
 * that logs the error message. Each showLottieAnimation call then reconfigures and restarts the
 * same child animation view.
 */
package com.vallenix.tutor.live.module.teacherReward

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import com.vallenix.tutor.live.module.teacherReward.data.TeacherRewardLottieRes

import tutor.live.R
import tutor.log.LiveLogger

class TeacherRewardLottieView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.live_teacher_reward_lottie_view, this)
        findViewById<LottieAnimationView>(R.id.lottieAnimView).setFailureListener(LottieListener { throwable ->
            LiveLogger.tag("TeacherRewardLottieView")
            LiveLogger.log("LottieAnimationView failure ${throwable.message}")
        })
    }

    fun showLottieAnimation(
        lottieRes: TeacherRewardLottieRes,
        isLoop: Boolean = false,
        isShowLottieBackgroundView: Boolean = false,
        clickListener: OnClickListener? = null
    ) {
        visibility = View.VISIBLE

        findViewById<LottieAnimationView>(R.id.lottieAnimView).let { lottie ->
            with(lottie) {
                visibility = View.VISIBLE
                c()
                setAnimation(lottieRes.animJsonFile)
                imageAssetsFolder = lottieRes.animImages
                // Looping uses Int.MAX_VALUE repeats, which is effectively endless, while 0 plays
                // the animation once.
                repeatCount = if (isLoop) Int.MAX_VALUE else 0
                LiveLogger.tag("TeacherRewardLottieView")
                LiveLogger.log("showAnimation ${lottieRes.animJsonFile}")
                g()
            }
        }
        // Alpha is forced back to 1 on every call, so an earlier alpha change does not carry over
        // to the new animation.
        findViewById<LottieAnimationView>(R.id.lottieAnimView).alpha = 1f
        findViewById<ImageView>(R.id.lottieBackgroundView).visibility =
            if (isShowLottieBackgroundView) View.VISIBLE else View.GONE
        // This replaces any earlier listener on the container, and passing null removes it.
        this.setOnClickListener(clickListener)
    }
}
