package com.elmedor.pigeon.module.ai.career

import com.elmedor.pigeon.RouteTests
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import android.graphics.BitmapFactory
import android.app.AlertDialog
import android.content.ClipboardManager
import android.graphics.drawable.GradientDrawable
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.module.ai.career.home.AICareerHomeFragment
import com.elmedor.pigeon.module.ai.career.result.AiCareerResultFragment
import com.elmedor.pigeon.module.ai.career.result.ui.RemakeConfirmDialog
import com.elmedor.pigeon.module.reward.dialog.RewardDialog
import com.elmedor.pigeon.module.ai.career.upload.AiCareerUploadFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.elmedor.pigeon.module.ai.career.upload.gender.GenderSelectDialog
import com.elmedor.pigeon.module.ai.career.upload.models.PhotoState
import com.elmedor.pigeon.module.ai.career.upload.ui.UploadPhotosContentView
import android.graphics.Matrix
import android.graphics.RectF
import android.view.ViewGroup
import java.io.File
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The career route shows the gallery (no task yet) and its button opens the upload page, where a picked photo is
 * face-checked (one without a face is refused) and uploaded and the chosen gender makes the task; a made task shows the
 * result, whose share sheet claims the share reward and whose remake goes back to the upload page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AiCareerTest {

    private fun openCareer(): AiCareerFragment {
        BackendStandIn.start()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        val opened = RouteTests.route("native://pigeon/genie/dreamBooth")
        return Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get().hostedFragment as AiCareerFragment
    }

    private fun childOf(fragment: AiCareerFragment, type: Class<*>): Any? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val child = fragment.childFragmentManager.findFragmentById(R.id.container)
            if (type.isInstance(child)) return child
            Thread.sleep(20)
        }
        return fragment.childFragmentManager.findFragmentById(R.id.container)
    }

    @Test
    fun a_galleryButtonOpensTheUploadPage() {
        val career = openCareer()
        val home = childOf(career, AICareerHomeFragment::class.java) as AICareerHomeFragment
        home.requireView().findViewById<TextView>(R.id.startBtn).performClick()
        val upload = childOf(career, AiCareerUploadFragment::class.java) as AiCareerUploadFragment

        // The photo picker's answers (content uris): a photo with no face is refused; in a portrait the face detector
        // finds one face, and the clip is uploaded.
        fun pick(name: String) {
            val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/$name")
            shadowOf(upload.requireContext().contentResolver).registerInputStreamSupplier(picked) {
                AiCareerTest::class.java.getResourceAsStream("/faces/$name")
            }
            upload.onActivityResult(1005, Activity.RESULT_OK, Intent().putExtra("local_fetched_image_uri", picked.toString()))
        }
        pick("no-face.jpg")
        RouteTests.waitFor("the photo refused") { upload.viewModel.photoState.value == PhotoState.RESULT_INVALID }
        pick("portrait.jpg")
        RouteTests.waitFor("the detected photo's upload") { upload.viewModel.uploadedImageId != null }
        assertEquals(PhotoState.RESULT_VALID, upload.viewModel.photoState.value)

        // Continue asks for the gender; "female" makes the task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the button's debounce
        upload.requireView().findViewById<TextView>(R.id.continueBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as GenderSelectDialog).contentBinding.femaleView.performClick()
        RouteTests.waitFor("the generate request") {
            BackendStandIn.requests().any { it.startsWith("POST /pigeon-imagen/android/career-lens/gen") && it.contains("gender=female") }
        }
        BackendStandIn.stop() // the made task stays with this server
    }

    /** Makes a task on a new server; the first read answers it as still being made, the next one as made. */
    private fun makeTask(photo: String = "me.png") {
        BackendStandIn.start()
        val gen = URL(BackendStandIn.url() + "/pigeon-imagen/android/career-lens/gen?orgImageId=$photo&gender=female").openConnection() as HttpURLConnection
        gen.requestMethod = "POST"
        assertEquals(200, gen.responseCode)
        URL(BackendStandIn.url() + "/pigeon-imagen/android/career-lens/homepage").readText()
    }

    @Test
    fun b_aMadeTaskShowsTheResult() {
        makeTask()
        val career = openCareer()
        val result = childOf(career, AiCareerResultFragment::class.java)
        assertTrue(result is AiCareerResultFragment)
        val page = (result as AiCareerResultFragment).requireView()

        RouteTests.forgetFileRoots() // the share file goes through this app's FileProvider roots
        page.findViewById<TextView>(R.id.shareBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog() as AlertDialog
        // the methods by their names, as the user reads them
        assertEquals(listOf("Instagram", "Facebook", "WhatsApp", "Copy to clipboard", "More"), (0 until sheet.listView.count).map { sheet.listView.getItemAtPosition(it) })
        shadowOf(sheet).clickOnItem(0)
        // the share reward's coins show
        RouteTests.waitFor("the share reward's dialog") { ShadowDialog.getShownDialogs().any { it is RewardDialog } }
        assertEquals("+10 coins", ShadowDialog.getShownDialogs().filterIsInstance<RewardDialog>().single().binding.coinCountText.text.toString())
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /pigeon-imagen/android/career-lens/share-reward") })

        page.findViewById<TextView>(R.id.remakeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val remake = ShadowDialog.getShownDialogs().filterIsInstance<RemakeConfirmDialog>().last()
        assertTrue(remake.binding.confirmBtn.isEnabled) // 30 coins, a remake costs 20
        remake.binding.confirmBtn.performClick()
        assertTrue(childOf(career, AiCareerUploadFragment::class.java) is AiCareerUploadFragment)
        BackendStandIn.stop() // the made task stays with this server; other tests start without one
    }

    @Test
    fun c_theShareButtonKeepsItsColourRounded() {
        makeTask()
        val page = (childOf(openCareer(), AiCareerResultFragment::class.java) as AiCareerResultFragment).requireView()
        val background = page.findViewById<TextView>(R.id.shareBtn).background as GradientDrawable
        assertEquals(0xFFFFD54F.toInt(), background.color?.defaultColor) // pigeon_home_action_btn_bg's yellow
        assertEquals(30 * page.resources.displayMetrics.density, background.cornerRadius, 1f)
        BackendStandIn.stop()
    }

    @Test
    fun d_copyToClipboardCopiesTheShareText() {
        makeTask()
        val page = (childOf(openCareer(), AiCareerResultFragment::class.java) as AiCareerResultFragment).requireView()
        page.findViewById<TextView>(R.id.shareBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(3) // Copy to clipboard
        val clipboard = page.context.getSystemService(ClipboardManager::class.java)
        assertEquals(CareerSession.careerName(), clipboard.primaryClip!!.getItemAt(0).text.toString()) // the share's text, e.g. "Engineer"
        BackendStandIn.stop()
    }

    @Test
    fun e_moreSharesTheCardWithTheText() {
        makeTask("career-sample-1.png") // a photo the stand-in's store holds
        val page = (childOf(openCareer(), AiCareerResultFragment::class.java) as AiCareerResultFragment).requireView()
        RouteTests.waitFor("the page's picture") { page.findViewById<ImageView>(R.id.generatedImage).drawable != null }
        RouteTests.forgetFileRoots() // the share file goes through this app's FileProvider roots
        page.findViewById<TextView>(R.id.shareBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(4) // More
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(CareerSession.careerName(), sent.getStringExtra(Intent.EXTRA_TEXT))
        val card = page.context.contentResolver.openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!).use { BitmapFactory.decodeStream(it) }
        assertTrue(card.height > card.width) // the two pictures over the text, not the text alone
        BackendStandIn.stop()
    }

    @Test
    fun f_aFaceFoundWhileThePhotoLoadsIsScrolledTo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = UploadPhotosContentView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(300, 150))
        shadowOf(Looper.getMainLooper()).idle()
        val photo = File(activity.cacheDir, "portrait.jpg") // 256 x 256: 300 px high in the 150 px view
        AiCareerTest::class.java.getResourceAsStream("/faces/portrait.jpg")!!.use { photo.writeBytes(it.readBytes()) }
        view.setImageUrl(Uri.fromFile(photo).toString(), null) // the picked photo, its face not yet found
        view.setImageUrl(Uri.fromFile(photo).toString(), RectF(0.2f, 0.5f, 0.8f, 0.9f)) // found before it shows
        RouteTests.waitFor("the photo") { view.drawable != null }
        view.viewTreeObserver.dispatchOnPreDraw()
        val values = FloatArray(9).also { view.imageMatrix.getValues(it) }
        assertEquals(-135f, values[Matrix.MTRANS_Y], 1f) // the face's 150..270 px centred in the view
    }
}
