/*
 * Shares an image by first writing the bitmap as JPEG to path on the IO dispatcher, then passing
 * the file to ShareHelper. If no file exists afterwards, it falls back to sharing text instead. An
 * IOException is logged, and the fragment's progress is hidden in every outcome.
 */
package com.elmedor.pigeon.module.imageviewer

import android.graphics.Bitmap
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.infra.image.BitmapUtils
import com.elmedor.pigeon.infra.share.ShareHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class SingleImageShareCoroutine(
    val fragment: SingleImageFragment,
    val path: String,
    val bitmap: Bitmap
) {

    suspend fun share() {
        try {
            // shareJob is cleared at the start, so the fragment no longer holds this job while it
            // runs.
            fragment.shareJob = null
            withContext(Dispatchers.IO) {
                val coroutine = SingleImageSaveCoroutine(bitmap, path)
                coroutine.save()
            }
            val app = fragment.requireActivity()
            val file = File(path)
            if (file.exists()) {
                ShareHelper.shareFile(path, app, callback = null)
            } else {
                ShareHelper.shareText("", app, null)
            }
        } catch (e: IOException) {
            Logger2.log(SingleImageFragment.TAG)
            Logger2.error(e, "")
        } finally {
            fragment.hideProgress()
        }
    }

    class SingleImageSaveCoroutine(
        val bitmap: Bitmap,
        val path: String
    ) {
        fun save() {
            BitmapUtils.saveBitmapAsJpeg(path, bitmap)
        }
    }
}
