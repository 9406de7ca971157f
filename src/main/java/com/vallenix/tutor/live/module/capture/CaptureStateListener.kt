package com.vallenix.tutor.live.module.capture

import android.view.View

/**
 * A view that shows video: the screen capture draws these views' frames in, as they cannot be
 * drawn from the view tree. Null when no video shows.
 */
interface CaptureStateListener {
    fun getVideoViews(): List<View>?
}
