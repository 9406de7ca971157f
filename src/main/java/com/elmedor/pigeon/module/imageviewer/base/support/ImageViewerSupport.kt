package com.elmedor.pigeon.module.imageviewer.base.support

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

    companion object {
        @JvmField
        val instance = ImageViewerSupport()
    }
}
