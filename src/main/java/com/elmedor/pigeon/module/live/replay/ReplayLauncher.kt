/*
 * Collects replay launch settings through chained setters and then starts the replay room in one
 * of two ways. The with/set methods store the launch context, lesson id, episode and flags on the
 * instance and return it. build() returns the same object, so these calls can come in any order
 * before a launch. launchByUri serialises the episode to JSON and hands a pigeon replay URI to
 * LiveAndroid, while launchOffline rebuilds the episode through LiveAndroid.OfflineEpisode and
 * starts the replay room activity by class name. Both pass lessonId, pastReplay and replayMode in
 * a Bundle, use request code 211 and log an enter event through sendEnterEvent.
 */
package com.elmedor.pigeon.module.live.replay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallenix.tutor.live.LiveAndroid
import com.yuantiku.android.common.util.CollectionUtils
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.offlinecache.OfflineCacheContract
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.model.common.episode.Episode
import com.elmedor.pigeon.module.live.base.support.LiveReplayLauncher
import com.elmedor.pigeon.module.offlinecache.base.support.OfflineCacheServices

class ReplayLauncher : LiveReplayLauncher {
    @JvmField
    var launchContext : Any? = null
    @JvmField
    var lessonId : Int = 0
    @JvmField
    var episode : Episode? = null
    @JvmField
    var offlineMode : Boolean = false
    @JvmField
    var pastReplay : Boolean = false

    override fun withLaunchContext(context: Any?): LiveReplayLauncher {
        launchContext = context
        return this
    }

    override fun setPastReplay(past: Boolean): LiveReplayLauncher {
        pastReplay = past
        return this
    }

    override fun withEpisode(episode: Episode): LiveReplayLauncher {
        // queryFlags gives a pair: when first is true, second replaces the episode's slim-replay
        // flag, otherwise the flag already on the episode is kept. The episode passed in is
        // changed in place.
        val liveReplayExclusion = Mediator.get(OfflineCacheContract::class.java).queryFlags(episode.id)
        if (liveReplayExclusion.first) {
            episode.isSlimReplay = liveReplayExclusion.second
        }
        this.episode = episode
        return this
    }

    override fun withLessonId(lessonId: Int): LiveReplayLauncher {
        this.lessonId = lessonId
        return this
    }

    override fun launchByUri(launchFrom: String?): Boolean {
        var theEpisode = episode
        // In offline mode a cached episode with the same id replaces the stored one and gets its
        // team filled from its lessons; without a cache entry the stored episode is used
        // unchanged.
        if (theEpisode != null && offlineMode) {
            val offlineCache = OfflineCacheServices.session.getCacheAt(theEpisode.id)
            if (offlineCache != null && offlineCache.episode != null) {
                theEpisode = offlineCache.episode
                fillTeamFromLessons(theEpisode)
            }
        }
        // Returns false without logging or launching when no episode was set.
        if (theEpisode == null) {
            return false
        }
        val options = Bundle()
        options.putInt("lessonId", lessonId)
        options.putBoolean("pastReplay", pastReplay)
        // The episode travels as a JSON string under liveEpisode, whereas launchOffline puts a
        // Serializable under the same key.
        val liveEpisode = JsonHelper.toJson(theEpisode)
        options.putString("liveEpisode", liveEpisode)
        options.putBoolean("networkStateHasNotified", false)
        options.putBoolean("replayMode", true)
        val uri = Uri.parse("pigeon://replay/episode/" + theEpisode.id)
        sendEnterEvent(launchFrom)
        // launchOffline uses the same request code, so the caller's result handling sees one value
        // for both launch paths.
        LiveAndroid.startForResult(launchContext, uri, options, 211)
        return true
    }

