package com.elmedor.pigeon.module.imageviewer

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import com.elmedor.android.common.helper.CallbackRegistry
import java.io.File

/** The camera's answer: the photo written to [ImageFetchFragment.resultUri], or nothing. */
class TakePictureResultCallback(val fragment: ImageFetchFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) fragment.finishWithImage(fragment.resultUri) else fragment.finish()
    }
}

/** The system photo picker's answer: the picked image, or nothing. */
class PickImageResultCallback(val fragment: ImageFetchFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        CallbackRegistry.unregister(fragment.clientLazy)
        if (result != null) fragment.finishWithImage(result.toString()) else fragment.finish()
    }
}

/** Holds the fetching fragment while the system photo picker is open. */
class ImageFetchClient(val fragment: ImageFetchFragment)

/**
 * The camera permission's answer: when granted, the camera app [cameraPackage] takes a photo into a
 * new file of the app's cache (shared through the app's FileProvider); when refused, the page closes.
 */
class CameraPermissionCallback(val fragment: ImageFetchFragment, val cameraPackage: String) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        fragment.binding?.container?.visibility = View.GONE
        val context = fragment.context
        if (!granted || context == null) {
            fragment.finish()
            return
        }
        val file = File(File(context.cacheDir, "camera").apply { mkdirs() }, "photo_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        fragment.resultUri = uri.toString()
        fragment.takePictureLauncher.launch(uri)
    }
}

/** Runs [onGranted] once the permission is granted. */
class PermissionGrantCallback(val onGranted: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) onGranted()
    }
}
