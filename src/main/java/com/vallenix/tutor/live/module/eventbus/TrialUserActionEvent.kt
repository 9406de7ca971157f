package com.vallenix.tutor.live.module.eventbus

/**
 * Posted when a trial user tries a restricted action.
 */
object TrialUserActionEvent
