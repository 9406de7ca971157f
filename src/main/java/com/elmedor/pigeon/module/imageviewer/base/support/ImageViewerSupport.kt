package com.elmedor.pigeon.module.imageviewer.base.support

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elmedor.android.mediator.imageviewer.ImageViewerRouteProvider
import com.elmedor.android.mediator.router.RouteHandler
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.imageviewer.ImagePickerFragment
import com.elmedor.pigeon.module.imageviewer.ImageViewerFragment
import com.elmedor.pigeon.module.imageviewer.base.model.UrlImageProvider
import com.elmedor.pigeon.module.imageviewer.router.ImageFetchRouter

/**
 * The image viewer module's routes (image fetch), the in-app image picker used below API 33, and
 * the full-screen preview.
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

    /** Opens the in-app image viewer on the preview's images, at the active one; false when there are none. */
    fun openPreview(fragment: Fragment, args: Bundle): Boolean {
        val urls = args.getStringArrayList(ARG_PREVIEW_URLS).orEmpty()
        if (urls.isEmpty() || fragment !is BaseFragment) return false
        ImageViewerFragment.launch(fragment, UrlImageProvider(urls, args.getInt(ARG_PREVIEW_ACTIVE)))
        return true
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
