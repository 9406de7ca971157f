/*
 * Holds shared TTS state: the synthesizing provider, the player, a lazily created background
 * handler, the current request id and one retry counter. play generates a single text with up to
 * three retries, while playSegment walks a list of sentence arrays cell by cell, starting each
 * generation only after the previous one finishes. Every generation goes through postGenerate,
 * which queues a GenerateTask on the background handler and returns its result to the caller's
 * looper thread. currentRequestId lets callbacks that belong to an older request stop their chain.
 */
package com.elmedor.audio.tts

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import com.elmedor.android.common.configuration.Config
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.audio.AudioDirHelper
import com.elmedor.audio.tts.player.YYAudioPlayer
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.pigeon.debuglog.DebugLogEvent
import java.io.File
import java.util.Objects

object TtsEngine2 {
    var provider: TtsEngine? = null

    @SuppressLint("StaticFieldLeak")
    var player: YYAudioPlayer? = null

    /**
     * Lazy, so the background handler is created only on the first postGenerate.
     */
    val handler = lazy { AudioDirHelper.createHandler("YYTtsEngine") }
    /**
     * One counter serves both play and playSegment; each resets it at a fresh start or once a cell
     * is done.
     */
    private var retryCount = 0
    /**
     * -1 means no request is active.
     */
    var currentRequestId: Long = -1

    private fun logEvent(type: String, contentType: String?, details: String?) {
        DebugLogEvent.create().apply {
            params["contentType"] = "$contentType"
            params["details"] = "$details"
            log("YYAudio/$type")
        }
    }

    fun adjustSpeed(delta: Float) {
        // Example: speed 1.0 and delta 0.25 give 1.25; with no provider nothing is stored.
        val speed = (provider?.speed ?: 1F) + delta
        provider?.speed = speed
        if (!Config.isDebug()) return
        ToastUtils.show("Current play speed is $speed of normal play speed")
    }

    fun play(file: File?, requestId: Long, text: String, callback: CompletionListener?) {
        // A repeated call with the current id is ignored instead of restarting generation.
        if (currentRequestId == requestId) return
        currentRequestId = requestId
        retryCount = 0
        playInternal(file, requestId, text, callback)
    }

    // 生成失败时最多重试 3 次
    private fun playInternal(file: File?, requestId: Long, text: String, callback: CompletionListener?) {
        postGenerate(text, file) { ret: Boolean ->
            if (!ret && retryCount < 3) {
                retryCount += 1
                playInternal(file, requestId, text, callback)
            } else {
                if (currentRequestId != requestId) {
                    logEvent("generateOther", "$requestId", "$currentRequestId")
                }
                retryCount = 0
                // Cleared only if this request still owns the slot, so a newer request is not
                // cancelled.
                if (currentRequestId == requestId) currentRequestId = -1
                callback?.onComplete(requestId, ret)
            }
        }
    }

    fun playSegment(
        sentences: List<Array<String>>,
        requestId: Long,
        row: Int,
        column: Int,
        callback: ((Int, Int, Boolean) -> Unit)?
    ) {
        // A negative row is raised one step at a time, e.g. -2 to -1 to 0, always at column 0.
        if (row < 0) {
            playSegment(sentences, requestId, row + 1, 0, callback)
            return
        }
        val sentence = sentences.getOrNull(row)
        val text = sentence?.getOrNull(column)
        // Past the last row it reports (row, column, false), which ProgressCallback treats as the
        // end of the request.
        if (row >= sentences.size) {
            callback?.invoke(row, column, false)
            return
        }
        // A column past the row's end, including an empty row, moves to the first column of the
        // next row.
        if (column >= (sentence?.size ?: 0)) {
            retryCount = 0
            playSegment(sentences, requestId, row + 1, 0, callback)
            return
        }
        val start = System.currentTimeMillis()
        postGenerate(
            text,
            AudioDirHelper.sherpaAudiosDir()
        ) { ok: Boolean ->
            if (requestId != currentRequestId) {
                logEvent("generateOther", "$requestId", "$currentRequestId")
            } else if (retryCount < 3 && !ok) {
                retryCount += 1
                playSegment(sentences, requestId, row, column, callback)
            } else {
                val param = DebugLogEvent.create()
                param.params["status"] = "$ok"
                param.params["details"] = "$row-$column"
                param.params["size"] = "${text?.length}"
                val duration = System.currentTimeMillis() - start
                param.params["duration"] = "$duration"
                Objects.toString(param.params)
                param.log(CommonLogPriority.P2, "YYTtsEngine/generatedAudio")
                retryCount = 0
                callback?.invoke(row, column, ok)
                // Example: a row of 3 texts at column 2 gives 2 >= 2, so it moves to the next row.
                if (column >= (sentence?.size ?: 0) - 1) {
                    // 跳至下一行的第一个
                    playSegment(sentences, requestId, row + 1, 0, callback)
                } else {
                    // 跳至下一列
                    playSegment(sentences, requestId, row, column + 1, callback)
                }
            }
        }
    }

    fun postGenerate(text: String?, file: File?, callback: ((Boolean) -> Unit)?): Boolean {
        // Captures the caller's looper so the result comes back on that thread; without one, the
        // callback runs wherever GenerateTask finishes.
        val curHandler = Looper.myLooper()?.run { Handler(this) }
        // Returns whether the task was queued on the background handler.
        return handler.value.post(GenerateTask(text, file, curHandler, callback))
    }

    fun isPlaying(): Boolean {
        return player?.run {
            try {
                // MediaPlayer.isPlaying throws IllegalStateException in invalid states, which is
                // treated as not playing.
                mediaPlayer?.isPlaying == true
            } catch (e: IllegalStateException) {
                false
            }
        } ?: false
    }
}
