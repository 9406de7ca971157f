package com.elmedor.pigeon.module.imageviewer.base.model

import java.io.File
import java.io.Serializable

/**
 * The images that ImageViewerFragment pages through: each page shows a local file when there is
 * one, else the url. [setCallback] gets what to run when the images change.
 */
interface ImageProvider : Serializable {
    fun init()

    fun setCallback(callback: () -> Unit)

    fun getCount(): Int

    fun getImageUrl(index: Int): String?

    fun getImageFile(index: Int): File?

    /** The path of the label image shown above the image, if any. */
    fun showTopLabel(): String?

    fun isImageList(): Boolean

    fun getCurrentIndex(): Int
}

/** A fixed list of image urls, opened at [currentIndex]. */
class UrlImageProvider(private val urls: List<String>, private val currentIndex: Int) : ImageProvider {
    override fun init() {}

    override fun setCallback(callback: () -> Unit) {}

    override fun getCount() = urls.size

    override fun getImageUrl(index: Int): String? = urls.getOrNull(index)

    override fun getImageFile(index: Int): File? = null

    override fun showTopLabel(): String? = null

    override fun isImageList() = urls.size > 1

    override fun getCurrentIndex() = currentIndex.coerceIn(0, maxOf(0, urls.size - 1))
}
