/*
 * Opens the replay room for a lesson's past episode as soon as the fragment is first created, and
 * finishes the fragment if there is nothing to launch. The episode comes from the serialized
 * PastReplay argument and the lesson id from ARG_LESSON_ID. A later result with REQUEST_REPLAY
 * closes the page.
 */
package com.elmedor.pigeon.module.lessonoverview.overview

import android.content.Intent
import android.os.Bundle
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.model.common.lesson.Lesson
import com.elmedor.pigeon.module.live.replay.ReplaySupportFactory

/**
 * The page of "pigeon/pastReplay": opens the replay room of the lesson's past episode
 * ([ARG_PAST_REPLAY], fetched by the router) at once, and closes when the room returns.
 */
class LessonPastReplayMiddleFragment : BaseFragment() {

    companion object {
        const val ARG_LESSON_ID = "lessonId"
        const val ARG_PAST_REPLAY = "pastReplay"
        private const val REQUEST_REPLAY = 211
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment must not open the room a second time.
        if (savedInstanceState != null) return
        // A missing argument, or one of another type, leaves the episode null.
        val episode = (arguments?.getSerializable(ARG_PAST_REPLAY) as? Lesson.PastReplay)?.episodeWithTeam
        // The && skips building the launcher when there is no episode; a missing lesson id becomes
        // 0.
        val launched = episode != null && ReplaySupportFactory().createLauncher()
            .withLaunchContext(this)
            .withLessonId(arguments?.getInt(ARG_LESSON_ID) ?: 0)
            .withEpisode(episode)
            .setPastReplay(true)
            .build()
            .launchByUri("pastReplay")
        if (!launched) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes leave the page open.
        if (requestCode == REQUEST_REPLAY) {
            finish()
        }
    }
}
