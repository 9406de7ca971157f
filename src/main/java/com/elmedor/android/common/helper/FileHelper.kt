package com.elmedor.android.common.helper

import com.elmedor.android.common.util.AppContext
import java.io.File

/** The app's working folders. */
object FileHelper {

    /** The app's cache folder (created when missing). */
    @JvmStatic
    fun cacheDir(): File = AppContext.getApplicationContext().cacheDir.also { makeDirs(it) }

    @JvmStatic
    fun makeDirs(dir: File): Boolean = dir.isDirectory || dir.mkdirs()
}
