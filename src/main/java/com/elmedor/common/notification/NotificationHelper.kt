package com.elmedor.common.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.elmedor.android.common.util.AppContext

/** Shows the app's notifications on its default channel; a tap opens the app with the given extras. */
class NotificationHelper private constructor() {

    /** Id of the default channel, created on first use. */
    fun getDefaultChannel(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = AppContext.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(DEFAULT_CHANNEL) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(DEFAULT_CHANNEL, DEFAULT_CHANNEL, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
        return DEFAULT_CHANNEL
    }

    /** Opens the app's launcher screen with [extras] (for example "uri": the route to open). */
    fun createContentIntent(extras: Bundle?, action: String?): PendingIntent? {
        val context = AppContext.context
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        extras?.let { intent.putExtras(it) }
        action?.let { intent.action = it }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(
            context, nextRequestCode.getAndIncrement(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        private const val DEFAULT_CHANNEL = "default"

        /** Request codes keep each content intent separate, so each keeps its own extras. */
        private val nextRequestCode = AtomicInteger(System.currentTimeMillis().toInt())

        @JvmStatic
        val instance = NotificationHelper()

        @JvmStatic
        fun show(info: NotificationInfo) {
            val context = AppContext.context
            val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_sys_download_done
            val notification = NotificationCompat.Builder(context, info.channelId)
                .setSmallIcon(icon)
                .setContentTitle(info.title)
                .setContentText(info.content)
                .setContentIntent(info.contentIntent)
                .setAutoCancel(true)
                .build()
            try {
                NotificationManagerCompat.from(context).notify(info.id, notification)
            } catch (e: SecurityException) {
                // Notifications are not permitted on this device.
            }
        }
    }
}
