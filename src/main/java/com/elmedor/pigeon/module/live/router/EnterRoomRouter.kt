/*
 * Serves the pigeon/live/enter route by reading its query parameters into EnterRoomParams and
 * starting room entry on the caller's lifecycle scope. handle logs a debug event and stops when
 * the router target is not a LifecycleOwner, when the episode id is not positive, or when
 * LiveRoomHelper.pendingEnter already has the same key. A live episode already in
 * LiveAndroid.liveEpisodeIds goes to LiveRoomHelper.reportSessionEnded. Otherwise the start time
 * is stamped, the active router is closed and LiveRoomHelper.enterRoom runs in a coroutine. Each
 * path of handle returns true, so the route counts as handled even when nothing is entered.
 */
package com.elmedor.pigeon.module.live.router

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.tutor.live.LiveAndroid
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.android.mediator.router.Router
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.google.gson.JsonParser
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.infra.router.BaseRouter
import com.elmedor.pigeon.infra.router.UriHelper2
import com.elmedor.pigeon.module.live.helper.EnterRoomParams
import com.elmedor.pigeon.module.live.helper.LiveRoomHelper
import kotlinx.coroutines.launch

/**
 * Router to enter the live (or replay) room.
 * Query parameters: lessonId, episodeId, gradeId, forReplay, exitLiveTargetUrl, launchFrom
 */
class EnterRoomRouter : BaseRouter(
    true,
    *UriHelper2.buildUris("pigeon/live/enter")
) {
    /**
     * No fragment is resolved; the route is served entirely in handle.
     */
    override fun resolveFragment(uri: Uri?): Class<out Fragment>? = null

    override fun handle(router: Router?, uri: Uri?, options: Bundle?): Boolean {
        // A missing or non-numeric parameter gives 0. forReplay is
        // true only for "true", ignoring case.
        val lessonId: Int = uri?.getQueryParameter("lessonId")?.toIntOrNull() ?: 0
        val episodeId: Int = uri?.getQueryParameter("episodeId")?.toIntOrNull() ?: 0
        val gradeId: Int = uri?.getQueryParameter("gradeId")?.toIntOrNull() ?: 0
        val forReplay: Boolean = uri?.getQueryParameter("forReplay")?.toBoolean() ?: false
        val exitLiveTargetUrl: String = uri?.getQueryParameter("exitLiveTargetUrl") ?: ""
        // A blank or missing launchFrom falls back to the router's path, and then to an empty
        // string.
        val launchFrom: String = (uri?.getQueryParameter("launchFrom")?.takeIf {
            it.isNotBlank()
        } ?: router?.path).orEmpty()

        val params =
            EnterRoomParams(lessonId, episodeId, forReplay, gradeId, exitLiveTargetUrl, launchFrom)
        // Entry needs a LifecycleOwner target because the coroutine below runs on its
        // lifecycleScope, which is cancelled when that owner is destroyed.
        val lifecycleOwner = router?.target as? LifecycleOwner
        if (lifecycleOwner == null || params.episodeId <= 0) {
            val type = if (forReplay) "ReplayEnterRoomFlow" else "LiveEnterRoomFlow"
            val message = "InvalidEnter"
            val event = (DebugLogEvent.create() as DebugLogEvent).also {
                it.params["episodeId"] = params.episodeId.toString()
                it.params["lessonId"] = params.lessonId.toString()
                it.params["duration"] = params.duration().toString()
                it.params["gradeId"] = params.gradeId.toString()
                it.params["launchFrom"] = params.launchFrom.toString()
                it.params["contentType"] = params.key().toString()
                // status is true when the lifecycle owner was missing, so false means only the
                // episode id was rejected.
                it.params["status"] = (lifecycleOwner == null).toString()
            }
            event.log("$type/$message")
            return true
        }
        // A repeated request whose key equals the pending entry's key is logged and dropped
        // instead of starting a second entry.
        if (LiveRoomHelper.pendingEnter?.key() == params.key()) {
            val type = if (forReplay) "ReplayEnterRoomFlow" else "LiveEnterRoomFlow"
            val message = "EnterTooManyTimes"
            val event = (DebugLogEvent.create() as DebugLogEvent).also {
                it.params["episodeId"] = params.episodeId.toString()
                it.params["lessonId"] = params.lessonId.toString()
                it.params["duration"] = params.duration().toString()
                it.params["gradeId"] = params.gradeId.toString()
                it.params["launchFrom"] = params.launchFrom.toString()
            }
            event.log("$type/$message")
            return true
        }
        // a live episode already listed by LiveAndroid is handed to LiveRoomHelper instead
        if (!forReplay && LiveAndroid.liveEpisodeIds.contains(params.episodeId)) {
            LiveRoomHelper.reportSessionEnded(params)
            return true
        }
        // The start time is set only once the request has passed every check above.
        params.startTime = System.currentTimeMillis()

        // Any router still open from an earlier entry is closed before the new entry starts.
        LiveRoomHelper.activeRouter?.close()
        val type = if (forReplay) "ReplayEnterRoomFlow" else "LiveEnterRoomFlow"
        val message = "Begin"
        val event = (DebugLogEvent.create() as DebugLogEvent).also {
            it.params["episodeId"] = params.episodeId.toString()
            it.params["lessonId"] = params.lessonId.toString()
            it.params["duration"] = params.duration().toString()
            it.params["gradeId"] = params.gradeId.toString()
            it.params["launchFrom"] = params.launchFrom.toString()
            // status records whether no other entry was pending at this moment.
            it.params["status"] = (LiveRoomHelper.pendingEnter == null).toString()
        }
        event.log("$type/$message")
        lifecycleOwner.lifecycleScope.launch {
            LiveRoomHelper.enterRoom(router, params)
        }
        return true
    }

    companion object {
        /**
         * A room's exit result that names the next live episode ("liveEpisode", the room puts it
         * there when the class runs on) enters that episode's room with the same extras.
         */
        @JvmStatic
        fun handle(starter: ActivityStarter?, data: Bundle?): Boolean {
            // Returns false when the result has no liveEpisode string or its JSON has no id.
            // Malformed JSON, or JSON that is not an object, makes the Gson calls throw instead.
            val json = data?.getString("liveEpisode") ?: return false
            val episodeId = JsonParser.parseString(json).asJsonObject.get("id")?.asInt ?: return false
            // The whole result bundle is forwarded as the new room's extras.
            Mediator.get(LiveService::class.java).startForResult(starter, episodeId, data)
            return true
        }

        @JvmStatic
        fun logEvent(path: String, lessonId: Int, episodeId: Int, courseType: String, launchFrom: String) {
            FrogTracker.create()
                .extra("courseId", lessonId)
                .extra("episodeId", episodeId)
                .extra("courseType", courseType)
                .extra("launchFrom", launchFrom)
                .log(path)
        }
    }
}
