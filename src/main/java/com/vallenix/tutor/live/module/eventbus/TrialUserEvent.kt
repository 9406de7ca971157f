package com.vallenix.tutor.live.module.eventbus

/**
 * Posted when a trial user tries an action that needs a full account.
 */
object TrialUserEvent
