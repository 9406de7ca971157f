/*
 * Logs uncaught exceptions from the sticker worker thread as a warning, keeping only the first
 * three stack frames joined into one string.
 */
package com.vallenix.tutor.live.module.mic.videomic.sticker

import com.vallenix.tutor.live.frog.FrogLogger

// 贴图子线程异常上传（进线上日志）
object StickerCrashReporter : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable?) {
        val stacks = e?.stackTrace?.take(3)?.joinToString(",    ")
        FrogLogger.get().logger
            .withValue("errMsg", stacks.toString())
            .warn("/LiveVideoStickerHandler/Exception")
    }
}
