package com.vallenix.tutor.live.module.eventbus

/**
 * Posted when the user's study data has changed.
 */
object UserStudyDataUpdate
