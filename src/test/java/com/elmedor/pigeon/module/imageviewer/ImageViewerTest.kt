/*
 * Opens a local HTML file in the webview route, then calls the browser's web interface
 * previewImage directly with a Base64-encoded JSON call. The call lists two temporary PNG files
 * with active index 1. The intent the browser starts is set up as the viewer, whose pager must
 * hold both images, sit on the second, load it, and close from its button. currentPhoto finds the
 * second image's SingleImageFragment by its URL argument.
 */
package com.elmedor.pigeon.module.imageviewer

import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.ImageView
import com.bramenia.tutor.module.imageviewer.R
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.module.imageviewer.ui.HackyImageViewPager
import com.elmedor.pigeon.module.webview.fragment.CommonBrowserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** A web page's previewImage call opens the full-screen viewer on its images, at the active one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ImageViewerTest {

    @Test
    fun thePagesPreviewOpensTheViewerOnTheActiveImage() {
        // Two PNGs of 40 x 30 and 80 x 30, sized apart so the loaded drawable's aspect ratio shows
        // which file was decoded.
        val images = (1..2).map { i ->
            File.createTempFile("photo$i", ".png").apply {
                outputStream().use { Bitmap.createBitmap(40 * i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        val page = File.createTempFile("gallery", ".html").apply { writeText("<html><body>gallery</body></html>") }
        val web = Robolectric.buildActivity(ReusingActivity::class.java,
            RouteTests.route("native://pigeon/webview?url=" + Uri.encode(Uri.fromFile(page).toString()))).setup().get()
        val browser = web.hostedFragment as CommonBrowserFragment
        val urls = images.joinToString(",") { "\"" + Uri.fromFile(it) + "\"" }
        // urls lists both file URIs in order and active is a zero-based index, so 1 picks the
        // second; the JSON is Base64-encoded without line wraps before being passed.
        val call = """{"arguments":[{"urls":[$urls],"active":1,"needDownload":false,"needShare":true}],"callback":"cb"}"""
        browser.commonWebInterface.previewImage(Base64.encodeToString(call.toByteArray(), Base64.NO_WRAP))
        RouteTests.waitFor("the viewer to start") { shadowOf(web).peekNextStartedActivity() != null }

        val viewer = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(web).nextStartedActivity).setup().get()
        val fragment = viewer.hostedFragment as ImageViewerFragment
        val pager = fragment.requireView() as HackyImageViewPager
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        val photo = { currentPhoto(fragment) }
        RouteTests.waitFor("the second image to load") { photo()?.drawable != null }
        // the second image is 80 x 30 (the first 40 x 30), shown scaled
        photo()!!.drawable.let { assertEquals(it.intrinsicWidth * 30 / 80, it.intrinsicHeight) }
        // Its close button closes the viewer.
        val shown = fragment.childFragmentManager.fragments.filterIsInstance<SingleImageFragment>().first { it.loadedBitmap != null }
        shown.requireView().findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(viewer.isFinishing)
    }

    /**
     * Matches "photo2" in the URL argument, the prefix of the second temp file's name, and returns
     * null until that fragment and its view exist.
     */
    private fun currentPhoto(fragment: ImageViewerFragment): ImageView? =
        fragment.childFragmentManager.fragments.filterIsInstance<SingleImageFragment>()
            .firstOrNull { it.arguments?.getSerializable(SingleImageFragment.ARG_IMAGE_URL).toString().contains("photo2") }
            ?.view?.findViewById(R.id.single_image_photo)
}
