package com.elmedor.android.common.helper

import com.elmedor.android.common.util.AppContext
import java.io.File

/** The app's file places. */
object FileHelper {
    /** The app's cache folder. */
    @JvmStatic
    fun cacheDir(): File = AppContext.getApplicationContext().cacheDir
}
