package com.elmedor.pigeon.module.webview.webpack

import com.elmedor.android.common.extension.unzip
import java.io.File

/**
 * Where a web pack lives in the zip cache: the downloaded archive and the directory it is unpacked
 * into.
 */
object WebPackFiles {

    /** The downloaded archive, `name-version.zip`. */
    fun cacheFile(pack: WebPack): File = File(WebPackDownloader.zipCacheDir, pack.zipResourceFileName)

    /** The unpacked pack, `name-version/`, holding its index.html. */
    fun zipFile(pack: WebPack): File = File(WebPackDownloader.zipCacheDir, pack.resourceDirName)

    /** Unpacks the cached archive; true when it was unpacked whole. */
    fun unzip(pack: WebPack): Boolean = cacheFile(pack).unzip(zipFile(pack).absolutePath)
}
