/*
 * Loads and shows the replay boat entrance and opens its link on click. attach copies the episode,
 * lesson and team ids from the room config and launches the first refresh. A message 17 whose
 * intent reports success under the delegate's event key schedules another refresh after two
 * seconds. Each refresh fetches the data, hides the entrance when the image or link is blank, and
 * otherwise logs a display event and shows it.
 */
package com.vallenix.tutor.live.module.replayboat

import android.content.Intent
import android.os.Message
import androidx.collection.arrayMapOf
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.helper.UriHelper
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger as FrogEventRecorder
import com.vallenix.tutor.live.module.replayboat.api.ReplayBoatApi
import com.elmedor.common.log.Logger2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReplayBoatPresenter : BaseCoroutineP<ReplayBoatView>(), ReplayBoatEntranceListener {
    private var teamId = 0
    private var episodeId = 0
    private var lessonId = 0
    private val boatApi by lazy { ReplayBoatApi() }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        when (message.what) {
            // Refreshes the entrance after a successful order payment
            17 -> {
                val key = LiveAndroid.getDelegate().eventKeys.get("order.pay.success") as String?
                val intent = message.obj as? Intent ?: return
                val success = intent.getBooleanExtra(key, false)
                if (!success) return

                // Runs in the presenter's coroutine scope, and no earlier pending refresh is
                // cancelled, so repeated successes each trigger their own refresh.
                launch {
                    delay(ENTRANCE_REFRESH_DELAY)
                    refreshEntrance()
                }
            }
        }
    }

    private fun logDisplayOrClick(eventType: String, jumpUrl: String?) {
        // Fills the recorder's values before sending; a null jumpUrl is recorded as an empty
        // string.
        FrogEventRecorder.put("lessonId", episodeId)
        FrogEventRecorder.put("jumpUrl", jumpUrl ?: "")
        FrogEventRecorder.put("courseId", lessonId)
        FrogEventRecorder.send(eventType)
    }

    override fun onEntranceClick(url: String?) {
        // The click is logged even when url is null. Only a non-null url is opened, with teamId
        // appended as a query parameter, so teamId 42 adds teamId=42.
        logDisplayOrClick("/click/Classroom/Replay/ReplayBoatClick", url)
        url ?: return
        v?.openBoatUrl(UriHelper.appendQueryParams(url, arrayMapOf("teamId" to teamId.toString())))
    }

    private suspend fun refreshEntrance() {
        try {
            val data = boatApi.fetchReplayBoatData(episodeId, teamId)

            // Either blank field hides the entrance, so a partial response does not show an image
            // without a link or a link without an image.
            if (data.imageId.isNullOrBlank() || data.jumpUrl.isNullOrBlank()) {
                v?.hideBoat()
            } else {
                logDisplayOrClick("/event/Classroom/Replay/ReplayBoatDisplay", data.jumpUrl)
                v?.showBoatInfo(
                    UriHelper.buildImageUrl(data.imageId).toString(), data.jumpUrl
                )
            }
        } catch (e: Throwable) {
            // Failures are logged and swallowed, leaving the entrance as it was.
            Logger2.w(TAG)
            Logger2.ex(e, "")
        }
    }

    override fun attach(view: ReplayBoatView) {
        super.attach(view)
        // The ids are set before the first launch because refreshEntrance and the logging read
        // them.
        episodeId = roomInterface.roomConfig.episodeId
        lessonId = roomInterface.roomConfig.lessonId
        teamId = roomInterface.roomConfig.teamId

        launch {
            refreshEntrance()
        }
    }

    override fun getViewClass(): Class<ReplayBoatView> {
        return ReplayBoatView::class.java
    }

    companion object {
        private const val TAG = "ReplayBoatPresenter"
        private const val ENTRANCE_REFRESH_DELAY = 2_000L
    }
}
