package com.elmedor.pigeon.module.webview.webpack

import android.os.AsyncTask

/**
 * Unpacks a pack whose archive is already in the cache; [callback] hears on the main thread
 * whether that worked.
 */
@Suppress("DEPRECATION")
class ZipDownloadTask(
    private val pack: WebPack,
    private val callback: (Boolean) -> Unit,
) : AsyncTask<Void, Void, Boolean>() {

    override fun doInBackground(vararg params: Void?): Boolean = WebPackFiles.unzip(pack)

    override fun onPostExecute(result: Boolean) {
        callback(result)
    }
}
