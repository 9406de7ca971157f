/*
 * A black frame with a full-size SurfaceView, which shows the video of whichever MediaPlayer is
 * attached. The player can be attached before or after the surface exists. The holder callbacks
 * give the player the surface when it is created and take it back when it is destroyed.
 */
package com.elmedor.pigeon.module.video.ui

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

/** The surface a VideoPlayer shows its video on, centred on black. */
class TutorPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), SurfaceHolder.Callback {

    val surfaceView = SurfaceView(context)

    private var player: MediaPlayer? = null

    init {
        setBackgroundColor(Color.BLACK)
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        surfaceView.holder.addCallback(this)
    }

    /** Shows [mediaPlayer]'s video here, now if the surface is ready, else once it is. */
    fun attach(mediaPlayer: MediaPlayer) {
        player = mediaPlayer
        // If the surface is not valid yet, surfaceCreated sets the display later.
        if (surfaceView.holder.surface?.isValid == true) {
            mediaPlayer.setDisplay(surfaceView.holder)
        }
    }

    fun detach() {
        // Only the reference is dropped. The player keeps the display it was given, but later
        // surface callbacks no longer reach it.
        player = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Cleared so the player stops drawing to a surface that is going away. surfaceCreated sets
        // it again.
        player?.setDisplay(null)
    }
}
