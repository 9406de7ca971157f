/*
 * Fetches the episode for a room key, prepares it and enters the room, with a per-key flag in
 * getStatusMap() blocking a second fetch while one is in flight. A call that finds the flag set
 * logs a repeat event and returns null. Otherwise the flag is set for the fetch and cleared in
 * finally. The episode is cached, given its lesson name and team, and passed to enterRoom, and its
 * teacher images are loaded. An API failure is logged as a warning and ends in null.
 */
package com.elmedor.pigeon.module.live.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.tutor.live.helper.ImageLoadDefaults
import com.elmedor.android.mediator.Mediator
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.model.common.episode.Episode
import com.elmedor.pigeon.model.common.lesson.Team
import kotlinx.coroutines.launch

/**
 * Builds a debug event from the request's identifying fields; callers add state fields and choose
 * the log level.
 */
private fun newFlowEvent(
    params: EnterRoomParams,
): DebugLogEvent {
    val event = DebugLogEvent.create()
    event.params["episodeId"] = "${params.episodeId}"
    event.params["lessonId"] = "${params.lessonId}"
    event.params["duration"] = "${params.duration()}"
    event.params["gradeId"] = "${params.gradeId}"
    event.params["launchFrom"] = "${params.launchFrom}"
    return event
}

suspend fun LiveRoomHelper.enterRoomFlow(roomKey: Triple<Int, Int, Int>, params: EnterRoomParams): Episode? {
    val isRepeat = getStatusMap()[roomKey] == true
    if (isRepeat) {
        val flowName = if (params.isReplay) "ReplayEnterRoomFlow" else "LiveEnterRoomFlow"
        newFlowEvent(params).apply {
            this.params["status"] = "${activeRouter != null}"
            this.params["contentType"] = "${pendingEnter?.roomKey() == roomKey}"
            log("$flowName/FetchEpisodeTooManyTimes")
        }
        // This return comes before the try, so the finally does not run and the in-flight call
        // keeps the flag.
        return null
    }
    val flowName = if (params.isReplay) "ReplayEnterRoomFlow" else "LiveEnterRoomFlow"

    newFlowEvent(params).apply {
        this.params["status"] = "${activeRouter != null}"
        this.params["contentType"] = "${pendingEnter?.roomKey() == roomKey}"
        log("$flowName/FetchEpisodeStart")
    }
    return try {
        // Set inside the try so that the finally clears it on success, on an API error and on any
        // other exception.
        getStatusMap()[roomKey] = true
        val episode = when {
            // The lesson endpoint is used only for a positive lessonId and a user who is not a
            // guest; lessonId 0, or a guest, goes to the grade endpoint.
            params.lessonId > 0 && !Mediator.userService().isGuestLoggedIn -> {
                episodeApi.getLessonEpisode(params.lessonId, params.episodeId)
            }

            else -> {
                episodeApi.getGradeEpisode(params.gradeId, params.episodeId)
            }
        }

        getEpisodeCache()[roomKey] = episode
        episode.lessonId = params.lessonId

        episode.lessons?.run {
            // A matching lesson fills in the team only when the episode has none, but it always
            // sets the lesson name.
            find { it.id == episode.lessonId }?.let {
                when {
                    episode.team == null -> episode.team = it.team
                    else -> {}
                }
                episode.setLessonName(it.name)
            }
        }
        // Falls back to a Team built from teamId, so team is non-null from here on.
        if (episode.team == null) {
            episode.team = Team(episode.teamId)
        }
        enterRoom(params, episode, false)

        val baseActivity = activeRouter?.getTarget() as? LifecycleOwner
        val scope = baseActivity?.lifecycleScope

        // Without a LifecycleOwner target, both images load inline before this function returns.
        // With one, they are launched in its lifecycleScope and do not delay the return.
        when {
            scope == null -> {
                loadCoverImage(episode.teacher?.avatar) { it.crossfade(false) }
                loadCoverImage(episode.teacher?.halfLengthPhoto) { it.crossfade(ImageLoadDefaults.isEnabled()) }
            }

            else -> {
                scope
                    .launch {
                        loadCoverImage(episode.teacher?.avatar) { it.crossfade(false) }
                    }
                scope
                    .launch {
                        loadCoverImage(episode.teacher?.halfLengthPhoto) { it.crossfade(ImageLoadDefaults.isEnabled()) }
                    }
            }
        }
        enterRoom(params, episode, false)
        episode
    } catch (exception: TutorApiException) {
        val flowNameFailed = if (params.isReplay) "ReplayEnterRoomFlow" else "LiveEnterRoomFlow"
        newFlowEvent(params).apply {
            this.params["details"] = "${activeRouter == null}"
            this.params["status"] = "${pendingEnter?.roomKey() == roomKey}"
            this.params["errorType"] = "${exception.errorCode}"
            this.params["errMsg"] = "${exception.message}"
            warn("$flowNameFailed/FetchEpisodeFailed")
        }
        // Runs only for TutorApiException; any other exception propagates without this reset.
        resetIfMatches(roomKey)
        null
    } finally {
        getStatusMap()[roomKey] = false
    }
}
