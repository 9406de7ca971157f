/*
 * Downloads the icons of a chat style into a cache directory, and parses color strings with a
 * fallback. prepareIcons runs on the IO dispatcher and first works out which icons are not cached
 * yet. It then downloads each one in turn through chatApi, using the URL that TutorOSS gives for
 * the icon id. Each download is written to a temporary file and renamed into place. The first
 * failure stops the whole run and returns false.
 */
package com.vallenix.tutor.live.module.chat.style

import android.graphics.Color
import com.vallenix.tutor.live.common.helper.CacheDirHelper
import com.vallenix.tutor.live.module.chat.api.ChatApi
import com.vallenix.tutor.live.module.chat.data.ChatStyle
import com.bramenia.android.oss.TutorOSS
import com.elmedor.common.log.Logger2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

object ChatStyleHelper {
    val chatApi : ChatApi by lazy {
        ChatApi()
    }

    /**
     * Returns false for a null style, a style with no items, or a cache directory that cannot be
     * had; icons saved before a later failure stay cached, so a retry fetches only the rest.
     */
    suspend fun prepareIcons(style: ChatStyle?) : Boolean = withContext(Dispatchers.IO) {
        val items = style?.styleItems
        if (items.isNullOrEmpty()) {
            return@withContext false
        }
        val cacheDir =
            try {
                CacheDirHelper.getCacheDir("chatIcon")
            } catch (t: IOException) {
                Logger2.tag("ChatStyleIconHelper")
                Logger2.error(t, "")
                return@withContext false
            }

        // Items with a blank id or an icon already on disk are dropped here, so a second call
        // after a partial failure only downloads what is missing.
        val unDownLoadIcons = items.filter {
            !it.iconId.isNullOrBlank() && !File(cacheDir, it.iconId).exists()
        }.map { it.iconId }

        for (iconId in unDownLoadIcons) {
            if (iconId.isNullOrBlank()) {
                continue
            }
            val targetFile = File(cacheDir, iconId)
            // Checked again because the list can hold the same id twice: once the first copy is
            // saved, the second is skipped rather than downloaded again.
            if (targetFile.exists()) {
                continue
            }
            val iconUrl = TutorOSS.getInstance().getUrl(iconId)
            var res : retrofit2.Response<ResponseBody>
            try {
                res = chatApi.download(iconUrl).execute()
            } catch (t: Throwable) {
                return@withContext false
            }
            // Any status other than 200, including other 2xx codes, ends the preparation with
            // false.
            if (res.code() != 200) {
                return@withContext false
            }
            try {
                val stream = res.body()?.byteStream() ?: return@withContext false
                // Writing to "<iconId>.tmp" first means a cut-off download never passes the
                // exists() checks as a cached icon.
                val tmpIconFile = File(cacheDir, "$iconId.tmp")
                tmpIconFile.parentFile?.mkdirs()
                stream.use { onLineStream ->
                    val output = FileOutputStream(tmpIconFile)
                    output.use {
                        val buffer = ByteArray(4096)
                        var read = onLineStream.read(buffer)
                        while (read != -1) {
                            output.write(buffer, 0, read)
                            read = onLineStream.read(buffer)
                        }
                        output.flush()
                        if (!tmpIconFile.renameTo(targetFile)) return@withContext false
                    }
                }
            } catch (t: Exception) {
                Logger2.tag("ChatStyleIconHelper")
                Logger2.error(t, "")
                return@withContext false
            }
        }
        return@withContext true
    }

    /**
     * Example: "#FF0000" gives red, while "zz" or null falls back to default; an invalid default
     * makes Color.parseColor throw to the caller.
     */
    fun parseColorOrDefault(color: String?, default: String) : Int {
        if (!color.isNullOrEmpty()) {
            try {
                return Color.parseColor(color)
            } catch (t: IllegalArgumentException) {
                //do nothing
            }
        }
        return Color.parseColor(default)
    }
}
