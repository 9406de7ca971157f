package com.vallenix.tutor.live.module.mic.audiomic

import android.graphics.PointF

/** What the audio mic panel reports to its presenter: phone calls, its move and its size. */
interface AudioMicActions {
    fun onPhoneCallStart()

    fun onPhoneCallEnd()

    fun onTranslateAnimation(duration: Int, target: PointF)

    fun onMicRectChange(width: Int, height: Int)
}
