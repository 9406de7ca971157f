/*
 * Resolves the episode for a live or replay room and starts the matching entry, keeping one
 * entry's state at a time in this singleton: the active router and the pending params. The suspend
 * enterRoom stores both, then fetchEpisode resolves the episode by a guest trial check, the
 * offline cache, the in-memory cache and finally enterRoomFlow. The non-suspend enterRoom then
 * launches a replay, reports an ended session or dispatches the live event. clearSession resets
 * the shared state, and preload runs fetchEpisode ahead of time so that a later entry can hit the
 * caches.
 */
package com.elmedor.pigeon.module.live.helper

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.helper.UriHelper
import com.bramenia.tutor.module.live.R
import com.elmedor.android.common.extension.toRouteUri
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.android.mediator.offlinecache.OfflineCacheContract
import com.elmedor.android.common.util.AppContext
import coil.request.ImageRequest
import com.elmedor.android.mediator.router.MediatorRouteHelper
import com.elmedor.android.mediator.router.Router
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.image.ImageLoader
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.model.common.episode.Episode
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.episode.base.helper.EpisodeStatusHelper
import com.elmedor.pigeon.module.live.api.LiveEpisodeApi
import com.elmedor.pigeon.module.live.replay.ReplaySupportFactory
import com.elmedor.pigeon.module.offlinecache.base.support.OfflineCacheServices

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LiveRoomHelper {
    /**
     * Built on first access with a null argument; internal, so only this module uses it.
     */
    internal val episodeApi: LiveEpisodeApi by lazy {
        LiveEpisodeApi(null)
    }

    /**
     * Keyed by the room key Triple; removeEntriesForEpisode treats the second component as the
     * episode id.
     */
    private val statusMap: ArrayMap<Triple<Int, Int, Int>, Boolean> = ArrayMap()
    /**
     * Episodes already resolved for a room key; fetchEpisode returns a hit here as cached before
     * any request.
     */
    private val episodeCache: ArrayMap<Triple<Int, Int, Int>, Episode> = ArrayMap()

    /**
     * Set by the suspend enterRoom and closed and nulled by clearSession; its target is the launch
     * context and its context is preferred for image loading.
     */
    @JvmField
    var activeRouter: Router? = null
    /**
     * The entry in progress; enterRoom and resetIfMatches act only while its roomKey equals the
     * one they are given.
     */
    @JvmField
    var pendingEnter: EnterRoomParams? = null

    /**
     * Written by fetchEpisode for guests from queryGradeValue, with 0 when that returns null.
     */
    var remainingTrials = 0

    /**
     * Keys are copied to an array first, so that removing entries does not change the collection
     * being iterated.
     */
    fun removeEntriesForEpisode(episodeId: Int) {
        episodeCache.keys.toTypedArray().forEach {
            if (it?.second == episodeId) {
                episodeCache.remove(it)
            }
        }
        statusMap.keys.toTypedArray().forEach {
            if (it?.second == episodeId) {
                statusMap.remove(it)
            }
        }
    }

    /**
     * With the default 0, or any id at or below 0, only the router and pending entry are dropped
     * and both caches stay intact.
     */
    fun clearSession(episodeId: Int = 0) {
        activeRouter?.close()
        activeRouter = null
        pendingEnter = null

        // Drop cached entries for this episode
        if (episodeId > 0) removeEntriesForEpisode(episodeId)
    }

    /**
     * Clears the session and shows the default API error only when the given key equals the
     * pending entry's key.
     */
    fun resetIfMatches(roomKey: Triple<Int, Int, Int>?) {
        if (pendingEnter?.roomKey() == roomKey) {
            clearSession()
            ApiErrorHelper.showDefaultError()
        }
    }

    /**
     * Logs the end, clears the session together with this episode's cache entries so that the next
     * entry refetches, then broadcasts and toasts.
     */
    fun reportSessionEnded(boundParams: EnterRoomParams) {
        val tag = if (boundParams.isReplay) "ReplayEnterRoomFlow" else "LiveEnterRoomFlow"
        val endedLog = DebugLogEvent.create() as DebugLogEvent
        endedLog.params.put("episodeId", boundParams.episodeId.toString())
        endedLog.params.put("lessonId", boundParams.lessonId.toString())
        endedLog.params.put("duration", boundParams.duration().toString())
        endedLog.params.put("gradeId", boundParams.gradeId.toString())
        endedLog.params.put("launchFrom", boundParams.launchFrom.toString())
        endedLog.info("$tag/SessionEnded")
        val raw = boundParams.episodeId
        clearSession(raw)
        // Notify other modules that the live session ended
        if (raw > 0) {
            BroadcastHelper.send(
                Intent("live_session_ended_event_key").apply {
                    putExtra("live_session_ended_episode_id_key", raw)
                }
            )
        }
        // Tell the user the class has already ended
        ToastUtils.showToast(R.string.tutor_enter_ended_classroom_error_toast)
    }

    /**
     * Does nothing unless the pending entry matches this room key and the active router has a
     * target. The suspend enterRoom passes fetchEpisode's cached flag here as success.
     */
    fun enterRoom(boundParams: EnterRoomParams, episode: Episode, success: Boolean) {
        val roomKey = boundParams.roomKey()
        val router = activeRouter
        val contentType = router?.target
        if (pendingEnter?.roomKey() == roomKey && contentType != null) {
            // pending is captured here so the branches below still have it after clearSession
            // nulls pendingEnter.
            val pending = pendingEnter ?: return
            val tag = if (pending.isReplay) "ReplayEnterRoomFlow" else "LiveEnterRoomFlow"
            val launchLog = DebugLogEvent.create() as DebugLogEvent
            launchLog.params.put("episodeId", pending.episodeId.toString())
            launchLog.params.put("lessonId", pending.lessonId.toString())
            launchLog.params.put("duration", pending.duration().toString())
            launchLog.params.put("gradeId", pending.gradeId.toString())
            launchLog.params.put("launchFrom", pending.launchFrom.toString())
            launchLog.params.put("contentType", contentType.javaClass.simpleName)
            launchLog.params.put("status", success.toString())
            launchLog.params.put("details", roomKey.toString())
            launchLog.params.put("choice", boundParams.launchFrom.toString())
            launchLog.params.put("errorType", episode.isClassOver.toString())
            launchLog.params.put("errMsg", (boundParams.episodeId in LiveAndroid.endedEpisodeIds).toString())
            launchLog.info("$tag/BeforeLaunch")
            // A failed entry clears the session, but the branches below still run with the
            // captured pending and contentType.
            if (!success) {
                clearSession()
            }

            // Replays and finished classes take the replay launcher. Its session is cleared right
            // after build, before launching offline when queryFlags reports the episode cached, or
            // by URI otherwise.
            if (boundParams.isReplay || episode.isClassOver) {
                ReplaySupportFactory().createLauncher()
                    .withLaunchContext(contentType)
                    .withEpisode(episode)
                    .setOfflineMode(true)
                    .build()
                    .also {
                        clearSession()
                    }
                    .run {
                        if (Mediator.get(OfflineCacheContract::class.java).queryFlags(episode.id).first) {
                            launchOffline(pending.launchFrom)
                        } else {
                            launchByUri(pending.launchFrom)
                        }
                        // mark read
                        EpisodeStatusHelper.markReadEpisode(null, episode.id)
                        // A live entry that ended up in replay is recorded as ended, and the check
                        // keeps the id from being added twice.
                        if (!pending.isReplay && pending.episodeId !in LiveAndroid.endedEpisodeIds) {
                            LiveAndroid.endedEpisodeIds.add(pending.episodeId)
                        }

                        // Notify other modules that the session ended
                        val epId = pending.episodeId
                        if (epId > 0) {
                            BroadcastHelper.send(
                                Intent("live_session_ended_event_key").apply {
                                    putExtra("live_session_ended_episode_id_key", epId)
                                }
                            )
                        }
                    }
            } else if (pending.episodeId in LiveAndroid.endedEpisodeIds) {
                reportSessionEnded(pending)
            } else {
                // The first lesson's course type wins; without one, lessonId 0 or below gives
                // OPEN_LIVE, so lessons null with lessonId 0 logs open_live_course_attend, while
                // lessonId 7 gives UNKNOWN and no attend event.
                val courseType = episode.lessons?.firstOrNull()?.courseType ?:
                    if (pending.lessonId <= 0) CourseType.OPEN_LIVE else CourseType.UNKNOWN
                when (courseType) {
                    CourseType.OPEN_LIVE -> com.elmedor.ga.GaLogger.logEvent("open_live_course_attend")
                    CourseType.BRIDGE -> com.elmedor.ga.GaLogger.logEvent("bridge_attend")
                    CourseType.LONG_TERM -> com.elmedor.ga.GaLogger.logEvent("longterm_attend")
                    else -> {}
                }
                // invalid room key
                if (!episode.isRoomKeyValid()) {
                    val roomKeyLog = DebugLogEvent.create() as DebugLogEvent
                    roomKeyLog.params.put("episodeId", pending.episodeId.toString())
                    roomKeyLog.params.put("lessonId", pending.lessonId.toString())
                    roomKeyLog.params.put("duration", pending.duration().toString())
                    roomKeyLog.params.put("gradeId", pending.gradeId.toString())
                    roomKeyLog.params.put("launchFrom", pending.launchFrom.toString())
                    roomKeyLog.params.put("courseType", courseType.type.toString())
                    roomKeyLog.error("$tag/InvalidRoomKey")
                }
                // invalid team id
                if ((episode.team?.id ?: 0) == 0) {
                    val teamLog = DebugLogEvent.create() as DebugLogEvent
                    teamLog.params.put("episodeId", pending.episodeId.toString())
                    teamLog.params.put("lessonId", pending.lessonId.toString())
                    teamLog.params.put("duration", pending.duration().toString())
                    teamLog.params.put("gradeId", pending.gradeId.toString())
                    teamLog.params.put("launchFrom", pending.launchFrom.toString())
                    teamLog.params.put("courseType", courseType.type.toString())
                    teamLog.error("$tag/InvalidTeamId")
                }
                val userInfoLog = DebugLogEvent.create() as DebugLogEvent
                userInfoLog.params.put("episodeId", pending.episodeId.toString())
                userInfoLog.params.put("lessonId", pending.lessonId.toString())
                userInfoLog.params.put("errMsg", episode.roomSignature().toString())
                userInfoLog.params.put("gradeId", pending.gradeId.toString())
                userInfoLog.params.put("launchFrom", pending.launchFrom.toString())
                episode.team?.let {
                    userInfoLog.params.put("from", "${it.id}-${it.name}")
                }
                episode.team?.mentor?.let {
                    userInfoLog.params.put("teacherId", "${it.id}-${it.name}")
                }
                Mediator.userService().user?.let {
                    userInfoLog.params.put("details", "${it.nickname}-${it.identity}")
                }
                episode.lessons?.firstOrNull()?.courseType?.let {
                    userInfoLog.params.put("courseType", it.type.toString())
                }
                userInfoLog.log(CommonLogPriority.P2, "LiveEnterRoomFlow/UserInfo")
                // Hands the live entry to LiveService with the router target and the pending
                // entry's source, launch origin and start time.
                Mediator.get(LiveService::class.java).dispatchLiveEvent(
                    contentType,
                    episode,
                    courseType,
                    pending.entrySource,
                    pending.launchFrom,
                    pending.startTime
                )
            }
        }
    }

    /**
     * The enter route's call: its router and params become the active ones, the episode is
     * fetched (caches first) and its room entered.
     */
    suspend fun enterRoom(router: Router?, params: EnterRoomParams) {
        // State is set before the fetch so that resetIfMatches and the key match in the other
        // enterRoom see this entry; a null fetch result stops here with the state left set.
        activeRouter = router
        pendingEnter = params
        val (episode, cached) = fetchEpisode(params) ?: return
        enterRoom(params, episode, cached)
    }

    /**
     * Returns without calling the callback when the URL is null or UriHelper builds no URI from
     * it.
     */
    suspend fun loadCoverImage(imageUrl: String?, callback: (ImageRequest.Builder) -> Unit) {
        if (imageUrl == null) return
        val uri = UriHelper.buildImageUrl(imageUrl) ?: return
        ImageLoader.load(activeRouter?.context ?: AppContext.getApplicationContext(), uri, callback = callback)
    }

    /**
     * Routes only when the bundle holds a non-blank target URL, tagging the route with the source
     * "live" and passing the bundle on.
     */
    fun routeExitLive(starter: ActivityStarter, data: Bundle?) {
        val targetUrl = data?.getString("exit_live_target_url_key")
        if (!targetUrl.isNullOrBlank()) {
            UriRouterRegistry.route(starter, MediatorRouteHelper.appendSource(targetUrl.toRouteUri(), "live"), data)
        }
    }

    /** The user a trial entry was made for; 0 when none is active. */
    @JvmField
    var trialUserId = 0

    /**
     * Each entry is removed in the job's finally block, so a finished, failed or cancelled preload
     * leaves no job here.
     */
    private val preloadJobs: ArrayMap<Triple<String, Int, Int>, Job> = ArrayMap()
    private val preloadedMap: ArrayMap<Triple<String, Int, Int>, Boolean> = ArrayMap()

    /** Preloads still running, by user, episode and lesson (or the negated grade). */
    fun preloadJobs() = preloadJobs

    /** Preloads that brought their episode into the caches, by the same key. */
    fun preloadedMap() = preloadedMap

    /** Fetches an episode ahead of its entry (caches first), so that the entry finds it cached. */
    fun preload(params: EnterRoomParams) {
        // The third key part is lessonId when positive, else the negated grade: lessonId 12 gives
        // (user, episode, 12), while lessonId 0 with grade 3 gives (user, episode, -3).
        val key = Triple(Mediator.userService().userId, params.episodeId,
            if (params.lessonId > 0) params.lessonId else -params.gradeId)
        // Launched in a fresh MainScope per call, so it runs on the main dispatcher.
        preloadJobs[key] = MainScope().launch {
            try {
                // Marked only when an episode was resolved; a null result leaves no mark.
                if (fetchEpisode(params) != null) {
                    preloadedMap[key] = true
                }
            } finally {
                preloadJobs.remove(key)
            }
        }
    }

    /**
     * Returns the live map itself, so callers can read and change it directly.
     */
    fun getStatusMap() = statusMap

    /**
     * Returns the live cache itself; entries put here are served by fetchEpisode as cached.
     */
    fun getEpisodeCache() = episodeCache

    /**
     * Returns the episode with true when it comes from the offline or in-memory cache and false
     * when it comes from enterRoomFlow, or null when the trial check fails or the flow gives
     * nothing.
     */
    suspend fun fetchEpisode(boundParams: EnterRoomParams): Pair<Episode, Boolean>? {
        return withContext(Dispatchers.Main) {
            // check grade
            if (!Mediator.userService().isLoggedIn && !Mediator.userService().isVip) {
                // Looks up the remaining trials for a Grade carrying only the params' grade id.
                Grade().apply { id = boundParams.gradeId }.let {
                    remainingTrials = Mediator.userService().queryGradeValue(it) ?: 0
                }
                // With no trials left, such as a null lookup mapped to 0, the matching session is
                // reset, CreateTrialFailed is logged and null is returned.
                if (remainingTrials <= 0) {
                    val roomKey = boundParams.roomKey()
                    resetIfMatches(roomKey)
                    val tag = if (boundParams.isReplay) "ReplayEnterRoomFlow" else "LiveEnterRoomFlow"
                    val trialLog = DebugLogEvent.create() as DebugLogEvent
                    trialLog.params.put("episodeId", boundParams.episodeId.toString())
                    trialLog.params.put("lessonId", boundParams.lessonId.toString())
                    trialLog.params.put("duration", boundParams.duration().toString())
                    trialLog.params.put("gradeId", boundParams.gradeId.toString())
                    trialLog.params.put("launchFrom", boundParams.launchFrom.toString())
                    // Evaluated after resetIfMatches, which nulls pendingEnter when the keys
                    // matched.
                    val errorHint = (pendingEnter?.roomKey() == roomKey).toString()
                    trialLog.params.put("status", errorHint)
                    trialLog.error("$tag/CreateTrialFailed")
                    return@withContext null
                }
                // A guest with trials left has LiveService's current work cancelled before the
                // episode is resolved.
                Mediator.get(LiveService::class.java).cancel()
            }

            // check offline cache
            val cache = OfflineCacheServices.session.getCacheAt(boundParams.episodeId)
            if (cache != null) {
                return@withContext Pair(cache.episode, true)
            }

            val roomKey = boundParams.roomKey()

            // check in-memory episode
            getEpisodeCache()[roomKey]?.let { episode ->
                return@withContext Pair(episode, true)
            }

            // A null from enterRoomFlow makes the whole fetch return null.
            withContext(Dispatchers.Main) { enterRoomFlow(roomKey, boundParams) }?.let {
                Pair(it, false)
            }
        }
    }
}
