package com.elmedor.audio.tts.player

import android.media.MediaPlayer
import com.elmedor.common.log.Logger2

/**
 * Holds the one MediaPlayer that speaks at a time. The play tasks create and prepare it; this
 * class stops, releases and reports it.
 */
class YYAudioPlayer {
    var mediaPlayer: MediaPlayer? = null

    fun onPlaybackCompleted() {
        release()
    }

    fun onPlaybackError(text: String?, source: String?, what: Int, extra: Int, message: String? = null) {
        reportError(text, source, what, extra, message)
        release()
    }

    fun reportError(text: String?, source: String?, what: Int, extra: Int, message: String?) {
        Logger2.tag("YYAudioPlayer")
        Logger2.error("play failed what=$what extra=$extra source=$source text=$text $message")
    }

    /**
     * Stops what is playing; an unprepared player throws IllegalStateException, which counts as
     * stopped.
     */
    fun stop() {
        try {
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
        }
        release()
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
