package com.vallenix.tutor.live.module.eventbus

/**
 * Posted when the teacher reward is shown.
 */
object TeacherRewardShownEvent
