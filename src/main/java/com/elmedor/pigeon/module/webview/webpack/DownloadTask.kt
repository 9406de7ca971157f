package com.elmedor.pigeon.module.webview.webpack

import android.os.AsyncTask
import java.io.File
import java.net.URL

/**
 * Downloads a pack's archive from its url into the cache and unpacks it; [listener] hears on the
 * main thread whether the pack is ready.
 */
@Suppress("DEPRECATION")
class DownloadTask(
    private val pack: WebPack,
    private val listener: (WebPack, Boolean) -> Unit,
) : AsyncTask<Void, Void, Boolean>() {

    override fun doInBackground(vararg params: Void?): Boolean {
        val url = pack.url
        if (url.isNullOrEmpty()) {
            return false
        }
        val target = WebPackFiles.cacheFile(pack)
        // Written next to the target first, so a broken download never passes for a cached pack.
        val partial = File(target.parentFile, target.name + ".part")
        return try {
            target.parentFile?.mkdirs()
            URL(url).openStream().use { input -> partial.outputStream().use { input.copyTo(it) } }
            partial.renameTo(target) && WebPackFiles.unzip(pack)
        } catch (e: Exception) {
            partial.delete()
            false
        }
    }

    override fun onPostExecute(result: Boolean) {
        listener(pack, result)
    }
}
