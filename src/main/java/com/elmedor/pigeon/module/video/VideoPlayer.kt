package com.elmedor.pigeon.module.video

import android.media.MediaPlayer
import com.elmedor.pigeon.module.video.ui.TutorPlayerView

/**
 * Plays a video into [playerView] with Android's own MediaPlayer: [play] prepares it and starts
 * once prepared; [listener] hears the start and the end. [release] frees the player.
 */
class VideoPlayer(val playerView: TutorPlayerView) {

    interface VideoPlayerListener {
        fun onStart()

        fun onComplete()
    }

    var listener: VideoPlayerListener? = null

    var mediaPlayer: MediaPlayer? = null
        private set

    fun play(url: String) {
        release()
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnPreparedListener {
            it.start()
            listener?.onStart()
        }
        player.setOnCompletionListener { listener?.onComplete() }
        player.setDataSource(url)
        playerView.attach(player)
        player.prepareAsync()
    }

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

    fun release() {
        mediaPlayer?.let {
            playerView.detach()
            it.release()
        }
        mediaPlayer = null
    }
}
