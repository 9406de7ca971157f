package com.vallenix.tutor.live.common.helper

import com.vallenix.tutor.live.LiveAndroid
import java.io.File

/**
 * Folders of the live classroom: getDir under the host's storage root (kept, e.g. offline
 * replays and stickers), getCacheDir under its cache path (may be cleared). Both are created when
 * missing.
 */
object CacheDirHelper {

    @JvmStatic
    fun getDir(name: String): File =
        File(LiveAndroid.getDelegate().storageRootPath, name).apply { mkdirs() }

    @JvmStatic
    fun getCacheDir(name: String): File =
        File(LiveAndroid.getDelegate().cachePath, name).apply { mkdirs() }
}
