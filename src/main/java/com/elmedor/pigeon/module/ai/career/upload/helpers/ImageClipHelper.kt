/*
 * Turns a picked photo into an upload-ready clip. On one background thread, the photo is decoded
 * at no more than 1280 pixels a side and run through a MediaPipe face detector. With exactly one
 * face, the photo is cut to a square around it and written as a JPEG to the cache directory. The
 * outcome, valid or not, is stored by the photo's path and handed to the caller on the main
 * thread.
 */
package com.elmedor.pigeon.module.ai.career.upload.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.elmedor.android.common.helper.FileHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.module.ai.career.upload.models.PhotoItem
import com.elmedor.pigeon.module.ai.career.upload.models.PhotoState
import com.google.mediapipe.framework.image.BitmapImageBuilder
import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.vision.facedetector.FaceDetector
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.Executors

/**
 * Checks a picked photo for exactly one face and clips the photo around it; the clip is what gets
 * uploaded. Results of earlier photos are kept by path, so picking one again is not checked twice.
 */
internal object ImageClipHelper {
    /**
     * Keyed by the path given to detect. Failed outcomes are stored too, so a path is not detected
     * again until reset removes it.
     */
    val clippedImages = mutableMapOf<String, PhotoItem>()
    var visionTask: FaceDetector? = null
    /**
     * The last upload: path, image id and how long it took.
     */
    var cache: Triple<String, String, Long>? = null
    /**
     * A single worker thread, so detections run one at a time in the order they were asked for.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun detect(photoUrl: String, handler: (PhotoItem) -> Unit) {
        executor.execute {
            val item = clippedImages[photoUrl] ?: detectNow(photoUrl).also { clippedImages[photoUrl] = it }
            mainHandler.post { handler(item) }
        }
    }

    fun recordUpload(path: String, imageId: String, duration: Long) {
        cache = Triple(path, imageId, duration)
    }

    fun reset(photoUrl: String?) {
        if (photoUrl == null) clippedImages.clear() else clippedImages.remove(photoUrl)
        cache = null
    }

    /**
     * Any exception becomes an invalid item carrying its message, so the caller always gets a
     * result.
     */
    private fun detectNow(photoUrl: String): PhotoItem {
        return try {
            val bitmap = decode(photoUrl) ?: return PhotoItem(PhotoState.RESULT_INVALID, null, null, "decode failed")
            // The detector is created on the first detection and kept for later ones.
            val detector = visionTask ?: FaceDetector.createFromOptions(
                AppContext.getApplicationContext(),
                FaceDetector.FaceDetectorOptions.builder()
                    .setBaseOptions(BaseOptions.builder().setModelAssetPath("face_detection_short_range.tflite").build())
                    .build()
            ).also { visionTask = it }
            // The face boxes are in the coordinates of the downsampled bitmap, which is also the
            // bitmap that gets clipped.
            val faces = detector.detect(BitmapImageBuilder(bitmap).build()).detections()
            when {
                faces.isEmpty() -> PhotoItem(PhotoState.RESULT_INVALID, null, null, "no face")
                faces.size > 1 -> PhotoItem(PhotoState.RESULT_INVALID, null, null, "faces ${faces.size}")
                else -> {
                    val face = faces[0].boundingBox()
                    val clip = clipAround(bitmap, face)
                    val file = File(FileHelper.cacheDir(), "${System.currentTimeMillis()}ai_career_clipped.jpg")
                    file.outputStream().use { clip.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    // Moves the face box into the clip's coordinates. For example, with a 1000×800
                    // bitmap and a face from (400,300) to (500,420), the side is 240 and the clip
                    // starts at (330,240), so the box becomes (70,60)–(170,180).
                    val rect = RectF(face.left - clipLeft(bitmap, face), face.top - clipTop(bitmap, face),
                        face.right - clipLeft(bitmap, face), face.bottom - clipTop(bitmap, face))
                    PhotoItem(PhotoState.RESULT_VALID, file.absolutePath, rect, null)
                }
            }
        } catch (e: Exception) {
            Logger2.tag("ImageClipHelper")
            Logger2.warn("detect $photoUrl ${e.message}")
            PhotoItem(PhotoState.RESULT_INVALID, null, null, e.message)
        }
    }

    private fun decode(path: String): Bitmap? {
        // The first pass reads only the size, so the sample factor can be chosen before any pixels
        // are decoded.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(path)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // The factor doubles until both sides fit. A 4000×3000 photo goes to 2, then 4, and is
        // decoded at 1000×750.
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
        return open(path)?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
    }

    /**
     * The picked photo as the image fetch page hands it over: a uri (the photo picker's or the camera's content uri),
     * or a file path.
     */
    private fun open(path: String): InputStream? {
        // A plain file path has no scheme and is read directly; anything with a scheme goes
        // through the content resolver.
        val uri = Uri.parse(path)
        return if (uri.scheme == null) FileInputStream(path) else AppContext.getApplicationContext().contentResolver.openInputStream(uri)
    }

    /**
     * A square twice the face's larger side, centred on the face and kept inside the photo.
     */
    private fun clipAround(bitmap: Bitmap, face: RectF): Bitmap {
        val side = clipSide(bitmap, face)
        return Bitmap.createBitmap(bitmap, clipLeft(bitmap, face).toInt(), clipTop(bitmap, face).toInt(), side, side)
    }

    /**
     * Twice the face's larger side, at least 1 pixel and never more than the bitmap's shorter
     * side, so the square always fits.
     */
    private fun clipSide(bitmap: Bitmap, face: RectF): Int =
        minOf((maxOf(face.width(), face.height()) * 2).toInt().coerceAtLeast(1), bitmap.width, bitmap.height)

    /**
     * Centred on the face, then pushed back inside the bitmap when it would cross an edge.
     */
    private fun clipLeft(bitmap: Bitmap, face: RectF): Float =
        (face.centerX() - clipSide(bitmap, face) / 2f).coerceIn(0f, (bitmap.width - clipSide(bitmap, face)).toFloat())

    private fun clipTop(bitmap: Bitmap, face: RectF): Float =
        (face.centerY() - clipSide(bitmap, face) / 2f).coerceIn(0f, (bitmap.height - clipSide(bitmap, face)).toFloat())

    private const val MAX_SIDE = 1280
}
