package com.vallenix.tutor.live.module.eventbus

/**
 * Posted when the study report is shown.
 */
object ReportShownEvent
