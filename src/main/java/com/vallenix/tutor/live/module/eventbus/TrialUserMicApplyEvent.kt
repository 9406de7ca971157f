package com.vallenix.tutor.live.module.eventbus

/**
 * Posted when a trial user tries to apply for the mic.
 */
object TrialUserMicApplyEvent
