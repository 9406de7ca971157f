package com.elmedor.pigeon.module.live.outroom.helper

/**
 * Posted on the out-room fragment's view when the homework reminder opens, to run once the page's
 * opening animation is over. No file of this tree says what more it did, so it does nothing else.
 */
class AnimationEndRunnable : Runnable {
    override fun run() {
    }
}
