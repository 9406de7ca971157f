/*
 * Opens the system content chooser on first creation and, when a uri comes back, returns it to the
 * activity as a one-item array before closing.
 */
package com.elmedor.pigeon.module.imageviewer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.elmedor.pigeon.infra.fragment.BaseFragment

/**
 * The image picker below API 33: the system's content chooser for images; the picked one comes back
 * under "com.bramenia.mediator.imageviewer.PICKED_IMAGES" (an array of uris).
 */
class ImagePickerFragment : BaseFragment() {

    /**
     * Registered as a field, before the fragment is created; a cancel sets no result but still
     * finishes.
     */
    private val pick = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            getAttachedActivity()?.setResult(Activity.RESULT_OK,
                Intent().putExtra("com.bramenia.mediator.imageviewer.PICKED_IMAGES", arrayOf(uri.toString())))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Skipped on recreation so the chooser is not opened twice; missing arguments or a
            // missing flag mean images only, and only an explicit false allows any type.
            pick.launch(if (arguments?.getBoolean(ARG_IMAGES_ONLY, true) != false) "image/*" else "*/*")
        }
    }

    companion object {
        const val ARG_MAX_COUNT = "ImagePickerFragment.ARG_MAX_COUNT"
        const val ARG_IMAGES_ONLY = "ImagePickerFragment.ARG_IMAGES_ONLY"
    }
}
