/*
 * Loads the fragment's image from its path and shrinks it to fit a 4096 square when either side
 * reaches that size. It then shows the image with pinch-zoom through PhotoViewAttacher. The
 * results are stored on the fragment in loadedBitmap and photoAttacher. The binding's views switch
 * from the loading state to either the top bar or the image.
 */
package com.elmedor.pigeon.module.imageviewer

import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import com.elmedor.pigeon.infra.image.ImageLoader
import uk.co.senab.photoview.PhotoViewAttacher
import kotlin.math.max

class SingleImageLoadCoroutine(val fragment: SingleImageFragment) {

    suspend fun load() {
        val bitmap = ImageLoader.load(
            fragment.requireContext(),
            fragment.imagePath,
            1024,
            4_096
        )
        // If the fragment has no binding when the load returns, nothing is shown and the bitmap is
        // not kept.
        val b = fragment.binding ?: return
        b.loadingProgress.visibility = View.GONE
        b.moreButton.visibility = View.GONE
        // A null bitmap leaves the top bar visible instead of an image.
        if (bitmap == null) {
            b.topBar.visibility = View.VISIBLE
            return
        }
        b.topBar.visibility = View.GONE

        var scaledBitmap = bitmap
        if (bitmap.isRecycled.not()) {
            val maxDimension = 4_096
            // Only images with a side of at least 4096 px are rescaled; smaller ones are used as
            // loaded.
            if (bitmap.width >= maxDimension || bitmap.height >= maxDimension) {
                val imageSize = Point(bitmap.width, bitmap.height)
                val targetSize = Point(maxDimension, maxDimension)

                // determine the size fitting into the target size while preserving aspect ratio
                val w = max(1, imageSize.x)
                val h = max(1, imageSize.y)
                var newW = targetSize.x
                var newH = targetSize.y
                if (newW != 0 || newH != 0) {
                    if (newW == 0) {
                        if (h > newH) {
                            newW = w * newH / h
                        } else {
                            newH = h
                            newW = w
                        }
                    } else if (newH == 0) {
                        if (w > newW) {
                            newH = h * newW / w
                        } else {
                            newH = h
                            newW = w
                        }
                    } else {
                        // Cross-multiplying compares aspect ratios without dividing: dw > dh means
                        // the image is wider than the target box. For example, 8000x2000 gives
                        // newH = 2000*4096/8000 = 1024, so the result is 4096x1024.
                        val dw = w * newH
                        val dh = h * newW
                        if (dw > dh && w > newW) {
                            newH = dh / w
                        } else if (dw < dh && h > newH) {
                            newW = dw / h
                        } else {
                            // A 4096x100 image reaches this branch because w is not above 4096, so
                            // it keeps its size.
                            newW = w
                            newH = h
                        }
                    }
                } else {
                    newW = w
                    newH = h
                }
                val resultSize = Point(newW, newH)
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, resultSize.x, resultSize.y, true)
            }
        }

        fragment.loadedBitmap = scaledBitmap
        b.imageView3.setImageBitmap(scaledBitmap)
        // The attacher is kept on the fragment and forwards photo taps to
        // SingleImagePhotoTapListener.
        val attacher = PhotoViewAttacher(b.imageView3)
        fragment.photoAttacher = attacher
        attacher.setOnPhotoTapListener(SingleImagePhotoTapListener(fragment))
        b.imageView.visibility = if (fragment.imageVisible) View.VISIBLE else View.GONE
        b.closeButton.visibility = if (fragment.closeVisible) View.VISIBLE else View.GONE
    }
}
