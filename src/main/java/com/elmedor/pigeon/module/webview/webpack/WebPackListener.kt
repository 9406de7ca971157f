package com.elmedor.pigeon.module.webview.webpack

import java.io.File

/**
 * Hears how getting a web pack ended: [onDownloaded] gives the directory the pack was unpacked
 * into, [onError] a message.
 */
interface WebPackListener {
    fun onDownloaded(file: File)

    fun onError(msg: String)
}
