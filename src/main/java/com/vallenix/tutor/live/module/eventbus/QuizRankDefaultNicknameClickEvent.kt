package com.vallenix.tutor.live.module.eventbus

/**
 * Posted when the user taps the default nickname in the quiz rank.
 */
object QuizRankDefaultNicknameClickEvent
