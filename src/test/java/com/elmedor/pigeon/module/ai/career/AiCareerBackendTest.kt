package com.elmedor.pigeon.module.ai.career

import android.app.Application
import android.content.Context
import android.net.Uri
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.network.NetworkCallback
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.storage.oss.OssFileUploader
import com.elmedor.pigeon.module.ai.career.repo.AiCareerRepo
import com.elmedor.pigeon.module.ai.career.result.AiCareerResultRepo
import com.elmedor.pigeon.module.ai.career.upload.repo.AiCareerUploadRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * The career lens against the backend: the gallery homepage, a photo uploaded to storage and made
 * into a task, the task waiting then made, and the share reward granted once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiCareerBackendTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        // Requests take their base URL, Gson and common params from this callback.
        NetworkHelper.callback = object : NetworkCallback {
            override fun reportHttpFailure(tag: String, uri: String?, type: String?, params: String?, errCode: Int, errInfo: String?) {}
            override fun setToken(token: String?) {}
            override fun getGson() = JsonHelper.getGson()
            override fun isDebugEnabled() = false
            override fun reportError(throwable: Throwable?, url: String?, statusCode: Int) {}
            override fun getBaseUrl() = "https://www.app-one.example"
            override fun getContext(): Context = AppContext.context
            override fun syncServerTime(url: Uri?, value: String?) {}
            // Sent as a common parameter with every request.
            override fun getCommonParams() = mapOf("platform" to "android_35")
        }
    }

    @Test
    fun uploadGenerateWaitResultAndShareReward() = runBlocking {
        val home = AiCareerRepo().fetchCareerDetails()
        assertNull(home.task)
        assertEquals(2, home.items?.size)
        assertEquals(20, home.coinFeeForNextGen)

        // A 64-byte file holding the bytes 0 to 63, enough to give the upload content.
        val photo = File(AppContext.context.cacheDir, "face.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val imageId = OssFileUploader.upload(filePath = photo.absolutePath, bucket = "careerlens")
        // The id is also the assert's message, so a failure shows the id returned.
        assertTrue(imageId, imageId.startsWith("careerlens-") && imageId.endsWith(".jpg"))

        val (taskId, remainMins) = AiCareerUploadRepo().requestTask(imageId, "female")
        assertTrue(taskId > 0)
        assertEquals(1, remainMins)

        // The first read after the request finds the task still being made; the next read below
        // finds it made.
        val waiting = AiCareerRepo().fetchCareerDetails()
        assertFalse(waiting.task!!.isCompleted)
        val made = AiCareerRepo().fetchCareerDetails().task!!
        assertTrue(made.isCompleted)
        assertTrue(made.images!!.valid)
        // The made task keeps the uploaded image's id as its original.
        assertEquals(imageId, made.images!!.orgImageId)
        assertNotNull(made.careerConfig?.name)

        assertEquals(10, AiCareerResultRepo().fetchShareRewardCoins(taskId))
        // A second claim for the same task gets 0 coins, so the reward is paid once.
        assertEquals(0, AiCareerResultRepo().fetchShareRewardCoins(taskId))
        assertTrue(AiCareerRepo().fetchCareerDetails().shareRewarded)
    }

    @Test
    fun generatingWithoutAPhotoFails() = runBlocking {
        try {
            // An empty image id is rejected by the backend.
            AiCareerUploadRepo().requestTask("", "male")
            // Reached only if no exception was thrown.
            fail()
        } catch (e: TutorApiException) {
            // The 400 comes back to the caller as a TutorApiException code.
            assertEquals(400, e.code)
        }
    }
}
