package com.elmedor.common.notification

import android.app.PendingIntent

/** One notification to show: its id, title, channel, optional text and what a tap opens. */
class NotificationInfo(
    val id: Int,
    val title: String?,
    val channelId: String,
    val content: String?
) {
    var contentIntent: PendingIntent? = null
}
