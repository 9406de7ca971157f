/*
 * Shows a web page built from a zipped web pack taken from the fragment arguments. The first
 * loadContent call runs ZipDownloadTask when a cache file exists, and otherwise queues a download
 * with WebPackDownloader. Both paths end in ZipLoadListener, which sets loaded and opens the page.
 * Later loadContent calls then use the base browser behaviour.
 */
package com.elmedor.pigeon.module.webview.webpack

import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import com.elmedor.pigeon.module.webview.fragment.CommonBrowserFragment
import java.lang.ref.WeakReference

/**
 * A BrowserFragment used for open web page with zipped resource.
 */
class ZipBrowserFragment: CommonBrowserFragment() {

    /**
     * A missing or wrongly typed argument gives an empty WebPack, whose name and version are empty
     * strings.
     */
    private val packLazy = lazy { (arguments?.get(ARG_WEB_PACK) as? WebPack) ?: WebPack() }
    /**
     * The fragment keeps this listener strongly while WebPackDownloader holds it weakly, so
     * callbacks stop once the fragment is collected.
     */
    private val listenerLazy = lazy { ZipLoadListener(this) }

    var loaded = false

    override fun loadContent() {
        if (loaded) {
            super.loadContent()
        } else {
            showLoading(null)

            // Local copies resolve both lazies once before the callbacks capture them.
            val pack = pack
            val listener = listener

            if (WebPackFiles.cacheFile(pack).exists()) {
                ZipDownloadTask(pack) { result ->
                    if (!result || !WebPackFiles.zipFile(pack).exists()) {
                        // A failed task, or a task that leaves no zip file, falls back to a
                        // network download.
                        WebPackDownloader.pendingRequests.add(PendingRequest(WeakReference(listener), pack))
                        WebPackDownloader.enqueueDownload(pack)
                    } else {
                        listener.onDownloaded(WebPackFiles.zipFile(pack))
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            } else {
                WebPackDownloader.pendingRequests.add(PendingRequest(WeakReference(listener), pack))
                WebPackDownloader.enqueueDownload(pack)
            }
        }
    }

    val pack: WebPack by packLazy
    private val listener: WebPackListener by listenerLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleNavigation.setTitle(pack.title)
        browserView.settings.apply {
            // Script in local pages cannot read other file URLs, and pages loaded from file URLs
            // may not reach other origins.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
    }

    companion object {
        const val ARG_WEB_PACK = "ZipBrowserFragment.ARG_WEB_PACK"
    }
}
