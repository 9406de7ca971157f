/*
 * Manages face-sticker resources for a live engine. On construction it starts a dedicated worker
 * thread and posts a job that unpacks the bundled sticker archive into a cache directory. Showing
 * stickers posts that job again, and hiding them clears the engine's stickers. destroy2 tears down
 * the engine callbacks, the controller and the worker thread. Disk work runs only on the worker
 * thread, whose uncaught exceptions go to StickerCrashReporter.
 */
package com.vallenix.tutor.live.module.mic.videomic.sticker

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.vallenix.engine.render.common.ZipUtils
import com.vallenix.tutor.live.common.helper.CacheDirHelper
import com.vallenix.tutor.live.common.util.FileUtils2
import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.frog.FrogLogger
import com.elmedor.android.common.configuration.Config
import com.elmedor.android.common.util.IoUtils
import com.elmedor.android.common.util.MD5Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class StickerHandler(
    private val context: Context,
    val engine: LiveEngineController?,
) {
    companion object {
        /**
         * Built from the config environment with dashes turned into underscores; for example env
         * "a-b" gives "stickers_a_b". It is recomputed on every read.
         */
        val stickerDirName: String
            get() {
                val env = Config.env.replace('-', '_')
                return "stickers_$env"
            }
        val stickerNames = arrayOf("oda-ear", "oda-cap", "oda-crown")
    }

    var visible = false
        private set

    private var destroyed = false

    /**
     * Created on first access; destroy2 reads it, so destroying creates a session if none existed
     * yet.
     */
    val stickerController: StickerController by lazy { StickerSession() }

    /**
     * Held as a Lazy object rather than a delegate, so callers can test isInitialized() without
     * building the detector.
     */
    val faceDetector: Lazy<FaceDetector> = lazy { FaceDetector(this) }

    val mainHandler = Handler(Looper.getMainLooper())

    // 子线程
    val workHandler by lazy {
        // The thread is started inside the lazy initializer, so the first access (the init block)
        // spawns it.
        val ht = HandlerThread("FACE_DETECT_THREAD", 5).apply {
            uncaughtExceptionHandler = StickerCrashReporter // 捕获异常
            start()
        }
        Handler(ht.looper)
    }

    // 移除所有贴图
    fun clearStickers() {
        engine?.playSticker("")
        engine?.setAIStickerEnable(false)
    }

    /**
     * Unregistering, clearing and destroying the controller run on every call; only the thread
     * shutdown is guarded, so the looper is quit once. removeCallbacksAndMessages(null) drops
     * every queued job, including a pending copy, before quitSafely stops the looper. Posts made
     * after this are not run.
     */
    fun destroy2() {
        engine?.unRegisterCameraDataCallback()
        clearStickers()
        stickerController.destroy()
        if (!destroyed) {
            destroyed = true
            workHandler.removeCallbacksAndMessages(null)
            workHandler.looper.quitSafely()
        }
    }

    // 拷贝贴图资源
    init {
        // Moves the first copy attempt off the calling thread right after construction.
        workHandler.post {
            copyStickerFiles()
        }
    }

    /**
     * 将 assets 中的贴图压缩包拷贝到本地并解压到贴图目录
     */
    private fun copyStickerFiles() {
        val stickerDir = CacheDirHelper.getDir(stickerDirName) // 目标目录
        // A non-empty sticker directory counts as already unpacked and nothing is copied; a
        // missing or empty one falls through.
        if (stickerDir.exists() && stickerDir.isDirectory) {
            val children = stickerDir.listFiles()
            if (!children.isNullOrEmpty()) {
                return
            }
        }

        // 删除父目录中名称含 "stickers" 的旧文件
        val internalDir = stickerDir.parent ?: return
        val dir = File(internalDir)
        val files = dir.listFiles()
        if (files?.isNotEmpty() == true) {
            // The first failing delete stops the remaining deletions; the error is logged with
            // every entry name, and the copy still goes ahead.
            try {
                // Case-sensitive substring match, applied to every entry of the parent directory.
                files.forEach { file ->
                    if (file.name.contains("stickers", false)) {
                        FileUtils2.delete(file)
                    }
                }
            } catch (e: IOException) {
                FrogLogger.get().logger
                    .withValue("status", stickerDirName)
                    .withValue("errMsg", e.message)
                    .withValue("details", files.joinToString { it.name })
                    .warn("LiveVideoStickerHandler/DeleteExistFile/Failed")
            }
        }

        val zip = File(internalDir, "stickers.zip")
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            inputStream = context.assets.open("stickers.zip")
            val streamMD5 = MD5Utils.getStreamMd5(inputStream)
            val fileMD5 = MD5Utils.getFileMd5(zip)
            // 压缩包未变化时不再拷贝
            if (!streamMD5.equals(fileMD5, true)) {
                // The digest pass consumed the stream, so it is rewound before the copy.
                inputStream.reset()
                fos = FileOutputStream(zip)
                IoUtils.copy(inputStream, fos)
                // Extracts the just-written archive into the sticker directory.
                ZipUtils.unZipFile(zip.absolutePath, stickerDir.absolutePath)
            }
        } catch (e: IOException) {
            FrogLogger.get().logger
                .withValue("status", stickerDirName)
                .withValue("errMsg", e.message)
                .warn("LiveVideoStickerHandler/CopyStickerFiles/Failed")
        } finally {
            // Each stream is closed in its own try, so a failed close on one still closes the
            // other; close errors are ignored.
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
            try {
                fos?.close()
            } catch (e: IOException) {}
        }
    }

    /**
     * Hiding clears stickers at once on the calling thread. Showing posts the copy job again,
     * which returns early when the directory is already populated.
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
        if (!visible) {
            clearStickers()
        } else {
            workHandler.post {
                copyStickerFiles()
            }
        }
    }
}
