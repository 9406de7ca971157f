package com.vallenix.tutor.live.module.quiz.ui

import com.vallenix.tutor.live.module.audio.YLAudioPlayEvent
import org.greenrobot.eventbus.EventBus

/**
 * Runs 300 ms into the quiz start animation: the room plays the quiz start sound of the episode.
 */
class QuizDelayedAction(private val episodeId: Int) : Runnable {
    override fun run() {
        EventBus.getDefault().post(YLAudioPlayEvent(episodeId, "quiz_start.mp3"))
    }
}
