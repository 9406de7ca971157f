/*
 * Runs web-pack downloads one at a time and routes each outcome to waiting requests. Callers add a
 * PendingRequest and then call enqueueDownload. When a DownloadTask finishes, the listener answers
 * and removes every request for an equal pack, then unqueues that pack.
 */
package com.elmedor.pigeon.module.webview.webpack

import com.elmedor.android.common.util.AppContext
import java.io.File
import java.util.concurrent.Executors

object WebPackDownloader {

    private val executor by lazy { Executors.newFixedThreadPool(1) }
    val zipCacheDir by lazy { File(AppContext.getApplicationContext().cacheDir, "zip-cache").apply { mkdirs() }.absolutePath }

    val pendingRequests = ArrayList<PendingRequest>()
    private val queuedPacks = ArrayList<WebPack>()

    private val listener: (WebPack, Boolean) -> Unit = { pack, result ->
        val iterator = pendingRequests.iterator()
        while(iterator.hasNext()) {
            val request = iterator.next()
            val listener = request.listenerRef.get()
            // A collected listener means nobody is waiting, so its request is dropped whatever
            // pack it is for.
            if (listener == null) {
                iterator.remove()
            } else if (request.pack == pack) {
                if (result) {
                    listener.onDownloaded(WebPackFiles.zipFile(pack))
                } else {
                    listener.onError("Download zip resource failed.")
                }
                iterator.remove()
            }
        }

        queuedPacks.remove(pack)
    }

    fun enqueueDownload(pack: WebPack) {
        // Packs are compared by their data-class fields, so a repeat call shares the download
        // already queued.
        if (!queuedPacks.contains(pack)) {
            queuedPacks.add(pack)
            DownloadTask(pack, listener).executeOnExecutor(executor)
        }
    }
}
