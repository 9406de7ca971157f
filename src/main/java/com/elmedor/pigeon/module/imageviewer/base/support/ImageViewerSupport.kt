package com.elmedor.pigeon.module.imageviewer.base.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elmedor.android.mediator.imageviewer.ImageViewerRouteProvider
import com.elmedor.android.mediator.router.RouteHandler
import com.elmedor.pigeon.module.imageviewer.ImagePickerFragment
import com.elmedor.pigeon.module.imageviewer.router.ImageFetchRouter

/**
 * The image viewer module's routes (image fetch), and the in-app image picker used below API 33.
 */
class ImageViewerSupport : ImageViewerRouteProvider {

    override fun getRoutes(): List<RouteHandler> = listOf(ImageFetchRouter())

    fun getImagePickerClass(): Class<out Fragment> = ImagePickerFragment::class.java

    fun createImagePickerArgs(maxCount: Int, imagesOnly: Boolean) = Bundle().apply {
        putInt(ImagePickerFragment.ARG_MAX_COUNT, maxCount)
        putBoolean(ImagePickerFragment.ARG_IMAGES_ONLY, imagesOnly)
    }

    /** The preview's arguments: the image urls, the one shown first, and whether download and share are offered. */
    fun buildPreviewArgs(urls: List<String>, needDownload: Boolean, needShare: Boolean, active: Int) = Bundle().apply {
        putStringArrayList(ARG_PREVIEW_URLS, ArrayList(urls))
        putBoolean(ARG_PREVIEW_DOWNLOAD, needDownload)
        putBoolean(ARG_PREVIEW_SHARE, needShare)
        putInt(ARG_PREVIEW_ACTIVE, active)
    }

    /**
     * Shows the preview's first image in the app that views images (the in-app viewer page,
     * ImageViewerFragment, is not in the build); false when none is there.
     */
    fun openPreview(fragment: Fragment, args: Bundle): Boolean {
        val urls = args.getStringArrayList(ARG_PREVIEW_URLS).orEmpty()
        val url = urls.getOrNull(args.getInt(ARG_PREVIEW_ACTIVE)) ?: urls.firstOrNull() ?: return false
        return try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    companion object {
        const val ARG_PREVIEW_URLS = "ImageViewerSupport.ARG_PREVIEW_URLS"
        const val ARG_PREVIEW_DOWNLOAD = "ImageViewerSupport.ARG_PREVIEW_DOWNLOAD"
        const val ARG_PREVIEW_SHARE = "ImageViewerSupport.ARG_PREVIEW_SHARE"
        const val ARG_PREVIEW_ACTIVE = "ImageViewerSupport.ARG_PREVIEW_ACTIVE"

        @JvmField
        val instance = ImageViewerSupport()
    }
}
