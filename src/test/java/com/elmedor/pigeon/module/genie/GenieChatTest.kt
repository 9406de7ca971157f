/*
 * Runs GenieRepo against BackendStandIn under a plain Application, so setUp wires the network
 * layer by hand. AppContext is initialised, and NetworkHelper.callback is replaced with one that
 * ignores failures, errors and server time, leaves debug off, and supplies the base URL, Gson and
 * common params. The test then chains three repo calls, each taking its input from the previous
 * result.
 */
package com.elmedor.pigeon.module.genie

import android.app.Application
import android.content.Context
import android.net.Uri
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.network.NetworkCallback
import com.elmedor.common.network.NetworkHelper
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.module.genie.repo.GenieRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** One Genie chat turn against the backend: the next topic is asked for, its story is sent for and lands in the story list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenieChatTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        // The callback is assigned afresh before each test, so state an earlier test left on
        // NetworkHelper does not carry over.
        NetworkHelper.callback = object : NetworkCallback {
            override fun reportHttpFailure(tag: String, uri: String?, type: String?, params: String?, errCode: Int, errInfo: String?) {}
            override fun setToken(token: String?) {}
            override fun getGson() = JsonHelper.getGson()
            override fun isDebugEnabled() = false
            override fun reportError(throwable: Throwable?, url: String?, statusCode: Int) {}
            override fun getBaseUrl() = "https://www.app-one.example"
            override fun getContext(): Context = AppContext.context
            override fun syncServerTime(url: Uri?, value: String?) {}
            // Only "platform" is given as a common parameter; the repo calls below run with just
            // this map.
            override fun getCommonParams() = mapOf("platform" to "android_35")
        }
    }

    @Test
    fun askTopicSendStoryAndFindItInTheList() = runBlocking {
        val repo = GenieRepo()
        val topic = repo.fetchTopicInfo(0)
        assertEquals(1, topic.topicId)
        assertEquals("encyclopedia", topic.topic)

        // The topic's id, 1, is passed on, so the story sent must come back tied to topic 1.
        val result = repo.sendStory(topic.topicId, 1)
        val story = result.message!!
        assertEquals("Why is the sky blue?", story.title)
        assertFalse(result.reachLimit)

        val list = repo.fetchGeneratedStories(null, 20).list
        // The story is matched in the list by both the id returned from sendStory and topicId 1,
        // so a different story with the same topic does not count.
        assertTrue(list.any { it.id == story.id && it.topicId == 1 })
    }
}
