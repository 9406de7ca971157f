/*
 * Walks the avatar change from the account page: the presenter's avatar click, the gallery choice
 * in a dialog, the editor, the picker result, the clipper and the upload. Activities are built by
 * hand from each intent started for a result, and results are passed back with receiveResult, so
 * no real gallery or cropping UI runs. The test then checks that the user's avatar stays null
 * until the page gets the editor's result and reloads it, and that a PUT carrying the new id
 * reached the backend.
 */
package com.elmedor.pigeon.module.userCenter.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elmedor.pigeon.R
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.helper.login.LoginFlow
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import com.elmedor.pigeon.module.userStart.login.OtpWay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A new avatar from the account page's avatar row: picked from the gallery, clipped, uploaded, shown. */
@RunWith(RobolectricTestRunner::class)
class AvatarChangeTest {
    private val phone = "9000000072"

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Builds the activity class named by the intent's component, so the intent must be explicit.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun aGalleryPictureIsClippedUploadedAndShownOnTheAccountPage() {
        BackendStandIn.start()
        UserManager.logout()
        runBlocking {
            LoginRepo().sendSmsCode(phone, OtpWay.SMS)
            assertTrue(LoginFlow(null).login(LoginRepo().loginWithOtp(phone, BackendStandIn.lastOneTimeCode())))
        }
        // A 120 by 80 blue PNG is written to the cache so that the picker result points at a real,
        // readable file.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "gallery.png")
        Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, picture.outputStream())
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        host.setTheme(R.style.tutor_AppTheme)
        assertTrue(UriRouterRegistry.route(host, Uri.parse("native://pigeon/user/account"), null))
        val page = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val account = page.hostedFragment as AccountInfoFragment

        account.presenter.onAvatarClick()
        // The gallery option is found in the latest dialog's view tree by its string resource and
        // clicked.
        find(ShadowDialog.getLatestDialog().window!!.decorView, page.getString(R.string.choose_from_gallery))!!.performClick()
        val editorIntent = shadowOf(page).nextStartedActivityForResult.intent
        val editor = open(editorIntent)
        // No picker activity is run; its result is injected directly with the picture's file Uri.
        val pickerIntent = shadowOf(editor).nextStartedActivityForResult.intent
        shadowOf(editor).receiveResult(pickerIntent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val clipIntent = shadowOf(editor).nextStartedActivityForResult.intent
        val clip = open(clipIntent)
        // The clipper loads the picture asynchronously, so the crop action waits until the image
        // view has a drawable.
        RouteTests.waitFor("the picture in the clipper") { clip.findViewById<ImageView>(R.id.cropImageView).drawable != null }
        clip.findViewById<View>(R.id.cropView).performClick()
        RouteTests.waitFor("the upload") { clip.isFinishing }
        // The clipper's result code and intent go back to the editor against the same intent it
        // started.
        shadowOf(editor).receiveResult(clipIntent, shadowOf(clip).resultCode, shadowOf(clip).resultIntent)
        assertTrue(editor.isFinishing)
        // The new avatar id comes from the editor's result extra and is used in both later checks.
        val avatarId = shadowOf(editor).resultIntent.getStringExtra("edit_avatar_result_id")!!

        // Finishing the editor alone leaves the cached user's avatar unchanged.
        assertNull(UserManager.getCurrentUser()!!.avatar)

        // the editor's result as the page gets it (request code 2002): the page reloads the profile's avatar
        account.onActivityResult(2002, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        RouteTests.waitFor("the new avatar on the page") { UserManager.getCurrentUser()!!.avatar == avatarId }
        // Some recorded PUT request must contain the new avatar id.
        assertTrue(BackendStandIn.requests().any { it.startsWith("PUT") && avatarId in it })
    }
}
