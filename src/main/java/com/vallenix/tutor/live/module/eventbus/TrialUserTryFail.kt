package com.vallenix.tutor.live.module.eventbus

/**
 * Posted when a trial user's quiz try fails.
 */
object TrialUserTryFail
