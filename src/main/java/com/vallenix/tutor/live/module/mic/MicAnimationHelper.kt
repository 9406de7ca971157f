package com.vallenix.tutor.live.module.mic

import android.animation.Animator

/** The show/hide state of an animated mic panel and the animation running toward it. */
class MicAnimationHelper {
    var visible = false

    var animator: Animator? = null
}