    override fun launchOffline(launchFrom: String?): Boolean {
        // Without an episode nothing is launched and false is returned.
        val originEpisode = episode ?: return false
        val offlineEpisode = LiveAndroid.OfflineEpisode()
        offlineEpisode.episodeId = originEpisode.id
        offlineEpisode.category = originEpisode.category
        offlineEpisode.episodeName = originEpisode.name
        val teacher = originEpisode.teacher
        // A missing teacher gives id 0 and an empty name.
        offlineEpisode.teacherId = teacher?.id ?: 0
        val teacher1 = originEpisode.teacher
        offlineEpisode.teacherName = if (teacher1 == null) "" else teacher1.nickname
        offlineEpisode.liveCategory = originEpisode.liveCategory
        // Fills episode.team from the lessons before it is serialised into the offline episode's
        // team JSON.
        fillTeamFromLessons(originEpisode)
        offlineEpisode.team = JsonHelper.toJson(originEpisode.team)
        val context = this.launchContext
        // The Fragment case resolves its host activity, and requireActivity throws when the
        // fragment is not attached.
        val activity : Activity? = when (context) {
            is Activity -> context
            is Fragment -> context.requireActivity()
            else -> throw IllegalStateException("Replay launcher context is not valid. Context.class=" + context?.javaClass)
        }
        val options = Bundle()
        options.putInt("lessonId", lessonId)
        options.putBoolean("pastReplay", pastReplay)
        options.putBoolean("replaySlim", originEpisode.isSlimReplay)
        options.putBoolean("replayMode", true)
        val episode = offlineEpisode.toEpisode()
        val intent = Intent()
        intent.setClassName(activity!!, LiveAndroid.REPLAY_ROOM)
        options.putBoolean("offlineMode", true)
        options.putSerializable("liveEpisode", episode)
        intent.putExtras(options)
        // Starting from the Fragment rather than its activity routes the result back to that
        // fragment.
        if (context is Activity) {
            context.startActivityForResult(intent, 211)
        } else if (context is Fragment) {
            context.startActivityForResult(intent, 211)
        } else {
            throw IllegalStateException("Replay launcher context is not valid. Context.class=" + context?.javaClass)
        }
        // The enter event is logged only once the start call has returned without throwing.
        sendEnterEvent(launchFrom)
        return true
    }

    override fun setOfflineMode(offline: Boolean): LiveReplayLauncher {
        this.offlineMode = offline
        return this
    }

    override fun build(): LiveReplayLauncher {
        return this
    }

    fun sendEnterEvent(launchFrom: String?) {
        // Picks the lesson whose id equals lessonId, falling back to the first lesson, or null
        // when the stored episode is missing or has no lessons. Example: lessons 5 and 7 with
        // lessonId 9 pick lesson 5.
        var lessonIdToUse = if (episode != null && !episode!!.lessons.isNullOrEmpty()) {
            episode!!.lessons.firstOrNull { it.id == lessonId } ?: episode!!.lessons.firstOrNull()
        } else {
            null
        }
        // A zero lessonId is replaced by the chosen lesson's id, or stays 0 when there is none;
        // courseType is empty in that case.
        val id = if (lessonId == 0) {
            lessonIdToUse?.id ?: 0
        } else {
            lessonId
        }
        val tracker = FrogTracker.create()
        tracker.extra("courseId", id)
        val courseType = lessonIdToUse?.courseType?.type ?: ""
        tracker.extra("courseType", courseType)
        tracker.extra("launchFrom", launchFrom)
        tracker.log("/event/enterReplayClassroom")
    }

    companion object {
        /**
         * Leaves an existing team alone; otherwise copies the team of the first lesson whose team
         * is not null. A null episode or an empty lesson list changes nothing.
         */
        fun fillTeamFromLessons(episode: Episode?) {
            if (episode != null && episode.team == null && !CollectionUtils.isEmpty(episode.lessons)) {
                val iterator = episode.lessons.iterator()
                while (iterator.hasNext()) {
                    val lesson = iterator.next()
                    if (lesson.team != null) {
                        episode.team = lesson.team
                        return
                    }
                }
            }
        }
    }

    interface ReplayCallback {
        fun onResult(success: Boolean)

        fun cancel()
    }
}
