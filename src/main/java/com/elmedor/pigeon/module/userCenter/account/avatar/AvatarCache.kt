/*
 * Keeps the avatar flow's scratch files in an "avatar" folder under the app's external cache
 * directory. The camera writes its photo to the capture path, and deleteCapture removes that file
 * afterwards.
 */
package com.elmedor.pigeon.module.userCenter.account.avatar

import com.elmedor.android.common.util.AppContext
import java.io.File

object AvatarCache {

    val capturePath: String by lazy { getCacheFile("avatar_capture_cache").absolutePath }

    val cropPath: String by lazy { getCacheFile("crop_cache").absolutePath }

    /**
     * Reports only whether the capture file existed beforehand; the result of delete() itself is
     * not returned.
     */
    fun deleteCapture(): Boolean {
        val capture = getCacheFile("avatar_capture_cache")
        if (capture.exists()) {
            capture.delete()
            return true
        }
        return false
    }

    private fun getCacheFile(name: String): File {
        val avatarRoot = File(AppContext.getApplicationContext().externalCacheDir, "avatar")
        if (!avatarRoot.exists()) {
            avatarRoot.mkdir()
        }
        return File(avatarRoot, name)
    }
}
