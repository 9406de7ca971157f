/*
 * Clears ImageClipHelper's clip cache: empties its clipped images, closes and drops its vision
 * task, then deletes cached files ending in ai_career_clipped.jpg. It returns null only when the
 * cache dir cannot be listed; other failures are swallowed.
 */
package com.elmedor.pigeon.module.ai.career.upload.helpers

import com.google.mediapipe.framework.MediaPipeException
import com.elmedor.android.common.helper.FileHelper

internal object ClearClippedImagesTask {
    fun clear(): Unit? {
        ImageClipHelper.clippedImages.clear()
        try {
            ImageClipHelper.visionTask?.close()
        } catch (e: MediaPipeException) {
            // a failure while closing is ignored
        }
        // Cleared even when close threw, so the closed task is not kept in this field.
        ImageClipHelper.visionTask = null
        return try {
            FileHelper.cacheDir().listFiles()?.forEach { file ->
                if (file.name.endsWith("ai_career_clipped.jpg")) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            Unit
        }
    }
}
