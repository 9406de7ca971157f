/*
 * Shows one image of the viewer: onCreate reads the file path (preferred) or url and an optional
 * top label from the arguments, and onViewCreated builds the binding, wires close and more, and
 * starts loading in the view's scope. loadedBitmap gates sharing and shareJob keeps one share at a
 * time.
 */
package com.elmedor.pigeon.module.imageviewer

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bramenia.tutor.module.imageviewer.R
import com.bramenia.tutor.module.imageviewer.databinding.ImageViewerPageBinding
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uk.co.senab.photoview.PhotoViewAttacher
import java.io.File

/**
 * One page of ImageViewerFragment: loads the image (its file, else its url) into a zoomable view;
 * a tap closes the viewer, "more" shares the loaded image.
 */
class SingleImageFragment : BaseFragment() {

    companion object {
        const val TAG = "SingleImageFragment"
        const val ARG_IMAGE_URL = "SingleImageFragment.ARG_IMAGE_URL"
        const val ARG_IMAGE_FILE = "SingleImageFragment.ARG_IMAGE_FILE"
        const val ARG_IMAGE_TOP_LABEL_PATH = "SingleImageFragment.ARG_IMAGE_TOP_LABEL_PATH"
        const val ARG_IMAGE_LIST = "SingleImageFragment.ARG_IMAGE_LIST"
        const val ARG_FROG_INFO_FOR_DOWNLOAD = "SingleImageFragment.ARG_FROG_INFO_FOR_DOWNLOAD"
    }

    var binding: ImageViewerPageBinding? = null
    var imagePath: String? = null
    var topLabelPath: String? = null
    /**
     * True only when a top label path was passed in.
     */
    var imageVisible = false
    var closeVisible = true
    var loadedBitmap: Bitmap? = null
    var photoAttacher: PhotoViewAttacher? = null
    var shareJob: Job? = null

    override fun getLayoutId() = R.layout.tutor_fragment_single_image

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val file = arguments?.getSerializable(ARG_IMAGE_FILE) as? File
        // A file argument wins; the url is read only when there is no file.
        imagePath = file?.path ?: arguments?.getSerializable(ARG_IMAGE_URL) as? String
        topLabelPath = arguments?.getSerializable(ARG_IMAGE_TOP_LABEL_PATH) as? String
        imageVisible = topLabelPath != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = ImageViewerPageBinding(
            view as FrameLayout,
            view.findViewById<ImageView>(R.id.imageView),
            view.findViewById<ImageView>(R.id.imageView),
            view.findViewById<TextView>(R.id.single_image_title),
            view.findViewById<ImageView>(R.id.single_image_photo),
            view.findViewById<LinearLayout>(R.id.single_image_top_bar),
            view.findViewById<LinearLayout>(R.id.bottomBar),
            view.findViewById<ProgressBar>(R.id.loadingProgressBar),
            view.findViewById<ImageView>(R.id.closeBtn),
            view.findViewById<FrameLayout>(R.id.container),
            view.findViewById<ImageView>(R.id.single_image_more),
        )
        binding = b
        b.closeButton.setOnClickListener { closeViewer() }
        b.moreButton.setOnClickListener { share() }
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed; the
        // label image is set before the main load starts.
        viewLifecycleOwner.lifecycleScope.launch {
            topLabelPath?.let { label -> b.imageView.setImageBitmap(ImageLoader.load(requireContext(), label)) }
            SingleImageLoadCoroutine(this@SingleImageFragment).load()
        }
    }

    override fun onDestroyView() {
        // Releases the zoom attacher and drops the binding so nothing holds the destroyed views.
        photoAttacher?.cleanup()
        photoAttacher = null
        binding = null
        super.onDestroyView()
    }

    /**
     * When the parent is a BaseFragment the whole viewer finishes; otherwise only this page does.
     */
    fun closeViewer() {
        (parentFragment as? BaseFragment)?.finish() ?: finish()
    }

    fun share() {
        // Nothing to share until a bitmap is loaded, and a running share blocks another.
        val bitmap = loadedBitmap ?: return
        if (shareJob != null) return
        showLoading(null)
        // Every share uses the same cache file, so each one replaces the last.
        val path = File(requireContext().cacheDir, "share_image.jpg").path
        // Launched in the fragment's own scope, not the view's, so it outlives a view rebuild.
        shareJob = lifecycleScope.launch { SingleImageShareCoroutine(this@SingleImageFragment, path, bitmap).share() }
    }

    fun hideProgress() {
        hideLoading()
    }
}

/** A tap on the photo closes the viewer. */
class SingleImagePhotoTapListener(val fragment: SingleImageFragment) : PhotoViewAttacher.OnPhotoTapListener {
    /**
     * Any tap on the photo, wherever it lands, closes the viewer.
     */
    override fun onPhotoTap(view: View?, x: Float, y: Float) {
        fragment.closeViewer()
    }
}
