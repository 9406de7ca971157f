/*
 * Routes "pigeon/image/fetch" URIs through UriRouterRegistry, captures the intent the router would
 * start, and runs that intent in ReusingActivity under Robolectric. One test feeds a picked image
 * back to the page as an activity result and checks what the page hands to its own caller. The
 * other has no camera app installed and checks that only a toast appears and nothing is launched.
 */
package com.elmedor.pigeon.module.imageviewer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.DefaultLiveService
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** "pigeon/image/fetch" picks an image with the system picker and hands it back to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ImageFetchTest {

    /**
     * The starter records the intent instead of launching it; route must return true, which means
     * the URI was matched, and the recorded intent is then set up as a real activity.
     */
    private fun open(route: String): ReusingActivity {
        // the contract's default until the live module's service is in the build
        if (!Mediator.isRegistered(LiveService::class.java)) Mediator.register(LiveService::class.java, DefaultLiveService())
        var opened: Intent? = null
        assertTrue(UriRouterRegistry.route(ActivityStarter { intent, _ -> opened = intent }, Uri.parse(route), null))
        return Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
    }

    @Test
    fun aPickedImageIsReturnedToTheCaller() {
        val activity = open("native://pigeon/image/fetch?type=pickImages")
        // The page starts the picker for a result while it is created, so that request is already
        // queued once setup returns.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("android.provider.action.PICK_IMAGES", picker.action)

        // Delivers an OK result carrying a content URI, as the picker would, then drains the main
        // looper so the page can handle it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/picked/7")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The page returns the URI string it received unchanged and tags its source as "album".
        assertEquals("content://media/picked/7", shadowOf(activity).resultIntent.getStringExtra("local_fetched_image_uri"))
        assertEquals("album", shadowOf(activity).resultIntent.getStringExtra("local_fetched_image_type"))
    }

    @Test
    fun withoutACameraAppTakingAPhotoOnlySaysSo() {
        // No activity in Robolectric answers the camera intent, so the takePhotos type ends in a
        // toast and starts nothing.
        val activity = open("native://pigeon/image/fetch?type=takePhotos&front=true")
        assertEquals("No camera app is available", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
