/*
 * Plays the cached audio file for one cell (row, column) of a request and reports progress and the
 * result to a PlayListener. The file is found by the same hex-of-text name and provider format
 * extension that GenerateTask writes, under cacheDir or the default audio directory. The shared
 * TtsEngine2.player holds the current MediaPlayer: the previous one is released, and a new one is
 * built, given listeners and prepared asynchronously. Progress and the final SUCCESS or FAILED
 * result arrive later through listener objects that wrap the start and complete lambdas.
 */
package com.elmedor.audio.tts

import android.media.MediaPlayer
import com.elmedor.android.common.util.HexUtils
import com.elmedor.audio.AudioDirHelper
import com.elmedor.audio.tts.player.CallbackCompletionListener
import com.elmedor.audio.tts.player.CallbackErrorListener
import com.elmedor.audio.tts.player.PlayerPreparedListener
import java.io.File

class AudioPlayTask(
    private val text: String?,
    private val listener: PlayListener?,
    private val requestId: Long,
    private val row: Int,
    private val column: Int,
    private val cacheDir: File?,
    private val speed: Float
) : Runnable {
    override fun run() {
        // Null or blank text is reported as NOT_EXIST without touching the player.
        if (text.isNullOrBlank()) {
            listener?.onPlayResult(requestId, row, column, AudioPlayResult.NOT_EXIST)
            return
        }
        val cacheDir = cacheDir ?: AudioDirHelper.sherpaAudiosDir()
        val ext = TtsEngine2.provider?.format ?: "wav"
        // Replacing '/' keeps the name a single path segment, and the derivation must stay
        // identical to GenerateTask's or generated files are never found.
        val filename = HexUtils.toHex(text.toByteArray()).replace('/', '_')
        val file = File(cacheDir, "$filename.$ext")
        if (!file.exists()) {
            listener?.onPlayResult(requestId, row, column, AudioPlayResult.NOT_EXIST)
            return
        }
        // With no player set, the task returns without reporting any result to the listener.
        val player = TtsEngine2.player ?: return
        val path = file.absolutePath
        val start: (Long, Float) -> Unit = { position: Long, speed: Float ->
            listener?.onProgress(requestId, row, column, speed, position)
        }
        val complete = { success: Boolean ->
            val result = if (success) AudioPlayResult.SUCCESS else AudioPlayResult.FAILED
            listener?.onPlayResult(requestId, row, column, result)
        }
        // Tracks the new instance so the catch block can release it if setup throws before it is
        // stored on the player.
        var newPlayer: MediaPlayer? = null
        try {
            // Releasing first means only one MediaPlayer holds native resources at a time.
            player.mediaPlayer?.release()
            val mediaPlayer = MediaPlayer()
            newPlayer = mediaPlayer
            mediaPlayer.setDataSource(path)
            // 设置准备完成监听
            val onPreparedListener = PlayerPreparedListener(
                player,
                speed,
                mediaPlayer,
                start
            )
            mediaPlayer.setOnPreparedListener(onPreparedListener)
            // 设置错误监听
            val onErrorListener = CallbackErrorListener(
                player,
                text,
                path,
                complete
            )
            mediaPlayer.setOnErrorListener(onErrorListener)
            // 设置播放完成监听
            val onCompletionListener = CallbackCompletionListener(
                player,
                complete
            )
            mediaPlayer.setOnCompletionListener(onCompletionListener)
            // Returns at once; playback and progress are driven by the prepared listener once
            // preparation finishes.
            mediaPlayer.prepareAsync()
            // Stored only after every listener is attached and preparation has been requested.
            player.mediaPlayer = mediaPlayer
        } catch (e: Exception) {
            newPlayer?.release()
            // Setup exceptions are reported with their message and then surface to the listener as
            // FAILED.
            player.reportError(text, path, 0, 0, e.message)
            complete.invoke(false)
        }
    }

}
