package com.vallenix.tutor.live.module.eventbus

/**
 * Posted when a trial user meets a restricted feature.
 */
object TrialUserRestrictedEvent
